package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 上传：图片（multipart，答各自的地址），视频/音频走 VOD（先领上传凭证与地址，再 PUT 文件），按 video_id 取播放地址。
 */
class UploadApi extends Api {

    UploadApi(StubServer s) {
        super(s);
        on("POST", "photo/stores", r -> {
            List<Req.Part> parts = new ArrayList<>(r.parts);
            parts.sort((a, b) -> index(a.name) - index(b.name));
            List<JSONObject> out = new ArrayList<>();
            for (Req.Part p : parts) {
                String name = nextId() + "_" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                s.files.put(name, p.bytes);
                out.add(obj("path", fileUrl(name)));
            }
            if (out.isEmpty()) throw new Fail("请选择图片");
            r.msg = "上传成功";
            return out;
        });
        on("POST", "photo/video", r -> {
            String id = "v" + nextId();
            String suffix = r.p("file_suffix").isEmpty() ? "mp4" : r.p("file_suffix").replaceAll("[^A-Za-z0-9]", "");
            String auth = UUID.randomUUID().toString().replace("-", "");
            String address = s.url() + "/vod/" + id;
            db.getJSONObject("videos").put(id, obj("file", id + "." + suffix, "auth", auth, "uploaded", "0", "user_id", uid(r)));
            return obj("UploadAuth", auth, "UploadAddress", address, "video_id", id, "uploadAuth", auth, "uploadAddress", address);
        });
        on("GET", "photo/video_info", r -> {
            String url = vodUrl(r.p("video_id"));
            if (url.isEmpty()) throw new Fail("视频不存在或还在上传中");
            JSONObject v = db.getJSONObject("videos").getJSONObject(r.p("video_id"));
            return obj("play_url", url, "image_url", v.getString("image") != null ? v.getString("image") : fileUrl(r.p("video_id") + ".png"));
        });
    }

    /** file[3] -> 3 */
    private static int index(String name) {
        String n = name.replaceAll("\\D", "");
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }
}
