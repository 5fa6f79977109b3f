// Stands in for the IBM MCE push SDK's GcmBroadcastReceiver: takes the MCE push broadcasts.
package com.ibm.mce.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.api.MceSdk;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MceSdk.getNotificationsClient().show(context, intent.getStringExtra("mce"));
    }
}
