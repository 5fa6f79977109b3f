/*
 * Central table of event-name strings, plus a few attribute keys and a test-group label, with no
 * logic of its own. Values mix camelCase, snake_case and PascalCase, and several differ from their
 * constant's name, so the value, not the name, is what any search or report has to match. Each
 * value is unique in this file, so no two constants share one event string.
 */
package com.evdedex.kasamba.android.tracking.data.utils

/**
 * The value names a screen entry and does not follow the "...PageWasLoaded" pattern used by most
 * loaded events below.
 */
const val REGISTRATION_PAGE_WAS_LOADED = "UserEnteredRegisterScreen"
/**
 * Versioned value ending in "V2"; the login success event below carries the same suffix.
 */
const val REGISTRATION_SUCCEEDED = "RegisteredV2"
const val LOGIN_PAGE_WAS_LOADED = "loginPageWasLoaded"
const val LOGIN_SUCCEEDED = "LoginV2"
/**
 * Method-specific success events for email, Facebook and Google, kept apart from the generic
 * success events above.
 */
const val EMAIL_REGISTRATION_SUCCEEDED = "emailRegistrationSucceeded"
const val EMAIL_LOGIN_SUCCEEDED = "emailLoginSucceeded"
const val FACEBOOK_REGISTRATION_SUCCEEDED = "facebookRegistrationSucceeded"
const val FACEBOOK_LOGIN_SUCCEEDED ="facebookLoginSucceeded"
const val GOOGLE_REGISTRATION_SUCCEEDED= "googleRegistrationSucceeded"
const val GOOGLE_LOGIN_SUCCEEDED ="googleLoginSucceeded"
/**
 * Snake_case app-flow events start here; their values differ in style from the camelCase page
 * events, so both styles must be kept exactly as written.
 */
const val USER_OPENED_APP = "user_app_visit"
const val USER_ENTERED_PRE_CHAT ="user_entered_prechat"
const val USER_CLICK_CHAT_NOW_AT_PRE_CHAT ="user_click_chat_now_at_pre_chat"
const val USER_ENTERED_PRE_VOICE ="user_entered_prevoice"
const val USER_CLICK_CALL_NOW_AT_PRE_VOICE ="user_click_call_now_at_pre_voice"
const val USER_CLICKED_CHAT_NOW = "user_clicked_on_chat_now"
const val USER_CLICKED_CALL_NOW = "user_clicked_on_call_now"
const val USER_ENTERED_PAYMENT = "user_entered_payment"
const val USER_ADDED_PAYMENT_METHOD ="user_added_payment_method"
const val HOROSCOPE_PAGE_WAS_LOADED = "horoscopePageWasLoaded"
const val HOROSCOPE_PAGE_CHAT_CLICKED = "horoscopePageClickedChatNow"
const val CATEGORY_PAGE_WAS_LOADED = "categoryPageWasLoaded"
const val CATEGORY_PAGE_CHAT_CLICKED = "categoryPageClickedChatNow"
const val CATEGORY_PAGE_CALL_CLICKED = "categoryPageClickedCallNow"
const val READINGS_PAGE_WAS_LOADED = "readingsPageWasLoaded"
const val READINGS_PAGE_CHAT_CLICKED = "readingsPageClickedChatNow"
const val READINGS_PAGE_CALL_CLICKED = "readingsPageClickedCallNow"
const val CUSTOMER_REVIEWS_PAGE_CHAT_CLICKED = "customerReviewsPageClickedChatNow"
const val CUSTOMER_REVIEWS_PAGE_CALL_CLICKED = "customerReviewsPageClickedCallNow"
/**
 * Advisor-profile clicks come in three sets: a single CTA event, then separate old_ and new_
 * variants for chat, call and notify-me.
 */
const val ADVISOR_PROFILE_CTA_CLICK ="advisors_profile_CTA_clicked"
const val OLD_ADVISOR_PROFILE_CHAT_CLICK ="old_advisors_profile_chat_clicked"
const val OLD_ADVISOR_PROFILE_CALL_CLICK ="old_advisors_profile_call_clicked"
const val OLD_ADVISOR_PROFILE_NOTIFY_ME_CLICK ="old_advisors_profile_notify_me_clicked"
const val NEW_ADVISOR_PROFILE_CHAT_CLICK ="new_advisors_profile_chat_clicked"
const val NEW_ADVISOR_PROFILE_CALL_CLICK ="new_advisors_profile_call_clicked"
const val NEW_ADVISOR_PROFILE_NOTIFY_ME_CLICK ="new_advisors_profile_notify_me_clicked"
/**
 * Constant names say EXPERT while the values say advisorProfile.
 */
const val EXPERT_PAGE_WAS_LOADED = "advisorProfilePageWasLoaded"
const val EXPERT_PAGE_CHAT_CLICKED = "advisorProfileClickedChatNow"
const val EXPERT_PAGE_CALL_CLICKED = "advisorProfileClickedCallNow"
/**
 * The value shares nothing with the constant name, so this event appears as startonlinesessionV3.
 */
const val CHAT_PAGE_WAS_LOADED = "startonlinesessionV3"
const val EXPERT_CONNECTED = "ExpertConnected"
const val SESSION_ENDED = "SessionEnded"
const val SESSION_RATED = "SessionRated"
const val RATE_PAGE_WAS_LOADED ="ratePageWasLoaded"
/**
 * Keys for event attributes rather than event names; these two and EVENT_TYPE_KEY below are the
 * only *_KEY constants.
 */
