/*
 * Drives the phone login screen: it lets the user switch between a password form and an SMS-code
 * form, validates the input, hands the request to the presenter and reacts to the presenter's
 * callbacks. submitData fills mInputPhone and mInputPwd, and userLogin reads them. userLogin also
 * keeps mEncryptionPwd so the failure branch of loginSuccess can pass it on. A TimeDownUtil
 * countdown locks the send-code button after sendCodeSuccess and unlocks it when it ends. On first
 * start the user must accept a non-cancelable privacy dialog, which stores a preference flag and
 * starts the push channel. A successful login binds the user id as a push alias before moving to
 * HomeActivity.
 */
package com.meltenex.pkdg.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.system.DeviceUtils;
import com.meltenex.pkdg.AppApplication;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.PrivacyActivity;
import com.meltenex.pkdg.ui.user.pv.presenter.LoginPresenter;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;
import com.meltenex.pkdg.util.custom.pwd.EncryptorUtils;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.down.DownTimerEnum;
import com.meltenex.pkdg.util.down.TimeDownUtil;
import com.meltenex.pkdg.util.down.TimerDownListener;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.util.permissionx.request.ExplainScope;
import com.meltenex.pkdg.util.permissionx.request.ForwardScope;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.txt.input.ClearEditText;
import com.meltenex.pkdg.widget.txt.input.TogglePasswordVisibilityEditText;

import java.util.List;

