// Stands in for the IBM MCE push SDK's MceSdk entry point.
package com.ibm.mce.sdk.api;

import com.ibm.mce.sdk.api.attribute.QueuedAttributesClient;
import com.ibm.mce.sdk.api.notification.NotificationsClient;

public class MceSdk {
    private static final NotificationsClient notificationsClient = new NotificationsClient();
    private static final QueuedAttributesClient queuedAttributesClient = new QueuedAttributesClient();

    public static NotificationsClient getNotificationsClient() {
        return notificationsClient;
    }

    public static QueuedAttributesClient getQueuedAttributesClient() {
        return queuedAttributesClient;
    }
}
