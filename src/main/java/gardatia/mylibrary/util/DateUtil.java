package gardatia.mylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Formats a time in milliseconds with the given pattern, e.g. "yyyy年M月d日".
     */
    public static String getCalendarStrBySimpleDateFormat(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    public static long getCalendarTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The weekday character of a "yyyy年M月d日" date: "日" for Sunday, "一" for Monday and so on;
     * "" when the date cannot be read.
     */
    public static String getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Seconds from one "HH:mm:ss" time to another (to - from; negative when to is earlier);
     * 0 when either cannot be read.
     */
    public static long getDistanceSeconds(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        try {
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
