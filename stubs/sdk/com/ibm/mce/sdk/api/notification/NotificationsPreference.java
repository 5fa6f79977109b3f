// Stands in for the IBM MCE push SDK's notification preferences (the small icon of MCE notifications).
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

public class NotificationsPreference {
    int icon = android.R.drawable.stat_notify_chat;

    public void setIcon(Context context, int icon) {
        this.icon = icon;
    }
}
