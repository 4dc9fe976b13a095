package com.meltenex.pkdg.bean.result.baby_attend;

/**
 * 宝宝考勤月卡（getBabyAttendMonthCard），界面尚未读取其内容
 */
public class BabyAttendBean {
}
