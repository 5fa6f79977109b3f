/*
 * Reports email validation pop-up events to the tracking API. Each callback maps the numeric
 * pop-up id to a name and wraps the data with prepareEventData under a fixed event type. It then
 * hands the result to sendEvent, which subscribes on the io scheduler and only logs the outcome.
 */
package com.evdedex.kasamba.android.emailvalidation

import android.util.Log
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationTrackingInterface
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.network.NewNetworkManager
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class EmailValidationTracking : EmailValidationTrackingInterface {

    override fun onPopUpDisplay(popUpType: Int) {

        // Unknown ids give null, so no display event is sent for them; dismiss follows the same
        // rule.
        getPopUpTypeById(popUpType)?.let { type ->

            val eventData = HashMap<String, Any?>()

            eventData["PopUpType"] = type

            sendEvent(prepareEventData("PopUpDisplay", eventData))

        }

    }

    override fun onPopUpDismiss(popUpType: Int) {

        getPopUpTypeById(popUpType)?.let { type ->

            val eventData = HashMap<String, Any?>()

            eventData["PopUpType"] = type

            sendEvent(prepareEventData("PopUpDismiss", eventData))

        }

    }

    override fun onPopUpSubmit(popUpType: Int, map: HashMap<String, Any?>) {


        // Unlike display and dismiss, an unknown id still sends the event, only without PopUpType.
        // The caller's map is changed in place.
        getPopUpTypeById(popUpType)?.let { type ->

            map["PopUpType"] = type
        }

        sendEvent(prepareEventData("PopUpSubmit", map))


    }

    /**
     * The caller's map is nested under newEventData. For example, dismiss for id 0 becomes
     * {newEventData: {PopUpType: SignIn1}, newEventType: 24, newEventName: PopUpDismiss}.
     */
    override fun prepareEventData(eventName: String, map: Map<String, Any?>): Map<String, Any?> {

        val eventSubMap = HashMap<String, Any?>()

        eventSubMap["newEventData"] = map

        eventSubMap["newEventType"] = 24

        eventSubMap["newEventName"] = eventName

        return eventSubMap

    }

    private fun sendEvent(params: Map<String, Any?>) {
        // Fire and forget: the observer disposes itself after the first item or an error. A
        // failure is only reported to Loggly and never reaches the caller.
        NewNetworkManager.getInstance().sendTrackingEvent(params).subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<Any?>() {
                    override fun onNext(t: Any) {

                        Log.i(TAG, "Success response")

                        this.dispose()
                    }

                    override fun onError(e: Throwable) {

                        LogglyManager.getInstance().sendServerErrorResponse("Member/Tracking/AddNewEvent", e.message)

                        this.dispose()

                    }

                    override fun onComplete() {
                        // Not in use
                    }

                })
    }


    /**
     * Maps -1 to the registration pop-up and 0 to 3 to the four sign-in pop-ups; any other id
     * gives null.
     */
    private fun getPopUpTypeById(id : Int) : String? = when(id){
        -1 -> "Registration"

        0 -> "SignIn1"

        1 -> "SignIn2"

        2 -> "SignIn3"

        3 -> "SignIn4"

        else -> null

    }

}
