/*
 * Fetches an adviser, its status and a free-minutes flag from AdviserRepository and publishes the
 * results through LiveData fields that the profile fragment observes. Each fetch launches on a
 * main-dispatcher scope, awaits the repository's response, and posts body fields only when the
 * response is successful, so a failure posts nothing. The SupervisorJob keeps one failed coroutine
 * from cancelling the others, and uncaught exceptions reach an empty handler. onCleared cancels
 * the whole scope.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Adviser
import com.evdedex.kasamba.android.newadviserprofile.model.ExpertState
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AdviserProfileViewModel @Inject constructor(
    private val adviserRepository: AdviserRepository
) : ViewModel() {

    /**
     * Holds only the most recently launched fetch, because every fetch method overwrites it.
     */
    lateinit var job: Job

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    var hasFreeMinutes: MutableLiveData<Boolean?> = MutableLiveData()
    var expert: SingleLiveEvent<Adviser?> = SingleLiveEvent()
    var sale: MutableLiveData<DisplayData?> = MutableLiveData()
    var expertStatus: SingleLiveEvent<ExpertState> = SingleLiveEvent()

    /**
     * A successful response with an empty body posts null to both expert and sale. The fragment
     * ignores a null expert, and a null sale hides the sale banner.
     */
    fun getExertById(expertId: Int, expertName: String) {
        job = scope.launch {
            val result = adviserRepository.getExpertById(expertId, expertName).await()
            if (result.isSuccessful) {
                expert.postValue(result.body()?.adviser)
                sale.postValue(result.body()?.saleDisplayData)
            }
        }
    }

    /**
     * Posts the status and subscription code together. A missing adviser yields an ExpertState
     * whose two fields are both null.
     */
    fun getExpertStatus(expertId: Int, expertName: String) {
        job = scope.launch {
            val result = adviserRepository.getExpertById(expertId, expertName).await()
            if (result.isSuccessful) {
                val adviser = result.body()?.adviser
                expertStatus.postValue(
                    ExpertState(
                        adviser?.status,
                        adviser?.isNotifyMe
                    )
                )
            }
        }
    }

    fun getFreeMinutes(expertId: String, categoryId: Int, siteId: String) {
        job = scope.launch {
            val freeMinutes = adviserRepository.getFreeMinutes(expertId, categoryId, siteId).await()
            if (freeMinutes.isSuccessful) {
                // A null isActive reaches the observer, which hides the free-minutes views.
                hasFreeMinutes.postValue(freeMinutes.body()?.isActive)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        // The check is needed because job is set only after some fetch has been launched.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
