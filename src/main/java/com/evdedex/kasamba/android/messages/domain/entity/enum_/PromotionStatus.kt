/*
 * Gives each promotion state a fixed integer code, from active at 0 to expired at 3.
 */
package com.evdedex.kasamba.android.messages.domain.entity.enum_

enum class PromotionStatus(val status: Int) {
    ACTIVE(0),
    USED(1),
    INVALID(2),
    EXPIRED(3)
}
