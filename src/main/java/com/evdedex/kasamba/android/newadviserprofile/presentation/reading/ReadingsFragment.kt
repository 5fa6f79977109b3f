package com.evdedex.kasamba.android.newadviserprofile.presentation.reading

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
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Reading
import com.evdedex.kasamba.android.ui.MainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The profile's readings tab: the member's past sessions with this expert, a page more each time
 * the list is scrolled to its end, or while it can't scroll, until the server's pages run out.
 * A tap opens the session's transcript.
 */
class ReadingsFragment : Fragment(), ReadingsAdapter.OnReadingClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ReadingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ReadingsViewModel::class.java)
    }

    // This expert's readings of every page fetched so far, kept while the view is recreated: the view
    // model holds only the last page
    private var shown = emptyList<Reading>()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_readings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expertId = requireArguments().getString(EXPERT_ID)
        val adapter = ReadingsAdapter(requireContext(), this)
        val list = view.findViewById<RecyclerView>(R.id.rv_readings).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.getReadings()
                }
            })
        }
        // The server pages all of the member's readings; only this expert's are kept, and a new view's
        // adapter starts from all kept so far. A page seen again (a new view gets the last value) is not added twice.
        viewModel.readingsList.observe(viewLifecycleOwner) { readingList ->
            val readings = readingList.transcripts.orEmpty().filter { it.expert?.expertId?.toString() == expertId }
            shown = (shown + readings).distinctBy { it.sessionId }
            adapter.setItems(shown)
            // Too few of them to fill the list leave nothing to scroll: once laid out, the next page is asked
            // for, unless the server's page was empty (no more to come)
            if (readingList.transcripts.orEmpty().isNotEmpty()) list.post {
                if (!list.canScrollVertically(1)) viewModel.getReadings()
            }
        }
        if (viewModel.readingsList.value == null) viewModel.getReadings()
    }

    override fun onReadingClick(reading: Reading, position: Int) {
        val bundle = Bundle().apply {
            putInt("session_id", reading.sessionId.toInt())
            putLong("session_date", reading.sessionDate)
            putInt("advisor_id", reading.expert.expertId)
            putString("advisor_name", reading.expert.expertName)
            putBoolean("from_aa", true)
        }
        (activity as MainActivity).returnToOrAddFragment("TranscriptPage", false, bundle, false)
    }

    companion object {
        private const val EXPERT_ID = "expert_id"

        fun newInstance(expertId: String) = ReadingsFragment().apply {
            arguments = Bundle().apply { putString(EXPERT_ID, expertId) }
        }
    }
}
