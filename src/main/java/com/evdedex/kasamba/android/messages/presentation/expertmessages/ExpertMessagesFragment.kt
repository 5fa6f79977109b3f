/*
 * Shows one expert's message thread and lets the user message, chat with, call or follow that
 * expert. onCreateView reads the expert id, an optional promotion and a draft text from the
 * arguments and starts the view-model requests. onViewCreated then registers the LiveData
 * observers that render each result as it arrives; LiveData hands a late observer the latest
 * value, so requests started first are not lost. The first past-messages update builds the
 * reversed RecyclerView and fades the screen in. Later updates only swap the adapter's list. The
 * adviser's status drives the toolbar and the call-to-action button, and reload switches this same
 * fragment to another expert.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.messages.domain.entity.Promotion
import com.evdedex.kasamba.android.messages.domain.entity.enum_.DiscountType
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.promotion.setExpertPromotionTimeExpiration
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.MarginItemDecoration
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.RobotoMediumTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularEditText
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.ColorUtils
import com.evdedex.kasamba.android.utils.Utility
import com.evdedex.kasamba.android.utils.currencyFormat

import dagger.android.support.AndroidSupportInjection

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

/**
 * Each of the three view models is scoped to this fragment, so one built view model is shared by
 * every observer and click handler here.
 */
class ExpertMessagesFragment : BaseFragment() {

