/*
 * Describes one day entry with a name, a date string and an int is_today flag, plus a toString for
 * debugging.
 */
package com.meltenex.pkdg.bean.result.baby_recipes;

public class BiDietBean {

    private String week_name;
    private String week_date;
    /**
     * is_today is a primitive int, so it reads 0 when never set, while the String fields stay
     * null.
     */
    private int is_today;

    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

    public String getWeek_date() {
        return week_date;
    }

    public void setWeek_date(String week_date) {
        this.week_date = week_date;
    }

    public int getIs_today() {
        return is_today;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    /**
     * Quotes the two String fields and prints is_today bare. A null String prints inside the
     * quotes, e.g. week_name='null', and an unset flag prints is_today=0.
     */
    @Override
    public String toString() {
        return "BiDietBean{" +
                "week_name='" + week_name + '\'' +
                ", week_date='" + week_date + '\'' +
                ", is_today=" + is_today +
                '}';
    }
}
