package com.meltenex.pkdg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.LoadingActivity;
import com.meltenex.pkdg.ui.user.pv.presenter.LoginPresenter;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;
import com.xuexiang.xutil.data.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Base of the tests that run the app against the stand-in server: one server per test JVM, its
 * data reloaded from the seed before each test, the app pointed at it by the pkdg.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScenario {

    /** The seed parent: two babies, account protection on, device robo-device-1 known. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("pkdg.server", server.url());
        }
        server.reset();
    }

    /** Work the app handed to RxJava's threads (network calls) that has not finished yet. */
    private static final AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void countBackgroundWork() {
        RxJavaPlugins.setScheduleHandler(work -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    work.run();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    /** Lets the answers still on their way arrive now, with the frame that lays out what they show. */
    protected static void awaitAnswers() {
        await(() -> inFlight.get() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Lets no answer reach the next test: Glide's image loads run on its own threads, so it is shut
     * down (its next use starts it again with the next test's application) and what it handed back
     * runs here.
     */
    @After
    public void idleMainLooper() {
        awaitAnswers();
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (and its clock) until the condition holds: answers arrive from io threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's default preferences, where the session and the settings live. */
    protected static SharedPreferences prefs() {
        return SPUtils.getDefaultSharedPreferences();
    }

    /** Launches the app from its launcher and returns the screen LoadingActivity opens. */
    protected static Activity launch() {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        return nextScreen();
    }

    /** Logs the seed parent in and launches the app: the Home screen. */
    protected static Activity home() {
        loggedIn(PHONE);
        return launch();
    }

    /** Waits for the next activity the app starts, starts it as the system would, and returns it. */
    protected static Activity nextScreen() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return startActivity(next[0]);
    }

    /** Clicks a view of the screen, as a tap would, and runs what the click posted (ButterKnife re-arms its clicks so). */
    protected static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        boolean[] ran = {false};
        new Handler(Looper.getMainLooper()).post(() -> ran[0] = true);
        while (!ran[0]) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits until the screen shows the text (not as an input or its hint), running the main looper
     * one task at a time: a DialogX tip shown right after a wait dialog is up only until its own
     * close task runs.
     */
    protected static void awaitText(Activity screen, String text) {
        runUntil(() -> shows(screen.getWindow().getDecorView(), text), text);
    }

    /** Waits for a tip, then for it to close by itself. */
    protected static void awaitTip(Activity screen, String text) {
        awaitText(screen, text);
        runUntil(() -> !shows(screen.getWindow().getDecorView(), text), text + " closes");
    }

    private static void runUntil(BooleanSupplier condition, String what) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            if (main.getNextScheduledTaskTime().isZero()) {
                Thread.yield(); // an answer is on its way from an io thread
            } else {
                main.runOneTask();
            }
        }
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a tap while the server holds its answers for a moment, as a phone's network would: the
     * wait dialog is laid out before the answer turns it into a tip (DialogX closes a tip that
     * replaces a wait dialog not laid out yet).
     */
    protected static void slowNetwork(Runnable tap) {
        synchronized (server.db()) {
            tap.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** What the stand-in server writes to its log, one request line each, while steps run. */
    protected static String serverLog(Runnable steps) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            steps.run();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    /** Waits for a visible text on the screen or a dialog over it and taps it (or the nearest clickable view around it). */
    protected static void clickText(Activity screen, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = find(screen.getWindow().getDecorView(), TextView.class, text)) != null
                || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && (found[0] = find(d.getWindow().getDecorView(), TextView.class, text)) != null));
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text, view.performClick());
    }

    /** The first visible view of the type (showing the text, if given) in the tree. */
    protected static View find(View view, Class<?> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), type, text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps an entry of the open DialogX bottom menu as a finger does: its rows take touches, not clicks. */
    protected static void tapMenu(Activity screen, String text) {
        View[] hit = new View[1];
        await(() -> (hit[0] = find(screen.getWindow().getDecorView(), AdapterView.class, null)) != null
                && (hit[0] = find(hit[0], TextView.class, text)) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu slides up
        View item = hit[0];
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        View list = (View) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Writes into the comment box that opened and taps 发送. */
    protected static void sendComment(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(box, EditText.class, null)).setText(text);
        assertTrue(find(box, TextView.class, "发送").performClick());
    }

    /** Waits until the list has laid out the row and returns its view. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity an intent names, as the system would, and runs it to resumed. */
    @SuppressWarnings("unchecked")
    protected static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a view tree shows to the user, one visible TextView (or hint) a line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs in from the known device through the app's LoginPresenter and saves the session as LoginActivity does. */
    protected static void loggedIn(String phone) {
        LoginUserBean[] user = new LoginUserBean[1];
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(null, new LoginView() {
            @Override
            public void sendCodeSuccess(Response<Object> response) {
            }

            @Override
            public void loginSuccess(LoginUserBean userBean) {
                user[0] = userBean;
            }

            @Override
            public void dialogErrorMsg(String msg, String action, String extra) {
                throw new AssertionError(msg);
            }

            @Override
            public void loginInvalid(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        presenter.userLogin(phone, EncryptorUtils.zgPwd(PASSWORD), "robo-device-1", "robo::robo", "", "2");
        await(() -> user[0] != null);
        assertTrue(user[0].isLoginSuccess());
        assertNotNull(user[0].getBaby());
        UserManager.saveUserInfo(user[0]);
        UserManager.saveBaByInfo(user[0].getBaby());
        SPUtils.putBoolean(prefs(), "user_islogin", true);
    }
}
