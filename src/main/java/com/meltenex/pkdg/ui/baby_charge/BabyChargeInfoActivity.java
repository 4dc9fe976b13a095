/*
 * Shows one charge, fetched by the id passed in as "c_id", and lets the user pay it. init stores
 * two presenters, an info one and a pay one, and requests the details; getInfoSuccess fills the
 * text views, refills the item list and stores the total, which decides both whether the pay
 * button shows and whether showPayDialog opens. The chosen pay type goes to payCharge, and
 * paySuccess then sends type "1" to AliPayActivity and type "2" to the WeChat Open SDK, while
 * payFail shows an error dialog.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoItemBean;
import com.meltenex.pkdg.common.AppDataProvider;
import com.meltenex.pkdg.common.pv.view.PayResultView;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.alipay.AliPayActivity;
import com.meltenex.pkdg.ui.baby_charge.adapter.BabyChargeInfoItemAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyChargeInfoPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyChargePayPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeInfoView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.pay.PayBottomFragmentDialog;
import com.meltenex.pkdg.util.dialog.pay.PayBottomListener;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费详情
 */
@CreatePresenter(presenter = {BabyChargeInfoPresenter.class, BabyChargePayPresenter.class})
public class BabyChargeInfoActivity extends BaseMvpActivity<BabyChargeInfoPresenter> implements BabyChargeInfoView, PayResultView {


    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_baby_charge_info_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.tv_baby_charge_info_baby_class_name)
    TextView mTvBabyClassName;
    @BindView(R.id.tv_baby_charge_info_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_baby_charge_info_item_name)
    TextView mTvItemName;
    @BindView(R.id.tv_baby_charge_info_charge_start_date)
    TextView mTvChargeStartDate;
    @BindView(R.id.tv_baby_charge_info_charge_end_date)
    TextView mTvChargeEndDate;
    @BindView(R.id.tv_baby_charge_info_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.rv_baby_charge_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_baby_charge_info_pay)
    Button mButton;
    @BindView(R.id.sfl_baby_charge_info)
    StatefulLayout mStatefulLayout;

    private List<BabyChargeInfoItemBean> mList = new ArrayList<>();
    private BabyChargeInfoItemAdapter mAdapter;

    // Read from the launching Intent; the same id is used for getInfo and for payCharge.
    private String mC_id;
    // Starts as "" and is set only in getInfoSuccess, so until details arrive showPayDialog
    // returns without opening anything.
    private String mPayTotalMoney = "";


    // Taken from provider index 0 in init; it loads the charge details.
    private BabyChargeInfoPresenter mBabyChargeInfoPresenter;

    // Taken from provider index 1 in init; it requests payment orders, whose results come back
    // through paySuccess and payFail.
    private BabyChargePayPresenter mBabyChargePayPresenter;

    // 微信支付相关
    private IWXAPI mMsgApi;


    @Override
    public void init() {
        mTvTitle.setText("待缴费支付");

        // Created once here so that payWChatPay can send its request through this API object.
        mMsgApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // Loading stays up until getInfoSuccess or getInfoFail reaches showStateLayout.
        mStatefulLayout.showLoading();
        mC_id = getIntent().getStringExtra("c_id");


        // The indexes 0 and 1 match the positions of the two classes in the @CreatePresenter
        // array; keep them in step if that array changes.
        mBabyChargeInfoPresenter = getPresenterProviders().getPresenter(0);

        mBabyChargePayPresenter = getPresenterProviders().getPresenter(1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BabyChargeInfoItemAdapter(R.layout.baby_charge_info_item, mList);
        mRecyclerView.setAdapter(mAdapter);

        // Requested last, after the adapter exists, so the callbacks find mAdapter set when they
        // notify it.
        mBabyChargeInfoPresenter.getInfo(mC_id);

    }

    @OnClick({R.id.common_back, R.id.bt_baby_charge_info_pay})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_baby_charge_info_pay:
                //选择支付方式
                showPayDialog();
                break;
            default:
                break;
        }
    }

    private void showPayDialog() {
        // Same test that hides the pay button in getInfoSuccess, so the dialog never opens with no
        // amount to show.
        if (StringUtils.isBlank(mPayTotalMoney)) {
            return;
        }
        //显示支付类型对话框
        PayBottomFragmentDialog dialog = new PayBottomFragmentDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the order label and the stored total as string arguments.
        bundle.putString("order_type_name", "缴费");
        bundle.putString("order_total_money", mPayTotalMoney);
        dialog.setArguments(bundle);
        dialog.setPayBottomListener(new PayBottomListener() {

            @Override
            public void payType(String payType) {
                // The wait dialog goes up before the request; each branch of paySuccess dismisses
                // it.
                WaitDialog.show(BabyChargeInfoActivity.this, "正在请求...");
                // paySuccess later branches on the payType it receives, where "1" opens
                // AliPayActivity and "2" calls the WeChat SDK.
                mBabyChargePayPresenter.payCharge(mC_id, payType);
            }

            @Override
            public void payCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "payBottomFragment");
    }


    @Override
    public void getInfoSuccess(BabyChargeInfoBean bean) {
        mList.clear();
        // Replaces the old rows; getItem() must return a non-null list, since addAll throws on
        // null. The adapter is notified inside showStateLayout.
        mList.addAll(bean.getItem());

        mTvBabyName.setText(bean.getBaby_name());
        mTvBabyClassName.setText(bean.getClass_name());
        mTvOrderNo.setText(bean.getOrder_no());
        mTvItemName.setText(bean.getItem_name());
        mTvChargeStartDate.setText(bean.getCharge_start_date());
        mTvChargeEndDate.setText(bean.getCharge_end_date());
        mTvTotalMoney.setText(bean.getTotal_money());

        mPayTotalMoney = bean.getTotal_money();

        // For example, a total of "120.00" shows the button; if the total fails the
        // StringUtils.isNotBlank check, the button is removed from the layout.
        if (StringUtils.isNotBlank(bean.getTotal_money())) {
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }

        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String message) {
        // Clears old rows so that only the message shows with the empty state, not stale items.
        mList.clear();
        showStateLayout(false, message);
    }

    private void showStateLayout(boolean isContent, String message) {
        // Notifies the adapter here because both info callbacks change mList just before calling
        // this method.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Null check because unbind() in the binding class sets mStatefulLayout to null, so a late
        // callback does nothing instead of throwing.
        if (mStatefulLayout != null) {
            if (isContent) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(message);
            }
        }
    }

    @Override
    public void paySuccess(String orderInfo, String payType) {
        Logger.d( "调起支付成功--type->" + payType + "<--result-->" + orderInfo);
        // Example: payType "1" with an order string starts AliPayActivity, passing that string and
        // the tag "baby_charge"; any type other than "1" or "2" only closes the wait dialog.
        if ("1".equals(payType)) {
            // 支付宝支付
            WaitDialog.dismiss();
            Intent intent = new Intent(BabyChargeInfoActivity.this, AliPayActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("pay_type", "baby_charge");
            startActivity(intent);

        } else if ("2".equals(payType)) {
            //微信支付
            WaitDialog.dismiss();
            payWChatPay(orderInfo);

        } else {
            WaitDialog.dismiss();
        }
    }

    @Override
    public void payFail(String message) {
        TipDialog.show(this, message, TipDialog.TYPE.ERROR);
    }

    private void payWChatPay(String orderInfo) {
        // 支付前保存数据，用于返回时区分
        AppDataProvider.cacheSpWchatType("baby_charge", "", "");
        // A null request from getWchatPayReq means nothing is sent, and a warning dialog shows
        // instead.
        PayReq req = AppDataProvider.getWchatPayReq(orderInfo);
        if (null != req) {
            //调用微信支付
            mMsgApi.sendReq(req);
        } else {
            TipDialog.show(this, "调用微信支付失败", TipDialog.TYPE.WARNING);
        }
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id bound in the binding class, or the required lookups
        // there throw.
        return R.layout.activity_baby_charge_info;
    }
}
