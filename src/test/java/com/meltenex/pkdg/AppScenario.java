package com.meltenex.pkdg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.user.pv.presenter.LoginPresenter;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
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

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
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
            public void dialogErrorMsg(String title, String msg, String type) {
                throw new AssertionError(title);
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
        SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_islogin", true);
    }
}
