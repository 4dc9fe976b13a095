package com.meltenex.pkdg.bean;

/**
 * 融云 app key 接口（get_app_key）的返回，界面不读取其内容
 */
public class HomeRongBean {
}
