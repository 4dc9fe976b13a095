/*
 * Date helpers working on yyyy-MM-dd strings. getDateWeekList expands a date into the days of its
 * Monday-first week and labels each day with dateToWeek and dateToWeekInt. getNDate shifts a date
 * by a number of days. Each call builds its own SimpleDateFormat and Calendar in the default time
 * zone.
 */
package com.meltenex.pkdg.ui.baby_recipes.dateutils;

import com.xuexiang.xutil.data.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateWeekUtils {
    /**
     * 参数：传入的日期
     * <p>
     * 返回：传入日期所在周的周一到周日的日期
     * <p>
     * 返回格式如下：
     * <p>
     * 2020-04-20 周一
     * <p>
     * 2020-04-21 周二
     * <p>
     * 2020-04-22 周三
     * <p>
     * 2020-04-23 周四
     * <p>
     * 2020-04-24 周五
     * <p>
     * 2020-04-25 周六
     * 2020-04-26 周日
     */
    public static List<DateWeekForm> getDateWeekList(String date) {
        List<DateWeekForm> record = new ArrayList<>();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            //用Calendar 进行日期比较判断
            Calendar calendar = Calendar.getInstance();
            //设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            //设置日期
            calendar.setTimeInMillis(DateUtils.string2Millis(date, simpleDateFormat));
            // 获得周一日期
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // Monday was set as the first day of the week, so setting DAY_OF_WEEK stays in the
            // same week. For 2020-04-26, a Sunday, this gives 2020-04-20 rather than the following
            // Monday.
            Date monday = calendar.getTime();

            // 获得这周日的日期
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            // In the Monday-first week, Sunday is the last day, so for any day from 2020-04-20 to
            // 2020-04-26 this gives 2020-04-26.
            Date weekEndSunday = calendar.getTime();

            Calendar pre = Calendar.getInstance();
            pre.setTime(monday);

            Calendar after = Calendar.getInstance();
            after.setTime(weekEndSunday);
            //加一天，使循环包含周日
            after.add(Calendar.DAY_OF_YEAR, 1);

            // Runs from Monday up to the day after Sunday, exclusive, adding one entry per day for
            // seven entries. Both ends share one time of day because they come from the same
            // calendar.
            while (pre.before(after)) {
                String currentDate = simpleDateFormat.format(pre.getTime());
                String week = dateToWeek(currentDate);
                String weekInt = dateToWeekInt(currentDate);
                record.add(new DateWeekForm(currentDate, week, weekInt));
                pre.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (Exception e) {
            // Any exception discards the partial results, so the caller gets either the full week
            // or an empty list.
            e.printStackTrace();
            //有异常的话清空 数据
            record.clear();
        }
        return record;
    }

    /**
     * 返回日期对应的星期名称
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = format.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weekDays
        // from 0. For 2020-04-20, a Monday, this is 2 - 1 = 1, giving "周一". If parsing failed, the
        // calendar still holds the current time, so the result is today's weekday.
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (weekday < 0)
            weekday = 0;
        return weekDays[weekday];
    }

    public static String dateToWeekInt(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = format.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same indexing as dateToWeek, but Sunday maps to "7", so Monday through Sunday give "1"
        // through "7".
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (weekday < 0)
            weekday = 0;
        return weekDays[weekday];
    }

    /**
     * 获取指定日期的前后N天
     */
    public static String getNDate(String time, int number) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.string2Millis(time, format));
        // Adding to DAY_OF_MONTH rolls over month and year boundaries. For example, ("2020-04-30",
        // 1) gives "2020-05-01", and a negative number moves backwards.
        calendar.add(Calendar.DAY_OF_MONTH, number);
        //前后number天的日期
        return format.format(calendar.getTime());
    }


}
