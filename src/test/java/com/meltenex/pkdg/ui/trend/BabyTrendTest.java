/*
 * Walks the growth timeline from the Me tab in a single test. It replies to one comment on trend
 * 204 and deletes another, checks the month list and one month's trends, and then deletes trend
 * 204 itself. Data is seeded and read through comments() and trend(), so each step is checked both
 * on screen and on the server.
 */
package com.meltenex.pkdg.ui.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;

import org.junit.Test;

/**
 * J22 my baby's growth timeline (Me → 成长记录) and its months; reply to, or delete, a comment and
 * delete my trend.
 */
public class BabyTrendTest extends TrendScenario {

    @Test
    public void growthTimelineByMonthFromMe() {
        // Comment 399 is added before home opens, so the timeline loads it among 204's comments as
        // the user's own.
        comments("204").add(new JSONObject().fluentPut("id", "399").fluentPut("user_id", "1").fluentPut("nick_name", "小明妈妈")
                .fluentPut("parent_id", "0").fluentPut("parent_nick_name", "").fluentPut("comment_msg", "加油").fluentPut("level", "1"));
        Activity home = home();
        clickText(home, "我的");
        clickText(home, "成长记录");
        Activity growth = nextScreen();
        RecyclerView list = growth.findViewById(R.id.rv_common_refresh);
        awaitText(growth, "小明学会骑自行车了"); // 小明's: 204 mine, 205 by 小明爸爸

        // The row's first comment is 小明爸爸's; replying stores a new comment at index 2, whose
        // parent_id 303 links it to the comment answered.
        comment(list, 0, R.id.rv_baby_trend_item_comment, 0).performClick(); // 小明爸爸's: reply
        tapMenu(growth, "回复");
        sendComment("谢谢");
        await(() -> texts(row(list, 0)).contains("小明妈妈 回复 小明爸爸 : 谢谢"));
        assertEquals("303", comments("204").getJSONObject(2).getString("parent_id"));
        comment(list, 0, R.id.rv_baby_trend_item_comment, 1).performClick(); // mine: delete
        tapMenu(growth, "删除");
        await(() -> !texts(row(list, 0)).contains("加油"));
        // With the reply at index 2, trend 204 had three comments; deleting 399 leaves two.
        assertEquals(2, comments("204").size());

        // The first seven characters of created_at are the month key; if both trends share a
        // month, the list is one row counting 2, otherwise two rows counting 1 each.
        String mine = trend("204").getString("created_at").substring(0, 7);
        String his = trend("205").getString("created_at").substring(0, 7);
        click(growth, R.id.common_right);
        Activity months = nextScreen();
        RecyclerView monthList = months.findViewById(R.id.rv_common_refresh);
        awaitText(months, his);
        assertEquals(mine.equals(his) ? his + "\n2个足迹" : mine + "\n1个足迹\n" + his + "\n1个足迹", texts(monthList));
        // The last month row is opened; its title must be 205's month, and when the months differ,
        // 204 must not be in it.
        row(monthList, monthList.getAdapter().getItemCount() - 1).performClick();
        Activity month = nextScreen();
        RecyclerView monthTrends = month.findViewById(R.id.rv_common_refresh);
        awaitText(month, "第一次自己穿衣服");
        assertTrue(mine.equals(his) || !texts(monthTrends).contains("小明学会骑自行车了"));
        assertEquals(his, ((android.widget.TextView) month.findViewById(R.id.common_title)).getText().toString());
        // The month view hides the add button, and 205's delete control is hidden.
        assertEquals(View.GONE, month.findViewById(R.id.iv_baby_trend_add).getVisibility());
        View his205 = row(monthTrends, monthTrends.getAdapter().getItemCount() - 1);
        assertEquals(View.GONE, his205.findViewById(R.id.baby_trend_item_del).getVisibility());

        // Back on the growth list, deleting row 0 and confirming removes 204 from the server, so
        // trend("204") returns null.
        tap(row(list, 0), R.id.baby_trend_item_del);
        clickText(growth, "确定");
        await(() -> !texts(list).contains("小明学会骑自行车了"));
        assertNull(trend("204"));
    }
}
