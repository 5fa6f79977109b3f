/*
 * Loads the user's experts for the current page from MyExpertsRepository in a coroutine and
 * publishes the result through expertResponse. A thrown exception is published as an Error result
 * instead. refreshExperts resets the page before loading, and onCleared cancels the latest load.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.MyExpertsRepository
import com.evdedex.kasamba.android.experts.repository.model.MyExperts
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyExpertsViewModel @Inject constructor(
    private val myExpertsRepository: MyExpertsRepository
) : ViewModel() {

    lateinit var job: Job

    private var page = 0

    val expertResponse: SingleLiveEvent<ResultState<MyExperts>> by lazy {
        SingleLiveEvent<ResultState<MyExperts>>()
    }

    fun getExperts() {

        // Errors become code 0 with the exception message, or an empty one, and are logged under
        // the network tag.
        val handler: CoroutineExceptionHandler =
            object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    expertResponse.postValue(ResultState.Error(ErrorState(0,exception.message ?: "")))
                    LogglyManager.getInstance().crateLogglyObjAndReport(
                        LogglyManager.LogLevel.ERROR,
                        "Did not succeed get Pages/MyExperts: $exception",
                        false,
                        LogglyManager.networkTag
                    )
                }
            }

        // GlobalScope outlives this ViewModel, so the job is kept for onCleared; each call
        // overwrites it. postValue is used because the coroutine runs off the main thread.
        job = GlobalScope.launch(handler) {
            expertResponse.postValue(myExpertsRepository.getMyExperts(page))
        }.apply {
            start()
        }
    }

    fun refreshExperts() {
        page = 0
        getExperts()
    }


    override fun onCleared() {
        super.onCleared()
        // Skips cancelling when getExperts was never called, since reading an unset lateinit
        // throws.
        if (::job.isInitialized)
            job.cancel()
    }
}
