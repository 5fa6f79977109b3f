// Stands in for OneSignal 3.x's OSNotificationOpenResult: the notification opened and the action taken.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
