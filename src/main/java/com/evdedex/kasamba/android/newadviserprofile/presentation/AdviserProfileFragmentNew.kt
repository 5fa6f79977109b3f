/*
 * Shows one adviser's profile: header images, price and sale, rating, and the chat, call or
 * notify-me buttons that match the adviser's current status. The adviser comes either from a JSON
 * string argument or from AdviserProfileViewModel by id. In both cases the result is stored in
 * mAdviser and updateUI redraws the screen from it. Three fragment-scoped view models share one
 * injected factory; the observers registered in initViews write their results back into mAdviser
 * or into the views. A busy or suspended adviser starts a five-second countdown that ends in an
 * automatic subscription, and onDetach cancels that countdown.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.newadviserprofile.model.ExpertState
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserJsonObjectFromString
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.description.DescriptionFragmentNew
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew
import com.evdedex.kasamba.android.registration.FirebaseAbTest
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.fragments.NotifyMeFirstTimePopup
import com.evdedex.kasamba.android.ui.types.RobotoMediumTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.currencyFormat
import com.evdedex.kasamba.android.utils.getNewExpertRatingData
import com.evdedex.kasamba.android.utils.reviewFormat
import com.evdedex.kasamba.android.utils.setStarsInView

import dagger.android.support.AndroidSupportInjection

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.random.Random

class AdviserProfileFragmentNew : BaseContactFragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is ready before any view callback or
     * click handler uses it.
     */
    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the injected factory is read only on first use, after onAttach has run; scoping to
     * this fragment keeps the same instance across view recreation.
     */
    private val viewModel: AdviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AdviserProfileViewModel::class.java]
    }
    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
    }
    private val adviserContactViewModel: AdviserContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AdviserContactViewModel::class.java]
    }
    /**
     * At most one countdown exists at a time, because autoNotifyMe cancels the previous one before
     * creating the next, and onDetach cancels whatever is left.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds added by countdown ticks, about 1000 per elapsed second; it only grows, so it
     * totals every countdown this instance has run and is compared with MAXIMUM_WAIT_TIME before
     * another one starts.
     */
    private var waitTimer: Int = 0
    /**
     * Set either from the fragment arguments in onViewCreated or from viewModel.sale; whichever
     * comes last wins.
     */
    private var saleDisplayData: DisplayData? = null
    /**
     * Read from the "advisor_top" argument in initViews, then used by updateUI to show the top
     * badge and inset the avatar.
     */
    private var isTopExpert = false
    /**
     * updateUI picks one of these at random on every call, so the header background can change
     * each time the adviser data is refreshed.
     */
    private val backgroundImages = arrayOf(
        R.drawable.advisor_bkg_1,
        R.drawable.advisor_bkg_2,
        R.drawable.advisor_bkg_3,
        R.drawable.advisor_bkg_4,
        R.drawable.advisor_bkg_5,
        R.drawable.advisor_bkg_6,
        R.drawable.advisor_bkg_7,
        R.drawable.advisor_bkg_8,
        R.drawable.advisor_bkg_9,
        R.drawable.advisor_bkg_10,
        R.drawable.advisor_bkg_11,
        R.drawable.advisor_bkg_12,
        R.drawable.advisor_bkg_13,
        R.drawable.advisor_bkg_14
    )


    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Injection happens before super.onAttach so the lateinit fields exist by the time the base
     * class or the view callbacks use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_advisor_profile_new, container, false)
    }

    /**
     * Analytics fire every time the view is created, including when it is recreated from a back
     * stack. initViews also loads the adviser and registers observers, so it must run after
     * super.onViewCreated, once requireView() is valid.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        trackingEventsManager.advisorProfilePageWasLoaded()
        EventTrackingManager.getInstance().advisorProfilePageWasLoaded()
        initViews()
        initViewsClickListener()
        val saleDisplayHtml = requireArguments().getString("saleDisplayHtml")
        val isBanSale = requireArguments().getBoolean("IsBanSale")
        // A sale from the arguments is kept only when the ban flag is true and the HTML is
        // present; otherwise saleDisplayData stays as it was until viewModel.sale emits.
        if (isBanSale && saleDisplayHtml != null) {
            saleDisplayData = DisplayData(
                saleDisplayHtml, isBanSale,
                requireArguments().getString("id"),
                requireArguments().getString("LongText")
            )
        }
    }

    /**
     * Replaces the child container and pushes a child back-stack entry each time, so repeated tab
     * selections build up entries; the true result fits the navigation listener's contract.
     */
    fun openFragment(fragment: Fragment): Boolean {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
        return true
    }

    private fun initViewsClickListener() {
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            backClickListener()
        }
        // The A/B test group is resolved once here and captured by the click lambdas, so a remote
        // config change later does not affect events logged from this view.
        val firebaseConfigManager = FireBaseConfigManager.getInstance(mActivity)
        val expertProfileTestGroup = FirebaseAbTest.getTestGroupName(
            firebaseConfigManager.advisorProfileScreenOption
        )
        val eventTrackingManager = EventTrackingManager.getInstance()
        // Chat and call log the same CTA event with the test group before opening the session with
        // the profile-page source string.
        requireView().findViewById<RobotoMediumTextView>(R.id.chat_btn).setOnClickListener {
            trackingEventsManager.advisorProfileClickedChatNow()
            eventTrackingManager.advisorsProfileCTAClicked(expertProfileTestGroup)
            eventTrackingManager.newAdvisorsProfileChatClicked()
            openChat(getString(R.string.profile_page))
        }
        requireView().findViewById<RobotoMediumTextView>(R.id.call_btn).setOnClickListener {
            EventTrackingManager.getInstance().onUserClickedOnCallNow()

            trackingEventsManager.advisorProfileClickedCallNow()
            eventTrackingManager.advisorsProfileCTAClicked(expertProfileTestGroup)
            eventTrackingManager.newAdvisorsProfileCallClicked()
            openVoice()
        }
        // Notify-me and subscribed both toggle the subscription through the same call; only
        // notify-me logs tracking events.
        requireView().findViewById<RobotoMediumTextView>(R.id.notify_me_btn).setOnClickListener {
            eventTrackingManager.advisorsProfileCTAClicked(expertProfileTestGroup)
            eventTrackingManager.newAdvisorsProfileNotifyMeClicked()
            updateExpertSubscription(viewModel, subscriptionViewModel)
        }
        requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn).setOnClickListener {
            updateExpertSubscription(viewModel, subscriptionViewModel)
        }
        // The mail icon is shown only when hasSession reports true (see the observer in
        // initViews).
        requireView().findViewById<ImageView>(R.id.email_iv).setOnClickListener {
            sendMessage()
        }
    }

    private fun initViews() {
        // A missing argument becomes an empty string, which sends initViews down the fetch-by-id
        // path instead of parsing JSON.
        val advisorString = arguments?.getString("advisor") ?: ""
        isTopExpert = arguments?.getBoolean("advisor_top") ?: false

        // The listener is set before updateUI can run, because updateUI selects the description
        // tab and that selection must reach this listener to load DescriptionFragmentNew.
        requireView().findViewById<BottomNavigationView>(R.id.bn_advisor)
            .setOnNavigationItemSelectedListener { item ->
                return@setOnNavigationItemSelectedListener when (item.itemId) {
                    R.id.navigation_description -> {
                        openFragment(DescriptionFragmentNew.newInstance(mAdviser))
                        true
                    }
                    R.id.navigation_reviews -> {
                        openFragment(ReviewsFragmentNew.newInstance(mAdviser))
                        true
                    }
                    else -> false
                }
            }

        // JSON path: the screen is drawn right away from the parsed adviser. The else path draws
        // nothing until viewModel.expert emits.
        if (advisorString.isNotEmpty()) {
            mAdviser = getAdviserJsonObjectFromString(advisorString)
            updateUI()
            adviserContactViewModel.didClientHaveSession(mAdviser.id.toString())
        } else {
            // getInt falls back to 0 when "advisor_id" is missing, so the fetch then asks for id
            // 0.
            viewModel.getExertById(requireArguments().getInt("advisor_id"),
                requireArguments().getString("advisor_name") ?: "")
        }
        
        // Null emissions are ignored. Each non-null adviser replaces mAdviser, re-checks session
        // history and redraws the whole screen.
        viewModel.expert.observe(viewLifecycleOwner) {
            it?.let { adviser ->
                mAdviser = getAdviserFromAdviser(adviser)
                adviserContactViewModel.didClientHaveSession(mAdviser.id.toString())
                updateUI()
            }
        }

        // Routes on a fresh status check: chat when chat is possible (chat is preferred over
        // phone), voice when only phone is, otherwise a manual subscription using the current
        // mAdviser id and main category.
        viewModel.expertStatus.observe(viewLifecycleOwner, Observer<ExpertState> {
            if (it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
                it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal
            ) {
                openChat(getString(R.string.profile_page))
            } else if (it.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal) {
                openVoice()
            } else {
                subscriptionViewModel.subscribeAdviser(
                    mAdviser.id.toString(),
                    mAdviser.mainCategoryId.toString()
                )
            }
        })

        adviserContactViewModel.hasSession.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ImageView>(R.id.email_iv).visibility =
                if (it == true) View.VISIBLE else View.GONE
        })

        // Overwrites any sale taken from the arguments.
        viewModel.sale.observe(viewLifecycleOwner, {
            saleDisplayData = it
        })

        // Only true means subscribed; false and null both reset to not subscribed. The
        // first-subscription popup appears once, because the prefs flag is cleared before it is
        // shown.
        subscriptionViewModel.subscribed.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                mAdviser.isNotifyMe = Advisor.Subscribe.SUBSCRIBED.ordinal
                if (PrefsManager.getInstance(mActivity).isFirstSubscription) {
                    PrefsManager.getInstance(mActivity).setFirstSubscriptionToNotify(false)
                    val notifyMeFirstTimePopup = NotifyMeFirstTimePopup()
                    notifyMeFirstTimePopup.show(mActivity.supportFragmentManager, "notify_me_popup")
                }
            } else {
                mAdviser.isNotifyMe = Advisor.Subscribe.NOT_SUBSCRIBED.ordinal
            }
            // Called for both outcomes so the notify and subscribed buttons always reflect the
            // updated isNotifyMe.
            setUpNotifyMeButton()
        })
    }

    private fun updateUI() {
        Glide.with(this)
            .load(backgroundImages[Random.nextInt(backgroundImages.size)])
            .into(requireView().findViewById<ImageView>(R.id.iv_placeholder))


        Glide.with(this)
            .load(mAdviser.mainImageUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.avatar_image))

        // The price-margin dimension is reused as equal padding on all four sides, which shrinks
        // the avatar inside the top-expert badge; non-top advisers get zero padding.
        val leftRightMargin = resources.getDimensionPixelSize(R.dimen.adviser_price_margin_top)
        if (isTopExpert) {
            requireView().findViewById<ImageView>(R.id.avatar_top_phsycic_image).visibility =
                View.VISIBLE
            requireView().findViewById<CircleImageView>(R.id.avatar_image)
                .setPadding(leftRightMargin, leftRightMargin, leftRightMargin, leftRightMargin)
        } else {
            requireView().findViewById<ImageView>(R.id.avatar_top_phsycic_image).visibility =
                View.GONE
            requireView().findViewById<CircleImageView>(R.id.avatar_image).setPadding(0, 0, 0, 0)
        }

        // The main price shows the after-sale fee, which is the only price when there is no
        // discount.
        requireView().findViewById<RobotoMediumTextView>(R.id.tv_adviser_price).apply {
            text = getString(
                R.string.adviser_price_format,
                currencyFormat().format(mAdviser.onlineFeeAfterSale)
            )
        }

        // The struck-through original fee appears only when it is strictly higher than the sale
        // fee; equal fees hide it.
        if (mAdviser.onlineFee > mAdviser.onlineFeeAfterSale) {
            requireView().findViewById<RobotoMediumTextView>(R.id.tv_adviser_price_sale)
                .visibility = View.VISIBLE
            requireView().findViewById<RobotoMediumTextView>(R.id.tv_adviser_price_sale)
                .let {
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.text = getString(
                        R.string.adviser_price_format,
                        currencyFormat().format(mAdviser.onlineFee)
                    )
                }
        } else {
            requireView().findViewById<RobotoMediumTextView>(
                R.id.tv_adviser_price_sale
            ).visibility = View.GONE
        }
        if (mAdviser.hasPercentSale) {
            // Percentage saved, rounded: for example, fee 4.00 and sale fee 3.00 give 3.00 / 4.00
            // = 0.75, times 100 is 75, so the label reads 25% off.
            val amountOfSave =
                100 - ((mAdviser.onlineFeeAfterSale / mAdviser.onlineFee) * 100).roundToInt()
            requireView().findViewById<RobotoMediumTextView>(R.id.tv_promotion)
                .let {
                    it.visibility = View.VISIBLE
                    it.text = "$amountOfSave% off"

                }
        } else {
            requireView().findViewById<RobotoMediumTextView>(R.id.tv_promotion)
                .visibility = View.GONE
        }

        requireView().findViewById<RobotoMediumTextView>(R.id.tv_adviser_review_count).let {
            it.text = mAdviser.averageRating.toString()
        }
        requireView().findViewById<RobotoMediumTextView>(R.id.adviser_reviews_count).let {
            it.text = mAdviser.reviewsCount.reviewFormat() + " REVIEWS"
        }
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_adviser_name)
            .let {
                it.text = mAdviser.name

            }
        requireView().findViewById<LinearLayout>(R.id.ll_reviews).apply {
            visibility = View.VISIBLE
        }
        // Stars are built from the average rating into the included star layout, next to the
        // numeric rating shown above.
        setStarsInView(
            getNewExpertRatingData(
                mAdviser.averageRating,
                requireView().findViewById<View>(R.id.include_star_layout) as LinearLayout
            )
        )
        // Status buttons are set after the price and rating fields; for offline, busy and
        // suspended advisers this also settles the notify-me buttons.
        setAdviserStatus()
        requireView().findViewById<BottomNavigationView>(R.id.bn_advisor).apply {
            // Selecting the tab fires the navigation listener, which opens a new
            // DescriptionFragmentNew for the current mAdviser on every updateUI.
            selectedItemId = R.id.navigation_description

        }
    }

    /**
     * Only the two known subscription values change the views; any other isNotifyMe value leaves
     * the buttons as they are.
     */
    private fun setUpNotifyMeButton() {
        when (mAdviser.isNotifyMe) {
            Advisor.Subscribe.NOT_SUBSCRIBED.ordinal -> {
                requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
                    .apply {
                        visibility = View.GONE
                        text = resources.getString(R.string.text_notify_me)
                    }
                requireView().findViewById<ImageView>(R.id.subscribed_iv)
                    .visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.notify_me_iv)
                    .visibility = View.VISIBLE
                requireView().findViewById<RobotoMediumTextView>(R.id.notify_me_btn)
                    .visibility = View.VISIBLE
            }
            Advisor.Subscribe.SUBSCRIBED.ordinal -> {
                requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
                    .apply {
                        visibility = View.VISIBLE
                    }
                requireView().findViewById<ImageView>(R.id.subscribed_iv)
                    .visibility = View.VISIBLE
                // For subscribed advisers the subscribed button shows the subscribed text and its
                // icon, and both notify-me views are hidden.
                requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
                    .apply {
                        text = resources.getString(R.string.text_subscribed)
                    }
                requireView().findViewById<ImageView>(R.id.notify_me_iv)
                    .visibility = View.GONE
                requireView().findViewById<RobotoMediumTextView>(R.id.notify_me_btn)
                    .visibility = View.GONE
            }
        }
    }

    /**
     * Each availability state shows its own set of buttons. Busy and suspended may also start the
     * auto-subscribe countdown while waitTimer is under MAXIMUM_WAIT_TIME; unknown status values
     * change nothing.
     */
    private fun setAdviserStatus() {
        when (mAdviser.status) {
            Advisor.State.BUSY.ordinal -> {
                if (waitTimer < MAXIMUM_WAIT_TIME) {
                    autoNotifyMe()
                }
                setOfflineOrBusyState(R.drawable.busy)
                // Must follow setOfflineOrBusyState, which makes subscribed_btn visible; this call
                // then hides it again for advisers who are not subscribed.
                setUpNotifyMeButton()
            }
            Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal -> {
                setAvailableForPhoneAndChatState()
            }
            Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                setAvailableForChatState()
            }
            Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> setAvailableForPhoneState()
            Advisor.State.OFFLINE.ordinal -> {
                setOfflineOrBusyState(R.drawable.offline)
                setUpNotifyMeButton()
            }
            Advisor.State.SUSPENDED.ordinal -> {
                if (waitTimer < MAXIMUM_WAIT_TIME) {
                    autoNotifyMe()
                }
                setOfflineOrBusyState(R.drawable.offline)
                setUpNotifyMeButton()
            }
        }
    }

    /**
     * A 5000 ms countdown with 1000 ms ticks. Every tick raises waitTimer, and when it finishes
     * the current mAdviser's id, name and main category are sent to autoSubscription.
     */
    private fun autoNotifyMe() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                waitTimer += 1000
            }

            // Reads mAdviser at finish time, so an adviser loaded during the countdown is the one
            // subscribed.
            override fun onFinish() {
                subscriptionViewModel.autoSubscription(
                    mAdviser.id.toString(),
                    mAdviser.name,
                    mAdviser.mainCategoryId.toString()
                )
            }
        }.also { it.start() }
    }

    /**
     * With an empty parent back stack there is nothing to pop, so the expert list is opened by tag
     * with a feed refresh. Otherwise the activity handles back normally.
     */
    private fun backClickListener() {
        with(parentFragmentManager) {
            if (backStackEntryCount == 0) {
                mActivity.returnToOrAddFragment(
                    "ExpertListWithCategoryFragment", true, null,
                    animate = true,
                    isBackToExpertList = false,
                    isFromOnBackPressed = true,
                    mIsUpdateExpertsFeeds = true,
                    isNewStack = false
                )
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Takes the status icon for offline or busy and hides the chat and call buttons with their
     * icons. The notify-me views are left untouched, so callers follow up with
     * setUpNotifyMeButton.
     */
    private fun setOfflineOrBusyState(idRes: Int) {
        requireView().findViewById<ImageView>(R.id.iv_avatar_state)
            .setImageResource(idRes)
        requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
            .visibility = View.VISIBLE
        requireView().findViewById<RobotoMediumTextView>(R.id.chat_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.chat_iv)
            .visibility = View.GONE
        requireView().findViewById<RobotoMediumTextView>(R.id.call_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.call_iv)
            .visibility = View.GONE
    }

    /**
     * Online with both channels: the status icon is online, the subscription button and icon are
     * hidden, and chat and call are shown with their icons.
     */
    private fun setAvailableForPhoneAndChatState() {
        requireView().findViewById<ImageView>(R.id.iv_avatar_state)
            .setImageResource(R.drawable.online)
        requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.subscribed_iv)
            .visibility = View.GONE
        requireView().findViewById<RobotoMediumTextView>(R.id.chat_btn)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.chat_iv)
            .visibility = View.VISIBLE
        requireView().findViewById<RobotoMediumTextView>(R.id.call_btn)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.call_iv)
            .visibility = View.VISIBLE
    }

    /**
     * Phone only: chat and its icon are hidden, and call and its icon are shown.
     */
    private fun setAvailableForPhoneState() {
        requireView().findViewById<ImageView>(R.id.iv_avatar_state)
            .setImageResource(R.drawable.online)
        requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.subscribed_iv)
            .visibility = View.GONE
        requireView().findViewById<RobotoMediumTextView>(R.id.chat_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.chat_iv)
            .visibility = View.GONE
        requireView().findViewById<RobotoMediumTextView>(R.id.call_btn)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.call_iv)
            .visibility = View.VISIBLE
    }

    /**
     * Chat only: chat and its icon are shown, and call and its icon are hidden.
     */
    private fun setAvailableForChatState() {
        requireView().findViewById<ImageView>(R.id.iv_avatar_state)
            .setImageResource(R.drawable.online)
        requireView().findViewById<RobotoMediumTextView>(R.id.subscribed_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.subscribed_iv)
            .visibility = View.GONE
        requireView().findViewById<RobotoMediumTextView>(R.id.chat_btn)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.chat_iv)
            .visibility = View.VISIBLE
        requireView().findViewById<RobotoMediumTextView>(R.id.call_btn)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.call_iv)
            .visibility = View.GONE
    }

    /**
     * Cancels the countdown so onFinish cannot subscribe after the fragment has left its activity.
     */
    override fun onDetach() {
        super.onDetach()
        countDownTimer?.cancel()
    }

    private fun sendMessage() {
        // The messages screen gets the adviser id under "expert_id"; it is opened without
        // animation and without refreshing the expert feeds.
        val bundle = Bundle().apply { putInt("expert_id", mAdviser.id) }
        mActivity.returnToOrAddFragment(
            "ExpertMessagesFragment",
            true,
            bundle,
            animate = false,
            isBackToExpertList = false,
            isFromOnBackPressed = true,
            mIsUpdateExpertsFeeds = false,
            isNewStack = false
        )
    }

    companion object {
        /**
         * Used both as this fragment's tag and as the screen name reported to analytics.
         */
        const val TAG = "AdviserProfileFragmentNew"
    }
}
