/*
 * Drives the class-trend screens through the UI and checks each result both on screen and in the
 * server's JSON store. Taps go through the TrendScenario helpers, and trend() and comments() read
 * back the server's trends array. Every test starts from Home. The first works on Home's inline
 * list. The second goes from the full list into the video player, a trend's detail and the picture
 * previewer. The third changes the server's data under an open screen, to show what the app does
 * with a comment or trend that is already gone. Row positions follow the seeded order noted at
 * each list's first wait.
 */
package com.meltenex.pkdg.ui.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J21 class trends: the latest ones on Home, the list and a trend's detail; like, comment, reply,
 * delete an own comment or trend; pictures in the previewer, a video in the player.
 */
public class ClassTrendTest extends TrendScenario {

    @Test
    public void onHomeLikeCommentReplyAndDeleteOwn() {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_home_class_trend);
        // Waiting for a known text makes sure the rows have arrived before any position is used.
        awaitText(home, "今天我们去秋游啦"); // row 0: my own 204, row 1: 王老师's 201

        // Liking row 1 adds the user to the likers (two names now) and puts user id 1 into trend
        // 201's likes. Both are awaited because the call answers asynchronously.
        tap(row(list, 1), R.id.tv_class_trend_type_like);
        await(() -> texts(row(list, 1)).contains("小明爸爸,小明妈妈等2人点赞"));
        await(() -> trend("201").getJSONArray("likes").contains("1"));

        tap(row(list, 1), R.id.tv_class_trend_type_comment);
        // The new comment shows as the user's nickname, a colon and the text.
        sendComment("也想去");
        await(() -> texts(row(list, 1)).contains("小明妈妈 : 也想去"));
        // Clicking a comment opens a menu with reply and delete. Index 0 is the comment noted at
        // the end of the line.
        comment(list, 1, R.id.rv_class_trend_item_comment, 0).performClick(); // 小明爸爸's
        tapMenu(home, "回复");
        sendComment("下次一起");
        await(() -> texts(row(list, 1)).contains("小明妈妈 回复 小明爸爸 : 下次一起"));
        // The reply becomes trend 201's fourth comment, at index 3. Its parent_id 301 ties it to
        // the comment that was clicked.
        assertEquals("301", comments("201").getJSONObject(3).getString("parent_id"));

        // After the reply is added, index 2 is the user's earlier comment. Deleting it removes the
        // text from the row and from the server's list.
        comment(list, 1, R.id.rv_class_trend_item_comment, 2).performClick(); // mine: 也想去
        tapMenu(home, "删除");
        await(() -> !texts(row(list, 1)).contains("也想去"));
        assertFalse(comments("201").toString().contains("也想去"));

        // Row 0 is the user's own trend 204, which has a delete button. Once confirmed, it leaves
        // Home and the server, so trend() returns null.
        tap(row(list, 0), R.id.class_trend_item_del);
        clickText(home, "确定");
        await(() -> !texts(list).contains("小明学会骑自行车了"));
        assertNull(trend("204"));
    }

    @Test
    public void listDetailPicturesAndVideo() {
        Activity home = home();
        click(home, R.id.tv_home_class_trend_more);
        Activity trends = nextScreen();
        RecyclerView list = trends.findViewById(R.id.rv_common_refresh);
        awaitText(trends, "小明学会骑自行车了"); // rows: 204 mine, 201, 206 mine, 202 the video, 203, 205

        // Scrolling first makes sure the row at that position is laid out before it is read.
        list.scrollToPosition(3);
        tap(row(list, 3), R.id.iv_class_trend_type_video);
        Activity player = nextScreen();
        assertTrue(player instanceof SimpleVideoPlayActivity);
        // Only the end of the URL is checked, so the server's base address does not matter.
        assertTrue(player.getIntent().getStringExtra("video_play_url").endsWith("/files/trend202.mp4"));

        list.scrollToPosition(1);
        row(list, 1).performClick();
        Activity info = nextScreen();
        awaitText(info, "小明爸爸等1人点赞");
        // Trend 201 belongs to someone else, so its detail hides the delete button.
        assertEquals(View.GONE, info.findViewById(R.id.iv_trend_info_del).getVisibility());
        click(info, R.id.tv_trend_info_like);
        awaitText(info, "小明爸爸,小明妈妈等2人点赞");
        await(() -> trend("201").getJSONArray("likes").contains("1"));
        // press rather than click: the like click on this same screen must have finished its frame
        // first.
        press(info, R.id.tv_trend_info_comment);
        sendComment("真好");
        awaitText(info, "小明妈妈 : 真好");

        ((ViewGroup) info.findViewById(R.id.nine_trend_info)).getChildAt(1).performClick();
        // The previewer opens in a dialog. Its ViewPager holds both of the trend's pictures and
        // starts on the one tapped, index 1.
        ViewPager pager = (ViewPager) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class, null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        list.scrollToPosition(0);
        row(list, 0).performClick();
        Activity mine = nextScreen();
        awaitText(mine, "小明学会骑自行车了");
        click(mine, R.id.iv_trend_info_del);
        clickText(mine, "确定");
        // Deleting an own trend from its detail finishes the detail screen.
        await(mine::isFinishing);
        assertNull(trend("204"));
    }

    /**
     * Trend 204 is given a second comment by user 1 before Home loads. This lets the server's data
     * drift from what the screens show.
     */
    @Test
    public void emptyCommentIsNotSentAndARefusedDeleteReloadsTheDetail() {
        // my trend 204 has a comment of mine; both get deleted on another phone while I look at them
        comments("204").add(new JSONObject().fluentPut("id", "399").fluentPut("user_id", "1").fluentPut("nick_name", "小明妈妈")
                .fluentPut("parent_id", "0").fluentPut("parent_nick_name", "").fluentPut("comment_msg", "旧评论").fluentPut("level", "1"));
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_home_class_trend);
        awaitText(home, "小明妈妈 : 旧评论");
        row(list, 0).performClick();
        Activity info = nextScreen();
        awaitText(info, "小明妈妈 : 旧评论");

        press(info, R.id.tv_trend_info_comment);
        sendComment("  ");
        // A comment of spaces only is not sent: the input dialog stays open and the server still
        // holds two comments.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(2, comments("204").size());

        // Index 1 is the comment added above. Removing it on the server first makes the delete
        // find no record, yet the detail reloads and drops the line.
        comments("204").remove(1);
        row(info.findViewById(R.id.rv_trend_info_comment), 1).performClick();
        tapMenu(info, "删除");
        await(() -> !texts(info.getWindow().getDecorView()).contains("旧评论"));

        // With trend 204 gone from the server, the delete shows the not-found message and leaves
        // the detail open.
        server.db().getJSONArray("trends").remove(trend("204"));
        press(info, R.id.iv_trend_info_del);
        clickText(info, "确定");
        awaitText(info, "记录不存在");
        assertFalse(info.isFinishing());
    }
}
