/*
 * Gathers the string keys under which UserManager saves and clears the user, the selected baby and
 * share state in the default shared preferences, plus a few fixed values: an update URL, two long
 * time values and an app id.
 */
package com.meltenex.pkdg.common;

/**
 * 常量 SharedPreferences
 */
public class Constant {

    /**
     * Stored as a boolean, not a string; userLogout sets it to false while the other user keys are
     * blanked with empty strings.
     */
    public static final String USER_IS_LOGIN = "user_islogin";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_PHOTO = "user_photo";
    public static final String USER_ACCESS_TOKEN = "user_access_token";

    /**
     * Key under which saveBaByInfo stores the baby token string, kept apart from the user access
     * token.
     */
    public static final String USER_ACCESS_BABY_TOKEN = "user_baby_token";

    /**
     * 宝贝ID、名字、头像、学校名称、学校ID
     */
    public static final String BABY_ID="baby_id" ;
    public static final String BABY_NAME="baby_name" ;
    public static final String BABY_PHOTO="baby_photo" ;
    public static final String BABY_SCHOOL_NAME="baby_school_name" ;
    public static final String BABY_SCHOOL_ID="baby_school_id" ;
    public static final String BABY_RONG_TOKEN="baby_rong_token" ;
    /**
     * userLogout blanks this key, but saveBaByInfo never writes it.
     */
    public static final String BABY_RONG_TARGETID="baby_rong_targetid" ;



    public static final String USER_IS_READ_PERSSION="user_is_read_perssion";
    /**
     * 读取隐私协议以及是否展示过更新了的隐私协议
     */
    public static final String USER_IS_READ_PRIVACY="user_read_privacy";




    public static final String  APPUPDATAURL="http://api.example/api/parent/version";
    public static final long TimeStart=946615618000L ;
    public static final long TimeEnd=10413809218000L ;




    /**
     * 分享 存储分享内容，方便页面跳转分别进行值传递
     */
    public static final String WCHATPAY_SHARE_TYPE="wchat_share_type" ;
    // 跳转详情
    public static final String WCHATPAY_SHARE_TYPE_INTNET="wchat_share_type_intent" ;
    /**
     * One of the three share keys written together by cacheWChatShareEmptyData; logout sets all
     * three to empty strings.
     */
    public static final String WCHATPAY_SHARE_TYPE_INTNET_URL="wchat_share_type_intent_show_url" ;
    public static final String WCHATPAY_PAY_TYPE="wchat_pay_type" ;
    public static final String WCHATPAY_PAY_TYPE_INTNET_ONE="wchat_pay_type_intent_one" ;
    public static final String WCHATPAY_PAY_TYPE_INTNET_TWO="wchat_pay_type_intent_two" ;



    public static final String PAYWCHATID = "WECHAT_APP_ID_PLACEHOLDER";


}
