package com.meltenex.pkdg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.meltenex.pkdg.ui.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The program's start here: the stand-in server, then the app from its launcher under Robolectric
 * (AppApplication, then LoadingActivity), following every screen it opens and printing the texts
 * each one shows. Run by the README's start command; not part of the test run.
 */
public class StartApp extends AppScenario {

    @Test
    public void start() {
        System.out.println("server: " + server.url());
        Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        print(screen);
        for (int quiet = 0; quiet < 30; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = startActivity(next);
                print(screen);
                quiet = 0;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + screen.getClass().getSimpleName());
            System.out.println(texts(dialog.getWindow().getDecorView()));
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(texts(screen.getWindow().getDecorView()));
    }
}
