package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 班级课程（type "1" 图文，"2" 视频）与亲子任务（task_type / reply_type "1" 文字 "2" 图片 "3" 视频 "4" 音频），
 * 任务的回复与评论。
 */
class WorkApi extends Api {

    WorkApi(StubServer s) {
        super(s);
        on("GET", "course/list", r -> {
            String cls = r.p("class_id").isEmpty() ? classId(r) : r.p("class_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : list("courses", c -> c.getString("class_id").equals(cls), "created_at")) {
                JSONObject o = copy(c, "id", "type", "title", "created_at", "clicks", "image_url");
                o.put("nick_name", name(c.getString("user_id")));
                o.put("photo", photo(c.getString("user_id")));
                out.add(o);
            }
            return page(r, out);
        });
        on("GET", "course/info", r -> {
            JSONObject c = byId("courses", r.p("id"));
            add(c, "clicks", 1);
            return copy(c, "video_url", "intro");
        });
        on("GET", "classwork/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : list("works", w -> w.getString("class_id").equals(classId(r)), "created_at")) {
                JSONObject o = copy(w, "id", "created_at", "content", "images", "video_image", "video_url", "vod_video_id", "task_type", "music_url");
                o.put("teacher_photo", photo(w.getString("user_id")));
                o.put("operator_name", name(w.getString("user_id")));
                Set<Object> students = new HashSet<>();
                for (Object re : w.getJSONArray("replies")) students.add(((JSONObject) re).getString("student_id"));
                o.put("finished_num", String.valueOf(students.size()));
                out.add(o);
            }
            return page(r, out);
        });
        on("GET", "classwork/info", this::info);
        on("POST", "classwork/reply", this::reply);
        on("POST", "classwork/comment", this::comment);
        on("DELETE", "classwork/delete_comment", r -> {
            for (Object w : arr("works")) {
                JSONArray comments = ((JSONObject) w).getJSONArray("comments");
                JSONObject c = find(comments, "comment_id", r.p("comment_id"));
                if (c == null) continue;
                if (!c.getString("user_id").equals(uid(r))) throw new Fail("只能删除自己的评论");
                comments.remove(c);
                r.msg = "删除成功";
                return null;
            }
            throw new Fail("评论不存在");
        });
        on("DELETE", "classwork/delete_reply", r -> {
            for (Object o : arr("works")) {
                JSONObject w = (JSONObject) o;
                JSONObject re = find(w.getJSONArray("replies"), "id", r.p("reply_id"));
                if (re == null) continue;
                if (!re.getString("user_id").equals(uid(r))) throw new Fail("只能删除自己的作业");
                w.getJSONArray("replies").remove(re);
                w.getJSONArray("comments").removeIf(c -> re.getString("id").equals(((JSONObject) c).getString("reply_id")));
                r.msg = "删除成功";
                return null;
            }
            throw new Fail("作业不存在");
        });
    }

    /** BabyWorkInfoBean，回复各带自己的评论，comment_list 为任务本身的评论 */
    private Object info(Req r) {
        JSONObject w = byId("works", r.p("id"));
        JSONObject o = copy(w, "id", "content", "created_at", "images", "task_type", "video_image", "video_url", "vod_video_id", "music_url");
        o.put("operator_name", name(w.getString("user_id")));
        o.put("photo", photo(w.getString("user_id")));
        List<JSONObject> replies = new ArrayList<>();
        for (Object x : w.getJSONArray("replies")) {
            JSONObject re = (JSONObject) x;
            JSONObject ro = copy(re, "id", "reply_content", "reply_video_url", "reply_video_image", "reply_music_url",
                    "reply_type", "created_at", "student_id", "vod_video_id", "reply_images");
            ro.put("task_id", w.getString("id"));
            ro.put("reply_operator_id", re.getString("user_id"));
            ro.put("reply_operator_name", name(re.getString("user_id")));
            ro.put("reply_operator_photo", photo(re.getString("user_id")));
            ro.put("is_self", re.getString("user_id").equals(uid(r)) ? "2" : "1");
            ro.put("comment_list", comments(r, w, re.getString("id")));
            replies.add(ro);
        }
        replies.sort((a, b) -> b.getString("created_at").compareTo(a.getString("created_at")));
        o.put("reply", replies);
        o.put("comment_list", comments(r, w, ""));
        return o;
    }

    /** BabyWorkCommentBean：level "1" 直接评论，"2" 回复某条评论（parent_comment_user_name） */
    private static List<JSONObject> comments(Req r, JSONObject w, String replyId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : w.getJSONArray("comments")) {
            JSONObject c = (JSONObject) x;
            if (!c.getString("reply_id").equals(replyId)) continue;
            JSONObject o = copy(c, "comment_id", "reply_id", "operator_name", "comment", "parent_comment_user_name", "created_at");
            o.put("is_self", c.getString("user_id").equals(uid(r)) ? "2" : "1");
            o.put("level", c.getString("parent_comment_user_name").isEmpty() ? "1" : "2");
            out.add(o);
        }
        return out;
    }

    private Object reply(Req r) {
        JSONObject w = byId("works", r.p("task_id"));
        String type = r.p("reply_type");
        List<String> images = split(r.p("reply_images"));
        if ("1".equals(type) && r.p("reply_content").isEmpty()) throw new Fail("请输入内容");
        if ("2".equals(type) && images.isEmpty()) throw new Fail("请选择图片");
        if (("3".equals(type) || "4".equals(type)) && r.p("vod_video_id").isEmpty()) throw new Fail("请上传文件");
        if (!type.matches("[1234]")) throw new Fail("类型错误");
        String media = vodUrl(r.p("vod_video_id"));
        w.getJSONArray("replies").add(obj("id", nextId(), "user_id", uid(r), "student_id", babyId(r), "reply_type", type,
                "reply_content", r.p("reply_content"), "reply_images", images,
                "reply_video_url", "3".equals(type) ? media : "", "reply_video_image", r.p("reply_video_image"),
                "reply_music_url", "4".equals(type) && !media.isEmpty() ? media : r.p("reply_music_url"),
                "vod_video_id", r.p("vod_video_id"), "created_at", now()));
        award(r, "4");
        r.msg = "提交成功";
        return null;
    }

    private Object comment(Req r) {
        JSONObject w = byId("works", r.p("task_id"));
        String text = r.need("comment", "请输入评论内容");
        JSONArray comments = w.getJSONArray("comments");
        JSONObject parent = r.p("comment_id").isEmpty() ? null : find(comments, "comment_id", r.p("comment_id"));
        if (!r.p("comment_id").isEmpty() && parent == null) throw new Fail("回复的评论不存在");
        String replyId = parent != null ? parent.getString("reply_id") : r.p("reply_id");
        if (!replyId.isEmpty() && find(w.getJSONArray("replies"), "id", replyId) == null) throw new Fail("作业不存在");
        comments.add(obj("comment_id", nextId(), "reply_id", replyId, "user_id", uid(r), "operator_name", r.user.getString("nick_name"),
                "comment", text, "parent_comment_user_name", parent == null ? "" : parent.getString("operator_name"), "created_at", now()));
        r.msg = "评论成功";
        return null;
    }
}
