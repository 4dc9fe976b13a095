/*
 * Invites a relative over WeChat by phone number. Submitting validates the number, shows a wait
 * dialog and asks the presenter for share content, passing the phone text and the relation type
 * from the launching intent. The presenter answers through getShareSuccess, which stores the
 * returned title, url and description and then sends a WeChat URL share with the app icon as
 * thumbnail. Errors reported through dialogErrorMsg show an error tip.
 */
package com.meltenex.pkdg.ui.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.common.CommonShareBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.common_web.share.WeChatShareUtil;
import com.meltenex.pkdg.ui.me.pv.presenter.RelativesWPhonePresenter;
import com.meltenex.pkdg.ui.me.pv.view.RelativesWPhoneView;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;

@CreatePresenter(presenter = RelativesWPhonePresenter.class)
public class RelativesWPhoneActivity extends BaseMvpActivity<RelativesWPhonePresenter> implements RelativesWPhoneView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.et_relatives_w_phone)
    EditText mEtPhone;

    private RelativesWPhonePresenter mRelativesWPhonePresenter;

    private WeChatShareUtil weChatShareUtil;

    /**
     * Filled by getShareSuccess just before shareWeChat reads them; the empty-string defaults
     * apply only before any success arrives.
     */
    private String mInfoShareUrl = "", mInfoShareTitle = "", mInfoShareDsc = "";
    private String mRelation_type;

    @Override
    public void init() {
        weChatShareUtil = WeChatShareUtil.getInstance(this);
        mRelativesWPhonePresenter = getPresenter();
        // getStringExtra gives null when the launcher set no relation_type, and that null is then
        // passed on to the presenter unchanged.
        mRelation_type = getIntent().getStringExtra("relation_type");
        mTvTitle.setText("微信邀请");
    }

    @OnClick({R.id.common_back, R.id.bt_relatives_phone_w_submit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_relatives_phone_w_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // An invalid number returns before the wait dialog is shown, so there is nothing to
        // dismiss on this path.
        if(!InputValidatorUtils.isPhoneValid(mEtPhone)){
            TipDialog.show(this, "请输入正确的手机号", TipDialog.TYPE.WARNING);
            return;
        }
        // Holds the phone text despite its name; it becomes the first argument to getInfo.
        String name = mEtPhone.getText().toString();
        // Closed again in getShareSuccess once the presenter delivers share content.
        WaitDialog.show(this, "正在请求...");
        mRelativesWPhonePresenter.getInfo(name, mRelation_type);
    }

    @Override
    public void getShareSuccess(CommonShareBean commonShareBean) {
        WaitDialog.dismiss();
        mInfoShareTitle = commonShareBean.getTitle();
        mInfoShareUrl = commonShareBean.getUrl();
        mInfoShareDsc = commonShareBean.getDesc();
        shareWeChat();
    }

    @Override
    public void dialogErrorMsg(String msg,String action,String extra) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    private void shareWeChat() {
        int flag = 0;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
        String title = mInfoShareTitle;
        // A blank description falls back to the title; e.g. desc "" with title "Join" sends "Join"
        // as the content text.
        String content = StringUtils.isNotBlank(mInfoShareDsc) ? mInfoShareDsc : mInfoShareTitle;
        String url = mInfoShareUrl;

        // shareUrl's boolean result decides the outcome: false shows a failure tip, while true
        // writes the share cache entry.
        if (!weChatShareUtil.shareUrl(url, title, bitmap, content, flag)) {
            TipDialog.show(this, "分享失败", TipDialog.TYPE.WARNING);
        } else {
            // Runs only after a share has started successfully, storing "7" and two empty strings
            // through UserManager.
            UserManager.cacheWChatShareEmptyData("7", "", "");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_relatives_w_phone;
    }
}
