package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的：个人与宝宝资料、小红花（任务、签到、宝贝之星）、设置（密码、手机号、账号保护、动态公开、注销）、亲友团、版本。
 */
class MeApi extends Api {

    MeApi(StubServer s) {
        super(s);
        on("GET", "personal/personal_data/parent_info", r -> obj("nick_name", r.user.getString("nick_name"), "photo", r.user.getString("photo"),
                "mobile_phone", r.user.getString("mobile_phone"), "school_mobile", db.getJSONObject("school").getString("mobile"),
                "total_safflower", total(r), "ranking_num", rank(r, month()), "relatives_count", String.valueOf(relatives(r).size()),
                "is_trend_status", r.user.getString("is_trend_status"), "target_id", r.user.getString("target_id")));
        on("PATCH", "personal/personal_data/parent_update", r -> {
            if (!r.p("photo").isEmpty()) r.user.put("photo", r.p("photo"));
            r.user.put("nick_name", r.need("nick_name", "请输入昵称"));
            r.msg = "保存成功";
            return null;
        });
        on("GET", "personal/personal_data/baby_info", this::babyInfo);
        on("PATCH", "personal/personal_data/baby_update", this::babyUpdate);
        on("POST", "personal/safflower/sign", this::sign);
        on("GET", "personal/safflower/sign_calendar", this::signCalendar);
        on("GET", "personal/safflower/task", this::tasks);
        on("GET", "personal/baby_star/ranking", this::starRanking);
        on("POST", "safflower/add", r -> {
            award(r, r.p("safflower_type"));
            r.msg = "分享成功";
            return null;
        });
        on("POST", "personal/setting/pwd_sms_code", r -> {
            sendSms(r, r.user.getString("mobile_phone"));
            return null;
        });
        on("PATCH", "personal/setting/update_pwd", r -> {
            checkSms(r.user.getString("mobile_phone"), r.p("sms_code"));
            LoginApi.setPwd(r, r.user);
            return null;
        });
        on("GET", "personal/setting/mobile_phone_sms_code", r -> {
            if (userByPhone(r.p("mobile_phone")) != null) throw new Fail("该手机号已被使用");
            sendSms(r, r.p("mobile_phone"));
            return null;
        });
        on("PATCH", "personal/setting/update_mobile_phone", r -> {
            if (userByPhone(r.p("mobile_phone")) != null) throw new Fail("该手机号已被使用");
            checkSms(r.p("mobile_phone"), r.p("sms_code"));
            r.user.put("mobile_phone", r.p("mobile_phone"));
            r.msg = "手机号修改成功";
            return null;
        });
        on("GET", "personal/setting/get_protect", r -> {
            List<JSONObject> devices = new ArrayList<>();
            for (Object d : r.user.getJSONArray("devices")) devices.add(copy((JSONObject) d, "id", "device_name", "device_vendor"));
            return obj("protect_status", r.user.getString("protect_status"), "list", devices);
        });
        on("DELETE", "personal/setting/delete_device", r -> {
            JSONArray devices = r.user.getJSONArray("devices");
            if (!devices.remove(find(devices, "id", r.p("id")))) throw new Fail("设备不存在");
            r.msg = "删除成功";
            return null;
        });
        on("PATCH", "personal/setting/set_protect", r -> {
            boolean on = !"1".equals(r.user.getString("protect_status"));
            r.user.put("protect_status", on ? "1" : "2");
            r.msg = on ? "账号保护已开启" : "账号保护已关闭";
            return null;
        });
        on("PATCH", "personal/setting/set_trend", r -> {
            boolean hide = !"1".equals(r.user.getString("is_trend_status"));
            r.user.put("is_trend_status", hide ? "1" : "2");
            r.msg = hide ? "已隐藏我的动态" : "已公开我的动态";
            return null;
        });
        on("PATCH", "user/cancel", this::cancel);
        on("GET", "version", r -> db.getJSONObject("version"));
        on("GET", "personal/relatives/list", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject u : relatives(r)) {
                JSONObject o = copy(u, "user_id", "nick_name", "mobile_phone", "photo");
                o.put("id", u.getString("user_id"));
                o.put("is_delete", "1");
                list.add(o);
            }
            return obj("list", list, "relation", arr("relations"));
        });
        on("DELETE", "personal/relatives/delete", r -> {
            JSONArray parents = baby(r).getJSONArray("parents");
            JSONObject p = find(parents, "user_id", r.p("id"));
            if (p == null || r.p("id").equals(uid(r))) throw new Fail("亲友不存在");
            parents.remove(p);
            r.msg = "删除成功";
            return null;
        });
        on("GET", "personal/relatives/wechat_invitation", r -> {
            relation(r.p("relation"));
            String code = md5(nextId() + r.p("mobile_phone")).substring(0, 12);
            arr("invitations").add(obj("code", code, "baby_id", babyId(r), "user_id", uid(r), "mobile_phone", r.p("mobile_phone"),
                    "relation", r.p("relation"), "created_at", now()));
            return obj("title", r.user.getString("nick_name") + "邀请您加入" + baby(r).getString("nick_name") + "的亲友团",
                    "url", "http://app.example/web/#/invite?code=" + code, "desc", "加入亲友团，一起关注宝宝的成长");
        });
        on("POST", "personal/relatives/sms_code", r -> {
            relation(r.p("relation"));
            JSONObject u = userByPhone(r.p("mobile_phone"));
            if (u != null && find(baby(r).getJSONArray("parents"), "user_id", u.getString("user_id")) != null) throw new Fail("该手机号已在亲友团中");
            sendSms(r, r.p("mobile_phone"));
            return null;
        });
        on("POST", "personal/relatives/sms_invitation", this::invite);
    }

    /** 班里宝宝某月的小红花排行：{baby_id, nick_name, photo, total_num}，多到少 */
    static List<JSONObject> ranking(Api api, String classId, String month) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : api.list("babies", b -> b.getString("class_id").equals(classId), null))
            out.add(obj("baby_id", b.getString("baby_id"), "nick_name", b.getString("nick_name"), "photo", b.getString("photo"),
                    "total_num", api.star(b.getString("baby_id"), month).getString("num")));
        out.sort((a, b) -> b.getIntValue("total_num") - a.getIntValue("total_num"));
        return out;
    }

    private String rank(Req r, String month) {
        List<JSONObject> list = ranking(this, classId(r), month);
        for (int i = 0; i < list.size(); i++) if (list.get(i).getString("baby_id").equals(babyId(r))) return String.valueOf(i + 1);
        return "";
    }

    /** 宝宝累计小红花 */
    private String total(Req r) {
        int sum = 0;
        for (JSONObject st : list("stars", st -> st.getString("baby_id").equals(babyId(r)), null)) sum += st.getIntValue("num");
        return String.valueOf(sum);
    }

    /** 当前宝宝的其他亲友（账号） */
    private List<JSONObject> relatives(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : baby(r).getJSONArray("parents")) {
            JSONObject u = find(arr("users"), "user_id", ((JSONObject) x).getString("user_id"));
            if (u != null && !u.getString("user_id").equals(uid(r))) out.add(u);
        }
        return out;
    }

    private JSONObject relation(String code) {
        JSONObject rel = find(arr("relations"), "relation", code);
        if (rel == null) throw new Fail("请选择亲属关系");
        return rel;
    }

    private Object babyInfo(Req r) {
        JSONObject b = baby(r);
        JSONObject o = copy(b, "nick_name", "photo", "gender", "birthday_date", "join_time", "baby_height", "baby_weight");
        o.put("class_name", find(arr("classes"), "id", b.getString("class_id")).getString("name"));
        String rel = find(b.getJSONArray("parents"), "user_id", uid(r)).getString("relation");
        o.put("baby_relation", rel);
        o.put("baby_relation_name", relation(rel).getString("name"));
        List<JSONObject> rels = new ArrayList<>();
        for (Object x : arr("relations"))
            rels.add(obj("baby_relation", ((JSONObject) x).getString("relation"), "baby_relation_name", ((JSONObject) x).getString("name")));
        o.put("baby_relation_list", rels);
        return o;
    }

    private Object babyUpdate(Req r) {
        JSONObject b = baby(r);
        if (!r.p("baby_relation").isEmpty()) {
            relation(r.p("baby_relation"));
            find(b.getJSONArray("parents"), "user_id", uid(r)).put("relation", r.p("baby_relation"));
        }
        for (String k : new String[]{"baby_weight", "baby_height"}) {
            if (r.p(k).isEmpty()) continue;
            if (!r.p(k).matches("\\d+(\\.\\d+)?")) throw new Fail("请输入正确的身高体重");
            b.put(k, r.p(k));
        }
        if (!r.p("photo").isEmpty()) b.put("photo", r.p("photo"));
        award(r, "8");
        r.msg = "保存成功";
        return null;
    }

    /** 签到：一天一次，连续天数正好到奖励天数时另加奖励 */
    private Object sign(Req r) {
        JSONArray days = r.user.getJSONArray("sign_days");
        if (days.contains(today())) throw new Fail("今天已经签到过了");
        days.add(today());
        award(r, "1");
        int streak = streak(days);
        for (Object x : arr("sign_rewards")) {
            if (((JSONObject) x).getIntValue("day") == streak) add(r.user, "parent_safflower", ((JSONObject) x).getIntValue("value"));
        }
        r.msg = "签到成功";
        return null;
    }

    private static int streak(JSONArray days) {
        int n = 0;
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Object signCalendar(Req r) {
        JSONArray days = r.user.getJSONArray("sign_days");
        List<String> calendar = new ArrayList<>();
        for (Object d : days) if (((String) d).startsWith(month())) calendar.add(String.valueOf(LocalDate.parse((String) d).getDayOfMonth()));
        int streak = streak(days);
        List<JSONObject> rewards = new ArrayList<>();
        for (Object x : arr("sign_rewards")) {
            JSONObject o = copy((JSONObject) x, "day", "value");
            o.put("status", streak >= o.getIntValue("day") ? "2" : "1");
            rewards.add(o);
        }
        return obj("calendar", calendar, "parent_safflower", r.user.getString("parent_safflower"),
                "safflower_value", find(arr("safflower_tasks"), "type", "1").getString("value"), "reward", rewards);
    }

    /** SafflowerBean：今日任务与新手任务，now_num/status 来自完成记录 */
    private Object tasks(Req r) {
        List<JSONObject> today = new ArrayList<>(), novice = new ArrayList<>();
        for (Object x : arr("safflower_tasks")) {
            JSONObject t = (JSONObject) x;
            JSONObject o = copy(t, "type", "name", "desc", "value", "num");
            int done = taskDone(r.user, t);
            o.put("now_num", String.valueOf(done));
            o.put("status", done >= t.getIntValue("num") ? "2" : "1");
            ("1".equals(t.getString("novice")) ? novice : today).add(o);
        }
        String total = total(r);
        int parent = r.user.getIntValue("parent_safflower");
        return obj("baby_photo", baby(r).getString("photo"), "total_safflower", total, "parent_safflower", String.valueOf(parent),
                "contribution", (Integer.parseInt(total) == 0 ? 0 : Math.min(100, parent * 100 / Integer.parseInt(total))) + "%",
                "today_arr", today, "novice_arr", novice);
    }

    private Object starRanking(Req r) {
        String m = r.p("safflower_date").isEmpty() ? month() : r.p("safflower_date");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : ranking(this, classId(r), m)) list.add(copy(o, "photo", "nick_name", "total_num"));
        String rank = rank(r, m);
        return obj("total_safflower", star(babyId(r), m).getString("num"), "ranking_num", rank, "rank_msg", "排名第" + rank + "名",
                "relatives_count", String.valueOf(relatives(r).size()), "baby_photo", baby(r).getString("photo"),
                "nick_name", baby(r).getString("nick_name"), "list", list);
    }

    /** 短信邀请：已有账号则加入亲友团，否则开新账号（随机 6 位密码）；答账号与密码 */
    private Object invite(Req r) {
        relation(r.p("relation"));
        String phone = r.p("mobile_phone");
        checkSms(phone, r.p("sms_code"));
        JSONArray parents = baby(r).getJSONArray("parents");
        JSONObject u = userByPhone(phone);
        String pwd = "";
        if (u == null) {
            pwd = digits(6);
            String id = nextId();
            u = obj("user_id", id, "nick_name", baby(r).getString("nick_name") + relation(r.p("relation")).getString("name"),
                    "mobile_phone", phone, "password", md5(pwd), "photo", relation(r.p("relation")).getString("photo"), "target_id", "p" + id,
                    "protect_status", "2", "is_trend_status", "2", "parent_safflower", "0", "sign_days", new JSONArray(),
                    "tasks", new JSONObject(), "collections", new JSONArray(), "devices", new JSONArray());
            arr("users").add(u);
        } else if (find(parents, "user_id", u.getString("user_id")) != null) {
            throw new Fail("该手机号已在亲友团中");
        }
        parents.add(obj("user_id", u.getString("user_id"), "relation", r.p("relation")));
        award(r, "9");
        r.msg = "邀请成功";
        return obj("username", phone, "password", pwd.isEmpty() ? "使用原密码登录" : pwd);
    }

    /** 注销：删掉账号、与宝宝的关系和它的登录令牌 */
    private Object cancel(Req r) {
        String id = uid(r);
        arr("users").remove(r.user);
        for (Object b : arr("babies")) ((JSONObject) b).getJSONArray("parents").removeIf(p -> id.equals(((JSONObject) p).getString("user_id")));
        JSONObject sessions = db.getJSONObject("sessions");
        for (String token : new ArrayList<>(sessions.keySet())) {
            JSONObject session = sessions.getJSONObject(token);
            if (!id.equals(session.getString("user_id"))) continue;
            for (Object bt : session.getJSONObject("babies").values()) db.getJSONObject("baby_tokens").remove(bt);
            sessions.remove(token);
        }
        r.msg = "账号已注销";
        return new JSONObject();
    }
}
