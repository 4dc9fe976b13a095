/*
 * Robolectric scenario tests for the home screen. Each test may first edit the fake server's data
 * through server.db(), then opens the app through openHome, drives views by clicks, and checks the
 * screens started, their titles, the web URLs loaded and the server's records afterwards. openHome
 * keeps HomeActivity's controller in homeCtl, so a test can call pause().resume() to make Home
 * query again after server data changed. Notice tests reach the list through noticeTab and open,
 * while badge and status read the tab's drawn count and the server's read flags, so a test can
 * watch both move together.
 */
package com.meltenex.pkdg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.HomeMenuMoreActivity;
import com.meltenex.pkdg.ui.LoadingActivity;
import com.meltenex.pkdg.ui.baby_album.BabyAlbumActivity;
import com.meltenex.pkdg.ui.baby_attend.BabyAttendActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyMonitorActivity;
import com.meltenex.pkdg.ui.baby_deliver.BabyDeliverActivity;
import com.meltenex.pkdg.ui.baby_exam.BabyExamActivity;
import com.meltenex.pkdg.ui.baby_recipes.BabyRecipesActivity;
import com.meltenex.pkdg.ui.campus_news.CampusNewsActivity;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.news.ContactActivity;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.ui.week_plan.WeekPlanActivity;
import com.meltenex.pkdg.ui.work.BabyWorkActivity;
import com.meltenex.pkdg.util.notify.NotificationUtils;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarItem;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * J10 Home, J11 its feature grids, J12 switching the child, J13 the Notice tab badge, J15 notices by
 * type, J20 a notice page opened from a notification, J25 the school micro-site.
 */
public class HomeJobsTest extends AppScenario {

    /**
     * Set by openHome. Tests that call homeCtl.pause().resume() must open Home first, or this is
     * null.
     */
    private ActivityController<HomeActivity> homeCtl;

    @Test
    public void homeShowsSchoolChildBannerGridStarsAndClassTrends() {
        Activity home = openHome();
        awaitText(home, "小明学会骑自行车了");
        awaitText(home, "阳光幼儿园"); // the school and the menu come in their own answer
        // texts flattens the whole window, so each expected string is checked by containment
        // rather than by position. The string doubles as the assertion message, naming whichever
        // one was missing.
        String shown = texts(home.getWindow().getDecorView());
        for (String t : new String[]{"小明", "阳光幼儿园", "考勤", "接送", "通讯录", "更多", "乐乐", "小红", "今天我们去秋游啦"}) {
            assertTrue(t, shown.contains(t));
        }
        Banner banner = home.findViewById(R.id.banner);
        // The seed ads give two banner pages; the test without ads expects one.
        assertEquals(2, banner.getAdapter().getCount());

        // Clicking the first page must start a web screen whose title and URL come from the first
        // ad.
        assertTrue(banner.getChildAt(0).performClick());
        Activity web = nextScreen();
        assertEquals("秋季亲子运动会", title(web));
        assertEquals("http://app.example/web/#/ad?id=1", loadedUrl(web));
    }

    @Test
    public void homeWithoutAdsOrTrendsShowsTheDefaultsAndAnExpiredSessionGoesToLogin() {
        // Both arrays are cleared before Home opens, so the banner falls back to its default page
        // and the trend block has nothing to show.
        server.db().getJSONArray("ads").clear();
        server.db().getJSONArray("trends").clear();
        Activity home = openHome();
        awaitText(home, "考勤");
        Banner banner = home.findViewById(R.id.banner);
        assertEquals(1, banner.getAdapter().getCount()); // the default image, which opens nothing
        assertTrue(banner.getChildAt(0).performClick());
        // getNextStartedActivity returns null here, proving that the default page's click started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> home.findViewById(R.id.ll_home_class_trend).getVisibility() == View.GONE); // once the empty trend list is in

        // Clearing the sessions makes the stored token unknown to the server. The pause().resume()
        // that follows makes Home query again, and that query must route to LoginActivity.
        server.db().getJSONObject("sessions").clear();
        homeCtl.pause().resume();
        assertTrue(nextScreen() instanceof LoginActivity);
        // The default is true, so false here means the flag was actively written as false, not
        // merely removed.
        assertFalse(prefs().getBoolean("user_islogin", true));
        // The default is null, so "" proves the token was overwritten with an empty string rather
        // than deleted.
        assertEquals("", prefs().getString("user_access_token", null));
    }

