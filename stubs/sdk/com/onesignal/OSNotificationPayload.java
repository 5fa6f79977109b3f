// Stands in for OneSignal 3.x's OSNotificationPayload: the content of a notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String templateName;
    public JSONObject additionalData;
}
