/*
 * Serves leave requests and monthly attendance for the request's current baby. A leave is built
 * from the parent's chosen approval steps in approval_data, each step needing at least one
 * approver, and is stored with every step and its approval_status at "1". The list and detail
 * routes turn stored leaves into display objects, taking names and photos from teachers before
 * users; in the detail, pending steps go to approval_data with only the first marked in progress,
 * and decided steps go to approval_user. monthCard keeps days whose date starts with the yyyy-MM
 * of day_time, counts every day not "3" as reached and gives a whole percent, so 19 of 20 days
 * gives 95.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤月卡与请假（审批流程来自 leave_flow，审批人由家长在可编辑的步骤里选择）。
 * approval_status / 步骤 status："1" 审批中，"2" 已通过，"3" 已拒绝。
 */
class AttendApi extends Api {

    private static final String[] STATUS = {"", "审批中", "已通过", "已拒绝"};
    private static final String[] ATTEND = {"", "正常", "迟到", "缺勤"};

    AttendApi(StubServer s) {
        super(s);
        on("GET", "baby_oa/leave/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : list("leaves", l -> l.getString("baby_id").equals(babyId(r)), "add_time")) {
                JSONObject o = copy(l, "id", "start_time", "end_time", "add_time", "approval_status");
                o.put("photo", photo(l.getString("user_id")));
                o.put("title", name(l.getString("user_id")) + "提交的" + leaveType(l));
                o.put("approval_status_text", STATUS[l.getIntValue("approval_status")]);
                out.add(o);
            }
            return page(r, out);
        });
        on("GET", "baby_oa/leave/employee_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object t : arr("teachers")) out.add(copy((JSONObject) t, "user_id", "nick_name", "photo"));
            return out;
        });
        on("GET", "baby_oa/leave/approval_info", r -> {
            JSONObject flow = db.getJSONObject("leave_flow");
            List<JSONObject> steps = new ArrayList<>();
            for (Object x : flow.getJSONArray("list")) {
                JSONObject st = (JSONObject) ((JSONObject) x).clone();
                st.put("user_data", approvers(st.getJSONArray("user_ids"), ""));
                st.remove("user_ids");
                steps.add(st);
            }
            return obj("list", steps, "mark_user", approvers(flow.getJSONArray("mark_ids"), ""));
        });
        on("POST", "baby_oa/leave/add", this::addLeave);
        on("GET", "baby_oa/leave/info", this::leaveInfo);
        on("GET", "baby_oa/card/month_card", this::monthCard);
    }

    private static String leaveType(JSONObject l) {
        return "1".equals(l.getString("leave_type")) ? "病假" : "事假";
    }

    /** ApproverBean 列表 */
    private List<JSONObject> approvers(JSONArray ids, String time) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) {
            JSONObject t = person("user_id", (String) id);
            if (t != null) out.add(obj("user_id", id, "nickname", t.getString("nick_name"), "photo", t.getString("photo"),
                    "is_default", "1", "add_time", time));
        }
        return out;
    }

    private Object addLeave(Req r) {
        String start = r.need("start_time", "请选择开始时间"), end = r.need("end_time", "请选择结束时间");
        if (start.compareTo(end) > 0) throw new Fail("结束时间不能早于开始时间");
        if (!r.p("leave_type").matches("[12]")) throw new Fail("请选择请假类型");
        String content = r.need("leave_content", "请输入请假事由");
        JSONArray form;
        try {
            form = JSON.parseArray(r.p("approval_data").isEmpty() ? "[]" : r.p("approval_data"));
        } catch (JSONException e) {
            throw new Fail("审批数据错误");
        }
        JSONArray steps = new JSONArray();
        for (Object x : form) {
            JSONObject f = (JSONObject) x;
            JSONArray ids = new JSONArray();
            for (Object u : f.getJSONArray("user_data") == null ? new JSONArray() : f.getJSONArray("user_data"))
                ids.add(((JSONObject) u).getString("user_id"));
            if (ids.isEmpty()) throw new Fail("请选择" + f.getString("approval_text") + "的审批人");
            steps.add(obj("approval_text", f.getString("approval_text"), "user_ids", ids, "status", "1"));
        }
        if (steps.isEmpty()) throw new Fail("请选择审批人");
        JSONArray marks = new JSONArray();
        marks.addAll(split(r.p("mark_ids")));
        arr("leaves").add(obj("id", nextId(), "baby_id", babyId(r), "user_id", uid(r), "start_time", start, "end_time", end,
                "leave_type", r.p("leave_type"), "leave_content", content, "images", split(r.p("images")), "add_time", now(),
                "approval_status", "1", "steps", steps, "mark_ids", marks));
        r.msg = "提交成功";
        return null;
    }

    /** BabyLeaveInfoBean：已处理的步骤在 approval_user，未处理的在 approval_data */
    private Object leaveInfo(Req r) {
        JSONObject l = byId("leaves", r.p("id"));
        JSONObject o = copy(l, "images", "start_time", "end_time", "leave_content");
        o.put("leave_type_text", leaveType(l));
        o.put("approval_text", STATUS[l.getIntValue("approval_status")]);
        o.put("from_user", obj("user_id", l.getString("user_id"), "nickname", name(l.getString("user_id")),
                "photo", photo(l.getString("user_id")), "add_time", l.getString("add_time")));
        List<JSONObject> done = new ArrayList<>(), waiting = new ArrayList<>();
        boolean first = true;
        for (Object x : l.getJSONArray("steps")) {
            JSONObject st = (JSONObject) x;
            if ("1".equals(st.getString("status"))) {
                List<JSONObject> users = approvers(st.getJSONArray("user_ids"), "");
                waiting.add(obj("user_text", st.getString("approval_text"), "sub_text", users.size() + "人审批",
                        "approval_status_text", first ? "审批中" : "待审批", "user_data", users));
                first = false;
            } else {
                JSONObject a = approvers(new JSONArray(List.of(st.getString("approver_id"))), "").get(0);
                a.put("approval_status", st.getString("status"));
                a.put("approval_status_text", "2".equals(st.getString("status")) ? "已同意" : "已拒绝");
                a.put("approval_time", st.getString("approval_time"));
                done.add(a);
            }
        }
        o.put("approval_user", done);
        o.put("approval_data", waiting);
        List<JSONObject> marks = approvers(l.getJSONArray("mark_ids"), "");
        o.put("mark_user", marks);
        o.put("mark_user_text", "抄送人");
        o.put("read_num_text", "抄送" + marks.size() + "人");
        return o;
    }

    /** 月考勤（day_time 为 yyyy-MM 或 yyyy-MM-dd）：到园天数、出勤率、每天的状态与打卡记录 */
    private Object monthCard(Req r) {
        String m = r.p("day_time").length() >= 7 ? r.p("day_time").substring(0, 7) : month();
        List<JSONObject> days = list("attendance", a -> a.getString("baby_id").equals(babyId(r)) && a.getString("date").startsWith(m), "date");
        List<JSONObject> calendar = new ArrayList<>(), records = new ArrayList<>();
        int reach = 0;
        for (JSONObject a : days) {
            if (!"3".equals(a.getString("status"))) reach++;
            calendar.add(copy(a, "date", "status"));
            JSONObject rec = copy(a, "date", "in_time", "out_time", "status");
            rec.put("status_text", ATTEND[a.getIntValue("status")]);
            if (r.p("day_time").length() < 10 || r.p("day_time").equals(a.getString("date"))) records.add(rec);
        }
        return obj("month", m, "reach_day_num", String.valueOf(reach), "should_day_num", String.valueOf(days.size()),
                "attend_rate", String.valueOf(days.isEmpty() ? 0 : reach * 100 / days.size()), "calendar", calendar, "list", records);
    }
}
