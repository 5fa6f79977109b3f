/*
 * Builds VISIT tracking events with type 26 and sends them through NewNetworkManager on the io
 * scheduler, observing the result on the main thread. Both public entry points build a map of
 * newEventData, newEventType and newEventName. The event data always starts from
 * prepareVisitParams, which reads member status, banners, site id, device and visit id from other
 * managers. sendVisit adds blank deep-link fields, while sendDeepLinkVisit uses visit type 3 and
 * fills those fields from the Intent. Exceptions raised while building the event are logged to
 * Loggly, not thrown.
 */
package com.evdedex.kasamba.android.managers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.types.BannerSale
import com.evdedex.kasamba.android.types.NewEventData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

object NewVisitManager {

    private const val NEW_VISIT_EVENT_TYPE = 26

    private const val NEW_VISIT_EVENT_NAME = "VISIT"

    /**
     * Adds the four deep-link keys to the common visit fields. They are blank when the Intent has
     * no data URI. For host h, path /p and ExpID=5, DeeplinkURL becomes "h/p", CategoryName and
     * Intent become "/p", and ExpertID becomes "5".
     */
    private fun prepareDeepLinkParams(visitType: Int, data: Intent): MutableMap<String, Any> {
        val visitParams = HashMap<String, Any>()
        val deepLinkParams = HashMap<String, Any>()
        visitParams.putAll(prepareVisitParams(visitType))
        val deepLinkData: Uri? = data.data
        if (deepLinkData == null) {
            visitParams.putAll(addEmptyParams())
            return visitParams
        }
        deepLinkParams["DeeplinkURL"] = deepLinkData.host + deepLinkData.path
        deepLinkParams["CategoryName"] = deepLinkData.path ?: ""
        val expId: String? = deepLinkData.getQueryParameter("ExpID")
        deepLinkParams["ExpertID"] = expId ?: ""
        deepLinkParams["Intent"] = deepLinkData.path ?: ""
        visitParams.putAll(deepLinkParams)
        return visitParams
    }

    fun sendVisit(visitType: Int) {
        try {
            // Only type 0 is throttled by the idle check; any other type is sent right away.
            if (visitType == 0) {
                val idleTimePassed = VisitsManager.checkIfIdleTimePassed()
                if (!idleTimePassed) return
            }

            val visitData = HashMap<String, Any>()
            visitData["newEventData"] = prepareVisitParams(visitType)
                .also { it.putAll(addEmptyParams()) }
            visitData["newEventType"] = NEW_VISIT_EVENT_TYPE
            visitData["newEventName"] = NEW_VISIT_EVENT_NAME

            sendEvent(visitData)
        } catch (e: Exception) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.message, false, LogglyManager.exceptionTag)
        }
    }

    /**
     * Keeps the same four deep-link keys on every event, so the payload has one shape whether or
     * not a deep link exists.
     */
    private fun addEmptyParams(): HashMap<String, String> {
        val deepLinkParams = HashMap<String, String>()
        deepLinkParams["DeeplinkURL"] = ""
        deepLinkParams["CategoryName"] = ""
        deepLinkParams["Intent"] = ""
        deepLinkParams["ExpertID"] = ""
        return deepLinkParams
    }

    fun sendDeepLinkVisit(data: Intent) {
        try {
            val deepLinkVisitData = HashMap<String, Any>()
            deepLinkVisitData["newEventData"] =
                prepareDeepLinkParams(3, data)
            deepLinkVisitData["newEventType"] = NEW_VISIT_EVENT_TYPE
            deepLinkVisitData["newEventName"] = NEW_VISIT_EVENT_NAME
            sendEvent(deepLinkVisitData)
        } catch (e: Exception) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.message, false, LogglyManager.exceptionTag)
        }
    }

    /**
     * Each callback disposes the observer after the first value or error, so each event gets at
     * most one response handled. Failures are reported with the endpoint name.
     */
    private fun sendEvent(visitData: HashMap<String, Any>) {
        NewNetworkManager.getInstance().sendTrackingEvent(visitData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    Log.i(TAG, "Success response")
                    dispose()
                }

                override fun onError(e: Throwable) {
                    LogglyManager.getInstance().sendServerErrorResponse("Member/Tracking/AddNewEvent", e.message)
                    dispose()
                }

                override fun onComplete() {

                }
            })
    }

    private fun prepareVisitParams(visitType: Int): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // isNewUser maps to "Not-Converted"; any other member is "Converted".
        if (PrefsManager.getInstance(KasambaApplication.appCtx).isNewUser) {
            params["MemberType"] = "Not-Converted"
        } else params["MemberType"] = "Converted"
        params["VisitType"] = visitType
        params["AppsFlyerID"] = NetworkManager.getInstance().appsFlyerId
        val nonSaleBanner: BannerSale? = PrefsManager.getInstance(KasambaApplication.appCtx).bannerNonSale
        // When a banner is absent, its ban id is sent as the string "0".
        if (nonSaleBanner != null) {
            params["visitBanID"] = nonSaleBanner.banId
        } else {
            params["visitBanID"] = "0"
        }
        val saleBanner: BannerSale? = PrefsManager.getInstance(KasambaApplication.appCtx).bannerWithSale
        if (saleBanner != null) {
            params["ActiveSaleBanID"] = saleBanner.banId
        } else {
            params["ActiveSaleBanID"] = "0"
        }
        params["siteId"] = ConfigurationManager.getInstance().siteIdInt
        params["browser"] = "NativeApp"
        params["timeStamp"] = System.currentTimeMillis()
        // A device named X on Android 13 gives "X v13".
        params["userAgent"] = "${NewEventData.getDeviceName()} v${Build.VERSION.RELEASE}"
        params["visitId"] = FunnelEventsManager.getInstance().uuid.toString()
        return  params
    }
}
