/*
 * Fetches the multi-language resources once, when the view model is created, and posts the result
 * to isLocalizationReceived. Success posts the repository's Boolean. A thrown error posts false
 * and sends the message to Loggly.
 */
package com.evdedex.kasamba.android.localization.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.localization.repository.LocalizationRepository
import com.evdedex.kasamba.android.managers.LogglyManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocalizationViewModel @Inject constructor(private val localizationRepository: LocalizationRepository): ViewModel(){

    val isLocalizationReceived = MutableLiveData<Boolean>()

    /**
     * Assigned from init through getLocalization, so onCleared can always cancel it.
     */
    lateinit var job: Job

    init {
        getLocalization()
    }

    fun getLocalization(){
        job = GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            isLocalizationReceived.postValue(false)
            LogglyManager.getInstance().sendServerErrorResponse("Resources",throwable.message)
        }) {
            isLocalizationReceived.postValue(localizationRepository.getMultiLanguageResources())
        }
        job.start()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
