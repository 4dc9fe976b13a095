/*
 * Builds a web-page share message for the WeChat SDK and sends it to a chat or to moments. Each
 * getInstance call creates and registers a new API object, using the application context of the
 * given context.
 */
package com.meltenex.pkdg.ui.common_web.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.meltenex.pkdg.common.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享网页：scene 0 好友，1 朋友圈。结果由 WXEntryActivity 接收
 */
public class WeChatShareUtil {

    private final IWXAPI mApi;

    private WeChatShareUtil(Context context) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constant.PAYWCHATID, true);
        mApi.registerApp(Constant.PAYWCHATID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        return new WeChatShareUtil(context);
    }

    /**
     * @return 请求是否已交给微信（未安装微信时为 false）
     */
    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // 微信要求缩略图小于 32K
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is cut to 120 by 120 pixels and stored as JPEG at quality 80 to keep
            // the bytes small.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each share its own transaction string, so replies can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 0 picks a chat; every other value, not just 1, goes to moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return mApi.sendReq(req);
    }
}
