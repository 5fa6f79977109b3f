/*
 * Event name strings sent to tracking, covering card billing, Google Pay and voice sessions. The
 * styles differ (snake_case, PascalCase, lowercase), so each value must match its server name
 * exactly.
 */
package com.evdedex.kasamba.android.commons

const val CREDIT_CARD_SUBMITTED = "billing_card_submit"
const val CREDIT_CARD_ADDED = "CreditCardAdded"
const val CREDIT_CARD_FAILED = "CreditCardAddFailed"
const val GOOGLE_PAY_BUTTON_CLICKED = "GooglePayButtonClicked"
const val GOOGLE_PAY_DATA_RETRIEVED = "GooglePayDataRetrieved"
const val PRE_VOICE_RECONNECT_CLICKED = "voice_session_reconnect_clicked"

const val START_VOICE_SESSION = "startvoicesession"
const val VOICE_HIRED = "voice_convertion"
