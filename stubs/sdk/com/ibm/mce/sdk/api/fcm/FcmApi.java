// Stands in for the IBM MCE push SDK's FcmApi: recognises and takes MCE messages that arrive through FCM.
package com.ibm.mce.sdk.api.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.mce.sdk.api.MceSdk;

public class FcmApi {
    // MCE messages carry an "mce" entry, as the broadcasts MyMceBroadcastReceiver passes on.
    public static boolean isFcmMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("mce");
    }

    public static void handleMceFcmMessage(Context context, RemoteMessage remoteMessage) {
        MceSdk.getNotificationsClient().show(context, remoteMessage.getData().get("mce"));
    }
}
