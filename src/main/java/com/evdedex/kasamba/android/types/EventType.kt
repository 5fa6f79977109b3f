/*
 * Pairs each user kind with the status string it reports.
 */
package com.evdedex.kasamba.android.types

@Suppress("SpellCheckingInspection")
enum class EventType(val status: String) {
    GUEST("android_guest"),
    NEW("android_new"),
    EXISTING("android_existing");
}
