/*
 * Builds funnel analytics events as nested maps and posts each one through EventsApi.sendNewEvent.
 * Each public tracking method picks an event type constant from FunnelEventsManager and an event
 * name, assembles a data map, and wraps it with getNewEvent into an envelope. Member values come
 * from the injected PrefsManager and the site id from the ConfigurationManager singleton, both
 * read at call time, so events reflect whatever those hold when the method runs.
 */
package com.evdedex.kasamba.android.tracking.data.network

import com.google.gson.Gson
import com.evdedex.kasamba.android.abtest.presentation.model.AbTestGroup
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.FunnelEventsManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.tracking.data.EventsApi
import com.evdedex.kasamba.android.tracking.domain.FunnelTrackingEvents
import com.evdedex.kasamba.android.tracking.domain.models.SearchPerformedEntity
import com.evdedex.kasamba.android.tracking.domain.models.SearchResultEntity
import com.evdedex.kasamba.android.utils.getCurrentDate
import javax.inject.Inject

class FunnelTrackingEventsImpl @Inject constructor(
    private val eventsApi: EventsApi,
    val prefsManager: PrefsManager
) : FunnelTrackingEvents {

    override fun sVipBannerShown() {
        // Null data leaves the envelope with only the newEventType and newEventName keys.
        eventsApi.sendNewEvent(getNewEvent(FunnelEventsManager.SVIP_BANNER, "SvipBannerShown", null))
    }

    override fun sVipBannerClick() {
        eventsApi.sendNewEvent(getNewEvent(FunnelEventsManager.SVIP_BANNER, "SvipBannerClicked", null))
    }

    override fun myAdvisorsPageLoaded(suggestedAdvisorsShown: Boolean) {
        // The payload shape depends on the stored suggestedAdvisorsControlGroup value, not only on
        // the flag passed in.
        eventsApi.sendNewEvent(
            getNewEvent(
                FunnelEventsManager.SUGGESTED_ADVISORS,
                "MyAdvisorsPageLoad",
                getSuggestedAdvisorsEventData(
                    prefsManager.suggestedAdvisorsControlGroup,
                    suggestedAdvisorsShown
                )
            )
        )
    }

    override fun saveSearch(searchPerformedEntity: SearchPerformedEntity) {
        eventsApi.sendNewEvent(getNewEvent(FunnelEventsManager.SEARCH_PERFORMED, "SearchPerformed", getSaveSearchMap(searchPerformedEntity)))
    }

    private fun getSaveSearchMap(entity: SearchPerformedEntity): Map<String, Any?> {
        // The suggested advisor id and status lists are serialized to JSON strings with Gson, so
        // the payload carries text rather than lists.
        val resultData = mutableMapOf<String, Any?>(
            "Timestamp" to System.currentTimeMillis(),
            "Type of Search" to entity.searchType,
            "Guest ID" to prefsManager.memberId,
            "Location of Search" to entity.searchLocation,
            "siteId" to ConfigurationManager.getInstance().siteIdInt,
            "Exact search query" to entity.searchQuery,
            "Suggested Advisor ID" to Gson().toJson(entity.listSuggestedAdvisorIds),
            "Suggested Advisor Status" to Gson().toJson(entity.listSuggestedAdvisorStatus),
        )
        // The chosen advisor keys are added only when non-null, so a search without a chosen
        // advisor omits them instead of sending null values.
        entity.chosenAdvisorId?.let {
            resultData["Chosen Advisor ID"] = it
        }
        entity.chosenAdvisorStatus?.let {
            resultData["Chosen Advisor Status"] = it
        }
        return resultData
    }

    override fun searchResults(
        searchQuery: String,
        advisorsList: List<SearchResultEntity>,
        resultMethod: String
    ) {
        // The result list is serialized to a JSON string with Gson, so an empty list is sent as
        // "[]".
        eventsApi.sendNewEvent(
            getNewEvent(
                FunnelEventsManager.SEARCH_PERFORMED,
                "SearchResults",
                mapOf(
                    "Guest ID" to prefsManager.memberId,
                    "Search String" to searchQuery,
                    "List of advisors" to Gson().toJson(advisorsList),
                    "Result method" to resultMethod
                )
            )
        )
    }

    override fun chatNowToAdvisorsProfile() {
        val dataMap = getBaseEventData(
            AbTestGroup.getTestGroupName(prefsManager.categoryPageToAdvisorsProfileGroup)
        )
        // Member Type is added on top of the four base keys, giving five entries in total.
        dataMap["Member Type"] = prefsManager.memberType
        eventsApi.sendNewEvent(getNewEvent(FunnelEventsManager.CHAT_NOW_TO_ADVISOR_PROFILE, "Chat now to Advisors profile", dataMap))
    }

    /*-----------PRIVATE METHODS---------*/
    private fun getSuggestedAdvisorsEventData(
        testGroupValue: Int,
        suggestedAdvisorsShown: Boolean
    ): MutableMap<String, Any?> {
        // Only the TEST group value adds the SuggestedAdvisorsShown flag. Any other value gets the
        // base data alone, so the flag passed in is dropped. For example, the TEST value with
        // suggestedAdvisorsShown true yields the four base keys plus that flag.
        val dataMap: MutableMap<String, Any?> = when (testGroupValue) {
            AbTestGroup.TEST.value -> {
                val result = getBaseEventData(AbTestGroup.getTestGroupName(testGroupValue))
                result["SuggestedAdvisorsShown"] = suggestedAdvisorsShown
                result
            }
            else -> {
                getBaseEventData(AbTestGroup.getTestGroupName(testGroupValue))
            }
        }
        return dataMap
    }

    private fun getNewEvent(
        eventId: Int, eventName: String, data: Map<String, Any?>?
    ): MutableMap<String, Any?> {
        val event: MutableMap<String, Any?> = HashMap()
        event["newEventType"] = eventId
        event["newEventName"] = eventName
        // An empty map is treated like null, so newEventData is present only when there is at
        // least one entry.
        if (data != null && data.isNotEmpty()) {
            event["newEventData"] = data
        }
        return event
    }

    /**
     * These keys use different names from the search payloads ("memberId" rather than "Guest ID").
     * TestGroup may be null and is still stored under its key.
     */
    private fun getBaseEventData(testGroup: String?): MutableMap<String, Any?> =
        mutableMapOf<String, Any?>(
            "siteId" to ConfigurationManager.getInstance().siteIdInt,
            "memberId" to prefsManager.memberId,
            "date" to getCurrentDate(),
            "TestGroup" to testGroup
        )
}
