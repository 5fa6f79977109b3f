/*
 * Loads the expert's readings one page at a time and publishes each page through readingsList.
 * Each getReadings call requests the current page of PAGE_SIZE entries. The page number advances
 * only on a successful response, so a failed call asks for the same page again next time.
 * onCleared cancels the most recent job.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ReadingList
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val PAGE_SIZE = 20

class ReadingsViewModel @Inject constructor(
        private val adviserRepository: AdviserRepository

): ViewModel() {

    private var page: Int = 1

    lateinit var job: Job

    var readingsList = MutableLiveData<ReadingList>()

    fun getReadings() {
        job = CoroutineScope(Dispatchers.Main).launch {

            val response = try {
                adviserRepository.getExpertReadings(page, PAGE_SIZE).await()
            } catch (e: Exception) {
                // Rethrowing lets cancellation from onCleared stop the coroutine, instead of being
                // logged as a server error.
                if (e is CancellationException) throw e
                LogglyManager.getInstance().sendServerErrorResponse("Transcript/GetTranscript: ", e.toString())
                return@launch
            }

            if (response.isSuccessful) {
                // For example, after page 1 loads, the next call asks for page 2. Each value
                // replaces the previous page rather than adding to it.
                page++
                readingsList.value = response.body()

            } else {
                LogglyManager.getInstance().sendServerErrorResponse("Transcript/GetTranscript: ", response.message())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (this::job.isInitialized) {
            job.cancel()
        }
    }
}
