/*
 * Walks a parent from the home grid through 更多 to the campus news screen, then checks that screen
 * against the fake server's "news" records. campusNews does the navigation that both tests share.
 * clicks reads an item's click count straight from the server db, and pageUrl reads what the
 * opened web screen loaded. One test opens a link item and the school's own article, then switches
 * category; the other removes the records so the list request fails.
 */
package com.meltenex.pkdg.ui.campus_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;

import org.junit.Test;

/**
 * J24 campus news by category (Home, 更多, 园所资讯); an item opens as a web page, a link's
 * reading is counted.
 */
public class CampusNewsTest extends AppScenario {

    private static Activity campusNews() {
        Activity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_home_menu);
        // Waits for all 8 tiles first, so that position 7 exists when the grid is scrolled to lay
        // it out for clickText.
        await(() -> grid.getAdapter().getItemCount() == 8);
        grid.scrollToPosition(7); // the grid's last feature
        clickText(home, "更多");
        Activity more = nextScreen();
        clickText(more, "园所资讯");
        Activity news = nextScreen();
        assertTrue(news instanceof CampusNewsActivity);
        return news;
    }

    private static String clicks(String id) {
        // Reads the live server db, so a count raised by the app shows here at once; an unknown id
        // fails the test with that id as its message.
        for (Object o : server.db().getJSONArray("news")) {
            if (id.equals(((JSONObject) o).getString("id"))) return ((JSONObject) o).getString("clicks");
        }
        throw new AssertionError(id);
    }

    private static String pageUrl(Activity page) {
        assertTrue(page instanceof CommonWebActivity);
        return shadowOf((WebView) page.findViewById(R.id.web_common_web)).getLastLoadedUrl();
    }

    @Test
    public void newsByCategoryOpenAsPagesAndALinkReadIsCounted() {
        Activity news = campusNews();
        awaitText(news, "我园举行秋季运动会");
        String shown = texts(news.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("返回\n园所资讯\n") && shown.contains("校园新闻\n活动风采"));

        clickText(news, "市教育局发布入园指南"); // a link
        Activity page = nextScreen();
        assertEquals("https://www.example.org/kindergarten/guide", pageUrl(page));
        awaitText(page, "校园之窗详情");
        // The count is raised after the page opens, so the test waits for 702's clicks to reach 41
        // rather than checking once.
        await(() -> "41".equals(clicks("702")));

        clickText(news, "我园举行秋季运动会"); // the school's own article
        assertEquals("http://news.example/web/#/news?id=701&school=5", pageUrl(nextScreen()));
        assertEquals("15", clicks("701"));

        clickText(news, "活动风采");
        // 活动风采 is the pager's second page, index 1.
        assertEquals(1, ((ViewPager) news.findViewById(R.id.vp_common)).getCurrentItem());
        awaitText(news, "大一班手工作品展");
    }

    @Test
    public void aFailingListShowsEmpty() {
        // With the "news" key gone the list request fails, and the screen falls back to its 暂无数据
        // text.
        server.db().remove("news");
        awaitText(campusNews(), "暂无数据");
    }
}
