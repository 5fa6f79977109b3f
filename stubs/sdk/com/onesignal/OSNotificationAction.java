// Stands in for OneSignal 3.x's OSNotificationAction: how a notification was opened (the body or a button).
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
    public String actionID;
}
