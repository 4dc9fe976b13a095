/*
 * Posts baby trends through the add screen and checks both the timeline and the trends the server
 * stored. addScreen grants storage and camera permissions and walks from home to the add screen.
 * pick answers the chooser with the Uri of a file that file() writes into the app's cache
 * directory, and newest reads the last trend the server holds. The tests cover a picture post, a
 * video post with its upload and playback links, and a text-only post after an empty submit is
 * refused.
 */
package com.meltenex.pkdg.ui.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * J23 post a baby trend (成长记录 → +) with text and pictures, or with a video; it then shows in
 * the timeline. The system picker is answered as the system would: with the Uri of a file.
 */
public class BabyTrendAddTest extends TrendScenario {

    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void postWithPictures() throws IOException {
        Activity add = addScreen();
        RecyclerView files = add.findViewById(R.id.rv_baby_trend_add);
        pick(add, "图片", file("a.png", Base64.decode(PNG, Base64.DEFAULT)));
        await(() -> files.getAdapter().getItemCount() == 2); // the picture and the add tile
        tap(row(files, 0), R.id.iv_baby_work_file_picture);
        // The preview opens as a dialog; its ViewPager is looked up in the dialog's window and
        // must show a single page at index 0 for the one picture.
        ViewPager preview = (ViewPager) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class, null);
        assertEquals(1, preview.getAdapter().getCount());
        assertEquals(0, preview.getCurrentItem());
        ShadowDialog.getLatestDialog().dismiss();
        type(add, R.id.et_baby_trend_add_content, "学会画画了");
        click(add, R.id.bt_baby_trend_add_submit);

        Activity growth = nextScreen();
        RecyclerView list = growth.findViewById(R.id.rv_common_refresh);
        awaitText(growth, "学会画画了");
        // The new timeline row shows exactly one picture in its grid.
        assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.nine_baby_trend_item_picture)).getChildCount());
        JSONObject posted = newest();
        // Type 2 marks a post with pictures, and baby_id must be 10.
        assertEquals("2", posted.getString("type"));
        assertEquals("10", posted.getString("baby_id"));
        JSONArray images = posted.getJSONArray("images");
        assertEquals(1, images.size());
        // The image must be stored as a URL under the server's /files/ path, so the upload
        // finished before the post was made.
        assertTrue(images.getString(0).startsWith(server.url() + "/files/"));
    }

    @Test
    public void postWithVideo() throws IOException {
        Activity add = addScreen();
        RecyclerView files = add.findViewById(R.id.rv_baby_trend_add);
        pick(add, "视频", file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}));
        // After a video is picked only one item remains and its view type is 2, so no add tile is
        // offered beside it.
        await(() -> files.getAdapter().getItemCount() == 1 && files.getAdapter().getItemViewType(0) == 2);
        type(add, R.id.et_baby_trend_add_content, "第一次游泳");
        click(add, R.id.bt_baby_trend_add_submit); // asks for an upload address, PUTs the file, then posts

        Activity growth = nextScreen();
        RecyclerView list = growth.findViewById(R.id.rv_common_refresh);
        awaitText(growth, "第一次游泳");
        JSONObject posted = newest();
        // Type 3 marks a video post; its vod_video_id keys the server's videos object, whose
        // uploaded flag shows the file itself arrived.
        assertEquals("3", posted.getString("type"));
        String videoId = posted.getString("vod_video_id");
        assertEquals("1", server.db().getJSONObject("videos").getJSONObject(videoId).getString("uploaded"));

        tap(row(list, 0), R.id.iv_baby_trend_item_video);
        Activity player = nextScreen();
        assertTrue(player instanceof SimpleVideoPlayActivity);
        String url = player.getIntent().getStringExtra("video_play_url");
        // The player URL is built from the video id: server URL, /files/, the id, then .mp4.
        assertEquals(server.url() + "/files/" + videoId + ".mp4", url);
        // Opening the row shows the trend's detail, whose video icon must lead to the same
        // playback URL.
        row(list, 0).performClick();
        Activity info = nextScreen();
        awaitText(info, "第一次游泳");
        press(info, R.id.iv_trend_info_type_video);
        assertEquals(url, nextScreen().getIntent().getStringExtra("video_play_url"));
    }

    @Test
    public void textIsRequiredAndATextOnlyPostIsType1() {
        Activity add = addScreen();
        // The count is taken before the empty submit, so the later equality proves nothing was
        // posted.
        int before = server.db().getJSONArray("trends").size();
        click(add, R.id.bt_baby_trend_add_submit);
        awaitText(add, "请输入内容");
        assertEquals(before, server.db().getJSONArray("trends").size());

        type(add, R.id.et_baby_trend_add_content, "今天很开心");
        press(add, R.id.bt_baby_trend_add_submit);
        awaitText(nextScreen(), "今天很开心");
        // A post with text and no files is stored with type 1.
        assertEquals("1", newest().getString("type"));
    }

    /** Home → 我的 → 成长记录 → +, with storage and camera allowed. */
    static Activity addScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity home = home();
        clickText(home, "我的");
        clickText(home, "成长记录");
        Activity growth = nextScreen();
        click(growth, R.id.iv_baby_trend_add);
        return nextScreen();
    }

    /** Taps the add tile, chooses the kind, and answers the system picker with the file. */
    static void pick(Activity add, String kind, File file) {
        // Row 0 holds the add tile, which is the only row before any file is picked.
        tap(row(add.findViewById(R.id.rv_baby_trend_add), 0), R.id.iv_baby_work_file_add);
        tapMenu(add, kind);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must be a chooser; the answer is then delivered to the add screen as
        // RESULT_OK with the file's Uri as its data.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static File file(String name, byte[] bytes) throws IOException {
        // A file of the same name in the cache directory is overwritten, and try-with-resources
        // closes the stream before the file is returned.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static JSONObject newest() {
        // The last element is taken as the newest, so the server must append posts; an empty array
        // would give index -1 and fail.
        JSONArray trends = server.db().getJSONArray("trends");
        return trends.getJSONObject(trends.size() - 1);
    }
}
