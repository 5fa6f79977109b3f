/*
 * Turns app-side tracking callbacks into AppsFlyer analytics events: each override calls
 * trackEvent on the held AppsFlyerLib with the injected Context, a fixed event name and either
 * null or a fresh map of extra values. Some event names are built at call time by prepending the
 * prefix that getPrefix() derives from PrefsManager.eventType, so the same callback can report
 * under different names as that stored value changes. Every override whose name ends in
 * ClickedChatNow or ClickedCallNow sends two events: one naming its screen, then a shared prefixed
 * one through sendChatOrCallNowClicked. Apart from its dependencies and the AppsFlyerLib reference
 * the class holds no state, so callbacks need no particular order.
 */
package com.evdedex.kasamba.android.tracking.data.network

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.tracking.data.utils.getPrefix
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents
import com.evdedex.kasamba.android.types.EventType
import javax.inject.Inject

/**
 * Of PrefsManager only eventType is used, and it is read again on every call rather than cached,
 * so a change in preferences affects the very next event.
 */
class AppsFlyerTrackingManager @Inject constructor(
    val context: Context,
    val prefsManager: PrefsManager
) : TrackingEvents {

    /**
     * Starts as the AppsFlyerLib singleton; being a public var it can be reassigned, and every
     * later event then goes to the new instance, since each method reads this property when it
     * runs.
     */
    var appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()
    override fun onBoardingGetStartedClicked() {
        // The onboarding events carry the fixed newOnboarding prefix in their names and no extra
        // values, independent of eventType.
        appsFlyerLib.trackEvent(context, "newOnboardingGetStartedClicked", null)
    }

    override fun onBoardingLoaded() {
        appsFlyerLib.trackEvent(context, "newOnboardingLoaded", null)
    }

    override fun onBoardingLoginClicked() {
        appsFlyerLib.trackEvent(context, "newOnboardingLoginClicked", null)
    }

    override fun registrationPageWasLoaded(abTestGroupName: String) {
        // A new HashMap per call means no values carry over between events; keys are sent exactly
        // as written, including the space in Test group.
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_description"] = "RegisterPage"
        eventValues["Test group"] = abTestGroupName
        appsFlyerLib.trackEvent(context, "UserEnteredRegisterScreenV3", eventValues)
    }

    /**
     * The sent name is RegisteredV2V3, not the method name; loginSucceeded below likewise sends
     * LoginV2.
     */
    override fun registrationSucceeded() {
        appsFlyerLib.trackEvent(context, "RegisteredV2V3", null)
    }

    override fun emailRegistrationSucceeded() {
        appsFlyerLib.trackEvent(context, "emailRegistrationSucceeded", null)
    }

    override fun googleRegistrationSucceeded() {
        appsFlyerLib.trackEvent(context, "googleRegistrationSucceeded", null)
    }

    override fun facebookRegistrationSucceeded() {
        appsFlyerLib.trackEvent(context, "facebookRegistrationSucceeded", null)
    }

    override fun loginPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "loginPageWasLoaded", null)
    }

    override fun loginSucceeded() {
        appsFlyerLib.trackEvent(context, "LoginV2", null)
    }

    override fun emailLoginSucceeded() {
        appsFlyerLib.trackEvent(context, "emailLoginSucceeded", null)
    }

    override fun googleLoginSucceeded() {
        appsFlyerLib.trackEvent(context, "googleLoginSucceeded", null)
    }

    override fun facebookLoginSucceeded() {
        appsFlyerLib.trackEvent(context, "facebookLoginSucceeded", null)
    }

    override fun walletPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "walletPageWasLoaded", null)
    }

    override fun addCreditCardClicked() {
        appsFlyerLib.trackEvent(context, "addCreditCardClicked", null)
    }

    /**
     * Sends wallet_card_add_success, while creditCardAdded further down sends the text
     * creditCardSucceeded, so the event string and the method name must not be confused when
     * tracing a report.
     */
    override fun creditCardSucceeded() {
        appsFlyerLib.trackEvent(context, "wallet_card_add_success", null)
    }

    override fun creditCardFailure() {
        appsFlyerLib.trackEvent(context, "wallet_card_add_fail", null)
    }

    override fun creditCardPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "creditCardPageWasLoaded", null)
    }

    override fun creditCardSubmitted() {
        appsFlyerLib.trackEvent(context, "creditCardSubmitted", null)
    }

    override fun creditCardAdded() {
        appsFlyerLib.trackEvent(context, "creditCardSucceeded", null)
    }

    /**
     * Sends creditCardFailure, which is also the name of the override above that sends
     * wallet_card_add_fail; search by event string, not method name.
     */
    override fun creditCardAddFailed() {
        appsFlyerLib.trackEvent(context, "creditCardFailure", null)
    }

    override fun addBalancePageWasLoaded() {
        appsFlyerLib.trackEvent(context, "addBalancePageWasLoaded", null)
    }

    override fun addBalanceSubmitted() {
        appsFlyerLib.trackEvent(context, "addBalanceSubmitted", null)
    }

    /**
     * Balance success and failure report under the wallet_funds_card_ names rather than names
     * built from addBalance.
     */
    override fun addBalanceSucceeded() {
        appsFlyerLib.trackEvent(context, "wallet_funds_card_success", null)
    }

    override fun addBalanceFailure() {
        appsFlyerLib.trackEvent(context, "wallet_funds_card_fail", null)
    }

    override fun userClickedNotifyMe() {
        appsFlyerLib.trackEvent(context, "userClickedNotifyMe", null)
    }

    override fun userOpenedNotifyPush() {
        appsFlyerLib.trackEvent(context, "userOpenedNotifyPush", null)
    }

    override fun advisorProfileOpenedByNotifyMeDeeplink() {
        appsFlyerLib.trackEvent(context, "advisorProfileOpenedByNotifyMeDeeplink", null)
    }

    override fun userWasAutoSubscribed() {
        appsFlyerLib.trackEvent(context, "userWasAutoSubscribed", null)
    }

    override fun userOpenedAutoNotifyPush() {
        appsFlyerLib.trackEvent(context, "userOpenedAutoNotifyPush", null)
    }

    override fun advisorProfileOpenedByAutoNotifyDeeplink() {
        appsFlyerLib.trackEvent(context, "advisorProfileOpenedByAutoNotifyDeeplink", null)
    }

    override fun voiceScreenWasLoaded() {
        appsFlyerLib.trackEvent(context, "voiceScreenWasLoaded", null)
    }

    override fun preVoiceReconnectClicked() {
        appsFlyerLib.trackEvent(context, "preVoiceReconnectClicked", null)
    }

    override fun voiceHired() {
        appsFlyerLib.trackEvent(context, "voiceHired", null)
    }

    /**
     * Sends no values, unlike firstMemberPaidSession, which adds af_event_start to its map.
     */
    override fun firstMemberPaidSessionFromVoice() {
        appsFlyerLib.trackEvent(context, "firstMemberPaidSessionFromVoice", null)
    }

    override fun advisorProfilePageWasLoaded() {
        appsFlyerLib.trackEvent(context, "advisorProfilePageWasLoaded", null)
    }

    override fun advisorProfileClickedChatNow() {
        appsFlyerLib.trackEvent(context, "advisorProfileClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun advisorProfileClickedCallNow() {
        appsFlyerLib.trackEvent(context, "advisorProfileClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    override fun categoryPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "categoryPageWasLoaded", null)
    }

    override fun categoryPageClickedChatNow() {
        appsFlyerLib.trackEvent(context, "categoryPageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun categoryPageClickedCallNow() {
        appsFlyerLib.trackEvent(context, "categoryPageClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    override fun ratePageWasLoaded() {
        appsFlyerLib.trackEvent(context, "ratePageWasLoaded", null)
    }

    /**
     * The numeric score goes into af_description as an Int, whereas registrationPageWasLoaded puts
     * a String under the same key.
     */
    override fun sessionRated(score: Int) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_description"] = score
        appsFlyerLib.trackEvent(context, "SessionRated", eventValues)
    }

    override fun horoscopePageWasLoaded() {
        appsFlyerLib.trackEvent(context, "horoscopePageWasLoaded", null)
    }

    /**
     * The horoscope screen reports only a Chat Now click; this class has no call-now counterpart
     * for it.
     */
    override fun horoscopePageClickedChatNow() {
        appsFlyerLib.trackEvent(context, "horoscopePageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun readingsPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "readingsPageWasLoaded", null)
    }

    override fun readingsPageClickedChatNow() {
        appsFlyerLib.trackEvent(context, "readingsPageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun readingsPageClickedCallNow() {
        appsFlyerLib.trackEvent(context, "readingsPageClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    override fun myAdvisorsPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "myAdvisorsPageWasLoaded", null)
    }

    override fun myAdvisorsPageClickedChatNow() {
        appsFlyerLib.trackEvent(context, "myAdvisorsPageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun myAdvisorsPageClickedCallNow() {
        appsFlyerLib.trackEvent(context, "myAdvisorsPageClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    override fun messagesPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "messagesPageWasLoaded", null)
    }

    override fun messagePageClickedChatNow() {
        appsFlyerLib.trackEvent(context, "messagePageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun messagePageClickedCallNow() {
        appsFlyerLib.trackEvent(context, "messagePageClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    /**
     * The name sent is startonlinesessionV3, which does not follow the pageWasLoaded naming used
     * by the other screens.
     */
    override fun chatPageWasLoaded() {
        appsFlyerLib.trackEvent(context, "startonlinesessionV3", null)
    }

    /**
     * af_event_start is sent as the String 1, not a number, so it arrives as a text value.
     */
    override fun firstMemberPaidSession() {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_event_start"] = "1"
        appsFlyerLib.trackEvent(context, "FirstMemberPaidSession", eventValues)
    }

    /**
     * chatDuration is forwarded unchanged as a Long; no unit conversion happens here, so its unit
     * is whatever the caller measured.
     */
    override fun sessionEnded(disconnectedReason: String, chatDuration: Long) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["reason"] = disconnectedReason
        eventValues["chatDuration"] = chatDuration
        appsFlyerLib.trackEvent(context, "SessionEnded", eventValues)
    }

    /**
     * ChatHire is always sent first; the second event follows only when the stored eventType
     * equals EventType.EXISTING.status, so such a user produces two events per hire.
     */
    override fun chatHire() {
        appsFlyerLib.trackEvent(context, "ChatHire", null)

        if (prefsManager.eventType == EventType.EXISTING.status) {
            appsFlyerLib.trackEvent(context, "existing_user_chat_hire", null)
        }
    }

    override fun expertConnectedChatSession() {
        appsFlyerLib.trackEvent(context, "ExpertConnected", null)
    }

    override fun userOpenedDeeplinkMessage() {
        appsFlyerLib.trackEvent(context, "userOpenedDeeplinkMessage", null)
    }

    /**
     * The raw stored eventType is sent as a value, not run through getPrefix(), so this event
     * carries it in its payload while the prefixed events carry it in their names.
     */
    override fun userOpenedDeeplink() {
        val eventValues: MutableMap<String, Any> = HashMap()
        val eventType = prefsManager.eventType
        eventValues["eventType"] = eventType
        appsFlyerLib.trackEvent(context, "userOpenedDeeplink", eventValues)
    }

    override fun customerReviewsClickedChatNow() {
        appsFlyerLib.trackEvent(context, "customerReviewsPageClickedChatNow", null)
        sendChatOrCallNowClicked("user_clicked_on_chat_now")
    }

    override fun customerReviewsClickedCallNow() {
        appsFlyerLib.trackEvent(context, "customerReviewsPageClickedCallNow", null)
        sendChatOrCallNowClicked("user_clicked_on_call_now")
    }

    /**
     * The name is built at call time from getPrefix() of the current eventType followed directly
     * by the base name; no separator is added here, so any separator must come from the prefix
     * itself.
     */
    override fun userEnteredPayment() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_entered_payment",
            null
        )
    }

    override fun userEnteredPreChat() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_entered_prechat",
            null
        )
    }

    override fun userEnteredPreVoice() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_entered_prevoice",
            null
        )
    }

    override fun userClickedChatNowAtPreChat() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_click_chat_now_at_pre_chat",
            null
        )
    }

    override fun userClickedCallNowAtPreVoice() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_click_call_now_at_pre_voice",
            null
        )
    }

    /**
     * Same prefixing as userEnteredPayment; if eventType changes between the app visit and later
     * screens, these events are counted under different names.
     */
    override fun userOpenedApp() {
        appsFlyerLib.trackEvent(
            context,
            "${prefsManager.eventType.getPrefix()}user_app_visit",
            null
        )
    }

    /**
     * These two names are fixed and skip getPrefix(), even though new_user_start_3fm looks like
     * the prefixed user_ events.
     */
    override fun userStarts3Fm() {
        appsFlyerLib.trackEvent(context, "new_user_start_3fm", null)
    }

    override fun paidChatSessionFrom3fm() {
        appsFlyerLib.trackEvent(context, "paidChatSessionFrom3fm", null)
    }

    /**
     * Sends the shared second event for each Chat Now or Call Now click; callers here pass only
     * user_clicked_on_chat_now or user_clicked_on_call_now, and the current eventType prefix is
     * put in front.
     */
    private fun sendChatOrCallNowClicked(eventName: String) {
        appsFlyerLib.trackEvent(context, "${prefsManager.eventType.getPrefix()}$eventName", null)
    }

}
