/*
 * Forwards screen visits and custom events to the Optimove SDK only after optimoveConfigured has
 * been set true. Until then, every call is silently dropped.
 */
package com.evdedex.kasamba.android.managers

import com.optimove.sdk.optimove_sdk.main.Optimove

object OptimoveAnalytics {

    fun reportScreenVisit(screenName: String, screenCategory: String? = null) {
        if (optimoveConfigured) {
            // A null or empty category falls back to the single-argument report.
            if (screenCategory == null || screenCategory.isEmpty()) {
                Optimove.getInstance().reportScreenVisit(screenName)
            } else {
                Optimove.getInstance().reportScreenVisit(screenName, screenCategory)
            }
        }
    }

    fun reportCustomEvents(eventName: String, parameters: Map<String, Any>) {
        if (optimoveConfigured) {
            Optimove.getInstance().reportEvent(eventName, parameters)
        }
    }

    @get:JvmName("isOptimoveConfigured")
    var optimoveConfigured: Boolean = false
}
