/*
 * Shows a bottom payment sheet with an order name and amount taken from the fragment arguments. It
 * lets the user switch between two pay methods on a second panel and reports the outcome to a
 * PayBottomListener. onCreateDialog reads the arguments, sizes and anchors the window, then calls
 * initView. initView binds the views and attaches one shared click listener. That listener swaps
 * the detail panel and the method panel with slide animations and keeps the current choice in
 * mPayType. On confirm it checks that the matching app is installed before dismissing.
 */
package com.meltenex.pkdg.util.dialog.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.util.custom.IsInstallWeChatOrAliPayUtil;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

public class PayBottomFragmentDialog extends DialogFragment {

    /**
     * May stay null. Every callback is guarded by a null check, so without a listener the dialog
     * still dismisses but reports nothing.
     */
    private PayBottomListener mPayBottomListener;
    private RelativeLayout mRlPayWay;
    private ImageView mIvTypeAli, mIvTypeWChat;
    private LinearLayout mLlTypeAli, mLLTypeWChat;
    private TextView mTvPayMoney, mTvShowType, mTvPayType, mTvCloseOne, mTvTypeCancel;
    private Button btnPay;
    private RelativeLayout rePayDetail;//支付信息详情
    private LinearLayout LinPayWay;//支付方式选择布局
    /**
     * Holds only "ali" or "w". The default "ali" means confirming without opening the method panel
     * pays with the ali option. It also decides which tick icon shows and which install check
     * runs.
     */
    private String mPayType = "ali";

    private String mOrder_type_name;
    private String mOrder_total_money;


    /**
     * The field is read at click time, so it must be set before the user taps close or confirm.
     */
    public void setPayBottomListener(PayBottomListener payBottomListener) {
        mPayBottomListener = payBottomListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When a key is missing, the name defaults to "订单" and the amount to "0". The amount
        // string is displayed unformatted.
        Bundle args = getArguments();
        mOrder_type_name = args.getString("order_type_name", "订单");
        mOrder_total_money = args.getString("order_total_money", "0");
        Dialog dialog = new Dialog(getActivity(), R.style.PayBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pay_dialog_item);
        // Together with the back-key handler below, this leaves the close text and a successful
        // confirm as the only ways to dismiss. This keeps payCancel or payType firing on each
        // user-driven exit.
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PayAnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Uses half the display height with integer division. For example, a 1920 px tall display
        // gives a 960 px sheet.
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1 / 2;
        window.setAttributes(lp);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and the up event of the back key, so it
                // never cancels the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // Must run after setContentView, because findViewById searches that content. It must also
        // run after the arguments are read, because it copies them into the text views.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        mRlPayWay = dialog.findViewById(R.id.ll_pay_dialog_item_pay_way);
        rePayDetail = dialog.findViewById(R.id.re_pay_detail);
        LinPayWay = dialog.findViewById(R.id.lin_pay_way);
        mTvPayMoney = dialog.findViewById(R.id.tv_pay_dialog_item_pay_money);
        mTvShowType = dialog.findViewById(R.id.tv_pay_dialog_item_pay_type);
        mTvShowType.setText(mOrder_type_name);
        mTvPayMoney.setText(mOrder_total_money);
        mTvPayType = dialog.findViewById(R.id.tv_pay_dialog_item_type);
        btnPay = dialog.findViewById(R.id.btn_confirm_pay);
        mTvCloseOne = dialog.findViewById(R.id.tv_pay_dialog_item_close);
        mTvTypeCancel = dialog.findViewById(R.id.tv_pay_dialog_item_type_cancel);
        mLlTypeAli = dialog.findViewById(R.id.ll_pay_dialog_item_type_ali);
        mIvTypeAli = dialog.findViewById(R.id.iv_pay_dialog_item_type_ali);
        mLLTypeWChat = dialog.findViewById(R.id.ll_pay_dialog_item_type_w);
        mIvTypeWChat = dialog.findViewById(R.id.iv_pay_dialog_item_type_w);

        mRlPayWay.setOnClickListener(listener);
        btnPay.setOnClickListener(listener);
        mTvCloseOne.setOnClickListener(listener);
        mTvTypeCancel.setOnClickListener(listener);
        mLlTypeAli.setOnClickListener(listener);
        mLLTypeWChat.setOnClickListener(listener);
    }

