// Stands in for the IBM MCE push SDK's notifications client: whether MCE notifications are shown.
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

import com.ibm.mce.sdk.util.Logger;

public class NotificationsClient {
    private final NotificationsPreference notificationsPreference = new NotificationsPreference();
    private boolean enabled = true;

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
}
