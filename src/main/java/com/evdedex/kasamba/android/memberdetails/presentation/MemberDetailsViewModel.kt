/*
 * Fetches the current member's details as soon as the view model is created and publishes the
 * outcome through memberDetailsResponse. The repository call runs in a coroutine, and any thrown
 * exception becomes an Error result and is logged. onCleared cancels that coroutine.
 */
package com.evdedex.kasamba.android.memberdetails.presentation

import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.memberdetails.data.entity.MemberDetailsResponse
import com.evdedex.kasamba.android.memberdetails.repository.MemberDetailsRepository
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MemberDetailsViewModel @Inject constructor(private val memberDetailsRepository: MemberDetailsRepository) : ViewModel() {

    /**
     * Assigned inside getMemberDetails, which init calls, so it is set before onCleared can read
     * it.
     */
    lateinit var job: Job

    val memberDetailsResponse: SingleLiveEvent<ResultState<MemberDetailsResponse>> by lazy {
        SingleLiveEvent<ResultState<MemberDetailsResponse>>()
    }

    init {
        // The fetch starts during construction, so observers that subscribe later get the result
        // that was already posted.
        getMemberDetails()
    }

    private fun getMemberDetails() {
        // Turns any exception from the repository call into a ResultState.Error wrapping the
        // exception message, and reports that message to the error log.
        CoroutineExceptionHandler { _, exception ->
            memberDetailsResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("GetMemberDetails: ", exception.message)
        }.also {
            job = GlobalScope.launch(it) {
                // postValue is used because GlobalScope.launch runs this block off the main
                // thread.
                memberDetailsResponse.postValue(memberDetailsRepository.getMemberDetails())
            }
            job.start()
        }
    }

    override fun onCleared() {
        // Stops the fetch if it is still running, so no result is posted after the view model is
        // cleared.
        job.cancel()
        super.onCleared()
    }
}
