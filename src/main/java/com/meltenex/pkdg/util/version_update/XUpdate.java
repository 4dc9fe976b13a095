/*
 * Checks for a new app version. update sends a GET on OkHttp's thread and hands the body to the
 * IUpdateParser, either synchronously or through its callback. postPrompt then moves an entity
 * that reports an update to the main thread for the dialog. Network, HTTP and parse failures are
 * only logged. updateUrl and updateParser must be set before update.
 */
package com.meltenex.pkdg.util.version_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.util.version_update.entity.UpdateEntity;
import com.meltenex.pkdg.util.version_update.listener.IUpdateParseCallback;
import com.meltenex.pkdg.util.version_update.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 版本更新检查：请求版本接口，解析后有新版本时弹框提示
 *     用法   : XUpdate.newBuild(context).updateUrl(url).updateParser(parser).update()
 * </pre>
 */
public class XUpdate {

    private static final String TAG = "XUpdate";
    /**
     * One client is shared by every XUpdate, so they reuse its connection pool and threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private final Context mContext;
    /**
     * Network and parser callbacks arrive off the main thread; this handler carries the dialog
     * back to it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUpdateUrl;
    private IUpdateParser mUpdateParser;

    private XUpdate(Context context) {
        mContext = context;
    }

    public static XUpdate newBuild(Context context) {
        return new XUpdate(context);
    }

    /**
     * 版本检查地址
     */
    public XUpdate updateUrl(String updateUrl) {
        mUpdateUrl = updateUrl;
        return this;
    }

    /**
     * 解析器
     */
    public XUpdate updateParser(IUpdateParser updateParser) {
        mUpdateParser = updateParser;
        return this;
    }

    /**
     * 在子线程请求版本接口，有新版本时在主线程弹框，没有或出错时不提示
     */
    public void update() {
        Request request = new Request.Builder().url(NetWorkManager.toServer(mUpdateUrl)).get().build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "版本检查失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                // The body is read whole and the response is closed in finally on every path,
                // including the non-2xx return, before parsing starts.
                try {
                    if (!response.isSuccessful()) {
                        Log.w(TAG, "版本检查失败 HTTP " + response.code());
                        return;
                    }
                    json = response.body().string();
                } finally {
                    response.close();
                }
                parse(json);
            }
        });
    }

    private void parse(String json) {
        try {
            // The flag picks which parseJson overload runs. An exception from either is logged,
            // and no prompt appears.
            if (mUpdateParser.isAsyncParser()) {
                mUpdateParser.parseJson(json, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        postPrompt(updateEntity);
                    }
                });
            } else {
                postPrompt(mUpdateParser.parseJson(json));
            }
        } catch (Exception e) {
            Log.w(TAG, "版本信息解析失败", e);
        }
    }

    private void postPrompt(final UpdateEntity entity) {
        // A null entity, as from a failed async parse, or one without an update ends here
        // silently.
        if (entity == null || !entity.isHasUpdate()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                showPrompt(entity);
            }
        });
    }

    /**
     * 新版本提示：强制更新时没有取消按钮且不能关闭
     */
    private void showPrompt(final UpdateEntity entity) {
        // A finishing or destroyed activity can no longer host a window, so the prompt is dropped.
        // A non-Activity context skips this check.
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        // For a forced update the dialog cannot be cancelled by back or an outside touch, and it
        // gets no negative button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + entity.getVersionName())
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("立即更新", null);
        if (!entity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        // getButton returns the button only after show, so the positive listener is replaced here.
        // Otherwise the builder's null listener would close the dialog on every click.
        final AlertDialog dialog = builder.show();
        // 自己处理点击，强制更新时弹框不关闭
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The download URL opens in whatever app handles ACTION_VIEW, and a forced prompt is
            // still showing when the user comes back.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
            if (!entity.isForce()) {
                dialog.dismiss();
            }
        });
    }
}
