/*
 * Checks what Home does when it starts. A call refused because the token is unknown sends the user
 * back to Login and clears the saved session. On the other runs, a permission prompt may appear
 * before the version check, and the version check then offers an update only if the server's
 * version differs from the app's. Each test sets the server store or shared preferences before
 * launch, then reads dialogs through Robolectric's shadows. The isrequest preference is set once
 * permissions have been asked; with it already true, Home goes straight to the version check.
 */
package com.meltenex.pkdg.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.meltenex.pkdg.AppScenario;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * J7 a call answered token-invalid sends Home back to Login; J14 Home's first run asks for its
 * permissions, then checks for a newer version than the app's 2.0.0, as each later run does.
 */
public class HomeSessionTest extends AppScenario {

    @Test
    public void tokenTheServerNoLongerKnowsLogsOutToLogin() {
        loggedIn(PHONE);
        // Clearing every server session makes the stored token unknown, so Home's first call is
        // answered token-invalid.
        server.db().getJSONObject("sessions").clear();
        Activity home = launch();

        assertTrue(nextScreen() instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertFalse(prefs().getBoolean("user_islogin", true));
        // Logout stores empty strings instead of removing the keys, so the null defaults are not
        // what comes back.
        assertEquals("", prefs().getString("user_access_token", null));
        assertEquals("", prefs().getString("baby_id", null));
    }

    @Test
    public void homeAsksForPermissionsThenPromptsForTheNewerVersion() {
        Activity home = home();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("申请权限", shadowOf(ask).getTitle().toString());
        // Confirming the explanation dialog leads to the system permission request, which the idle
        // then runs.
        assertTrue(ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertTrue(prefs().getBoolean("isrequest", false));

        // the user allows them all
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric never answers the request on its own, so the test grants the permissions and
        // delivers a result with every entry granted.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // The version prompt is a new dialog, so a change of the latest dialog shows that it has
        // appeared.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        assertEquals("发现新版本 2.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void laterRunsCheckForTheNewerVersionWithoutAskingAgain() {
        // Marks permissions as already asked, as an earlier run leaves it.
        prefs().edit().putBoolean("isrequest", true).apply();
        home();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 2.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void noPromptWhenTheServerOffersTheAppsOwnVersion() {
        // The server offers the app's own version, so no update prompt may appear.
        server.db().getJSONObject("version").put("version", "2.0.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The confirm dialog still appears even with every permission granted; accepting it lets
        // Home go on to the version check.
        home();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick());

        // Nothing marks a check that found nothing new, so the test waits two fixed seconds. It
        // then checks that no later dialog replaced the permission one.
        long end = System.currentTimeMillis() + 2000; // the check is answered well within this
        await(() -> System.currentTimeMillis() > end);
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
    }
}
