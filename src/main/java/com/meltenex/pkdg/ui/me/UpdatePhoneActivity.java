/*
 * Lets the user move their account to a new phone number that is verified by an SMS code. init
 * takes the presenter and attaches a countdown listener to the send-code button. Tapping that
 * button sends the phone field's text to setPhoneSendCode, and submitData checks the phone and
 * code before it calls updatePhone. Results come back through the SetPwdView callbacks: a sent
 * code locks the button for one minute, and setPwdSuccess closes the other screens, logs out and
 * opens login once its tip dialog is dismissed.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.pv.presenter.SetPwdPresenter;
import com.meltenex.pkdg.ui.me.pv.view.SetPwdView;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.down.DownTimerEnum;
import com.meltenex.pkdg.util.down.TimeDownUtil;
import com.meltenex.pkdg.util.down.TimerDownListener;
import com.meltenex.pkdg.widget.rhelper.RTextView;

/**
 * 文件描述：更换手机号页面
 */
@CreatePresenter(presenter = SetPwdPresenter.class)
public class UpdatePhoneActivity extends BaseMvpActivity<SetPwdPresenter> implements SetPwdView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.et_set_pwd_phone)
    EditText mEtPhone;
    @BindView(R.id.et_set_pwd_code)
    EditText mEtCode;
    @BindView(R.id.rtv_set_pwd_send_code)
    RTextView mTvSendCode;


    /**
     * Set in init, and every click path below depends on it being set.
     */
    private SetPwdPresenter mSetPwdPresenter;
    private TimeDownUtil mTimeDownUtil;

    @Override
    public void init() {
        mSetPwdPresenter = getPresenter();

        mTvTitle.setText("更换手机号");
        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int times) {
                // Shows the remaining seconds, so a tick of 42 displays "42s" while the button
                // stays unclickable.
                mTvSendCode.setText(times + "s");
            }

            @Override
            public void timeEnd() {
                mTvSendCode.setText("发送验证码");
                mTvSendCode.setClickable(true);
            }
        });
    }

    @OnClick({R.id.common_back, R.id.rtv_set_pwd_send_code, R.id.rtv_set_pwd_submit})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.rtv_set_pwd_submit:
                submitData();
                break;
            case R.id.rtv_set_pwd_send_code:
                String phone = mEtPhone.getText().toString();
                WaitDialog.show(this, "正在请求...");
                // The phone field's current text is the number the code is requested for;
                // submitData later sends the field again together with the code.
                mSetPwdPresenter.setPhoneSendCode(phone);
                break;
        }
    }

    /**
     * 提交修改数据...
     */
    private void submitData() {
        if (InputValidatorUtils.inputIsEmpty(mEtPhone)) {
            TipDialog.show(this, "请输入手机号", TipDialog.TYPE.WARNING);
            return;
        }

        // The check runs on the raw text, so a field holding only spaces passes here and is then
        // judged by the length check.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
            return;
        }
        // Exactly six characters are required, so "12345" is rejected and so is a seven-character
        // entry.
        if (mEtCode.getText().toString().length() != 6) {
            TipDialog.show(this, "请输入6位验证码", TipDialog.TYPE.WARNING);
            return;
        }

        mSetPwdPresenter.updatePhone(mEtPhone.getText().toString(), mEtCode.getText().toString());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_updatephone;
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown so its ticks stop calling into this screen's button after the
        // activity is destroyed.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }

    @Override
    public void sendCodeSuccess(Response<Object> response) {
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // Stays disabled until the countdown's timeEnd callback makes it clickable again.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    @Override
    public void sendCodeFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void setPwdSuccess(Response<Object> response) {
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                // The other tracked activities close first. The session is then cleared, and login
                // is started from this still-open activity before it finishes.
                AppAppActivityUtils.getManager().finishAllActivityToIgnore(UpdatePhoneActivity.class);
                UserManager.userLogout();
                startActivity(new Intent(UpdatePhoneActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

}
