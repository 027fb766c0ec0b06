package torroTo.BaseCommon.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared date patterns of the history screens, all in the device's time zone. SimpleDateFormat is
 * not thread-safe, so these are meant for the main thread.
 */
public class DateUtils {

    /** Day key of the tables, e.g. "2024-03-05". */
    public static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Compact day, as the sleep upload sends it in dateString, e.g. "20240305". */
    public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static final SimpleDateFormat defaultDateSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /** Hour of day only, parsed as the hourly bucket, e.g. "08". */
    public static final SimpleDateFormat defaultDateSimpleHourFormat = new SimpleDateFormat("HH", Locale.US);
    public static final SimpleDateFormat hmsSimpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final SimpleDateFormat hmSimpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Number of days in the month of the date, e.g. 29 for any day of February 2024.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05"; hours go past 24 rather than wrap.
     */
    public static String secondToTimeString(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
