/*
 * Subscription trigger sources, with the integer codes sent to the server.
 */
package com.evdedex.kasamba.android.newadviserprofile.enum_

enum class TriggerType(val value: Int) {
    MANUAL_SELECTION(1), PROFILE_VIEW(2)
}