    @Test
    public void eachEntryOfTheGridAndOfAllFeaturesOpensItsScreen() {
        // Maps each menu's template_id, as held in the server's menus array, to the screen its
        // entry must start. Id 0 is the 更多 entry, whose intent walkGrid returns.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("39", BabyAttendActivity.class);
        screens.put("40", BabyChargeActivity.class);
        screens.put("41", CommonWebActivity.class);
        screens.put("42", WeekPlanActivity.class);
        screens.put("43", BabyMonitorActivity.class);
        screens.put("52", CampusNewsActivity.class);
        screens.put("53", BabyWorkActivity.class);
        screens.put("54", BabyRecipesActivity.class);
        screens.put("55", BabyAlbumActivity.class);
        screens.put("57", BabyDeliverActivity.class);
        screens.put("58", BabyExamActivity.class);
        screens.put("72", ContactActivity.class);
        screens.put("0", HomeMenuMoreActivity.class);

        Activity home = openHome();
        awaitText(home, "更多");
        // Home's grid holds 8 entries. walkGrid hands back the intent the 0 entry started, so the
        // all-features screen opens with the extras Home gave it.
        Intent more = walkGrid(home.findViewById(R.id.rv_home_menu), 8, screens);
        Activity all = startActivity(more);
        awaitText(all, "园所概况");
        assertEquals("全部功能", title(all));
        // The all-features grid holds 12 entries, each checked against the same map.
        walkGrid(all.findViewById(R.id.rv_common_state), 12, screens);
    }

