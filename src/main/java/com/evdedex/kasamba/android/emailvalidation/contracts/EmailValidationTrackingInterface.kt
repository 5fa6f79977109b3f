package com.evdedex.kasamba.android.emailvalidation.contracts

/**
 * Pop-up tracking events; prepareEventData wraps each one into newEventData, newEventType and
 * newEventName.
 */
interface EmailValidationTrackingInterface {

    /**
     *
     * [popUpType] type id of popUp .
     *
     * Method will send event to the Tracking API by prepareEventData method
     */
    fun onPopUpDisplay(popUpType: Int)

    /**
     *
     * [popUpType] type id of popUp .
     *
     * Method will send event to the Tracking API by prepareEventData method
     */
    fun onPopUpDismiss(popUpType: Int)

    /**
     *
     * [popUpType] type id of popUp .
     *
     * [map] data of the submitted popUp, the popUp type is added to it
     *
     * Method will send event to the Tracking API by prepareEventData method
     */
    fun onPopUpSubmit(popUpType: Int , map : HashMap<String , Any?> )

    /**
     *
     * [eventName] name of the event, sent via {newEventName}
     *
     * [map] represent data which will be send via {newEventData}
     *
     * return  map , which will be send to the server
     */
    fun prepareEventData(eventName: String, map: Map<String, Any?>): Map<String, Any?>
}
