/*
 * Robolectric scenario tests for the Me tab and the screens it reaches: profile editing, red
 * flowers, daily sign-in and the baby star ranking. meTab logs in, replays LoadingActivity's
 * started intent into a HomeActivity controller and selects tab 3. safflower goes one step further
 * into SafflowerActivity. Both controllers are kept so a test can pause and resume them to force a
 * reload. Pickers and the calendar are driven or read through wheels, scrollTo and marked, partly
 * by reflection. pickPicture answers the image chooser with a generated PNG. text and all are
 * package-visible and shared with MeSettingsTest.
 */
package com.meltenex.pkdg.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.LoadingActivity;
import com.meltenex.pkdg.ui.trend.BabyTrendActivity;
import com.meltenex.pkdg.ui.trend.BabyTrendAddActivity;
import com.meltenex.pkdg.ui.trend.ClassTrendActivity;
import com.meltenex.pkdg.ui.work.BabyWorkActivity;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarLayout;
import com.meltenex.pkdg.widget.calendar.CalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * J47 the Me tab, J48/J49 my and the baby's profile, J50 red flowers, J51 sign-in, J52 baby stars,
 * J53 their rules pages.
 */
public class MeTabTest extends AppScenario {

    /**
     * Set by meTab. pause().resume() on it makes Home load the Me summary again.
     */
    private ActivityController<HomeActivity> homeCtl;
    /**
     * Set by safflower. Only tests that went through safflower may resume it.
     */
    private ActivityController<SafflowerActivity> flowersCtl;

