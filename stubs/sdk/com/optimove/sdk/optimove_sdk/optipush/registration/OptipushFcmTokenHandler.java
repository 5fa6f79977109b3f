// Stands in for Optimove's OptipushFcmTokenHandler: told when the FCM token changes.
package com.optimove.sdk.optimove_sdk.optipush.registration;

import android.util.Log;

import com.optimove.sdk.optimove_sdk.main.Optimove;

public class OptipushFcmTokenHandler {
    public void onTokenRefresh() {
        Log.d("Optipush", "token refreshed for " + Optimove.getInstance().getUserId());
    }
}
