package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现：分类、推荐、列表、详情（阅读、点赞）、收藏。
 * discover_status "1" 文章，"2" 视频；type_id "10000" 为专题文章（全部文章）。
 */
class DiscoverApi extends Api {

    DiscoverApi(StubServer s) {
        super(s);
        on("GET", "discover/type_list", r -> arr("discover_types"));
        on("GET", "discover/recommend_list", this::recommend);
        on("GET", "discover/list", r -> page(r, items(r, list("discover", a -> inType(a, r.p("type_id")), "created_at"))));
        on("GET", "discover/info", r -> {
            JSONObject a = byId("discover", r.p("id"));
            add(a, "read_number", 1);
            return obj("is_collection", collections(r).contains(a.getString("id")) ? "1" : "0",
                    "is_like", a.getJSONArray("likes").contains(uid(r)) ? "1" : "0");
        });
        on("PATCH", "discover/update_like", r -> {
            JSONObject a = byId("discover", r.p("id"));
            JSONArray likes = a.getJSONArray("likes");
            boolean liked = likes.remove(uid(r));
            if (!liked) likes.add(uid(r));
            add(a, "like_number", liked ? -1 : 1);
            r.msg = liked ? "已取消点赞" : "点赞成功";
            return null;
        });
        on("POST", "personal/collection/add", r -> {
            byId("discover", r.p("id"));
            if (!collections(r).contains(r.p("id"))) collections(r).add(r.p("id"));
            r.msg = "收藏成功";
            return null;
        });
        on("DELETE", "personal/collection/delete", r -> {
            if (!collections(r).remove(r.p("id"))) throw new Fail("未收藏该文章");
            r.msg = "已取消收藏";
            return null;
        });
        on("GET", "personal/collection/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object id : collections(r)) out.add(byId("discover", (String) id));
            return page(r, items(r, out));
        });
    }

    private static JSONArray collections(Req r) {
        return r.user.getJSONArray("collections");
    }

    private static boolean inType(JSONObject a, String typeId) {
        return "10000".equals(typeId) ? "1".equals(a.getString("discover_status")) : a.getString("type_id").equals(typeId);
    }

    /** DiscoverListBean */
    private List<JSONObject> items(Req r, List<JSONObject> src) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : src) {
            JSONObject o = copy(a, "id", "title", "type_id", "article_img", "image", "discover_status", "author_image",
                    "author", "like_number", "read_number", "created_at");
            o.put("discover_status_name", "2".equals(a.getString("discover_status")) ? "视频" : "文章");
            o.put("type_name", find(arr("discover_types"), "id", a.getString("type_id")).getString("type_name"));
            out.add(o);
        }
        return out;
    }

    /** 专题文章一组（type_id 10000），再每个分类一组，各取前几条 */
    private Object recommend(Req r) {
        List<JSONObject> groups = new ArrayList<>();
        List<JSONObject> types = new ArrayList<>();
        types.add(obj("id", "10000", "type_name", "专题文章"));
        for (Object t : arr("discover_types")) types.add((JSONObject) t);
        for (JSONObject t : types) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : list("discover", a -> inType(a, t.getString("id")), "created_at")) {
                if (items.size() < 4) items.add(copy(a, "id", "title", "image", "article_img", "read_number"));
            }
            if (!items.isEmpty()) groups.add(obj("type_id", t.getString("id"), "type_name", t.getString("type_name"), "discover_list", items));
        }
        return obj("list", groups);
    }
}
