// Stands in for the IBM MCE push SDK's DeliveryChannel: the messaging service MCE pushes come through.
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.util.Logger;

public class DeliveryChannel {
    public static void setDeliveryChannel(Context context, MceSdkConfiguration.MessagingService service) {
        Logger.v("DeliveryChannel", "delivery channel " + service);
    }
}
