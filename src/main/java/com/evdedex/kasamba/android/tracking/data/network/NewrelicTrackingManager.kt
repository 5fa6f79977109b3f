/*
 * Reports user actions in the app to New Relic as custom events, one or two per call, implementing
 * the TrackingEvents interface. Each method reads prefsManager.eventType at the moment it runs and
 * passes it as the event type, so the stored preference at call time decides how the event is
 * grouped. The second argument is a fixed event name and the third is an attribute map or null.
 * The class keeps no state of its own, so calls can come in any order and from any caller that
 * holds the injected instance.
 */
package com.evdedex.kasamba.android.tracking.data.network

import android.content.Context

import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents
import com.evdedex.kasamba.android.types.EventType
import com.newrelic.agent.android.NewRelic

import java.util.HashMap

import javax.inject.Inject

/**
 * Built by injection. Each override sends its events straight to NewRelic.recordCustomEvent and
 * returns nothing, so callers learn nothing about whether the event was recorded.
 */
class NewrelicTrackingManager @Inject constructor(val context: Context, val prefsManager: PrefsManager) : TrackingEvents {
    override fun onBoardingGetStartedClicked() {
        // Passing null as the attribute map sends the event with no extra attributes. Most methods
        // in this class follow this same one-line pattern.
        NewRelic.recordCustomEvent(prefsManager.eventType, "newOnboardingGetStartedClicked", null)
    }

