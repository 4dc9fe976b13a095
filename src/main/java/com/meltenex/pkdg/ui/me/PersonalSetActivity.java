/*
 * Settings screen for the signed-in user: it shows the installed version, a service phone number
 * and two switches, and routes taps to other screens, dialogs or presenter calls. init asks the
 * presenter for the latest version and the user info, and the answers come back through the view
 * callbacks, which fill the labels and raise mIsNeedUpdate. That flag is read later when the
 * version row is tapped: once storage permission is granted, checkVersion starts the update flow
 * with CustomUpdateParser, which can raise the flag again. A tap never toggles the notification
 * switch; onResume recomputes it from the system notification state whenever the screen returns.
 */
package com.meltenex.pkdg.ui.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.tip.ToastUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.bean.result.me.NewVersionBean;
import com.meltenex.pkdg.bean.result.me.UpdateNewVersionBean;
import com.meltenex.pkdg.common.Constant;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.ui.PrivacyActivity;
import com.meltenex.pkdg.ui.me.pv.presenter.PersonalSetPresenter;
import com.meltenex.pkdg.ui.me.pv.view.PersonalSetView;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.notify.NotificationUtils;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.util.permissionx.request.ExplainScope;
import com.meltenex.pkdg.util.permissionx.request.ForwardScope;
import com.meltenex.pkdg.util.version_update.XUpdate;
import com.meltenex.pkdg.util.version_update.entity.UpdateEntity;
import com.meltenex.pkdg.util.version_update.listener.IUpdateParseCallback;
import com.meltenex.pkdg.util.version_update.proxy.IUpdateParser;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

import java.util.List;

/**
 * The presenter type is declared here for the base class; init fetches the instance with
 * getPresenter.
 */
@CreatePresenter(presenter = {
        PersonalSetPresenter.class
})
public class PersonalSetActivity extends BaseMvpActivity<PersonalSetPresenter> implements PersonalSetView {

    @BindView(R.id.common_title) TextView mtvTitle;
    @BindView(R.id.tv_personal_set_version_code) TextView mTvVersionCode;
    // Holds the service number; getInfoSuccess fills it, and both the dial dialog and the call
    // intent read the number back from this label's text.
    @BindView(R.id.school_mobile) TextView school_mobile;

    // Notification switch whose selected state is written only in onResume, from the system
    // notification settings.
    @BindView(R.id.iv_account_protect_switch) ImageView mIvSwitch;
    // Selected state is the inverse of the server's is_trend_status flag and is set in
    // getInfoSuccess; a tap asks the presenter to change it instead of toggling it locally.
    @BindView(R.id.is_trend_status) ImageView is_trend_status;

    // Installed version name, compared by exact string equality with server versions, so "1.2" and
    // "1.2.0" count as different.
    private String mAppVersionName;
    private PersonalSetPresenter mPersonalSetPresenter;
    // Raised by getVersionSuccess or by the update parser and never cleared in this class, so once
    // true it stays true for the life of the activity.
    private boolean mIsNeedUpdate = false;

