package torroTo.BaseCommon.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Calendar arithmetic and formatting in the device's time zone. Day steps go through Calendar, so
 * a daylight-saving day still moves by one calendar day.
 */
public class DateTimeUtils {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    /** The date moved by day days (negative goes back), keeping the time of day. */
    public static Date getTheDayAfterDate(Date date, int day) {
        return add(date, Calendar.DAY_OF_MONTH, day);
    }

    public static Date getTheMonthAfterDate(Date date, int month) {
        return add(date, Calendar.MONTH, month);
    }

    public static Date getTheHourAfterDate(Date date, int hour) {
        return add(date, Calendar.HOUR_OF_DAY, hour);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Calendar days from second to first (first minus second), ignoring the time of day: today
     * against yesterday at 23:59 gives 1.
     */
    public static int daysBetween(Date first, Date second) {
        long start = getyyyyMMdd(second).getTime();
        long end = getyyyyMMdd(first).getTime();
        // Rounded, since a daylight-saving change makes a day 23 or 25 hours long.
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    /** Local midnight of the day the milliseconds fall on. */
    public static Date getyyyyMMdd(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getyyyyMMdd(Date date) {
        return getyyyyMMdd(date.getTime());
    }

    /** Today at local midnight. */
    public static Date getCurrentYYYYMMDD() {
        return getyyyyMMdd(System.currentTimeMillis());
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(String pattern, long millis) {
        return formatDate(pattern, new Date(millis));
    }

    /** The date as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return formatDate(YYYY_MM_DD, date);
    }

    public static String getDateByMillisecond(long millis) {
        return formatDate(YYYY_MM_DD, millis);
    }

    /** Null when the text does not match the pattern. */
    public static Date parserFromStr(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            LogUtil.e("DateTimeUtils parserFromStr " + text + ": " + e);
            return null;
        }
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm" text, as the sugar calibration pickers write it; 0 if it does not parse. */
    public static long getStringToDate(String text) {
        Date date = parserFromStr("yyyy-MM-dd HH:mm", text);
        return date == null ? 0 : date.getTime();
    }

    /** Seconds of a "yyyy-MM-dd" day at local midnight; 0 if it does not parse. */
    public static long getTimestampWithSecondByDate(String text) {
        Date date = parserFromStr(YYYY_MM_DD, text);
        return date == null ? 0 : date.getTime() / 1000;
    }

    /** Days in the month; month is 0-based as in Calendar (0 is January). */
    public static int getYearMonthAndDayCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Years since the birth year, e.g. "1990" in 2024 gives 34. */
    public static int getAgeFromBirthYear(String birthYear) {
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthYear.trim());
    }
}
