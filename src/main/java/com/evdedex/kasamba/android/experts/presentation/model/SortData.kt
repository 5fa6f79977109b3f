/*
 * One sort row: its display text, its control kind and its SortType id (-1 for the switch).
 */
package com.evdedex.kasamba.android.experts.presentation.model

data class SortData(
        val title: String,
        val sortViewType: SortViewType,
        val sortId: Int
)
