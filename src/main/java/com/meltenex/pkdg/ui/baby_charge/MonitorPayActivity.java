/*
 * Shows a list of monitoring packages and takes payment for the one the user picks. init sets up
 * the list and asks the presenter for data; getSuccess or getFail then fill the list and leave the
 * loading state. Picking a package stores its id and price. Submitting checks both values, opens a
 * bottom pay dialog, and passes the chosen pay type to the presenter's payMonitor. paySuccess
 * routes the returned string by type: "1" opens AliPayActivity with it as order info, "2" builds a
 * WeChat pay request from it, and any other type shows a failure toast.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayPackageBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayUserBean;
import com.meltenex.pkdg.common.AppDataProvider;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.alipay.AliPayActivity;
import com.meltenex.pkdg.ui.baby_charge.adapter.MonitorPayPackageAdapter;
import com.meltenex.pkdg.ui.baby_charge.adapter.MonitorPayPackageListener;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.MonitorPayPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.MonitorPayView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.pay.PayBottomFragmentDialog;
import com.meltenex.pkdg.util.dialog.pay.PayBottomListener;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.widget.smartshow.SmartToast;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = MonitorPayPresenter.class)
public class MonitorPayActivity extends BaseMvpActivity<MonitorPayPresenter> implements MonitorPayView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;

    @BindView(R.id.tv_monitor_pay_effective_date)
    TextView mTvEffectiveDate;
    @BindView(R.id.tv_monitor_pay_end_time)
    TextView mTvEndTime;

    @BindView(R.id.rv_monitor_pay)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_monitor_pay)
    StatefulLayout mStatefulLayout;

    private MonitorPayPresenter mMonitorPayPresenter;
    private List<MonitorPayPackageBean> mList = new ArrayList<>();
    private MonitorPayPackageAdapter mAdapter;
    private IWXAPI mMsgApi;

    /**
     * Stays empty until a package is picked. submitData rejects a blank value, so the adapter
     * listener must set both strings before payment can start.
     */
    private String mSelectPrice = "";
    private String mSelectPackageId = "";

    /*
     *  返回自己所需要的 layout
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_monitor_pay;
    }

    @Override
    public void init() {
        // The loading state stays until getSuccess or getFail reaches showStateLayout.
        mStatefulLayout.showLoading();
        mMsgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        mMonitorPayPresenter = getPresenter();
        mTvTitle.setText("监控缴费");
        mTvRight.setText("缴费记录");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MonitorPayPackageAdapter(R.layout.monitor_pay_package_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMonitorPayPackageListener(new MonitorPayPackageListener() {
            @Override
            public void selectPackageItem(MonitorPayPackageBean bean) {
                // Overwrites the effective date shown from the account info with the selected
                // package's own date.
                mTvEffectiveDate.setText(bean.getEffective_date());
                mSelectPackageId = bean.getId();
                mSelectPrice = bean.getPrice();
            }
        });


        //获取数据
        mMonitorPayPresenter.getInfo();
    }

    @Override
    public void getSuccess(MonitorPayBean monitorPayBean) {
        // The list is cleared even when package_list is null, so a response without packages
        // leaves an empty list rather than stale items.
        mList.clear();
        if (monitorPayBean.getInfo() != null) {
            MonitorPayUserBean info = monitorPayBean.getInfo();
            mTvEndTime.setText(info.getEnd_time());
            mTvEffectiveDate.setText(info.getEffective_date());
        }

        List<MonitorPayPackageBean> package_list = monitorPayBean.getPackage_list();
        if (package_list != null) {
            mList.addAll(package_list);
        }

        // Reports success even when info or packages are absent. The adapter refresh happens
        // inside showStateLayout.
        showStateLayout(true, "");

    }

    @Override
    public void getFail(String error) {
        showStateLayout(false, error);
    }

    @Override
    public void paySuccess(String result, String type) {
        Logger.d("调起支付成功--type->" + type + "<--result-->" + result);
        // Each branch dismisses the wait dialog opened in the payType callback before moving on.
        if ("1".equals(type)) {
            WaitDialog.dismiss();
            Intent intent = new Intent(this, AliPayActivity.class);
            intent.putExtra("orderInfo", result);
            intent.putExtra("pay_type", "monitor_pay");
            startActivity(intent);
        } else if ("2".equals(type)) {
            WaitDialog.dismiss();
            payWChatPay(result);
        } else {
            WaitDialog.dismiss();
            SmartToast.fail("支付调起接口失败");
        }
    }

    @Override
    public void payFail(String error) {
        TipDialog.show(this, error, TipDialog.TYPE.ERROR);
    }


    @OnClick({R.id.common_back, R.id.common_right, R.id.bt_monitor_paysubmit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                startActivity(new Intent(MonitorPayActivity.this, MonitoryPayRecordActivity.class));
                break;
            case R.id.bt_monitor_paysubmit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Both checks show the same warning: a package must be picked, and its price must be
        // non-blank.
        if (StringUtils.isBlank(mSelectPackageId)) {
            TipDialog.show(this, "请选择套餐", TipDialog.TYPE.WARNING);
            return;
        }

        if (StringUtils.isBlank(mSelectPrice)) {
            TipDialog.show(this, "请选择套餐", TipDialog.TYPE.WARNING);
            return;
        }

        PayBottomFragmentDialog dialog = new PayBottomFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("order_type_name", "监控缴费");
        bundle.putString("order_total_money", mSelectPrice);
        dialog.setArguments(bundle);
        dialog.setPayBottomListener(new PayBottomListener() {
            @Override
            public void payType(String type) {
                WaitDialog.show(MonitorPayActivity.this, "正在请求...");
                // The fields are read at the moment a pay type is chosen, so the package selected
                // then is the one sent to payMonitor.
                mMonitorPayPresenter.payMonitor(mSelectPackageId, type);
            }

            @Override
            public void payCancel() {
            }
        });

        dialog.show(getSupportFragmentManager(), "payBottomFragment");

    }

    private void showStateLayout(boolean type, String error) {
        // The null checks matter because unbind sets mStatefulLayout to null, and a response may
        // still arrive after that.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();

        if (mStatefulLayout != null) {
            mStatefulLayout.showStateLayout(type, error);
        }
    }

    private void payWChatPay(String msg) {
        // Caches the label "monitor_pay" before handing off to WeChat; the same label goes to
        // AliPayActivity as pay_type.
        AppDataProvider.cacheSpWchatType("monitor_pay","","");
        PayReq wchatPayReq = AppDataProvider.getWchatPayReq(msg);
        // When no request is produced from msg, a warning is shown and nothing is sent.
        if (wchatPayReq != null) {
            mMsgApi.sendReq(wchatPayReq);
        } else {
            TipDialog.show(MonitorPayActivity.this, "调用微信支付失败", TipDialog.TYPE.WARNING);
        }
    }

}
