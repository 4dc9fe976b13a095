package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页聚合、全部功能、分享信息。
 */
class HomeApi extends Api {

    HomeApi(StubServer s) {
        super(s);
        on("GET", "index/combine", this::combine);
        on("GET", "index/allmenu", r -> menus(false));
        on("GET", "share/info", this::shareInfo);
    }

    private Object combine(Req r) {
        JSONArray ads = new JSONArray();
        for (Object o : arr("ads")) ads.add(copy((JSONObject) o, "name", "images", "url"));
        List<JSONObject> students = new ArrayList<>();
        for (JSONObject b : babiesOf(uid(r))) students.add(loginBaby(r.user, r.token, b));
        List<JSONObject> stars = new ArrayList<>();
        if (r.baby != null) {
            for (JSONObject st : MeApi.ranking(this, classId(r), month())) {
                if (stars.size() < 5) stars.add(copy(st, "nick_name", "photo"));
            }
        }
        return obj("ad_default_image", db.getJSONObject("school").getString("ad_default_image"), "ad_list", ads,
                "indexMenu", menus(true), "baby_star_data", stars, "student_list", students, "student_info", "");
    }

    /** 首页只放 home=1 的菜单（含“更多” 0）；全部功能不含“更多” */
    private List<JSONObject> menus(boolean home) {
        return list("menus", m -> home ? "1".equals(m.getString("home")) : !"0".equals(m.getString("template_id")), null);
    }

    /** share_type：1 园所网站，2 发现文章，3/5/4 通知（类型 1/2/3，打开即已读），6 园所资讯 */
    private Object shareInfo(Req r) {
        String type = r.p("share_type"), id = r.p("id");
        JSONObject school = db.getJSONObject("school");
        switch (type) {
            case "1":
                return obj("url", "http://portal.example/web/#/website?school=" + school.getString("id"),
                        "title", school.getString("name"), "describe", school.getString("intro"), "image_url", school.getString("image"));
            case "2": {
                JSONObject a = byId("discover", id);
                return obj("url", "http://app.example/web/#/discover?id=" + id, "title", a.getString("title"),
                        "describe", a.getString("summary"), "image_url", a.getString("article_img").isEmpty() ? a.getString("image") : a.getString("article_img"));
            }
            case "3":
            case "4":
            case "5": {
                JSONObject n = byId("notices", id);
                NoticeApi.read(n);
                return obj("url", "http://app.example/web/#/notice?id=" + id + "&type=" + n.getString("notice_type") + "&app=2&user=" + uid(r),
                        "title", n.getString("title"), "describe", n.getString("content"), "image_url", n.getString("image_url"));
            }
            case "6": {
                JSONObject n = byId("news", id);
                return obj("url", "2".equals(n.getString("news_type")) ? n.getString("link_url")
                                : "http://news.example/web/#/news?id=" + id + "&school=" + school.getString("id"),
                        "title", n.getString("title"), "describe", n.getString("summary"), "image_url", n.getString("image_url"));
            }
            default:
                throw new Fail("分享类型错误");
        }
    }
}
