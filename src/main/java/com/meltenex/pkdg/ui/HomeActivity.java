/*
 * Hosts the main screen: a bottom tab bar that swaps between five fragments, a RongIM connection
 * made from a token kept in shared preferences, a permission and notification prompt, and an app
 * version check. init builds the fragments, shows the first tab, then connects to RongIM and
 * starts the permission flow, which may lead on to getAppVersion, whose parser turns the server
 * JSON into an UpdateEntity. The presenter answers through the HomeView callbacks: the unread
 * count sets the badge on tab 2, and a new token is stored and used to connect again.
 */
package com.meltenex.pkdg.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.home.HomeCombineBean;
import com.meltenex.pkdg.bean.result.me.UpdateNewVersionBean;
import com.meltenex.pkdg.common.Constant;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.ui.home.DiscoverFragment;
import com.meltenex.pkdg.ui.home.HomeFragment;
import com.meltenex.pkdg.ui.home.MeFragment;
import com.meltenex.pkdg.ui.home.NewsFragment;
import com.meltenex.pkdg.ui.home.NoticeFragment;
import com.meltenex.pkdg.ui.home.pv.presenter.HomePresenter;
import com.meltenex.pkdg.ui.home.pv.view.HomeView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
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
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarItem;
import com.meltenex.pkdg.widget.bottombarlayout.BottomBarLayout;
import com.meltenex.pkdg.widget.rhelper.RTextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * The annotation names the presenter class that BaseMvpActivity creates; getPresenter in init
 * returns that instance.
 */
@CreatePresenter(presenter = HomePresenter.class)
public class HomeActivity extends BaseMvpActivity<HomePresenter> implements HomeView {

