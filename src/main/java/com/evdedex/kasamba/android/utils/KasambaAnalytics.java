package com.evdedex.kasamba.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends the app's named events, with their properties, to Firebase Analytics and, when asked, to
 * AppsFlyer.
 */
public class KasambaAnalytics {
    private static KasambaAnalytics sInstance;
    private final Context mContext;
    private final FirebaseAnalytics mFirebaseAnalytics;

    private KasambaAnalytics(Context context) {
        mContext = context.getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    /**
     * Null while there is no context to create it with.
     */
    public static synchronized KasambaAnalytics getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new KasambaAnalytics(context);
        }
        return sInstance;
    }

    /**
     * A Firebase event only.
     */
    public void logEvent(String eventName, Map<String, Object> values) {
        logEvent(eventName, values, true, false);
    }

    /**
     * values may be null. For Firebase, numbers keep their type and other values, booleans
     * included, are sent as text; AppsFlyer takes the map as it is.
     */
    public void logEvent(String eventName, Map<String, Object> values, boolean toFirebase, boolean toAppsFlyer) {
        if (toAppsFlyer) {
            AppsFlyerLib.getInstance().trackEvent(mContext, eventName, values);
        }
        if (!toFirebase) {
            return;
        }
        Bundle params = new Bundle();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer || value instanceof Long) {
                    params.putLong(entry.getKey(), ((Number) value).longValue());
                } else if (value instanceof Number) {
                    params.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else {
                    params.putString(entry.getKey(), String.valueOf(value));
                }
            }
        }
        mFirebaseAnalytics.logEvent(eventName, params);
    }
}
