package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment.Companion.withAdviser

/**
 * The reviews page of the new adviser profile: the same paging, rows without the rating header.
 */
class ReviewsFragmentNew : ReviewsFragment() {

    override fun reviewsAdapter(adviser: AdviserJsonObject?): RecyclerView.Adapter<*> =
        ReviewsAdapterNew(requireContext(), adviser).also { adapter ->
            viewModel.expertReviews.observe(viewLifecycleOwner) { adapter.items = it }
        }

    companion object {
        fun newInstance(adviser: AdviserJsonObject) = ReviewsFragmentNew().withAdviser(adviser)
    }
}
