/*
 * Mutable query settings: category, count, busy-expert hiding and sort id.
 */
package com.evdedex.kasamba.android.experts.repository.model

data class ExpertsEntity (
    var categoryId: Int,
    var count: Int,
    var isHideBusyExperts: Boolean,
    var sortId: Int
)
