// Stands in for the IBM MCE push SDK's notifications client: whether MCE notifications are shown, and showing them.
package com.ibm.mce.sdk.api.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ibm.mce.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsClient {
    private final NotificationsPreference notificationsPreference = new NotificationsPreference();
    private boolean enabled = true;
    private int shown;

    public NotificationsPreference getNotificationsPreference() {
        return notificationsPreference;
    }

    public void enableNotification(Context context) {
        enabled = true;
        Logger.v("MceNotifications", "enabled");
    }

    public void disableNotification(Context context) {
        enabled = false;
        Logger.v("MceNotifications", "disabled");
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Shows an MCE message, a JSON object {"alert": text, "url": link} (this stand-in's own form), while notifications
     * are enabled; tapping it opens the app at the link.
     */
    public void show(Context context, String mce) {
        if (!enabled || mce == null) return;
        try {
            JSONObject message = new JSONObject(mce);
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (message.has("url")) open.setData(Uri.parse(message.getString("url")));
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("mce", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            manager.notify(++shown, new Notification.Builder(context, "mce")
                    .setSmallIcon(notificationsPreference.icon)
                    .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setContentText(message.optString("alert"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, shown, open, PendingIntent.FLAG_IMMUTABLE))
                    .build());
        } catch (JSONException e) {
            Logger.e("MceNotifications", "not an MCE message: " + mce);
        }
    }
}
