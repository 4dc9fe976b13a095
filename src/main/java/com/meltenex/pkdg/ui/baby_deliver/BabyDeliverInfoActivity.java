/*
 * Shows one deliver record, named by the "d_id" intent extra, and lets the user agree to it or
 * refuse it. init shows the loading state and asks the first presenter for the record.
 * getInfoSuccess fills the views and switches to content, while getInfoFail shows the empty state
 * with the message. Agreeing sends status "1", and refusing sends status "2" with a typed reason,
 * both through the second presenter. After a successful operation the record is fetched again, so
 * the status badge and panels redraw from server data.
 */
package com.meltenex.pkdg.ui.baby_deliver;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.baby_deliver.pv.presenter.BabyDeliverInfoPresenter;
import com.meltenex.pkdg.ui.baby_deliver.pv.presenter.BabyDeliverOperatePresenter;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverInfoView;
import com.meltenex.pkdg.ui.baby_deliver.pv.view.BabyDeliverOperateView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.circledialog.CircleDialog;
import com.meltenex.pkdg.util.dialog.circledialog.view.listener.OnInputClickListener;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.smartshow.SmartToast;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

/**
 * Presenters are retrieved by position, so the order here fixes which index init uses: 0 is the
 * info presenter and 1 is the operate presenter.
 */
