/*
 * Exercises the login, code-verification and password-reset screens by typing into fields and
 * clicking. Outcomes are checked in tips, the next screen, shared preferences and the server's
 * users store. login() is the common start: it accepts the privacy dialog and advances the clock
 * one second so the push channel can store push_device_id. The new-device test later looks that id
 * up on the server. user(), device() and find() read the server's JSON arrays back by matching one
 * key. Some steps count on no code having been sent, so the server refuses a well-formed code.
 */
package com.meltenex.pkdg.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.PrivacyActivity;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * J2 the privacy dialog on first launch; J4 SMS-code login; J5 a new device verified by SMS code;
 * J6 a forgotten password reset by SMS code; and the checks of these screens.
 */
public class LoginJobsTest extends AppScenario {

    @Test
    public void privacyDialogDeclineClosesAcceptStartsPushAndIsRemembered() {
        Activity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView notice = dialog.findViewById(R.id.sercurity_tv_msgnotice);
        // The notice text carries clickable spans; the first opens the privacy policy page in a
        // WebView.
        ClickableSpan[] link = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        link[0].onClick(notice);
        Activity policy = nextScreen();
        assertTrue(policy instanceof PrivacyActivity);
        assertEquals("https://cdn.school-portal.example/html/schoolcontractvivo.html",
                shadowOf((WebView) policy.findViewById(R.id.web_privacy)).getLastLoadedUrl());

        // Declining closes the app and leaves user_read_privacy false, so the next launch asks
        // again.
        assertTrue(dialog.findViewById(R.id.sercurity_tv_cancel).performClick());
        assertTrue(first.isFinishing());
        assertFalse(prefs().getBoolean("user_read_privacy", false));

        launch();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.sercurity_tv_positive).performClick());
        assertTrue(prefs().getBoolean("user_read_privacy", false));
        assertNull(prefs().getString("push_device_id", null));
        // Push registration is delayed. One second of main-looper time lets it store a device id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(prefs().getString("push_device_id", null)); // the push channel registered

        launch();
        // The latest dialog is still the same object, so the third launch showed no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog()); // not asked again
    }

    @Test
    public void smsCodeLoginCountsDownAndOpensHome() {
        Activity login = login();
        type(login, R.id.et_login_phone, PHONE);
        // Switches the screen to code login before the code is requested.
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_login_send_code);
        awaitTip(login, "验证码已发送");
        TextView send = login.findViewById(R.id.tv_login_send_code);
        // While the countdown runs, the button shows the seconds left as one or two digits and an
        // s, such as 59s or 5s, and takes no clicks.
        assertTrue(send.getText().toString().matches("[1-6]?\\ds"));
        assertFalse(send.isClickable());
        // Sixty-two seconds of main-looper time outlasts the countdown, so the button text and
        // clickability return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // smsCode reads the code the server issued for this phone.
        type(login, R.id.et_login_code, server.smsCode(PHONE));
        click(login, R.id.bt_login_submit);
        assertTrue(nextScreen() instanceof HomeActivity);
        assertTrue(prefs().getBoolean("user_islogin", false));
    }

    /**
     * Each submit is answered by a tip for the first rule that fails. Every step therefore fixes
     * one input before the next rule can be reached.
     */
    @Test
    public void loginChecksItsInputsAndShowsTheServersRefusal() {
        Activity login = login();
        click(login, R.id.tv_login_send_code);
        awaitTip(login, "请输入正确手机号");
        click(login, R.id.bt_login_submit);
        awaitTip(login, "请输入正确的手机号");
        type(login, R.id.et_login_phone, PHONE);
        click(login, R.id.bt_login_submit);
        awaitTip(login, "请输入密码");
        // Five characters fail the 6 to 20 length rule. The seven below pass it but are not the
        // password, so the server refuses them.
        type(login, R.id.et_login_pwd, "12345");
        click(login, R.id.bt_login_submit);
        awaitTip(login, "请输入6-20位的密码");
        type(login, R.id.et_login_pwd, "1234567");
        click(login, R.id.bt_login_submit);
        awaitTip(login, "账号或密码错误");

        click(login, R.id.tv_login_type);
        click(login, R.id.bt_login_submit);
        awaitTip(login, "请输入验证码");
        type(login, R.id.et_login_code, "123");
        click(login, R.id.bt_login_submit);
        awaitTip(login, "请输入6位数验证码");
        type(login, R.id.et_login_code, "123456"); // no code was sent
        click(login, R.id.bt_login_submit);
        awaitTip(login, "验证码错误");
        // An unregistered number is refused when the code is requested.
        type(login, R.id.et_login_phone, "13900000000");
        click(login, R.id.tv_login_send_code);
        awaitTip(login, "该手机号未注册");
        assertFalse(prefs().getBoolean("user_islogin", false));
    }

    @Test
    public void passwordLoginFromANewDeviceIsVerifiedBySmsCode() {
        Activity login = login(); // a fresh install: the push channel gives a new device id
        String device = prefs().getString("push_device_id", "");
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_pwd, PASSWORD);
        click(login, R.id.bt_login_submit);
        // A password login from a device id the server has not seen is refused. It passes to the
        // code screen with the phone already filled in.
        awaitTip(login, "登录失败需要验证码登录");
        Activity verify = nextScreen();
        assertTrue(verify instanceof LoginCodeActivity);
        awaitText(verify, PHONE);

        click(verify, R.id.bt_login_submit);
        awaitTip(verify, "请输入验证码");
        click(verify, R.id.tv_login_send_code);
        awaitTip(verify, "验证码已发送");
        type(verify, R.id.et_login_code, "12345");
        click(verify, R.id.bt_login_submit);
        awaitTip(verify, "请输入6位数验证码");
        String code = server.smsCode(PHONE);
        // Types a six-digit code that is sure to differ from the one issued.
        type(verify, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.bt_login_submit);
        awaitTip(verify, "验证码错误");
        // The device is recorded only after a correct code.
        assertNull(device(device));

        type(verify, R.id.et_login_code, code);
        click(verify, R.id.bt_login_submit);
        assertTrue(nextScreen() instanceof HomeActivity);
        assertNotNull(device(device));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        // A device id from which the password login at the end is accepted without code
        // verification.
        prefs().edit().putString("push_device_id", "robo-device-1").commit();
        Activity login = login();
        click(login, R.id.tv_login_forget_pwd);
        Activity forget = nextScreen();
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_forget_pwd_phone, PHONE);
        click(forget, R.id.tv_forget_pwd_send_code);
        awaitTip(forget, "验证码已发送");
        type(forget, R.id.et_forget_pwd_code, server.smsCode(PHONE));
        type(forget, R.id.et_forget_pwd_one_pwd, "654321");
        type(forget, R.id.et_forget_pwd_two_pwd, "654321");
        // serverLog captures the server's log while the submit runs. The request name must be in
        // it, but not the password in the form EncryptorUtils.zgPwd gives.
        String log = serverLog(() -> {
            click(forget, R.id.bt_forget_pwd_submit);
            awaitTip(forget, "密码修改成功");
        });
        assertTrue(log.contains("update_pwd")); // the request line is logged, the password is not in it
        assertFalse(log.contains(EncryptorUtils.zgPwd("654321")));
        Activity again = nextScreen();
        assertTrue(again instanceof LoginActivity);

        type(again, R.id.et_login_phone, PHONE);
        type(again, R.id.et_login_pwd, PASSWORD);
        click(again, R.id.bt_login_submit);
        // The old password now fails, while the new one opens Home.
        awaitTip(again, "账号或密码错误");
        type(again, R.id.et_login_pwd, "654321");
        click(again, R.id.bt_login_submit);
        assertTrue(nextScreen() instanceof HomeActivity);
    }

    @Test
    public void forgetPasswordChecksItsInputsAndTheCode() {
        Activity login = login();
        click(login, R.id.tv_login_forget_pwd);
        Activity forget = nextScreen();
        click(forget, R.id.tv_forget_pwd_send_code);
        awaitTip(forget, "请输入正确手机号");
        type(forget, R.id.et_forget_pwd_phone, "13900000000");
        click(forget, R.id.tv_forget_pwd_send_code);
        awaitTip(forget, "该手机号未注册");
        type(forget, R.id.et_forget_pwd_phone, PHONE);
        // Each step types into one field, submits and awaits the tip for the next missing or wrong
        // input. Earlier fields keep their text, so the order of steps matters.
        Object[][] steps = {
                {R.id.et_forget_pwd_code, "", "请输入验证码"},
                {R.id.et_forget_pwd_code, "123", "请输入6位数验证码"},
                {R.id.et_forget_pwd_code, "123456", "请输入新密码"},
                {R.id.et_forget_pwd_one_pwd, "123", "请输入6-20位数新密码"},
                {R.id.et_forget_pwd_one_pwd, "654321", "请输入确认新密码"},
                {R.id.et_forget_pwd_two_pwd, "654320", "两次密码不一致"},
                {R.id.et_forget_pwd_two_pwd, "654321", "验证码错误"}, // no code was sent
        };
        for (Object[] step : steps) {
            type(forget, (Integer) step[0], (String) step[1]);
            click(forget, R.id.bt_forget_pwd_submit);
            awaitTip(forget, (String) step[2]);
        }
        // The refused reset leaves the user's stored password value unchanged.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", user(PHONE).getString("password"));
    }

    /** Launches to Login and accepts the privacy policy: the push channel registers the device. */
    private static Activity login() {
        Activity login = launch();
        // The privacy dialog shows on every launch until it is accepted.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sercurity_tv_positive).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return login;
    }

    static JSONObject user(String phone) {
        return find(server.db().getJSONArray("users"), "mobile_phone", phone);
    }

    private static JSONObject device(String id) {
        return find(user(PHONE).getJSONArray("devices"), "device_id", id);
    }

    /**
     * Linear search that returns the first object whose key equals value, or null. value must not
     * be null, since it is the receiver of equals.
     */
    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
