package com.meltenex.pkdg.ui.trend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the trend tests share: the bottom menu, the comment box, the server's trends.
 */
abstract class TrendScenario extends AppScenario {

    /** A tap after the screen has drawn its last change (ButterKnife takes one click a frame). */
    static void press(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, id);
    }

    static void tap(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    /** The view of a comment under a trend row. */
    static View comment(RecyclerView list, int position, int commentList, int comment) {
        return row(row(list, position).findViewById(commentList), comment);
    }

    /** Taps an entry of the open bottom menu as a finger does: the menu takes no click that dragged it. */
    static void menu(Activity screen, String text) {
        View[] hit = new View[1];
        await(() -> (hit[0] = find(screen.getWindow().getDecorView(), AdapterView.class, null)) != null
                && (hit[0] = find(hit[0], TextView.class, text)) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu slides up
        View item = hit[0];
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        View list = (View) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Writes into the comment box that is open and taps 发送. */
    static void send(String text) {
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(box, EditText.class, null)).setText(text);
        assertTrue(find(box, TextView.class, "发送").performClick());
    }

    /** The first visible view of the type (with the text, if given) in the tree. */
    static View find(View v, Class<?> type, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), type, text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static JSONObject trend(String id) {
        for (Object o : server.db().getJSONArray("trends")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONArray comments(String trendId) {
        return trend(trendId).getJSONArray("comments");
    }
}
