/*
 * Groups the home page response: ad images with a fallback image, menu entries, baby star entries
 * and the current user's children. The three list getters other than getAd_list replace a null
 * field with a new empty list, so callers can loop over them without null checks. getAd_list
 * returns the field exactly as set, null included.
 */
package com.meltenex.pkdg.bean.result.home;

import com.meltenex.pkdg.bean.result.login.LoginBabyBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCombineBean {

    //图片不存在时的默认图
    private String ad_default_image;
    //广告list
    private List<HomeImageBean> ad_list;
    //菜单list
    private List<HomeMenuBean> indexMenu;

    private List<HomeBabyStarBean> baby_star_data;
    //当前用户的孩子list
    private List<LoginBabyBean> student_list;

    private String student_info;

    public String getAd_default_image() {
        return ad_default_image;
    }

    public void setAd_default_image(String ad_default_image) {
        this.ad_default_image = ad_default_image;
    }

    public List<HomeImageBean> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<HomeImageBean> ad_list) {
        this.ad_list = ad_list;
    }

    public List<HomeMenuBean> getIndexMenu() {
        // The empty list is new on each call and is not stored, so items added to it are lost;
        // call setIndexMenu to keep a list.
        return indexMenu == null ? new ArrayList<>() : indexMenu;
    }

    public void setIndexMenu(List<HomeMenuBean> indexMenu) {
        this.indexMenu = indexMenu;
    }

    public List<HomeBabyStarBean> getBaby_star_data() {
        return baby_star_data == null ? new ArrayList<>() : baby_star_data;
    }

    public void setBaby_star_data(List<HomeBabyStarBean> baby_star_data) {
        this.baby_star_data = baby_star_data;
    }

    public List<LoginBabyBean> getStudent_list() {
        return student_list == null ? new ArrayList<>() : student_list;
    }

    public void setStudent_list(List<LoginBabyBean> student_list) {
        this.student_list = student_list;
    }
}
