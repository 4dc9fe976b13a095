/*
 * Walks the parenting-guidance screens from Home. It covers the work screen's course and task
 * tabs, a task's detail with its comments, replies and media, and the add-reply screen with
 * pictures, a video or a recording. Private helpers take the path through the screens (work, list,
 * task, addReply). Others fill in for system parts that Robolectric leaves inert: pick answers the
 * chooser, record writes the bytes the recorder does not, and png makes an image. The rest read
 * the server's courses and works back. Results are checked both on screen and in the server's JSON
 * store, where task 902 sits at index 1 of works.
 */
package com.meltenex.pkdg.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * J26 class courses, J27 parent-child tasks (talk and media), J28 a task reply with pictures, a
 * video or a recording, from Home's 育儿指导 (template 53) against the stand-in server.
 * Seed tasks, newest first: 901 text, 902 pictures (own reply 952), 903 video, 904 audio.
 */
public class WorkJobsTest extends AppScenario {

    @Test
    public void videoCoursePlaysAndArticleCourseOpensAsPage() {
        Activity work = work();
        RecyclerView courses = list(work, BabyNewsFragment.class);
        awaitText(work, "手指操：小猴爬树");

        // Row 0 is a video course. Tapping its thumbnail opens the player with the course's video
        // URL and counts a click on the server.
        assertTrue(row(courses, 0).findViewById(R.id.iv_bb_task_video_item_thumbnail).performClick());
        Activity player = nextScreen();
        assertTrue(player instanceof SimpleVideoPlayActivity);
        assertEquals(server.url() + "/files/course801.mp4", player.getIntent().getStringExtra("video_play_url"));
        awaitText(player, "跟着视频一起做手指操。");
        // The server's click count for course 801 is read back as a string.
        assertEquals("19", course("801").getString("clicks"));

        // Row 1 is an article course. It opens in the web page screen, with the course id in the
        // URL's fragment.
        courses.scrollToPosition(1);
        assertTrue(row(courses, 1).findViewById(R.id.iv_bb_task_video_item_thumbnail).performClick());
        Activity page = nextScreen();
        assertTrue(page instanceof CommonWebActivity);
        assertEquals("http://app.example/web/#/course?id=802", page.getIntent().getStringExtra("web_url"));
        awaitText(page, "图文详情");
    }

