/*
 * Turns cycle settings into calendar marks and a summary of today's phase. calculationWomanData
 * splits the non-period days of one interval into an opening safe stretch, an ovulation stretch
 * and a closing safe stretch. getMarkDates finds a cycle start 1 to interval days before the
 * page's first day and hands it to mark. mark walks forward cycle by cycle and paints each day
 * with a coloured Calendar from getSchemeCalendar. getDateAndType uses getNearWomanDate and the
 * same split to say where today falls. Each path divides by the interval, so a zero interval
 * throws ArithmeticException.
 */
package com.draletix.tech.app.activity.home.health.woman.utils;

import com.haibin.calendarview.Calendar;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torroTo.BaseCommon.util.common.DateTimeUtils;

import npLog.nopointer.core.NpLog;

public class WomanDataUtils {


    /**
     * 计算各段天数对应的时间天数
     * 非经期天数按 9/24 排卵期、6/24 结束安全期分配，其余为开始安全期
     */
    public static WomanMarkData calculationWomanData(WomanMenstruationBean womanMenstruationBean) {
        WomanMarkData womanMarkData = new WomanMarkData();
        // With interval 28 and days 5, the 23 non-period days give round(23*9/24) = round(8.625) =
        // 9 ovulation days and round(23*6/24) = round(5.75) = 6 closing safe days.
        int ovulationDayCount = Math.round(((float) (womanMenstruationBean.getInterval() - womanMenstruationBean.getDays()) * (9f / 24f)));          //计算排卵期天数
        womanMarkData.setOvulationDayCount(ovulationDayCount);
        // The index is 1-based and sits at the middle of the stretch: 9/2+1 = 5, so the fifth
        // ovulation day is the ovulation day.
        womanMarkData.setOvulationDayIndex(ovulationDayCount / 2 + 1);
        int safe2DayCount = Math.round(((float) (womanMenstruationBean.getInterval() - womanMenstruationBean.getDays()) * (6f / 24f)));        //计算结束安全期天数
        womanMarkData.setSafe2DayCount(safe2DayCount);
        // The opening safe stretch takes whatever rounding leaves, 23-9-6 = 8 in the example, so
        // days plus the three stretches always add up to the interval.
        womanMarkData.setSafe1DayCount(womanMenstruationBean.getInterval() - womanMenstruationBean.getDays() - (ovulationDayCount + safe2DayCount));
        return womanMarkData;
    }


    public static Map<String, Calendar> getMarkDates(int year, int month, WomanMenstruationBean womanMenstruationBean) {
        // Seconds are scaled to milliseconds for Date.
        Date lastWomanData = new Date(womanMenstruationBean.getLastStartDate() * 1000);
        // 当前页面月份的第一天
        String startDate = String.format("%d-%02d-%02d", year, month, 1);
        NpLog.logAndSave("当前页面的月份是:" + startDate);
        NpLog.logAndSave("最后一次月经开始:" + DateTimeUtils.getDateByMillisecond(womanMenstruationBean.getLastStartDate() * 1000));
        Date thisDate = DateTimeUtils.parserFromStr("yyyy-MM-dd", startDate);
        int cha = DateTimeUtils.daysBetween(thisDate, lastWomanData);
        NpLog.logAndSave("距离上次生理周期的天数:" + cha);
        // cha is split into whole intervals and a remainder; only the remainder decides the cycle
        // start.
        int minDate = cha / womanMenstruationBean.getInterval();
        int cha1 = cha % womanMenstruationBean.getInterval();
        NpLog.log(String.format("相差了%d个周期%d天", minDate, cha1));
        // Java's % keeps the sign of cha, so the remainder lies between -(interval-1) and
        // interval-1. Adding one interval to a zero or negative remainder moves it into
        // 1..interval, so the start given to mark is offset back by at least one day and at most
        // one whole interval.
        if (cha1 <= 0) {
            cha1 = cha1 + womanMenstruationBean.getInterval();
            NpLog.log("在当前日期之前，在往前推:" + cha1);
        }
        Date date = DateTimeUtils.getTheDayAfterDate(thisDate, -cha1);
        NpLog.log("最近的一次生理周期日期:" + DateTimeUtils.formatDate("yyyy-MM-dd", date));
        return mark(date, womanMenstruationBean, year, month);
    }

