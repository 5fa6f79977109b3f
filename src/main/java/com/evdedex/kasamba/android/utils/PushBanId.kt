/*
 * Enumerates two fixed ban identifier strings, read through each constant's banId property.
 */
package com.evdedex.kasamba.android.utils

enum class PushBanId(val banId: String) {
    NOTIFY_ME("1837949"),
    AUTO_NOTIFY("2090784");
}
