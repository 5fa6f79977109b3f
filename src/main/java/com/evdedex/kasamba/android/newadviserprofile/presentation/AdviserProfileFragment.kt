/*
 * Shows one adviser's profile: header images, price, rating, tabbed details, contact actions and a
 * banner. The adviser comes either from a JSON string in the arguments or from a fetch by id
 * through AdviserProfileViewModel. The fragment observes LiveData from that model and from
 * SubscriptionViewModel, so results arrive later and re-run the matching UI step. Fetched advisers
 * are stored in the inherited mAdviser and then rendered by updateUI. Chat, call and notify-me
 * buttons depend on the adviser's status. A busy or offline adviser starts a five-second countdown
 * that auto-subscribes the user. App bar scrolling fades in a compact toolbar.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Adviser
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.model.ExpertState
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserJsonObjectFromString
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.description.DescriptionFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment
import com.evdedex.kasamba.android.registration.FirebaseAbTest
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.fragments.NotifyMeFirstTimePopup
import com.evdedex.kasamba.android.ui.types.RobotoMediumTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.currencyFormat
import com.evdedex.kasamba.android.utils.getExpertRatingData
import com.evdedex.kasamba.android.utils.reviewFormat
import com.evdedex.kasamba.android.utils.RemoteConfigBannerManager
import com.evdedex.kasamba.android.utils.setStarsInView

import dagger.android.support.AndroidSupportInjection

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlin.math.abs

/**
 * Limit for the accumulated waitTimer. Once waitTimer reaches it, setAdviserStatus starts no new
 * auto-subscribe countdown.
 */
const val MAXIMUM_WAIT_TIME = 5000

