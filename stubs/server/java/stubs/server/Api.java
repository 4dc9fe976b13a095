/*
 * Shared base for the stub server's route classes. Each subclass registers handlers through on(),
 * which passes them to the StubServer, and reads and writes the one in-memory JSON store that the
 * server hands over at construction. Records sit in named JSON arrays and are found by field
 * value; list sorts newest first by comparing the chosen field as text, and page cuts a result to
 * the 1-based page asked for, giving an empty list past the end. loginBaby ties a login together:
 * babyToken issues each baby one random token per session and records its reverse mapping, and the
 * IM token is "rong:" plus the user's target_id. Business errors are thrown as Fail, whose code is
 * "400" unless given.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/**
 * 各区域接口的共同底座：注册路由，读写内存库的小工具。
 */
abstract class Api {

    /** 业务失败：code 非 "200"，msg 给用户看 */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this("400", msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Random RANDOM = new Random();
    final StubServer s;
    final JSONObject db;

    Api(StubServer s) {
        this.s = s;
        this.db = s.db();
    }

    void on(String method, String path, StubServer.Route route) {
        s.on(method, path, route);
    }

    JSONArray arr(String key) {
        return db.getJSONArray(key);
    }

    static JSONObject find(JSONArray a, String key, String value) {
        for (Object o : a) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /** 按 id 取记录，不存在则报错 */
    JSONObject byId(String key, String id) {
        JSONObject o = find(arr(key), "id", id);
        if (o == null) throw new Fail("记录不存在");
        return o;
    }

    /** 过滤并按 key 倒序 */
    List<JSONObject> list(String key, Predicate<JSONObject> keep, String sortDesc) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(key)) if (keep.test((JSONObject) o)) out.add((JSONObject) o);
        if (sortDesc != null) out.sort(Comparator.comparing((JSONObject o) -> o.getString(sortDesc)).reversed());
        return out;
    }

    /** CommonPage：{"list":[当前页]} */
    static JSONObject page(Req r, List<?> items) {
        int from = Math.min((r.page() - 1) * r.pageSize(), items.size());
        return obj("list", new ArrayList<>(items.subList(from, Math.min(from + r.pageSize(), items.size()))));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject copy(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, src.get(k) == null ? "" : src.get(k));
        return o;
    }

    String nextId() {
        int id = db.getIntValue("seq") + 1;
        db.put("seq", id);
        return String.valueOf(id);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String month() {
        return YearMonth.now().toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** 发验证码：随机 6 位，记下并打印 */
    void sendSms(Req r, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确手机号");
        String code = digits(6);
        db.getJSONObject("sms").put(phone, code);
        StubServer.log("SMS " + phone + " -> " + code);
        r.msg = "验证码已发送";
    }

    void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(db.getJSONObject("sms").getString(phone))) throw new Fail("验证码错误");
    }

    JSONObject userByPhone(String phone) {
        return find(arr("users"), "mobile_phone", phone);
    }

    /** 老师或家长：{user_id, nick_name, photo, ...}，按 user_id 或 target_id */
    JSONObject person(String key, String id) {
        JSONObject p = find(arr("teachers"), key, id);
        return p != null ? p : find(arr("users"), key, id);
    }

    String name(String userId) {
        JSONObject p = person("user_id", userId);
        return p == null ? "" : p.getString("nick_name");
    }

    String photo(String userId) {
        JSONObject p = person("user_id", userId);
        return p == null ? "" : p.getString("photo");
    }

    static String uid(Req r) {
        return r.user.getString("user_id");
    }

    /** 当前宝宝，没有绑定宝宝时报错 */
    static JSONObject baby(Req r) {
        if (r.baby == null) throw new Fail("当前账号未绑定宝宝");
        return r.baby;
    }

    static String babyId(Req r) {
        return baby(r).getString("baby_id");
    }

    static String classId(Req r) {
        return baby(r).getString("class_id");
    }

    /** 用户的宝宝 */
    List<JSONObject> babiesOf(String userId) {
        return list("babies", b -> find(b.getJSONArray("parents"), "user_id", userId) != null, null);
    }

    /** 宝宝某月的小红花记录（没有则建一条） */
    JSONObject star(String babyId, String month) {
        for (JSONObject o : list("stars", o -> o.getString("baby_id").equals(babyId) && o.getString("month").equals(month), null))
            return o;
        JSONObject o = obj("baby_id", babyId, "month", month, "num", "0");
        arr("stars").add(o);
        return o;
    }

    static void add(JSONObject o, String key, int n) {
        o.put(key, String.valueOf(o.getIntValue(key) + n));
    }

    /** 小红花任务今天（新手任务为累计）的完成次数 */
    static int taskDone(JSONObject user, JSONObject task) {
        JSONObject p = user.getJSONObject("tasks").getJSONObject(task.getString("type"));
        if (p == null || !"1".equals(task.getString("novice")) && !today().equals(p.getString("date"))) return 0;
        return p.getIntValue("n");
    }

    /** 完成一次小红花任务：未满次数时记一次，家长与宝宝本月各加相应小红花 */
    void award(Req r, String type) {
        JSONObject task = find(arr("safflower_tasks"), "type", type);
        if (task == null || r.baby == null) return;
        int done = taskDone(r.user, task);
        if (done >= task.getIntValue("num")) return;
        r.user.getJSONObject("tasks").put(type, obj("date", today(), "n", done + 1));
        add(r.user, "parent_safflower", task.getIntValue("value"));
        add(star(babyId(r), month()), "num", task.getIntValue("value"));
    }

    /** 登录会话里该宝宝的 babyToken（没有则发一个） */
    String babyToken(String token, String babyId) {
        JSONObject tokens = db.getJSONObject("sessions").getJSONObject(token).getJSONObject("babies");
        if (tokens.getString(babyId) == null) {
            String bt = java.util.UUID.randomUUID().toString().replace("-", "");
            tokens.put(babyId, bt);
            db.getJSONObject("baby_tokens").put(bt, babyId);
        }
        return tokens.getString(babyId);
    }

    /** LoginBabyBean */
    JSONObject loginBaby(JSONObject user, String token, JSONObject b) {
        JSONObject school = db.getJSONObject("school");
        String bt = babyToken(token, b.getString("baby_id"));
        return obj("baby_id", b.getString("baby_id"), "nick_name", b.getString("nick_name"), "photo_url", b.getString("photo"),
                "school_id", school.getString("id"), "school_name", school.getString("name"),
                "rong_token", "rong:" + user.getString("target_id"), "baby_Token_str", bt, "baby_token_str", bt);
    }

    /** 已上传到 VOD 的文件地址，未上传为 "" */
    String vodUrl(String videoId) {
        JSONObject v = db.getJSONObject("videos").getJSONObject(videoId);
        return v == null || !"1".equals(v.getString("uploaded")) ? "" : fileUrl(v.getString("file"));
    }

    String fileUrl(String name) {
        return s.url() + "/files/" + name;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
