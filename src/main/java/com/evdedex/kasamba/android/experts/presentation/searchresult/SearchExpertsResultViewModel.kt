/*
 * Runs a paged expert search in a background coroutine and posts the outcome to an observable
 * single-delivery event. Each call to `getExperts` starts a new job that posts the repository's
 * result, or an error state if the coroutine throws, and the error is also reported to the logging
 * service. The most recent job is stored so it can be cancelled when the ViewModel is cleared.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult

import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.SearchExpertsRepository
import com.evdedex.kasamba.android.experts.repository.model.Experts
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The number of results asked for in each page.
 */
const val PAGE_SIZE = 20

class SearchExpertsResultViewModel @Inject constructor(
        private val searchExpertsRepository: SearchExpertsRepository) : ViewModel() {

    /**
     * Holds only the job from the latest `getExperts` call; `lateinit` because no job exists until
     * the first search.
     */
    lateinit var job: Job

    /**
     * Observers receive either the repository's `ResultState` or an `Error` built by the exception
     * handler.
     */
    val expertResponse by lazy { SingleLiveEvent<ResultState<Experts>>() }

    fun getExperts(startIndex: Int, searchText: String) {
        // On failure, posts an `Error` with code 0 and the exception message, or an empty message
        // when the exception has none.
        val handler = CoroutineExceptionHandler { _, exception ->
            expertResponse.postValue(ResultState.Error(ErrorState(0, exception.message
                    ?: "")))
            LogglyManager.getInstance().crateLogglyObjAndReport(
                    LogglyManager.LogLevel.ERROR,
                    "Did not succeed get Pages/Search: $exception",
                    false,
                    LogglyManager.networkTag)
        }

        // `postValue` is used because the coroutine runs off the main thread.
        job = GlobalScope.launch(handler) {
            expertResponse.postValue(searchExpertsRepository.getSearchResult(
                    startIndex,
                    searchText,
                    PAGE_SIZE
            ))
        }
        job.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the job from the most recent search is cancelled; the check avoids touching the
        // `lateinit` job if no search was ever started.
        if (this::job.isInitialized) {
            job.cancel()
        }
    }
}
