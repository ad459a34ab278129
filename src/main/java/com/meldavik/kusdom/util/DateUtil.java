/*
 * Re-formats date strings: StringToString tries each input pattern in turn and writes the first
 * match out in the chosen DateStyle.
 */
package com.meldavik.kusdom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtil {

    /**
     * Each constant carries the SimpleDateFormat pattern used for output.
     */
    public enum DateStyle {
        YYYY_MM_DD_EN("yyyy/MM/dd");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Order matters because parse stops at the first pattern that reads the start of the text. If
     * yyyy-MM-dd came first, a value with a time would match it and lose the time, so longer
     * patterns are listed first.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * Re-formats a date string in one of the server's patterns; an unreadable string is returned as it is.
     */
    public static String StringToString(String date, DateStyle newDateStyle) {
        if (date == null) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            // A new SimpleDateFormat on every attempt, since instances are not thread-safe and are
            // never shared here.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling over.
            format.setLenient(false);
            try {
                Date parsed = format.parse(date.trim());
                return new SimpleDateFormat(newDateStyle.getValue(), Locale.US).format(parsed);
            } catch (ParseException ignored) {
            }
        }
        // Falls back to the input unchanged when no pattern fits.
        return date;
    }
}
