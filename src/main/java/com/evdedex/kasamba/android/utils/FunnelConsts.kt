/*
 * String constants in three styles: PascalCase tokens that read as event names, spaced
 * human-readable labels, and camelCase keys. Code refers to them by constant name, so renaming a
 * constant is harmless but changing a quoted value changes the emitted text.
 */
package com.evdedex.kasamba.android.utils

const val MY_ADVISORS_PAGE_LOAD = "MyAdvisorsPageLoad"
const val MEMBER_CLICKED_CT_WITH_SHOW_BUSY = "MemberClickedCTAWithShowBusy"
const val MEMBER_CLICKED_CT_WITH_HIDE_BUSY = "MemberClickedCTAWithHideBusy"
const val REGISTERED_WITH_SHOW_BUSY = "RegisteredWithShowBusy"
const val REGISTERED_WITH_HIDE_BUSY = "RegisteredWithHideBusy"
/**
 * Unlike its neighbors this value is all lowercase, so case-sensitive matches must use it exactly.
 */
const val LOW_INCOME_CC_PAGE = "lowincomeccpage"
const val S_VIP_BANNER_SHOWN = "SvipBannerShown"
const val S_VIP_BANNER_CLICK = "SvipBannerClicked"
const val LOCATION_OF_SEARCH = "Location of Search"
const val CHAT_NOW_TO_ADVISORS_PROFILE = "Chat now to Advisors profile"
const val CHOSEN_ADVISOR_ID = "Chosen Advisor ID"
const val CHOSEN_ADVISOR_STATUS = "Chosen Advisor Status"
const val LIST_OF_ADVISORS = "List of advisors"
const val SUGGESTED_ADVISOR_ID = "Suggested Advisor ID"
const val SUGGESTED_ADVISOR_STATUS = "Suggested Advisor Status"
const val SUGGESTED_CATEGORY_ID = "Suggested Category ID"
const val TYPE_OF_SEARCH = "Type of Search"
const val QUERY_TEXT = "Exact search query"
const val SEARCH_RESULTS = "SearchResults"
const val RESULT_METHOD = "Result method"
const val SEARCH_SITE_ID = "Site ID"
const val SIGN_UP_LOADED_WITHOUT_GOOGLE = "SignUpLoadedWithoutGoogle"
const val EMAIL_SUBMITTED_WITHOUT_GOOGLE = "EmailSubmittedWithoutGoogle"
const val SIGN_UP_LOADED_WITH_GOOGLE = "SignUpLoadedWithGoogle"
const val EMAIL_SUBMITTED_WITH_GOOGLE = "EmailSubmittedWithGoogle"
const val GOOGLE_SUBMITTED_WITH_GOOGLE = "GoogleSubmittedWithGoogle"
const val MEMBER_TYPE = "Member Type"
/**
 * The value is "Guest ID" even though the constant is named USER_ID.
 */
const val USER_ID = "Guest ID"
const val TIMESTAMP = "Timestamp"
const val SEARCH_PERFORMED_NAME = "SearchPerformed"
const val NEW_EVENT_DATA = "newEventData"
const val NEW_EVENT_NAME = "newEventName"
const val NEW_EVENT_TYPE = "newEventType"
const val TEST_GROUP = "TestGroup"
const val DATE = "date"
const val MEMBER_ID = "memberId"
/**
 * Distinct from SEARCH_SITE_ID, whose value is "Site ID"; the two are not interchangeable.
 */
const val SITE_ID = "siteId"
const val SEARCH_STRING = "Search String"
