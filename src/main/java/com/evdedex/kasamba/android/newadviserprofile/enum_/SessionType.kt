/*
 * Session kinds, with the integer codes sent in subscription requests.
 */
package com.evdedex.kasamba.android.newadviserprofile.enum_

enum class SessionType(val value: Int) {
    ALL(0), CHAT(1), VOICE(2)
}