    /**
     * 获取最近的月经日期,比现在的日期是早是晚
     */
    public static Date getNearWomanDate(Date thisDate, Date lastWomanData, int womanInterval, boolean isCalendar) {
        // Same remainder step as getMarkDates, except that the interval is added only when
        // isCalendar is true. Otherwise a zero remainder returns thisDate itself, and a negative
        // remainder becomes a positive offset.
        int cha = DateTimeUtils.daysBetween(thisDate, lastWomanData);
        NpLog.logAndSave("距离上次生理周期的天数:" + cha);
        int minDate = cha / womanInterval;
        int cha1 = cha % womanInterval;
        NpLog.log(String.format("相差了%d个周期%d天", minDate, cha1));
        if (cha1 <= 0) {
            if (isCalendar) {
                cha1 = cha1 + womanInterval;
            }
            NpLog.log("在当前日期之前，在往前推:" + cha1);
        }
        Date date = DateTimeUtils.getTheDayAfterDate(thisDate, -cha1);
        NpLog.log("最近的一次生理周期日期:" + DateTimeUtils.formatDate("yyyy-MM-dd", date));
        return date;
    }

    /**
     * @param thisDate              生理周期开始的日期
     * @param womanMenstruationBean 经期信息
     * @param year                  当前页面的年
     * @param month                 当前页面的月
     */
    private static Map<String, com.haibin.calendarview.Calendar>
    mark(Date thisDate, WomanMenstruationBean womanMenstruationBean, int year, int month) {
        //最早的日期
        final Date minTimeDate = DateTimeUtils.getTheDayAfterDate(
                new Date(womanMenstruationBean.getLastStartDate() * 1000)
                , -womanMenstruationBean.getInterval());
        // minTimeDate lies one interval before the recorded last start. The loops below store no
        // day earlier than it, so a page wholly before it gets an empty map.
        NpLog.log("日历标记的最早日期" + DateTimeUtils.formatDate("yyyy-MM-dd", minTimeDate));

        int pageMonthEndDate = DateTimeUtils.getYearMonthAndDayCount(year, month - 1); // 当前页面的最后一天日期
        String uiEndDate = String.format("%d-%02d-%02d", year, month, pageMonthEndDate);
        NpLog.log("当前页面的最后一天日期:" + uiEndDate);
        Date pageMonthEndTime = DateTimeUtils.parserFromStr("yyyy-MM-dd", uiEndDate);// 当前页面的最后一天
        // The +1 counts both the cycle start and the page's last day, which gives the number of
        // days to paint. Zero or less skips the loop, and an empty map is returned.
        int apartUiDaysCount = DateTimeUtils.daysBetween(pageMonthEndTime, thisDate) + 1;
        NpLog.log("从这个生理期开始，到这个月结束，有多少天:" + apartUiDaysCount);
        WomanMarkData womanMarkData = WomanDataUtils.calculationWomanData(womanMenstruationBean);
        Map<String, Calendar> calendarMapSchemeDate = new HashMap<>();
        if (apartUiDaysCount > 0) {
            // Offset 0 yields the same day; every painted day is addressed as this date plus cnt.
            Date thisMonthStartDate = DateTimeUtils.getTheDayAfterDate(thisDate, 0);
            int surplusDays = apartUiDaysCount - 0;// 还未标记的天数
            NpLog.log("当前页面还剩:" + surplusDays + "天");
            // For example, 40 days with interval 28 gives ceil(40/28) = 2 passes, and the last
            // pass may be cut short.
            int cycleNumber = (int) Math.ceil(surplusDays * 1.0d / womanMenstruationBean.getInterval());//相差：一共有几个小周期
            NpLog.log("相差的日期 有" + cycleNumber + "个循环周期");
            // cnt is never reset, so each pass continues from the day after the previous pass
            // ended.
            int cnt = 0; // 已标记的天数偏移
            int onePeriodTailDays = 0; // 周期尾部结束天数
            int row = 0;
            while (row < cycleNumber) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                NpLog.log("月经开始的日期:" + DateTimeUtils.formatDate("yyyy-MM-dd", thisMonthStartDate) + "///" + row);
                // The closing safe days of the previous pass were not yet taken from surplusDays,
                // so they are deducted here, and each later stretch is capped by what remains.
                // Tracing 40 days with days 5, safe1 8, ovulation 9 and safe2 6: pass one paints
                // 5+8+9+6, and pass two paints 5 period days and 7 of the 8 safe days, 40 in all.
                int remainingDays = surplusDays - onePeriodTailDays;
                int remainingCycleDays = remainingDays > womanMenstruationBean.getDays() ? womanMenstruationBean.getDays() : remainingDays;//生理周期天数
                int action = 0;
                while (action < remainingCycleDays) {
                    c.setTime(DateTimeUtils.getTheDayAfterDate(thisMonthStartDate, cnt));
                    NpLog.log("fuck 日期:" + c.getTime().getTime());
                    NpLog.log("fuck 日期2:" + minTimeDate.getTime());
                    // A day before minTimeDate is not stored, but cnt still advances, so the days
                    // after it keep their place in the cycle.
                    if (DateTimeUtils.getyyyyMMdd(c.getTime()).getTime() >= DateTimeUtils.getyyyyMMdd(minTimeDate.getTime()).getTime()) {
                        Calendar date = getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH), 0);
                        // Keys are the Calendar's string form, so a later put for the same key
                        // replaces the earlier mark.
                        calendarMapSchemeDate.put(date.toString(), date);
                    }
                    cnt++;
                    action++;
                }
                remainingDays -= remainingCycleDays;//剩余的天数
                int remainingDay2S = remainingDays > womanMarkData.getSafe1DayCount() ? womanMarkData.getSafe1DayCount() : remainingDays;
                action = 0;
                while (action < remainingDay2S) {
                    c.setTime(DateTimeUtils.getTheDayAfterDate(thisMonthStartDate, cnt));
                    if (c.getTime().getTime() >= minTimeDate.getTime()) {
                        Calendar date = getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH), 4);
                        calendarMapSchemeDate.put(date.toString(), date);
                    }
                    cnt++;
                    action++;
                }
                remainingDays -= remainingDay2S;//剩余的天数
                int remainingDay3S = remainingDays > womanMarkData.getOvulationDayCount() ? womanMarkData.getOvulationDayCount() : remainingDays;//排卵期的天数
                action = 0;
                while (action < remainingDay3S) {
                    c.setTime(DateTimeUtils.getTheDayAfterDate(thisMonthStartDate, cnt));
                    if (c.getTime().getTime() >= minTimeDate.getTime()) {
                        Calendar date;
                        // ovulationDayIndex is 1-based while action counts from 0, hence the -1.
                        // If the ovulation stretch is cut short before that day, no day gets type
                        // 3.
                        if (action == womanMarkData.getOvulationDayIndex() - 1) { // 指定排卵日
                            date = getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH), 3);
                        } else {
                            date = getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH), 2);
                        }
                        calendarMapSchemeDate.put(date.toString(), date);
                    }
                    cnt++;
                    action++;
                }
                // surplusDays now holds the days left after the ovulation stretch; the closing
                // safe days taken from it are subtracted at the top of the next pass.
                surplusDays = remainingDays - remainingDay3S;
                onePeriodTailDays = surplusDays > womanMarkData.getSafe2DayCount() ? womanMarkData.getSafe2DayCount() : surplusDays;
                action = 0;
                while (action < onePeriodTailDays) {
                    c.setTime(DateTimeUtils.getTheDayAfterDate(thisMonthStartDate, cnt));
                    if (c.getTime().getTime() >= minTimeDate.getTime()) {
                        Calendar date = getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH), 4);
                        calendarMapSchemeDate.put(date.toString(), date);
                    }
                    cnt++;
                    action++;
                }
                row++;
            }
        }
        return calendarMapSchemeDate;
    }

    //type 月经期0 排卵期2 排卵日3 安全期4
    static Calendar getSchemeCalendar(int year, int month, int day, int type) {

        // month arrives zero-based, as from java.util.Calendar.MONTH, and is stored one-based.
        // mark in this file passes types 0, 2, 3 and 4, and a type outside 0 to 4 leaves the
        // scheme colour unset.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month + 1);
        calendar.setDay(day);
        NpLog.log("标记日期:" + year + "-" + (month + 1) + "-" + day);
        switch (type) {
            case 0:
                calendar.setSchemeColor(0xFFFBA4AD);
                break;
            case 1:
                calendar.setSchemeColor(0xFFF86575);
                break;
            case 2:
                calendar.setSchemeColor(0xFFFBDFA0);
                break;
            case 3:
                calendar.setSchemeColor(0xFFFFB234);
                break;
            case 4:
                calendar.setSchemeColor(0xFF65F87A);
                break;
        }
        return calendar;
    }

    /**
     * 返回：最近的生理期日期、距离天数、所处阶段的第几天、阶段类型
     * 类型：生理期 0，安全期 1，排卵期 2
     */
    public static List<Object> getDateAndType(WomanMenstruationBean womanMenstruationBean, boolean isCalendar) {
        WomanMarkData womanMarkData = WomanDataUtils.calculationWomanData(womanMenstruationBean);
        // Callers read the result by position: index 0 is a Date and indexes 1 to 3 are Integers,
        // added in that order on every branch.
        List<Object> result = new ArrayList<>();
        Date thisDate = DateTimeUtils.getCurrentYYYYMMDD();
        Date nearWomanDate = getNearWomanDate(thisDate,
                new Date(womanMenstruationBean.getLastStartDate() * 1000), womanMenstruationBean.getInterval(), isCalendar);
        result.add(nearWomanDate);
        int daysNum = DateTimeUtils.daysBetween(thisDate, nearWomanDate);
        result.add(daysNum);
        NpLog.log("距离几天：" + daysNum);
        // The gap becomes a 1-based day number. With days 5, safe1 8 and ovulation 9, day numbers
        // 1 to 5 are the period, 6 to 13 the opening safe stretch, 14 to 22 ovulation and anything
        // later the closing safe stretch. A gap of 15 gives day 16, reported as day 3 of ovulation
        // with type 2.
        daysNum += 1;
        if (daysNum <= womanMenstruationBean.getDays()) {// 在月经期
            NpLog.log("月经期");
            result.add(daysNum);
            result.add(0);
        } else if (daysNum <= womanMenstruationBean.getDays() + womanMarkData.getSafe1DayCount()) {// 在安全期1
            NpLog.log("安全期1");
            result.add(daysNum - womanMenstruationBean.getDays());
            result.add(1);
        } else if (daysNum <= womanMenstruationBean.getDays() + womanMarkData.getSafe1DayCount() + womanMarkData.getOvulationDayCount()) {// 在排卵期
            NpLog.log("排卵期");
            result.add(daysNum - womanMenstruationBean.getDays() - womanMarkData.getSafe1DayCount());
            result.add(2);
        } else {// 在安全期2
            NpLog.log("安全期2:" + (daysNum - womanMarkData.getSafe2DayCount() - womanMarkData.getSafe1DayCount() - womanMarkData.getOvulationDayCount()));
            // The closing safe stretch reports type 1 like the opening one, with its day counted
            // from the end of ovulation.
            result.add(daysNum - womanMenstruationBean.getDays() - womanMarkData.getSafe1DayCount() - womanMarkData.getOvulationDayCount());
            result.add(1);
        }
        return result;
    }
}
