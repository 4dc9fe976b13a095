package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 班级动态（老师发的 + 班里家长公开的宝宝动态）与宝宝成长（当前宝宝的动态，按月）。
 * is_like "2" 已赞 / "1" 未赞；is_self "2" 自己的。
 */
class TrendApi extends Api {

    TrendApi(StubServer s) {
        super(s);
        on("GET", "trend/class/list", r -> page(r, out(r, list("trends", t -> t.getString("class_id").equals(classId(r))
                && (t.getString("baby_id").isEmpty() || !"1".equals(authorStatus(t))), "created_at"))));
        on("GET", "trend/list", r -> page(r, out(r, list("trends", t -> t.getString("baby_id").equals(babyId(r))
                && t.getString("created_at").startsWith(r.p("month_time")), "created_at"))));
        on("GET", "trend/monthlist", r -> {
            Map<String, Integer> months = new TreeMap<>();
            for (JSONObject t : list("trends", t -> t.getString("baby_id").equals(babyId(r)), null))
                months.merge(t.getString("created_at").substring(0, 7), 1, Integer::sum);
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : months.entrySet())
                list.add(0, obj("month_time", e.getKey(), "month_count", String.valueOf(e.getValue())));
            return page(r, list);
        });
        on("GET", "trend/info", r -> trend(r, byId("trends", r.p("id"))));
        on("POST", "trend/add", this::addTrend);
        on("DELETE", "trend/delete", r -> {
            JSONObject t = byId("trends", r.p("id"));
            if (!t.getString("user_id").equals(uid(r))) throw new Fail("只能删除自己发布的动态");
            arr("trends").remove(t);
            r.msg = "删除成功";
            return null;
        });
        on("POST", "trend/like", r -> {
            JSONArray likes = byId("trends", r.p("id")).getJSONArray("likes");
            boolean liked = likes.remove(uid(r));
            if (!liked) likes.add(uid(r));
            r.msg = liked ? "已取消点赞" : "点赞成功";
            return null;
        });
        on("POST", "trend/comment", this::comment);
        on("DELETE", "trend/delcomment", r -> {
            for (Object t : arr("trends")) {
                JSONArray comments = ((JSONObject) t).getJSONArray("comments");
                JSONObject c = find(comments, "id", r.p("id"));
                if (c == null) continue;
                if (!c.getString("user_id").equals(uid(r))) throw new Fail("只能删除自己的评论");
                comments.remove(c);
                r.msg = "删除成功";
                return null;
            }
            throw new Fail("评论不存在");
        });
    }

    private String authorStatus(JSONObject t) {
        JSONObject u = find(arr("users"), "user_id", t.getString("user_id"));
        return u == null ? "" : u.getString("is_trend_status");
    }

    private List<JSONObject> out(Req r, List<JSONObject> trends) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : trends) out.add(trend(r, t));
        return out;
    }

    /** BabyTrendBean */
    private JSONObject trend(Req r, JSONObject t) {
        JSONObject o = copy(t, "id", "type", "content", "images", "video_url", "video_image", "vod_video_id", "created_at");
        if (o.getString("video_url").isEmpty()) o.put("video_url", vodUrl(t.getString("vod_video_id"))); // 点播视频的播放地址（详情页直接播放）
        o.put("photo", photo(t.getString("user_id")));
        o.put("operator_name", name(t.getString("user_id")));
        o.put("is_self", t.getString("user_id").equals(uid(r)) ? "2" : "1");
        o.put("is_like", t.getJSONArray("likes").contains(uid(r)) ? "2" : "1");
        JSONArray likes = new JSONArray();
        for (Object u : t.getJSONArray("likes")) likes.add(obj("trend_id", t.getString("id"), "user_id", u, "user_name", name((String) u)));
        o.put("like_list", likes);
        JSONArray comments = new JSONArray();
        for (Object c : t.getJSONArray("comments")) comments.add(comment(r, t, (JSONObject) c));
        o.put("comment_list", comments);
        return o;
    }

    /** BabyTrendCommentBean：level "1" 评论，"2" 回复（parent_nick_name 为被回复人） */
    private static JSONObject comment(Req r, JSONObject t, JSONObject c) {
        JSONObject o = copy(c, "id", "nick_name", "parent_id", "parent_nick_name", "comment_msg", "level", "created_at");
        o.put("trend_id", t.getString("id"));
        o.put("is_self", c.getString("user_id").equals(uid(r)) ? "2" : "1");
        return o;
    }

    private Object addTrend(Req r) {
        String type = r.p("type");
        List<String> images = split(r.p("images"));
        if ("1".equals(type) && r.p("content").isEmpty()) throw new Fail("请输入内容");
        if ("2".equals(type) && images.isEmpty()) throw new Fail("请选择图片");
        if ("3".equals(type) && r.p("vod_video_id").isEmpty()) throw new Fail("请上传视频");
        if (!type.matches("[123]")) throw new Fail("类型错误");
        JSONObject t = obj("id", nextId(), "class_id", classId(r), "baby_id", babyId(r), "user_id", uid(r), "type", type,
                "content", r.p("content"), "images", images, "video_url", "", "video_image", r.p("video_image"),
                "vod_video_id", r.p("vod_video_id"), "created_at", now(), "likes", new JSONArray(), "comments", new JSONArray());
        arr("trends").add(t);
        award(r, "2");
        r.msg = "发布成功";
        return null;
    }

    private Object comment(Req r) {
        JSONObject t = byId("trends", r.p("trend_id"));
        String msg = r.need("comment_msg", "请输入评论内容");
        JSONArray comments = t.getJSONArray("comments");
        String parentId = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
        JSONObject parent = "0".equals(parentId) ? null : find(comments, "id", parentId);
        if (!"0".equals(parentId) && parent == null) throw new Fail("回复的评论不存在");
        JSONObject c = obj("id", nextId(), "user_id", uid(r), "nick_name", r.user.getString("nick_name"), "parent_id", parentId,
                "parent_nick_name", parent == null ? "" : parent.getString("nick_name"), "comment_msg", msg,
                "level", parent == null ? "1" : "2", "created_at", now());
        comments.add(c);
        award(r, "5");
        r.msg = "评论成功";
        return comment(r, t, c);
    }
}