    /**
     * Filled in by the generated HomeActivity_ViewBinding from R.id.bbl_home_tab before init uses
     * it.
     */
    @BindView(R.id.bbl_home_tab)
    BottomBarLayout mBottomBarLayout;
    /**
     * One instance per tab, created once in init and reused, so switching tabs shows the same
     * fragment again instead of building a new one.
     */
    private HomeFragment mHomeFragment;
    private MeFragment mMeFragment;
    private DiscoverFragment mDiscoverFragment;
    private NewsFragment mNewsFragment;
    private NoticeFragment mNoticeFragment;
    /**
     * Set by HCustomUpdateParser each time it reads a successful response, and then copied into
     * the UpdateEntity it returns.
     */
    private boolean mIsNeedUpdate = false;
    /**
     * Same object as getPresenter() returns; cached so the RongIM callback and onResume can reach
     * it.
     */
    private HomePresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    /**
     * Runs once for the activity; the fragments must exist before the tab listener can switch to
     * them.
     */
    @Override
    public void init() {
        mPresenter = getPresenter();
        mHomeFragment = new HomeFragment();
        mMeFragment = new MeFragment();
        mDiscoverFragment = new DiscoverFragment();
        mNewsFragment = new NewsFragment();
        mNoticeFragment = new NoticeFragment();

        // Shows the home fragment and selects tab 0 so the content and the bar agree before any
        // tap.
        switchFragment(mHomeFragment);
        mBottomBarLayout.setCurrentItem(0);
        // Maps tab positions to fragments: 0 home, 1 discover, 2 notice, 3 me, and anything else
        // falls back to home; each case restyles the status bar first.
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                switch (currentPosition) {
                    case 0:
                        ImmersionBar.with(HomeActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .navigationBarColor(R.color.white)
                                .init();
                        switchFragment(mHomeFragment);
                        break;
                    case 1:
                        ImmersionBar.with(HomeActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .navigationBarColor(R.color.white)
                                .init();
                        switchFragment(mDiscoverFragment);
                        break;
                    case 2:
                        ImmersionBar.with(HomeActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .navigationBarColor(R.color.white)
                                .init();
                        switchFragment(mNoticeFragment);
                        break;
                    // The me tab uses the primary colour with light status bar text (dark font
                    // off); every other tab uses white with dark text.
                    case 3:
                        ImmersionBar.with(HomeActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(false, 0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.colorPrimary)
                                .navigationBarColor(R.color.white)
                                .init();
                        switchFragment(mMeFragment);
                        break;
                    default:
                        ImmersionBar.with(HomeActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .navigationBarColor(R.color.white)
                                .init();
                        switchFragment(mHomeFragment);
                        break;
                }
            }
        });

        // The connection and the permission prompt both start after the tab UI is in place;
        // neither waits for the other.
        loginRongIM();
        requestPermissionApp();
    }

    /**
     * Runs on each return to the foreground, so the badge on the notice tab is refreshed after
     * leaving and coming back to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The answer comes back through getUnreadSuccess.
        mPresenter.getUnread();
    }

    /**
     * Connects to RongIM with the stored token; when no token is stored or it is blank, nothing
     * happens and no token is fetched here.
     */
    private void loginRongIM() {
        String rongToken = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_rong_token", "");
        if (StringUtils.isNotBlank(rongToken)) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                // On success the connected user id is saved under baby_rong_targetid, and the
                // local user info cache gets the stored name and photo.
                @Override
                public void onSuccess(String userId) {
                    Logger.d("融云登录成功-->" + userId);
                    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), "baby_rong_targetid", userId);
                    // A missing photo gives Uri.parse of an empty string, so the user info carries
                    // an empty Uri rather than null.
                    UserInfo userInfo = new UserInfo(userId, SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_name", ""), Uri.parse(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_photo", "")));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                // On failure the saved target id is cleared and a new token is requested;
                // get_token stores it and calls loginRongIM again, so each failed connect leads to
                // one more token fetch and connect attempt.
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Logger.d("融云登录失败-->" + errorCode);
                    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), "baby_rong_targetid", "");
                    mPresenter.get_token();
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    Logger.d("融云登录onDatabaseOpened-->" + databaseOpenStatus);
                }
            });
        }
    }


    /**
     * Hides every fragment the manager holds, then adds the target to R.id.fl_home_content the
     * first time or just shows it later, so each tab keeps its state; for example the first tap on
     * tab 1 adds DiscoverFragment, and each later tap only shows it.
     */
    public void switchFragment(Fragment fragment) {
        try {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment childFragment : fragments) {
                fm.hide(childFragment);
            }
            // The fragment list comes from the manager, so a fragment that has not been added yet
            // is only hidden or shown once it is in that list.
            if (!fragments.contains(fragment)) {
                fm.add(R.id.fl_home_content, fragment);
            } else {
                fm.show(fragment);
            }
            fm.commit();
        } catch (Exception e) {
            // Any failure during the transaction is printed and ignored, leaving the previous
            // fragment on screen.
            e.printStackTrace();
        }
    }

    /**
     * Back is handed to ClickUtils.exitBy2Click instead of super, so a single press does not
     * finish the activity through the default path.
     */
    @Override
    public void onBackPressed() {
        ClickUtils.exitBy2Click();
    }


    /**
     * Created on first use and then reused, so a second showSecurityDialog call puts new content
     * into the same dialog.
     */
    private Dialog securityDialog;
    /**
     * Copy of the isrequest preference, read at the start of requestPermissionApp.
     */
    boolean isrequest;

    /**
     * 申请权限
     */
    private void requestPermissionApp() {
        // Once isrequest is true the explanation dialog is skipped and the version check runs
        // straight away.
        isrequest = SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(), "isrequest", false);
        if (isrequest) {
            getAppVersion();
            return;
        }
        // The explanation dialog is built and shown on every start until the user taps the
        // positive button.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.mipmap.ic_pkdg)
                .setTitle("申请权限")
                .setMessage("我们即将向您申请以下权限\n1.相机权限（用于发布班级动态、发布亲子任务）\n2.录音权限（用于发布班级动态、发布亲子任务）\n3.存储权限（用于系统内部更新，用于保存动态相关图片和视频）")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("DemoUser", "点击确认");
                        dialog.dismiss();
                        // The flag is saved before the system request, so the dialog is not shown
                        // again even if the permissions are later denied.
                        SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "isrequest", true);
                        // Asks for storage, phone state, audio and camera in one request; denied
                        // items go to the custom dialog for a reason or, when the system will no
                        // longer ask, for a trip to settings.
                        PermissionX.init(HomeActivity.this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .onExplainRequestReason(new ExplainReasonCallback() {
                                    @Override
                                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                                        scope.showRequestReasonDialog(new PermissionXCustomDialog(HomeActivity.this, "需要您同意以下权限才能正常使用", deniedList));
                                    }
                                })
                                .onForwardToSettings(new ForwardToSettingsCallback() {
                                    @Override
                                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(HomeActivity.this, "您需要去设置中手动开启以下权限", deniedList));
                                    }
                                })
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        // The version check runs only on this path when
                                        // notifications are on; a denied permission only shows a
                                        // toast.
                                        if (allGranted) {
                                            boolean isStart = NotificationUtils.isNotificationEnabled(HomeActivity.this);
                                            if (isStart) {
                                                getAppVersion();
                                            } else {
                                                // The first notification prompt is suppressed once
                                                // user_is_read_perssion is true.
                                                if (!SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(), "user_is_read_perssion", false)) {
                                                    showSecurityDialog("当前app未开通通知权限，可能会影响到App的正常使用，请点击确定按钮前往设置打开通知权限");
                                                }
                                            }
                                            // On Android 8.0 and later the default channel is
                                            // checked on its own, without the read flag, so its
                                            // prompt can follow the first one and replace its text
                                            // in the shared dialog.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                new NotificationUtils(HomeActivity.this);
                                                boolean isopen = NotificationUtils.checkNotificationsChannelEnabled(HomeActivity.this, "default");
                                                if (!isopen) {//判断指定渠道通知是否打开
                                                    showSecurityDialog("请在通知设置-开启通知并将Default_Channel并设置成打开状态，才能正常收到通知");
                                                }
                                            }
                                        } else {
                                            Toast.makeText(HomeActivity.this, "请开启权限", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("DemoUser", "点击取消");
                        dialog.dismiss();
                        // Cancel keeps the flag false, so the explanation dialog comes back on the
                        // next start.
                        SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "isrequest", false);
                    }
                })
                .create().show();
    }


    /**
     * Shows msg in a dialog that cannot be closed by back or an outside tap; both buttons close it
     * and set user_is_read_perssion, which stops the first notification prompt from returning.
     */
    private void showSecurityDialog(String msg) {
        if (securityDialog == null) {
            securityDialog = new Dialog(this, R.style.dialog_center);
        }
        securityDialog.setCancelable(false);
        securityDialog.setCanceledOnTouchOutside(false);
        // A fresh content view is inflated on each call, so listeners and text always match the
        // latest message.
        View contentView = View.inflate(this, R.layout.dialog_sercurity, null);
        TextView mSecurityTvMsgnotice = contentView.findViewById(R.id.sercurity_tv_msgnotice);
        RTextView cancel = contentView.findViewById(R.id.sercurity_tv_cancel);
        RTextView positive = contentView.findViewById(R.id.sercurity_tv_positive);
        //隐藏点击弹框时候的颜色
        mSecurityTvMsgnotice.setHighlightColor(Color.parseColor("#00ffffff"));

        mSecurityTvMsgnotice.setText(msg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securityDialog.dismiss();
                SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_is_read_perssion", true);
            }
        });
        // The positive button also opens the system notification settings for this app.
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securityDialog.dismiss();
                SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), "user_is_read_perssion", true);
                NotificationUtils.toNotificationSetting(HomeActivity.this);
            }
        });
        securityDialog.setContentView(contentView);
        securityDialog.show();
    }


    //===================================================================== 升级 ===========================================================================//
    //更新版本信息
    private void getAppVersion() {

        // Starts the update check against Constant.APPUPDATAURL and hands the response body to
        // HCustomUpdateParser.
        XUpdate.newBuild(this)
                .updateUrl(Constant.APPUPDATAURL)
                .updateParser(new HCustomUpdateParser())
                .update();

    }

    /**
     * Turns the version JSON into an UpdateEntity, or null when the response cannot be used.
     */
    public class HCustomUpdateParser implements IUpdateParser {
        /**
         * Null is returned when parsing throws, the bean is null, the code differs from
         * ResponseTransformer.CODE_SUCCESS, or data is null.
         */
        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            Logger.d("自定义的版本解析器--->" + json);
            try {
                UpdateNewVersionBean mUpdateNewVersionBean;
                mUpdateNewVersionBean = JsonUtil.fromJson(json, UpdateNewVersionBean.class);
                if (mUpdateNewVersionBean != null && ResponseTransformer.CODE_SUCCESS.equals(mUpdateNewVersionBean.getCode()) && mUpdateNewVersionBean.getData() != null) {
                    UpdateNewVersionBean.DataBean data = mUpdateNewVersionBean.getData();
                    // The check is plain string equality, so any server version other than the
                    // installed one counts as an update; for example installed 1.2.0 against
                    // server 1.2.1 sets mIsNeedUpdate to true.
                    if (AppUtils.getAppVersionName().equals(data.getVersion())) {
                        mIsNeedUpdate = false;
                    } else {
                        mIsNeedUpdate = true;
                    }
                    // The update is forced only when is_force is the string 2, it can never be
                    // ignored, and the size is given as 0.
                    return new UpdateEntity()
                            .setHasUpdate(mIsNeedUpdate)
                            .setForce("2".equals(mUpdateNewVersionBean.getData().getIs_force()))
                            .setIsIgnorable(false)
                            .setVersionCode(data.getVersion_code())
                            .setVersionName(data.getVersion())
                            .setUpdateContent(data.getExplain())
                            .setDownloadUrl(data.getUrl())
                            .setSize(0L);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

        }

        /**
         * Returns false, marking this parser as a synchronous one.
         */
        @Override
        public boolean isAsyncParser() {
            return false;
        }
    }

    //===================================================================== /升级 ===========================================================================//

    //===================================================================== 回调事件 ===========================================================================//
    @Override
    public void getCombineSuccess(HomeCombineBean combineBean) {

    }

    @Override
    public void getCombineFail(String msg) {

    }

    /**
     * Tab 2 is the notice tab; its badge is hidden for a zero count and shows the count text
     * otherwise, for example 5 shows 5.
     */
    @Override
    public void getUnreadSuccess(String unreadCount) {
        Log.d("get_app_key", "" + unreadCount.toString());
        if ("0".equals(unreadCount) || Integer.parseInt(unreadCount) == 0) {
            mBottomBarLayout.hideMsg(2);
        } else {
            mBottomBarLayout.setMsg(2, unreadCount);
        }
    }

    /**
     * Saves the new token where loginRongIM reads it, then connects with it.
     */
    @Override
    public void get_token(String imToken) {
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), "baby_rong_token", imToken);
        loginRongIM();
    }
    //===================================================================== /回调事件 ===========================================================================//


}
