// Stands in for the IBM MCE push SDK's Logger: logs through android.util.Log; verbose lines only at level verbose.
package com.ibm.mce.sdk.util;

import android.util.Log;

public class Logger {
    public enum LogLevel { verbose, error }

    private static LogLevel level = LogLevel.error;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void v(String tag, String message) {
        if (level == LogLevel.verbose) Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
