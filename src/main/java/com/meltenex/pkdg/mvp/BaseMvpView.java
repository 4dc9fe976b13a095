package com.meltenex.pkdg.mvp;

/**
 * Callbacks every MVP view receives; the base Activity and Fragment leave both empty.
 */
public interface BaseMvpView {

    void dialogErrorMsg(String msg, String action, String extra);

    /**
     * 登录失效
     * @param code 状态码
     * @param msg 错误信息
     */
    void loginInvalid(String code, String msg);

}