    @Test
    public void allFeaturesWithoutMenusSaysSoAndAnEntryWithoutAScreenOpensNothing() {
        // Only menus with template_id 0 are kept, so the all-features screen has nothing to list
        // and must show 暂无菜单信息.
        server.db().getJSONArray("menus").removeIf(m -> !"0".equals(((JSONObject) m).getString("template_id")));
        Activity home = openHome();
        clickText(home, "更多");
        awaitText(nextScreen(), "暂无菜单信息");

        // Template_id 56 has no entry in any screen map, so tapping this menu must start nothing.
        JSONObject music = new JSONObject();
        music.put("template_id", "56");
        music.put("title", "儿歌");
        music.put("icon", "");
        server.db().getJSONArray("menus").add(music);
        // 更多 is tapped again so that a new all-features screen loads the menus, now including the
        // added one.
        clickText(home, "更多");
        clickText(nextScreen(), "儿歌");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void switchingTheChildShowsItOnHomeAndTheServerAnswersForIt() {
        Activity home = openHome();
        awaitText(home, "考勤");
        click(home, R.id.tv_home_baby_name);
        Activity select = nextScreen();
        RecyclerView babies = select.findViewById(R.id.rv_home_baby_select);
        // The select screen marks the current child, row 0, and lists 小红 in row 1.
        assertTrue(row(babies, 0).findViewById(R.id.home_baby_select_item_name).isSelected());
        assertEquals("小红", texts(row(babies, 1)));

        // Tapping a row must finish the select screen at once. Home shows the new child only after
        // pause().resume() makes it reload.
        assertTrue(row(babies, 1).performClick());
        assertTrue(select.isFinishing());
        homeCtl.pause().resume();
        await(() -> "小红".contentEquals(((TextView) home.findViewById(R.id.tv_home_baby_name)).getText()));
        // The server maps baby tokens to baby ids. The token now held in preferences must resolve
        // to 20, the id this test expects for 小红.
        assertEquals("20", server.db().getJSONObject("baby_tokens").getString(prefs().getString("user_baby_token", "")));
    }

    @Test
    public void theNoticeBadgeCountsUnreadNoticesAndHidesAtZero() {
        Activity home = openHome();
        // The seed holds two notices with status "1", so the badge starts at 2.
        await(() -> "2".equals(badge(home)));
        RecyclerView notices = noticeTab(home);

        await(() -> notices.getAdapter().getItemCount() == 4);
        // the list, newest first: 401 unread notice, 403 sign-up, 404 unread vote, 402 read notice
        open(notices, 0).finish();
        // Row 0 is notice 401, at seed index 0. Opening it must move its server status off "1";
        // after Home resumes, the badge must drop to 1.
        await(() -> !"1".equals(status(0)));
        homeCtl.pause().resume();
        await(() -> "1".equals(badge(home)));

        // Row 2 is vote 404, which sits at seed index 3, so list position and seed index differ
        // here. Once it is read the count reaches zero, and badge must return null.
        open(notices, 2).finish();
        await(() -> !"1".equals(status(3)));
        homeCtl.pause().resume();
        await(() -> badge(home) == null);
    }

    @Test
    public void noticesAreListedByTypeAndOpenAsTheirPage() {
        Activity home = openHome();
        RecyclerView notices = noticeTab(home);
        await(() -> notices.getAdapter().getItemCount() == 4);

        // Tapping the title opens the type choice. Choosing 报名活动 leaves only notice 403 in the
        // list and puts the chosen type in the title.
        click(home, R.id.rl_notice_title);
        clickText(home, "报名活动");
        await(() -> notices.getAdapter().getItemCount() == 1);
        assertEquals("报名活动", ((TextView) home.findViewById(R.id.tv_notice_title)).getText().toString());

        Activity page = open(notices, 0);
        assertEquals("通知详情", title(page));
        // The page URL carries the notice id and its type, 2 for this sign-up.
        assertEquals("http://app.example/web/#/notice?id=403&type=2&app=2&user=1", loadedUrl(page));
    }

    @Test
    public void eachNoticeTypeOpensWithItsShareType() {
        Activity home = openHome();
        RecyclerView notices = noticeTab(home);
        await(() -> notices.getAdapter().getItemCount() == 4);
        String[] shareTypes = {"3", "5", "4"}; // notice types 1, 2, 3 in list order
        for (int i = 0; i < 3; i++) {
            // Each row is scrolled to before it is clicked, so it exists as a bound view. Rows 0
            // to 2 cover the three types.
            notices.scrollToPosition(i);
            assertTrue(row(notices, i).performClick());
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // its own tap produced.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(shareTypes[i], page.getStringExtra("share_type"));
        }
    }

    @Test
    public void aNotificationOpensItsNoticePageAndIsCleared() {
        // No Home is opened here. The notice page is started directly with the extras a
        // notification tap carries, and pushId names the notification to clear.
        loggedIn(PHONE);
        android.app.Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        new NotificationUtils(app);
        // Two notifications, ids 7 and 8, are posted so the test can check that only the one named
        // by pushId goes away.
        manager.notify(7, new Notification.Builder(app, "default").setSmallIcon(R.mipmap.ic_pkdg)
                .setContentTitle("元旦放假通知").build());
        manager.notify(8, new Notification.Builder(app, "default").setSmallIcon(R.mipmap.ic_pkdg)
                .setContentTitle("六一节目投票").build());

        Activity page = startActivity(new Intent(app, CommonWebActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("web_url", "http://app.example/web/#/notice?id=401&type=1&app=2&user=1")
                .putExtra("share_type", "3").putExtra("share_value", "401").putExtra("pushId", 7));

        assertEquals("通知详情", title(page));
        assertEquals("http://app.example/web/#/notice?id=401&type=1&app=2&user=1", loadedUrl(page));
        // Notification 7 must be gone while 8 remains, which leaves exactly one.
        assertNull(shadowOf(manager).getNotification(7));
        assertEquals(1, shadowOf(manager).size());
        // Opening the page must also move notice 401, at seed index 0, to status "2" on the
        // server.
        await(() -> "2".equals(status(0)));
    }

    @Test
    public void theSchoolMicroSiteFromAllFeaturesOpensAsAWebPage() {
        Activity home = openHome();
        clickText(home, "更多");
        Activity all = nextScreen();
        // The micro-site is reached from the all-features screen. Its URL is on the school's host
        // rather than app.example.
        clickText(all, "园所概况");
        Activity site = nextScreen();
        assertTrue(site instanceof CommonWebActivity);
        assertEquals("园所概况", title(site));
        assertEquals("http://school.example/web/#/website?school=5", loadedUrl(site));
    }

    /** Launches the app logged in and keeps Home's controller, so a test can bring Home back. */
    private HomeActivity openHome() {
        // The user is logged in first so that LoadingActivity forwards onward. Robolectric only
        // records the activity it starts, so that intent is captured and replayed into a new
        // HomeActivity controller.
        loggedIn(PHONE);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes what it
        // returns, so the first non-null read must be stored.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        homeCtl = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        return homeCtl.get();
    }

    /** Taps every entry of a menu grid and checks the screen it starts and the title it hands on. */
    private Intent walkGrid(RecyclerView grid, int entries, Map<String, Class<?>> screens) {
        // Fails when the grid holds a different number of entries from the count the caller
        // expects.
        assertEquals(entries, grid.getAdapter().getItemCount());
        Intent more = null;
        for (int i = 0; i < entries; i++) {
            String title = texts(row(grid, i));
            // The template_id is found by matching the row's text to a menu title in the server
            // data. Titles must be unique and match exactly, and get() throws if none matches.
            String id = ((JSONObject) server.db().getJSONArray("menus").stream()
                    .filter(m -> title.equals(((JSONObject) m).getString("title"))).findFirst().get()).getString("template_id");
            assertTrue(row(grid, i).performClick());
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The id is the assertion message, so a failure names the menu. screens.get(id) yields
            // null for an unmapped id, and getName then throws.
            assertEquals(id, screens.get(id).getName(), started.getComponent().getClassName());
            assertEquals(title, started.getStringExtra("title"));
            // Keeps the intent the 0 entry started. If the grid has no such entry, the method
            // returns null.
            if ("0".equals(id)) {
                more = started;
            }
        }
        return more;
    }

    private static RecyclerView noticeTab(Activity home) {
        // Child 2 of the bottom bar is the Notice tab. Its list view exists only once the tab's
        // content is shown, so its presence is awaited before it is returned.
        assertTrue(((BottomBarLayout) home.findViewById(R.id.bbl_home_tab)).getChildAt(2).performClick());
        await(() -> home.findViewById(R.id.rv_common_refresh) != null);
        return home.findViewById(R.id.rv_common_refresh);
    }

    /** The unread count the Notice tab draws on its icon (null: none). */
    private static String badge(Activity home) {
        try {
            // mMsg is private to BottomBarItem and is read by reflection. A missing field surfaces
            // as an AssertionError that fails the test.
            Field msg = BottomBarItem.class.getDeclaredField("mMsg");
            msg.setAccessible(true);
            return (String) msg.get(((BottomBarLayout) home.findViewById(R.id.bbl_home_tab)).getChildAt(2));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The read status the server holds for the seed notice at this index (401, 402, 403, 404). */
    private static String status(int seedIndex) {
        // Indexes the server's notices in seed order, not in the on-screen order, which is newest
        // first.
        return server.db().getJSONArray("notices").getJSONObject(seedIndex).getString("status");
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.common_title)).getText().toString();
    }

    private static String loadedUrl(Activity screen) {
        // getLastLoadedUrl gives the URL most recently passed to loadUrl on this WebView.
        return shadowOf((WebView) screen.findViewById(R.id.web_common_web)).getLastLoadedUrl();
    }

    /** Opens the notice at this position of the list (scrolled to, as a user would). */
    private static Activity open(RecyclerView notices, int position) {
        // Scrolling first ensures the row at this position is bound to a view before it is
        // clicked.
        notices.scrollToPosition(position);
        assertTrue(row(notices, position).performClick());
        return nextScreen();
    }

}
