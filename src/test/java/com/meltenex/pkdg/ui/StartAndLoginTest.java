package com.meltenex.pkdg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * J1 the launcher opens Home when the saved login flag is set, else Login; J3 a password login
 * saves the session and opens Home with its tabs.
 */
public class StartAndLoginTest extends AppScenario {

    @Test
    public void launchOpensLoginUntilLoggedInThenHome() {
        assertTrue(launch() instanceof LoginActivity);

        loggedIn(PHONE);
        assertTrue(launch() instanceof HomeActivity);
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensHome() {
        // this phone logged in before: the push channel kept its device id, storage was allowed
        prefs().edit().putString("push_device_id", "robo-device-1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.findViewById(R.id.sercurity_tv_positive).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the push channel starts

        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_pwd, PASSWORD);
        click(login, R.id.bt_login_submit);
        Activity home = nextScreen();

        assertTrue(home instanceof HomeActivity);
        assertTrue(prefs().getBoolean("user_islogin", false));
        assertTrue(server.db().getJSONObject("sessions").containsKey(prefs().getString("user_access_token", "")));
        assertEquals("10", prefs().getString("baby_id", ""));
        assertEquals(4, ((BottomBarLayout) home.findViewById(R.id.bbl_home_tab)).getChildCount());
    }
}