    @Override
    public void init() {
        mtvTitle.setText("设置");
        mPersonalSetPresenter = getPresenter();

        mAppVersionName = AppUtils.getAppVersionName();
        mTvVersionCode.setText(mAppVersionName);

        // Results come back through getVersionSuccess and getInfoSuccess; until the version answer
        // arrives the label shows the installed version name and a tap on the version row does
        // nothing.
        mPersonalSetPresenter.getVersion();
        //获取信息
        mPersonalSetPresenter.getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //用程序通知开关来显示提醒开关是否开启
        mIvSwitch.setSelected(NotificationUtils.isNotificationEnabled(PersonalSetActivity.this));
        // Worked case: notifications on and channel "default" off on Android O or later gives true
        // and then false, so the switch ends unselected; below O only the app-wide state counts.
        if (NotificationUtils.isNotificationEnabled(PersonalSetActivity.this)) {
            //Android O 及以上还需校验通知渠道
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mIvSwitch.setSelected(NotificationUtils.checkNotificationsChannelEnabled(PersonalSetActivity.this, "default"));
            }
        }
    }
    // Kept in a field so the button listeners can dismiss the dialog they belong to; each call
    // replaces it with a new dialog.
    private Dialog securityDialog;
    private void showSecurityDialog(String securityMstr) {
        securityDialog = new Dialog(this, R.style.dialog_center);
        // Back press and outside taps cannot close it, so the user must pick one of the two
        // buttons.
        securityDialog.setCancelable(false);
        securityDialog.setCanceledOnTouchOutside(false);

        View securityView = View.inflate(this, R.layout.dialog_sercurity, null);
        TextView msgNotice = securityView.findViewById(R.id.sercurity_tv_msgnotice);
        TextView tvCancel = securityView.findViewById(R.id.sercurity_tv_cancel);
        TextView tvPositive = securityView.findViewById(R.id.sercurity_tv_positive);


        // Alpha 00 makes the tap highlight fully transparent.
        msgNotice.setHighlightColor(Color.parseColor("#00ffffff"));
        msgNotice.setText(securityMstr);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                securityDialog.dismiss();
                // Both buttons store the same preference flag as true; only the positive button
                // also opens the system notification settings.
                SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(),
                        "user_is_read_perssion", true);
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                securityDialog.dismiss();
                SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(),
                        "user_is_read_perssion", true);
                NotificationUtils.toNotificationSetting(getApplicationContext());
            }
        });
        securityDialog.setContentView(securityView);
        securityDialog.show();
    }

    @OnClick({R.id.ll_personal_set_service_phone, R.id.common_back,  R.id.updatephone,
            R.id.ll_personal_set_version,
        R.id.ll_personal_set_account_protect, R.id.bt_personal_set_logout,
            R.id.ll_personal_set_update_pwd, R.id.ll_personal_set_about_us,R.id.userpriavte,
            R.id.usercancel,R.id.is_trend_status, R.id.iv_account_protect_switch})
    public void viewOnclick(View view) {
        // Dispatches on the clicked view id; an id listed in the annotation reaches this switch
        // only if the binding class also attaches a listener for it.
        switch (view.getId()) {
            case R.id.ll_personal_set_service_phone://拨打客服电话
                callServicePhoneDialog();
                break;

            case R.id.common_back://返回
                finish();
                break;
            case R.id.updatephone:
                 startActivity(new Intent(PersonalSetActivity.this,UpdatePhoneActivity.class));
                 break;
            case R.id.is_trend_status:
                mPersonalSetPresenter.settingset_trend();
                break;
            // The tap does not flip the switch; it only points the user toward settings, and the
            // new state shows up in onResume after returning.
            case R.id.iv_account_protect_switch:
                // 如果通知不可用
                if (!NotificationUtils.isNotificationEnabled(PersonalSetActivity.this)) {
                    showSecurityDialog("当前app未开通通知权限，可能会影响到App的正常使用，请点击确定按钮前往设置打开通知权限");
                }
                //如果是android O 之后的系统，进行通道校验
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    new NotificationUtils(PersonalSetActivity.this);
                    // This test needs notifications enabled, while the first test needs them
                    // disabled, so for an unchanged state one tap shows at most one dialog.
                    if (NotificationUtils.isNotificationEnabled(PersonalSetActivity.this)
                            && !NotificationUtils.checkNotificationsChannelEnabled(PersonalSetActivity.this, "default")) {
                        showSecurityDialog("请在通知设置-开启通知并将Default_Channel并设置成打开状态，才能正常收到通知");
                    }
                }
                break;

            case R.id.ll_personal_set_version://检测版本更新
                // Storage permission comes first; checkVersion runs only after both storage
                // permissions are granted.
                requestPermissionX();
                break;

            case R.id.ll_personal_set_account_protect://账号安全
                startActivity(new Intent(this, AccountProtectActivity.class));
                break;


            case R.id.ll_personal_set_update_pwd:
                //修改密码
                startActivity(new Intent(this, SetPwdActivity.class));
                break;

            case R.id.ll_personal_set_about_us://关于我们
                startActivity(new Intent(this, AboutAsActivity.class));
                break;
            // 注销账号
            case R.id.usercancel:
                // The account is cancelled only after confirmation, and the session cleanup waits
                // for getusercancelSuccess once the presenter reports success.
                MessageDialog.show(this, "提示", "是否确定注销账号", "确定", "取消").setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        mPersonalSetPresenter.usercancel();
                        return false;
                    }
                });
                break;
            //隐私协议
            case R.id.userpriavte:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.bt_personal_set_logout://退出登录
                logoutAccount();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callServicePhoneDialog(){
        // The dialog body is the current label text, which stays empty until getInfoSuccess has
        // run; the call button leads to the permission request and then to the call.
        MessageDialog.show(this,"客服电话",school_mobile.getText().toString(),"拨打","取消")
        .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
            @Override
            public boolean onClick(VBaseDialog baseDialog, View v) {
                showRequestCallPhone();
                return false;
            }
        ;
        }).show();
    }


    private void showRequestCallPhone(){
        // Requests CALL_PHONE with a reason dialog and a go-to-settings dialog over the denied
        // list; only a full grant reaches callServicePhone, and anything else shows a toast.
        PermissionX.init(this)
                .permissions(android.Manifest.permission.CALL_PHONE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@androidx.annotation.NonNull ExplainScope scope, @androidx.annotation.NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(PersonalSetActivity.this,
                                "需要您同意以下权限才能正常使用", deniedList));
                    }
                }).onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@androidx.annotation.NonNull ForwardScope scope, @androidx.annotation.NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(PersonalSetActivity.this,
                                "您需要去设置中手动开启以下权限",  deniedList));
                    }
                }).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @androidx.annotation.NonNull List<String> grantedList, @androidx.annotation.NonNull List<String> deniedList) {
                        if (allGranted) {
                            callServicePhone();
                        }else {
                            SmartToast.waiting("请开启权限");
                        }
                    }
                });

    }

    private void callServicePhone(){
        // An empty number, whether info has not loaded yet or the server sent none, stops here
        // with a toast before any intent is built.
        if (TextUtils.isEmpty(school_mobile.getText().toString())){
            ToastUtils.toast("客服电话获取错误,请联系管理员");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + school_mobile.getText().toString());
        intent.setData(data);
        // Lets the call screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_CALL needs CALL_PHONE; if the permission is not held at this point, the method
        // returns without a toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    // Requests read and write external storage with the same reason and settings dialogs as the
    // phone request; checkVersion runs only when all of them are granted.
    private void requestPermissionX() {
        // 申请存储权限
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@androidx.annotation.NonNull ExplainScope scope, @androidx.annotation.NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(PersonalSetActivity.this,
                                "需要您同意以下权限才能正常使用", deniedList));
                    }
                }).onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@androidx.annotation.NonNull ForwardScope scope, @androidx.annotation.NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(PersonalSetActivity.this,
                                "您需要去设置中手动开启以下权限",  deniedList));
                    }
                }).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @androidx.annotation.NonNull List<String> grantedList, @androidx.annotation.NonNull List<String> deniedList) {
                        if (allGranted) {
                            checkVersion();
                        }else {
                            SmartToast.waiting("请开启权限");
                        }
                    }
                });
    }
    /**
     * 检查版本更新
     */
    private void checkVersion() {

        // Nothing happens unless a newer version with a download URL was reported earlier; then
        // the update library fetches APPUPDATAURL and hands the body to CustomUpdateParser.
        if (mIsNeedUpdate && mIsNeedUpdate) {
                    XUpdate.newBuild(this).
                            updateUrl(Constant.APPUPDATAURL)
                            .updateParser(new CustomUpdateParser())
                            .update();

        }

    }

    /**
     * 退出登录
     */
    private void logoutAccount() {
        // On confirm it closes every activity the manager tracks, clears the user session, opens
        // login and then finishes this screen.
        MessageDialog.show(this, "提示", "是否确定退出登录", "确定", "取消").setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
            @Override
            public boolean onClick(VBaseDialog baseDialog, View v) {
                AppAppActivityUtils.getManager().finishAllActivity();
                UserManager.userLogout();
                startActivity(new Intent(PersonalSetActivity.this, LoginActivity.class));
                finish();
                return false;
            }
        });
    }

    /**
     * 带回版本更新信息
     * @param newVersionBean
     */
    @Override
    public void getVersionSuccess(NewVersionBean newVersionBean) {
        String version = newVersionBean.getVersion();
        // Worked case: installed "1.0.3" and server "1.0.4" with a URL gives the new-version label
        // and raises the flag; the same reply with a blank URL still reads as up to date; a null
        // server version never matches and falls through to the URL test.
        if (mAppVersionName.equals(version)) {
            mTvVersionCode.setText("已是最新版本");
        }else {
            //有下载地址才算有新版本
            if (StringUtils.isNotBlank(newVersionBean.getUrl())) {
                mTvVersionCode.setText("有新版本");
                mIsNeedUpdate = true;



            } else {
                mTvVersionCode.setText("已是最新版本");

            }

        }
    }

    @Override
    public void getInfoSuccess(MeInfoBean info) {
        school_mobile.setText(info.getSchool_mobile());

        // "1" means unselected; any other value, null included, leaves the switch selected.
        if("1".equals(info.getIs_trend_status())){
            is_trend_status.setSelected(false);

        }else{
            is_trend_status.setSelected(true);
        }
    }

    // Same cleanup as logout, but without a dialog, because the user already confirmed the
    // cancellation.
    @Override
    public void getusercancelSuccess(Response<JSONObject> jsonObjectResponse) {

        //注销成功
        AppAppActivityUtils.getManager().finishAllActivity();
        UserManager.userLogout();
        startActivity(new Intent(PersonalSetActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only msg is shown; action and extra are ignored.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void gettrendSuccess(Object o) {
        // Re-fetches info afterwards so the trend switch shows the value the server stored, not a
        // guessed toggle.
        TipDialog.show(this,o.toString(),TipDialog.TYPE.SUCCESS);
        //获取信息
        mPersonalSetPresenter.getInfo();
    }


    // Declared as an inner, non-static class, so it reads mAppVersionName and writes mIsNeedUpdate
    // on the enclosing activity; isAsyncParser returns false, and the synchronous parseJson
    // overload does the parsing.
    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public boolean isAsyncParser() {
            return false;
        }

        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            Logger.d("自定义的版本解析器--->" + json);
            try {
                // Returns an entity only when the body parses, its code equals CODE_SUCCESS and
                // data is present; any other case, or a thrown exception, ends in null.
                UpdateNewVersionBean versionBean = JsonUtil.fromJson(json, UpdateNewVersionBean.class);
                if (versionBean  != null && ResponseTransformer.CODE_SUCCESS.equals(versionBean.getCode())){
                    if (versionBean.getData() != null){
                        UpdateNewVersionBean.DataBean data = versionBean.getData();
                        if (!mAppVersionName.equals(data.getVersion())){
                            // Only raises the flag; if getVersionSuccess already set it, hasUpdate
                            // stays true even when this reply matches the installed version.
                            mIsNeedUpdate = true;
                        }
                        return new UpdateEntity()
                                //是否需要更新
                                .setHasUpdate(mIsNeedUpdate)
                                //是否需要强制更新
                                .setForce("2".equals(versionBean.getData().getIs_force()))
                                //是否可以被忽略
                                .setIsIgnorable(false)
                                //版本号
                                .setVersionCode(data.getVersion_code())
                                //版本号名称
                                .setVersionName(data.getVersion())
                                //版本更新内容
                                .setUpdateContent(data.getExplain())
                                //下载地址
                                .setDownloadUrl(data.getUrl())
                                //文件大小
                                .setSize(0);

                    }else {
                        return null;
                    }


                }
            }
            catch (Exception e){
                // Parse errors are printed and swallowed, so control falls through to return null.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

        }
    }

    @Override
    protected int getContentView() {
        // Layout resource for this screen; every id bound by the binding class must exist in it.
        return R.layout.activity_personal_set;
    }

}
