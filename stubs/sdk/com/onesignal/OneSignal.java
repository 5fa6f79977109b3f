// Stands in for the OneSignal 3.x push SDK: keeps its handlers, the subscription and the tags sent, and hands the tags back.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        /**
         * Only stores the handlers and logs; OneSignal itself also registers the device with its
         * service here.
         */
        public void init() {
            OneSignal.notificationOpenedHandler = openedHandler;
            OneSignal.notificationReceivedHandler = receivedHandler;
            Log.d(TAG, "init for " + context.getPackageName());
        }
    }

    private static final String TAG = "OneSignal";
    private static final JSONObject tags = new JSONObject();
    static NotificationOpenedHandler notificationOpenedHandler;
    static NotificationReceivedHandler notificationReceivedHandler;
    private static boolean subscribed = true;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public static boolean isSubscribed() {
        return subscribed;
    }

    // A tag sent with an empty value is deleted.
    public static synchronized void sendTags(JSONObject keyValues) {
        try {
            for (Iterator<String> keys = keyValues.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = keyValues.optString(key);
                if (value.isEmpty()) tags.remove(key);
                else tags.put(key, value);
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendTags", e);
        }
    }

    public static void sendTag(String key, String value) {
        try {
            sendTags(new JSONObject().put(key, value));
        } catch (JSONException e) {
            Log.e(TAG, "sendTag", e);
        }
    }

    /**
     * Calls the handler at once, on the calling thread, with a copy of the kept tags; OneSignal
     * fetches them from its service and answers later.
     */
    public static synchronized void getTags(GetTagsHandler handler) {
        JSONObject copy;
        try {
            copy = new JSONObject(tags.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        handler.tagsAvailable(copy);
    }
}
