/*
 * Shows one charge record in detail. init reads the "r_id" extra, shows a loading state and asks
 * the presenter for the record. On success, getInfoSuccess fills the text fields, replaces the
 * line-item rows and shows or hides the voucher seal image. On failure, getInfoFail clears the
 * rows. Both paths end in showStateLayout, which notifies the adapter and then switches the
 * StatefulLayout to content or to an empty state with a message. mList is shared with the adapter,
 * so it is always changed in place.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoItemBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordInfoBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.adapter.BabyChargeInfoItemAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyChargeRecordInfoPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeRecordInfoView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyChargeRecordInfoPresenter.class)
public class BabyChargeRecordInfoActivity extends BaseMvpActivity<BabyChargeRecordInfoPresenter> implements BabyChargeRecordInfoView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_baby_charge_record_info_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.tv_baby_charge_record_info_baby_class_name)
    TextView mTvBabyClassName;
    @BindView(R.id.tv_baby_charge_record_info_payee_name)
    TextView mTvPayeeName;
    @BindView(R.id.tv_baby_charge_record_info_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_baby_charge_record_info_item_name)
    TextView mTvItemName;
    @BindView(R.id.tv_baby_charge_record_info_charge_start_date)
    TextView mTvChargeStartDate;
    @BindView(R.id.tv_baby_charge_record_info_charge_end_date)
    TextView mTvChargeEndDate;
    @BindView(R.id.tv_baby_charge_record_info_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_baby_charge_record_info_pay_date)
    TextView mTvPayDate;
    @BindView(R.id.tv_baby_charge_record_info_pay_type)
    TextView mTvPayType;
    @BindView(R.id.iv_baby_charge_record_info_voucher_seal)
    ImageView mIvVoucherSeal;
    @BindView(R.id.rv_baby_charge_record_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_baby_charge_record_info)
    StatefulLayout mStatefulLayout;
    /**
     * The same instance is handed to the adapter in init, so clearing or refilling it and then
     * notifying updates the rows.
     */
    private List<BabyChargeInfoItemBean> mList = new ArrayList<>();
    private BabyChargeInfoItemAdapter mAdapter;
    private BabyChargeRecordInfoPresenter mBabyChargeRecordInfoPresenter;

    @Override
    public void init() {
        // Loading is shown before the request, so it stays on screen until one of the callbacks
        // switches the state.
        mStatefulLayout.showLoading();
        mBabyChargeRecordInfoPresenter = getPresenter();
        mTvTitle.setText("缴费记录详情");

        // getStringExtra gives null when the extra is absent, and that null is passed to the
        // presenter as it is.
        String r_id = getIntent().getStringExtra("r_id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyChargeInfoItemAdapter(R.layout.baby_charge_info_item, mList);
        mRecyclerView.setAdapter(mAdapter);

        // The request is made after the adapter is attached, so a callback can notify it.
        mBabyChargeRecordInfoPresenter.getInfo(r_id);
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view){
        int id = view.getId();
        if(id == R.id.common_back){
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_charge_record_info;
    }

    @Override
    public void getInfoSuccess(BabyChargeRecordInfoBean bean) {
        // Clearing before addAll replaces the rows, so a repeated success does not duplicate the
        // items.
        mList.clear();
        mList.addAll(bean.getItem());

        mTvBabyName.setText(bean.getBaby_name());
        mTvBabyClassName.setText(bean.getClass_name());
        mTvOrderNo.setText(bean.getOrder_no());
        mTvItemName.setText(bean.getItem_name());
        mTvChargeStartDate.setText(bean.getCharge_start_date());
        mTvChargeEndDate.setText(bean.getCharge_end_date());
        mTvTotalMoney.setText(bean.getTotal_money());
        mTvPayeeName.setText(bean.getPayee_name());
        mTvPayDate.setText(bean.getCharge_date());
        mTvPayType.setText(bean.getCharge_mode());

        // The image is hidden unless StringUtils.isNotBlank accepts the seal value, but the load
        // below is still called either way.
        mIvVoucherSeal.setVisibility(StringUtils.isNotBlank(bean.getVoucher_seal()) ? View.VISIBLE : View.GONE);
        // ic_v_default is passed as the default image for this view.
        GlideUtil.showImgImageViewNotNull(this, bean.getVoucher_seal(), mIvVoucherSeal, R.mipmap.ic_v_default);

        // The message is used only on the failure branch, so an empty string is enough here.
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        // Clearing here and notifying in showStateLayout removes any rows left from an earlier
        // load.
        mList.clear();
        showStateLayout(false, msg);
    }

    /**
     * Notifies the adapter first and then picks the state: content when isSucess is true,
     * otherwise the empty view with msg.
     */
    private void showStateLayout(boolean isSucess, String msg){
        if(mAdapter != null) mAdapter.notifyDataSetChanged();
        if(mStatefulLayout != null){
            if(isSucess) mStatefulLayout.showContent();
            else mStatefulLayout.showEmpty(msg);
        }
    }
}
