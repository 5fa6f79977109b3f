/*
 * Declares funnel events for the My Advisors page, suggested-advisor clicks, search and the S-VIP
 * banner, leaving how each is reported to implementers.
 */
package com.evdedex.kasamba.android.tracking.domain

import com.evdedex.kasamba.android.tracking.domain.models.SearchPerformedEntity
import com.evdedex.kasamba.android.tracking.domain.models.SearchResultEntity

interface FunnelTrackingEvents {
    // My Advisors page
    fun myAdvisorsPageLoaded(suggestedAdvisorsShown: Boolean)

    // Suggested Advisors Section
    fun chatNowToAdvisorsProfile()

    //Search Events
    fun searchResults(searchQuery: String,advisorsList: List<SearchResultEntity>,resultMethod: String)
    /**
     * Takes the whole search record as one object, unlike searchResults, which passes query,
     * results and method separately.
     */
    fun saveSearch(searchPerformedEntity: SearchPerformedEntity)

    //S-VIP
    fun sVipBannerShown()
    fun sVipBannerClick()
}
