/*
 * Holds one child's summary as seven Strings: name, photo, class name, two counts, a check mode
 * and an is_empty flag. Nothing is derived or validated, so every getter returns exactly what was
 * set, or null.
 */
package com.meltenex.pkdg.bean.result.baby_exam;

public class BabyExamBabyBean {

    private String nick_name;
    private String photo;
    private String class_name;
    /**
     * morning_count and noon_count are Strings, so callers must parse them; a null or non-numeric
     * value is not caught here.
     */
    private String morning_count;
    private String noon_count;
    private String check_mode;
    /**
     * is_empty is a String rather than a boolean, so a check must compare its exact text; this
     * class interprets no value.
     */
    private String is_empty;


    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getMorning_count() {
        return morning_count;
    }

    public void setMorning_count(String morning_count) {
        this.morning_count = morning_count;
    }

    public String getNoon_count() {
        return noon_count;
    }

    public void setNoon_count(String noon_count) {
        this.noon_count = noon_count;
    }

    public String getCheck_mode() {
        return check_mode;
    }

    public void setCheck_mode(String check_mode) {
        this.check_mode = check_mode;
    }

    public String getIs_empty() {
        return is_empty;
    }

    public void setIs_empty(String is_empty) {
        this.is_empty = is_empty;
    }
}