class AdviserProfileFragment : BaseContactFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Records whether the toolbar fade-in has already started. Without it, handleToolbarVisibility
     * would restart the animation on every offset callback instead of only when the threshold is
     * crossed.
     */
    private var mIsToolBarShown = false
    /**
     * Holds the one pending auto-subscribe countdown. autoNotifyMe replaces it after cancelling
     * the old one, and onDetach cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled from the arguments in onViewCreated and later from the sale LiveData; setBanner reads
     * it to pick the banner.
     */
    private var saleDisplayData: DisplayData? = null
    /**
     * Grows by 1000 on each countdown tick and is never reset here. For example, if five ticks
     * have run, it equals 5000, and later busy or offline statuses start no more countdowns.
     */
    private var waitTimer = 0

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment. The first access must follow onAttach, because viewModelFactory is
     * injected there and is lateinit.
     */
    private val viewModel: AdviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdviserProfileViewModel::class.java)
    }

    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    }

    /**
     * Looks up the contact child fragment declared in the inflated layout. The first access
     * happens in updateUI, so the view must already exist.
     */
    private val adviserContactFragment: AdviserContactFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_adviser_contact) as AdviserContactFragment
    }

    override fun onAttach(context: Context) {
        // Dagger must inject the fields before any later lifecycle step reads
        // trackingEventsManager or viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_adviser_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        trackingEventsManager.advisorProfilePageWasLoaded()
        EventTrackingManager.getInstance().advisorProfilePageWasLoaded()
        // Runs before the listeners below. It may render immediately from the arguments or start a
        // fetch whose observers render later.
        initViews()

        // Switches the pager when the user taps a tab. The page-change listener set up in updateUI
        // syncs the other direction.
        view.findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view.findViewById<SwipeDisabledViewPager>(R.id.view_pager).currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab){}

            override fun onTabUnselected(tab: TabLayout.Tab){}
        })

        val toolBarLayout: View = view.findViewById(R.id.tool_bar_layout)
        // The compact toolbar starts invisible, which matches mIsToolBarShown being false.
        toolBarLayout.alpha = 0f
        initViewsClickListener()
        // Throws if the fragment has no arguments. A sale banner is built only when IsBanSale is
        // true and HTML is present. LongText may still be null, in which case setBanner skips the
        // sale branch.
        val saleDisplayHtml = arguments!!.getString("saleDisplayHtml")
        val isBanSale = arguments!!.getBoolean("IsBanSale")
        if (isBanSale && saleDisplayHtml != null) {
            saleDisplayData = DisplayData(
                saleDisplayHtml,
                isBanSale,
                arguments!!.getString("id"),
                arguments!!.getString("LongText")
            )
        }
        // Shows a banner from the argument data right away. The sale observer calls it again when
        // fetched data arrives.
        setBanner()
    }

    private fun initViewsClickListener() {
        // Computed once and captured by all three click handlers, so every CTA event reports the
        // same group.
        val abTestGroupName =
            FirebaseAbTest.getTestGroupName(FireBaseConfigManager.getInstance(mActivity).advisorProfileScreenOption)
        val eventTrackingManager = EventTrackingManager.getInstance()

        view?.findViewById<ImageButton>(R.id.ib_back)?.setOnClickListener { backClickListener() }
        view?.findViewById<ImageButton>(R.id.ib_back_white)?.setOnClickListener { backClickListener() }

        view?.findViewById<Button>(R.id.btn_chat_now)?.setOnClickListener{
            trackingEventsManager.advisorProfileClickedChatNow()
            eventTrackingManager.advisorsProfileCTAClicked(abTestGroupName)
            eventTrackingManager.oldAdvisorsProfileChatClicked()
            openChat(getString(R.string.profile_page))
        }

        view?.findViewById<Button>(R.id.btn_call_now)?.setOnClickListener {
            EventTrackingManager.getInstance().onUserClickedOnCallNow()
            eventTrackingManager.advisorsProfileCTAClicked(abTestGroupName)
            eventTrackingManager.oldAdvisorsProfileCallClicked()
            trackingEventsManager.advisorProfileClickedCallNow()
            openVoice()
        }

        view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.setOnClickListener{
            eventTrackingManager.advisorsProfileCTAClicked(abTestGroupName)
            eventTrackingManager.oldAdvisorsProfileNotifyMeClicked()
            // Uses both view models, whose observers on expertStatus and subscribed then decide
            // what happens.
            updateExpertSubscription(viewModel, subscriptionViewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers the fragment for app bar offsets, which drive onOffsetChanged and the toolbar
        // fade.
        view?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.addOnOffsetChangedListener(this@AdviserProfileFragment)
    }

    private fun initViews() {
        when {
            // A non-empty advisor JSON string is parsed and rendered at once. Otherwise the
            // adviser is fetched by id and name. requireArguments throws if there are no
            // arguments, and a missing advisor_id reads as 0.
            arguments?.getString("advisor").orEmpty().isNotEmpty() -> {
                mAdviser = getAdviserJsonObjectFromString(arguments?.getString("advisor").orEmpty())
                updateUI()
            }
            else -> {
                val advisorId = requireArguments().getInt("advisor_id")
                val advisorName = requireArguments().getString("advisor_name").orEmpty()
                viewModel.getExertById(advisorId, advisorName)
            }
        }

        // A non-null fetched adviser is converted into mAdviser and fully re-rendered. Null
        // results are ignored.
        viewModel.expert.observe(viewLifecycleOwner) {
            it?.let {
                mAdviser = getAdviserFromAdviser(it)
                updateUI()
            }
        }

        // Picks the action from the latest status. A chat-capable status opens chat, and a
        // phone-only status opens voice. Any other status, including null, subscribes to the
        // adviser instead. For example, a status equal to AVAILABLE_FOR_PHONE.ordinal goes
        // straight to openVoice.
        viewModel.expertStatus.observe(viewLifecycleOwner) {
            when {
                (it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal
                        || it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal) -> openChat(getString(R.string.profile_page))
                (it.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal) -> openVoice()
                else -> subscriptionViewModel.subscribeAdviser(mAdviser.id.toString(), mAdviser.mainCategoryId.toString())
            }
        }

        viewModel.sale.observe(viewLifecycleOwner) {
            saleDisplayData = it
            setBanner()
        }

        // True marks the adviser as subscribed and, on the user's first subscription ever, clears
        // that preference and shows the popup once. False or null marks the adviser as not
        // subscribed. Both paths refresh the button label.
        subscriptionViewModel.subscribed.observe(viewLifecycleOwner) {
            if (it == true) {
                mAdviser.isNotifyMe = Advisor.Subscribe.SUBSCRIBED.ordinal
                if (PrefsManager.getInstance(mActivity).isFirstSubscription) {
                    PrefsManager.getInstance(mActivity).setFirstSubscriptionToNotify(false)
                    NotifyMeFirstTimePopup().show(mActivity.supportFragmentManager, "notify_me_popup")
                }
            } else {
                mAdviser.isNotifyMe = Advisor.Subscribe.NOT_SUBSCRIBED.ordinal
            }
            setUpNotifyMeButton()
        }
    }

    /**
     * Renders the current mAdviser into every section. It runs from the argument path and from
     * each expert emission, so it can run more than once. Each run builds a new adapter and adds
     * another page-change listener and hasFreeMinutes observer.
     */
    private fun updateUI() {
        // The adapter's page count equals the number of titles added. Titles must be added before
        // the adapter is attached, because the pager reads getCount when the adapter is set. Here
        // three titles give the description, reviews and readings pages.
        val adapter = MyViewPagerAdapter(childFragmentManager, mAdviser)

        // Sets the notify-me label from isNotifyMe before the rest of the page is filled.
        setUpNotifyMeButton()
        adapter.setTitle(resources.getString(R.string.tab_description))
        adapter.setTitle(resources.getString(R.string.tab_reviews))
        adapter.setTitle(resources.getString(R.string.tab_readings))
        view?.findViewById<SwipeDisabledViewPager>(R.id.view_pager)?.adapter = adapter
        view?.findViewById<SwipeDisabledViewPager>(R.id.view_pager)?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                view?.findViewById(R.id.tab_layout)
            )
        )
        view?.findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(view?.findViewById(R.id.view_pager))
        // Always opens on the description page, even after a re-render.
        view?.findViewById<SwipeDisabledViewPager>(R.id.view_pager)?.currentItem = 0

        adviserContactFragment.setUpContactInformation(mAdviser)
        // The main image fills both the background placeholder and the big avatar, while the
        // thumbnail goes to the small circular avatar.
        Glide.with(this)
            .load(mAdviser.mainImageUrl)
            .into(requireView().findViewById<ImageView>(R.id.iv_placeholder))
        Glide.with(this)
            .load(mAdviser.thumbnailImageUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar))

        Glide.with(this)
            .load(mAdviser.mainImageUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar_big))

        // Starts the free-minutes request whose result the observer below applies.
        viewModel.getFreeMinutes(mAdviser.id.toString(), mAdviser.mainCategoryId, ConfigurationManager.getInstance().siteId)

        // True shows the flower icon and the three-minutes label. False or null hides both.
        viewModel.hasFreeMinutes.observe(viewLifecycleOwner) {
            if (it == true) {
                view?.findViewById<ImageView>(R.id.iv_flower)?.visibility = View.VISIBLE
                view?.findViewById<RobotoRegularTextView>(R.id.tv_three_minutes)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.iv_flower)?.visibility = View.GONE
                view?.findViewById<RobotoRegularTextView>(R.id.tv_three_minutes)?.visibility = View.GONE
            }
        }

        view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_price)?.text =
            getString(R.string.adviser_price_format, currencyFormat().format(mAdviser.onlineFee))

        // Sale pricing applies only when the regular fee is higher. For example, fees of 3.99 and
        // 1.99 strike through 3.99 and show 1.99 beside it. Equal fees leave the sale view
        // untouched.
        if (mAdviser.onlineFee > mAdviser.onlineFeeAfterSale) {
            // Strike-through is added to the existing paint flags on this view.
            view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_price)?.let {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_price_sale)?.visibility =
                View.VISIBLE
            view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_price_sale)?.text =
                getString(
                    R.string.adviser_price_format,
                    currencyFormat().format(mAdviser.onlineFeeAfterSale)
                )
        }
        // The review count is formatted with reviewFormat before it is placed into the string
        // resource.
        view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_review_count)?.text =
            getString(R.string.adviser_review_count, mAdviser.reviewsCount.reviewFormat())
        view?.findViewById<RobotoRegularTextView>(R.id.tv_adviser_name)?.text = mAdviser.name
        view?.findViewById<RobotoMediumTextView>(R.id.rmtv_adviser_name)?.text = mAdviser.name
        view?.findViewById<LinearLayout>(R.id.ll_reviews)?.visibility = View.VISIBLE
        val averageRating = mAdviser.averageRating
        // The cast throws if the view is gone or the included star layout is not a LinearLayout.
        setStarsInView(
            getExpertRatingData(
                averageRating,
                view?.findViewById<View>(R.id.include_star_layout) as LinearLayout
            )
        )
        // Runs last, so the status-based button visibility is set after everything else is filled
        // in.
        setAdviserStatus()
    }

    /**
     * Maps the adviser's status ordinal to a badge and a CTA. A status that allows chat shows only
     * the chat button. Phone-only shows the call button. Busy, offline and suspended start the
     * auto-subscribe countdown while waitTimer is below the limit. Only offline and suspended
     * reveal the notify-me button. Any other value changes nothing.
     */
    private fun setAdviserStatus() {
        when(mAdviser.status) {
            Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal,
            Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                setOnlineState()
                view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.visibility = View.GONE
                view?.findViewById<Button>(R.id.btn_chat_now)?.visibility = View.VISIBLE
            }
            Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
                setOnlineState()
                view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.visibility = View.GONE
                view?.findViewById<Button>(R.id.btn_call_now)?.visibility = View.VISIBLE
            }
            Advisor.State.BUSY.ordinal -> {
                if (waitTimer < MAXIMUM_WAIT_TIME) autoNotifyMe()
                view?.findViewById<ImageView>(R.id.iv_avatar_state)?.setImageResource(R.drawable.busy)
                view?.findViewById<ImageView>(R.id.iv_avatar_state_small)?.setImageResource(R.drawable.busy_status_icon)
            }
            Advisor.State.OFFLINE.ordinal, Advisor.State.SUSPENDED.ordinal -> {
                if (waitTimer < MAXIMUM_WAIT_TIME) autoNotifyMe()
                view?.findViewById<ImageView>(R.id.iv_avatar_state)?.setImageResource(R.drawable.offline)
                view?.findViewById<ImageView>(R.id.iv_avatar_state_small)?.setImageResource(R.drawable.offline_status_icon)
                view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpNotifyMeButton() {
        // Any isNotifyMe value other than the two listed leaves the label as it is.
        when (mAdviser.isNotifyMe) {
            Advisor.Subscribe.NOT_SUBSCRIBED.ordinal ->
                view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.text = resources.getString(R.string.text_notify_me)
            Advisor.Subscribe.SUBSCRIBED.ordinal ->
                view?.findViewById<Button>(R.id.btn_toolbar_notify_me)?.text = resources.getString(R.string.text_subscribed)
        }
    }

    /**
     * Cancelling first keeps at most one countdown alive. The timer runs 5000 ms and ticks every
     * 1000 ms, adding 1000 to waitTimer per tick. When it finishes, it asks SubscriptionViewModel
     * to auto-subscribe with the adviser's id, name and main category.
     */
    private fun autoNotifyMe() {
        countDownTimer?.cancel()
        countDownTimer = object: CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                waitTimer += 1000
            }

            override fun onFinish() {
                subscriptionViewModel.autoSubscription(mAdviser.id.toString(), mAdviser.name, mAdviser.mainCategoryId.toString())
            }
        }.start()
    }

    private fun backClickListener() {
        // With an empty back stack there is nothing to pop, so the activity is asked to show the
        // expert list fragment instead. Otherwise normal back handling applies.
        if (parentFragmentManager.backStackEntryCount == 0)
            mActivity.returnToOrAddFragment(
                "ExpertListWithCategoryFragment",
                true,
                null,
                true,
                false,
                true,
                true,
                false
            )
        else activity?.onBackPressed()
    }

    private fun setOnlineState() {
        view?.findViewById<ImageView>(R.id.iv_avatar_state)?.setImageResource(R.drawable.online)
        view?.findViewById<ImageView>(R.id.iv_avatar_state_small)?.setImageResource(R.drawable.online_status_icon)
    }

    /**
     * Scrolling is disabled first on every call. The banner then follows a priority order. A sale
     * with IsBanSale and LongText renders that HTML inline and clears the remote-config listener.
     * Otherwise a stored three-free-minutes banner URL is loaded and given a listener under a
     * fixed key. If neither applies, the banner is hidden.
     */
    private fun setBanner() {
        BannerManager.getInstance().disableScrollingInWebView(view?.findViewById<WebView>(R.id.banner_title))
        when {
            (saleDisplayData != null && saleDisplayData?.IsBanSale == true && saleDisplayData?.LongText != null) -> {
                view?.findViewById<View>(R.id.banner_layout)?.visibility = View.VISIBLE
                view?.findViewById<WebView>(R.id.banner_title)?.loadDataWithBaseURL(
                    null,
                    saleDisplayData?.LongText,
                    "text/html",
                    "utf-8",
                    null
                )
                RemoteConfigBannerManager.clearBannerListener(view?.findViewById<WebView>(R.id.banner_title))
            }
            PrefsManager.getInstance(KasambaApplication.getAppContext()).threeFreeMinutesBanner != null -> {
                view?.findViewById<View>(R.id.banner_layout)?.visibility = View.VISIBLE
                view?.findViewById<WebView>(R.id.banner_title)
                    ?.loadUrl(PrefsManager.getInstance(KasambaApplication.getAppContext()).threeFreeMinutesBanner)
                RemoteConfigBannerManager.setBannerListener(
                    "threeFMPopUpProdAndroid_en",
                    view?.findViewById<WebView>(R.id.banner_title),
                    mActivity
                )
            }
            else -> view?.findViewById<View>(R.id.banner_layout)?.visibility = View.GONE
        }
    }

    /**
     * Gives the collapsed fraction of the app bar. For example, an offset of -240 with a range of
     * 300 gives 0.8, which reaches the threshold. A zero range with zero offset gives NaN, which
     * fails the >= test and keeps the toolbar hidden.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val percentage =
            abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
        handleToolbarVisibility(percentage)
    }

    private fun handleToolbarVisibility(percentage: Float) {
        // Acts only when the fraction crosses the threshold. The alpha is set to the start value
        // so each fade begins from a known state.
        if (percentage >= PERCENTAGE_TO_TOOLBAR) {
            if (!mIsToolBarShown) {
                view?.findViewById<View>(R.id.tool_bar_layout)?.alpha = 0f
                toolBarAnimation(1f)
                mIsToolBarShown = true
            }
        } else {
            if (mIsToolBarShown) {
                view?.findViewById<View>(R.id.tool_bar_layout)?.alpha = 1f
                toolBarAnimation(0f)
                mIsToolBarShown = false
            }
        }
    }

    override fun getFragmentTag(): String = TAG

    /**
     * Fades over ANIMATION_DURATION. The end listener pins the final alpha to the target. The
     * listener is set on the view's animator, so each call replaces the previous one.
     */
    private fun toolBarAnimation(value: Float) {
        view?.findViewById<View>(R.id.tool_bar_layout)?.animate()
            ?.alpha(value)
            ?.setDuration(ANIMATION_DURATION)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view?.findViewById<View>(R.id.tool_bar_layout)?.alpha = value
                }
            })
    }

    /**
     * Supplies the profile tabs. Only the visible page is resumed. Positions 0 and 1 give
     * description and reviews, and every other position gives readings for the adviser's id. The
     * page count comes solely from the titles added through setTitle.
     */
    class MyViewPagerAdapter(
        fragmentManager: FragmentManager,
        private val adviserDescriptionData: AdviserJsonObject
    ) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles: MutableList<String> = ArrayList()

        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> DescriptionFragment.newInstance(adviserDescriptionData)
                1 -> ReviewsFragment.newInstance(adviserDescriptionData)
                else -> ReadingsFragment.newInstance(adviserDescriptionData.id.toString())
            }
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        fun setTitle(title: String) {
            titles.add(title)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops a pending countdown so that onFinish does not auto-subscribe after the fragment
        // has been detached.
        countDownTimer?.cancel()
    }

    companion object {
        const val TAG = "AdviserProfileFragment"
        const val ANIMATION_DURATION = 400L
        /**
         * Collapse fraction at or above which the compact toolbar fades in.
         */
        const val PERCENTAGE_TO_TOOLBAR = 0.8f
    }
}
