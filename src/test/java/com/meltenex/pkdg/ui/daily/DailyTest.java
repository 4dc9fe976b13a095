/*
 * Drives the recipes, week plan, class album, health check and pick-up screens by taps and checks
 * what they show against the fake server db, often editing the db first to force a case. open
 * reaches each screen from home, page finds the fragment built for a given argument, and rows and
 * text read lists and labels. cell, mark and tap share one model of the calendar's month grid:
 * cell gives a day's centre, mark reads the colour drawn there and tap touches it. deliver returns
 * live server records, so tests both read and change server state through it. Native graphics mode
 * lets draw produce real pixels for mark.
 */
package com.meltenex.pkdg.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.imageopen.ImageOpenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;

import io.rong.photoview.PhotoView;

/**
 * J29 weekly recipes, J30 week plan and its image, J31 class album, J32 health checks, J33 proxy pick-up.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyTest extends AppScenario {

    @Test
    public void recipesShowTheWeekAndEachDaysMeals() {
        Activity recipes = open("食谱");
        // Waiting for 周日 means the day tabs are drawn before one is clicked.
        awaitText(recipes, "周日");

        clickText(recipes, "周三");
        // with(WEDNESDAY) stays inside today's Monday-to-Sunday week: on a Sunday it gives the
        // Wednesday four days back, on a Monday the one two days ahead.
        String wednesday = LocalDate.now().with(DayOfWeek.WEDNESDAY).toString();
        // Each day has its own fragment, found by the date it was made with under intent_time; its
        // meals arrive after the click, hence the wait.
        await(() -> texts(page(recipes, "intent_time", wednesday)).contains("豆浆"));
        assertEquals(wednesday, text(recipes, R.id.tv_recipes_time));
        assertEquals("早餐\n08:00\n豆浆\n黄豆\n包子\n面粉、猪肉、白菜\n午餐\n11:30\n清蒸鱼\n鲈鱼\n青菜\n油菜",
                rows(page(recipes, "intent_time", wednesday).findViewById(R.id.rv_baby_recipes)));

        // Both the header date and the page for the date seven days on are checked, then the
        // last-week button must bring the header back to this Wednesday.
        click(recipes, R.id.tv_recipes_next_week); // the same day a week on
        String nextWednesday = LocalDate.parse(wednesday).plusWeeks(1).toString();
        await(() -> texts(page(recipes, "intent_time", nextWednesday)).contains("豆浆"));
        assertEquals(nextWednesday, text(recipes, R.id.tv_recipes_time));
        click(recipes, R.id.tv_recipes_last_week);
        assertEquals(wednesday, text(recipes, R.id.tv_recipes_time));

        clickText(recipes, "周六");
        String saturday = LocalDate.now().with(DayOfWeek.SATURDAY).toString();
        // The Saturday page is expected to show its no-recipe text instead of meals.
        await(() -> texts(page(recipes, "intent_time", saturday)).contains("暂无食谱信息"));
    }

    @Test
    public void weekPlanImageOpensZoomsAndSaves() {
        Activity plan = open("周计划");
        View image = plan.findViewById(R.id.iv_week_plan);
        // Waits both for the image to be shown and for the loading text to be gone, so the click
        // reaches a loaded plan.
        await(() -> image.getVisibility() == View.VISIBLE && !texts(plan.getWindow().getDecorView()).contains("加载中..."));
        assertTrue(image.performClick());
        Activity open = nextScreen();
        assertTrue(open instanceof ImageOpenActivity);

        PhotoView photo = open.findViewById(R.id.photo_view);
        // scale reads the image matrix's x scale; a double tap must double it, for example 1.0 to
        // 2.0, within 0.01.
        float before = scale(photo);
        doubleTap(photo);
        assertEquals(2 * before, scale(photo), 0.01);

        // Storage permissions are granted before the save tap, so the save goes ahead without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(open, R.id.common_right);
        File dir = open.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Saving writes into the app's own Pictures folder; exactly one file there, with a
        // non-zero length, shows the image was written.
        await(() -> dir.listFiles().length == 1);
        assertTrue(dir.listFiles()[0].length() > 0);
    }

    @Test
    public void weekPlanShowsAListPlanOrWhyThereIsNone() {
        // plan is the live db object, so each put below changes what the next 周计划 request returns
        // without writing it back.
        JSONObject plan = server.db().getJSONObject("week_plan");
        plan.put("plan_type", "1");
        // With plan_type "1" and one day of plan_data the screen is expected to show the list and
        // hide the image; fastjson reads the single-quoted JSON.
        plan.put("plan_data", JSON.parseArray("[{'w':'一','d':'12-14','a':'认识颜色','p':'户外游戏'}]"));
        Activity list = open("周计划");
        RecyclerView days = list.findViewById(R.id.rv_week_plan);
        await(() -> days.getVisibility() == View.VISIBLE && days.getAdapter().getItemCount() == 1);
        assertEquals("周一   (12-14)\n认识颜色\n户外游戏", texts(row(days, 0)));
        assertEquals(View.GONE, list.findViewById(R.id.iv_week_plan).getVisibility());

        // With the list emptied and the image reset, the screen is expected to fall back to 暂无月计划.
        plan.put("plan_data", new JSONArray());
        plan.put("plan_image", "");
        awaitText(open("周计划"), "暂无月计划");

        plan.put("class_id", "12"); // the school keeps no plan for this class
        awaitText(open("周计划"), "本周暂无计划");
    }

    @Test
    public void albumShowsPhotosAndVideosByDate() {
        Activity album = open("相册");
        // The album's photo page is the fragment made with intent_type 2; its dates load
        // asynchronously.
        RecyclerView photos = page(album, "intent_type", "2").findViewById(R.id.rv_common_refresh);
        await(() -> texts(photos).contains(day(-1)));
        // Photo dates come newest first, one, three and six days back, with a 查看更多 row closing the
        // list.
        assertEquals(day(-1) + "\n" + day(-3) + "\n" + day(-6) + "\n查看更多", rows(photos));

        // The second thumbnail of the first date opens a preview dialog, which is dismissed so
        // later taps reach the screen.
        thumbnail(photos, 0, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        clickText(album, "查看更多");
        Activity day = nextScreen();
        RecyclerView all = day.findViewById(R.id.rv_common_refresh);
        await(() -> all.getAdapter().getItemCount() == 9);
        assertEquals("班级相册", text(day, R.id.common_title));

        // Videos are on the intent_type 3 page; tapping a thumbnail starts a player screen whose
        // video_play_url is the server address plus the file path.
        clickText(album, "视频");
        RecyclerView videos = page(album, "intent_type", "3").findViewById(R.id.rv_common_refresh);
        await(() -> texts(videos).contains(day(-2)));
        assertEquals(day(-2) + "\n" + day(-4), rows(videos));
        thumbnail(videos, 0, 0);
        assertEquals(server.url() + "/files/album1104.mp4", nextScreen().getIntent().getStringExtra("video_play_url"));
        thumbnail(videos, 1, 0);
        assertEquals(server.url() + "/files/album_sv1.mp4", nextScreen().getIntent().getStringExtra("video_play_url"));
    }

    /** Taps a thumbnail of one date's grid. */
    private static void thumbnail(RecyclerView dates, int date, int at) {
        // Scrolling first gets the date's row laid out before its inner grid is looked up;
        // performClick returns true only when a click listener is attached.
        dates.scrollToPosition(date);
        RecyclerView grid = row(dates, date).findViewById(R.id.baby_album_item_rv);
        assertTrue(row(grid, at).findViewById(R.id.baby_album_nine_item_icon).performClick());
    }

    @Test
    public void healthChecksShowOnTheCalendarByDayAndMonth() {
        Activity exam = open("晨午检");
        RecyclerView checks = exam.findViewById(R.id.rv_baby_exam);
        View calendar = exam.findViewById(R.id.cv_week_calender_layout);
        // Waits for both of today's checks and for today's cell to be filled with the expected
        // colour, so the counts read below are final.
        await(() -> checks.getAdapter().getItemCount() == 2 && mark(calendar, LocalDate.now()) == 0xFFFFC000);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Yesterday's check counts toward this month only when yesterday is in it: on the 1st,
        // yesterday falls in last month, so the morning count is 1 instead of 2 and yesterday's
        // cell is not on this grid.
        boolean sameMonth = yesterday.getMonth() == LocalDate.now().getMonth();
        assertEquals("小明 大一班 " + (sameMonth ? 2 : 1) + " 1", text(exam, R.id.tv_baby_exam_baby_name) + " "
                + text(exam, R.id.tv_baby_exam_baby_class_name) + " " + text(exam, R.id.tv_baby_exam_morning_count)
                + " " + text(exam, R.id.tv_baby_exam_noon_count));
        if (sameMonth) {
            assertEquals(0xFFFF0000, mark(calendar, yesterday));
        }
        // Row 0 is a morning check with a hand photo and no oral photo; row 1 needs a scroll
        // before it has a view.
        assertEquals("晨检", text(row(checks, 0), R.id.baby_exam_item_type_name));
        assertEquals(View.VISIBLE, row(checks, 0).findViewById(R.id.baby_exam_item_hand_img).getVisibility());
        assertEquals(View.GONE, row(checks, 0).findViewById(R.id.baby_exam_item_oral_img).getVisibility());
        checks.scrollToPosition(1);
        assertEquals("午检", text(row(checks, 1), R.id.baby_exam_item_type_name));
        assertEquals("预警", text(row(checks, 1), R.id.baby_exam_item_hand_status));

        click(exam, R.id.tv_week_calender_layout_pre);
        // The previous-month button sets the header to yyyy-MM, the first 7 characters of an ISO
        // date; the 15th of last month is expected to carry a mark.
        LocalDate fifteenth = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        assertEquals(fifteenth.toString().substring(0, 7), text(exam, R.id.tv_week_calender_layout_time));
        await(() -> mark(calendar, fifteenth) == 0xFFFF0000);

        // Tapping a marked day reloads the list with that day's checks: here one with an abnormal
        // temperature and an oral photo that opens a dialog.
        tap(calendar, fifteenth);
        await(() -> checks.getAdapter().getItemCount() == 1 && "异常".equals(text(row(checks, 0), R.id.baby_exam_item_temperature_status)));
        assertEquals(View.GONE, row(checks, 0).findViewById(R.id.baby_exam_item_hand_img).getVisibility());
        assertEquals(View.VISIBLE, row(checks, 0).findViewById(R.id.baby_exam_item_oral_img).getVisibility());
        assertTrue(row(checks, 0).findViewById(R.id.baby_exam_item_oral_img).performClick());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The 16th is expected to have no record, so the list shows 暂无记录.
        tap(calendar, fifteenth.plusDays(1));
        awaitText(exam, "暂无记录");
    }

    /** The colour a day's cell is filled with (the mark), read beside the day's number. */
    private static int mark(View calendar, LocalDate date) {
        // The calendar is drawn at its laid-out size, so it must already be measured, or
        // createBitmap fails on a zero width.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        float[] at = cell(calendar, date);
        // The pixel 11dp left of the cell centre sits beside the day's number rather than on its
        // digits: at density 2 that is 22px left.
        return bitmap.getPixel((int) (at[0] - 11 * calendar.getResources().getDisplayMetrics().density), (int) at[1]);
    }

    /** Centre of a day's cell on the month grid: a 30dp week row, then 44dp rows of 7 days from Sunday. */
    private static float[] cell(View calendar, LocalDate date) {
        float dp = calendar.getResources().getDisplayMetrics().density;
        // index counts cells from the grid's first Sunday: getValue() is 1 for Monday up to 7 for
        // Sunday, so % 7 makes Sunday 0. In a month starting on Wednesday the 15th is 3 + 14 = 17,
        // column 3, row 2.
        int index = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
        // x is the centre of one of seven equal columns; y adds the 30dp week row to the centre of
        // the day row, so row 2 gives 30 + 2.5 × 44 = 140dp.
        return new float[]{(index % 7 + 0.5f) * calendar.getWidth() / 7f, 30 * dp + (index / 7 + 0.5f) * 44 * dp};
    }

    private static void tap(View view, LocalDate date) {
        float[] at = cell(view, date);
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and land 50ms apart on the same point, which the
        // calendar takes as a tap on that day.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
    }

    @Test
    public void pickUpOneAgreedAnotherRefusedAndTheServerKeepsEach() {
        Activity deliver = open("接送");
        // The pending tab's fragment is made with deliver_status 1; in the db an agreed request is
        // stored as 2 and a refused one as 3.
        RecyclerView pending = page(deliver, "deliver_status", "1").findViewById(R.id.rv_common_refresh);
        // Waiting for the second request means both pending rows are in.
        await(() -> texts(pending).contains("舅舅代接小明"));
        assertEquals("王老师\n" + day(0) + " 15:30:00\n奶奶代接小明\n同意\n拒绝", texts(row(pending, 0)));
        assertTrue(row(pending, 0).findViewById(R.id.baby_deliver_item_agree).performClick());
        slowNetwork(() -> clickText(deliver, "确定"));
        awaitText(deliver, "已同意代接");
        // An agreed request drops off the pending list, so the 舅舅 request becomes row 0.
        await(() -> !texts(pending).contains("奶奶代接小明"));

        assertTrue(row(pending, 0).performClick());
        Activity info = nextScreen();
        awaitText(info, "舅舅代接小明");
        assertEquals("待确认", text(info, R.id.tv_baby_deliver_info_status));
        // Refusing from the detail screen opens the same reason dialog, which refuse fills in.
        click(info, R.id.bt_baby_deliver_info_refuse);
        refuse("今天爸爸来接");
        awaitText(info, "已拒绝代接");
        await(() -> "已拒绝".equals(text(info, R.id.tv_baby_deliver_info_status)));
        assertEquals("今天爸爸来接", text(info, R.id.tv_baby_deliver_info_refuse));
        assertEquals(View.GONE, info.findViewById(R.id.ll_baby_deliver_info_wait).getVisibility());
        // Both decisions reached the server: 1201 agreed, 1202 refused with the typed reason.
        assertEquals("2", deliver("1201").getString("deliver_status"));
        assertEquals("3 今天爸爸来接", deliver("1202").getString("deliver_status") + " " + deliver("1202").getString("refuse"));

        Activity again = open("接送");
        clickText(again, "已确认");
        // The 已确认 tab's fragment is made with deliver_status 2 and lists both handled requests,
        // the refused one second.
        RecyclerView done = page(again, "deliver_status", "2").findViewById(R.id.rv_common_refresh);
        await(() -> texts(done).contains("奶奶代接小明"));
        assertEquals("李老师\n" + day(-1) + " 15:40:00\n已拒绝\n舅舅代接小明", texts(row(done, 1)));
    }

    @Test
    public void pickUpRefusalNeedsAReasonAndAHandledRequestIsRefused() {
        Activity deliver = open("接送");
        RecyclerView pending = page(deliver, "deliver_status", "1").findViewById(R.id.rv_common_refresh);
        await(() -> texts(pending).contains("奶奶代接小明"));
        assertTrue(row(pending, 0).findViewById(R.id.baby_deliver_item_refuse).performClick());
        // A blank reason is turned away: a toast asks for input, the dialog stays open and 1201 is
        // still pending in the db.
        refuse("  ");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", deliver("1201").getString("deliver_status"));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "取消").performClick());

        // a rotation while the reason dialog is open closes it: its listeners stayed with the old screen
        assertTrue(row(pending, 0).performClick());
        Activity info = nextScreen();
        // A second copy of the detail screen, built from the same intent, is driven through its
        // controller so that recreate can turn it.
        ActivityController<? extends Activity> turning = Robolectric.buildActivity(info.getClass(), info.getIntent()).setup();
        click(turning.get(), R.id.bt_baby_deliver_info_refuse);
        FragmentActivity turned = (FragmentActivity) turning.recreate().get();
        await(() -> turned.getSupportFragmentManager().findFragmentByTag("CircleDialog") == null);

        // meanwhile the other parent agreed on their phone
        deliver("1201").put("deliver_status", "2");
        // The list still shows 1201 as pending; agreeing now brings the server's 该申请已处理 answer.
        assertTrue(row(pending, 0).findViewById(R.id.baby_deliver_item_agree).performClick());
        slowNetwork(() -> clickText(deliver, "确定"));
        awaitText(deliver, "该申请已处理");
    }

    private static JSONObject deliver(String id) {
        // Returns the live db record, so a put on it changes what the server answers; an unknown
        // id fails the test.
        for (Object o : server.db().getJSONArray("delivers")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(id);
    }

    /** Types the reason into the refusal dialog and taps 确定. */
    private static void refuse(String reason) {
        // Runs pending main-thread work so the dialog is showing before it is taken as the latest
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) find(dialog, EditText.class, null)).setText(reason);
        slowNetwork(() -> assertTrue(find(dialog, TextView.class, "确定").performClick()));
    }

    /** Home → the grid tile (or 更多 → the tile) → the screen it opens. */
    private static Activity open(String tile) {
        Activity home = home();
        // Only 晨午检 and 相册 go through 更多; any other name is clicked on home directly.
        if (tile.equals("晨午检") || tile.equals("相册")) {
            clickText(home, "更多");
            home = nextScreen();
        }
        clickText(home, tile);
        return nextScreen();
    }

    /** The texts of a list's rows, scrolling down through it as a user would. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to before its row is read, since a RecyclerView only has
            // views for rows on screen; the trailing newline is trimmed, and an empty list gives
            // an empty string.
            list.scrollToPosition(i);
            out.append(texts(row(list, i))).append('\n');
        }
        return out.toString().trim();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if it is not found.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view of the screen's page (fragment) made with this argument. */
    private static View page(Activity screen, String key, String value) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Fragments without a view yet are skipped, so a page not yet created is never
            // returned; the first match wins.
            if (f.getArguments() != null && value.equals(f.getArguments().getString(key)) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + value);
    }

    private static String day(int offset) {
        // ISO yyyy-MM-dd, the form in which the screens show dates.
        return LocalDate.now().plusDays(offset).toString();
    }

    private static float scale(PhotoView photo) {
        float[] values = new float[9];
        // values[0] is the matrix's x scale, which PhotoView changes on zoom.
        photo.getImageMatrix().getValues(values);
        return values[0];
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Two down-up pairs at the centre, 100ms apart and each lifted after 20ms, fall within the
        // double-tap window.
        for (long at : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
    }
}
