/*
 * Invites a relative by phone number. The user enters a number, requests a verification code, then
 * submits the number, the code and the relation type received in the launching intent. Both
 * requests go to the presenter only after local checks, each with a wait dialog, and the answers
 * come back through the success and fail callbacks. A successful code request starts a countdown
 * that shows on the send button and keeps it unclickable until the countdown ends. A successful
 * invite shows the new account's username and password, then replaces any open RelativesActivity
 * with a new one.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.RelativesPhoneResultBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.pv.presenter.RelativesPhonePresenter;
import com.meltenex.pkdg.ui.me.pv.view.RelativesPhoneView;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.down.DownTimerEnum;
import com.meltenex.pkdg.util.down.TimeDownUtil;
import com.meltenex.pkdg.util.down.TimerDownListener;
import com.meltenex.pkdg.widget.rhelper.RTextView;

@CreatePresenter(presenter = RelativesPhonePresenter.class)
public class RelativesPhoneActivity extends BaseMvpActivity<RelativesPhonePresenter>
        implements RelativesPhoneView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.et_relatives_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_relatives_phone_send_code)
    RTextView mTvSendCode;
    @BindView(R.id.et_relatives_phone_code)
    EditText mEtCode;

    /**
     * Relation type from the launching intent; it is null if no extra was given, and it is passed
     * unchanged to both presenter calls.
     */
    private String mRelation_type;
    private TimeDownUtil mTimeDownUtil;
    private RelativesPhonePresenter mRelativesPhonePresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_relatives_phone;
    }

    @Override
    public void init() {
        mRelation_type = getIntent().getStringExtra("relation_type");
        mRelativesPhonePresenter = getPresenter();
        mTvTitle.setText("手机号邀请");

        // The timer comes from a shared instance, so the listener set here is the one that
        // receives its ticks; onDestroy ends it.
        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int time) {
                // The null check covers ticks that arrive after the view field has been cleared,
                // for example after unbinding.
                if (mTvSendCode != null) {
                    mTvSendCode.setText(time + "s");
                }

            }

            @Override
            public void timeEnd() {
                if (mTvSendCode != null) {
                    mTvSendCode.setText("发送验证码");
                    mTvSendCode.setClickable(true);
                }

            }
        });
    }

    // --------------------------------------点击事件----------------------------------------

    @OnClick({R.id.common_back, R.id.tv_relatives_phone_send_code, R.id.bt_relatives_phone_submit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.tv_relatives_phone_send_code:
                sendCode();
                break;
            case R.id.bt_relatives_phone_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交邀请信息
     */
    private void submitData() {
        // The checks run in this order: valid phone, code present, code length. The first failure
        // shows its warning and stops. For example, a valid number with code 12345 passes the
        // first two checks and is stopped by the length check.
        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确的手机号", TipDialog.TYPE.WARNING);
            return;
        }
        String mPhone = mEtPhone.getText().toString();

        if (InputValidatorUtils.inputIsEmpty(mEtCode)) {
            TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
            return;
        }
        String mCode = mEtCode.getText().toString();

        if (mCode.length() != 6) {
            TipDialog.show(this, "请输入6位数验证码", TipDialog.TYPE.WARNING);
            return;
        }

        WaitDialog.show(this, "正在请求...");
        mRelativesPhonePresenter.submitData(mRelation_type, mPhone, mCode);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Only the phone number is validated before asking for a code.
        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确的手机号", TipDialog.TYPE.WARNING);
            return;
        }
        String mPhone = mEtPhone.getText().toString();

        WaitDialog.show(this, "正在发送...");
        mRelativesPhonePresenter.sendCode(mRelation_type, mPhone);
    }


    /**
     * 发送验证码成功
     *
     * @param response
     */
    @Override
    public void sendCodeSuccess(Response<Object> response) {
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // The button is made unclickable before the countdown (DownTimerEnum.OneMinute) starts,
        // and only the timer's timeEnd makes it clickable again, so no new code can be requested
        // while it runs.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    /**
     * 发送验证码失败
     *
     * @param mMsg
     */
    @Override
    public void sendCodeFail(String mMsg) {
        TipDialog.show(this, mMsg, TipDialog.TYPE.ERROR);
    }

    /**
     * 邀请成功  显示账号和密码
     *
     * @param mResult
     */
    @Override
    public void inviteSuccess(RelativesPhoneResultBean mResult) {
        String message = "账号 : " + mResult.getUsername() + "\n" +
                "密码 : " + mResult.getPassword();
        // The existing list screen is finished at once, and a new one is started only when the
        // user confirms, so the list screen is built again from scratch and reloads.
        AppAppActivityUtils.getManager().finishActivity(RelativesActivity.class);
        MessageDialog.show(this, "邀请成功", message, "确定")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog dialog, View v) {
                        startActivity(new Intent(RelativesPhoneActivity.this, RelativesActivity.class));
                        finish();
                        return false;
                    }
                });
    }

    /**
     * 邀请失败 显示错误信息
     *
     * @param mMsg
     */
    @Override
    public void inviteFail(String mMsg) {
        TipDialog.show(this, mMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    protected void onDestroy() {
        // The timer is ended before super.onDestroy, so it stops calling the listener that touches
        // this activity's views.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }
}
