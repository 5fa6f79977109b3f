/*
 * Requests the A/B test group for a named test on a background coroutine and posts the result to a
 * single-delivery live event. Observers get either the repository's result state or an error state
 * built from a thrown exception. Each call starts a new, independent request.
 */
package com.evdedex.kasamba.android.abtest.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.abtest.data.entity.AbTestResponse
import com.evdedex.kasamba.android.abtest.repository.AbTestRepository
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AbTestViewModel @Inject constructor(private val abTestRepository: AbTestRepository) : ViewModel() {

    /**
     * Created on first access, so an observer that subscribes before the first abTest call
     * receives that call's result.
     */
    val abTestResponse by lazy { SingleLiveEvent<ResultState<AbTestResponse>>() }

    fun abTest(testName:String) {
        // If the request throws, posts an Error with code 0 and the exception's message (an empty
        // message if it has none), and also reports the failure to Loggly under
        // "GetTestGroupNumber".
        val handler = CoroutineExceptionHandler { _, throwable ->
            abTestResponse.postValue(ResultState.Error(ErrorState(0,throwable.message?:"")))

            LogglyManager.getInstance().sendServerErrorResponse("GetTestGroupNumber",throwable.message)
        }

        val job = GlobalScope.launch(handler) {
            // postValue is used because this runs off the main thread.
            abTestResponse.postValue(abTestRepository.getTestGroupNumber(testName))
        }
        job.start()
    }
}
