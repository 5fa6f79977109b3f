/*
 * Maps each discount kind to an integer code: percent reduction is 0 and fixed fee is 1.
 */
package com.evdedex.kasamba.android.messages.domain.entity.enum_

enum class DiscountType(val discountType: Int) {
    PERCENT_REDUCTION(0),
    FIXED_FEE(1)
}