    @Test
    public void videoCourseWithoutVideoSaysSoAndOpensNothing() {
        // With an empty video_url, the tap shows an error toast and starts no activity.
        course("801").put("video_url", "");
        Activity work = work();
        assertTrue(row(list(work, BabyNewsFragment.class), 0).findViewById(R.id.iv_bb_task_video_item_thumbnail).performClick());
        await(() -> "获取视频链接出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void taskDetailCommentReplyAndDelete() {
        // Position 1 is task 902, the one carrying the user's own reply 952.
        Activity info = task(work(), 1);
        awaitText(info, "整理好啦");

        click(info, R.id.iv_baby_work_info_comment_btn_comment);
        sendComment("收到任务");
        awaitText(info, "小明妈妈 : 收到任务");

        clickText(info, "王老师 : 真棒！");
        tapMenu(info, "回复");
        sendComment("谢谢夸奖");
        awaitText(info, "小明妈妈 回复 王老师 : 谢谢夸奖");
        // The stored comment carries reply_id 952, the task's own reply.
        assertEquals("952", comment("谢谢夸奖").getString("reply_id"));

        clickText(info, "小明妈妈 回复 王老师 : 谢谢老师");
        tapMenu(info, "删除");
        await(() -> !texts(info.getWindow().getDecorView()).contains("谢谢老师"));

        // Deleting the own reply removes it and its comments from the server.
        click(info, R.id.iv_baby_work_item_comment_btn_del);
        clickText(info, "确定");
        await(() -> !texts(info.getWindow().getDecorView()).contains("整理好啦"));
        assertTrue(work902().getJSONArray("replies").isEmpty());
        assertNull(comment("谢谢夸奖"));
    }

    @Test
    public void taskPicturesVideoAndAudioPlay() {
        String audio = server.url() + "/files/work904.mp3";
        // Robolectric's MediaPlayer only plays a source that has media info registered. 5000 ms
        // makes the dialog show 00:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity work = work();
        RecyclerView tasks = list(work, BabyTaskFragment.class);

        // Row 2 is task 903, which has a video.
        tasks.scrollToPosition(2);
        assertTrue(row(tasks, 2).findViewById(R.id.baby_work_video_bg).performClick());
        Activity player = nextScreen();
        assertEquals(server.url() + "/files/work903.mp4", player.getIntent().getStringExtra("video_play_url"));

        Activity pictures = task(work, 1);
        awaitText(pictures, "整理好啦");
        assertTrue(((ViewGroup) pictures.findViewById(R.id.nine_baby_work_info)).getChildAt(0).performClick());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Row 3 is the audio task 904.
        Activity info = task(work, 3);
        awaitText(info, "听儿歌《小星星》，和孩子一起唱");
        click(info, R.id.ll_baby_work_info_type_audio);
        Dialog player2 = playing("00:05");
        ProgressBar bar = player2.findViewById(R.id.pb_music_play_dialog_play);
        // After one second of play the bar has moved. After the full five seconds it is back at 0
        // and the start control is selected again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getProgress() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, bar.getProgress());
        assertTrue(player2.findViewById(R.id.tv_music_play_dialog_play_start).isSelected());
    }

    @Test
    public void replyWithTextAndPicturesShowsOnTheTask() throws IOException {
        Activity add = addReply();
        type(add, R.id.et_baby_work_add_content, "玩具都放回箱子里了");
        click(add, R.id.iv_baby_work_add_select_picture);
        Intent picked = new Intent();
        // Two files go as ClipData, the form multi-select returns. The first item creates the
        // clip, and the second is added to it.
        picked.setClipData(ClipData.newRawUri("", png("a.png")));
        picked.getClipData().addItem(new ClipData.Item(png("b.png")));
        pick(add, picked);
        // The select strip hides once media are attached.
        await(() -> add.findViewById(R.id.ll_baby_work_add_select).getVisibility() == View.GONE);
        click(add, R.id.bt_baby_work_add_submit);

        Activity info = nextScreen();
        assertTrue(info instanceof BabyWorkInfoActivity);
        awaitText(info, "玩具都放回箱子里了");
        JSONObject reply = reply("玩具都放回箱子里了");
        // Reply types as the reply tests assert: 2 for pictures, 3 for video, 4 for audio.
        assertEquals("2", reply.getString("reply_type"));
        assertEquals(2, reply.getJSONArray("reply_images").size());
        // The pictures are written as PNG, but the stored names end in .jpg.
        assertTrue(reply.getJSONArray("reply_images").getString(0).endsWith(".jpg"));
    }

    @Test
    public void replyWithVideoUploadsThroughVodAndPlays() throws IOException {
        Activity add = addReply();
        type(add, R.id.et_baby_work_add_content, "视频作业");
        click(add, R.id.iv_baby_work_add_select_video);
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "clip.mp4");
        // Five bytes are enough for a file that exists and can be sent.
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4, 5});
        pick(add, new Intent().setData(Uri.fromFile(clip)));
        await(() -> add.findViewById(R.id.ll_baby_work_add_select).getVisibility() == View.GONE);
        click(add, R.id.bt_baby_work_add_submit);

        Activity info = nextScreen();
        awaitText(info, "视频作业");
        JSONObject reply = reply("视频作业");
        assertEquals("3", reply.getString("reply_type"));
        String id = reply.getString("vod_video_id");
        // The server's videos map, keyed by the vod id, marks this upload as done.
        assertEquals("1", server.db().getJSONObject("videos").getJSONObject(id).getString("uploaded"));

        assertTrue(row(info.findViewById(R.id.rv_baby_work_info_reply), 0).findViewById(R.id.baby_work_video_bg).performClick());
        Activity player = nextScreen();
        // The play URL is built from the vod id.
        assertEquals(server.url() + "/files/" + id + ".mp4", player.getIntent().getStringExtra("video_play_url"));
    }

    @Test
    public void replyWithRecordedAudioUploadsThroughVodAndPlays() throws IOException {
        Activity add = addReply();
        type(add, R.id.et_baby_work_add_content, "唱给老师听");
        click(add, R.id.iv_baby_work_add_select_audio);
        // Three seconds of recording is long enough, whereas the 500 ms recording in the refusal
        // test is too short.
        View recorder = record(add, 3000);
        tap(recorder, "停止录音");
        await(() -> add.findViewById(R.id.ll_baby_work_add_select).getVisibility() == View.GONE);
        click(add, R.id.bt_baby_work_add_submit);

        Activity info = nextScreen();
        awaitText(info, "唱给老师听");
        JSONObject reply = reply("唱给老师听");
        assertEquals("4", reply.getString("reply_type"));
        String url = reply.getString("reply_music_url");
        assertEquals(server.url() + "/files/" + reply.getString("vod_video_id") + ".m4a", url);

        // Registers the recording's length so the dialog shows 00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        clickText(info, "播放音频");
        playing("00:03");
    }

    @Test
    public void addScreenRefusesEmptyTextAndATooShortRecording() throws IOException {
        Activity add = addReply();
        click(add, R.id.bt_baby_work_add_submit);
        awaitText(add, "请输入内容");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after this frame

        click(add, R.id.iv_baby_work_add_select_audio);
        // A 500 ms recording is refused with a toast. The select strip stays visible, and task 902
        // still holds only its seeded reply.
        tap(record(add, 500), "停止录音");
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_baby_work_add_select).getVisibility());
        assertEquals(1, work902().getJSONArray("replies").size());
    }

    @Test
    public void detailRefusesAnEmptyCommentAndShowsServerRefusals() {
        Activity work = work();
        Activity info = task(work, 1);
        awaitText(info, "整理好啦");
        // the teacher takes her comment back while the parent answers it
        clickText(info, "王老师 : 真棒！");
        tapMenu(info, "回复");
        // The comment is removed after the reply menu has opened, so the server refuses the reply
        // as aimed at a comment that is gone.
        work902().getJSONArray("comments").remove(0);
        sendComment("谢谢夸奖");
        awaitText(info, "回复的评论不存在");

        click(info, R.id.iv_baby_work_info_comment_btn_comment);
        // A comment of spaces only gets a toast and adds nothing on the server.
        sendComment("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, work902().getJSONArray("comments").size());

        // the task is withdrawn while the list still shows it
        server.db().getJSONArray("works").remove(work902());
        Activity gone = task(work, 1);
        awaitText(gone, "记录不存在");
    }

    // ---- the way through the screens

    private static Activity work() {
        clickText(home(), "育儿指导");
        return nextScreen();
    }

    /** The list of a tab of BabyWorkActivity (both tabs use the same layout), once its rows arrived. */
    private static RecyclerView list(Activity work, Class<? extends Fragment> tab) {
        // Finds the tab's fragment by class. If no fragment matches, an AssertionError naming the
        // class is thrown.
        for (Fragment f : ((FragmentActivity) work).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.rv_common_refresh);
                await(() -> list.getAdapter().getItemCount() > 1); // the rows, not the empty view
                return list;
            }
        }
        throw new AssertionError(tab);
    }

    /** Scrolls the task list to the row and opens its detail. */
    private static Activity task(Activity work, int position) {
        RecyclerView tasks = list(work, BabyTaskFragment.class);
        tasks.scrollToPosition(position);
        // Clicking the row itself, not a child view, opens the detail.
        assertTrue(row(tasks, position).performClick());
        return nextScreen();
    }

    /** Task 902's detail, then 提交任务, with what the add screen asks for granted. */
    private static Activity addReply() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity info = task(work(), 1);
        awaitText(info, "提交任务");
        click(info, R.id.bt_baby_work_info_submit);
        return nextScreen();
    }

    /** Answers the system picker the image picker started, as the user choosing files there. */
    private static void pick(Activity screen, Intent picked) {
        // The image picker starts a chooser. It is taken from Robolectric's record of started
        // activities and answered with RESULT_OK and the picked data.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked);
    }

    /** A small PNG in the phone's storage. */
    private static Uri png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // A 60 by 40 bitmap filled with one color, written as PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff64bdde);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Taps 开始录音 in the record sheet and lets the time pass; Robolectric's MediaRecorder writes
     * nothing, so the test puts a few bytes where the recorder was told to write.
     */
    private static View record(Activity add, long millis) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the record sheet be added, so it can be found by its fragment tag.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("record_audio_dialog");
        View root = sheet.requireDialog().getWindow().getDecorView();
        tap(root, "开始录音");
        // The sheet's private recorder is read by reflection to learn where it was told to write.
        MediaRecorder recorder = ReflectionHelpers.getField(sheet, "mRecorder");
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), new byte[]{9, 9, 9});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return root;
    }

    /** The audio dialog shows the duration; 播放 starts it. */
    private static Dialog playing(String duration) {
        // Idling lets the audio dialog appear. After play is tapped, 600 ms lets playback start
        // and select the stop control.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(duration));
        tap(dialog.getWindow().getDecorView(), "播放");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialog.findViewById(R.id.tv_music_play_dialog_play_stop).isSelected());
        return dialog;
    }

    private static void tap(View root, String text) {
        // If the click is not handled, the text is the assertion message.
        assertTrue(text, find(root, TextView.class, text).performClick());
    }

    // ---- what the server holds

    private static JSONObject course(String id) {
        // get() throws if no course has the id.
        return (JSONObject) server.db().getJSONArray("courses").stream().filter(c -> id.equals(((JSONObject) c).getString("id"))).findFirst().get();
    }

    private static JSONObject work902() {
        // Task 902 is read by position, index 1 of works, following the seed order; removing an
        // earlier work would shift it.
        return server.db().getJSONArray("works").getJSONObject(1);
    }

    private static JSONObject reply(String content) {
        return first(work902().getJSONArray("replies"), "reply_content", content);
    }

    private static JSONObject comment(String text) {
        return first(work902().getJSONArray("comments"), "comment", text);
    }

    private static JSONObject first(JSONArray array, String key, String value) {
        // Returns the first object whose key equals value, or null if none does.
        return (JSONObject) array.stream().filter(o -> value.equals(((JSONObject) o).getString(key))).findFirst().orElse(null);
    }
}
