/*
 * Starts a background fetch of top experts from the injected repository and keeps the launched Job
 * so it can be cancelled when the view model is cleared. Any exception thrown during the fetch is
 * caught by the handler and reported through LogglyManager at ERROR level with the network tag.
 * Each call replaces job, so only the most recent fetch is cancelled.
 */
package com.evdedex.kasamba.android.experts.presentation.topexperts

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository
import com.evdedex.kasamba.android.managers.LogglyManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TopExpertsViewModel @Inject constructor(private val expertsListRepository: TopExpertsListRepository) : ViewModel() {

    lateinit var job: Job

    fun getTopExperts() {
        job = CoroutineExceptionHandler { _, exception ->
            LogglyManager.getInstance()
                .crateLogglyObjAndReport(
                    LogglyManager.LogLevel.ERROR,
                    "Did not succeed get Pages/Category (Top): $exception",
                    false,
                    LogglyManager.networkTag
                )
        }.let { handler ->
            GlobalScope.launch(handler) {
                expertsListRepository.getTopExperts()
            }.also {
                it.start()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The isInitialized check prevents an UninitializedPropertyAccessException when the view
        // model is cleared before getTopExperts was ever called.
        if (::job.isInitialized) job.cancel()
    }
}
