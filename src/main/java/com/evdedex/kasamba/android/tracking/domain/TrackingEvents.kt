/*
 * Declares one reporting method per tracked user event, grouped by screen and flow. Every method
 * returns Unit, so callers get no result or error back. Most take no arguments, leaving an
 * implementation to supply any event data itself; only registrationPageWasLoaded, sessionRated and
 * sessionEnded carry caller data.
 */
package com.evdedex.kasamba.android.tracking.domain

interface TrackingEvents {
    // Registration/Login
    fun registrationPageWasLoaded(abTestGroupName: String)
    fun registrationSucceeded()
    fun loginPageWasLoaded()
    fun loginSucceeded()

    // Email/Facebook/Google Registration/Login
    fun emailRegistrationSucceeded()
    fun emailLoginSucceeded()
    fun facebookRegistrationSucceeded()
    fun facebookLoginSucceeded()
    fun googleRegistrationSucceeded()
    fun googleLoginSucceeded()

    // App Flow
    fun userOpenedApp()
    fun userEnteredPreChat()
    fun userClickedChatNowAtPreChat()
    fun userEnteredPreVoice()
    fun userClickedCallNowAtPreVoice()
    fun userEnteredPayment()

    // States
    fun voiceScreenWasLoaded()

    //User actions
    fun addCreditCardClicked()
    fun preVoiceReconnectClicked()

    // Wallet
    fun walletPageWasLoaded()

    // Add balance
    fun addBalancePageWasLoaded()
    fun addBalanceSubmitted()
    fun addBalanceFailure()
    fun addBalanceSucceeded()

    // Credit card
    fun creditCardPageWasLoaded()
    fun creditCardSubmitted()
    fun creditCardFailure()
    fun creditCardSucceeded()
    /**
     * A second failure/success pair beside creditCardFailure and creditCardSucceeded above; all
     * four are declared, so an implementation has to provide each one.
     */
    fun creditCardAddFailed()
    fun creditCardAdded()

    // Horoscope page
    fun horoscopePageWasLoaded()
    fun horoscopePageClickedChatNow()

    // Category page
    fun categoryPageWasLoaded()
    fun categoryPageClickedChatNow()
    fun categoryPageClickedCallNow()

    // Read by category page
    fun readingsPageWasLoaded()
    fun readingsPageClickedChatNow()
    fun readingsPageClickedCallNow()

    // Customer reviews page
    fun customerReviewsClickedChatNow()
    fun customerReviewsClickedCallNow()

    // Expert profile page
    fun advisorProfilePageWasLoaded()
    fun advisorProfileClickedChatNow()
    fun advisorProfileClickedCallNow()

    // Chat page
    fun chatPageWasLoaded()
    fun expertConnectedChatSession()
    /**
     * The score is an Int with no range in the signature, so any bounds check lies with the
     * implementation.
     */
    fun sessionRated(score: Int)
    /**
     * The reason is free text and the duration a Long with no unit stated here, so callers and the
     * implementation must agree on both.
     */
    fun sessionEnded(disconnectedReason: String, chatDuration: Long)
    fun ratePageWasLoaded()

    // First Paid
    fun firstMemberPaidSession()
    /**
     * Voice counterpart to firstMemberPaidSession; the two are separate calls, not one method with
     * a channel argument.
     */
    fun firstMemberPaidSessionFromVoice()

    // Chat Hire
    fun chatHire()
    fun voiceHired()

    //Messages page
    fun messagesPageWasLoaded()
    fun messagePageClickedChatNow()
    fun messagePageClickedCallNow()

    //My Advisors
    fun myAdvisorsPageWasLoaded()
    fun myAdvisorsPageClickedChatNow()
    fun myAdvisorsPageClickedCallNow()

    // Onboarding
    fun userWasAutoSubscribed()
    fun userOpenedDeeplinkMessage()
    fun userOpenedDeeplink()
    fun onBoardingLoaded()
    fun onBoardingGetStartedClicked()
    fun onBoardingLoginClicked()

    // In app Router
    fun userOpenedNotifyPush()
    fun userClickedNotifyMe()
    fun userOpenedAutoNotifyPush()
    fun advisorProfileOpenedByNotifyMeDeeplink()
    fun advisorProfileOpenedByAutoNotifyDeeplink()

    //3FM
    fun userStarts3Fm()
    /**
     * The casing differs from userStarts3Fm ("fm" vs "Fm"), so searches need both spellings.
     */
    fun paidChatSessionFrom3fm()
}
