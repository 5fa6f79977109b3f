/*
 * Shows an adviser's contact actions (call, chat, message and notify-me) and wires each button to
 * tracking events and to the matching navigation or subscription call. The host calls
 * setUpContactInformation after the view is inflated. It stores the adviser in mAdviser, which
 * setAdviserState, setUpNotifyMeButton and sendMessage then read. Subscription and expert-status
 * LiveData come from view models scoped to the parent fragment, so changes made by the parent or
 * its other children update this fragment's buttons. When the adviser's status changes, this
 * fragment opens chat or voice directly, or subscribes to notifications.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.BaseContactFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.registration.FirebaseAbTest
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_adviser_contact.*
import javax.inject.Inject

class AdviserContactFragment : BaseContactFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    /**
     * Built lazily on first access, which comes after onAttach has injected viewModelFactory.
     */
    private val viewModel: AdviserContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdviserContactViewModel::class.java)
    }

    private lateinit var adviserProfileViewModel: AdviserProfileViewModel
    private lateinit var subscriptionViewModel: SubscriptionViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both injected fields are set before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_adviser_contact, container, false)
    }

    /**
     * Touches the synthetic view references, so it must run after onCreateView has inflated
     * fragment_adviser_contact.
     */
    fun setUpContactInformation(adviser: AdviserJsonObject) {
        mAdviser = adviser
        val options = FireBaseConfigManager.getInstance(mActivity).advisorProfileScreenOption
        val groupName = FirebaseAbTest.getTestGroupName(options)

        val eventTrackingManager = EventTrackingManager.getInstance()

        // A call click fires four tracking events in order and then opens the voice flow. Chat
        // below fires three and opens chat with the profile-page source string.
        ib_call.setOnClickListener {
            EventTrackingManager.getInstance().onUserClickedOnCallNow()
            eventTrackingManager.advisorsProfileCTAClicked(groupName)
            eventTrackingManager.oldAdvisorsProfileCallClicked()
            trackingEventsManager.advisorProfileClickedCallNow()
            openVoice()
        }

        ib_mail.setOnClickListener {
            sendMessage()
        }

        include_chat_now.setOnClickListener {
            eventTrackingManager.advisorsProfileCTAClicked(groupName)
            eventTrackingManager.oldAdvisorsProfileChatClicked()
            trackingEventsManager.advisorProfileClickedChatNow()
            openChat(getString(R.string.profile_page))
        }

        // Asks the view model whether the client already had a session with this adviser. The mail
        // button is shown only when hasSession emits true, and false or null hides it.
        viewModel.didClientHaveSession(mAdviser.id.toString())
        viewModel.hasSession.observe(this, Observer {
            ib_mail.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Using the parent fragment as the ViewModelProvider owner shares these instances with the
        // parent and its other children.
        parentFragment?.let {
            subscriptionViewModel = ViewModelProvider(it, viewModelFactory).get(SubscriptionViewModel::class.java)
            subscriptionViewModel.subscribed.observe(this, Observer {
                // Null is treated as not subscribed. The boolean is stored as a Subscribe ordinal
                // in mAdviser, and the button is then redrawn from that value.
                if (true == it) {
                    mAdviser.isNotifyMe = Advisor.Subscribe.SUBSCRIBED.ordinal
                } else {
                    mAdviser.isNotifyMe = Advisor.Subscribe.NOT_SUBSCRIBED.ordinal
                }
                setUpNotifyMeButton()
            })

            adviserProfileViewModel = ViewModelProvider(it, viewModelFactory).get(AdviserProfileViewModel::class.java)
            // Chat, or chat and phone, opens chat, and phone only opens voice. Any other status
            // subscribes to the adviser with its id and main category id.
            adviserProfileViewModel.expertStatus.observe(this, Observer { state ->
                if (state.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
                    state.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal) {
                    openChat(getString(R.string.profile_page))
                } else if (state.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal) {
                    openVoice()
                } else {
                    subscriptionViewModel.subscribeAdviser(mAdviser.id.toString(), mAdviser.mainCategoryId.toString())
                }
            })
        }

        // Draws the initial button states from the adviser data alone, before any LiveData
        // emission.
        setUpNotifyMeButton()
        setAdviserState()
    }

    private fun setAdviserState() {
        // Starts as offline. The inequality in the phone clause always holds when status equals
        // phone, so any of the three available states yields online.
        var state = getString(R.string.text_offline)
        if (mAdviser.status == Advisor.State.AVAILABLE_FOR_CHAT.ordinal ||
                mAdviser.status == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
                (mAdviser.status == Advisor.State.AVAILABLE_FOR_PHONE.ordinal &&
                        mAdviser.status != Advisor.State.AVAILABLE_FOR_CHAT.ordinal)) {
            state = getString(R.string.text_online)
        }

        EventTrackingManager
                .getInstance()
                .onAdvisorPageLoaded(mAdviser.name, state)

        // Only the listed views are changed for each status, and the others keep their layout
        // defaults. For example, phone status shows call and hides chat. A status matching no
        // branch changes nothing.
        when {
            mAdviser.status == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal -> {
                ib_call.visibility = View.VISIBLE
                include_chat_now.visibility = View.VISIBLE
            }
            mAdviser.status == Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                include_chat_now.visibility = View.VISIBLE
            }
            mAdviser.status == Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
                ib_call.visibility = View.VISIBLE
                include_chat_now.visibility = View.GONE
            }
            mAdviser.status == Advisor.State.OFFLINE.ordinal || mAdviser.status == Advisor.State.BUSY.ordinal -> {
                include_chat_now.isEnabled = true
                btn_notify_me.visibility = View.VISIBLE
                include_chat_now.visibility = View.GONE
            }
            mAdviser.status == Advisor.State.SUSPENDED.ordinal -> {
                include_chat_now.isEnabled = true
                btn_notify_me.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpNotifyMeButton() {
        // An isNotifyMe value that is neither ordinal leaves the text and icon as they were.
        when (mAdviser.isNotifyMe) {
            Advisor.Subscribe.NOT_SUBSCRIBED.ordinal -> {
                btn_notify_me.text = resources.getString(R.string.text_notify_me)
                btn_notify_me.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notify_me, 0)
            }
            Advisor.Subscribe.SUBSCRIBED.ordinal -> {
                btn_notify_me.text = resources.getString(R.string.text_subscribed)
                btn_notify_me.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notify_me_subscribed, 0)
            }
        }

        // Each redraw sets a new listener that replaces the previous one. The A/B group name is
        // read again at click time.
        btn_notify_me.setOnClickListener {
            val options = FireBaseConfigManager.getInstance(mActivity).advisorProfileScreenOption
            val groupName = FirebaseAbTest.getTestGroupName(options)
            EventTrackingManager.getInstance().advisorsProfileCTAClicked(groupName)
            EventTrackingManager.getInstance().oldAdvisorsProfileNotifyMeClicked()

            updateExpertSubscription(adviserProfileViewModel, subscriptionViewModel)
        }
    }

    private fun sendMessage() {
        val bundle = Bundle()
        // The messages fragment is opened by its tag name, and the adviser id is passed under the
        // expert_id key.
        bundle.putInt("expert_id", mAdviser.id)
        mActivity.returnToOrAddFragment("ExpertMessagesFragment", true,
                bundle, false, false, true,
                false, false)
    }

    companion object {
        const val ADVISER_CONTACT_TAG = "AdviserContactFragment"
    }

    /**
     * The base class uses this constant tag to identify the fragment.
     */
    override fun getFragmentTag() = ADVISER_CONTACT_TAG
}
