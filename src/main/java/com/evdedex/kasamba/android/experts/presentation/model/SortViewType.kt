package com.evdedex.kasamba.android.experts.presentation.model

/**
 * CHECKBOX rows are selectable; SWITCH rows toggle showAvailableOnly.
 */
enum class SortViewType {
    CHECKBOX, SWITCH
}
