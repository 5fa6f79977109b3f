/*
 * Implements the adviser repository as a thin layer over AdviserRetrofitApi. Each method forwards
 * its arguments to one API call and returns the Retrofit Deferred response for the caller to
 * await. Some requests first take shared app state from singletons: banner ids from BannerManager,
 * or the site id from ConfigurationManager. Subscribe and unsubscribe build the same request body
 * through one private helper.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.network

import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi
import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.ExpertRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.ReadingDataRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.AdviserResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.FreeMinutes
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ReadingList
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ResponseStatus
import com.evdedex.kasamba.android.newadviserprofile.enum_.SessionType
import com.evdedex.kasamba.android.newadviserprofile.enum_.TriggerType
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository
import kotlinx.coroutines.Deferred
import retrofit2.Response

class AdviserRepositoryImpl(private val adviserRetrofitApi: AdviserRetrofitApi) : AdviserRepository {

    /**
     * Both banner lookups use the EXPERT_AND_CATEGORIES type, so the profile request carries the
     * banner id and the IR id of the same banner slot along with the expert's name and id.
     */
    override suspend fun getExpertById(expertId: Int, expertName: String): Deferred<Response<AdviserResponse>> {
        return adviserRetrofitApi.getExpertPage(
            ExpertRequest(
                expertName,
                expertId,
                BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES),
                BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
            )
        )
    }

    /**
     * startIndex and count page the review list; no range check happens here, so zero or negative
     * values reach the API unchanged.
     */
    override suspend fun getExpertReviews(expertId: Int, startIndex: Int, count: Int): Deferred<Response<List<ExpertReviewsResponse>>> {
        return adviserRetrofitApi.getExpertReviews(expertId, startIndex, count)
    }

    /**
     * Here the expert and site ids are strings, while getExpertById takes an Int id.
     */
    override suspend fun getFreeMinutes(expertId: String, categoryId: Int, siteId: String): Deferred<Response<FreeMinutes>> {
        return adviserRetrofitApi.getFreeMinutes(expertId,categoryId,siteId)
    }

    override suspend fun subscribeAdviser(
        adviserId: String,
        categoryId: String,
        sessionType: SessionType,
        triggerType: TriggerType
    ): Deferred<Response<ResponseStatus>> {
        // Unsubscribe sends this same map to a different endpoint, so a change to the body shape
        // affects both calls.
        return adviserRetrofitApi.subscribeAdviser(getSubscriptionMap(adviserId,categoryId,sessionType,triggerType))
    }

    override suspend fun unsubscribeAdviser(
        adviserId: String,
        categoryId: String,
        sessionType: SessionType,
        triggerType: TriggerType
    ): Deferred<Response<ResponseStatus>> {
        return adviserRetrofitApi.unsubscribeAdviser(getSubscriptionMap(adviserId,categoryId,sessionType,triggerType))
    }

    /**
     * The site id is read from the ConfigurationManager singleton on every call, so a changed
     * configuration applies to the next page request.
     */
    override suspend fun getExpertReadings(pageNum: Int, pageSize: Int): Deferred<Response<ReadingList>> {
        return adviserRetrofitApi.getReadings(ReadingDataRequest(pageNum, pageSize, ConfigurationManager.getInstance().siteId))
    }

    /**
     * The enums go over the wire as their Int codes, and adviserId goes under the key "expertId";
     * for example, CHAT with PROFILE_VIEW yields sessionType 1 and triggerType 2.
     */
    private fun getSubscriptionMap(
        adviserId: String,
        categoryId: String,
        sessionType: SessionType,
        triggerType: TriggerType
    ): HashMap<String, Any> = hashMapOf(
        "expertId" to adviserId,
        "categoryId" to categoryId,
        "sessionType" to sessionType.value,
        "triggerType" to triggerType.value
    )
}
