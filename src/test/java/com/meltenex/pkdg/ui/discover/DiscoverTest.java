/*
 * Covers the Discover tab, a category's paged list, and an article's like and favourite buttons
 * against the fake server db. The static helpers are shared with the other discover tests:
 * discoverTab switches home to the second tab, article and collections return live db records, and
 * pullUp drags a list to load its next page. Tests change the db first to seed extra pages or
 * force failures, then check both the screens and the stored records.
 */
package com.meltenex.pkdg.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;

import org.junit.Test;

/**
 * J16 the Discover tab and a category's list, J17 an article: like, favourite, unfavourite.
 */
public class DiscoverTest extends AppScenario {

    /** Home, then the Discover tab once its recommendations are shown. */
    static Activity discoverTab() {
        Activity home = home();
        // Child 1 of the bottom bar is the Discover tab; nothing here waits for content, so
        // callers await the text they need.
        assertTrue(((ViewGroup) home.findViewById(R.id.bbl_home_tab)).getChildAt(1).performClick());
        return home;
    }

    static JSONObject article(String id) {
        // Returns the live record; an unknown id fails with that id.
        for (Object o : server.db().getJSONArray("discover")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new AssertionError(id);
    }

    static JSONArray collections() {
        // The first user's collections, the favourite article ids of the seed parent.
        return server.db().getJSONArray("users").getJSONObject(0).getJSONArray("collections");
    }

    /** Scrolls the list to its end and drags it up past the footer, as a finger would. */
    static void pullUp(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_common_refresh);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Waits until the list cannot scroll further down, so the drag below is an overscroll past
        // the footer.
        await(() -> !list.canScrollVertically(1));
        View layout = screen.findViewById(R.id.srl_common_refresh);
        long t = SystemClock.uptimeMillis();
        // All events share one time and x = 100; y runs 400, 380, 100, 100, a short move and then
        // a 280px pull upward.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    @Test
    public void discoverTabOpensACategoryListPageByPage() {
        JSONArray all = server.db().getJSONArray("discover");
        // 21 clones of article 605 get ids 901 to 921, titles ending 1 to 21 and creation days 1
        // to 21, so with 605 the category holds 22 articles, a full first page of 20 and a second
        // page of 2.
        for (int i = 1; i <= 21; i++) {
            JSONObject a = (JSONObject) article("605").clone();
            a.put("id", String.valueOf(900 + i));
            a.put("title", "安全小贴士" + i);
            a.put("created_at", String.format("2000-01-%02d 10:00:00", i));
            all.add(a);
        }
        Activity home = discoverTab();
        awaitText(home, "专题文章");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("健康饮食") && shown.contains("过马路的安全常识\n77人阅读"));

        clickText(home, "安全教育");
        Activity list = nextScreen();
        awaitText(list, "过马路的安全常识");
        assertEquals("安全教育", ((TextView) list.findViewById(R.id.common_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_common_refresh);
        assertEquals(20, rows.getAdapter().getItemCount());

        server.db().remove("discover"); // the next page fails once
        pullUp(list);
        // After the failed load the list springs back to a 0 offset and keeps its 20 rows.
        await(() -> rows.getTranslationY() == 0);
        assertEquals(20, rows.getAdapter().getItemCount());
        server.db().put("discover", all);
        pullUp(list);
        // The second page adds the last 2, and the oldest clone, day 1, ends the list at index 21.
        await(() -> rows.getAdapter().getItemCount() == 22);
        rows.scrollToPosition(21);
        assertTrue(texts(row(rows, 21)).startsWith("安全小贴士1\n"));
    }

    @Test
    public void aHeaderListsItsGroupAndFailuresEndInEmptyScreens() {
        Activity home = discoverTab();
        clickText(home, "专题文章");
        Activity list = nextScreen();
        awaitText(list, "秋季宝宝饮食要点");
        String shown = texts(list.getWindow().getDecorView());
        assertFalse(shown, shown.contains("三分钟学会亲子按摩")); // a video, not an article

        server.db().remove("discover"); // the server now fails on every discover list
        clickText(home, "育儿知识");
        awaitText(nextScreen(), "暂无数据");

        server.db().remove("discover_types"); // no menu, and the recommendations fail
        Activity again = discoverTab();
        await(() -> again.findViewById(R.id.sfl_discover) != null);
        // Waits for the loading text to leave the discover layout before checking that the menu is
        // empty.
        await(() -> !texts(again.findViewById(R.id.sfl_discover)).contains("加载中..."));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_discover_menu)).getAdapter().getItemCount());
    }

    @Test
    public void readLikeAndFavouriteAnArticle() {
        Activity home = discoverTab();
        clickText(home, "过马路的安全常识");
        Activity info = nextScreen();
        assertTrue(info instanceof DiscoverInfoActivity);
        assertEquals("http://host.example/web/#/discover?id=605",
                shadowOf((WebView) info.findViewById(R.id.web_discover_info)).getLastLoadedUrl());
        View like = info.findViewById(R.id.tv_discover_info_like);
        View collect = info.findViewById(R.id.tv_discover_info_collect);
        awaitAnswers(); // the page's first state arrives before the like, not after its refresh

        click(info, R.id.tv_discover_info_like);
        awaitText(info, "点赞成功");
        await(like::isSelected);
        // The like is stored as user id 1 in likes and raises like_number to 6.
        assertTrue(article("605").getJSONArray("likes").contains("1"));
        assertEquals("6", article("605").getString("like_number"));

        click(info, R.id.tv_discover_info_collect);
        awaitText(info, "收藏成功");
        await(collect::isSelected);
        assertTrue(collections().contains("605"));

        // A second tap on the same button removes the favourite.
        click(info, R.id.tv_discover_info_collect);
        awaitText(info, "已取消收藏");
        await(() -> !collect.isSelected());
        assertFalse(collections().contains("605"));
    }

    @Test
    public void refusedArticleOperationsShowTheServerMessage() {
        Activity home = discoverTab();
        clickText(home, "健康饮食");
        Activity list = nextScreen();
        clickText(list, "秋季宝宝饮食要点"); // a favourite of the seed parent
        Activity info = nextScreen();
        View collect = info.findViewById(R.id.tv_discover_info_collect);
        await(collect::isSelected);

        collections().remove("603"); // removed meanwhile on another phone
        click(info, R.id.tv_discover_info_collect);
        awaitText(info, "未收藏该文章");

        // article("603") is looked up before the removal; liking the removed article then gets
        // 记录不存在 from the server.
        server.db().getJSONArray("discover").remove(article("603"));
        click(info, R.id.tv_discover_info_like);
        awaitText(info, "记录不存在");
    }
}
