/*
 * Robolectric scenario tests for the relatives, invitation and settings screens under the Me tab.
 * Each test reaches its screen through fromMe, fromSettings or inviteAs, types into forms, clicks,
 * and then checks either the tip shown or the server data through me() and parents(). Form rules
 * are walked as tables of inputs paired with expected tips, since each case only changes what is
 * typed. Tests that change the password or the bound phone end on the screen from loginScreen,
 * where login proves which credentials now work. The text and all helpers come from MeTabTest.
 */
package com.meltenex.pkdg.ui.me;

import static com.meltenex.pkdg.ui.me.MeTabTest.all;
import static com.meltenex.pkdg.ui.me.MeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.PrivacyActivity;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * J54 relatives, J55/J56 inviting one by phone or WeChat, J57 account protection, J58 the password,
 * J59 the bound phone, J60 trend visibility, J61 the service phone, About and Privacy.
 */
public class MeSettingsTest extends AppScenario {

    /**
     * A number held by no seed user, used wherever a fresh phone is needed.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void relativesAreListedOneIsDeletedAndOneGoneMeanwhileIsRefused() {
        // User 3 is added to 小明's parents. parents then has three entries while the list shows
        // two, so the list leaves out the logged-in user 1.
        parents().add(JSONObject.parseObject("{\"user_id\":\"3\",\"relation\":\"4\"}"));
        Activity relatives = fromMe(R.id.tv_me_relatives);
        RecyclerView list = relatives.findViewById(R.id.rv_relatives);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小明爸爸\n13800000002\n删除", texts(row(list, 0)));
        // Six relations are offered regardless of which relatives already exist.
        assertEquals(6, ((RecyclerView) relatives.findViewById(R.id.rv_relatives_relation)).getAdapter().getItemCount());

        assertTrue(row(list, 0).findViewById(R.id.relative_list_item_del).performClick());
        clickText(relatives, "确定");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("乐乐妈妈", texts(row(list, 0).findViewById(R.id.relative_list_item_name)));
        // After the delete, parents holds users 1 and 3, so only the deleted relative's entry was
        // removed.
        assertEquals("1 3", parents().getJSONObject(0).getString("user_id") + " " + parents().getJSONObject(1).getString("user_id"));

        parents().remove(1); // left meanwhile, from another phone
        // The row is still on screen, but the server no longer holds that relative, so the delete
        // must be refused with 亲友不存在.
        assertTrue(row(list, 0).findViewById(R.id.relative_list_item_del).performClick());
        clickText(relatives, "确定");
        awaitText(relatives, "亲友不存在");
    }

    @Test
    public void aRelativeInvitedByPhoneGetsAnAccountAndJoinsTheListAfterTheChecks() {
        Activity invite = inviteAs(3, "手机号邀请");
        // The form must refuse these cases with a tip each: a seven-digit phone, a missing code,
        // and a five-digit code.
        String[][] cases = {{"1380000", "", "请输入正确的手机号"}, {NEW_PHONE, "", "请输入验证码"}, {NEW_PHONE, "12345", "请输入6位数验证码"}};
        for (String[] c : cases) {
            type(invite, R.id.et_relatives_phone, c[0]);
            type(invite, R.id.et_relatives_phone_code, c[1]);
            click(invite, R.id.bt_relatives_phone_submit);
            awaitTip(invite, c[2]);
        }
        String[][] refused = {{NEW_PHONE, "000000", "验证码错误"}, {"13800000002", "", "该手机号已在亲友团中"}}; // 小明爸爸 is in
        for (String[] c : refused) {
            type(invite, R.id.et_relatives_phone, c[0]);
            type(invite, R.id.et_relatives_phone_code, c[1]);
            // A case without a code presses send-code, which must refuse a number already among
            // the relatives. A case with a code presses submit, which must refuse a wrong code.
            slowNetwork(() -> click(invite, c[1].isEmpty() ? R.id.tv_relatives_phone_send_code : R.id.bt_relatives_phone_submit));
            awaitTip(invite, c[2]);
        }
        // Neither refused case added a relative.
        assertEquals(2, parents().size());

        type(invite, R.id.et_relatives_phone, NEW_PHONE);
        slowNetwork(() -> click(invite, R.id.tv_relatives_phone_send_code));
        awaitTip(invite, "验证码已发送");
        // server.smsCode returns the code the fake server issued for NEW_PHONE.
        type(invite, R.id.et_relatives_phone_code, server.smsCode(NEW_PHONE));
        slowNetwork(() -> click(invite, R.id.bt_relatives_phone_submit));
        awaitText(invite, "邀请成功");

        String shown = texts(invite.getWindow().getDecorView());
        // The success dialog prints the account and password after these labels. The six
        // characters after the head are taken as the password; encrypted with zgPwd, they must
        // equal what the server stored for the new user at index 3 of users.
        String head = "账号 : " + NEW_PHONE + "\n密码 : ";
        int at = shown.indexOf(head) + head.length();
        assertEquals(server.db().getJSONArray("users").getJSONObject(3).getString("password"), EncryptorUtils.zgPwd(shown.substring(at, at + 6)));
        // The invite was made as relation 3, so the new third entry in parents must carry "3".
        assertEquals("3", parents().getJSONObject(2).getString("relation"));

        List<View> ok = all(invite.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()));
        View button = ok.get(ok.size() - 1); // the dialog's, over the screen's own 确定
        // The matched TextView need not be clickable itself. Climbing its parents finds the view
        // that takes the click.
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        assertTrue(button.performClick());
        // Confirming must lead to a relatives list that holds the new relative in row 1.
        Activity relatives = nextScreen();
        RecyclerView list = relatives.findViewById(R.id.rv_relatives);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小明爷爷\n" + NEW_PHONE + "\n删除", texts(row(list, 1)));
    }

    @Test
    public void aWeChatInviteIsMadeButWithoutWeChatItCannotBeSent() {
        Activity invite = inviteAs(5, "微信邀请");
        // A three-digit number must be refused on screen, and the server's invitations must stay
        // empty.
        type(invite, R.id.et_relatives_w_phone, "139");
        click(invite, R.id.bt_relatives_phone_w_submit);
        awaitTip(invite, "请输入正确的手机号");
        assertTrue(server.db().getJSONArray("invitations").isEmpty());

        type(invite, R.id.et_relatives_w_phone, NEW_PHONE);
        slowNetwork(() -> click(invite, R.id.bt_relatives_phone_w_submit));
        awaitText(invite, "分享失败");
        // Even though sharing fails, the invitation must already be stored. It records the number,
        // relation 5 and the inviting user 1.
        JSONObject sent = server.db().getJSONArray("invitations").getJSONObject(0);
        assertEquals(NEW_PHONE + " 5 1", sent.getString("mobile_phone") + " " + sent.getString("relation") + " " + sent.getString("user_id"));
    }

    @Test
    public void accountProtectionIsTurnedOffALoginDeviceRemovedAndOneGoneMeanwhileRefused() {
        // Device 9 is added beside the seed device, so the list has a second row that can be
        // deleted.
        me().getJSONArray("devices").add(JSONObject.parseObject("{\"id\":\"9\",\"device_name\":\"pad::x\",\"device_vendor\":\"pad\"}"));
        Activity protect = fromSettings(R.id.ll_personal_set_account_protect);
        RecyclerView devices = protect.findViewById(R.id.rv_account_protect);
        View status = protect.findViewById(R.id.iv_account_protect_status);
        await(() -> devices.getAdapter().getItemCount() == 2);
        // Protection starts on, which shows as a selected switch.
        assertTrue(status.isSelected());
        assertEquals("robolectric::robolectric\nrobolectric\n删除", texts(row(devices, 0)));

        slowNetwork(() -> click(protect, R.id.iv_account_protect_status));
        awaitTip(protect, "账号保护已关闭");
        await(() -> !status.isSelected());
        // Turning protection off must set protect_status to "2" on the server.
        assertEquals("2", me().getString("protect_status"));

        assertTrue(row(devices, 1).findViewById(R.id.account_device_item_del).performClick());
        slowNetwork(() -> clickText(protect, "确定"));
        awaitTip(protect, "删除成功");
        await(() -> devices.getAdapter().getItemCount() == 1);
        // Only device 1 remains, which shows that the row deleted was device 9.
        assertEquals("1", me().getJSONArray("devices").getJSONObject(0).getString("id"));

        // The server's devices are cleared while the screen still lists device 1, so the next
        // delete must be refused with 设备不存在.
        me().getJSONArray("devices").clear();
        assertTrue(row(devices, 0).findViewById(R.id.account_device_item_del).performClick());
        slowNetwork(() -> clickText(protect, "确定"));
        awaitText(protect, "设备不存在");
    }

    @Test
    public void aNewPasswordAfterTheChecksLogsInAndTheOldOneNoLonger() {
        Activity set = fromSettings(R.id.ll_personal_set_update_pwd);
        assertEquals(PHONE, text(set, R.id.tv_set_pwd_phone));
        // Each case fills one more field than the one before and expects the tip for the first
        // rule still broken. The order is: code missing, code too short, new password missing, new
        // password too short, confirm missing, and passwords different.
        String[][] cases = {{"", "", "", "请输入验证码"}, {"12345", "", "", "请输入6位数验证码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "12345", "", "请输入6-20位数新密码"}, {"123456", "654321", "", "请输入确认新密码"},
                {"123456", "654321", "654322", "两次密码不一致"}};
        for (String[] c : cases) {
            type(set, R.id.et_set_pwd_code, c[0]);
            type(set, R.id.et_set_pwd_one_pwd, c[1]);
            type(set, R.id.et_set_pwd_two_pwd, c[2]);
            click(set, R.id.bt_set_pwd_submit);
            awaitTip(set, c[3]);
        }
        // With the confirm fixed and the code still 123456, the server must reject the code and
        // keep the seed password.
        type(set, R.id.et_set_pwd_two_pwd, "654321");
        slowNetwork(() -> click(set, R.id.bt_set_pwd_submit));
        awaitTip(set, "验证码错误");
        assertEquals(EncryptorUtils.zgPwd(PASSWORD), me().getString("password"));
        slowNetwork(() -> click(set, R.id.tv_set_pwd_send_code));
        awaitTip(set, "验证码已发送");
        type(set, R.id.et_set_pwd_code, server.smsCode(PHONE));
        type(set, R.id.et_set_pwd_one_pwd, "654321");
        type(set, R.id.et_set_pwd_two_pwd, "654321");
        String log = serverLog(() -> {
            slowNetwork(() -> click(set, R.id.bt_set_pwd_submit));
            awaitText(set, "密码修改成功");
        });
        assertTrue(log.contains("update_pwd")); // the request line is logged, the password is not in it
        assertFalse(log.contains(EncryptorUtils.zgPwd("654321")));
        // Success ends on the login screen. There the old password must fail and the new one must
        // reach Home.
        Activity login = loginScreen();
        login(login, PHONE, PASSWORD);
        awaitTip(login, "账号或密码错误");
        login(login, PHONE, "654321");
        assertTrue(nextScreen() instanceof HomeActivity);
    }

    @Test
    public void theBoundPhoneChangesAfterTheChecksAndTheNewOneLogsIn() {
        Activity update = fromSettings(R.id.updatephone);
        // Tips raised on submit for an empty phone, a missing code and a five-digit code.
        String[][] cases = {{"", "", "请输入手机号"}, {NEW_PHONE, "", "请输入验证码"}, {NEW_PHONE, "12345", "请输入6位验证码"}};
        for (String[] c : cases) {
            type(update, R.id.et_set_pwd_phone, c[0]);
            type(update, R.id.et_set_pwd_code, c[1]);
            click(update, R.id.rtv_set_pwd_submit);
            awaitTip(update, c[2]);
        }
        // Send-code must refuse a seven-digit number, and also a number that already belongs to a
        // seed user.
        String[][] codes = {{"1390000", "请输入正确手机号"}, {"13800000002", "该手机号已被使用"}};
        for (String[] c : codes) {
            type(update, R.id.et_set_pwd_phone, c[0]);
            slowNetwork(() -> click(update, R.id.rtv_set_pwd_send_code));
            awaitTip(update, c[1]);
        }
        type(update, R.id.et_set_pwd_phone, NEW_PHONE);
        type(update, R.id.et_set_pwd_code, "000000"); // a wrong code: no message, the screen stays
        slowNetwork(() -> click(update, R.id.rtv_set_pwd_submit));
        assertFalse(update.isFinishing());
        // After the wrong code, the bound phone is still the seed one.
        assertEquals(PHONE, me().getString("mobile_phone"));
        slowNetwork(() -> click(update, R.id.rtv_set_pwd_send_code));
        awaitTip(update, "验证码已发送");
        type(update, R.id.et_set_pwd_code, server.smsCode(NEW_PHONE));
        slowNetwork(() -> click(update, R.id.rtv_set_pwd_submit));
        awaitText(update, "手机号修改成功");
        Activity login = loginScreen();
        // The server must now hold the new phone, and the seed password must log in with it.
        // Preferences must keep the new phone.
        assertEquals(NEW_PHONE, me().getString("mobile_phone"));
        login(login, NEW_PHONE, PASSWORD);
        assertTrue(nextScreen() instanceof HomeActivity);
        assertEquals(NEW_PHONE, prefs().getString("user_phone", ""));
    }

    @Test
    public void myTrendsAreHiddenAndShownAgain() {
        Activity set = fromSettings(0);
        View visible = set.findViewById(R.id.is_trend_status);
        // The switch starts selected, and fromSettings waits for that. One tap hides the trends
        // and stores "1"; a second tap shows them and stores "2".
        slowNetwork(() -> click(set, R.id.is_trend_status));
        awaitText(set, "已隐藏我的动态");
        await(() -> !visible.isSelected());
        assertEquals("1", me().getString("is_trend_status"));

        slowNetwork(() -> click(set, R.id.is_trend_status));
        awaitText(set, "已公开我的动态");
        await(visible::isSelected);
        assertEquals("2", me().getString("is_trend_status"));
    }

    @Test
    public void theServicePhoneCallsTheSchoolAndAboutAndPrivacyOpen() {
        // CALL_PHONE is granted first so that tapping 拨打 goes on to start ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity set = fromSettings(0);
        assertEquals("010-88886666", text(set, R.id.school_mobile));
        click(set, R.id.ll_personal_set_service_phone);
        clickText(set, "拨打");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action and data are joined into one string so that a failure shows both.
        assertEquals(Intent.ACTION_CALL + " tel:010-88886666", call.getAction() + " " + call.getData());

        click(set, R.id.ll_personal_set_about_us);
        Activity about = nextScreen();
        assertEquals("关于我们", text(about, R.id.common_title));
        // About is loaded from HTML data rather than from a URL, so the data itself is searched
        // for 版本号.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web_campus_news_info)).getLastLoadDataWithBaseURL().data.contains("版本号"));
        click(set, R.id.userpriavte);
        Activity privacy = nextScreen();
        assertTrue(privacy instanceof PrivacyActivity);
        assertEquals("https://cdn.school-portal.example/html/schoolcontractvivo.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_privacy)).getLastLoadedUrl());
    }

    /** Opens an entry of the Me tab, from the program's start. */
    private static Activity fromMe(int entry) {
        Activity home = home();
        // Child 3 of the bottom bar is the Me tab. The entry view exists only after the tab is
        // shown, so it is awaited before the click.
        assertTrue(((BottomBarLayout) home.findViewById(R.id.bbl_home_tab)).getChildAt(3).performClick());
        await(() -> home.findViewById(entry) != null);
        click(home, entry);
        return nextScreen();
    }

