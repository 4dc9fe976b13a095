package com.meltenex.pkdg.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.discover.DiscoverInfoActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;

/**
 * Receives WeChat SDK callbacks after a share. Every response path finishes this activity, and
 * some reopen the shared page.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI mMsgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        mMsgApi = WXAPIFactory.createWXAPI(this,WX_APP_ID);
        // handleIntent dispatches the launching intent to onReq/onResp on this handler.
        mMsgApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with the latest delivery when this instance is reused.
        setIntent(intent);
        mMsgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("WXEntryActivity-->"+resp.errCode);
        if(resp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            int errCode=resp.errCode;
            //返回页面时，关闭分享页面并跳转到具体详情页面
            AppAppActivityUtils.getManager().finishActivity(CommonWebActivity.class);
            AppAppActivityUtils.getManager().finishActivity(DiscoverInfoActivity.class);

            // These keys are read from default preferences. A missing key reads as "", which
            // matches no branch, so the activity just finishes.
            String wchat_share_type = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "wchat_share_type","");//事件类型
            String wchat_share_type_intent = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "wchat_share_type_intent","");//事件参数值
            String wchat_share_type_intent_show_url = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "wchat_share_type_intent_show_url","");//分享页面url

            Intent intent=null;

            // Routing depends only on the stored type. Type 2 opens the info page by info_id.
            // Types 1 and 3–6 reopen the web page with share_type and share_value, and type 1
            // sends an empty value.
            if ("1".equals(wchat_share_type)) {//分享到首页
                intent = new Intent(WXEntryActivity.this, CommonWebActivity.class);
                intent.putExtra("share_type", wchat_share_type);
                intent.putExtra("share_value", "");//分享值
            } else if ("2".equals(wchat_share_type)) {//查看资讯
                intent = new Intent(WXEntryActivity.this, DiscoverInfoActivity.class);
                intent.putExtra("info_id", wchat_share_type_intent);
            } else if ("3".equals(wchat_share_type)) {//查看通告
                intent = new Intent(WXEntryActivity.this, CommonWebActivity.class);
                intent.putExtra("share_type", wchat_share_type);
                intent.putExtra("share_value", wchat_share_type_intent);
            } else if ("4".equals(wchat_share_type)) {
                intent = new Intent(WXEntryActivity.this, CommonWebActivity.class);
                intent.putExtra("share_type", wchat_share_type);
                intent.putExtra("share_value", wchat_share_type_intent);
            } else if ("5".equals(wchat_share_type)) {//查看造型
                intent = new Intent(WXEntryActivity.this, CommonWebActivity.class);
                intent.putExtra("share_type", wchat_share_type);
                intent.putExtra("share_value", wchat_share_type_intent);
            } else if ("6".equals(wchat_share_type)) {//查看化妆
                intent = new Intent(WXEntryActivity.this, CommonWebActivity.class);
                intent.putExtra("share_type", wchat_share_type);
                intent.putExtra("share_value", wchat_share_type_intent);
            } else if ("7".equals(wchat_share_type)) {//none
                AppAppActivityUtils.getManager().finishActivity(CommonWebActivity.class);
            }
            if (intent != null) {
                // Every target page receives the stored page url.
                intent.putExtra("web_url", wchat_share_type_intent_show_url);//分享页面url
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }else {
            // Responses other than send-message only close this activity.
            finish();
        }
    }
}
