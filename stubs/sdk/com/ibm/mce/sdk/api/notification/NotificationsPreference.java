// Stands in for the IBM MCE push SDK's notification preferences (the small icon of MCE notifications).
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

import com.ibm.mce.sdk.util.Logger;

public class NotificationsPreference {
    public void setIcon(Context context, int icon) {
        Logger.v("MceNotifications", "icon " + icon);
    }
}