    @Test
    public void theMeTabShowsTheProfileSummaryAndOpensEachEntry() {
        Activity home = meTab();
        // phone; 小明's flowers: 16 this month, 25 the last; 2nd after 乐乐's 22; one relative, 小明爸爸
        assertEquals("13800000001|41|2|1", text(home, R.id.tv_me_phone) + "|" + text(home, R.id.tv_me_total_safflower) + "|"
                + text(home, R.id.tv_me_ranking_num) + "|" + text(home, R.id.tv_me_relatives_count));
        int[] entries = {R.id.ll_me_user_info, R.id.tv_me_safflower, R.id.tv_me_baby_trend, R.id.tv_me_collect,
                R.id.tv_me_relatives, R.id.tv_me_set};
        Class<?>[] screens = {UserInfoActivity.class, SafflowerActivity.class, BabyTrendActivity.class,
                ArticleCollectActivity.class, RelativesActivity.class, PersonalSetActivity.class};
        // started() removes the intent each click recorded, so each entry is checked against its
        // own screen.
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void myNewNameAndAvatarAreKeptAndTheMeTabShowsThemButNotAnEmptyName() {
        allowPictures();
        Activity home = meTab();
        click(home, R.id.ll_me_user_info);
        Activity info = nextScreen();
        assertEquals("小明妈妈", text(info, R.id.et_user_info_parent_name));
        // A single space must count as an empty name and raise 请输入姓名.
        type(info, R.id.et_user_info_parent_name, " ");
        click(info, R.id.bt_user_info_submit);
        awaitText(info, "请输入姓名"); // and nothing is sent
        click(info, R.id.ll_user_info_parent_icon);
        // Answers the chooser that the avatar click opened, then waits until the upload lands.
        pickPicture(info);
        type(info, R.id.et_user_info_parent_name, "小明的妈妈");
        slowNetwork(() -> click(info, R.id.bt_user_info_submit));
        awaitText(info, "保存成功");
        await(info::isFinishing);

        JSONObject me = server.db().getJSONArray("users").getJSONObject(0);
        assertEquals("小明的妈妈", me.getString("nick_name"));
        // The uploaded photo must be served from the server's /files/ path.
        assertTrue(me.getString("photo").startsWith(server.url() + "/files/"));
        // Resuming Home makes the Me tab load the profile again, so it shows the new name.
        homeCtl.pause().resume();
        await(() -> "小明的妈妈".equals(text(home, R.id.tv_me_name)));
        click(home, R.id.ll_me_user_info); // the profile opens with the new name again
        assertEquals("小明的妈妈", text(nextScreen(), R.id.et_user_info_parent_name));
    }

    @Test
    public void theBabysPhotoRelationHeightAndWeightAreKept() {
        allowPictures();
        Activity home = meTab();
        click(home, R.id.ll_me_user_info);
        Activity info = nextScreen();
        clickText(info, "宝贝资料");
        // The seed height, 110, appears once the baby data has loaded.
        await(() -> "110".equals(text(info, R.id.et_user_info_baby_height)));
        assertEquals("妈妈", text(info, R.id.tv_user_info_baby_relation));
        click(info, R.id.ll_user_info_baby_icon);
        pickPicture(info);
        click(info, R.id.ll_user_info_baby_relation);
        // Wheel value 2 selects 爷爷. The server is then expected to store relation 3.
        wheels()[0].setValue(2);
        clickText(info, "确定");
        assertEquals("爷爷", text(info, R.id.tv_user_info_baby_relation));
        type(info, R.id.et_user_info_baby_height, "115");
        type(info, R.id.et_user_info_baby_weight, "21");
        slowNetwork(() -> click(info, R.id.bt_user_info_submit));
        awaitText(info, "保存成功");
        await(info::isFinishing);

        JSONObject baby = server.db().getJSONArray("babies").getJSONObject(0);
        assertEquals("115 21 3", baby.getString("baby_height") + " " + baby.getString("baby_weight") + " "
                + baby.getJSONArray("parents").getJSONObject(0).getString("relation"));
        assertTrue(baby.getString("photo").startsWith(server.url() + "/files/"));
        assertEquals(baby.getString("photo"), prefs().getString("baby_photo", ""));
        // Home is resumed so that the total, 41 before the save, is fetched again.
        homeCtl.pause().resume();
        await(() -> "46".equals(text(home, R.id.tv_me_total_safflower))); // +5 for the task 完善信息
    }

    @Test
    public void redFlowerTasksAndTheRulesOpenTheirScreens() {
        Activity flowers = safflower();
        // 20 of 41 is 48.8%, and the screen must show 48%.
        assertEquals("41 20 48%", text(flowers, R.id.tv_safflower_total_safflower) + " "
                + text(flowers, R.id.tv_safflower_parent_safflower) + " " + text(flowers, R.id.tv_safflower_contribution));
        RecyclerView tasks = flowers.findViewById(R.id.rv_safflower);
        assertEquals("今日任务", texts(row(tasks, 0)));
        assertTrue(texts(row(tasks, 1)).contains("每日签到\n+1\n每天签到得小红花\n0/1\n去完成"));
        // rows: 0 header, 1-5 today's tasks (5: share, no screen), 6 footer, 7 header 新手任务, 8-9
        Object[][] opens = {{2, BabyTrendAddActivity.class}, {3, BabyWorkActivity.class}, {4, ClassTrendActivity.class},
                {5, null}, {8, UserInfoActivity.class}, {9, RelativesActivity.class}};
        // A null class means no screen should start, which started() reports as null.
        for (Object[] o : opens) {
            // The row is scrolled to first so that it is bound before the click.
            tasks.scrollToPosition((int) o[0]);
            assertTrue(row(tasks, (int) o[0]).performClick());
            assertEquals(o[1] == null ? null : ((Class<?>) o[1]).getName(), started());
        }
        click(flowers, R.id.common_right);
        assertRules(nextScreen(), "小红花规则", "http://app.example/web/#/rule_redflower");
    }

    @Test
    public void signingInAddsFlowersMarksTheCalendarAndThenTheTaskOnlyOpensIt() {
        Activity flowers = safflower();
        RecyclerView tasks = flowers.findViewById(R.id.rv_safflower);
        // Row 1 is the sign-in task. Clicking it while the user has not yet signed in must sign in
        // and open the calendar.
        slowNetwork(() -> assertTrue(row(tasks, 1).performClick()));
        awaitText(flowers, "签到成功");
        Activity sign = nextScreen();
        assertTrue(sign instanceof MeSignUpActivity);
        await(() -> "23".equals(text(sign, R.id.tv_me_sign_up_parent_safflower))); // 20 +1, +2 for 3 days in a row
        assertEquals("1", text(sign, R.id.tv_me_sign_up_value));
        RecyclerView rewards = sign.findViewById(R.id.rv_me_sign_up);
        assertTrue(row(rewards, 0).findViewById(R.id.me_sign_up_reward_item_status).isSelected()); // day 3 reached
        assertTrue(row(rewards, 1).findViewById(R.id.me_sign_up_reward_item_day).isSelected()); // day 7 not yet
        LocalDate today = LocalDate.now();
        // The calendar's map is keyed as yyyyMMdd, so the dashes are removed from today's ISO
        // date.
        assertTrue(marked(sign).containsKey(today.toString().replace("-", "")));
        click(sign, R.id.common_right);
        // The rules link on the sign-in screen uses a different host, kind.example, from the one
        // on the red flower screen.
        assertRules(nextScreen(), "小红花规则", "http://kind.example/web/#/rule_redflower");

        flowersCtl.pause().resume(); // back on the tasks: signed, the row only opens the calendar
        await(() -> texts(row(tasks, 1)).contains("1/1\n已完成"));
        assertTrue(row(tasks, 1).performClick());
        assertTrue(nextScreen() instanceof MeSignUpActivity);
        JSONObject me = server.db().getJSONArray("users").getJSONObject(0);
        // Today must be appended as sign day index 2, after the two seed days that made the
        // three-day streak, and the parent's total must be 23.
        assertEquals("23 " + today, me.getString("parent_safflower") + " " + me.getJSONArray("sign_days").getString(2));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndShowsTheCalendar() {
        Activity flowers = safflower();
        RecyclerView tasks = flowers.findViewById(R.id.rv_safflower);
        // meanwhile the parent signed in on another phone: this list still says 去完成
        JSONObject me = server.db().getJSONArray("users").getJSONObject(0);
        // Adding today to sign_days on the server turns the click into a second sign-in.
        me.getJSONArray("sign_days").add(LocalDate.now().toString());
        slowNetwork(() -> assertTrue(row(tasks, 1).performClick()));
        awaitText(flowers, "今天已经签到过了");
        assertTrue(nextScreen() instanceof MeSignUpActivity);
        // The refused sign-in leaves the parent's flowers at the seed 20.
        assertEquals("20", me.getString("parent_safflower"));
    }

    @Test
    public void theBabyStarRankingShowsThisMonthAChosenMonthItsRulesAndInvites() {
        Activity home = home();
        // The awaited text has a full-width space between the label and 更多.
        awaitText(home, "宝贝之星　更多");
        click(home, R.id.tv_home_baby_star_more);
        Activity stars = nextScreen();
        RecyclerView list = stars.findViewById(R.id.rv_baby_star);
        await(() -> "排名第2名".equals(text(stars, R.id.tv_baby_star_baby_rank_msg)));
        assertEquals(YearMonth.now().toString(), text(stars, R.id.tv_baby_star_time));
        // The three rows are joined with | for one assertion. This month 乐乐 leads with 22.
        assertEquals("乐乐\n22|小明\n16|小红\n9", texts(row(list, 0)) + "|" + texts(row(list, 1)) + "|" + texts(row(list, 2)));

        YearMonth last = YearMonth.now().minusMonths(1);
        click(stars, R.id.tv_baby_star_time);
        scrollTo(wheels()[0], last.getYear());
        // The month wheel counts from 0, so it is set to the month minus 1.
        scrollTo(wheels()[1], last.getMonthValue() - 1);
        clickText(stars, "确定");
        // For last month, 小明 leads with 25 and ranks first.
        await(() -> "排名第1名".equals(text(stars, R.id.tv_baby_star_baby_rank_msg)));
        assertEquals(last.toString(), text(stars, R.id.tv_baby_star_time));
        assertEquals("小明\n25", texts(row(list, 0)));

        click(stars, R.id.common_right);
        assertRules(nextScreen(), "宝贝之星规则", "http://app.example/web/#/rule_babystar");
        // The invite button must lead to the relatives screen.
        click(stars, R.id.bt_baby_star_invite);
        assertTrue(nextScreen() instanceof RelativesActivity);
    }

    /** Home launched logged in, with the Me tab (tab 3) chosen and its summary loaded. */
    private Activity meTab() {
        loggedIn(PHONE);
        // Robolectric only records the intent LoadingActivity starts, so nextIntent captures it
        // and it is replayed into a Home controller.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        homeCtl = Robolectric.buildActivity(HomeActivity.class, nextIntent()).setup();
        Activity home = homeCtl.get();
        assertTrue(((BottomBarLayout) home.findViewById(R.id.bbl_home_tab)).getChildAt(3).performClick());
        // The name view appears only once the tab is built, so null is ruled out before its text
        // is read.
        await(() -> home.findViewById(R.id.tv_me_name) != null && "小明妈妈".equals(text(home, R.id.tv_me_name)));
        return home;
    }

    /** Red flowers, opened from the Me tab, with its tasks loaded. */
    private Activity safflower() {
        click(meTab(), R.id.tv_me_safflower);
        // The Me entry's click records SafflowerActivity's intent, which is replayed into
        // flowersCtl. The tasks count as loaded once all 11 rows are in.
        flowersCtl = Robolectric.buildActivity(SafflowerActivity.class, nextIntent()).setup();
        Activity flowers = flowersCtl.get();
        await(() -> ((RecyclerView) flowers.findViewById(R.id.rv_safflower)).getAdapter().getItemCount() == 11);
        return flowers;
    }

    private static Intent nextIntent() {
        // A one-slot array holds the intent, kept on the first non-null read because
        // getNextStartedActivity removes it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen the app started last (its class name), or null. */
    private static String started() {
        // Returns null when nothing was started since the last read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void assertRules(Activity rules, String title, String url) {
        assertTrue(rules instanceof MeRuleActivity);
        assertEquals(title, text(rules, R.id.common_title));
        assertEquals(url, shadowOf((WebView) rules.findViewById(R.id.web_common_web)).getLastLoadedUrl());
    }

    /** The days the sign-in calendar marks, by yyyyMMdd. */
    private static Map<?, ?> marked(Activity sign) {
        try {
            // mSchemeMap is private to CalendarView and is read by reflection. Failures surface as
            // AssertionError.
            Field map = CalendarView.class.getDeclaredField("mSchemeMap");
            map.setAccessible(true);
            return (Map<?, ?>) map.get(sign.findViewById(R.id.cv_me_sign_up));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The wheels of the picker dialog on top. */
    private static NumberPicker[] wheels() {
        // all() returns views in tree order, so the wheels come out in their layout order. The
        // star test sets index 0 to the year and index 1 to the month.
        return all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker)
                .toArray(new NumberPicker[0]);
    }

    /** Scrolls a wheel to the value, telling its listener as a finger would. */
    private static void scrollTo(NumberPicker wheel, int value) {
        try {
            // setValueInternal with true calls the change listener, as a user's scroll does. The
            // public setValue does not call it.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void allowPictures() {
        // Storage and camera are granted before a picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the system picker the screen opened with a picture, as the gallery does, and waits for its upload. */
    private static void pickPicture(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(asked.intent.getAction())) { // screens started plainly are passed over
            asked = shadowOf(screen).getNextStartedActivityForResult();
        }
        // A 40 by 30 bitmap in one colour is compressed to PNG and registered under a media
        // content URI, so the screen reads real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // seq is read before the result is delivered. The wait ends once seq has changed on the
        // server and the loading text has left the screen.
        String seq = server.db().getString("seq");
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        await(() -> !seq.equals(server.db().getString("seq")) && !texts(screen.getWindow().getDecorView()).contains("正在加载..."));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The views of a tree that match, in drawing order. */
    static List<View> all(View view, Predicate<View> match) {
        // Walks in pre-order: a view is added before its children, and siblings come in child
        // order.
        List<View> out = new ArrayList<>();
        if (match.test(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i), match));
        }
        return out;
    }
}
