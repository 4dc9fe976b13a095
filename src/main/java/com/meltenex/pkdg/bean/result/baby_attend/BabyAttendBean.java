/*
 * A parsed monthly attendance card: summary counts and rate, a per-day status calendar, and in/out
 * time records. The nested CalendarBean and RecordBean are static, so they are built without an
 * outer instance.
 */
package com.meltenex.pkdg.bean.result.baby_attend;

import java.util.List;

/**
 * 宝宝考勤月卡（getBabyAttendMonthCard）：到园天数、出勤率、每天的状态与打卡记录
 */
public class BabyAttendBean {

    //yyyy-MM
    private String month;
    /**
     * The day counts are strings, so they must be parsed before any arithmetic, for example "18"
     * of "20" days.
     */
    private String reach_day_num;
    private String should_day_num;
    //出勤率 0-100
    private String attend_rate;
    /**
     * calendar and list have no initialiser, so both are null when the response leaves them out.
     */
    private List<CalendarBean> calendar;
    //按天查询时只有当天的记录，按月查询时是整月的记录
    private List<RecordBean> list;

    public String getMonth() {
        return month;
    }

    public String getReach_day_num() {
        return reach_day_num;
    }

    public String getShould_day_num() {
        return should_day_num;
    }

    public String getAttend_rate() {
        return attend_rate;
    }

    public List<CalendarBean> getCalendar() {
        return calendar;
    }

    public List<RecordBean> getList() {
        return list;
    }

    /**
     * 某天的考勤状态，status 1:正常 2:迟到 3:缺勤
     */
    public static class CalendarBean {
        private String date;
        /**
         * A string code, so compare it with equals against "1", "2" or "3", not with ==.
         */
        private String status;

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * 某天的入园、离园记录
     */
    public static class RecordBean {
        private String date;
        private String in_time;
        private String out_time;
        private String status;
        /**
         * A ready-made label sent alongside the status code.
         */
        private String status_text;

        public String getDate() {
            return date;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getOut_time() {
            return out_time;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
