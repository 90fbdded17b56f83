/*
 * Formats today's date, or the same day one month back, as text, building a new formatter on each
 * call so no formatter state is shared between calls.
 */
package com.wellebex.module_personal.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" text; callers strip the dashes or split on them.
 */
public class DateTimeUtil {

    public static String getCurrentDate() {
        return format(Calendar.getInstance());
    }

    public static String getDateBeforeMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves back one month and clamps the day, so 31 March gives the last day of
        // February.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
