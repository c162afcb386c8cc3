package util;

import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import time.Clock;

/**
 * Date rules for flights and documents. The server sends local wall-clock times without a zone
 * ("2024-05-31T06:05:00"); they are read and compared as such (in UTC, so no daylight shift),
 * and now() is the device's wall-clock time in the same form. A date given as Object may be such
 * a text, a Date, a Joda LocalDate or epoch milliseconds.
 */
public final class DateUtils {

    /** The server's date-time form. */
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] READ_FORMATS = {SERVER_FORMAT, "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd MMM yyyy"};

    /** The seven-day strip's input ("2024-05-31") and label ("Fri, 31 May") forms. */
    public static final SimpleDateFormat inputDateFormat = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat calendarDateFormat = formatter("EEE, dd MMM");

    private DateUtils() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    /** The date-time read from the first form that fits the text (a trailing zone or "Z" is ignored); null if none. */
    public static Date parseDate(String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        String value = text.trim().replaceFirst("(Z|(?<=:\\d{2}(?:\\.\\d{1,9})?)[+-]\\d{2}:?\\d{2})$", "");
        for (String pattern : READ_FORMATS) {
            try {
                SimpleDateFormat format = formatter(pattern);
                java.text.ParsePosition position = new java.text.ParsePosition(0);
                Date date = format.parse(value, position);
                if (date != null && position.getIndex() == value.length()) {
                    return date;
                }
            } catch (IllegalArgumentException ignored) {
                // next form
            }
        }
        return null;
    }

    private static Date toDate(Object date) {
        if (date instanceof Date) return (Date) date;
        if (date instanceof Number) return new Date(((Number) date).longValue());
        if (date instanceof LocalDate) return parseDate(date.toString());
        return date == null ? null : parseDate(date.toString());
    }

    /** The calendar date of a date text or of epoch milliseconds; null if unreadable. */
    public static LocalDate toLocalDate(Object date) {
        Date value = toDate(date);
        return value == null ? null : LocalDate.parse(formatter("yyyy-MM-dd").format(value));
    }

    /** The device's wall-clock time now, in the server form. */
    public static String now() {
        SimpleDateFormat local = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        return local.format(new Date());
    }

    /** now() moved by a number of months (negative for the past). */
    public static String addMonths(int months) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(parseDate(now()));
        calendar.add(Calendar.MONTH, months);
        return formatter(SERVER_FORMAT).format(calendar.getTime());
    }

    private static String format(Object date, String pattern) {
        Date value = toDate(date);
        return value == null ? "" : formatter(pattern).format(value);
    }

    /** "31 May 2024"; "" if unreadable. */
    public static String formatDate(Object date) {
        return format(date, "dd MMM yyyy");
    }

    /** "31 May 2024, 06:05". */
    public static String formatDateTime(Object date) {
        return format(date, "dd MMM yyyy, HH:mm");
    }

    /** "06:05". */
    public static String formatTime(Object date) {
        return format(date, "HH:mm");
    }

    /** "31 May". */
    public static String formatDayMonth(Object date) {
        return format(date, "dd MMM");
    }

    /** "31". */
    public static String formatDay(Object date) {
        return format(date, "dd");
    }

    /** "May 2024". */
    public static String formatMonthYear(Object date) {
        return format(date, "MMM yyyy");
    }

    /** The date as the server takes it in requests: "2024-05-31". */
    public static String format(Object date) {
        return format(date, "yyyy-MM-dd");
    }

    /** A name for the moment, down to the second: "20240531060500". */
    public static String getTimestamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The English short name of a month number ("05" gives "May"); "" when not 1 to 12. */
    public static String getMonthName(String month) {
        int number = (int) utils.CollectionUtils.toDouble(month);
        return number < 1 || number > 12 ? "" : new java.text.DateFormatSymbols(Locale.ENGLISH).getShortMonths()[number - 1];
    }

    /** The last 6 months, oldest first, as "May-24" keys with 0 amounts. */
    public static Map<String, Double> createDateMap() {
        Map<String, Double> months = new LinkedHashMap<>();
        LocalDate month = Clock.now().minusMonths(5);
        for (int i = 0; i < 6; i++, month = month.plusMonths(1)) {
            months.put(month.toString("MMM-yy", Locale.ENGLISH), 0.0);
        }
        return months;
    }

    /** Whole calendar days from the first date to the second (negative when it is earlier); 0 if either is unreadable. */
    public static int daysBetween(Object from, Object to) {
        LocalDate start = toLocalDate(from);
        LocalDate end = toLocalDate(to);
        return start == null || end == null ? 0 : org.joda.time.Days.daysBetween(start, end).getDays();
    }

    /** Whole minutes from the first date-time to the second; 0 if either is unreadable. */
    public static int minutesBetween(Object from, Object to) {
        Date start = toDate(from);
        Date end = toDate(to);
        return start == null || end == null ? 0 : (int) ((end.getTime() - start.getTime()) / 60000);
    }

    /** Whole hours from the first date-time to the second (cut toward zero). */
    public static int hoursBetween(Object from, Object to) {
        return minutesBetween(from, to) / 60;
    }

    /**
     * The time from the first date-time to the second as "2h 5m", "3h" or "45m"; "" when it is
     * not positive or a time is unreadable.
     */
    public static String getDuration(Object from, Object to) {
        int minutes = minutesBetween(from, to);
        if (minutes <= 0) {
            return "";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        return hours == 0 ? rest + "m" : rest == 0 ? hours + "h" : hours + "h " + rest + "m";
    }

    /** How late the actual (or estimated) time is against the scheduled one, as getDuration; "" when on time or early. */
    public static String getDelay(Object scheduled, Object actual) {
        return getDuration(scheduled, actual);
    }

    /** Whether now lies between the two date-times (inclusive). */
    public static boolean isCurrentTimeBetween(Object start, Object end) {
        String now = now();
        return minutesBetween(start, now) >= 0 && minutesBetween(now, end) >= 0;
    }

    /** The time ("HH:mm") that many minutes before the departure; "" if unreadable. */
    public static String getCheckInCloseTime(Object departure, int minutesBefore) {
        Date value = toDate(departure);
        return value == null ? "" : formatTime(value.getTime() - minutesBefore * 60000L);
    }

    /** The date that many years before the given one, at its start, in epoch milliseconds. */
    public static long subtractYears(int years, LocalDate date) {
        return parseDate(date.minusYears(years).toString()).getTime();
    }

    /** Completed years from the date of birth to today; 0 if unreadable. */
    public static int getAge(Object dateOfBirth) {
        LocalDate birth = toLocalDate(dateOfBirth);
        return birth == null ? 0 : org.joda.time.Years.yearsBetween(birth, Clock.now()).getYears();
    }

    /** An age for display: "25 yrs"; "" when empty. */
    public static String formatAge(String age) {
        return StringUtils.isBlank(age) ? "" : age.trim() + " " + StringResources.getString("yrs");
    }

    /** Whether a document expiring on expiryDate is still valid on date (expiry on that day or later). */
    public static boolean isValidExpiryDate(Object date, Object expiryDate) {
        LocalDate day = toLocalDate(date);
        LocalDate expiry = toLocalDate(expiryDate);
        return day != null && expiry != null && !expiry.isBefore(day);
    }

    /** Departure date as formatDate, followed by " - " and the arrival date when the flight lands on a later day. */
    public static String formatFlightDate(Object arrival, Object departure) {
        String date = formatDate(departure);
        return daysBetween(departure, arrival) > 0 ? date + " - " + formatDate(arrival) : date;
    }
}
