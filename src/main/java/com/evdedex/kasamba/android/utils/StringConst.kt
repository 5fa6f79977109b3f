/*
 * Shared top-level constants: intent extra keys, sign-in type labels, A/B test names, analytics
 * event and parameter keys, payment log messages and one request code. Readers and writers match
 * these as exact strings, so changing a value changes the key on both sides.
 */
package com.evdedex.kasamba.android.utils

    const val EMPTY_STRING = ""
    const val SPACE_STRING = " "
    const val EMAIL_AUTHENTICATION_TYPE = "Email"
    const val FACEBOOK_AUTHENTICATION_TYPE = "FB"
    const val GOOGLE_AUTHENTICATION_TYPE = "Google"
    const val COMMA_STRING = ","
    const val COLON_STRING = ":"
    const val DEFAULT_SORT_ID = -1
    const val EXTRA_SEARCH = "search"
    const val EXTRA_ID = "id"
    const val EXTRA_CATEGORY_ID = "categoryId"
    const val EXTRA_CATEGORY_NAME = "name"
    const val EXTRA_CATEGORY_SEO_NAME = "categorySeoName"
    const val EXTRA_EXPERT_ID = "expert_id"
    /**
     * Spelled differently from EXTRA_ADVISOR_ID, so these are separate keys and do not share
     * values.
     */
    const val EXTRA_ADVISER_ID = "adviser_id"
    /**
     * Same value as EXTRA_ADVISOR, so a value stored under either key is read back by the other.
     */
    const val EXTRA_ADVISER = "advisor"
    const val EXTRA_SORT_BY = "sort_by"
    const val EXTRA_PROMOTION = "promotion"
    const val EXTRA_HIDE_BUSY = "hide_busy_experts"
    const val EXTRA_VOICE_DEEPLINK = "voice_deeplink"
    const val EXTRA_REDIRECT = "extra_redirect"
    const val EXTRA_IS_VOICE = "is_voice"
    const val EXTRA_USER_MESSAGE = "user_message"
    const val EXTRA_LONG_TEXT = "LongText"
    const val EXTRA_IS_BAN_SALE = "IsBanSale"
    const val AB_TEST_CATEGORY_CHAT = "ChatNowToAdvisorProfile"
    const val AB_TEST_LOW_INCOME = "LowIncomeRegion"
    const val AB_TEST_SUGGESTED_ADVISORS = "SuggestedAdvisors"
    const val EXTRA_SALE_DISPLAY_HTML = "saleDisplayHtml"
    /**
     * Standard MIME type and charset names for HTML content.
     */
    const val TEXT_HTML = "text/html"
    const val UTF_8 = "utf-8"
    /**
     * The value ends in a space so text appended to it is already separated.
     */
    const val FAILED_RESPONSE_FROM_SERVER = "Failed to get response from the server "
    const val SHOW_BACK_BUTTON = "showBackButton"
    const val POPUP_NOTIFY_TAG = "notify_me_popup"
    /**
     * Parameter names for the OPTIMOVE_ events; the strings are the keys themselves, so renaming a
     * value changes the key that is sent.
     */
    const val OPTIMOVE_SESSION_END_REASON_PARAM = "end_reason"
    const val OPTIMOVE_NUM_TOTAL_MINS_PARAM = "num_of_total_minutes"
    const val OPTIMOVE_NUM_TOTAL_PAID_MINS_PARAM = "num_of_paid_minutes"
    const val OPTIMOVE_RATING_PARAM = "rating"
    const val OPTIMOVE_SESSION_TYPE_PARAM = "session_type"
    const val OPTIMOVE_IS_PAID_SESSION_PARAM = "is_paid_session"
    const val OPTIMOVE_IS_NON_PAYING_USER_PARAM = "is_non_paying_user_at_start_of_session"
    const val OPTIMOVE_IS_SALE_PARAM = "is_sale"
    const val OPTIMOVE_IS_3_FM_PARAM = "is_only_3_free_minutes"
    const val OPTIMOVE_IS_COUPON_AVAILABLE_PARAM =
        "is_copoun_balance_available_at_end_of_session_at_least_10_usd"

    const val OPTIMOVE_FIRST_PAID_SESSION_PARAM = "is_first_paid_session"
    const val OPTIMOVE_EXPERT_NAME_PARAM = "expert_name"

    /**
     * Event names that go with the parameter keys above.
     */
    const val OPTIMOVE_SESSION_ENDED = "session_ended"
    const val OPTIMOVE_SESSION_RATED = "session_rated"
    const val GOOGLE_PAY_BUTTON_CLICKED_MESSAGE =
        "GooglePayButtonClicked event received by Android"
    const val GOOGLE_PAY_DATA_RETRIEVED_MESSAGE =
        "GooglePayDataRetrieved event received by Android"
    const val GOOGLE_PAY_PROCESS_PAYMENT_MESSAGE = "androidGPayProcessPayment method called by Android"
    const val GOOGLE_PAY_REJECT_PAYMENT_MESSAGE = "androidGPayRejectPayment method called by Android"

    const val AB_TEST_GOOGLE = "GoogleIdSignInUp"
    /**
     * Integer request code, so it must stay distinct from any other request code handled by the
     * same receiver.
     */
    const val GOOGLE_REQUEST_CODE = 1500

    const val EXTRA_PAGE_NAME = "page_name"
    const val EXTRA_ADVISOR = "advisor"
    const val EXTRA_ADVISOR_ID = "advisor_id"
    const val EXTRA_ADVISOR_TOP = "advisor_top"
    const val EXTRA_ADVISOR_NAME = "advisor_name"
