package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园通知（通知/报名/投票）与园所资讯。
 */
class NoticeApi extends Api {

    NoticeApi(StubServer s) {
        super(s);
        on("GET", "notice/unread", r -> String.valueOf(list("notices", n -> mine(r, n) && "1".equals(n.getString("status")), null).size()));
        on("GET", "notice/list", r -> {
            String type = r.p("notice_type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : list("notices", n -> mine(r, n) && (type.isEmpty() || "0".equals(type) || type.equals(n.getString("notice_type"))), "created_at"))
                out.add(copy(n, "id", "title", "image_url", "created_at", "user_name", "notice_type", "status"));
            return page(r, out);
        });
        on("GET", "campus_news/category_list", r -> arr("news_categories"));
        on("GET", "campus_news/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : list("news", n -> n.getString("category_id").equals(r.p("category_id")), "created_at"))
                out.add(copy(n, "id", "title", "image_url", "created_at", "user_name", "clicks", "news_type", "link_url"));
            return page(r, out);
        });
        on("PATCH", "campus_news/clicks_inc", r -> {
            add(byId("news", r.p("id")), "clicks", 1);
            return null;
        });
    }

    private static boolean mine(Req r, JSONObject n) {
        return n.getString("class_id").equals(classId(r));
    }

    /** 打开通知页：未读（1）变为已读（通知 2）或未参加/未投票（报名 5/投票 6） */
    static void read(JSONObject n) {
        if ("1".equals(n.getString("status"))) n.put("status", new String[]{"2", "5", "6"}[n.getIntValue("notice_type") - 1]);
    }
}
