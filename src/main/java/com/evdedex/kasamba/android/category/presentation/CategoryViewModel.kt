/*
 * Loads either one category by its SEO name or the category list through CategoryRepository, each
 * in a coroutine on viewModelScope. Each request posts the repository's ResultState to its own
 * observable event holder. When a call throws, the coroutine's exception handler posts a
 * ResultState.Error with code 0 and the exception message instead, then reports the failure as an
 * error-level network log. The two requests run independently and share nothing but the
 * repository.
 */
package com.evdedex.kasamba.android.category.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.category.repository.CategoryRepository
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.types.Category
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    lateinit var job: Job

    /**
     * Created on first access, so every observer and every post use the same instance.
     */
    val categoryResponse by lazy { SingleLiveEvent<ResultState<Category>>() }
    val categoriesListResponse by lazy { SingleLiveEvent<ResultState<ArrayList<Category>>>() }

    fun getCategory(categorySeoName: String) {
        // Catches anything thrown by the repository call; an exception whose message is null
        // becomes ErrorState(0, "").
        val handler = CoroutineExceptionHandler { _, throwable ->
            categoryResponse.postValue(
                ResultState.Error(
                    ErrorState(
                        0,
                        throwable.message ?: ""
                    )
                )
            )
            // The error is posted before this report, so observers are notified first.
            LogglyManager.getInstance()
                .crateLogglyObjAndReport(
                    LogglyManager.LogLevel.ERROR, "Did not succeed get CategoryBySeoName: $throwable",
                    false, LogglyManager.networkTag
                )
        }

        // Runs in viewModelScope, so clearing the ViewModel cancels this request; postValue
        // lets the result arrive off the main thread.
        viewModelScope.launch(handler) {
            categoryResponse.postValue(categoryRepository.getCategory(categorySeoName))
        }.start()
    }

    fun getCategoriesList() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            categoriesListResponse.postValue(
                ResultState.Error(
                    ErrorState(
                        0,
                        throwable.message ?: ""
                    )
                )
            )
            LogglyManager.getInstance()
                .crateLogglyObjAndReport(
                    LogglyManager.LogLevel.ERROR, "Did not succeed get Categories/GuestTopCategories: $throwable",
                    false, LogglyManager.networkTag
                )
        }
        // Same flow as getCategory: the repository result is posted as is, and failures go to the
        // handler above.
        viewModelScope.launch(handler) {
            categoriesListResponse.postValue(categoryRepository.getCategoriesList())
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        // The check avoids an exception when job was never assigned.
        if (::job.isInitialized)
            job.cancel()
    }
}
