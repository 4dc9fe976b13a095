package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：融云 token、通讯录（班级群 / 老师 user_type "1" / 家长 user_type "2"）、名片、群信息、退群。
 * 聊天用的 id 是 target_id（老师 t..，家长 p..，群 g..）。
 */
class NewsApi extends Api {

    NewsApi(StubServer s) {
        super(s);
        on("GET", "chat/get_token", r -> "rong:" + r.user.getString("target_id"));
        on("GET", "chat/mail_list", this::mailList);
        on("GET", "chat/business_card", r -> {
            boolean teacher = "1".equals(r.p("type"));
            JSONObject p = find(arr(teacher ? "teachers" : "users"), "user_id", r.p("id"));
            if (p == null) throw new Fail("联系人不存在");
            JSONObject cls = find(arr("classes"), "id", classId(r));
            return obj("photo", p.getString("photo"), "nick_name", p.getString("nick_name"), "mobile_phone", p.getString("mobile_phone"),
                    "class_text", cls.getString("name"), "role_name", teacher ? p.getString("role_name") : "家长",
                    "chat_id", p.getString("target_id"), "status", "1");
        });
        on("GET", "chat/group_business_card", r -> group(byId("groups", r.p("id"))));
        on("GET", "chat/group_info", r -> group(byId("groups", r.p("id"))));
        on("GET", "chat/user_info", r -> {
            JSONObject p = person("target_id", r.p("target_id"));
            if (p == null) throw new Fail("用户不存在");
            return user(p);
        });
        on("PATCH", "chat/login_out", r -> {
            if (!byId("groups", r.p("id")).getJSONArray("members").remove(r.user.getString("target_id"))) throw new Fail("你不在该群聊中");
            r.msg = "已退出群聊";
            return null;
        });
    }

    /** NewsUserBean */
    private JSONObject user(JSONObject p) {
        boolean teacher = find(arr("teachers"), "user_id", p.getString("user_id")) != null;
        return obj("id", p.getString("user_id"), "target_id", p.getString("target_id"), "nick_name", p.getString("nick_name"),
                "photo", p.getString("photo"), "user_type", teacher ? "1" : "2");
    }

    /** NewsGroupChatBean */
    private JSONObject group(JSONObject g) {
        List<JSONObject> users = new ArrayList<>();
        for (Object t : g.getJSONArray("members")) {
            JSONObject p = person("target_id", (String) t);
            if (p != null) users.add(user(p));
        }
        return obj("id", g.getString("id"), "group_name", g.getString("group_name"), "group_image", g.getString("group_image"), "user_list", users);
    }

    /** ContactClassBean：我所在的班级群、班里的老师、班里其他宝宝的家长；nick_name 非空时按名字筛选 */
    private Object mailList(Req r) {
        String key = r.p("nick_name"), me = r.user.getString("target_id");
        JSONObject cls = find(arr("classes"), "id", classId(r));
        List<JSONObject> groups = new ArrayList<>(), teachers = new ArrayList<>(), parents = new ArrayList<>();
        for (JSONObject g : list("groups", g -> g.getString("class_id").equals(cls.getString("id")) && g.getJSONArray("members").contains(me), null)) {
            if (g.getString("group_name").contains(key))
                groups.add(obj("id", g.getString("id"), "nick_name", g.getString("group_name"), "photo", g.getString("group_image"), "user_type", "3"));
        }
        for (Object t : arr("teachers")) contact(teachers, (JSONObject) t, "1", key);
        for (JSONObject b : list("babies", b -> b.getString("class_id").equals(cls.getString("id")), null)) {
            for (Object x : b.getJSONArray("parents")) {
                JSONObject u = find(arr("users"), "user_id", ((JSONObject) x).getString("user_id"));
                if (u != null && !u.getString("target_id").equals(me) && parents.stream().noneMatch(o -> o.getString("id").equals(u.getString("user_id"))))
                    contact(parents, u, "2", key);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        list.add(obj("type", "group", "type_name", "班级群", "count", String.valueOf(groups.size()), "list", groups));
        list.add(obj("type", "teacher", "type_name", "老师", "count", String.valueOf(teachers.size()), "list", teachers));
        list.add(obj("type", "parent", "type_name", "家长", "count", String.valueOf(parents.size()), "list", parents));
        return obj("class_name", cls.getString("name"), "list", list);
    }

    private static void contact(List<JSONObject> out, JSONObject p, String type, String key) {
        if (p.getString("nick_name").contains(key))
            out.add(obj("id", p.getString("user_id"), "nick_name", p.getString("nick_name"), "photo", p.getString("photo"), "user_type", type));
    }
}
