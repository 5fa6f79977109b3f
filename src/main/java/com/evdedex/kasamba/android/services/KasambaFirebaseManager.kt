/*
 * Firebase messaging service that forwards refreshed push tokens to AppsFlyer, and to Optimove
 * when Optimove is configured. Incoming messages are offered to handlers in a fixed order, and the
 * first handler that claims a message ends processing.
 */
package com.evdedex.kasamba.android.services

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ibm.mce.sdk.api.fcm.FcmApi
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.optimove.sdk.optimove_sdk.optipush.messaging.OptipushMessagingHandler
import com.optimove.sdk.optimove_sdk.optipush.registration.OptipushFcmTokenHandler

class KasambaFirebaseManager : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        AppsFlyerLib.getInstance().updateServerUninstallToken(this.applicationContext, token)

        if(OptimoveAnalytics.optimoveConfigured) {
            OptipushFcmTokenHandler().onTokenRefresh()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            super.onMessageReceived(remoteMessage)

            // A message claimed by the Optipush handler stops here, so the checks below never see
            // it.
            if (OptipushMessagingHandler(this).onMessageReceived(remoteMessage)) {
                return
            }

            // Messages carrying this data key are dropped without reaching the FCM handler below.
            if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
                return
            }

            if (FcmApi.isFcmMessage(remoteMessage)) {
                FcmApi.handleMceFcmMessage(this.applicationContext, remoteMessage)
            }

        } catch (e: Exception) {
            // Any exception from the handlers is reported as an error log entry rather than thrown
            // out of the service callback.
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.message, false, LogglyManager.exceptionTag)
        }
    }
}