@CreatePresenter(presenter = LoginPresenter.class)
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    /**
     * Cached from getPresenter in init, and every presenter call goes through this field, so it is
     * null until init has run.
     */
    private LoginPresenter mLoginPresenter;

    @BindView(R.id.et_login_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_login_code)
    EditText mEtCode;
    @BindView(R.id.tv_login_send_code)
    RTextView mTvSendCode;

    /**
     * Set only by submitData after the phone check passes, then read by userLogin and by the retry
     * branch in loginSuccess.
     */
    private String mInputPhone;
    /**
     * Holds the raw password in pwd mode but the typed SMS code in code mode; userLogin encodes
     * whichever value it holds.
     */
    private String mInputPwd;

    private TimeDownUtil mTimeDownUtil;
    @BindView(R.id.tv_login_type)
    TextView mTvTypeLogin;
    @BindView(R.id.ll_login_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.ll_login_code)
    LinearLayout mLlCode;
    @BindView(R.id.et_login_pwd)
    TogglePasswordVisibilityEditText mEtPwd;

    private String mLoginType = "pwd";  // pwd密码登录，code验证码登录

    private Dialog securityDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        mLoginPresenter = getPresenter();
        // Reset here as well as at the declaration so the form opens in password mode before
        // setPwdOrCodeShow applies the visibility.
        mLoginType = "pwd";
        setPwdOrCodeShow();
        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int time) {
                // The null check lets a tick that arrives after unbind has cleared mTvSendCode do
                // nothing instead of throwing.
                if (mTvSendCode != null) {
                    mTvSendCode.setText(time + "s");
                }
            }

            @Override
            public void timeEnd() {
                if (mTvSendCode != null) {
                    // Restores the label and the clickability that sendCodeSuccess removed, so a
                    // new code can be requested.
                    mTvSendCode.setText("发送验证码");
                    mTvSendCode.setClickable(true);
                }
            }
        });
        // The dialog appears on every start until its positive button writes user_read_privacy as
        // true.
        boolean isRead = SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(), "user_read_privacy", false);
        if (!isRead) {
            showSecurityDialog();
        }
    }

    /**
     * Shows exactly one of the two input blocks and labels the switch with the other mode; for
     * example, in pwd mode the code block is GONE and the switch offers code login.
     */
    private void setPwdOrCodeShow() {
        if (mLlPwd != null) {
            mLlPwd.setVisibility("pwd".equals(mLoginType) ? View.VISIBLE : View.GONE);
        }
        if (mLlCode != null) {
            mLlCode.setVisibility("code".equals(mLoginType) ? View.VISIBLE : View.GONE);
        }
        if (mTvTypeLogin != null) {
            if ("pwd".equals(mLoginType)) {
                mTvTypeLogin.setText("验证码登录");
            } else {
                mTvTypeLogin.setText("密码登录");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so a back press never finishes the activity directly; exiting is
        // left to ClickUtils.exitBy2Click.
        ClickUtils.exitBy2Click();
    }

    @OnClick({R.id.bt_login_submit, R.id.tv_login_forget_pwd, R.id.tv_login_send_code, R.id.tv_login_type})
    public void viewOnclik(View view) {
        switch (view.getId()) {
            case R.id.bt_login_submit: //登录
                submitData();
                break;
            case R.id.tv_login_forget_pwd: //忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_login_send_code: //发送验证码
                sendCode();
                break;
            case R.id.tv_login_type:  //切换登录方式
                // Any value other than pwd flips to pwd, so repeated taps alternate between the
                // two modes.
                if ("pwd".equals(mLoginType)) {
                    mLoginType = "code";
                } else {
                    mLoginType = "pwd";
                }
                setPwdOrCodeShow();
                break;
        }
    }

    private void sendCode() {
        // The phone is validated before the wait dialog is shown, so an invalid number never
        // starts a request.
        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确手机号", TipDialog.TYPE.WARNING);
            return;
        }
        String phone = mEtPhone.getText().toString();
        WaitDialog.show(this, "正在发送...");
        mLoginPresenter.sendCode(phone);
    }

    private void submitData() {

        if (!InputValidatorUtils.isPhoneValid(mEtPhone)) {
            TipDialog.show(this, "请输入正确的手机号", TipDialog.TYPE.WARNING);
            return;
        }

        mInputPhone = mEtPhone.getText().toString();

        // Each check returns early with a warning, so userLogin runs only when every check for the
        // current mode passes.
        if ("pwd".equals(mLoginType)) {
            if (InputValidatorUtils.inputIsEmpty(mEtPwd)) {
                TipDialog.show(this, "请输入密码", TipDialog.TYPE.WARNING);
                return;
            }
            mInputPwd = mEtPwd.getText().toString();
            // The bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected.
            if (mInputPwd.length() < 6 || mInputPwd.length() > 20) {
                TipDialog.show(this, "请输入6-20位的密码", TipDialog.TYPE.WARNING);
                return;
            }
        } else {
            if (InputValidatorUtils.inputIsEmpty(mEtCode)) {
                TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
                return;
            }
            mInputPwd = mEtCode.getText().toString();
            // The code must be exactly 6 characters long; this check does not require them to be
            // digits.
            if (mInputPwd.length() != 6) {
                TipDialog.show(this, "请输入6位数验证码", TipDialog.TYPE.WARNING);
                return;
            }
        }

        userLogin();
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only msg is shown; action and extra are not used here.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    private String mEncryptionPwd;

    @Override
    public void loginSuccess(LoginUserBean loginUserBean) {
        // Only the true branch saves the user and sets the login flag; the false branch stays on
        // this screen and sends the same phone and encoded value to LoginCodeActivity.
        if (loginUserBean.isLoginSuccess()) {
            UserManager.saveUserInfo(loginUserBean);
            if (loginUserBean.getBaby() != null) {
                UserManager.saveBaByInfo(loginUserBean.getBaby());
            }

            // Written after the user info is saved, so on this path the logged-in flag is never
            // set without stored user data.
            SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_islogin", true);

            //绑定推送
            bindYunPush(loginUserBean.getUser_id());

            TipDialog.show(this, "登录成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
                @Override
                public void onDismiss() {
                    // finish runs after HomeActivity starts, so pressing back from home does not
                    // return to this screen.
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtra("type", "1"));
                    finish();
                }
            });
        } else {
            TipDialog.show(this, "登录失败需要验证码登录", TipDialog.TYPE.WARNING).setOnDismissListener(new VOnDismissListener() {
                @Override
                public void onDismiss() {
                    Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                    intent.putExtra("phone", mInputPhone);
                    // userLogin set mEncryptionPwd before the request went out, so it matches the
                    // value sent with this login attempt.
                    intent.putExtra("pwd", mEncryptionPwd);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void sendCodeSuccess(Response<Object> response) {
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // Clickability is turned off before the countdown starts, and only timeEnd turns it back
        // on.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    /**
     * Requests the storage permissions but calls userLogin on every branch, whether the
     * permissions are explained, forwarded to settings, granted or denied; a denial also shows a
     * toast.
     */
    private void requestPermissionX() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        userLogin();
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        userLogin();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            userLogin();
                        } else {
                            Toast.makeText(LoginActivity.this, "请开启权限", Toast.LENGTH_SHORT).show();
                            userLogin();
                        }
                    }
                });
    }

    private void userLogin() {
        WaitDialog.show(this, "正在请求...");
        // The value sent is the output of EncryptorUtils.zgPwd, never the raw input, and it is
        // cached for the retry branch in loginSuccess.
        String pwd = EncryptorUtils.zgPwd(mInputPwd);
        mEncryptionPwd = pwd;
        // The last argument encodes the mode: pwd sends 2 and code sends 1. The device string
        // joins manufacturer and product with ::, so manufacturer X and product Y give X::Y.
        mLoginPresenter.userLogin(mInputPhone, pwd,
                getPushDeviceId(),
                DeviceUtils.getManufacturer() + "::" + DeviceUtils.getProduct(), "", "pwd".equals(mLoginType) ? "2" : "1");
    }

    @Override
    protected void onDestroy() {
        // Ending the timer before super.onDestroy stops further callbacks into the listener that
        // refers to this activity's views.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }

    /**
     * 绑定阿里云推送id
     */
    private void bindYunPush(String alias) {
        // Both outcomes are only logged, so a failed alias binding does not stop the move to
        // HomeActivity.
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.d("阿里云绑定推送成功-->" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.d("阿里云绑定推送失败-->" + errorCode);
            }
        });
    }

    //去查看平台隐私协议
    private class TextClick extends ClickableSpan {
        /**
         * Clicking the span opens PrivacyActivity; updateDrawState sets only the color without
         * calling super, so the link is drawn without the default underline.
         */
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#C89C3C"));
        }
    }

    private void showSecurityDialog() {

        // Back presses and outside touches cannot dismiss the dialog, so the user must pick one of
        // its two buttons.
        securityDialog = new Dialog(this, R.style.dialog_center);
        securityDialog.setCancelable(false);
        securityDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_sercurity, null);
        TextView tv_msgnotice = view.findViewById(R.id.sercurity_tv_msgnotice);
        RTextView tv_cancel = view.findViewById(R.id.sercurity_tv_cancel);
        RTextView tv_positive = view.findViewById(R.id.sercurity_tv_positive);


        SpannableStringBuilder builder = new SpannableStringBuilder(tv_msgnotice.getText());
        //ForegroundColorSpan 为文字前景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#C89C3C"));
        // Offsets 126 to 134 are fixed character positions in the layout's notice text, and the
        // color span and the click span cover the same range. Both must follow that text if it
        // changes, and an end past the text's length makes setSpan throw.
        builder.setSpan(redSpan, 126, 134, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the span would not
        // respond to taps.
        tv_msgnotice.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), 126, 134, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msgnotice.setText(builder);
        //高亮颜色设为透明，点击链接时不变色
        tv_msgnotice.setHighlightColor(Color.parseColor("#00ffffff"));


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the screen without storing the flag, so the dialog appears
                // again on the next launch.
                securityDialog.dismiss();
                finish();
            }
        });
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securityDialog.dismiss();
                SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_read_privacy", true);
                // The push channel is initialised one second later through the root view's message
                // queue rather than inside the click handler.
                mEtPwd.getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppApplication.from().initCloudChannel(getApplicationContext());
                    }
                }, 1000);

            }
        });
        securityDialog.setContentView(view);
        securityDialog.show();

    }

    /**
     * Returns the push device id, or an empty string when the id is blank or the lookup throws, so
     * userLogin never receives null from here.
     */
    private String getPushDeviceId() {
        try {
            String  id = PushServiceFactory.getCloudPushService().getDeviceId();
            if (StringUtils.isNotBlank(id)) {
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //手动申请权限
    private void requestPermissionXDialog() {
        // Requests the same permissions as requestPermissionX, but on refusal it shows explanation
        // and settings dialogs instead of logging in; the result callback only shows a toast when
        // something was refused.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(LoginActivity.this,
                                "需要您同意以下权限才能正常使用",
                                deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(LoginActivity.this,
                                "您需要去设置中手动开启以下权限",
                                deniedList));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (!allGranted) {
                            Toast.makeText(LoginActivity.this, "请开启权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
