/*
 * Holds one search's data for saveSearch: suggested advisor ids and statuses are kept in separate
 * lists, and the chosen advisor fields may be null.
 */
package com.evdedex.kasamba.android.tracking.domain.models

data class SearchPerformedEntity(
    val searchType: String,
    val searchLocation: String,
    val searchQuery: String,
    val listSuggestedAdvisorIds: List<Int>,
    val listSuggestedAdvisorStatus: List<String>,
    val chosenAdvisorId: Int?,
    val chosenAdvisorStatus: String?
)
