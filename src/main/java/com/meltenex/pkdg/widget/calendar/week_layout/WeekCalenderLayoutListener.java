/*
 * Receives the label text for a selected day or a changed month.
 */
package com.meltenex.pkdg.widget.calendar.week_layout;

public interface WeekCalenderLayoutListener {
    void selectData(String data);
    void changeMonth(String data);

}
