/*
 * Lazily builds one shared Request client, using a token interceptor and a Gson that hands
 * fastjson types to fastjson, with the base host optionally rewritten from a system property.
 */
package com.meltenex.pkdg.net;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.meltenex.pkdg.net.api.Request;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口，首次使用时创建 Retrofit
 */
public class NetWorkManager {

    /**
     * 接口地址中要被替换的服务器
     */
    private static final String API_SERVER = "http://api.example";

    private static Request request;

    /**
     * synchronized, so concurrent first calls build only one client; later calls return the cached
     * one.
     */
    public static synchronized Request getRequest() {
        if (request == null) {
            // Registering the hierarchy adapter covers JSON subclasses such as JSONObject and
            // JSONArray: the Gson element is turned back into text and parsed by fastjson.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            // data 为 fastjson JSONObject/JSONArray 时交给 fastjson 解析
            Gson gson = new GsonBuilder()
                    .registerTypeHierarchyAdapter(JSON.class,
                            (JsonDeserializer<JSON>) (json, type, context) -> (JSON) JSON.parse(json.toString()))
                    .create();
            // The base URL goes through toServer once, at first build, so changing the property
            // afterwards does not affect this instance.
            request = new Retrofit.Builder()
                    .baseUrl(toServer(Request.HOST))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Request.class);
        }
        return request;
    }

    /**
     * 设置了系统属性 pkdg.server 时，把地址开头的 http://api.example 换成它
     */
    public static String toServer(String url) {
        // If the property is set to S and url begins with API_SERVER, the result is S plus the
        // rest of url; if the property is unset or the prefix differs, url is returned unchanged.
        String server = System.getProperty("pkdg.server");
        if (server != null && url.startsWith(API_SERVER)) {
            return server + url.substring(API_SERVER.length());
        }
        return url;
    }
}
