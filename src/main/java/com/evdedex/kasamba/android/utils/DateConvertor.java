package com.evdedex.kasamba.android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts of the account activity, transcripts and reviews. Server times are UTC
 * "yyyy-MM-dd'T'HH:mm:ss" (anything after the seconds is ignored); epoch values are milliseconds.
 */
public class DateConvertor {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Session times are shown without the year, e.g. "Mar 05, 02:30 PM".
     */
    private static final String DATE_WITHOUT_YEAR_PATTERN = "MMM dd, hh:mm a";
    public static final String dateWithYearPattern = DATE_WITHOUT_YEAR_PATTERN + " yyyy";

    /**
     * A server time as the session list shows it. Text that is not a server time, such as one
     * formatted already, is returned unchanged.
     */
    public static String formatDateString(String serverDate) {
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_PATTERN, Locale.ENGLISH);
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(DATE_WITHOUT_YEAR_PATTERN, Locale.ENGLISH).format(serverFormat.parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }

    public static String addCurrentYearToDateWithoutYear(String date) {
        return date + " " + Calendar.getInstance().get(Calendar.YEAR);
    }

    public static Date StringToDate(String pattern, String date) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
    }

    public static String formatYearFromEpoch(long epochMs) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date(epochMs));
    }

    public static String getStringDateFormatedTranscripts(long epochMs) {
        return new SimpleDateFormat("MM/dd/yyyy - HH:mm", Locale.ENGLISH).format(new Date(epochMs));
    }

    /**
     * A review's server time as "now", hours or days ago, or a date (see getTimeAgo).
     */
    public static String getdateString(String serverDate, Context context) {
        return DateUtilsKt.getTimeAgo(context, DateUtilsKt.getTime(serverDate));
    }

    public static String convertAMPMtoUppercase(String date) {
        return date.replace("am", "AM").replace("pm", "PM");
    }

    /**
     * The device's current offset from UTC, e.g. 120 for GMT+2.
     */
    public static int getTimeZoneOffsetInMinutes() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }
}
