/*
 * One advisor in a search result list, with its status and position.
 */
package com.evdedex.kasamba.android.tracking.domain.models

data class SearchResultEntity(
    val advisorId: Int,
    val advisorStatus: String,
    val position: Int
)
