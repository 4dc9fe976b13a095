/*
 * Drives two presenters against the stub server and records every view callback as a tagged string
 * in the shared calls list, so each check reads only calls.get(0). getMenu attaches a
 * HomeMenuMorePresenter to the recording view, starts the request and waits until some callback
 * has landed. The login view forwards its error and token-invalid callbacks to that same view, so
 * both presenters write to one list. Between phases the list is cleared, so the first entry always
 * belongs to the latest request.
 */
package com.meltenex.pkdg.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.home.pv.presenter.HomeMenuMorePresenter;
import com.meltenex.pkdg.ui.home.pv.view.HomeMenuMoreView;
import com.meltenex.pkdg.ui.user.pv.presenter.LoginPresenter;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The rules every screen rests on: only code "200" reaches onNext, the token-invalid code reaches
 * loginInvalid, any other code or a dead server reaches the failure callback with a message.
 */
public class NetWorkLayerTest extends AppScenario {

    /**
     * One entry per callback, prefixed "success", "fail", "error" or "invalid". JUnit makes a new
     * instance per test, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    private final HomeMenuMoreView view = new HomeMenuMoreView() {
        @Override
        public void getMenuSuccess(List<HomeMenuBean> menu) {
            // Records the menu count and the first title, so the test can compare them with the
            // seed.
            calls.add("success " + menu.size() + " " + menu.get(0).getTitle());
        }

        @Override
        public void getMenuFail(String msg) {
            calls.add("fail " + msg);
        }

        @Override
        public void dialogErrorMsg(String msg, String action, String extra) {
            calls.add("error " + msg);
        }

        @Override
        public void loginInvalid(String code, String msg) {
            calls.add("invalid " + code);
        }
    };

    private void getMenu() {
        HomeMenuMorePresenter presenter = new HomeMenuMorePresenter();
        // Attached before getMenu so the presenter's isAttachView check lets the answer through to
        // the view.
        presenter.attachView(null, view);
        presenter.getMenu();
        await(() -> !calls.isEmpty());
    }

    @Test
    public void successReachesTheViewAndAnUnknownTokenReachesLoginInvalid() {
        loggedIn(PHONE);
        getMenu();
        // "全部功能" lists every menu of the seed but "更多" (template 0)
        JSONArray menus = server.db().getJSONArray("menus");
        // Counts the seed menus whose template_id is not "0". With five menus, one of them
        // template "0", the expected entry is "success 4 " followed by the first seed menu's
        // title.
        long shown = menus.stream().filter(m -> !"0".equals(((JSONObject) m).getString("template_id"))).count();
        assertEquals("success " + shown + " " + menus.getJSONObject(0).getString("title"), calls.get(0));

        calls.clear();
        // A token the server holds no session for; the answer's code arrives at loginInvalid and
        // is recorded as "invalid 401".
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), "user_access_token", "expired");
        getMenu();
        assertEquals("invalid 401", calls.get(0));
    }

    @Test
    public void anotherCodeOrADeadServerReachesTheFailureWithAMessage() {
        LoginPresenter login = new LoginPresenter();
        login.attachView(null, new LoginView() {
            @Override
            public void sendCodeSuccess(Response<Object> response) {
            }

            @Override
            public void loginSuccess(LoginUserBean userBean) {
                calls.add("success");
            }

            @Override
            public void dialogErrorMsg(String msg, String action, String extra) {
                view.dialogErrorMsg(msg, action, extra);
            }

            @Override
            public void loginInvalid(String code, String msg) {
                view.loginInvalid(code, msg);
            }
        });
        // The wrong password makes the server answer a code other than "200", and its message
        // reaches dialogErrorMsg.
        login.userLogin(PHONE, "wrong", "robo-device-1", "robo::robo", "", "2");
        await(() -> !calls.isEmpty());
        assertEquals("error 账号或密码错误", calls.get(0));

        calls.clear();
        loggedIn(PHONE);
        // The port is read before stopping, so the restarted stub listens where it did before.
        int port = URI.create(server.url()).getPort();
        server.stop();
        try {
            getMenu();
            // "fail " is five characters, so a length above five proves the failure carried a
            // non-empty message.
            assertTrue(calls.get(0), calls.get(0).startsWith("fail ") && calls.get(0).length() > 5);
        } finally {
            // Runs even when the assertion fails, so server again holds a running stub.
            server = StubServer.start(port);
        }
    }
}
