/*
 * Passes a broadcast on to the parent GCM receiver only when its extras carry an "mce" key; all
 * other broadcasts are logged and dropped.
 */
package com.evdedex.kasamba.android.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ibm.mce.sdk.gcm.GcmBroadcastReceiver;
import com.evdedex.kasamba.android.utils.Logger;

public class MyMceBroadcastReceiver extends GcmBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent){
        // getExtras returns null for an intent without extras, so containsKey would throw; the
        // catch logs the exception message instead of letting the receiver crash.
        try{
            Logger.e("MyMceBroadcastReceiver","onReceive");

            Bundle bundle = intent.getExtras();

            // Only MCE notifications are passed on to the MCE SDK
            if (bundle.containsKey("mce"))
                super.onReceive(context, intent);

        }catch (Throwable e){
            Logger.e("MyMceBroadcastReceiver", e.getMessage());

        }
    }
}