    /** Settings (Me tab → 设置) with its info loaded, or the screen one of its rows opens (row 0: none). */
    private static Activity fromSettings(int row) {
        Activity set = fromMe(R.id.tv_me_set);
        // The trend switch turns selected once the settings info has loaded, so waiting on it
        // ensures the screen is ready before any row is clicked.
        await(() -> set.findViewById(R.id.is_trend_status).isSelected());
        // 0 is not a view id here; it means stay on Settings.
        if (row == 0) {
            return set;
        }
        click(set, row);
        return nextScreen();
    }

    /** Relatives → 邀请 on a relation (1 爸爸, 2 妈妈, 3 爷爷, 4 奶奶, 5 外公, 6 外婆) → the sheet's phone or WeChat choice. */
    private static Activity inviteAs(int relation, String how) {
        Activity relatives = fromMe(R.id.tv_me_relatives);
        RecyclerView relations = relatives.findViewById(R.id.rv_relatives_relation);
        await(() -> relations.getAdapter().getItemCount() == 6);
        // Relations are numbered from 1 and rows from 0, so the row is relation - 1. It is
        // scrolled to first so that it is bound.
        relations.scrollToPosition(relation - 1);
        assertTrue(row(relations, relation - 1).findViewById(R.id.relative_relation_item_invite).performClick());
        clickText(relatives, how);
        return nextScreen();
    }

    /** The login screen the app opens after logging out; its privacy notice accepted, as on this known device. */
    private static Activity loginScreen() {
        // A push device id and the storage permissions are set before the login screen is taken
        // up.
        prefs().edit().putString("push_device_id", "robo-device-1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = nextScreen();
        assertTrue(login instanceof LoginActivity);
        assertFalse(prefs().getBoolean("user_islogin", true));
        // The privacy dialog's positive button is pressed. The main looper is then run one second
        // ahead so that anything posted by the dialog completes.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sercurity_tv_positive).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return login;
    }

    private static void login(Activity login, String phone, String pwd) {
        // Types both fields and submits. Callers check the resulting tip or the next screen.
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, pwd);
        slowNetwork(() -> click(login, R.id.bt_login_submit));
    }

    private static JSONObject me() {
        // users[0] is the logged-in seed user, whose phone equals PHONE.
        return server.db().getJSONArray("users").getJSONObject(0);
    }

    /** 小明's parents and relatives. */
    private static JSONArray parents() {
        return server.db().getJSONArray("babies").getJSONObject(0).getJSONArray("parents");
    }
}
