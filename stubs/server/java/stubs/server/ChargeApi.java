package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * 缴费（账单 status "1" 未缴 / "2" 已缴）、班级监控与监控套餐。
 * 支付只生成订单信息（支付宝订单串或微信 PayReq 参数）；这里没有支付服务，账单不会因此变成已缴。
 */
class ChargeApi extends Api {

    private static final String[] BILL = {"id", "baby_name", "class_name", "order_no", "item_name", "charge_start_date",
            "charge_end_date", "total_money", "item"};

    ChargeApi(StubServer s) {
        super(s);
        on("GET", "charge/bill_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills(r, "1")) out.add(copy(b, "id", "charge_join_date", "order_no", "item_name", "total_money"));
            return out;
        });
        on("GET", "charge/info", r -> bill(r, "1"));
        on("POST", "charge/pay", r -> {
            JSONObject b = bill(r, "1");
            return order(r, "charge", b.getString("id"), b.getString("total_money"), b.getString("item_name"));
        });
        on("GET", "charge/record_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills(r, "2")) out.add(copy(b, "id", "charge_date", "item_name", "total_money"));
            return page(r, out);
        });
        on("GET", "charge/record_info", r -> {
            JSONObject o = bill(r, "2");
            o.putAll(copy(byId("bills", r.p("id")), "payee_name", "charge_date", "charge_mode", "voucher_seal"));
            return o;
        });
        on("GET", "monitor/list", r -> {
            JSONObject m = db.getJSONObject("monitor");
            String end = baby(r).getString("monitor_end");
            boolean ok = end.compareTo(today()) >= 0;
            List<JSONObject> cameras = new ArrayList<>();
            if (ok) for (JSONObject c : list("cameras", c -> c.getString("class_id").equals(classId(r)), null))
                cameras.add(copy(c, "url", "channel_name"));
            return obj("status", ok ? "1" : "2", "today_viewing_time", m.getString("today_viewing_time"), "live_end_time", end,
                    "appKey", m.getString("appKey"), "AccessToken", m.getString("AccessToken"), "time_list", m.get("time_list"), "list", cameras);
        });
        on("GET", "personal/monitor_payment/info", r -> {
            String end = baby(r).getString("monitor_end");
            List<JSONObject> packages = new ArrayList<>();
            for (Object p : arr("monitor_packages")) {
                JSONObject o = copy((JSONObject) p, "id", "month", "price");
                o.put("effective_date", newEnd(end, o.getIntValue("month")));
                packages.add(o);
            }
            return obj("info", obj("end_time", end, "effective_date", today()), "package_list", packages);
        });
        on("POST", "personal/monitor_payment/pay", r -> {
            JSONObject p = byId("monitor_packages", r.p("package_id"));
            return order(r, "monitor", p.getString("id"), p.getString("price"), "班级监控" + p.getString("month") + "个月");
        });
        on("GET", "personal/monitor_payment/record_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : records(r)) out.add(copy(m, "id", "out_trade_no", "month", "pay_amount", "pay_time"));
            return page(r, out);
        });
        on("GET", "personal/monitor_payment/record_info", r -> {
            JSONObject m = byId("monitor_records", r.p("id"));
            JSONObject o = copy(m, "out_trade_no", "pay_amount", "month", "expire_date", "pay_time", "pay_type", "voucher_seal");
            o.put("nick_name", name(m.getString("user_id")));
            return o;
        });
    }

    /** 买 month 个月后的到期日：从未过期的到期日或今天起算 */
    private static String newEnd(String end, int month) {
        LocalDate from = end.compareTo(today()) >= 0 ? LocalDate.parse(end) : LocalDate.now();
        return from.plusMonths(month).toString();
    }

    private List<JSONObject> bills(Req r, String status) {
        return list("bills", b -> b.getString("baby_id").equals(babyId(r)) && b.getString("status").equals(status), "charge_join_date");
    }

    private List<JSONObject> records(Req r) {
        return list("monitor_records", m -> m.getString("baby_id").equals(babyId(r)), "pay_time");
    }

    /** BabyChargeInfoBean（item 为明细） */
    private JSONObject bill(Req r, String status) {
        JSONObject b = byId("bills", r.p("id"));
        if (!b.getString("status").equals(status)) throw new Fail("1".equals(status) ? "该账单已缴费" : "该账单未缴费");
        JSONObject o = copy(b, BILL);
        JSONObject baby = find(arr("babies"), "baby_id", b.getString("baby_id"));
        o.put("baby_name", baby.getString("nick_name"));
        o.put("class_name", find(arr("classes"), "id", baby.getString("class_id")).getString("name"));
        return o;
    }

    /** 记下待支付订单，答支付宝订单串（pay_type 1）或微信支付参数 JSON（pay_type 2） */
    private Object order(Req r, String kind, String refId, String amount, String subject) {
        String payType = r.p("pay_type");
        if (!payType.matches("[12]")) throw new Fail("请选择支付方式");
        String no = kind.substring(0, 1).toUpperCase() + System.currentTimeMillis() + digits(4);
        arr("orders").add(obj("out_trade_no", no, "kind", kind, "ref_id", refId, "baby_id", babyId(r), "user_id", uid(r),
                "pay_type", payType, "pay_mode", r.p("pay_mode"), "amount", amount, "status", "0", "created_at", now()));
        r.msg = "下单成功";
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(payType)) {
            String biz = obj("out_trade_no", no, "total_amount", amount, "subject", subject, "product_code", "QUICK_MSECURITY_PAY").toJSONString();
            String q = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8)
                    + "&version=1.0";
            // Alipay signs this string with sign_type=RSA2, meaning an RSA-SHA256 signature made
            // with the merchant's private key over the unencoded parameters and then
            // Base64-encoded; this stub appends md5 of the already URL-encoded query instead, with
            // no key, so the order string would not pass Alipay's signature check.
            return q + "&sign=" + md5(q);
        }
        // A WeChat Pay app PayReq takes its prepayid from the unified-order call and signs the
        // sorted key=value pairs plus the merchant API key; this stub builds prepayid from the
        // local order number and signs the JSON text without any key.
        JSONObject req = obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no,
                "package", "Sign=WXPay", "noncestr", md5(no).substring(0, 16), "timestamp", stamp);
        req.put("sign", md5(req.toJSONString()).toUpperCase());
        return req.toJSONString();
    }
}
