/*
 * Drives the second login step, where the phone number and password handed over from the previous
 * screen are combined with a six-character SMS code and sent to the server through LoginPresenter.
 * Code requests and login requests go out on button clicks, and the presenter answers through the
 * LoginView callbacks. Each callback shows a tip dialog, and a successful login also stores the
 * user, registers a push alias and opens the home screen. A countdown timer disables the send-code
 * button for DownTimerEnum.OneMinute after each successful send, and onDestroy stops it.
 */
package com.meltenex.pkdg.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.system.DeviceUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.HomeActivity;
import com.meltenex.pkdg.ui.user.pv.presenter.LoginPresenter;
import com.meltenex.pkdg.ui.user.pv.view.LoginView;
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
 * @describe 登录验证码
 *
 */

@CreatePresenter(presenter = LoginPresenter.class)
public class LoginCodeActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_login_phone)
    TextView mTvPhone;
    @BindView(R.id.et_login_code)
    EditText mEtCode;
    @BindView(R.id.tv_login_send_code)
    RTextView mTvSendCode;

    /**
     * Taken from getInstance rather than constructed, and init installs this screen's listener on
     * it, replacing whatever listener was set before.
     */
    private TimeDownUtil mTimeDownUtil;
    private LoginPresenter mLoginPresenter;

    /**
     * Filled from the "phone" and "pwd" intent extras in init; either is null if the caller did
     * not pass it, and both go to the presenter unchanged.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_code;
    }

    @Override
    public void init() {
        mTvTitle.setText("验证");
        mLoginPresenter = getPresenter();
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        mPwd = intent.getStringExtra("pwd");
        mTvPhone.setText(mPhone);

        // Clickability comes back only in timeEnd; the null checks keep ticks that arrive after
        // unbind has cleared the view fields from touching a missing view.
        mTimeDownUtil = TimeDownUtil.getInstance();
        mTimeDownUtil.setTimerDownListener(new TimerDownListener() {
            @Override
            public void tiemChange(int secone) {
                if (mTvSendCode != null) {
                    mTvSendCode.setText(secone + "s");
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
    public void loginSuccess(LoginUserBean userBean) {

        // The presenter reports null data as an error, so userBean is never null here, but
        // isLoginSuccess can still be false, which only shows a warning and leaves the user on
        // this screen.
        if (userBean.isLoginSuccess()) {
            UserManager.saveUserInfo(userBean);
            if (userBean.getBaby() != null) UserManager.saveBaByInfo(userBean.getBaby());
            bindYunPush(userBean.getUser_id());

            // The home screen opens only after the success dialog is dismissed, so user data and
            // the login flag are already stored when HomeActivity starts.
            SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_islogin", true);
            TipDialog.show(LoginCodeActivity.this, "登录成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {

                @Override
                public void onDismiss() {
                    startActivity(new Intent(LoginCodeActivity.this, HomeActivity.class));
                    finish();
                }
            });
        } else {
            TipDialog.show(LoginCodeActivity.this, "登录失败", TipDialog.TYPE.WARNING);
        }
    }

    @Override
    public void sendCodeSuccess(Response<Object> response) {
        TipDialog.show(LoginCodeActivity.this, response.getMsg(), TipDialog.TYPE.SUCCESS);
        // The button is made unclickable before the countdown starts and only timeEnd re-enables
        // it, so taps during the countdown send nothing.
        mTvSendCode.setClickable(false);
        mTimeDownUtil.startDownTimer(DownTimerEnum.OneMinute);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        TipDialog.show(LoginCodeActivity.this, msg, TipDialog.TYPE.ERROR);
    }

    @OnClick({R.id.tv_login_send_code, R.id.common_back, R.id.bt_login_submit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
        case R.id.common_back:
            finish();
            break;
        case R.id.tv_login_send_code:
            WaitDialog.show(LoginCodeActivity.this, "正在发送...");
            mLoginPresenter.sendCode(mPhone);
            break;
        case R.id.bt_login_submit:
            submitData();
            break;
        default:
            break;
        }
    }

    /**
     * The checks run in order: an empty field fails first, then anything not exactly six
     * characters long. For example, "12345" passes the first check and fails the second, and only
     * a six-character code reaches the network.
     */
    private void submitData() {
        if (InputValidatorUtils.inputIsEmpty(mEtCode)) {
            TipDialog.show(this, "请输入验证码", TipDialog.TYPE.WARNING);
            return;
        }

        String code = mEtCode.getText().toString();
        if (code.length() != 6) {
            TipDialog.show(this, "请输入6位数验证码", TipDialog.TYPE.WARNING);
            return;
        }

        WaitDialog.show(this, "正在请求...");
        // The device name joins manufacturer and product with "::", and the push device ID is
        // empty when unavailable; the trailing "2" becomes the presenter's last parameter.
        mLoginPresenter.userLogin(mPhone, mPwd, getPushDeviceId(), DeviceUtils.getManufacturer() + "::" + DeviceUtils.getProduct(), code, "2");
    }

    @Override
    protected void onDestroy() {
        // Ending the timer here stops further ticks from updating this activity after it is
        // destroyed.
        mTimeDownUtil.endTimer();
        super.onDestroy();
    }

    /**
     * android 移动推送 阿里云 绑定设备
     */
    private void bindYunPush(String alias) {
        // Registers the user id as the push alias; the result is only logged, so login continues
        // whether binding succeeds or fails.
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

    /**
     * 获取阿里云推送 设备号
     */
    private String getPushDeviceId() {
        // An exception from the push service and a blank device id both fall back to an empty
        // string, so the login request is still sent.
        try {
            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            if (StringUtils.isNotBlank(deviceId)) return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
