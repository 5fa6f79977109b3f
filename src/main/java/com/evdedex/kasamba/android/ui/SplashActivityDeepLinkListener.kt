/*
 * Handles the result of an Optimove push deep-link extraction for the splash screen. A non-empty
 * screen name is only logged under the splash tag, and the parameters are ignored. Errors are sent
 * to LogglyManager as error-level reports.
 */
package com.evdedex.kasamba.android.ui

import android.text.TextUtils
import android.util.Log
import com.evdedex.kasamba.android.managers.LogglyManager
import com.optimove.sdk.optimove_sdk.optipush.deep_link.LinkDataError
import com.optimove.sdk.optimove_sdk.optipush.deep_link.LinkDataExtractedListener

class SplashActivityDeepLinkListener: LinkDataExtractedListener {

    override fun onDataExtracted(screenName: String?, parameters: MutableMap<String, String>) {
        // TextUtils.isEmpty covers both null and empty, so Log.i never gets a null message.
        if (!TextUtils.isEmpty(screenName)) {
            Log.i(SplashActivity.TAG, screenName)
        }
    }

    override fun onErrorOccurred(error: LinkDataError) {
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, error.toString(), false, LogglyManager.exceptionTag)
    }
}