    /**
     * A single instance serves all six clickable views and dispatches on the clicked view's id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All four slide animations are loaded on every click, though each branch uses only
            // two of them.
            Animation rightOutAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.pay_slide_left_to_left);
            Animation leftInAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.pay_slide_right_to_left);
            Animation rightInAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.pay_slide_left_to_right);
            Animation leftOutAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.pay_slide_left_to_left_in);
            switch (view.getId()) {
                // Hides the detail panel and shows the method panel. The tick icons are synced to
                // mPayType so the current choice appears selected.
                case R.id.ll_pay_dialog_item_pay_way://支付方式
                    rePayDetail.startAnimation(rightOutAnim);
                    rePayDetail.setVisibility(View.GONE);
                    LinPayWay.startAnimation(leftInAnim);
                    LinPayWay.setVisibility(View.VISIBLE);
                    if ("ali".equals(mPayType)) {
                        mIvTypeAli.setVisibility(View.VISIBLE);
                        mIvTypeWChat.setVisibility(View.GONE);
                    } else if ("w".equals(mPayType)) {
                        mIvTypeAli.setVisibility(View.GONE);
                        mIvTypeWChat.setVisibility(View.VISIBLE);
                    }
                    break;
                // Dismisses first and then notifies payCancel, so the callback runs after the
                // dialog is already gone.
                case R.id.tv_pay_dialog_item_close://取消支付
                    getDialog().dismiss();
                    if (mPayBottomListener != null) {
                        mPayBottomListener.payCancel();
                    }
                    break;
                // The dialog dismisses and payType fires only if the app for the chosen method is
                // installed. Otherwise a toast appears and the sheet stays open for another
                // choice. The codes "1" and "2" match the PayBottomListener documentation.
                case R.id.btn_confirm_pay://确定支付
                    if ("ali".equals(mPayType)) {
                        if (IsInstallWeChatOrAliPayUtil.checkAliPayInstalled(getActivity())) {
                            getDialog().dismiss();
                            if (mPayBottomListener != null) {
                                mPayBottomListener.payType("1");
                            }
                        } else {
                            SmartToast.waiting("未安装支付宝，请下载....");
                        }
                    } else if ("w".equals(mPayType)) {
                        if (IsInstallWeChatOrAliPayUtil.isWeixinAvilible(getActivity())) {
                            getDialog().dismiss();
                            if (mPayBottomListener != null) {
                                mPayBottomListener.payType("2");
                            }
                        } else {
                            SmartToast.waiting("未安装微信，请下载....");
                        }
                    }
                    break;
                // Selecting a method stores it, updates the label on the detail panel and slides
                // back to that panel. The tick icons are refreshed only when the method panel is
                // next opened.
                case R.id.ll_pay_dialog_item_type_ali://选择支付方式-支付宝
                    rePayDetail.startAnimation(leftOutAnim);
                    rePayDetail.setVisibility(View.VISIBLE);
                    LinPayWay.startAnimation(rightInAnim);
                    LinPayWay.setVisibility(View.GONE);
                    mPayType = "ali";
                    mTvPayType.setText("支付宝支付");
                    break;
                case R.id.ll_pay_dialog_item_type_w://选择支付方式-微信
                    rePayDetail.startAnimation(leftOutAnim);
                    rePayDetail.setVisibility(View.VISIBLE);
                    LinPayWay.startAnimation(rightInAnim);
                    LinPayWay.setVisibility(View.GONE);
                    mPayType = "w";
                    mTvPayType.setText("微信支付");
                    break;
                // Goes back to the detail panel without touching mPayType, so the earlier choice
                // is kept.
                case R.id.tv_pay_dialog_item_type_cancel:
                    rePayDetail.startAnimation(leftOutAnim);
                    rePayDetail.setVisibility(View.VISIBLE);
                    LinPayWay.startAnimation(rightInAnim);
                    LinPayWay.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
