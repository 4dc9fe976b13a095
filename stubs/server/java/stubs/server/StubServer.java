package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 家长端服务器的替身（stand-in of the app's server, http://api.example/api/parent/）。
 * 内存数据，启动时从 stubs/server/seed.json 载入；接口按区域分在各个 *Api 类里。
 * 信封 {"code":"200","msg":..,"data":..}，令牌失效为 "401"。
 */
public class StubServer {

    /** 不需要 Authorization 的接口 */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "login", "login_sms_code", "pwd_sms_code", "update_pwd", "version"));
    private static final String API = "/api/parent/";

    interface Route {
        Object call(Req r);
    }

    final Map<String, Route> routes = new HashMap<>();
    /** 上传文件的内容，按文件名 */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private final JSONObject db = new JSONObject();
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.reset();
        new LoginApi(s);
        new HomeApi(s);
        new NoticeApi(s);
        new DiscoverApi(s);
        new TrendApi(s);
        new WorkApi(s);
        new DailyApi(s);
        new AttendApi(s);
        new ChargeApi(s);
        new NewsApi(s);
        new MeApi(s);
        new UploadApi(s);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** 从种子重新载入全部数据，丢掉上传的文件（测试之间复原） */
    public void reset() {
        try {
            JSONObject seed = JSON.parseObject(fillSeed(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                    StandardCharsets.UTF_8), url));
            synchronized (db) {
                db.clear();
                db.putAll(seed);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
    }

    public JSONObject db() {
        return db;
    }

    /** 最后一次发给该手机号的验证码 */
    public String smsCode(String phone) {
        synchronized (db) {
            return db.getJSONObject("sms").getString(phone);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 38080);
        System.out.println("stub server: " + s.url());
    }

    /**
     * 种子里的占位：{host} 服务器地址，{d-3} 今天前后的日期，{m-1} 月份 yyyy-MM，{w1}..{w7} 本周周一到周日。
     */
    static String fillSeed(String text, String host) {
        LocalDate today = LocalDate.now();
        Matcher m = Pattern.compile("\\{(host|d|m|w)([+-]?\\d*)}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int n = m.group(2).isEmpty() ? 0 : Integer.parseInt(m.group(2));
            String v;
            switch (m.group(1)) {
                case "host": v = host; break;
                case "d": v = today.plusDays(n).toString(); break;
                case "m": v = YearMonth.now().plusMonths(n).toString(); break;
                default: v = today.with(DayOfWeek.MONDAY).plusDays(n - 1).toString();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] b = file(path.substring(7));
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, path.endsWith(".png") ? "image/png" : "application/octet-stream");
            } else if (path.startsWith("/vod/")) {
                try {
                    send(ex, 200, JSON.toJSONString(vodPut(new Req(ex), path.substring(5))).getBytes(StandardCharsets.UTF_8), "application/json");
                } catch (Api.Fail f) {
                    send(ex, 403, envelope(f.code, f.getMessage(), null), "application/json");
                }
            } else if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else {
                send(ex, 404, new byte[0], "text/plain");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope("500", String.valueOf(e), null), "application/json");
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        if (route == null && path.equals("version")) route = routes.get("GET version");
        if (route == null) {
            log(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, envelope("404", "接口不存在", null), "application/json");
            return;
        }
        Req r = new Req(ex);
        String code = "200";
        Object data = null;
        synchronized (db) {
            try {
                if (!OPEN.contains(path)) auth(r);
                data = route.call(r);
            } catch (Api.Fail f) {
                code = f.code;
                r.msg = f.getMessage();
                data = null;
            }
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + r.msg);
        send(ex, 200, envelope(code, r.msg, data), "application/json");
    }

    /** 校验 Authorization，定出当前用户与当前宝宝（babyToken，缺省为第一个宝宝） */
    private void auth(Req r) {
        JSONObject session = r.token == null ? null : db.getJSONObject("sessions").getJSONObject(r.token);
        if (session == null) throw new Api.Fail("401", "登录已失效,请重新登录");
        r.user = Api.find(db.getJSONArray("users"), "user_id", session.getString("user_id"));
        if (r.user == null) throw new Api.Fail("401", "账号不存在,请重新登录");
        String babyId = r.babyToken == null ? null : db.getJSONObject("baby_tokens").getString(r.babyToken);
        for (Object o : db.getJSONArray("babies")) {
            JSONObject b = (JSONObject) o;
            if (Api.find(b.getJSONArray("parents"), "user_id", r.user.getString("user_id")) == null) continue;
            if (r.baby == null || b.getString("baby_id").equals(babyId)) r.baby = b;
        }
    }

    /** VOD 上传：PUT 到 photo/video 给出的地址，凭 UploadAuth 存下文件 */
    private JSONObject vodPut(Req r, String id) {
        synchronized (db) {
            JSONObject v = db.getJSONObject("videos").getJSONObject(id);
            if (v == null || !"PUT".equals(r.method) || !v.getString("auth").equals(r.header("UploadAuth")))
                throw new Api.Fail("403", "上传凭证无效");
            files.put(v.getString("file"), r.body);
            v.put("uploaded", "1");
            log("VOD " + id + " <- " + r.body.length + " bytes");
            JSONObject res = new JSONObject();
            res.put("VideoId", id);
            return res;
        }
    }

    private byte[] file(String name) {
        byte[] b = files.get(name);
        if (b != null || !name.endsWith(".png")) return b;
        return pngs.computeIfAbsent(name, StubServer::png);
    }

    /** 种子图片：按名字上色的 48x48 PNG */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] envelope(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? ";charset=utf-8" : ""));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }
}
