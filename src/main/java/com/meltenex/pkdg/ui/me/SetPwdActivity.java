/*
 * Lets a signed-in user reset their password with an SMS code sent to the phone number saved in
 * default shared preferences. init fetches the presenter, shows that number and attaches a
 * countdown listener to the send-code button. sendCode and submitData check input locally, show a
 * wait dialog and call the presenter, which answers through the SetPwdView callbacks below. A
 * successful send disables the button and starts a one-minute countdown whose listener re-enables
 * it at the end. A successful reset logs the user out and opens the login screen once the tip
 * dialog closes.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.pv.presenter.SetPwdPresenter;
import com.meltenex.pkdg.ui.me.pv.view.SetPwdView;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.down.DownTimerEnum;
import com.meltenex.pkdg.util.down.TimeDownUtil;
import com.meltenex.pkdg.util.down.TimerDownListener;
import com.meltenex.pkdg.widget.rhelper.RTextView;

/**
 * 文件描述：修改密码 重置密码页面
 */
@CreatePresenter(presenter = SetPwdPresenter.class)
public class SetPwdActivity extends BaseMvpActivity<SetPwdPresenter> implements SetPwdView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_set_pwd_phone)
    TextView mTvPhone;
    @BindView(R.id.et_set_pwd_code)
    EditText mEtCode;
    @BindView(R.id.tv_set_pwd_send_code)
    RTextView mTvSendCode;
    @BindView(R.id.et_set_pwd_one_pwd)
    EditText mEtOnePwd;
    @BindView(R.id.et_set_pwd_two_pwd)
    EditText mEtTwoPwd;


    /**
     * Set from getPresenter in init, so sendCode and submitData assume init has already run.
     */
    private SetPwdPresenter mSetPwdPresenter;
    // 手机号
    private String mUser_phone;
    private TimeDownUtil mTimeDownUtil;

    @Override
    public void init() {
        mSetPwdPresenter = getPresenter();

        mTvTitle.setText("修改密码");

        // Falls back to an empty string when no number is saved; the blank checks in sendCode and
        // submitData then show a warning and skip the presenter call.
        mUser_phone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_phone", "");

        mTvPhone.setText(mUser_phone);
        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int times) {
                // The binding's unbind sets this field to null, so a tick that arrives after the
                // views are cleared is skipped instead of throwing.
                if (mTvSendCode != null) {
                    mTvSendCode.setText(times + "s");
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

    @Override
    public void sendCodeSuccess(Response<Object> response) {
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // Blocks repeat requests until timeEnd makes the button clickable again.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    @Override
    public void sendCodeFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void setPwdSuccess(Response<Object> response) {
        // Logout runs at once, before the dialog is shown, so the session is already cleared while
        // the user is still looking at the success tip.
        UserManager.userLogout();

        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                // Every other tracked activity is closed while this one stays alive long enough to
                // start the login screen, and then it finishes itself.
                AppAppActivityUtils.getManager().finishAllActivityToIgnore(SetPwdActivity.class);
                startActivity(new Intent(SetPwdActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * The action and extra arguments are not used here; only msg is shown.
     */
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @OnClick({R.id.common_back, R.id.tv_set_pwd_send_code, R.id.bt_set_pwd_submit})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_set_pwd_submit:
                submitData();
                break;
            case R.id.tv_set_pwd_send_code:
                sendCode();
                break;
        }
    }

    /**
     * 提交修改数据...
     */
    private void submitData() {
        if (StringUtils.isBlank(mUser_phone)) {
            TipDialog.show(this, "获取用户手机号失败", TipDialog.TYPE.WARNING);
            return;
        }

        if (InputValidatorUtils.inputIsEmpty(mEtCode)) {
            TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
            return;
        }
        String code = mEtCode.getText().toString();
        // Exactly six characters are accepted, so "12345" and "1234567" both stop here.
        if (code.length() != 6) {
            TipDialog.show(this, "请输入6位数验证码", TipDialog.TYPE.WARNING);
            return;
        }

        if (InputValidatorUtils.inputIsEmpty(mEtOnePwd)) {
            TipDialog.show(this, "请输入新密码", TipDialog.TYPE.WARNING);
            return;
        }
        String pwdOne = mEtOnePwd.getText().toString();
        // Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected.
        if (pwdOne.length() < 6 || pwdOne.length() > 20) {
            TipDialog.show(this, "请输入6-20位数新密码", TipDialog.TYPE.WARNING);
            return;
        }

        if (InputValidatorUtils.inputIsEmpty(mEtTwoPwd)) {
            TipDialog.show(this, "请输入确认新密码", TipDialog.TYPE.WARNING);
            return;
        }
        String pwdTwo = mEtTwoPwd.getText().toString();
        // The confirmation field is only compared here; just the first password is passed on.
        if (!StringUtils.equals(pwdOne, pwdTwo)) {
            TipDialog.show(this, "两次密码不一致", TipDialog.TYPE.WARNING);
            return;
        }

        WaitDialog.show(this, "正在请求...");

        // The code goes to the presenter as typed, while the new password is first run through
        // EncryptorUtils.zgPwd.
        mSetPwdPresenter.updatePwd(code, EncryptorUtils.zgPwd(pwdOne));
    }

    /**
     * 发送验证码...
     */
    private void sendCode() {
        if (StringUtils.isBlank(mUser_phone)) {
            TipDialog.show(this, "获取用户手机号失败", TipDialog.TYPE.WARNING);
            return;
        }

        WaitDialog.show(this, "正在发送...");
        mSetPwdPresenter.sendCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its listener no longer drives this screen's button once the
        // activity is gone.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }
}
