package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一次请求：查询串、表单（urlencoded 或 multipart）、头，以及鉴权后的当前用户与宝宝。
 */
class Req {

    /** multipart 中的一段 */
    static class Part {
        String name, filename;
        byte[] bytes;
    }

    final String method;
    final byte[] body;
    final String token, babyToken;
    final Map<String, String> params = new HashMap<>();
    final List<Part> parts = new ArrayList<>();
    private final HttpExchange ex;
    JSONObject user, baby;
    String msg = "请求成功";

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        token = header("Authorization");
        babyToken = header("babyToken");
        decode(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** 参数（查询串或表单），缺省为 "" */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** 必填参数，空则报错 */
    String need(String name, String msg) {
        String v = p(name);
        if (v.isEmpty()) throw new Api.Fail(msg);
        return v;
    }

    int page() {
        return p("page").isEmpty() ? 1 : Integer.parseInt(p("page"));
    }

    int pageSize() {
        return p("page_size").isEmpty() ? 20 : Integer.parseInt(p("page_size"));
    }

    private void decode(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            params.put(url(kv.substring(0, i)), url(kv.substring(i + 1)));
        }
    }

    private static String url(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void multipart(String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delim, 0);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher m = name.matcher(head);
            if (m.find()) {
                Part part = new Part();
                part.name = m.group(1);
                part.filename = m.group(2);
                part.bytes = Arrays.copyOfRange(data, headEnd + 4, next);
                if (part.filename == null) params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                else parts.add(part);
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
