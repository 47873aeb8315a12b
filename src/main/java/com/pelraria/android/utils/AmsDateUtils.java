/*
 * Parses compact day-first date and date-time strings into Joda LocalDate and LocalDateTime,
 * parses ISO-style text with or without a time part, and formats epoch milliseconds back into the
 * compact date-time text. The parsers return null instead of throwing, so callers must check for
 * null.
 */
package com.pelraria.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class AmsDateUtils {

    private static final String DATE_FORMAT = "ddMMyyyy";
    private static final String DATE_TIME_FORMAT = "ddMMyyyyHHmm";

    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    /**
     * strToDate returns null for this exact value without trying to parse it.
     */
    public static final String EMPTY_DATE = "00000000";
    public static final String EMPTY_DATE_TIME = "000000000000";

    public static LocalDate strToDate(String dateStr) {

        if (dateStr != null && !dateStr.equals(EMPTY_DATE)) {
            try {
                // Any parse error, such as extra characters or an invalid day, is caught below and
                // turned into null.
                return LocalDate.parse(dateStr, DateTimeFormat.forPattern(DATE_FORMAT));
            } catch (Throwable t) {
                return null;
            }
        }

        return null;
    }

    public static LocalDateTime strToDateTime(String dateStr) {

        if (dateStr != null && !dateStr.equals(EMPTY_DATE_TIME)) {
            try {
                return LocalDateTime.parse(dateStr, DateTimeFormat.forPattern(DATE_TIME_FORMAT));
            } catch (Throwable t) {
                return null;
            }
        }

        return null;
    }

    public static LocalDateTime strToDateTime2(String dateStr) {



        // Stays null when no format parses; a date-only string fails the first pattern and yields
        // midnight from the second.
        LocalDateTime dateTime = null;

        // Every format is tried; a later successful parse replaces an earlier one
        for (String format : DATE_FORMATS) {
            try {
                dateTime = LocalDateTime.parse(dateStr, DateTimeFormat.forPattern(format));
            }catch(Throwable t) {
                // do nothing
            }
        }

        return dateTime;
    }

    public static String msToString(long dateMs){

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMs);

        // Uses the default time zone from Calendar; the pattern drops seconds and milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);

        return  sdf.format(cal.getTime());

    }

}
