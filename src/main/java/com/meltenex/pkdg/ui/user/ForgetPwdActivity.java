/*
 * Password reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password typed twice. sendCode and submitData check the fields in
 * order, stop at the first problem with a warning TipDialog, and only then show a WaitDialog and
 * call ForgetPwdPresenter. The presenter answers through the ForgetPwdView callbacks. A sent code
 * makes the send button unclickable and starts a DownTimerEnum.OneMinute countdown, whose listener
 * (set in init) shows the seconds and restores the button when it ends. A successful reset logs
 * the user out and, once the success dialog is dismissed, calls finishAllActivityToIgnore with
 * this class, opens LoginActivity and finishes.
 */
package com.meltenex.pkdg.ui.user;

import android.content.Intent;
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
import com.meltenex.pkdg.ui.user.pv.presenter.ForgetPwdPresenter;
import com.meltenex.pkdg.ui.user.pv.view.ForgetPwdView;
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

@CreatePresenter(presenter = ForgetPwdPresenter.class)
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdPresenter> implements ForgetPwdView {

    @BindView(R.id.et_forget_pwd_code)
    EditText mEtCode;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.et_forget_pwd_one_pwd)
    EditText mEtOnePwd;
    @BindView(R.id.et_forget_pwd_phone)
    EditText mEtPhone;
    @BindView(R.id.et_forget_pwd_two_pwd)
    EditText mEtTwoPwd;
    /**
     * Like the other bound fields, this is set by ForgetPwdActivity_ViewBinding's constructor and
     * set back to null by its unbind, so it can be null afterwards.
     */
    @BindView(R.id.tv_forget_pwd_send_code)
    RTextView mTvSendCode;

    private ForgetPwdPresenter mForgetPwdPresenter;
    /**
     * Taken from TimeDownUtil.getInstance() in init; onDestroy ends its timer.
     */
    private TimeDownUtil mTimeDownUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void init() {
        mTvTitle.setText("忘记密码");
        mForgetPwdPresenter = getPresenter();

        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int second) {
                // The countdown can tick after unbind has nulled the bound views, so each update
                // checks mTvSendCode first.
                if (mTvSendCode != null) {
                    mTvSendCode.setText(second + "s");
                }
            }

            @Override
            public void timeEnd() {
                if (mTvSendCode != null) {
                    mTvSendCode.setText("发送验证码");
                    // This undoes the setClickable(false) in sendCodeSuccess; until the countdown
                    // ends, the send-code button ignores clicks.
                    mTvSendCode.setClickable(true);
                }
            }
        });

    }

    /**
     * The same three ids are also wired in ForgetPwdActivity_ViewBinding, and each of them leads
     * here.
     */
    @OnClick({R.id.common_back,R.id.bt_forget_pwd_submit,R.id.tv_forget_pwd_send_code})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_forget_pwd_submit:
                submitData();
                break;
            case R.id.tv_forget_pwd_send_code:
                sendCode();
                break;
        }
    }

    //提交信息
    private void submitData(){
        // Checks run phone, code, new password, then confirmation, and the first failure shows one
        // warning and returns, so the user fixes one field at a time.
        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确手机号", TipDialog.TYPE.WARNING);
            return;
        }
        String mPhone =  mEtPhone.getText().toString();
        if (InputValidatorUtils.inputIsEmpty(mEtCode)){
            TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
            return;
        }
        String mCode =  mEtCode.getText().toString();
        // Only the length is checked here: "12345" (5) is rejected with the six-digit warning,
        // while any six characters pass to the password checks.
        if(mCode.length()!=6){
            TipDialog.show(this, "请输入6位数验证码", TipDialog.TYPE.WARNING);
            return;
        }
        if (InputValidatorUtils.inputIsEmpty(mEtOnePwd)){
            TipDialog.show(this, "请输入新密码", TipDialog.TYPE.WARNING);
            return;
        }
        String mPwd1 =  mEtOnePwd.getText().toString();

        // The bounds are inclusive: a password of length 5 or 21 is rejected, and lengths 6
        // through 20 pass.
        if(mPwd1.length()<6||mPwd1.length()>20){
            TipDialog.show(this, "请输入6-20位数新密码", TipDialog.TYPE.WARNING);
            return;
        }
        if (InputValidatorUtils.inputIsEmpty(mEtTwoPwd)){
            TipDialog.show(this, "请输入确认新密码", TipDialog.TYPE.WARNING);
            return;
        }
        String mPwd2 =  mEtTwoPwd.getText().toString();

        // mPwd2 is used only for this comparison; only mPwd1 is sent.
        if(!StringUtils.equals(mPwd1,mPwd2)){
            TipDialog.show(this, "两次密码不一致", TipDialog.TYPE.WARNING);
            return;
        }
        WaitDialog.show(this, "正在请求...");
        // The phone and code are sent as typed, while the password is first passed through
        // EncryptorUtils.zgPwd.
        mForgetPwdPresenter.forgetPwd(mPhone,mCode, EncryptorUtils.zgPwd(mPwd1));
    }


    //发送验证码
    private void sendCode(){
        // Requesting a code needs only a valid phone; the code and password fields are not checked
        // here.
        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确手机号", TipDialog.TYPE.WARNING);
            return;
        }

        String mPhone =  mEtPhone.getText().toString();
        WaitDialog.show(this, "正在发送...");
        mForgetPwdPresenter.sendCode(mPhone);
    }


    @Override
    protected void onDestroy() {
        // Ends the countdown before the activity is torn down, so its listener stops receiving
        // ticks from this screen.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }

    @Override
    public void sendCodeSuccess(Response<Object> response) {
        // The success text is the server's message from the response, not a fixed string.
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // The button stays unclickable until the countdown's timeEnd restores it.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    @Override
    public void sendCodeFail(String message) {
        TipDialog.show(this, message, TipDialog.TYPE.ERROR);
    }

    @Override
    public void setPwdSuccess(Response<Object> response) {
        // The logout happens before the dialog shows, so the stored session is cleared even if the
        // dialog is never dismissed.
        UserManager.userLogout();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                // Navigation waits for the dismiss listener, so the success message is seen before
                // the screen changes.
                AppAppActivityUtils.getManager().finishAllActivityToIgnore(ForgetPwdActivity.class);
                startActivity(new Intent(ForgetPwdActivity.this,LoginActivity.class));
                finish();
            }
        });
    }

    //错误提示
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // action and extra are not used; every error shows the same dialog.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }
}
