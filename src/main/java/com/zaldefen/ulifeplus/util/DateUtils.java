/*
 * Parses and formats dates with SimpleDateFormat, using either a format the caller supplies or one
 * built from a pattern in the default locale. Several methods are plain aliases that lead into
 * parse, parseDate or format, so failure handling lives in one place.
 */
package com.zaldefen.ulifeplus.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting; text that does not parse gives null (Date) or 0 (millis).
 */
public class DateUtils {

    public static Date parse(String text, SimpleDateFormat format) {
        try {
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static Date parseDate(String text, SimpleDateFormat format) {
        return parse(text, format);
    }

    /** Milliseconds of text read with pattern. */
    public static long parseDate(String pattern, String text) {
        Date date = parse(text, new SimpleDateFormat(pattern, Locale.getDefault()));
        // A failed parse returns 0 and does not throw. For example, pattern "yyyy-MM-dd" with text
        // "abc" gives 0.
        return date == null ? 0 : date.getTime();
    }

    public static long parseTime(String pattern, String text) {
        return parseDate(pattern, text);
    }

    public static long parseToMillis(String pattern, String text) {
        return parseDate(pattern, text);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format(date, format);
    }

    public static String formatDate(long millis, String pattern) {
        // Uses the default locale and the default time zone. For example, millis 0 with pattern
        // "yyyy" in a UTC zone gives "1970".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }
}
