// Stands in for OneSignal 3.x's OSNotification: a received notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
