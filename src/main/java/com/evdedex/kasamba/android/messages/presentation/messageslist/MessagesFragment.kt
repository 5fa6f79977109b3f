/*
 * Shows the user's message threads in a vertical list backed by MessagesViewModel, which is built
 * from an injected factory. onAttach injects dependencies first, then onViewCreated reports the
 * visit, asks for the first page and observes the messagesResponse and noNetwork LiveData to
 * switch between the list, empty-inbox and offline states. Pull-to-refresh and the refresh button
 * both go through refreshMessagesList, which empties the adapter and asks again. Scrolling down
 * until the last row is fully visible calls loadMore with the current item count, and tapping a
 * thread opens ExpertMessagesFragment with a bundle.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_messages.view.*
import javax.inject.Inject

class MessagesFragment : BaseFragment() {

    companion object {
        const val TAG = "MessagesFragment"
        const val SCREEN_NAME = "My Messages"
    }

    private lateinit var messagesAdapter: MessagesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    /**
     * Lazy so the factory is read only on first use in onViewCreated, after onAttach has injected
     * it.
     */
    private val newMessagesViewModel: MessagesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MessagesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_messages, container, false)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        EventTrackingManager.getInstance().inboxLoad()

        trackingEventsManager.messagesPageWasLoaded()

        requireView().findViewById<RobotoRegularTextView>(R.id.refresh_button).setOnClickListener {
            refreshMessagesList()
        }
        // The request is sent before the observers below are attached; LiveData hands an active
        // observer the latest value, so an early result still arrives.
        newMessagesViewModel.getMessagesWithPromotion()

        // The swipe spinner is stopped on every emission, null included.
        newMessagesViewModel.messagesResponse.observe(viewLifecycleOwner, Observer { itResponse ->
            requireView().swipe_refresh.isRefreshing = false

            // A null response leaves the progress bar showing and the list untouched.
            itResponse?.let {
                requireView().inbox_progress_bar.visibility = View.GONE

                if (itResponse.isEmpty()) {
                    requireView().no_messages.visibility = View.VISIBLE
                    requireView().send_your_first_msg.setOnClickListener {
                        mActivity.returnToOrAddFragment(
                            "MyExpertsFragment", true, null,
                            false, false, true, false, false
                        )
                    }
                } else {
                    requireView().no_messages.visibility = View.GONE
                    // toMutableList gives the adapter its own list, which refreshMessagesList
                    // later clears in place.
                    messagesAdapter.messagesList = itResponse.toMutableList()
                }
            }
        })
        // Hides both the list and the spinner behind the offline panel; refreshMessagesList
        // reverses all three.
        newMessagesViewModel.noNetwork.observe(viewLifecycleOwner, Observer {
            requireView().no_connection_inbox.visibility = View.VISIBLE
            requireView().swipe_refresh.visibility = View.GONE
            requireView().inbox_progress_bar.visibility = View.GONE
        })

        requireView().swipe_refresh.setOnRefreshListener {
            refreshMessagesList()
        }

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().messaging_inbox.layoutManager = linearLayoutManager
        // The observers above only fire once the view lifecycle is started, after this method
        // returns, so this lateinit adapter is set before they use it.
        messagesAdapter = MessagesAdapter()
        requireView().messaging_inbox.adapter = messagesAdapter
        (requireView().tool_bar as TranscriptsToolbar).apply {
            setTitle(LingualManager.getInstance(context).getString("MessagesTitleWindowInbox"))
            setOnMenuClickListener {
                mActivity.openDrawer()
            }
        }


        requireView().messaging_inbox.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (messagesAdapter.itemCount > 0) {
                    // With 20 items and row 19 fully visible on a downward scroll, loadMore(20) is
                    // called; this repeats on each such scroll event.
                    if (dy > 0 && requireView().messaging_inbox.isLastVisible(messagesAdapter.itemCount)) {
                        newMessagesViewModel.loadMore(messagesAdapter.itemCount)
                    }
                }
            }
        })

        // Called with an expert id and promotion, which are passed under "expert_id" and
        // "promotion".
        messagesAdapter.openMessagesListener = { expertId, promotion ->
            val bundle = Bundle()
            bundle.putInt("expert_id", expertId)
            bundle.putParcelable("promotion", promotion)
            mActivity.returnToOrAddFragment(
                "ExpertMessagesFragment", false, bundle,
                false, true, true, false, false
            )
        }

    }

    // True when the last item of the list is fully visible
    fun RecyclerView.isLastVisible(size: Int): Boolean {
        // The cast relies on the LinearLayoutManager assigned in onViewCreated.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        // With size 10, position 9 gives true; when no row is fully visible the position is -1, so
        // the result is false.
        return linearLayoutManager.findLastCompletelyVisibleItemPosition() >= size - 1
    }

    private fun refreshMessagesList() {
        requireView().no_connection_inbox.visibility = View.GONE
        requireView().swipe_refresh.visibility = View.VISIBLE
        // Clearing and notifying empties the list at once while the progress bar shows.
        messagesAdapter.messagesList.clear()
        messagesAdapter.notifyDataSetChanged()
        requireView().inbox_progress_bar.visibility = View.VISIBLE
        // The swipe spinner is turned off because inbox_progress_bar shows the reload instead.
        requireView().swipe_refresh.isRefreshing = false
        newMessagesViewModel.getMessagesWithPromotion()
    }

    override fun getFragmentTag() = TAG

    override fun getTrackingScreenName(): String? = SCREEN_NAME

}
