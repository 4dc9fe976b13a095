/*
 * Shows the details of one pay record. init puts the stateful layout into its loading state and
 * asks the presenter for the record named by the "info_id" intent extra. The presenter answers
 * through getInfoSuccess or getInfoFail, and both end in showStateLayout, which swaps loading for
 * either content or an error message. Views are injected by the generated ViewBinding, and the
 * back button closes the screen.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.MonitoryPayRecordInfoPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.MonitoryPayRecordInfoView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

@CreatePresenter(presenter = MonitoryPayRecordInfoPresenter.class)
public class MonitoryPayRecordInfoActivity extends BaseMvpActivity<MonitoryPayRecordInfoPresenter> implements MonitoryPayRecordInfoView {

    @BindView(R.id.sfl_monitor_pay_record_info)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_monitor_pay_record_info_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_monitor_pay_record_info_pay_amount)
    TextView mTvPayAmount;
    @BindView(R.id.tv_monitor_pay_record_info_month)
    TextView mTvMonth;
    @BindView(R.id.tv_monitor_pay_record_info_expire_date)
    TextView mTvExpireDate;
    @BindView(R.id.tv_monitor_pay_record_info_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_monitor_pay_record_info_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_monitor_pay_record_info_pay_type)
    TextView mTvPayType;
    @BindView(R.id.iv_monitor_pay_record_info_voucher_seal)
    ImageView mIvVoucherSeal;

    private MonitoryPayRecordInfoPresenter mMonitoryPayRecordInfoPresenter;

    /**
     * Loading is shown before the request goes out, so the screen never shows empty fields while
     * waiting. The presenter is stored before getInfo is called on it.
     */
    @Override
    public void init() {
        mStatefulLayout.showLoading();
        mMonitoryPayRecordInfoPresenter = getPresenter();
        mTvTitle.setText("\u7f34\u8d39\u8be6\u60c5");
        mMonitoryPayRecordInfoPresenter.getInfo(getIntent().getStringExtra("info_id"));
    }


    /**
     * Copies each record field into its text view and loads the seal image through GlideUtil, with
     * ic_v_default as the placeholder image. Only then is the content state shown, with an empty
     * message.
     */
    @Override
    public void getInfoSuccess(MonitoryPayRecordInfoBean bean) {
        mTvOrderNo.setText(bean.getOut_trade_no());
        mTvPayAmount.setText(bean.getPay_amount());
        mTvMonth.setText(bean.getMonth());
        mTvExpireDate.setText(bean.getExpire_date());
        mTvPayTime.setText(bean.getPay_time());
        mTvNickName.setText(bean.getNick_name());
        mTvPayType.setText(bean.getPay_type());
        GlideUtil.showImgImageViewNotNull(this, bean.getVoucher_seal(), mIvVoucherSeal, R.mipmap.ic_v_default);
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String errorMsg) {
        showStateLayout(false, errorMsg);
    }

    /**
     * The null check covers a callback that arrives after unbind has cleared mStatefulLayout, for
     * example once the activity has been destroyed.
     */
    private void showStateLayout(boolean isSuccess, String errorMsg) {
        if (mStatefulLayout != null) {
            mStatefulLayout.showStateLayout(isSuccess, errorMsg);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_monitor_pay_record_info;
    }

    /**
     * Only the back button is bound to this handler, so the id check always matches here.
     */
    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }
}