const val CHAT_DURATION_KEY = "chatDuration"
const val CHAT_ENDED_REASON_KEY = "reason"
const val WALLET_PAGE_WAS_LOADED = "walletPageWasLoaded"
const val ADD_BALANCE_PAGE_WAS_LOADED = "addBalancePageWasLoaded"
const val ADD_BALANCE_SUBMITTED = "addBalanceSubmitted"
/**
 * Add-balance outcomes use wallet_funds_card_* values, while the page-loaded and submitted events
 * of the same group stay camelCase.
 */
const val ADD_BALANCE_FAILURE = "wallet_funds_card_fail"
const val ADD_BALANCE_SUCCEEDED = "wallet_funds_card_success"
const val CREDIT_CARD_PAGE_WAS_LOADED = "creditCardPageWasLoaded"
const val CREDIT_CARD_SUBMITTED = "creditCardSubmitted"
/**
 * Card saving has two failure/success pairs: these wallet_card_add_* values and the
 * creditCardFailure/creditCardSucceeded pair below, each with its own constants.
 */
const val CREDIT_CARD_FAILURE =  "wallet_card_add_fail"
const val CREDIT_CARD_SUCCEEDED =  "wallet_card_add_success"
/**
 * The name says ADD_FAILED but the value is creditCardFailure; do not confuse it with
 * CREDIT_CARD_FAILURE above.
 */
const val CREDIT_CARD_ADD_FAILED = "creditCardFailure"
const val CREDIT_CARD_ADDED = "creditCardSucceeded"
const val MESSAGE_PAGE_CHAT_CLICKED = "messagePageClickedChatNow"
const val MESSAGE_PAGE_CALL_CLICKED = "messagePageClickedCallNow"
const val MESSAGES_PAGE_WAS_LOADED = "messagesPageWasLoaded"
const val MY_ADVISORS_PAGE_WAS_LOADED = "myAdvisorsPageWasLoaded"
const val MY_ADVISORS_PAGE_CHAT_CLICKED = "myAdvisorsPageClickedChatNow"
const val MY_ADVISORS_PAGE_CALL_CLICKED = "myAdvisorsPageClickedCallNow"
const val ADD_CREDIT_CARD_CLICKED = "addCreditCardClicked"
const val PRE_VOICE_RECONNECT_CLICKED = "preVoiceReconnectClicked"
const val VOICE_SCREEN_LOADED = "voiceScreenWasLoaded"
const val USER_WAS_AUTO_SUBSCRIBED = "userWasAutoSubscribed"
const val USER_OPENED_DEEPLINK_MESSAGE = "userOpenedDeeplinkMessage"
const val USER_OPENED_DEEPLINK = "userOpenedDeeplink"
const val ONBOARDING_LOADED = "newOnboardingLoaded"
const val ONBOARDING_GET_STARTED_CLICKED = "newOnboardingGetStartedClicked"
const val ONBOARDING_LOGIN_CLICKED = "newOnboardingLoginClicked"
const val EVENT_TYPE_KEY = "eventType"
/**
 * A label, not an event name; the space inside it sets it apart from every other value here.
 */
const val TEST_GROUP_NAME = "Test group"

//In app Router
const val USER_OPENED_NOTIFY_PUSH = "userOpenedNotifyPush"
/**
 * Push and deep-link events for the notify-me and auto-notify flows, with a separate constant for
 * each source.
 */
const val USER_CLICKED_NOTIFY_ME = "userClickedNotifyMe"
const val USER_OPENED_AUTO_NOTIFY_PUSH = "userOpenedAutoNotifyPush"
const val EXPERT_PAGE_OPENED_BY_NOTIFY_ME_DEEPLINK = "advisorProfileOpenedByNotifyMeDeeplink"
const val EXPERT_PAGE_OPENED_BY_AUTO_NOTIFY_DEEPLINK = "advisorProfileOpenedByAutoNotifyDeeplink"

/**
 * First-paid and hire events; only FIRST_MEMBER_PAID_SESSION and CHAT_HIRE use PascalCase values
 * in this group.
 */
const val FIRST_MEMBER_PAID_SESSION = "FirstMemberPaidSession"
const val FIRST_MEMBER_PAID_SESSION_FROM_VOICE = "firstMemberPaidSessionFromVoice"
const val EXISTING_USER_CHAT_HIRE = "existing_user_chat_hire"
const val CHAT_HIRE = "ChatHire"
const val VOICE_HIRED = "voiceHired"
/**
 * The only constant here with an explicit String type; it matches the inferred type, so it behaves
 * like the others.
 */
const val USER_STARTS_3FM: String = "new_user_start_3fm"
const val PAID_SESSION_FROM_3FM = "paidChatSessionFrom3fm"

//Google Pay
const val GOOGLE_PAY_WAS_SUBMITTED = "billing_gpay_submit"

/**
 * Four registration variants share the af prefix: one common and one each for Facebook, email and
 * Google.
 */
const val AF_REGISTRATION_FACEBOOK = "afRegistrationFb"
const val AF_REGISTRATION_COMMON = "afRegistrationCommon"
const val AF_REGISTRATION_EMAIL = "afRegistrationEmail"
const val AF_REGISTRATION_GOOGLE = "afRegistrationGoogle"
