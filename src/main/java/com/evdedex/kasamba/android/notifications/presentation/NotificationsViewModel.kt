/*
 * Fetches and updates two sets of subscription settings through the repository: general ones keyed
 * by an integer option and email ones keyed by a string option. Each coroutine posts the
 * repository data to the event for its set on success, or null on any other result. All four
 * methods share one atomic counter of requests in flight. Each raises it and posts loading true
 * before launching, then lowers it when done, posting loading false only at zero. Construction
 * starts both fetches at once.
 */
package com.evdedex.kasamba.android.notifications.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionSettingsEntity
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionsEntity
import com.evdedex.kasamba.android.notifications.domain.repository.SubscriptionRepository
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Reassigned by every general fetch or update; init assigns it first, so it is never read
     * uninitialized after construction.
     */
    lateinit var subscriptionJob: Job
    lateinit var emailSubscriptionJob: Job

    val subscriptionSettingsResponse: SingleLiveEvent<SubscriptionSettingsEntity?> by lazy {
        SingleLiveEvent()
    }

    val emailSubscriptionSettingsResponse: SingleLiveEvent<SubscriptionsEntity?> by lazy {
        SingleLiveEvent()
    }

    val loading: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * Example: init raises this to 2; the first finished fetch brings it to 1, so loading stays
     * true until the second reaches 0.
     */
    private val pendingRequests = AtomicInteger(0)

    init {
        getSubscription()
        getEmailSubscription()
    }

    fun getSubscription() {
        pendingRequests.incrementAndGet()
        loading.postValue(true)
        subscriptionJob = viewModelScope.launch {
            val stateResult = subscriptionRepository.getSubscription()
            if (stateResult is ResultState.Success) {
                subscriptionSettingsResponse.postValue(stateResult.data)
            } else {
                subscriptionSettingsResponse.postValue(null)
            }
            // Decremented only after the result is posted, so loading false follows the data that
            // ended the last pending request.
            if (pendingRequests.decrementAndGet() == 0) loading.postValue(false)
        }
    }

    fun getEmailSubscription() {
        pendingRequests.incrementAndGet()
        loading.postValue(true)
        emailSubscriptionJob = viewModelScope.launch {
            val stateResult = subscriptionRepository.getEmailSubscription()
            if (stateResult is ResultState.Success) {
                emailSubscriptionSettingsResponse.postValue(stateResult.data)
            } else {
                emailSubscriptionSettingsResponse.postValue(null)
            }
            if (pendingRequests.decrementAndGet() == 0) loading.postValue(false)
        }
    }

    fun updateSubscription(
        settingOption: Int,
        isSubscribed: Boolean
    ) {
        pendingRequests.incrementAndGet()
        loading.postValue(true)
        // Overwriting the field does not cancel an earlier job, so two updates can run at once and
        // their results arrive in completion order.
        subscriptionJob = viewModelScope.launch {
            val stateResult =
                subscriptionRepository.updateSubscription(settingOption, isSubscribed)
            if (stateResult is ResultState.Success) {
                subscriptionSettingsResponse.postValue(stateResult.data)
            } else {
                subscriptionSettingsResponse.postValue(null)
            }
            if (pendingRequests.decrementAndGet() == 0) loading.postValue(false)
        }
    }

    fun updateEmailSubscription(
        emailSettingOption: String,
        isSubscribed: Boolean
    ) {
        pendingRequests.incrementAndGet()
        loading.postValue(true)
        emailSubscriptionJob = viewModelScope.launch {
            val stateResult =
                subscriptionRepository.updateEmailSubscription(
                    emailSettingOption, isSubscribed
                )
            if (stateResult is ResultState.Success) {
                emailSubscriptionSettingsResponse.postValue(stateResult.data)
            } else {
                // Null tells observers the request failed, and it replaces the last email settings
                // they received.
                emailSubscriptionSettingsResponse.postValue(null)
            }
            if (pendingRequests.decrementAndGet() == 0) loading.postValue(false)
        }
    }
}