@CreatePresenter(presenter = {BabyDeliverInfoPresenter.class, BabyDeliverOperatePresenter.class})
public class BabyDeliverInfoActivity extends BaseMvpActivity implements BabyDeliverInfoView, BabyDeliverOperateView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.iv_baby_deliver_info_icon)
    ShapedImageView mIvIcon;
    @BindView(R.id.tv_baby_deliver_info_name)
    TextView mTvName;
    @BindView(R.id.tv_baby_deliver_info_time)
    TextView mTvTime;
    @BindView(R.id.tv_baby_deliver_info_status)
    RTextView mTvStatus;
    @BindView(R.id.tv_baby_deliver_info_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_baby_deliver_info_image)
    ImageView mIvImage;
    @BindView(R.id.tv_baby_deliver_info_refuse)
    TextView mTvRefuse;
    @BindView(R.id.ll_baby_deliver_info_refuse)
    LinearLayout mLlRefuse;
    @BindView(R.id.ll_baby_deliver_info_wait)
    LinearLayout mLlWait;
    @BindView(R.id.sfl_baby_deliver_info)
    StatefulLayout mStatefulLayout;
    private BabyDeliverInfoPresenter mBabyDeliverInfoPresenter;
    private BabyDeliverOperatePresenter mBabyDeliverOperatePresenter;
    // Record id read once in init and reused by every fetch and by both operations. It is null if
    // the intent carries no "d_id" extra.
    private String mD_id;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_deliver_info;
    }

    @Override
    public void init() {
        // Loading is shown before the request, so the screen stays in that state until
        // getInfoSuccess or getInfoFail switches it.
        mStatefulLayout.showLoading();
        mTvTitle.setText("代接送详情");
        // The indices follow the presenter order in @CreatePresenter; swapping either side would
        // give each field the wrong presenter.
        mBabyDeliverInfoPresenter = getPresenterProviders().getPresenter(0);
        mBabyDeliverOperatePresenter = getPresenterProviders().getPresenter(1);
        mD_id = getIntent().getStringExtra("d_id");
        mBabyDeliverInfoPresenter.getInfo(mD_id);
    }

    @OnClick({R.id.common_back, R.id.bt_baby_deliver_info_agree, R.id.bt_baby_deliver_info_refuse})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_baby_deliver_info_agree:
                showMessageDialog();
                break;
            case R.id.bt_baby_deliver_info_refuse:
                showRefuseDialog();
                break;
        }
    }

    private void showRefuseDialog() {
        // Refusal dialog anchored at the bottom at full screen width. It cannot be dismissed by
        // touching outside or pressing back, so only its two buttons close it. The input shows a
        // 100-character counter and allows emoji.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle("请输入拒绝理由")
                .setInputHint("请输入拒绝理由")
                .setInputText("")
                .setInputHeight(150)
                .setInputEmoji(true)
                .setInputCounter(100)
                .setRadius(1)
                .setGravity(Gravity.BOTTOM)
                .setWidth(ScreenUtils.getScreenWidth())
                .setNegative("取消", null)
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        // A blank reason stops here with a warning toast, before any wait dialog
                        // or request, so a refusal is never sent without text.
                        if (StringUtils.isBlank(text)) {
                            SmartToast.warning("请输入");
                            return false;
                        }
                        WaitDialog.show(BabyDeliverInfoActivity.this, "正在请求...");
                        // Status "2" with the typed text as the reason. The result arrives in
                        // operateSuccess or operateFail.
                        mBabyDeliverOperatePresenter.updateData(mD_id, "2", text);
                        return true;
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showMessageDialog() {
        // Agreeing asks for confirmation first. The request is only sent from the OK button.
        MessageDialog.show(this, "提示", "是否确定同意", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        WaitDialog.show(BabyDeliverInfoActivity.this, "正在请求...");
                        // Status "1" with an empty reason marks agreement.
                        mBabyDeliverOperatePresenter.updateData(mD_id, "1", "");
                        return false;
                    }
                });
    }

    @Override
    public void operateSuccess(Response<Object> object) {
        // The record is fetched again so that the status colour, status name and panels reflect
        // the change, while the tip shows the server's message.
        mBabyDeliverInfoPresenter.getInfo(mD_id);
        TipDialog.show(this, object.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void operateFail(String msg) {
        // On failure only an error tip is shown; the details already on screen stay unchanged.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void getInfoSuccess(BabyDeliverInfoBean bean) {
        mTvName.setText(bean.getEmployee_name());
        mTvDesc.setText(bean.getTitle());
        mTvTime.setText(bean.getCreated_at());
        GlideUtil.showImgImageViewNotNull(BabyDeliverInfoActivity.this, bean.getPhoto(), mIvIcon, R.mipmap.ic_teacher_default_icon);
        // The attached image view is shown only when the record has an image URL.
        mIvImage.setVisibility(StringUtils.isNotBlank(bean.getImage_url()) ? View.VISIBLE : View.GONE);
        GlideUtil.showImgImageViewNotNull(BabyDeliverInfoActivity.this, bean.getImage_url(), mIvImage, R.mipmap.ic_v_default);
        // Deliver status decides the panels. "1" shows the waiting panel, "3" shows the refusal
        // panel with its reason, and "2" or any other value hides both.
        mLlRefuse.setVisibility("3".equals(bean.getDeliver_status()) ? View.VISIBLE : View.GONE);
        mLlWait.setVisibility("1".equals(bean.getDeliver_status()) ? View.VISIBLE : View.GONE);
        mTvRefuse.setText(bean.getRefuse());
        // Grey is the fallback for unknown statuses. For example, "2" turns both the badge border
        // and its text green (#0ACC50), "1" amber and "3" red.
        int color_status = Color.parseColor("#999999");
        if ("1".equals(bean.getDeliver_status())) {
            color_status = Color.parseColor("#FFC000");
        } else if ("2".equals(bean.getDeliver_status())) {
            color_status = Color.parseColor("#0ACC50");
        } else if ("3".equals(bean.getDeliver_status())) {
            color_status = Color.parseColor("#FF0000");
        }
        mTvStatus.getHelper().setBorderColorNormal(color_status);
        mTvStatus.setTextColor(color_status);
        mTvStatus.setText(bean.getDeliver_status_name());
        // The state switches to content only after every view is filled.
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        // A failed fetch replaces whatever is showing with the empty state carrying the message.
        // This includes a refetch after a successful operation.
        showStateLayout(false, msg);
    }

    private void showStateLayout(boolean status, String message) {
        // mStatefulLayout is set to null when the bindings are cleared, so a result that arrives
        // afterwards skips the state change.
        if (mStatefulLayout != null) {
            if (status) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(message);
            }
        }
    }
}