    @Inject lateinit var trackingEventsManager: TrackingEventsManager
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy because viewModelFactory is injected in onAttach and must be set before
     * the first access.
     */
    private val expertMessagesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExpertMessagesViewModel::class.java)
    }
    private val adviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdviserProfileViewModel::class.java)
    }
    private val subscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    }

    /**
     * Stays 0 until onCreateView reads "expert_id"; reload replaces it. Every request and both
     * profile and subscription calls use the current value.
     */
    var expertId: Int = 0
    /**
     * Stays null until the first pastMessagesUpdate and is reset in onDestroyView. That null check
     * is what decides whether the RecyclerView still needs its one-time setup.
     */
    var mAdapter: ExpertMessagesAdapter? = null
    /**
     * Stays null until the expert observer fires. Until then status checks fall to the offline
     * branch and isAdvisorOnline returns false.
     */
    private var mAdviser: AdviserJsonObject? = null
    private var promotion: Promotion? = null
    /**
     * A draft passed in the arguments; when non-empty, onViewCreated copies it into the input
     * field.
     */
    private var userMessage = ""

    override fun onAttach(context: Context) {
        // Injection runs before anything else so the lazily built view models find
        // viewModelFactory already set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getFragmentTag(): String? = TAG
    override fun getTrackingScreenName() = SCREEN_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.expert_messages, container, false)
        // arguments!! throws if the fragment was created without arguments; a missing "expert_id"
        // reads as 0.
        expertId = arguments!!.getInt("expert_id")
        promotion = arguments!!.getParcelable("promotion")
        userMessage = arguments!!.getString("user_message", "")
        // Promotions are fetched only when none was passed in; reload always fetches them.
        if (promotion == null) {
            expertMessagesViewModel.getPromotions(expertId)
        }
        ColorUtils.setLightStatusBar(view, activity)
        // The result arrives through adviserProfileViewModel.expert, which onViewCreated observes;
        // that observer also requests the daily message count.
        adviserProfileViewModel.getExertById(expertId, "")
        // Always starts from page 0; further pages are driven by the scroll listener through
        // onScroll.
        expertMessagesViewModel.getPastMessages(expertId, 0)
        return view
    }

    /**
     * Runs on every expert emission. It loads the avatar and picks the status dot, label and
     * button style and action from mAdviser.status, which is compared against Advisor.State
     * ordinals.
     */
    private fun setAdvisorDetails() {
        val view: View = requireView().findViewById(R.id.toolbar)
        // The avatar URL comes from a string resource formatted with expertId, so it does not
        // depend on mAdviser being loaded.
        val avatarURL = view.resources.getString(R.string.expert_image_url, expertId)
        // Glide needs a live activity; when the fragment is detached the avatar load is skipped.
        activity?.let {
            Glide.with(it)
                    .load(avatarURL)
                    .centerCrop()
                    .placeholder(R.drawable.oval_oval_copy_mask)
                    .into(view.findViewById<CircleImageView>(R.id.toolbar_icon))
        }
        // A null mAdviser, or any status not listed, falls to the else branch and renders the
        // expert as offline.
        when(mAdviser?.status){
            Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal, Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                view.findViewById<View>(R.id.toolbar_status).setBackgroundResource(R.drawable.ic_online_message_status)
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_expert_status_lbl).apply {
                    text = resources.getString(R.string.text_online)
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.sushi)) }
                }
                view.findViewById<RobotoMediumTextView>(R.id.c2a_btn).apply {
                    setBackgroundResource(R.drawable.chat_now_messaging)
                    text = resources.getString(R.string.title_chat_now)
                    context?.let { setTextColor(ContextCompat.getColor(it, android.R.color.white)) }
                    // Each branch installs a fresh click listener, so the button always acts on
                    // the most recent status; chat-capable states open the pre-chat page without
                    // voice.
                    setOnClickListener {
                        openPreChatPage(false)
                        EventTrackingManager.getInstance().chatNowClickedFromMessaging()
                        trackingEventsManager.messagePageClickedChatNow()
                    }
                }
            }
            // Phone-only availability shows the same online label but sends the user to the
            // pre-chat page in voice mode.
            Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
                view.findViewById<View>(R.id.toolbar_status).setBackgroundResource(R.drawable.ic_online_message_status)
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_expert_status_lbl).apply {
                    text = resources.getString(R.string.text_online)
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.sushi)) }
                }
                view.findViewById<RobotoMediumTextView>(R.id.c2a_btn).apply {
                    setBackgroundResource(R.drawable.call_now_messaging)
                    text = resources.getString(R.string.title_call_now)
                    context?.let { setTextColor(ContextCompat.getColor(it, android.R.color.white)) }
                    setOnClickListener {
                        EventTrackingManager.getInstance().callNowClickedFromMessaging()
                        openPreChatPage(true)
                        trackingEventsManager.messagePageClickedCallNow()
                    }
                }
            }
            // A busy expert gets the notify-me button; setUpNotifyMeButton chooses its text and a
            // tap goes through onc2aClick.
            Advisor.State.BUSY.ordinal -> {
                view.findViewById<View>(R.id.toolbar_status).setBackgroundResource(R.drawable.ic_busy_message_status)
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_expert_status_lbl).apply {
                    text = resources.getString(R.string.text_in_a_reading)
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.flamenco)) }
                }
                view.findViewById<RobotoMediumTextView>(R.id.c2a_btn).apply {
                    setBackgroundResource(R.drawable.notify_messaging)
                    setUpNotifyMeButton()
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.warm_purple)) }
                    setOnClickListener { onc2aClick() }
                }
            }
            else -> {
                // Offline or unknown status uses the same notify-me button as BUSY, with an
                // offline dot and grey label.
                view.findViewById<View>(R.id.toolbar_status).setBackgroundResource(R.drawable.ic_offline_message_status)
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_expert_status_lbl).apply {
                    text = resources.getString(R.string.text_offline)
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.nobel)) }
                }
                view.findViewById<RobotoMediumTextView>(R.id.c2a_btn).apply {
                    setBackgroundResource(R.drawable.notify_messaging)
                    setUpNotifyMeButton()
                    context?.let { setTextColor(ContextCompat.getColor(it, R.color.warm_purple)) }
                    setOnClickListener { onc2aClick() }
                }
            }
        }
        view.findViewById<RobotoMediumTextView>(R.id.tv_expert_name).text = mAdviser?.name
        // The same back handler is also set in onViewCreated, so the arrow works before any
        // adviser arrives.
        view.findViewById<ImageView>(R.id.arrow).setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Sets the button text from isNotifyMe. A value other than NOT_SUBSCRIBED or SUBSCRIBED leaves
     * the text as it was.
     */
    private fun setUpNotifyMeButton() {
        val notifyMe = mAdviser?.isNotifyMe
        if (notifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
            requireView().findViewById<RobotoMediumTextView>(R.id.c2a_btn).text =
                    resources.getString(R.string.text_notify_me)
        } else if (notifyMe == Advisor.Subscribe.SUBSCRIBED.ordinal) {
            requireView().findViewById<RobotoMediumTextView>(R.id.c2a_btn).text =
                    resources.getString(R.string.text_subscribed)
        }
    }

    /**
     * For an unsubscribed user the expert's status is fetched first, and the expertStatus observer
     * then either opens the pre-chat page or subscribes. For any other value it unsubscribes, and
     * the subscribed observer updates the button.
     */
    private fun onc2aClick() {
        if (mAdviser?.isNotifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
            adviserProfileViewModel.getExpertStatus(expertId, "")
        } else {
            subscriptionViewModel.unsubscribeAdviser(
                    expertId.toString(),
                    mAdviser?.mainCategoryId.toString())
        }
    }

    /**
     * Runs once, when the adapter is first created. It hides the spinner, jumps to the newest item
     * and fades ten views from alpha 0 to 1 together, then makes the name and avatar open the
     * profile.
     */
    internal fun showThread() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        // With the reversed layout, position 0 is drawn at the bottom, so scrolling to it shows
        // the latest end of the thread.
        scroll()
        val animations = arrayOf(
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.arrow), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.toolbar_icon), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.toolbar_status), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.tv_expert_status_lbl), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.tv_expert_name), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.c2a_btn), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.expert_thread), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.left_messages), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.et_message_field), View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.tv_message_send), View.ALPHA, 0f, 1f))
        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The animation may end after the view is destroyed; scroll() then throws from
                // requireView, and the catch reports the error through LogglyManager instead of
                // crashing.
                override fun onAnimationEnd(animation: Animator) {
                    try {
                        // Adjust-resize is switched on only after the fade, and the list is
                        // scrolled again so the bottom item stays in view once the keyboard can
                        // resize the window.
                        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        scroll()
                    } catch (e: Exception) {
                        LogglyManager.getInstance().crateLogglyObjAndReport(
                                LogglyManager.LogLevel.ERROR,
                                e.message,
                                false,
                                LogglyManager.exceptionTag)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playTogether(*animations)
            // All ten fades run in parallel for 600 ms.
            duration = 600
            start()
        }

        // One Bundle is shared by both listeners; startAdvisorProfileFragment writes its key at
        // each tap.
        val bundle = Bundle()
        requireView().findViewById<RobotoMediumTextView>(R.id.tv_expert_name).setOnClickListener {
            startAdvisorProfileFragment(bundle)
        }
        requireView().findViewById<CircleImageView>(R.id.toolbar_icon).setOnClickListener {
            startAdvisorProfileFragment(bundle)
        }
    }

    private fun startAdvisorProfileFragment(bundle: Bundle){
        // The profile screen reads "advisor_id". It is put at each tap, because reload may have
        // changed expertId since showThread ran.
        bundle.putInt("advisor_id", expertId)
        mActivity.returnToOrAddFragment(mActivity.advisorProfileScreenTag, false, bundle, false, true, true, true, false)

    }

    /**
     * All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again when it is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        EventTrackingManager.getInstance().conversationLoad()
        // Shows a promotion passed in the arguments; the promotionsResponse observer replaces it
        // when a fetched one arrives.
        setPromotion()
        if (userMessage.isNotEmpty()) {
            requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).setText(userMessage)
        }
        adviserProfileViewModel.expert.observe(this.viewLifecycleOwner, Observer { expert ->
            if (expert != null) {
                // mAdviser must be set before the count request, because isAdvisorOnline reads it
                // to build the online flag.
                mAdviser = getAdviserFromAdviser(expert)
                setAdvisorDetails()
                expertMessagesViewModel.getNumberOfDailyMessagesToSend(expertId, isAdvisorOnline())
            }
        })
        // Reached after onc2aClick for an unsubscribed user. Chat-capable states open chat,
        // phone-only opens voice, and any other state subscribes the user instead.
        adviserProfileViewModel.expertStatus.observe(this.viewLifecycleOwner, Observer { expertStatus ->
            if (expertStatus.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
                    expertStatus.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal) {
                openPreChatPage(false)
                EventTrackingManager.getInstance().chatNowClickedFromMessaging()
            } else if (expertStatus.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal) {
                openPreChatPage(true)
            } else subscriptionViewModel.subscribeAdviser(expertId.toString(),
                    mAdviser?.mainCategoryId.toString())
        })
        // The spinner is made visible only while the view model holds no messages, so a view
        // rebuilt over retained messages skips it.
        if (expertMessagesViewModel.messages.isEmpty()) {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        }
        // A null promotion is ignored, so an earlier promotion stays on screen.
        expertMessagesViewModel.promotionsResponse.observe(this.viewLifecycleOwner, Observer { promotion ->
            if (promotion != null) {
                this.promotion = promotion
                setPromotion()
            }
        })

        // The Boolean value is not read; any emission clears the no-connection state and refreshes
        // the thread.
        expertMessagesViewModel.pastMessagesUpdate.observe(viewLifecycleOwner, object: Observer<Boolean>{
            override fun onChanged(t: Boolean?) {
                noConnectionViewBehavior(false)
                if (mAdapter == null) {
                    mAdapter = ExpertMessagesAdapter()
                    view.findViewById<RecyclerView>(R.id.expert_thread).apply {
                        // reverseLayout is true, so position 0 sits at the bottom and higher
                        // positions stack upward.
                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
                        adapter = mAdapter
                        addItemDecoration(MarginItemDecoration(Utility.dpToPx(4), Utility.dpToPx(11)))
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // Only upward scrolls, with negative dy, report the first visible
                                // position to the view model's onScroll.
                                if (dy < 0) {
                                    val layoutManager = this@apply.layoutManager as LinearLayoutManager
                                    expertMessagesViewModel.onScroll(
                                            expertId, layoutManager.findFirstVisibleItemPosition())
                                }
                            }
                        })
                        // toMutableList gives the adapter its own copy, so reload clearing the
                        // view model's list in place does not change rows already on screen.
                        mAdapter?.messagesList = expertMessagesViewModel.messages.toMutableList()
                    }
                    // Runs only on this first build; later emissions take the else branch and just
                    // hide the spinner and swap the list.
                    showThread()
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    mAdapter?.messagesList = expertMessagesViewModel.messages.toMutableList()
                }
            }

        })

        // true shows the no-connection panel and hides the thread and input; false restores them.
        expertMessagesViewModel.noNetwork.observe(this.viewLifecycleOwner, Observer { noNetwork ->
            noConnectionViewBehavior(noNetwork)
        })

        // New messages replace the whole adapter list, then the thread jumps to position 0 so the
        // newest entry is visible.
        expertMessagesViewModel.newMessagesUpdate.observe(viewLifecycleOwner, object: Observer<Int>{
            override fun onChanged(t: Int?) {
                mAdapter?.messagesList = expertMessagesViewModel.messages.toMutableList()
                scroll()
            }
        })

        expertMessagesViewModel.numberOfMsgLeft.observe(this.viewLifecycleOwner, Observer { count ->
            val view = requireView().findViewById<RobotoRegularTextView>(R.id.left_messages)
            // At zero the counter turns red and the input field is disabled. A positive count, as
            // after a reload to another expert, restores the layout's gray and enables the field.
            if (count == 0) {
                view.context?.let { view.setTextColor(ContextCompat.getColor(it, R.color.red_text)) }
                requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).isEnabled = false
            } else {
                view.context?.let { view.setTextColor(ContextCompat.getColor(it, R.color.gray)) }
                requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).isEnabled = true
            }
            // The counter becomes visible on the first count, and the string resource is formatted
            // with that count.
            view.visibility = View.VISIBLE
            view.text = view.resources.getString(R.string.text_remains_message, count)
        })
        // Any emission greys out and disables the send button. The text watcher turns it back on
        // at the next edit that leaves text in the field.
        expertMessagesViewModel.disableSending.observe(this.viewLifecycleOwner, Observer { sendingDisabled ->
            requireView().findViewById<RobotoBoldTextView>(R.id.tv_message_send).apply {
                context?.let { setTextColor(ContextCompat.getColor(it, R.color.plum_opacity_40)) }
                isEnabled = false
            }
        })
        // On success and on failure alike, a toast is shown and the field is cleared. Clearing
        // fires the text watcher with empty text, which disables the send button.
        expertMessagesViewModel.messageSentSuccess.observe(this.viewLifecycleOwner, Observer { isSuccess ->
            showToast(isSuccess)
            requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).text?.clear()
        })
        // The local isNotifyMe is updated to match, so the next onc2aClick takes the opposite
        // action; false and null both count as not subscribed.
        subscriptionViewModel.subscribed.observe(this.viewLifecycleOwner, Observer { subscribed ->
            if (subscribed == true) {
                mAdviser?.isNotifyMe = Advisor.Subscribe.SUBSCRIBED.ordinal
                requireView().findViewById<RobotoMediumTextView>(R.id.c2a_btn).text = resources.getString(R.string.text_subscribed)
            } else {
                mAdviser?.isNotifyMe = Advisor.Subscribe.NOT_SUBSCRIBED.ordinal
                requireView().findViewById<RobotoMediumTextView>(R.id.c2a_btn).text = resources.getString(R.string.text_notify_me)
            }
        })

        // Refresh shows the spinner and re-requests adviser, count and page 0. The count uses the
        // current mAdviser, and the expert observer requests it again once the new adviser
        // arrives.
        requireView().findViewById<RobotoRegularTextView>(R.id.refresh_button).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            adviserProfileViewModel.getExertById(expertId, "")
            expertMessagesViewModel.getNumberOfDailyMessagesToSend(expertId, isAdvisorOnline())
            expertMessagesViewModel.getPastMessages(expertId, 0)
        }

        // Sends the field's text with the online flag. The field is cleared later, when
        // messageSentSuccess fires.
        requireView().findViewById<RobotoBoldTextView>(R.id.tv_message_send).setOnClickListener {
            expertMessagesViewModel.onSendMessage(expertId,
                    requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).text.toString(),
                    isAdvisorOnline())
            KasambaApplication.hideKeyboard(activity)
        }

        // Empty text disables the send button and non-empty text enables it. This runs on every
        // edit, including the programmatic clear after sending.
        requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requireView().findViewById<RobotoBoldTextView>(R.id.tv_message_send).apply {
                    if (s.isEmpty()) {
                        context?.let { setTextColor(ContextCompat.getColor(it, R.color.plum_opacity_40)) }
                        isEnabled = false
                    } else {
                        // Fires whenever the text becomes exactly one character. For example,
                        // typing "h" into an empty field fires it, and so does deleting "hi" back
                        // to "h".
                        if (s.toString().length == 1) {
                            EventTrackingManager.getInstance().onMessageTyping()
                        }
                        context?.let { setTextColor(ContextCompat.getColor(it, R.color.plum)) }
                        isEnabled = true
                    }
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.arrow).setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * With no promotion nothing is touched, so the banner keeps its layout visibility. A percent
     * discount needs both the matching type and an amount; otherwise a fixed fee is shown if
     * present; if neither holds, the value text is left unchanged.
     */
    private fun setPromotion() {
        if (promotion != null) {
            requireView().findViewById<View>(R.id.include_promotion).visibility = View.VISIBLE
            // The remaining-time text is filled by the Context extension from the expiration date.
            context?.setExpertPromotionTimeExpiration(promotion!!.expirationDate, requireView().findViewById(R.id.tv_promotion_time_message))
            if (promotion!!.discountType == DiscountType.PERCENT_REDUCTION.discountType &&
                    promotion?.percentageDiscountAmount != null) {
                requireView().findViewById<RobotoBoldTextView>(R.id.tv_promotion_value).text = resources.getString(R.string.promotion_percentage_format, promotion?.percentageDiscountAmount)
            } else if (promotion?.fixedFeeAmount != null){
                requireView().findViewById<RobotoBoldTextView>(R.id.tv_promotion_value).text =
                        resources.getString(R.string.promotion_price_format, currencyFormat().format(promotion!!.fixedFeeAmount))
            }
            // The clock icon shows only when an expiration date exists.
            if (promotion?.expirationDate != null) {
                requireView().findViewById<ImageView>(R.id.iv_promotion_time).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_promotion_time).visibility = View.GONE
            }
        }
    }

    /**
     * Switches between the no-connection panel and the thread, input field and send button. The
     * spinner is hidden in both cases, so a finished request always ends the loading state.
     */
    internal fun noConnectionViewBehavior(isNoInternetConnection: Boolean) {
        if (isNoInternetConnection) {
            requireView().findViewById<View>(R.id.no_connection).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            requireView().findViewById<RobotoBoldTextView>(R.id.tv_message_send).apply {
                visibility = View.GONE
            }
            requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).apply {
                visibility = View.GONE
            }
            requireView().findViewById<RecyclerView>(R.id.expert_thread).apply {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<View>(R.id.no_connection).apply {
                visibility = View.GONE
            }
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            requireView().findViewById<RobotoBoldTextView>(R.id.tv_message_send).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<RobotoRegularEditText>(R.id.et_message_field).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<RecyclerView>(R.id.expert_thread).apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Position 0 is the bottom row of the reversed list.
     */
    fun scroll() {
        requireView().findViewById<RecyclerView>(R.id.expert_thread).scrollToPosition(0)
    }

    /**
     * Builds a long toast from a custom success or failure layout. It spans the width and is
     * placed just below the toolbar, using the toolbar's bottom edge in pixels as the y offset.
     */
    @SuppressLint("InflateParams")
    private fun showToast(isSuccess: Boolean) {
        val toast = Toast(activity as Context)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, requireView().findViewById<View>(R.id.toolbar).bottom)
        toast.duration = Toast.LENGTH_LONG
        activity?.let { fragmentActivity ->
            val layoutInflater = fragmentActivity.layoutInflater
            if (isSuccess) {
                // The layout is inflated with attachToRoot false; the lookup of cl_toast only
                // supplies a parent for layout parameters.
                val toastRoot = layoutInflater.inflate(R.layout.cc_action_success_alert, activity?.findViewById(R.id.cl_toast), false)
                (toastRoot.findViewById<View>(R.id.funds_success_txt) as TextView).text = resources.getString(R.string.text_msg_successfully_send)
                toast.view = toastRoot
                toast.show()
            } else {
                val toastRoot = layoutInflater.inflate(R.layout.cc_action_failure_alert, activity?.findViewById(R.id.cl_toast_failure), false)
                (toastRoot.findViewById<View>(R.id.funds_failure_txt) as TextView).text = resources.getString(R.string.text_failed_to_send_msg)
                toast.view = toastRoot
                toast.show()
            }
        }
    }

    /**
     * Clearing mAdapter makes a rebuilt view set up its new RecyclerView and run showThread again.
     * The status bar change made in onCreateView is undone here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
        ColorUtils.clearLightStatusBar(activity)
    }

    /**
     * True only for the three available states; BUSY, any other state and a null mAdviser give
     * false.
     */
    private fun isAdvisorOnline(): Boolean {
        return mAdviser?.status == Advisor.State.AVAILABLE_FOR_CHAT.ordinal ||
                mAdviser?.status == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
                mAdviser?.status == Advisor.State.AVAILABLE_FOR_PHONE.ordinal
    }

   /**
    * Keeps the current view and adapter. Promotions are always requested, even when the bundle
    * carries one. The daily count is requested by the expert observer once the new adviser
    * arrives. The bundle becomes the arguments, so a view built again later shows this expert, and
    * the thread starts over with this expert's first page.
    */
   fun reload(bundle: Bundle) {
        arguments = bundle
        expertId = bundle.getInt("expert_id")
        promotion = bundle.getParcelable("promotion")
        adviserProfileViewModel.getExertById(expertId, "")
        // The view model's list and keys are emptied in place before page 0 is requested; the
        // adapter keeps its own copy until the next pastMessagesUpdate.
        expertMessagesViewModel.messages.clear()
        expertMessagesViewModel.messagesKeys.clear()
        // The page counter is reset so paging for the new expert starts over.
        expertMessagesViewModel.currentPage = 0
        expertMessagesViewModel.getPastMessages(expertId, 0)
        expertMessagesViewModel.getPromotions(expertId)
    }

    /**
     * Passes the adviser as Gson JSON under "advisor" and the voice flag under "is_voice" to the
     * "HybridFunnel" screen.
     */
    private fun openPreChatPage(isVoice: Boolean) {
        val bundle = Bundle()
        bundle.putString("advisor", Gson().toJson(mAdviser))
        bundle.putBoolean("is_voice", isVoice)
        mActivity.returnToOrAddFragment("HybridFunnel", false, bundle, false)
    }

    companion object {
        /**
         * TAG is both the fragment tag and the name reported to OptimoveAnalytics; SCREEN_NAME is
         * returned as the tracking screen name.
         */
        const val TAG = "ExpertMessagesFragment"
        const val SCREEN_NAME = "Advisor Messages"
    }
}
