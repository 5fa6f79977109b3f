/*
 * Runs when OneSignal delivers a notification and does nothing but log. It writes a fixed entry,
 * then logs the payload's "customkey" value when the additional data has one.
 */
package com.evdedex.kasamba.android.onesignal;

import com.ibm.mce.sdk.util.Logger;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneSignalNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        String customKey;

        Logger.e("OneSignalNotificationReceivedHandler","notificationReceived");

        if (data != null) {
            // The null fallback tells a missing key apart from an empty value; only a missing key
            // skips the second log line.
            customKey = data.optString("customkey", null);
            if (customKey != null)
                Logger.e("OneSignalExample", "customkey set with value: " + customKey);
        }
    }

}
