/*
 * Drives sharing from an article while WeChat is absent, and feeds WeChat-style answers to
 * WXEntryActivity to see which screen it reopens. Share data cached through
 * UserManager.cacheWChatShareEmptyData holds a type, an id and a URL. The answer reopens an
 * article for type 2 and a web page for type 6, while the later answers in the last test start no
 * screen. answer builds a fresh entry activity for each answer and requires it to finish.
 */
package com.meltenex.pkdg.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J19 sharing to WeChat. The article shows its share button once the share data has come. WeChat
 * is not installed here; it answers through WXEntryActivity, which reopens the page that was shared.
 */
public class ShareTest extends AppScenario {

    private static final String ARTICLE_URL = "http://host.example/web/#/discover?id=605";

    private static Activity article() {
        Activity home = DiscoverTest.discoverTab();
        clickText(home, "过马路的安全常识");
        return nextScreen();
    }

    /** WeChat hands its answer to WXEntryActivity (IWXAPIEventHandler.onResp). */
    private static WXEntryActivity answer(BaseResp resp) {
        // A new entry activity per answer, run to resumed before onResp is called.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return entry;
    }

    @Test
    public void theShareButtonFailsWithoutWeChat() {
        Activity info = article();
        View share = info.findViewById(R.id.tv_discover_info_share);
        await(() -> share.getVisibility() == View.VISIBLE); // once the share data has come

        assertTrue(share.performClick());
        // Runs the main looper so the share dialog is showing before its friend option is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_web_share_friend).performClick());
        awaitText(info, "分享失败");
        // A failed share leaves no share type saved in prefs.
        assertEquals("", prefs().getString("wchat_share_type", ""));
    }

    @Test
    public void weChatsAnswerReopensTheSharedArticle() {
        Activity info = article();
        UserManager.cacheWChatShareEmptyData("2", "605", ARTICLE_URL); // what a share taken by WeChat caches

        // The answer finishes the open article and starts a new one for the cached id and URL.
        answer(new SendMessageToWX.Resp());
        assertTrue(info.isFinishing());
        Activity again = nextScreen();
        assertTrue(again instanceof DiscoverInfoActivity);
        assertEquals("605", again.getIntent().getStringExtra("info_id"));
        assertEquals(ARTICLE_URL, shadowOf((WebView) again.findViewById(R.id.web_discover_info)).getLastLoadedUrl());
    }

    @Test
    public void aSharedNewsPageReopensAsAWebPageAndOtherAnswersJustClose() {
        loggedIn(PHONE);
        String url = "http://news.example/web/#/news?id=701&school=5";
        UserManager.cacheWChatShareEmptyData("6", "701", url);
        answer(new SendMessageToWX.Resp());
        Activity page = nextScreen();
        assertTrue(page instanceof CommonWebActivity);
        assertEquals("701", page.getIntent().getStringExtra("share_value"));
        // Type 6 opens the common web screen with the news title and the cached id as share_value.
        assertEquals("校园之窗详情", ((TextView) page.findViewById(R.id.common_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_common_web)).getLastLoadedUrl());

        answer(new SendAuth.Resp()); // not a share
        UserManager.cacheWChatShareEmptyData("", "", ""); // logged out since
        answer(new SendMessageToWX.Resp());
        // No screen was started by either of the last two answers.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(next);
    }
}
