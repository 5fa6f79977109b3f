/*
 * Loads a page of experts in the background and hands the outcome to the screen once through
 * expertResponse. getExperts runs the repository call on the IO dispatcher and posts its
 * ResultState. A failure is caught by the exception handler, posted as an Error and logged. The
 * launched coroutine is kept in job so that refreshExperts and onCleared can cancel it.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.ExpertsListRepository
import com.evdedex.kasamba.android.experts.repository.model.Experts
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpertsViewModel @Inject constructor(private val expertsListRepository: ExpertsListRepository) :
    ViewModel() {
    /**
     * SingleLiveEvent delivers each posted result once; postValue is used because values are set
     * off the main thread.
     */
    val expertResponse: SingleLiveEvent<ResultState<Experts>> by lazy {
        SingleLiveEvent<ResultState<Experts>>()
    }
    var job: Job? = null

    fun getExperts(startIndex: Int, expertsEntity: ExpertsEntity) {
        // Errors carry code 0 and the exception message, or an empty string when the exception has
        // none.
        val handler = CoroutineExceptionHandler { _, exception ->
            expertResponse.postValue(
                ResultState.Error(ErrorState(0, exception.message.orEmpty()))
            )
            LogglyManager.getInstance()
                .crateLogglyObjAndReport(
                    LogglyManager.LogLevel.ERROR,
                    "Did not succeed get Pages/Category: $exception",
                    false, LogglyManager.networkTag
                )

        }
        job = viewModelScope.launch(handler) {
            withContext(Dispatchers.IO) {
                expertResponse.postValue(
                    expertsListRepository.getExperts(
                        startIndex,
                        expertsEntity, true
                    )
                )
            }
        }
    }

    /**
     * Cancels any load still running, so the old request stops before the first page is requested
     * again from index 0.
     */
    fun refreshExperts(expertsEntity: ExpertsEntity) {
        job?.cancel()
        getExperts(0, expertsEntity)
    }


    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
