package com.meltenex.pkdg.ui.trend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;

/**
 * What the trend tests share: a tap after the last frame, a comment row, the server's trends.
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
