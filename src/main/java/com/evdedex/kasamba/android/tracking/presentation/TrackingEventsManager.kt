/*
 * Sends each tracking event to every TrackingEvents implementation in an injected set, so one call
 * reaches all registered trackers. Every method has the same shape: loop over the set and call the
 * method of the same name on each element, with the arguments unchanged. The class keeps no state
 * besides the set, so it does not deduplicate events, enforce their order or validate arguments.
 * Calls run synchronously on the caller's thread in the set's iteration order. An exception from
 * one tracker ends the loop, so later trackers miss that event.
 */
package com.evdedex.kasamba.android.tracking.presentation

import com.evdedex.kasamba.android.tracking.domain.TrackingEvents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingEventsManager @Inject constructor(
    private val trackingEvents: Set<@JvmSuppressWildcards TrackingEvents>
) {

    /**
     * With an empty set this method and all the others do nothing; nothing checks that at least
     * one tracker is bound.
     */
    fun onBoardingGetStartedClicked() {
        trackingEvents.forEach {
            // Each tracker gets the call once per invocation, since a Set holds no duplicates.
            it.onBoardingGetStartedClicked()
        }
    }

    fun onBoardingLoaded() {
        trackingEvents.forEach {
            it.onBoardingLoaded()
        }
    }

    fun onBoardingLoginClicked() {
        trackingEvents.forEach {
            it.onBoardingLoginClicked()
        }
    }

    /**
     * The group name is passed verbatim to every tracker; it is not checked or normalized.
     */
    fun registrationPageWasLoaded(abTestGroupName: String) {
        trackingEvents.forEach {
            it.registrationPageWasLoaded(abTestGroupName)
        }
    }

    /**
     * This is independent of the email, Google and Facebook variants below. None of them calls
     * this one, so a caller that wants both the generic and the provider event must make both
     * calls.
     */
    fun registrationSucceeded() {
        trackingEvents.forEach {
            it.registrationSucceeded()
        }
    }

    fun emailRegistrationSucceeded() {
        trackingEvents.forEach {
            it.emailRegistrationSucceeded()
        }
    }

    fun googleRegistrationSucceeded() {
        trackingEvents.forEach {
            it.googleRegistrationSucceeded()
        }
    }

    fun facebookRegistrationSucceeded() {
        trackingEvents.forEach {
            it.facebookRegistrationSucceeded()
        }
    }

    fun loginPageWasLoaded() {
        trackingEvents.forEach {
            it.loginPageWasLoaded()
        }
    }

    fun facebookLoginSucceeded() {
        trackingEvents.forEach {
            it.facebookLoginSucceeded()
        }
    }

    /**
     * Login has the same split as registration: facebookLoginSucceeded, googleLoginSucceeded and
     * emailLoginSucceeded do not trigger this method.
     */
    fun loginSucceeded() {
        trackingEvents.forEach {
            it.loginSucceeded()
        }
    }

    fun googleLoginSucceeded() {
        trackingEvents.forEach {
            it.googleLoginSucceeded()
        }
    }

    fun emailLoginSucceeded() {
        trackingEvents.forEach {
            it.emailLoginSucceeded()
        }
    }

    fun walletPageWasLoaded() {
        trackingEvents.forEach {
            it.walletPageWasLoaded()
        }
    }

    fun addCreditCardClicked() {
        trackingEvents.forEach {
            it.addCreditCardClicked()
        }
    }

    /**
     * This is separate from creditCardSubmitted and creditCardAdded. Nothing here links a submit
     * to its outcome, so each outcome must be reported by its own call.
     */
    fun creditCardSucceeded() {
        trackingEvents.forEach {
            it.creditCardSucceeded()
        }
    }

    /**
     * This is distinct from creditCardAddFailed; reporting one does not report the other.
     */
    fun creditCardFailure() {
        trackingEvents.forEach {
            it.creditCardFailure()
        }
    }

    fun creditCardPageWasLoaded() {
        trackingEvents.forEach {
            it.creditCardPageWasLoaded()
        }
    }

    fun creditCardSubmitted() {
        trackingEvents.forEach {
            it.creditCardSubmitted()
        }
    }

    fun creditCardAdded() {
        trackingEvents.forEach {
            it.creditCardAdded()
        }
    }

    fun creditCardAddFailed() {
        trackingEvents.forEach {
            it.creditCardAddFailed()
        }
    }

    /**
     * No order among the add-balance methods is enforced. Each call is forwarded when it happens,
     * even if, say, addBalanceSucceeded arrives without addBalanceSubmitted.
     */
    fun addBalancePageWasLoaded() {
        trackingEvents.forEach {
            it.addBalancePageWasLoaded()
        }
    }

    fun addBalanceSubmitted() {
        trackingEvents.forEach {
            it.addBalanceSubmitted()
        }
    }

    fun addBalanceSucceeded() {
        trackingEvents.forEach {
            it.addBalanceSucceeded()
        }
    }

    fun addBalanceFailure() {
        trackingEvents.forEach {
            it.addBalanceFailure()
        }
    }

    /**
     * The notify-me methods and the auto-notify methods below share nothing here, so each call
     * reaches the trackers on its own.
     */
    fun userClickedNotifyMe() {
        trackingEvents.forEach {
            it.userClickedNotifyMe()
        }
    }

    fun userOpenedNotifyPush() {
        trackingEvents.forEach {
            it.userOpenedNotifyPush()
        }
    }

    fun advisorProfileOpenedByNotifyMeDeeplink() {
        trackingEvents.forEach {
            it.advisorProfileOpenedByNotifyMeDeeplink()
        }
    }

    fun userWasAutoSubscribed() {
        trackingEvents.forEach {
            it.userWasAutoSubscribed()
        }
    }

    fun userOpenedAutoNotifyPush() {
        trackingEvents.forEach {
            it.userOpenedAutoNotifyPush()
        }
    }

    fun advisorProfileOpenedByAutoNotifyDeeplink() {
        trackingEvents.forEach {
            it.advisorProfileOpenedByAutoNotifyDeeplink()
        }
    }

    fun voiceScreenWasLoaded() {
        trackingEvents.forEach {
            it.voiceScreenWasLoaded()
        }
    }

    fun preVoiceReconnectClicked() {
        trackingEvents.forEach {
            it.preVoiceReconnectClicked()
        }
    }

    fun voiceHired() {
        trackingEvents.forEach {
            it.voiceHired()
        }
    }

    /**
     * No state is kept, so nothing here limits this to a first session; every call is forwarded.
     */
    fun firstMemberPaidSessionFromVoice() {
        trackingEvents.forEach {
            it.firstMemberPaidSessionFromVoice()
        }
    }

    fun advisorProfilePageWasLoaded() {
        trackingEvents.forEach {
            it.advisorProfilePageWasLoaded()
        }
    }

    fun advisorProfileClickedChatNow() {
        trackingEvents.forEach {
            it.advisorProfileClickedChatNow()
        }
    }

    fun advisorProfileClickedCallNow() {
        trackingEvents.forEach {
            it.advisorProfileClickedCallNow()
        }
    }

    fun categoryPageWasLoaded() {
        trackingEvents.forEach {
            it.categoryPageWasLoaded()
        }
    }

    fun categoryPageClickedChatNow() {
        trackingEvents.forEach {
            it.categoryPageClickedChatNow()
        }
    }

    fun categoryPageClickedCallNow() {
        trackingEvents.forEach {
            it.categoryPageClickedCallNow()
        }
    }

    fun ratePageWasLoaded() {
        trackingEvents.forEach {
            it.ratePageWasLoaded()
        }
    }

    /**
     * The score is forwarded without a range check, so any Int, including zero or a negative
     * value, reaches every tracker.
     */
    fun sessionRated(score: Int) {
        trackingEvents.forEach {
            it.sessionRated(score)
        }
    }

    fun horoscopePageWasLoaded() {
        trackingEvents.forEach {
            it.horoscopePageWasLoaded()
        }
    }

    fun horoscopePageClickedChatNow() {
        trackingEvents.forEach {
            it.horoscopePageClickedChatNow()
        }
    }

    fun readingsPageWasLoaded() {
        trackingEvents.forEach {
            it.readingsPageWasLoaded()
        }
    }

    fun readingsPageClickedChatNow() {
        trackingEvents.forEach {
            it.readingsPageClickedChatNow()
        }
    }

    fun readingsPageClickedCallNow() {
        trackingEvents.forEach {
            it.readingsPageClickedCallNow()
        }
    }

    /**
     * This is unrelated to FunnelTrackingEventsManager.myAdvisorsPageLoaded; a screen that wants
     * both events must call both managers.
     */
    fun myAdvisorsPageWasLoaded() {
        trackingEvents.forEach {
            it.myAdvisorsPageWasLoaded()
        }
    }

    fun myAdvisorsPageClickedChatNow() {
        trackingEvents.forEach {
            it.myAdvisorsPageClickedChatNow()
        }
    }

    fun myAdvisorsPageClickedCallNow() {
        trackingEvents.forEach {
            it.myAdvisorsPageClickedCallNow()
        }
    }

    fun messagesPageWasLoaded() {
        trackingEvents.forEach {
            it.messagesPageWasLoaded()
        }
    }

    fun messagePageClickedChatNow() {
        trackingEvents.forEach {
            it.messagePageClickedChatNow()
        }
    }

    fun messagePageClickedCallNow() {
        trackingEvents.forEach {
            it.messagePageClickedCallNow()
        }
    }

    fun chatPageWasLoaded() {
        trackingEvents.forEach {
            it.chatPageWasLoaded()
        }
    }

    fun chatHire() {
        trackingEvents.forEach {
            it.chatHire()
        }
    }

    fun expertConnectedChatSession() {
        trackingEvents.forEach {
            it.expertConnectedChatSession()
        }
    }

    /**
     * Neither firstMemberPaidSessionFromVoice nor paidChatSessionFrom3fm calls this, and repeated
     * calls are not suppressed.
     */
    fun firstMemberPaidSession() {
        trackingEvents.forEach {
            it.firstMemberPaidSession()
        }
    }

    /**
     * The reason and duration pass through untouched. The duration's unit is whatever the caller
     * supplies, and negative values are not rejected.
     */
    fun sessionEnded(disconnectedReason: String, chatDuration: Long) {
        trackingEvents.forEach {
            it.sessionEnded(disconnectedReason, chatDuration)
        }
    }

    fun userOpenedDeeplinkMessage() {
        trackingEvents.forEach {
            it.userOpenedDeeplinkMessage()
        }
    }

    /**
     * This is separate from userOpenedDeeplinkMessage; reporting a message deep link does not also
     * emit this event.
     */
    fun userOpenedDeeplink() {
        trackingEvents.forEach {
            it.userOpenedDeeplink()
        }
    }

    fun customerReviewsClickedChatNow() {
        trackingEvents.forEach {
            it.customerReviewsClickedChatNow()
        }
    }

    fun customerReviewsClickedCallNow() {
        trackingEvents.forEach {
            it.customerReviewsClickedCallNow()
        }
    }

    fun userEnteredPayment() {
        trackingEvents.forEach {
            it.userEnteredPayment()
        }
    }

    fun userEnteredPreChat() {
        trackingEvents.forEach {
            it.userEnteredPreChat()
        }
    }

    fun userEnteredPreVoice() {
        trackingEvents.forEach {
            it.userEnteredPreVoice()
        }
    }

    /**
     * The click is forwarded even if userEnteredPreChat was never reported, because the two calls
     * are independent.
     */
    fun userClickedChatNowAtPreChat() {
        trackingEvents.forEach {
            it.userClickedChatNowAtPreChat()
        }
    }

    /**
     * The same holds on the voice side: this does not depend on an earlier userEnteredPreVoice
     * call.
     */
    fun userClickedCallNowAtPreVoice() {
        trackingEvents.forEach {
            it.userClickedCallNowAtPreVoice()
        }
    }

    /**
     * Returns only after every tracker's call has returned, so a slow tracker delays the caller.
     */
    fun userOpenedApp() {
        trackingEvents.forEach {
            it.userOpenedApp()
        }
    }

    fun userStarts3Fm() {
        trackingEvents.forEach {
            it.userStarts3Fm()
        }
    }

    /**
     * To add an event, add a matching method to TrackingEvents and a loop like this one here.
     */
    fun paidChatSessionFrom3fm() {
        trackingEvents.forEach {
            it.paidChatSessionFrom3fm()
        }
    }
}
