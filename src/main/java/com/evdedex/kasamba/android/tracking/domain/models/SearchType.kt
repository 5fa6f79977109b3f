/*
 * Two kinds of search, each paired with a lowercase label in searchType.
 */
package com.evdedex.kasamba.android.tracking.domain.models

enum class SearchType(
    val searchType: String
) {
    DIRECT(
        searchType = "direct"
    ),
    SUGGESTED_RESULTS(
        searchType = "suggested results"
    )
}
