package com.evdedex.kasamba.android.types

/**
 * Maps test group codes to the email summary mail behaviour
 */
enum class EmailSummaryTestGroupMapping(val testGroupCode: Int) {
    /**
     * -1 marks users outside the test; 0 to 2 are the test group codes.
     */
    NotInTest(-1),
    AvoidSendSummaryMail(0),
    SendSummaryMailOnFirstSessions(1),
    SendSummaryMailOnAllSessions(2);
}
