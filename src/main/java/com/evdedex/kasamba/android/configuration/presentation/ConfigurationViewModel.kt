/*
 * Exposes as LiveData whether the configuration fetch succeeded. Construction posts false and then
 * starts the fetch on GlobalScope. When the fetch finishes, the repository's result is posted; if
 * it throws, the handler posts false and logs the message. onCleared cancels the job.
 */
package com.evdedex.kasamba.android.configuration.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.configuration.repository.ConfigurationRepository
import com.evdedex.kasamba.android.managers.LogglyManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigurationViewModel @Inject constructor(private val configurationRepository: ConfigurationRepository) :
    ViewModel() {
    internal val isConfigurationReceived = MutableLiveData<Boolean>()
    lateinit var job: Job

    init {
        isConfigurationReceived.postValue(false)
        getConfiguration()
    }

    fun getConfiguration() {

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            isConfigurationReceived.postValue(false)
            LogglyManager.getInstance().sendServerErrorResponse("ClientConfiguration?appVersion=1.2: ", throwable.message)
        }
        job = GlobalScope.launch(exceptionHandler) {
            isConfigurationReceived.postValue(configurationRepository.getConfiguration())
        }
        // launch has already started the coroutine, so start returns false and has no effect.
        job.start()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
