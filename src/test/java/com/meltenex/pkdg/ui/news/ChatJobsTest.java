/*
 * Exercises the class chat features against the fake server's db(). It covers the contacts list
 * and contact cards, group and private conversations opened through the chat library, a group card
 * with leaving the group, and reporting a chat partner. The helpers chain: groupCard needs a chat
 * from groupChat, which goes through contacts, which needs the home screen. Each helper waits for
 * specific text so that later steps act on a loaded screen. Conversations are reached through
 * nextChat, which resolves the chat library's intent against the manifest and starts the matching
 * activity.
 */
package com.meltenex.pkdg.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

/**
 * J43 class contacts and a contact's card, J44 group and private chats and the chat login, J45 a
 * group's card and leaving the group, J46 reporting a chat partner.
 */
public class ChatJobsTest extends AppScenario {

    @Test
    public void contactsListTheClassAndACardShowsTheContact() {
        Activity contacts = contacts(home());
        String shown = texts(contacts.getWindow().getDecorView());
        // Each expected text is also the assertion message, so a failure names the entry that is
        // missing.
        for (String t : new String[]{"大一班", "班级群(1)", "大一班家长群", "老师(4)", "王老师", "赵医生", "家长(2)", "小明爸爸", "乐乐妈妈"}) {
            assertTrue(t, shown.contains(t));
        }
        assertFalse(shown.contains("小明妈妈")); // not the user herself

        clickText(contacts, "王老师");
        Activity card = nextScreen();
        awaitText(card, "13900000101");
        shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.contains("班主任") && shown.contains("大一班"));
        // A card opened from contacts offers neither report nor send-message; the card reached
        // from a private chat does offer 举报.
        assertFalse(shown.contains("举报") || shown.contains("发消息"));
    }

    @Test
    public void aContactTheServerNoLongerKnowsShowsItsMessage() {
        Activity contacts = contacts(home());
        // The first teacher in the server data is removed only after the list has loaded, so the
        // 王老师 row is still on screen when it is tapped.
        server.db().getJSONArray("teachers").remove(0);
        clickText(contacts, "王老师");
        awaitText(nextScreen(), "联系人不存在");
    }

    @Test
    public void homeLogsIntoTheChatAndGroupAndPrivateChatsShowNamesAndCards() {
        Activity home = home();
        // Home logs into the chat service by itself; waiting for the stored target id p1 lets the
        // chat steps start only after that login.
        await(() -> "p1".equals(prefs().getString("baby_rong_targetid", "")));

        Activity group = groupChat(home);
        // The group chat screen must host the chat library's ConversationFragment in
        // R.id.conversation.
        assertTrue(((FragmentActivity) group).getSupportFragmentManager().findFragmentById(R.id.conversation) instanceof ConversationFragment);

        RongIM.getInstance().startPrivateChat(home, "t102", "t102"); // as the chat service opens a conversation
        Activity chat = nextChat();
        awaitText(chat, "李老师");
        // The header's right button reads 名片 for a partner the server knows, here t102 shown as
        // 李老师.
        assertEquals("名片", text(chat, R.id.common_right));
    }

    @Test
    public void aRefusedChatTokenIsRenewedFromTheServerAndAnUnknownPartnerGetsNoCard() {
        loggedIn(PHONE);
        // The stored token is replaced before launch so the chat login uses "expired"; afterwards
        // the stored token must be the server's rong:p1.
        prefs().edit().putString("baby_rong_token", "expired").commit();
        Activity home = launch();
        await(() -> "p1".equals(prefs().getString("baby_rong_targetid", "")));
        assertEquals("rong:p1", prefs().getString("baby_rong_token", ""));

        // x9 is a partner the server does not know, so the title can only show the raw id.
        RongIM.getInstance().startPrivateChat(home, "x9", "x9");
        Activity chat = nextChat();
        awaitText(chat, "x9");
        long end = System.currentTimeMillis() + 500; // the refused answer changes nothing on the screen
        // Waits half a second of wall time so a late reply has had time to run before the card
        // button's visibility is checked.
        await(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, chat.findViewById(R.id.common_right).getVisibility());
    }

    @Test
    public void aGroupCardListsTheMembersAndLeavingMakesTheServerForgetTheMembership() {
        Activity home = home();
        Activity chat = groupChat(home);
        Activity card = groupCard(chat);
        String shown = texts(card.getWindow().getDecorView());
        for (String t : new String[]{"群名片", "王老师", "李老师", "小明妈妈", "小明爸爸", "乐乐妈妈"}) {
            assertTrue(t, shown.contains(t));
        }

        clickText(card, "退出群聊");
        // The confirm runs inside slowNetwork; the test then needs the success tip, the card
        // finishing and the chat under it finishing too.
        slowNetwork(() -> clickText(card, "确定"));
        awaitText(card, "已退出群聊");
        await(card::isFinishing);
        assertTrue(chat.isFinishing());
        // The membership is read directly from the server's first group, and contacts must then
        // show the group count as 0.
        assertFalse(group().getJSONArray("members").contains("p1"));
        awaitText(contacts(home), "班级群(0)");
    }

    @Test
    public void leavingIsRefusedWhenNotAMemberAndCancelSendsNothingAndAGoneGroupSaysSo() {
        Activity chat = groupChat(home());
        Activity card = groupCard(chat);
        clickText(card, "退出群聊");
        // Cancelling the dialog must leave p1 in the group, so no leave request took effect.
        clickText(card, "取消");
        assertTrue(group().getJSONArray("members").contains("p1"));

        // p1 is removed on the server only, so the app still offers leaving and the server's
        // refusal keeps the card open.
        group().getJSONArray("members").remove("p1");
        clickText(card, "退出群聊");
        slowNetwork(() -> clickText(card, "确定"));
        awaitText(card, "你不在该群聊中");
        assertFalse(card.isFinishing());

        // With all groups cleared, the chat's header button opens a card that reports the record
        // as missing.
        server.db().getJSONArray("groups").clear();
        click(chat, R.id.common_right);
        awaitText(nextScreen(), "记录不存在");
    }

    @Test
    public void aChatPartnerIsReportedFromTheirCard() {
        Activity home = home();
        RongIM.getInstance().startPrivateChat(home, "t101", "t101");
        Activity chat = nextChat();
        awaitText(chat, "王老师");
        click(chat, R.id.common_right);
        Activity card = nextScreen();
        awaitText(card, "13900000101");
        clickText(card, "举报");
        Activity report = nextScreen();
        type(report, R.id.et_chat_report, "发广告");
        click(report, R.id.bt_chat_report_submit);
        // The progress text shows while the report is sent, and the screen finishes after that.
        awaitText(report, "正在请求...");
        await(report::isFinishing);
    }

    @Test
    public void anEmptyReportIsRefused() {
        Activity card = groupCard(groupChat(home()));
        clickText(card, "举报");
        Activity report = nextScreen();
        click(report, R.id.bt_chat_report_submit);
        // Submitting with nothing typed shows the required-content tip and keeps the report screen
        // open.
        awaitText(report, "请输入举报内容");
        assertFalse(report.isFinishing());
    }

    /** Home grid → 通讯录, loaded. */
    private static Activity contacts(Activity home) {
        clickText(home, "通讯录");
        Activity contacts = nextScreen();
        awaitText(contacts, "乐乐妈妈"); // the last row: the whole list is laid out
        return contacts;
    }

    /** Contacts → the class group's chat, with its name from the server. */
    private static Activity groupChat(Activity home) {
        clickText(contacts(home), "大一班家长群");
        Activity chat = nextChat();
        awaitText(chat, "群名片");
        // The title must equal the group name, not some fallback text.
        assertEquals("大一班家长群", text(chat, R.id.common_title));
        return chat;
    }

    private static Activity groupCard(Activity chat) {
        click(chat, R.id.common_right);
        Activity card = nextScreen();
        // Waits for a member name so callers read a card whose members have loaded.
        awaitText(card, "王老师");
        return card;
    }

    /** The conversation the chat service opens by its rong:// intent, resolved by the manifest as the system would. */
    private static Activity nextChat() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; await repeats until
        // some activity start has been recorded.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // resolveActivity with no flags finds the manifest entry; copying the intent and setting
        // that class makes it explicit so startActivity opens the conversation.
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0);
        return startActivity(new Intent(next[0]).setClassName(to.activityInfo.packageName, to.activityInfo.name));
    }

    private static JSONObject group() {
        // Always the first group in the server data, which these tests treat as the class group.
        return server.db().getJSONArray("groups").getJSONObject(0);
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
