/*
 * Shows an adviser's reviews in a list and pages through them as the user scrolls. The adviser
 * comes from the fragment arguments. The adapter is filled from the view model's loaded reviews.
 * The view model's loading and last-page flags are copied into local fields that decide whether a
 * scroll may request the next page. The first page is requested only when the view model holds no
 * reviews yet. Subclasses swap the list's rows by overriding reviewsAdapter.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The profile's reviews tab: a rating header, then the reviews, a page more each time the list is
 * scrolled to its end until the server has no more.
 */
open class ReviewsFragment : Fragment() {

    /**
     * Must be set before viewModel is first read; onAttach injects it before any view exists.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, in onViewCreated, so the factory is already injected by then.
     */
    protected val viewModel: ReviewsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ReviewsViewModel::class.java)
    }

    /**
     * Local copies of the view model's flags, read on every scroll so no page is requested while
     * one is loading or after the last one.
     */
    private var isLastItems = false
    private var isLoading = false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reviews, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is missing; then no page is ever requested, and the adapter is
        // given null.
        val adviser = requireArguments().getParcelable<AdviserJsonObject>(ADVISER)
        val progressBar = view.findViewById<View>(R.id.progress_bar)
        view.findViewById<RecyclerView>(R.id.rv_reviews).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reviewsAdapter(adviser)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads only on a downward scroll (dy > 0) that reaches the bottom, where
                    // canScrollVertically(1) is false.
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLastItems && !isLoading && adviser != null) {
                        viewModel.getExpertReviews(adviser.id)
                    }
                }
            })
        }
        viewModel.isLastItems.observe(viewLifecycleOwner) { isLastItems = it }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading = it
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A null value means no page has been loaded yet. A view recreated over the same view
        // model already has its reviews, so it does not request the first page again.
        if (viewModel.expertReviews.value == null && adviser != null) viewModel.getExpertReviews(adviser.id)
    }

    /** Makes the list's adapter and keeps it filled with the reviews loaded so far. */
    protected open fun reviewsAdapter(adviser: AdviserJsonObject?): RecyclerView.Adapter<*> =
        ReviewsAdapter(requireContext(), adviser).also { adapter ->
            viewModel.expertReviews.observe(viewLifecycleOwner) { adapter.items = it }
        }

    companion object {
        const val ADVISER = "adviser"

        fun newInstance(adviser: AdviserJsonObject) = ReviewsFragment().withAdviser(adviser)

        /**
         * Returns the same fragment with its own type, so ReviewsFragmentNew.newInstance can reuse
         * it.
         */
        internal fun <T : Fragment> T.withAdviser(adviser: AdviserJsonObject): T =
            apply { arguments = Bundle().apply { putParcelable(ADVISER, adviser) } }
    }
}
