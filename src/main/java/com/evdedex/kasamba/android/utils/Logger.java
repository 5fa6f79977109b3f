/*
 * Passes error, debug and stack-trace messages to logcat.
 */
package com.evdedex.kasamba.android.utils;

import android.util.Log;

/**
 * The app's log calls, written to logcat.
 */
public class Logger {

    public static void e(String tag, String message) {
        // String.valueOf passes a null message on as the text "null".
        Log.e(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void printStackTrace(Throwable t) {
        // Stack traces are always logged under the fixed tag "Logger".
        Log.e("Logger", Log.getStackTraceString(t));
    }
}
