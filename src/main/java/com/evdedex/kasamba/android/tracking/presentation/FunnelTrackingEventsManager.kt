/*
 * Forwards funnel tracking calls to the injected FunnelTrackingEvents. Each method passes its
 * arguments through unchanged, except searchResults, which first turns the ResultMethod enum into
 * its label string.
 */
package com.evdedex.kasamba.android.tracking.presentation

import com.evdedex.kasamba.android.tracking.domain.FunnelTrackingEvents
import com.evdedex.kasamba.android.tracking.domain.models.ResultMethod
import com.evdedex.kasamba.android.tracking.domain.models.SearchPerformedEntity
import com.evdedex.kasamba.android.tracking.domain.models.SearchResultEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives callers one shared manager wrapping one FunnelTrackingEvents.
 */
@Singleton
class FunnelTrackingEventsManager @Inject constructor(
    private val funnelTrackingEvents: FunnelTrackingEvents
) {

    fun sVipBannerShown() {
        funnelTrackingEvents.sVipBannerShown()
    }

    fun sVipBannerClick() {
        funnelTrackingEvents.sVipBannerClick()
    }

    fun myAdvisorsPageLoaded(suggestedAdvisorsShown: Boolean) {
        funnelTrackingEvents.myAdvisorsPageLoaded(suggestedAdvisorsShown)
    }

    fun chatNowToAdvisorsProfile() {
        funnelTrackingEvents.chatNowToAdvisorsProfile()
    }

    /**
     * The entity is handed over as is; no field is filled in or checked here.
     */
    fun saveSearch(searchPerformedEntity: SearchPerformedEntity) {
        funnelTrackingEvents.saveSearch(searchPerformedEntity)
    }

    fun searchResults(searchQuery: String, advisorsList: List<SearchResultEntity>, resultMethod: ResultMethod) {
        // Sends the label rather than the enum: GRID arrives as "grid", and PROFILE_PAGE arrives
        // as "profile page".
        funnelTrackingEvents.searchResults(searchQuery, advisorsList, resultMethod.resultMethodName)
    }
}
