package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 日常：食谱、周计划、班级相册、晨午检、代接送。
 */
class DailyApi extends Api {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] CHECKS = {"hand", "oral", "red_eye", "nail", "cheeks", "spirit", "tosse", "trauma", "other"};
    private static final String[] EXAM = {"exam_type", "temperature", "temperature_type", "hand", "hand_image", "oral", "oral_image",
            "red_eye", "red_eye_image", "nail", "cheeks", "spirit", "tosse", "trauma", "other", "morning_time", "join_time"};
    private static final String[] DELIVER = {"", "待确认", "已同意", "已拒绝"};

    DailyApi(StubServer s) {
        super(s);
        on("GET", "recipes/recipes_time", r -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                out.add(obj("week_name", WEEK[i], "week_date", d.toString(), "is_today", d.equals(LocalDate.now()) ? 2 : 1));
            }
            return out;
        });
        on("GET", "recipes/info", r -> {
            String week = String.valueOf(date(r.p("now_time")).getDayOfWeek().getValue());
            JSONObject day = find(arr("recipes"), "week", week);
            return obj("picArray", day == null ? new JSONArray() : day.get("picArray"),
                    "children", day == null ? new JSONArray() : day.get("children"), "template_id", "", "template_content", "");
        });
        on("GET", "week_plan/get_week_plan", r -> {
            JSONObject plan = db.getJSONObject("week_plan");
            if (!plan.getString("class_id").equals(classId(r))) throw new Fail("本周暂无计划");
            return plan;
        });
        on("GET", "class_album/list", r -> {
            Map<String, List<JSONObject>> days = new LinkedHashMap<>();
            for (JSONObject a : album(r, null)) days.computeIfAbsent(a.getString("add_date"), k -> new ArrayList<>()).add(a);
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) out.add(obj("add_date", e.getKey(), "list", e.getValue()));
            return page(r, out);
        });
        on("GET", "class_album/detail_list", r -> page(r, album(r, r.p("add_date"))));
        on("GET", "inspection/history_record", this::exam);
        on("GET", "inspection/calendar", r -> calendar(r, r.p("date").length() >= 7 ? r.p("date").substring(0, 7) : month()));
        on("GET", "deliver/list", r -> {
            String st = r.p("deliver_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : list("delivers", d -> d.getString("baby_id").equals(babyId(r)) && (st.isEmpty()
                    || "1".equals(st) == "1".equals(d.getString("deliver_status"))), "created_at"))
                out.add(deliver(d));
            return page(r, out);
        });
        on("GET", "deliver/info", r -> deliver(byId("delivers", r.p("id"))));
        on("PATCH", "deliver/audit", r -> {
            JSONObject d = byId("delivers", r.p("id"));
            if (!"1".equals(d.getString("deliver_status"))) throw new Fail("该申请已处理");
            String action = r.p("deliver_status");
            if (!action.matches("[12]")) throw new Fail("操作错误");
            d.put("deliver_status", "1".equals(action) ? "2" : "3");
            d.put("refuse", "1".equals(action) ? "" : r.p("refuse"));
            d.put("audit_time", now());
            r.msg = "1".equals(action) ? "已同意代接" : "已拒绝代接";
            return null;
        });
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** type "2" 照片，"3" 视频；按日期倒序 */
    private List<JSONObject> album(Req r, String day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : list("album", a -> a.getString("class_id").equals(classId(r)) && a.getString("type").equals(r.p("type"))
                && (day == null || day.equals(a.getString("add_date"))), "add_date"))
            out.add(copy(a, "id", "add_date", "image", "video_url", "vod_video_id"));
        return out;
    }

    private List<JSONObject> exams(Req r, String prefix) {
        return list("exams", e -> e.getString("baby_id").equals(babyId(r)) && e.getString("date").startsWith(prefix), "date");
    }

    /** BabyExamBean：当天的晨检/午检、宝宝与本月次数、本月日历 */
    private Object exam(Req r) {
        String day = date(r.p("date")).toString();
        JSONObject o = obj("morning", null, "noon", null);
        for (JSONObject e : exams(r, day)) o.put("1".equals(e.getString("exam_type")) ? "morning" : "noon", copy(e, EXAM));
        int morning = 0, noon = 0;
        for (JSONObject e : exams(r, day.substring(0, 7))) {
            if ("1".equals(e.getString("exam_type"))) morning++;
            else noon++;
        }
        JSONObject b = baby(r);
        o.put("baby", obj("nick_name", b.getString("nick_name"), "photo", b.getString("photo"),
                "class_name", find(arr("classes"), "id", b.getString("class_id")).getString("name"),
                "morning_count", String.valueOf(morning), "noon_count", String.valueOf(noon), "check_mode", "1",
                "is_empty", o.get("morning") == null && o.get("noon") == null ? "1" : "2"));
        o.put("calendar", calendar(r, day.substring(0, 7)));
        return o;
    }

    /** 每天一个点：status "1" 正常，"2" 需注意，"3" 异常（取当天最差的一项） */
    private List<JSONObject> calendar(Req r, String month) {
        Map<String, Integer> days = new LinkedHashMap<>();
        for (JSONObject e : exams(r, month)) {
            int worst = "1".equals(e.getString("temperature_type")) ? 1 : 3;
            for (String k : CHECKS) {
                String v = e.getString(k);
                worst = Math.max(worst, "1".equals(v) ? 1 : "2".equals(v) ? 2 : 3);
            }
            days.merge(e.getString("date"), worst, Math::max);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : days.entrySet()) out.add(obj("date", e.getKey(), "status", String.valueOf(e.getValue())));
        return out;
    }

    /** BabyDeliverInfoBean（列表也用它） */
    private JSONObject deliver(JSONObject d) {
        JSONObject o = copy(d, "id", "title", "deliver_status", "created_at", "image_url", "refuse");
        o.put("deliver_status_name", DELIVER[d.getIntValue("deliver_status")]);
        o.put("employee_name", name(d.getString("employee_id")));
        o.put("photo", photo(d.getString("employee_id")));
        return o;
    }
}
