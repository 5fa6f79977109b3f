// Stands in for Optimove's OptipushMessagingHandler: takes the FCM messages that Optipush sent.
package com.optimove.sdk.optimove_sdk.optipush.messaging;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.optimove.sdk.optimove_sdk.main.Optimove;

public class OptipushMessagingHandler {
    private final Context context;

    public OptipushMessagingHandler(Context context) {
        this.context = context;
    }

    // Optipush messages carry an "optipush" entry; they are taken (true) even while campaigns are off.
    public boolean onMessageReceived(RemoteMessage remoteMessage) {
        if (!remoteMessage.getData().containsKey("optipush")) return false;
        if (Optimove.getInstance().isPushCampaignsEnabled())
            Log.d("Optipush", context.getPackageName() + " message " + remoteMessage.getData());
        return true;
    }
}
