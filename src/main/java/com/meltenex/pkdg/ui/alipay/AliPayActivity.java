/*
 * Starts an Alipay payment for the order string passed in the intent and reacts to the outcome.
 * init reads the "orderInfo" extra and the optional "pay_type" extra, then initPayAli runs the
 * blocking PayTask on a new thread and posts the result map back through mHandler. The handler
 * shows a success or failure dialog. For the "baby_charge" and "monitor_pay" types it also closes
 * the matching payment screen and, once the dialog is dismissed, opens the matching record screen
 * or simply closes. Other pay types only get the dialog.
 */
package com.meltenex.pkdg.ui.alipay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.ui.alipay.result.AuthResult;
import com.meltenex.pkdg.ui.alipay.result.PayResult;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeInfoActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeRecordActivity;
import com.meltenex.pkdg.ui.baby_charge.MonitorPayActivity;
import com.meltenex.pkdg.ui.baby_charge.MonitoryPayRecordActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;

import java.util.Map;

public class AliPayActivity extends BaseMvpActivity {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    /**
     * Starts empty rather than null, so the equals checks in the handler still work when no type
     * was passed; an empty type skips every navigation branch.
     */
    private String mPayType = "";
    @Override
    public void init() {
        mTvTitle.setText("支付宝支付");
        // A missing extra yields null, which is passed unchanged to payV2.
        String orderInfo = getIntent().getStringExtra("orderInfo");
        if(getIntent().getStringExtra("pay_type") != null){
            mPayType = getIntent().getStringExtra("pay_type");
        }
        initPayAli(orderInfo);
    }

    /**
     * Message codes that tell the handler which kind of result map msg.obj carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created during field initialization on the main thread, so handleMessage runs there and can
     * show dialogs and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the payment entry screen for this pay type is closed first,
                        // so it is not left in the back stack under the record screen opened after
                        // the dialog. For example, pay_type "monitor_pay" closes
                        // MonitorPayActivity; dismissing the dialog then opens
                        // MonitoryPayRecordActivity and finishes this screen.
                        if (StringUtils.equals("baby_charge",mPayType)){
                            AppAppActivityUtils.getManager().finishActivity(BabyChargeInfoActivity.class);
                        }else if ("monitor_pay".equals(mPayType)){
                            AppAppActivityUtils.getManager().finishActivity(MonitorPayActivity.class);
                        }

                        TipDialog.show(AliPayActivity.this, "支付成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
                            @Override
                            public void onDismiss() {

                                if("baby_charge".equals(mPayType)){
                                    startActivity(new Intent(AliPayActivity.this, BabyChargeRecordActivity.class));
                                    finish();
                                }else if ("monitor_pay".equals(mPayType)){
                                    startActivity(new Intent(AliPayActivity.this, MonitoryPayRecordActivity.class));
                                    finish();

                                }

                            }
                        });

                        //处理跳转
                    }else{
                        // Any status other than the one checked above counts as failure.
                        // Dismissing the dialog closes this screen only for the two known pay
                        // types and leaves it open otherwise.
                        TipDialog.show(AliPayActivity.this, "支付失败", TipDialog.TYPE.ERROR).setOnDismissListener(new VOnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (StringUtils.equals("baby_charge",mPayType)){
                                    finish();
                                }else if ("monitor_pay".equals(mPayType)){
                                    finish();
                                }
                            }
                        });
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(AliPayActivity.this, "授权成功:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(AliPayActivity.this, "授权失败:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    private void initPayAli(String orderInfo) {
        final String payInfo = orderInfo;

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask is built here, off the main thread, because payV2 blocks until the
                // payment flow returns its result map.
                PayTask alipay = new PayTask(AliPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage moves the result to the main thread, where handleMessage reads it
                // under SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_ali_pay;
    }
    @OnClick({ R.id.common_back})
    public void viewOnclik(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
                default:
                    break;
        }
    }

    private static void showAlert(Context ctx, String info) {
        // Passes no dismiss listener, so closing the alert does nothing further.
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("确定", null).setOnDismissListener(onDismiss).show();
    }
}
