/*
 * Formats an Int in the default locale with grouping separators forced on.
 */
package com.evdedex.kasamba.android.utils

import java.text.NumberFormat

fun Int.reviewFormat(): String {
        val reviewFormat = NumberFormat.getInstance()
        reviewFormat.isGroupingUsed = true
        return reviewFormat.format(this)
}
