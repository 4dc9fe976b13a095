package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

/**
 * 登录、登录验证码、忘记密码。
 */
class LoginApi extends Api {

    LoginApi(StubServer s) {
        super(s);
        on("POST", "login", this::login);
        on("POST", "login_sms_code", r -> {
            account(r.p("mobile_phone"));
            sendSms(r, r.p("mobile_phone"));
            return null;
        });
        on("POST", "pwd_sms_code", r -> {
            account(r.p("mobile_phone"));
            sendSms(r, r.p("mobile_phone"));
            return null;
        });
        on("PATCH", "update_pwd", r -> {
            JSONObject u = account(r.p("mobile_phone"));
            checkSms(u.getString("mobile_phone"), r.p("sms_code"));
            setPwd(r, u);
            return null;
        });
    }

    private JSONObject account(String phone) {
        JSONObject u = userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /** 新密码（已是 zgPwd 形式），两次须一致；设置里改密码也用它 */
    static void setPwd(Req r, JSONObject u) {
        String pwd = r.need("new_password", "请输入新密码");
        if (!pwd.equals(r.p("confirm_password"))) throw new Fail("两次输入的密码不一致");
        u.put("password", pwd);
        r.msg = "密码修改成功";
    }

    /**
     * login_type "1"：password = zgPwd(最后发出的验证码)；"2"：password = zgPwd(密码)，
     * 账号保护开启且设备不认识时，sms_code 为空则 loginSuccess=false（转验证码登录），带对的验证码则通过并记住设备。
     */
    private Object login(Req r) {
        String phone = r.p("username");
        JSONObject u = account(phone);
        String deviceId = r.p("device_id");
        JSONArray devices = u.getJSONArray("devices");
        boolean known = !deviceId.isEmpty() && find(devices, "device_id", deviceId) != null;
        if ("1".equals(r.p("login_type"))) {
            String code = db.getJSONObject("sms").getString(phone);
            if (code == null || !md5(code).equals(r.p("password"))) throw new Fail("验证码错误");
        } else {
            if (!u.getString("password").equals(r.p("password"))) throw new Fail("账号或密码错误");
            if (!known && "1".equals(u.getString("protect_status"))) {
                if (r.p("sms_code").isEmpty()) {
                    r.msg = "新设备登录,需要验证码";
                    return obj("loginSuccess", false, "mobile_phone", phone);
                }
                checkSms(phone, r.p("sms_code"));
            }
        }
        if (!known && !deviceId.isEmpty()) {
            String name = r.p("device_name");
            devices.add(obj("id", nextId(), "device_id", deviceId, "device_name", name,
                    "device_vendor", name.contains("::") ? name.substring(0, name.indexOf("::")) : name, "login_time", now()));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getJSONObject("sessions").put(token, obj("user_id", u.getString("user_id"), "babies", new JSONObject()));
        JSONObject res = obj("loginSuccess", true, "user_id", u.getString("user_id"), "nick_name", u.getString("nick_name"),
                "mobile_phone", phone, "photo_url", u.getString("photo"), "access_token", token, "baby", null);
        List<JSONObject> babies = babiesOf(u.getString("user_id"));
        for (JSONObject b : babies) {
            JSONObject lb = loginBaby(u, token, b);
            if (res.get("baby") == null) res.put("baby", lb);
        }
        r.msg = "登录成功";
        return res;
    }
}
