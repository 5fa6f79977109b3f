/*
 * Sends subscribe and unsubscribe requests for an adviser through the repository and reports
 * confirmed results through two observable holders. The list-row calls update the passed adviser's
 * isNotifyMe and post it to subscribedAdviser, while the id-based calls post a plain Boolean to
 * subscribed. Each call launches a coroutine on the main dispatcher and stores it in job, so
 * onCleared and cancelSubscription reach only the most recently launched request. Any exception
 * inside a launch is swallowed by an empty handler, leaving both observers unchanged.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.AdviserResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ResponseStatus
import com.evdedex.kasamba.android.newadviserprofile.enum_.SessionType
import com.evdedex.kasamba.android.newadviserprofile.enum_.TriggerType
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.model.ResponseCode
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

class SubscriptionViewModel @Inject constructor(
    private val trackingEventsManager: TrackingEventsManager,
    private val adviserRepository: AdviserRepository
) : ViewModel() {
    /**
     * Overwritten by every launch, so it only references the latest request; earlier coroutines
     * keep running once replaced.
     */
    private var job: Job? = null

    /**
     * Failures while awaiting a request, or a bad id conversion, end the coroutine silently
     * without posting anything.
     */
    private val errorHandler = CoroutineExceptionHandler { _, _ -> }

    var subscribed = MutableLiveData<Boolean>()
    /**
     * Carries the success flag together with the adviser object whose isNotifyMe was just changed,
     * so a list can update that row.
     */
    var subscribedAdviser = SingleLiveEvent<Pair<Boolean, AdviserJsonObject>>()

    fun subscribeExpertInList(adviser: AdviserJsonObject) {
        trackingEventsManager.userClickedNotifyMe()
        job = CoroutineScope(Dispatchers.Main).launch(errorHandler) {
            val response: Response<ResponseStatus> = adviserRepository.subscribeAdviser(
                "${adviser.id}",
                "${adviser.mainCategoryId}",
                SessionType.ALL,
                TriggerType.MANUAL_SELECTION
            ).await()

            if (response.isSuccessful) {
                // A result counts only when the HTTP call succeeded and the body status equals
                // ResponseCode.SUCCESS.code; a null body or null status posts nothing. Because
                // this runs inside the isSuccessful check, the posted flag is always true.
                response.body()?.status?.let { statusCode ->
                    if (statusCode == ResponseCode.SUCCESS.code) {
                        // Mutates the caller's object in place, so any list still holding that
                        // instance sees the new subscription state.
                        adviser.isNotifyMe = Advisor.Subscribe.SUBSCRIBED.ordinal
                        subscribedAdviser.postValue(Pair(response.isSuccessful, adviser))
                    }
                }
            }
        }
    }

    fun unsubscribeExpertInList(adviser: AdviserJsonObject) {
        job = CoroutineScope(Dispatchers.Main).launch(errorHandler) {
            val response: Response<ResponseStatus> = adviserRepository.unsubscribeAdviser(
                "${adviser.id}",
                "${adviser.mainCategoryId}",
                SessionType.ALL,
                TriggerType.MANUAL_SELECTION
            ).await()

            if (response.isSuccessful) {
                response.body()?.status?.let { statusCode ->
                    if (statusCode == ResponseCode.SUCCESS.code) {
                        adviser.isNotifyMe = Advisor.Subscribe.NOT_SUBSCRIBED.ordinal
                        subscribedAdviser.postValue(Pair(response.isSuccessful, adviser))
                    }
                }
            }
        }
    }

    fun subscribeAdviser(adviserId: String, categoryId: String) {
        trackingEventsManager.userClickedNotifyMe()
        job = CoroutineScope(Dispatchers.Main).launch(errorHandler) {
            val response: Response<ResponseStatus> = adviserRepository.subscribeAdviser(
                adviserId,
                categoryId,
                SessionType.ALL,
                TriggerType.MANUAL_SELECTION
            ).await()

            if (response.isSuccessful) {
                response.body()?.status?.let { statusCode ->
                    if (statusCode == ResponseCode.SUCCESS.code) {
                        // Only true is ever posted here; a failed subscribe leaves subscribed at
                        // its previous value.
                        subscribed.postValue(response.isSuccessful)
                    }
                }
            }
        }
    }

    // Subscribes automatically only when the adviser is not currently available
    fun autoSubscription(adviserId: String, adviserName: String, categoryId: String) {
        trackingEventsManager.userWasAutoSubscribed()
        job = CoroutineScope(Dispatchers.Main).launch(errorHandler) {
            // adviserId.toInt() throws on a non-numeric id, and the empty handler absorbs that
            // exception.
            val response: Response<AdviserResponse> =
                adviserRepository.getExpertById(adviserId.toInt(), adviserName).await()
            if (response.isSuccessful.not()) {
                return@launch
            }
            val adviser = response.body()?.adviser
            if (adviser == null) return@launch

            // A missing status falls back to 0, which is then checked against the three
            // availability ordinals like any other value.
            var status = response.body()?.adviser?.status
            // The subscribe result is awaited but never inspected or posted, so observers learn
            // nothing from an automatic subscription.
            isUpdatedSubscriptionStatus(status ?: 0).run {
                if (this) {
                    adviserRepository.subscribeAdviser(
                        adviserId,
                        categoryId,
                        SessionType.ALL,
                        TriggerType.PROFILE_VIEW
                    )
                        .await()
                }
            }
        }
    }

    /**
     * True when the status matches none of the three available states. For example, a status equal
     * to AVAILABLE_FOR_CHAT.ordinal gives false and skips the subscription.
     */
    private fun isUpdatedSubscriptionStatus(status: Int) =
        status != Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal && status != Advisor.State.AVAILABLE_FOR_CHAT.ordinal && status != Advisor.State.AVAILABLE_FOR_PHONE.ordinal

    fun unsubscribeAdviser(adviserId: String, categoryId: String) {
        job = CoroutineScope(Dispatchers.Main).launch(errorHandler) {
            val response: Response<ResponseStatus> = adviserRepository.unsubscribeAdviser(
                adviserId,
                categoryId,
                SessionType.ALL,
                TriggerType.MANUAL_SELECTION
            ).await()

            if (response.isSuccessful) {
                response.body()?.status?.let { statusCode ->
                    if (statusCode == ResponseCode.SUCCESS.code) {
                        // Posts false only after a confirmed unsubscribe, mirroring
                        // subscribeAdviser.
                        subscribed.postValue(false)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the last launched request so it cannot post to observers after the view model is
        // gone.
        job?.cancel()
    }

    fun cancelSubscription() {
        // A cancelled request posts nothing, so observers keep their last value.
        job?.cancel()
    }
}
