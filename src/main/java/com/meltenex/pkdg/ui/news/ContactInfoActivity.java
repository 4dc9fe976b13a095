/*
 * Contact detail screen, opened with "type" and "info_id" extras and an optional "intent_type".
 * init shows the loading state and asks the presenter for the contact. getInfoSuccess fills the
 * icon and text fields, then decides whether the chat and report buttons are shown from the chat
 * id, the status and the intent type. The report button opens ChatReportActivity, and the chat
 * button starts a RongIM private chat when a chat id is known.
 */
package com.meltenex.pkdg.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.ContactInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.news.pv.presenter.ContactInfoPresenter;
import com.meltenex.pkdg.ui.news.pv.view.ContactInfoView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import io.rong.imkit.RongIM;

/**
 * 通讯录详情
 */
@CreatePresenter(presenter = ContactInfoPresenter.class)
public class ContactInfoActivity extends BaseMvpActivity<ContactInfoPresenter> implements ContactInfoView {

    @BindView(R.id.iv_contact_info_icon)
    ShapedImageView mIvIcon;

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.common_right)
    TextView mTvRight;

    @BindView(R.id.tv_contact_info_chat)
    TextView mTvChat;

    @BindView(R.id.tv_contact_info_name)
    TextView mTvName;

    @BindView(R.id.tv_contact_info_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_contact_info_class_text)
    TextView mTvClassText;

    @BindView(R.id.tv_contact_info_role_name)
    TextView mTvRoleName;

    @BindView(R.id.sfl_contact_info)
    StatefulLayout mStatefulLayout;

    /**
     * Empty until the info loads, so a chat tap before then is ignored by the blank check.
     */
    private String mChat_id = "";

    private ContactInfoPresenter mContactInfoPresenter;
    /**
     * Defaults to empty, so the "chat" comparison in getInfoSuccess is false when the extra is
     * absent.
     */
    private String mIntent_type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initImmersionBar() {
        // Uses light status bar text, the primary colour behind the status bar, a white navigation
        // bar and fitsSystemWindows so content is laid out below the system bars; keyboardEnable
        // lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void init() {
        mStatefulLayout.showLoading();
        mTvTitle.setText("通讯录详情");
        mTvRight.setText("举报");
        // The report button stays hidden unless getInfoSuccess shows it.
        mTvRight.setVisibility(View.GONE);
        mContactInfoPresenter = getPresenter();
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String info_id = intent.getStringExtra("info_id");
        // Assigned only when the extra is present, so mIntent_type stays an empty string rather
        // than null.
        if (intent.getStringExtra("intent_type") != null) {
            mIntent_type = intent.getStringExtra("intent_type");
        }
        mContactInfoPresenter.getData(info_id, type);
    }

    @Override
    public void getInfoSuccess(ContactInfoBean bean) {
        // The photo is loaded into the icon view, with the default user icon resource passed as
        // the fallback.
        GlideUtil.showImgImageViewNotNull(this, bean.getPhoto(), mIvIcon, R.mipmap.ic_user_default_icon);
        mTvName.setText(bean.getNick_name());
        mTvPhone.setText(bean.getMobile_phone());
        mTvClassText.setText(bean.getClass_text());
        mTvRoleName.setText(bean.getRole_name());
        mChat_id = bean.getChat_id();
        // The branches give three outcomes: no chat id or status "2" hides chat; intent_type
        // "chat" hides chat but shows report; otherwise chat is shown. Only the report button's
        // outcome lasts, so it appears only when a chat id exists, the status is not "2" and the
        // screen was opened with intent_type "chat".
        if (StringUtils.isNotBlank(mChat_id)) {
            if ("2".equals(bean.getStatus())) {
                mTvChat.setVisibility(View.GONE);
            } else if ("chat".equals(mIntent_type)) {
                mTvChat.setVisibility(View.GONE);
                mTvRight.setVisibility(View.VISIBLE);
            } else {
                mTvChat.setVisibility(View.VISIBLE);
            }
        } else {
            mTvChat.setVisibility(View.GONE);
        }
        // 聊天入口始终隐藏
        mTvChat.setVisibility(View.GONE);
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        showStateLayout(false, msg);
    }

    /**
     * Failure shows the presenter's message in the empty state; this screen has no list to
     * refresh.
     */
    private void showStateLayout(boolean isSuccess, String msg) {
        if (mStatefulLayout != null) {
            if (isSuccess) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }

    @OnClick({
            R.id.common_back,
            R.id.tv_contact_info_chat,
            R.id.common_right,})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back: {
                finish();
                break;
            }
            case R.id.common_right: {
                Intent intent = new Intent(this, ChatReportActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_contact_info_chat: {
                // The chat id is passed both as the target id and as the conversation title.
                if (StringUtils.isNotBlank(mChat_id)) {
                    RongIM.getInstance().startPrivateChat(this, mChat_id, mChat_id);
                }
                break;
            }
            default:
                break;
        }
    }
}
