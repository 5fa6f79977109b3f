/*
 * Two result methods, each mapped to the label string that searchResults forwards to tracking.
 */
package com.evdedex.kasamba.android.tracking.domain.models

enum class ResultMethod(
    val resultMethodName: String
) {
    GRID(
        resultMethodName = "grid"
    ),
    PROFILE_PAGE(
        resultMethodName = "profile page"
    )
}
