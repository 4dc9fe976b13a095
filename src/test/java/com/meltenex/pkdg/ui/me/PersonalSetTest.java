/*
 * Drives the settings screen from the home screen against a fake server whose db() data each test
 * reads and edits. The tests cover logging out, cancelling the account after one failed attempt,
 * the version check prompt, and a permission answer that arrives after the screen is recreated.
 * Most tests reach settings through settings(), which needs the home screen first. Outcomes are
 * checked on screen and in the stored preferences or the server's data.
 */
package com.meltenex.pkdg.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J8 log out and J9 cancel the account from the settings; J14 the version check from the settings.
 */
public class PersonalSetTest extends AppScenario {

    @Test
    public void logoutWipesTheSessionAndOpensLogin() {
        Activity set = settings(home());
        click(set, R.id.bt_personal_set_logout);
        clickText(set, "确定");

        // After 确定 in the dialog, login must be the next screen and settings must be finishing.
        assertTrue(nextScreen() instanceof LoginActivity);
        assertTrue(set.isFinishing());
        // The defaults passed here (true, null) differ from the asserted values, so these checks
        // pass only if the keys were overwritten with false and "", not removed.
        assertFalse(prefs().getBoolean("user_islogin", true));
        assertEquals("", prefs().getString("user_access_token", null));
        assertEquals("", prefs().getString("baby_id", null));
    }

    @Test
    public void cancellingTheAccountMakesTheServerForgetIt() {
        Activity set = settings(home());
        // The removed sessions value is kept in a local so the same object can be put back for the
        // second attempt.
        Object sessions = server.db().remove("sessions"); // the server fails the first try
        click(set, R.id.usercancel);
        clickText(set, "确定");
        // The failure tip must appear while the login flag stays true; with a default of false, a
        // removed key would also fail this check.
        awaitTip(set, "网络异常，请稍后重试");
        assertTrue(prefs().getBoolean("user_islogin", false));

        // Restoring the original sessions object lets the same tap and confirm succeed this time.
        server.db().put("sessions", sessions);
        click(set, R.id.usercancel);
        clickText(set, "确定");
        assertTrue(nextScreen() instanceof LoginActivity);
        assertFalse(prefs().getBoolean("user_islogin", true));
        // Success is judged from the server side: no user row may still carry PHONE, and sessions
        // must exist and be empty, since isEmpty is called on it.
        for (Object user : server.db().getJSONArray("users")) {
            assertFalse(PHONE.equals(((JSONObject) user).getString("mobile_phone")));
        }
        assertTrue(server.db().getJSONObject("sessions").isEmpty());
    }

    @Test
    public void versionCheckPromptsOnlyForANewerVersion() {
        // Storage permissions are granted up front here, while the rotation test leaves them out
        // and expects a permission request on the same tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = home();
        Activity set = settings(home);
        // The version state text must appear before the row is tapped.
        awaitText(set, "有新版本"); // the seed offers 2.1.0, the app is 2.0.0
        click(set, R.id.ll_personal_set_version);
        // The latest dialog must be showing and titled with the offered version; await polls
        // because the dialog appears only after the check finishes.
        await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "发现新版本 2.1.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.dismiss();

        // Setting the server's version to the app's own turns the same check into the up-to-date
        // case; settings is finished and reopened from home so the check runs again.
        server.db().getJSONObject("version").put("version", "2.0.0");
        set.finish();
        click(home, R.id.tv_me_set);
        set = nextScreen();
        awaitText(set, "已是最新版本");
        click(set, R.id.ll_personal_set_version);
        // assertSame shows the tap raised no new dialog once the app is current.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aPermissionAnswerAfterARotationIsDroppedAndTheNextTapAsksAgain() {
        home();
        // The screen is built through Robolectric's controller so recreate() can rebuild it, as a
        // rotation would.
        ActivityController<PersonalSetActivity> turning = Robolectric.buildActivity(PersonalSetActivity.class).setup();
        click(turning.get(), R.id.ll_personal_set_version);
        ShadowActivity.PermissionsRequest asked = shadowOf(turning.get()).getLastRequestedPermission();
        Activity turned = turning.recreate().get();
        // The stored request is answered on the new instance with an all-zero int array, which is
        // PERMISSION_GRANTED for every entry; idling the main looper then runs any posted work.
        turned.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();

        click(turned, R.id.ll_personal_set_version);
        // A fresh permission request on the new instance shows the earlier answer was not acted
        // upon.
        assertNotNull(shadowOf(turned).getLastRequestedPermission());
    }

    /** From Home, the Me tab, then its settings entry. */
    private static Activity settings(Activity home) {
        // performClick returns true only if a click listener was set on tab child 3; idling the
        // looper lets the tab switch finish before tv_me_set is clicked.
        assertTrue(((ViewGroup) home.findViewById(R.id.bbl_home_tab)).getChildAt(3).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.tv_me_set);
        return nextScreen();
    }
}