    override fun onBoardingLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "newOnboardingLoaded", null)
    }

    override fun onBoardingLoginClicked() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "newOnboardingLoginClicked", null)
    }

    override fun registrationPageWasLoaded(abTestGroupName: String) {
        // A new map is built on each call, so attributes from one event never carry over to the
        // next. For example, abTestGroupName "B" sends "UserEnteredRegisterScreen" with the single
        // attribute "Test group" = "B".
        val map = HashMap<String, Any>()
        map.put("Test group", abTestGroupName)
        // The recorded name here, "UserEnteredRegisterScreen", does not match the method name, so
        // searches for this event must use the string, not the method name.
        NewRelic.recordCustomEvent(prefsManager.eventType, "UserEnteredRegisterScreen", map)
    }

    override fun registrationSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "RegisteredV2", null)
    }

    override fun emailRegistrationSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "emailRegistrationSucceeded", null)
    }

    override fun googleRegistrationSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "googleRegistrationSucceeded", null)
    }

    override fun facebookRegistrationSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "facebookRegistrationSucceeded", null)
    }

    override fun loginPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "loginPageWasLoaded", null)
    }

    override fun loginSucceeded() {
        // "LoginV2" is the recorded name, next to "RegisteredV2" above. The channel-specific login
        // and registration methods each send their own separate name.
        NewRelic.recordCustomEvent(prefsManager.eventType, "LoginV2", null)
    }

    override fun emailLoginSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "emailLoginSucceeded", null)
    }

    override fun googleLoginSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "googleLoginSucceeded", null)
    }

    override fun facebookLoginSucceeded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "facebookLoginSucceeded", null)
    }

    override fun walletPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "walletPageWasLoaded", null)
    }

    override fun addCreditCardClicked() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "addCreditCardClicked", null)
    }

    override fun creditCardSucceeded() {
        // The recorded string is what identifies the event in New Relic, not the method name.
        // creditCardSucceeded records "wallet_card_add_success", while creditCardAdded below
        // records "creditCardSucceeded".
        NewRelic.recordCustomEvent(prefsManager.eventType, "wallet_card_add_success", null)
    }

    override fun creditCardFailure() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "wallet_card_add_fail", null)
    }

    override fun creditCardPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "creditCardPageWasLoaded", null)
    }

    override fun creditCardSubmitted() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "creditCardSubmitted", null)
    }

    override fun creditCardAdded() {
        // This method records the name "creditCardSucceeded", which is not the event sent by the
        // method called creditCardSucceeded. Renaming either string starts a new event name in the
        // data.
        NewRelic.recordCustomEvent(prefsManager.eventType, "creditCardSucceeded", null)
    }

    override fun creditCardAddFailed() {
        // Likewise, this records "creditCardFailure", while creditCardFailure above records
        // "wallet_card_add_fail".
        NewRelic.recordCustomEvent(prefsManager.eventType, "creditCardFailure", null)
    }

    override fun addBalancePageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "addBalancePageWasLoaded", null)
    }

    override fun addBalanceSubmitted() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "addBalanceSubmitted", null)
    }

    override fun addBalanceSucceeded() {
        // Success and failure of adding funds use the snake-case "wallet_funds_card_*" names, in
        // the same style as the card-add pair above.
        NewRelic.recordCustomEvent(prefsManager.eventType, "wallet_funds_card_success", null)

    }

    override fun addBalanceFailure() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "wallet_funds_card_fail", null)
    }

    override fun userClickedNotifyMe() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userClickedNotifyMe", null)
    }

    override fun userOpenedNotifyPush() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userOpenedNotifyPush", null)
    }

    override fun advisorProfileOpenedByNotifyMeDeeplink() {
        // The notify-me flow and the auto-subscribe flow each have their own three events:
        // subscribe, push opened and profile opened by deeplink.
        NewRelic.recordCustomEvent(prefsManager.eventType, "advisorProfileOpenedByNotifyMeDeeplink", null)
    }

    override fun userWasAutoSubscribed() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userWasAutoSubscribed", null)
    }

    override fun userOpenedAutoNotifyPush() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userOpenedAutoNotifyPush", null)
    }

    override fun advisorProfileOpenedByAutoNotifyDeeplink() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "advisorProfileOpenedByAutoNotifyDeeplink", null)
    }

    override fun voiceScreenWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "voiceScreenWasLoaded", null)
    }

    override fun preVoiceReconnectClicked() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "preVoiceReconnectClicked", null)
    }

    override fun voiceHired() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "voiceHired", null)
    }

    override fun firstMemberPaidSessionFromVoice() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "firstMemberPaidSessionFromVoice", null)
    }


    override fun advisorProfilePageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "advisorProfilePageWasLoaded", null)
    }

    override fun advisorProfileClickedChatNow() {
        // Two events are sent in this order: one named for the screen, then the shared name
        // "user_clicked_on_chat_now". The shared name is also sent by every other chat-now click
        // on a screen in this class, so one name counts those clicks across screens.
        NewRelic.recordCustomEvent(prefsManager.eventType, "advisorProfileClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)

    }

    override fun advisorProfileClickedCallNow() {
        // Same two-event pattern for calls. "user_clicked_on_call_now" is the shared name for
        // call-now clicks on a screen.
        NewRelic.recordCustomEvent(prefsManager.eventType, "advisorProfileClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun categoryPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "categoryPageWasLoaded", null)
    }

    override fun categoryPageClickedChatNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "categoryPageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)
    }

    override fun categoryPageClickedCallNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "categoryPageClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun ratePageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "ratePageWasLoaded", null)
    }

    override fun sessionRated(score: Int) {
        val map = HashMap<String, Any>()
        // The Int is boxed into the Any map as is, with no range check. A call with 5 sends
        // "SessionRated" with score = 5, and a negative value would pass through unchanged.
        map.put("score", score)
        NewRelic.recordCustomEvent(prefsManager.eventType, "SessionRated", map)
    }

    override fun horoscopePageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "horoscopePageWasLoaded", null)
    }

    override fun horoscopePageClickedChatNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "horoscopePageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)
    }

    override fun readingsPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "readingsPageWasLoaded", null)
    }

    override fun readingsPageClickedChatNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "readingsPageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)

    }

    override fun readingsPageClickedCallNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "readingsPageClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun myAdvisorsPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "myAdvisorsPageWasLoaded", null)
    }

    override fun myAdvisorsPageClickedChatNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "myAdvisorsPageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)

    }

    override fun myAdvisorsPageClickedCallNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "myAdvisorsPageClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun messagesPageWasLoaded() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "messagesPageWasLoaded", null)
    }

    override fun messagePageClickedChatNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "messagePageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)

    }

    override fun messagePageClickedCallNow() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "messagePageClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun chatPageWasLoaded() {
        // A chat screen load is recorded under the name "startonlinesessionV3", not a name like
        // the other "...WasLoaded" events.
        NewRelic.recordCustomEvent(prefsManager.eventType, "startonlinesessionV3", null)
    }


    override fun firstMemberPaidSession() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "FirstMemberPaidSession", null)
    }

    override fun sessionEnded(disconnectedReason: String, chatDuration: Long) {
        val map = HashMap<String, Any>()
        // The reason string is passed through unchanged. An empty string is still sent as an
        // attribute.
        map.put("reason", disconnectedReason)
        // The Long is stored unconverted. Its unit is whatever the caller measured in; this method
        // applies no scaling.
        map.put("chatDuration", chatDuration)
        NewRelic.recordCustomEvent(prefsManager.eventType, "SessionEnded", map)

    }



    override fun chatHire() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "ChatHire", null)
        // The string from prefsManager.eventType is compared with EventType.EXISTING.status using
        // ==, which is value equality in Kotlin. When they match, "ChatHire" is followed by
        // "existing_user_chat_hire", both under that type. In every other case only "ChatHire" is
        // sent.
        if (prefsManager.eventType == EventType.EXISTING.status) {
            NewRelic.recordCustomEvent(prefsManager.eventType, "existing_user_chat_hire", null)

        }
    }

    override fun expertConnectedChatSession() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "ExpertConnected", null)
    }

    override fun userOpenedDeeplinkMessage() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userOpenedDeeplinkMessage", null)
    }

    override fun userOpenedDeeplink() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "userOpenedDeeplink", null)
    }

    override fun customerReviewsClickedCallNow() {
        // The recorded names here contain "Page" even though the method names do not. As with the
        // other screen clicks, the shared call-now name follows.
        NewRelic.recordCustomEvent(prefsManager.eventType, "customerReviewsPageClickedCallNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_call_now", null)

    }

    override fun customerReviewsClickedChatNow() {
        // Chat-now counterpart of the method above. It sends the screen-specific name first, then
        // "user_clicked_on_chat_now".
        NewRelic.recordCustomEvent(prefsManager.eventType, "customerReviewsPageClickedChatNow", null)
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_clicked_on_chat_now", null)

    }

    override fun userEnteredPayment() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_entered_payment", null)
    }

    override fun userEnteredPreChat() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_entered_prechat", null)
    }

    override fun userEnteredPreVoice() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_entered_prevoice", null)
    }

    override fun userClickedChatNowAtPreChat() {
        // These clicks happen on the pre-chat and pre-voice screens and send only their own names.
        // They do not add to the shared "user_clicked_on_chat_now" or "user_clicked_on_call_now"
        // counts.
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_click_chat_now_at_pre_chat", null)
    }

    override fun userClickedCallNowAtPreVoice() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_click_call_now_at_pre_voice", null)
    }

    override fun userOpenedApp() {
        // An app open is recorded under "user_app_visit". This class does not deduplicate repeat
        // calls, so every call sends one more event.
        NewRelic.recordCustomEvent(prefsManager.eventType, "user_app_visit", null)
    }

    override fun userStarts3Fm() {
        // The recorded name adds a "new_" prefix that the method name lacks. The event type still
        // comes from the stored preference, like every other event here.
        NewRelic.recordCustomEvent(prefsManager.eventType, "new_user_start_3fm", null)
    }

    override fun paidChatSessionFrom3fm() {
        NewRelic.recordCustomEvent(prefsManager.eventType, "paidChatSessionFrom3fm", null)
    }

}
