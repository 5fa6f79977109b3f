/*
 * Loads an expert's reviews page by page and publishes the growing list to observers. Each
 * getExpertReviews call posts a loading flag, launches a coroutine on the main dispatcher and
 * awaits the repository's deferred request. A successful page is appended to the private list,
 * which expertReviews then exposes whole, and isLastItems reports whether the page came back
 * short; onCleared cancels the job stored by the latest call.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val PAGE_SIZE = 20

class ReviewsViewModel @Inject constructor(
    private val adviserRepository: AdviserRepository
) : ViewModel() {

    private var page = 0
    lateinit var job: Job
    private var mExpertsReview: MutableList<ExpertReviewsResponse> = mutableListOf()
    var expertReviews: MutableLiveData<List<ExpertReviewsResponse>> = MutableLiveData()
    var isLastItems: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun getExpertReviews(expertId: Int) {
        isLoading.postValue(true)
        job = CoroutineScope(Dispatchers.Main).launch {
            // The offset is the number of reviews already held, so after two full pages of 20 the
            // next request starts at 40.
            val request = adviserRepository.getExpertReviews(expertId, mExpertsReview.size, PAGE_SIZE)
            val response = try {
                request.await()
            } catch (e: Exception) {
                // Any exception while awaiting only clears the loading flag and leaves the held
                // list unchanged.
                isLoading.postValue(false)
                return@launch
            }
            if (response.isSuccessful) {
                with(response.body() as List<ExpertReviewsResponse>) {
                    // A short page, such as 7 of 20, sets true; a full page of exactly 20 sets
                    // false, so the end is signalled only by a later short or empty page.
                    isLastItems.value = this.size < PAGE_SIZE
                    mExpertsReview.addAll(this)
                }
                expertReviews.value = mExpertsReview
                ++page
                isLoading.postValue(false)
            } else {
                LogglyManager.getInstance().sendServerErrorResponse("Expert/Reviews: ", response.message())
                isLoading.postValue(false)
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
