/*
 * Persists the logged-in user and the selected baby into the default shared preferences under
 * Constant keys, and tears that state down on logout. saveUserInfo and saveBaByInfo copy bean
 * getters field by field. userLogout first logs out of RongIM and blanks the share keys. It then
 * overwrites each user and baby key those methods write, plus the Rong target id, with an empty
 * string, sets the login flag to false and asks the push service to remove an alias. Nothing here
 * sets the login flag to true.
 */
package com.meltenex.pkdg.common;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.bean.result.login.LoginBabyBean;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;

import io.rong.imkit.RongIM;

/**
 * 用户管理类
 */
public class UserManager {





    /**
     * 存储用户信息
     * @param loginUserBean
     */
public static void saveUserInfo( LoginUserBean loginUserBean){
    // A null bean throws NullPointerException at the first getter; this method leaves
    // USER_IS_LOGIN unchanged.
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ID,loginUserBean.getUser_id() ) ;
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_NAME, loginUserBean.getNick_name());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_PHONE, loginUserBean.getMobile_phone());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_PHOTO, loginUserBean.getPhoto_url());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ACCESS_TOKEN, loginUserBean.getAccess_token());


}
/**
 * 存储宝贝信息
 * @param baByBean
 */
public static void saveBaByInfo( LoginBabyBean baByBean){
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.BABY_ID,baByBean.getBaby_id() ) ;
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.BABY_NAME, baByBean.getNick_name());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_PHOTO, baByBean.getPhoto_url());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_SCHOOL_ID, baByBean.getSchool_id());
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_SCHOOL_NAME, baByBean.getSchool_name());

    // Saves the Rong token but not BABY_RONG_TARGETID, so an earlier target id stays until logout
    // blanks it.
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_RONG_TOKEN, baByBean.getRong_token());

    // The baby token goes under USER_ACCESS_BABY_TOKEN, next to the user access token that
    // saveUserInfo writes.
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ACCESS_BABY_TOKEN, baByBean.getBaby_Token_str());

}

/**
 * 清除登录信息
 */

    public static void userLogout(){

        // logoutRongIM catches its own exceptions, so a failure there does not stop the preference
        // clearing below.
        logoutRongIM() ;
        // Reuses the share cache writer with empty strings to blank all three share keys.
        cacheWChatShareEmptyData("","","") ;
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ID, "");
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_NAME,"");
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_PHONE,"");
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_PHOTO,"");
    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ACCESS_TOKEN,"");

        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.BABY_ID,"" ) ;
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.BABY_NAME,"");
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_PHOTO, "");
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_SCHOOL_ID, "");
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_SCHOOL_NAME, "");
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(),Constant.BABY_RONG_TOKEN, "");
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_ACCESS_BABY_TOKEN,"");

        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.BABY_RONG_TARGETID, "");


        // Written as false rather than removed, so readers get an explicit logged-out value.
        SPUtils.putBoolean(SPUtils.getDefaultSharedPreferences(), Constant.USER_IS_LOGIN, false);

        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The outcome arrives only through this callback, which just logs it; local state has
        // already been cleared whichever way it ends.
        pushService.removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.d("removeAlias成功-->"+response);

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.d("removeAlias onFailed-->"+errorMessage);
            }
        });


    }

    /**
     * 融云退出
     */

    public static void  logoutRongIM(){

        // Any exception from getting the RongIM instance or from its logout is caught and printed,
        // so callers never see it.
        try {
            RongIM.getInstance().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 微信登录、分享支付回调
     */
    public static void cacheWChatShareEmptyData(String sharetype,String shareIntent,String shareUrl) {

        // Writes the three values as given; passing empty strings, as userLogout does, clears
        // them.
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_SHARE_TYPE,sharetype);
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_SHARE_TYPE_INTNET,shareIntent);
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.WCHATPAY_SHARE_TYPE_INTNET_URL,shareUrl);


    }
}
