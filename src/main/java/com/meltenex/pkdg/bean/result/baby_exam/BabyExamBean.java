/*
 * Groups two BabyExamDataBean records, held in the morning and noon fields, with one
 * BabyExamBabyBean and a list of BabyExamCalendarBean entries.
 */
package com.meltenex.pkdg.bean.result.baby_exam;

import java.util.ArrayList;
import java.util.List;

public class BabyExamBean {

    private BabyExamDataBean morning;
    private BabyExamDataBean noon;
    private BabyExamBabyBean baby;
    private List<BabyExamCalendarBean> calendar;

    /**
     * Returns a new empty list when unset, so callers can iterate without a null check; items
     * added to that list are not kept.
     */
    public List<BabyExamCalendarBean> getCalendar() {
        return calendar == null ? new ArrayList<>() : calendar;
    }

    public void setCalendar(List<BabyExamCalendarBean> calendar) {
        this.calendar = calendar;
    }

    public BabyExamBabyBean getBaby() {
        return baby;
    }

    public void setBaby(BabyExamBabyBean baby) {
        this.baby = baby;
    }

    /**
     * morning, noon and baby have no such fallback and return null when unset.
     */
    public BabyExamDataBean getMorning() {
        return morning;
    }

    public void setMorning(BabyExamDataBean morning) {
        this.morning = morning;
    }

    public BabyExamDataBean getNoon() {
        return noon;
    }

    public void setNoon(BabyExamDataBean noon) {
        this.noon = noon;
    }

}
