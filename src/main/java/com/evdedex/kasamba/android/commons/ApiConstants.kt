/*
 * Holds the server hosts, the endpoint URLs built on them, the log-upload path and the HTTP header
 * names and values used for requests. Most paths are string templates on BASE_SERVER_PATH or
 * BASE_API_SERVER_PATH, so they are fixed at compile time and changing a host constant changes
 * every path built on it. A few paths spell out the host literally and do not follow the host
 * constants.
 */
package com.evdedex.kasamba.android.commons

const val BASE_SERVER_PATH = "https://native.advisors.example/"
/**
 * The staging hosts use plain http; no path in this file is built on BASE_SERVER_PATH_STG or
 * BASE_API_SERVER_PATH_STG.
 */
const val BASE_SERVER_PATH_STG = "http://203.0.113.118/"
const val BASE_API_SERVER_PATH = "https://api.advisors.example/"
const val BASE_API_SERVER_PATH_STG = "http://203.0.113.120/"

/**
 * Paths on BASE_SERVER_PATH go to the native host, while paths on BASE_API_SERVER_PATH go to the
 * separate API host.
 */
const val LOGIN_FOR_TOKEN = "${BASE_SERVER_PATH}oauth/loginfortoken"

const val SILENT_LOGIN = "${BASE_SERVER_PATH}Account/Auth"
const val REGISTRATION = "${BASE_SERVER_PATH}Account/signup"
const val LOGIN_WITH_FACEBOOK = "${BASE_SERVER_PATH}Account/FacebookAuth"
const val LOGIN_WITH_GOOGLE = "${BASE_SERVER_PATH}Account/GoogleAuth"
/**
 * The app version query parameter is part of the constant, so requests send 1.2 whatever the
 * installed version is.
 */
const val CONFIGURATION = "${BASE_SERVER_PATH}ClientConfiguration?appVersion=1.2"
const val LANGUAGE_RESOURCES = "${BASE_SERVER_PATH}Resources"
const val CLIENT_HAS_SESSION = "${BASE_API_SERVER_PATH}Member/Members/DidClientHaveSession"
const val EXPERT_PAGE = "${BASE_SERVER_PATH}Pages/ExpertProfile"
const val MY_EXPERTS_PATH = "${BASE_SERVER_PATH}Pages/MyExperts"
/**
 * This path and NATIVE_EXPERTS_PATH repeat the host as literal text, so editing BASE_SERVER_PATH
 * leaves both unchanged.
 */
const val CATEGORIES_LIST_PATH = "https://native.advisors.example/Categories/GuestTopCategories"
const val NATIVE_EXPERTS_PATH = "https://native.advisors.example/Pages/Category"
const val EXPERTS_BY_SEO_NAME_PATH = "${BASE_SERVER_PATH}Categories/IdBySeoName"
const val SEARCH_EXPERTS_PATH = "${BASE_SERVER_PATH}Pages/Search"
const val PROMOTIONS = "${BASE_API_SERVER_PATH}member/expert-promotions"
const val MEMBER_DETAILS = "${BASE_API_SERVER_PATH}Member/Members/GetMemberDetails"
const val MESSAGES_LIST = "${BASE_API_SERVER_PATH}Member/InstantMessages/GetInboxConversations"
const val NUMBER_LIMITED_MESSAGES_LEFT = "${BASE_API_SERVER_PATH}Member/InstantMessages/GetNumberOfClientLimitedMessagesLeft"
const val EXPERT_MESSAGES =
    "${BASE_API_SERVER_PATH}Member/InstantMessages/GetConversationMessages"
const val SEND_MESSAGE = "${BASE_API_SERVER_PATH}Member/InstantMessages/SendMessage"
const val EXPERT_READINGS = "${BASE_API_SERVER_PATH}Member/Transcript/GetTranscript"
const val FREE_MINUTES = "${BASE_SERVER_PATH}Promotion/FreeMinutes"
const val ADD_NEW_EVENT_PATH = "${BASE_API_SERVER_PATH}Member/Tracking/AddNewEvent"
const val GET_MEMBER_BALANCE = "${BASE_API_SERVER_PATH}Member/Members/GetMemberBalance"
const val GET_SUBSCRIPTION = "${BASE_API_SERVER_PATH}Member/Notification/GetSubscriptionSettingsByPush"
const val UPDATE_SUBSCRIPTION = "${BASE_API_SERVER_PATH}Member/Notification/UpdateSubscriptionSettingByPush"
const val SUBSCRIBE_ADVISER = "${BASE_API_SERVER_PATH}Member/Notification/SubscribeToExpertAvailabilityNotificationByPush"
const val UNSUBSCRIBE_ADVISER = "${BASE_API_SERVER_PATH}Member/Notification/UnsubscribeToExpertAvailabilityNotificationByPush"
const val EXPERT_REVIEWS = "${BASE_SERVER_PATH}Expert/Reviews"
const val AB_TEST = "${BASE_API_SERVER_PATH}Member/Tests/GetTestGroupNumber"
const val ADD_FUNDS = "${BASE_API_SERVER_PATH}Member/balance"
const val CREDIT_CARDS = "${BASE_API_SERVER_PATH}Member/credit-cards"
/**
 * The {creditCardId} segment is a template left in the string, and the caller must substitute it
 * before the request is sent.
 */
const val UPDATE_CREDIT_CARDS = "${BASE_API_SERVER_PATH}Member/credit-cards/{creditCardId}"
const val BANNER_DATA = "${BASE_API_SERVER_PATH}Sales/Sales/GetBannerData"
const val GET_EMAIL_SUBSCRIPTION = "${BASE_API_SERVER_PATH}member/subscriptions/GetEmailSubscriptions"
const val UPDATE_EMAIL_SUBSCRIPTION = "${BASE_API_SERVER_PATH}member/subscriptions/UpdateEmailSubscription"

/**
 * Being private, the token is reachable only through LOGGLY_API_PATH, where it sits as a path
 * segment.
 */
private const val LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN"
/**
 * The path ends with tag/ so that a tag name can be appended directly.
 */
const val LOGGLY_API_PATH = "https://logs-01.loggly.com/inputs/$LOGGLY_TOKEN/tag/"

/**
 * APP_JSON and TEXT_PLAIN are header values, and the last three constants are the header names
 * they go with.
 */
const val APP_JSON = "application/json"
const val TEXT_PLAIN = "text/plain"
const val ACCEPT_HEADER = "Accept"
const val AUTHORIZATION = "Authorization"
const val CONTENT_TYPE_HEADER = "Content-Type"
