package com.evdedex.kasamba.android.experts.presentation.model

/**
 * Sort choices, each with the numeric id stored in SortData.sortId.
 */
enum class SortType(val typeId: Int) {
    TOP_RATED_ADVISORS(0),
    NEW_ADVISORS(1),
    LOW_TO_HIGH(3),
    HIGH_TO_LOW(4),
    UP_TO_4(6),
    UP_TO_7(7)
}
