/*
 * Displays the user's advisor list with its empty, network-error and loading states, a VIP banner,
 * an optional sale banner and an optional email-validation popup flow. onCreateView inflates the
 * layout, sets mPageName, wires the popup observers and builds the toolbar. onViewCreated creates
 * the adapter, decides whether an A/B test answer must arrive before the experts are requested,
 * and observes the expert, A/B-test, status and subscription LiveData. Adapter callbacks lead to
 * other screens through mActivity.returnToOrAddFragment. The fields adviser, saleDisplayData and
 * suggestedAdvisorsTestGroup carry state between those callbacks and observers.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.abtest.presentation.model.AbTestEntity
import com.evdedex.kasamba.android.abtest.presentation.model.AbTestGroup
import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.emailvalidation.CustomViewModelFactory
import com.evdedex.kasamba.android.emailvalidation.EmailValidationPopUpManagerViewModel
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FunnelEventsManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.VipManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.MainActivity
import com.evdedex.kasamba.android.ui.adapters.SearchContainer
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.fragments.NotifyMeFirstTimePopup
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.RemoteConfigBannerManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MyExpertsFragment : BaseFragment(), SearchContainer.SearchCallback {

    @Inject
    lateinit var funnelTrackingEventsManager: FunnelTrackingEventsManager

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set by subscribeListener to the advisor last tapped for notification, and read later by the
     * expertStatus observer, which has no advisor of its own.
     */
    private lateinit var adviser: AdviserJsonObject
    private lateinit var myExpertsAdapter: MyExpertsAdapter
    /**
     * Assigned in onViewCreated before any expert response can arrive; it is the single instance
     * that is attached and removed on subscribedAdviser.
     */
    private lateinit var observer: Observer<Pair<Boolean, AdviserJsonObject>>
    /**
     * Sale data from the most recent successful expert response, or null. showSale and the profile
     * listener both read it.
     */
    internal var saleDisplayData: DisplayData? = null
    /**
     * -1 until a group is read from prefs or from the A/B test response. Suggested experts are
     * shown only when it equals AbTestGroup.TEST.value.
     */
    internal var suggestedAdvisorsTestGroup: Int = -1

    /**
     * Created on first access and scoped to this fragment, so it must not be touched before
     * onAttach has injected viewModelFactory.
     */
    internal val myExpertsViewModel: MyExpertsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MyExpertsViewModel::class.java)
    }

    private val adviserProfileViewModel: AdviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdviserProfileViewModel::class.java)
    }

    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    }

    private val abTestViewModel: AbTestViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AbTestViewModel::class.java)
    }


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val mainView = inflater.inflate(R.layout.fragment_my_experts, container, false)

        // Must be set before initToolbar and the tracking calls, which all read mPageName.
        mPageName = resources.getString(R.string.my_psychics)
        OptimoveAnalytics.reportScreenVisit(TAG, mPageName)

        val configurationManager = ConfigurationManager.getInstance()
        // The popup flow runs only when configuration enables it, and it builds its view model
        // from a separate CustomViewModelFactory.
        if (configurationManager.isEmailValidationPopUpEnabled) {
            val factory = CustomViewModelFactory()
            val viewModel = ViewModelProviders.of(this, factory).get(
                EmailValidationPopUpManagerViewModel::class.java
            )

            viewModel.showEmailValidationPopUpDialog.observe(viewLifecycleOwner, Observer {
                activity?.let { activity ->
                    it.show(activity.supportFragmentManager, it.getTAG())
                }
            })

            viewModel.showThankYouPopUpDialog.observe(viewLifecycleOwner, Observer {
                activity?.let { activity ->
                    it.show(activity.supportFragmentManager, it.tag)
                }
                // Once the thank-you dialog is shown, the email validation dialog still held in
                // LiveData is dismissed so the two do not stack.
                viewModel.showEmailValidationPopUpDialog.value?.dismiss()
            })

            // Called after both observers are registered, so any dialog it posts reaches them.
            viewModel.onRelevantPopUpPageLoaded()
        }

        initToolbar(mainView)

        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingEventsManager.myAdvisorsPageWasLoaded()

        val bannerManager = BannerManager.getInstance()
        bannerManager.setUserInteractionBanId(null)
        var isVisible = false

        // When the banner is not hidden, its display counter is increased, the banner is made
        // visible, and isVisible=true is reported to onClientHomePageLoad.
        if (!VipManager.shouldHideVipBanner(context)) {
            PrefsManager.getInstance(context).setBannerDisplayedCount()
            funnelTrackingEventsManager.sVipBannerShown()
            requireView().findViewById<CollapsingToolbarLayout>(R.id.ctb_vip_banner).visibility =
                View.VISIBLE
            isVisible = true
        }
        EventTrackingManager.getInstance().onClientHomePageLoad(isVisible)

        // Runs before the listener block further down, which relies on myExpertsAdapter having
        // been assigned here.
        initRecyclerView()

        requireView().findViewById<CollapsingToolbarLayout>(R.id.ctb_vip_banner).setOnClickListener {
            EventTrackingManager.getInstance().onVipBannerClick()
            funnelTrackingEventsManager.sVipBannerClick()
            val bundle = Bundle()
            val configurationManager = ConfigurationManager.getInstance()
            // The VIP details screen receives the VIP manager id from configuration under the key
            // expert_id.
            bundle.putInt("expert_id", configurationManager.svipManagerId)
            mActivity.returnToOrAddFragment(
                "VipFragmentDetails", true, bundle,
                false, false, true,
                true, false
            )
        }

        // Only a Pair whose first value is true is handled. Its second value goes to the adapter
        // as isNotifyYou.
        observer = Observer {
            val isNotifyYou = it.second
            if (it.first) {
                val prefsManager = PrefsManager.getInstance(mActivity)
                // The first-subscription flag is cleared before the popup is shown, so it appears
                // only once.
                if (prefsManager.isFirstSubscription) {
                    PrefsManager.getInstance(mActivity).setFirstSubscriptionToNotify(false)
                    val notifyMeFirstTimePopup = NotifyMeFirstTimePopup()
                    notifyMeFirstTimePopup.show(
                        mActivity.supportFragmentManager,
                        "notify_me_popup"
                    )
                }

                // Status updates are skipped while the swipe spinner is showing, during which time
                // the lists are being cleared and reloaded.
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.sc_my_experts).isRefreshing)
                    myExpertsAdapter.updateExpertStatus(isNotifyYou)
            }
        }

        val prefsManager = PrefsManager.getInstance(context)
        val configurationManager = ConfigurationManager.getInstance()
        if (configurationManager.isSuggestedAdvisorsEnabled) {
            val abTestSuggestedAdvisorsEntity = prefsManager.abTestSuggestedAdvisorsEntity
            // With no stored A/B entity, experts are not requested yet. The abTestResponse
            // observer below requests them once the test answers.
            if (abTestSuggestedAdvisorsEntity.isEmpty()) {
                abTestViewModel.abTest("SuggestedAdvisors")
            } else {
                // A group that is already stored is reused, so the test request is skipped.
                suggestedAdvisorsTestGroup = prefsManager.suggestedAdvisorsControlGroup
                myExpertsViewModel.getExperts()
            }
        } else {
            myExpertsViewModel.getExperts()
        }

        abTestViewModel.abTestResponse.observe(viewLifecycleOwner, Observer {
            // Experts are requested whatever the result. On an error, suggestedAdvisorsTestGroup
            // keeps its current value, which is -1 unless it was set earlier.
            myExpertsViewModel.getExperts()
            when (it) {
                is ResultState.Success -> {
                    suggestedAdvisorsTestGroup = it.data.testGroupNumber
                    // Saving the entity makes the next visit take the stored-group branch above.
                    PrefsManager.getInstance(context).setAbTestSuggestedAdvisorsEntity(
                        AbTestEntity("SuggestedAdvisors", suggestedAdvisorsTestGroup)
                    )
                }
                else -> {}
            }
        })

        myExpertsViewModel.expertResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResultState.Success -> {
                    // An empty expert list shows the empty-result view instead of the
                    // network-error view. Sale handling and the funnel event below still run.
                    if (it.data.experts.isEmpty()) {
                        requireView().findViewById<View>(R.id.include_empty_result)?.visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.include_network_error)?.visibility =
                            View.GONE
                    } else {
                        hideErrorScreen()
                        myExpertsAdapter.expertList = it.data.experts.toMutableList()
                        if (suggestedAdvisorsTestGroup == AbTestGroup.TEST.value) {
                            // Suggested experts fill the adapter only for the TEST group. For any
                            // other group suggestedExpertList keeps what it already held.
                            myExpertsAdapter.suggestedExpertList = it.data.suggestedExperts.toMutableList()
                        }

                        var listHasActiveAdvisor = false
                        for (expert in it.data.experts) {
                            // Because of the double negation, this is true exactly when the status
                            // equals one of the three AVAILABLE ordinals, and the loop stops at
                            // the first such expert.
                            if (!(expert.status != Advisor.State.AVAILABLE_FOR_CHAT.ordinal
                                        && expert.status != Advisor.State.AVAILABLE_FOR_PHONE.ordinal
                                        && expert.status != Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal)
                            ) {
                                listHasActiveAdvisor = true
                                break
                            }
                        }

                        // The subscription observer is attached again only when none is active,
                        // for example after a pull-to-refresh removed it. This keeps the same
                        // observer from being registered twice.
                        if (!subscriptionViewModel.subscribedAdviser.hasActiveObservers()) {
                            if (this::observer.isInitialized) {
                                subscriptionViewModel.subscribedAdviser.observe(
                                    viewLifecycleOwner, observer
                                )
                            }
                        }
                    }

                    // Reports whether any suggested expert is shown, for example false for a group
                    // that is not TEST and has never had a suggested list.
                    funnelTrackingEventsManager.myAdvisorsPageLoaded(!myExpertsAdapter.suggestedExpertList.isEmpty())
                    saleDisplayData = it.data.saleDisplayData
                    // showSale reads the saleDisplayData assigned on the line above, so the
                    // assignment must come first.
                    showSale()
                }

                is ResultState.Error -> {
                    // Only the error view is shown. The retry button clears it, shows the progress
                    // overlay and asks for the experts again.
                    requireView().findViewById<View>(R.id.include_empty_result)?.visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.include_network_error)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.include_network_error)
                        .findViewById<RobotoRegularTextView>(R.id.refresh_button)?.setOnClickListener {
                            hideErrorScreen()
                            requireView().findViewById<RelativeLayout>(R.id.rl_progress)?.visibility =
                                View.VISIBLE
                            myExpertsViewModel.getExperts()
                        }
                }
            }
            // The progress overlay is hidden after every response, success or error.
            requireView().findViewById<RelativeLayout>(R.id.rl_progress)?.visibility = View.GONE
        })

        // A refresh cancels the subscription, detaches its observer, empties both lists, and
        // replaces the swipe spinner with the progress overlay before reloading. The observer is
        // attached again by the success branch above.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sc_my_experts)
            .setOnRefreshListener {
                subscriptionViewModel.cancelSubscription()
                subscriptionViewModel.subscribedAdviser.removeObserver(observer)
                myExpertsAdapter.expertList.clear()
                myExpertsAdapter.suggestedExpertList.clear()
                myExpertsAdapter.notifyDataSetChanged()
                requireView().findViewById<RelativeLayout>(R.id.rl_progress)?.visibility =
                    View.VISIBLE
                // The spinner is turned off at once, so the isRefreshing check in the observer
                // only sees true for a short time.
                requireView().findViewById<SwipeRefreshLayout>(R.id.sc_my_experts)?.isRefreshing =
                    false
                myExpertsViewModel.refreshExperts()
            }

        // initRecyclerView has already assigned the adapter by this point, so this block wires
        // every adapter callback and the status and subscription observers.
        if (this::myExpertsAdapter.isInitialized) {
            myExpertsAdapter.discoverMoreAdvisorsListener = {
                mActivity.returnToOrAddFragment(
                    "ExpertListWithCategoryFragment",
                    true,
                    null,
                    false,
                    false,
                    true,
                    true,
                    false
                )
            }

            // Sends a profile-view funnel event and a click event, then opens the profile screen
            // with advisor_id and, when sale data exists, its HTML, text, id and ban flag.
            myExpertsAdapter.openAdvisorProfileListener = { adviser, extraCosValue ->
                FunnelEventsManager.getInstance()
                    .sendEventAdvisorProfilePage(
                        FunnelEventsManager.GUESTPROFILEPAGEVIEW, adviser.onlineFee, mPageName,
                        adviser.id.toString(), adviser.mainCategoryId
                    )
                EventTrackingManager.getInstance().onAdvisorClick(
                    mPageName, adviser.name, extraCosValue, adviser.onlineFeeText
                )
                val bundle = Bundle()
                bundle.putInt("advisor_id", adviser.id)
                if (saleDisplayData != null) {
                    bundle.putString("saleDisplayHtml", saleDisplayData?.Html)
                    bundle.putString("LongText", saleDisplayData?.LongText)
                    bundle.putString("id", saleDisplayData?.Id)
                    // A null IsBanSale is stored as false.
                    bundle.putBoolean("IsBanSale", saleDisplayData?.IsBanSale ?: false)
                }
                mActivity.let {
                    mActivity.returnToOrAddFragment(
                        (activity as MainActivity).advisorProfileScreenTag, false, bundle,
                        false,
                        true,
                        false,
                        false,
                        false
                    )
                }
            }

            // The advisor is stored in the field first, because the status observer below uses it.
            // A status is requested only for advisors that are NOT_SUBSCRIBED.
            myExpertsAdapter.subscribeListener = {
                adviser = it
                EventTrackingManager.getInstance().onUserRegisteredToNotify(mPageName)
                if (adviser.isNotifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
                    adviserProfileViewModel.getExpertStatus(adviser.id, adviser.name)
                }
            }

            // When the status returned is available in any way, the user is taken to HybridFunnel
            // instead of being subscribed. For example, AVAILABLE_FOR_PHONE adds is_voice=true,
            // while AVAILABLE_FOR_CHAT_AND_PHONE opens the chat path without it. Any other status
            // subscribes the stored adviser.
            adviserProfileViewModel.expertStatus.observe(viewLifecycleOwner, Observer {
                if (it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal
                    || it.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal
                    || it.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal
                ) {
                    val bundle = Bundle()
                    val gson = Gson()
                    val isVoice = it.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal
                    if (isVoice) {
                        bundle.putString("advisor", gson.toJson(adviser))
                        bundle.putBoolean("is_voice", true)
                        mActivity.returnToOrAddFragment(
                            "HybridFunnel", false, bundle,
                            false
                        )
                    } else {
                        bundle.putString("advisor", gson.toJson(adviser))
                        mActivity.returnToOrAddFragment(
                            "HybridFunnel", false, bundle,
                            false
                        )
                    }
                } else {
                    subscriptionViewModel.subscribeExpertInList(adviser)
                }
            })

            // Tracks the unregister event and passes the advisor the adapter supplied to the view
            // model.
            myExpertsAdapter.unsubscribeListener = {
                EventTrackingManager.getInstance().onUserUnRegisteredToNotify(mPageName)
                subscriptionViewModel.unsubscribeExpertInList(it)
            }

            // Sends tracking and funnel events, then opens HybridFunnel with the advisor
            // serialized by Gson and no is_voice flag.
            myExpertsAdapter.chatNowListener = { adviser, extraCosValue ->
                trackingEventsManager.myAdvisorsPageClickedChatNow()

                FunnelEventsManager.getInstance()
                    .sendStartSessionEvent(
                        mPageName, adviser.mainCategoryId, adviser.id.toString(),
                        adviser.onlineFeeText, extraCosValue
                    )
                EventTrackingManager.getInstance().onChatC2A(
                    mPageName, adviser.name, extraCosValue.toString(),
                    adviser.onlineFeeText, null
                )
                EventTrackingManager.getInstance().onNewUserClickedOnChatNow()
                val bundle = Bundle()
                val gson = Gson()
                bundle.putString("advisor", gson.toJson(adviser))
                mActivity.returnToOrAddFragment(
                    "HybridFunnel", false, bundle,
                    false
                )
            }

            // Same path as chat now, except for the tracking calls and is_voice=true in the
            // bundle.
            myExpertsAdapter.callNowListener = { adviser, extraCosValue ->
                trackingEventsManager.myAdvisorsPageClickedCallNow()

                EventTrackingManager.getInstance().onUserClickedOnCallNow()
                EventTrackingManager.getInstance().onVoiceC2A(
                    mPageName, adviser.name, extraCosValue.toString(),
                    adviser.onlineFeeText, null
                )
                val bundle = Bundle()
                val gson = Gson()
                bundle.putString("advisor", gson.toJson(adviser))
                bundle.putBoolean("is_voice", true)
                mActivity.returnToOrAddFragment(
                    "HybridFunnel", false, bundle,
                    false
                )
            }

            // Opens the reviews screen with the tapped advisor serialized to JSON under the key
            // advisor.
            myExpertsAdapter.openCustomerReviewsListener = {
                EventTrackingManager.getInstance().onReviewsClick(mPageName)
                val bundle = Bundle()
                val gson = Gson()
                bundle.putString("advisor", gson.toJson(it))
                (activity as MainActivity).returnToOrAddFragment(
                    "CustomerReviews", false, bundle,
                    false
                )
            }

            // The first attachment of the subscription observer. Later ones happen only through
            // the hasActiveObservers check in the success branch.
            subscriptionViewModel.subscribedAdviser.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * A new adapter is built every time the view is created, so any listeners set on the old
     * adapter are lost and must be set again in onViewCreated.
     */
    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_my_experts)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        myExpertsAdapter = MyExpertsAdapter()
        recyclerView.adapter = myExpertsAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * The WebView is shown only when sale data exists and IsBanSale is true. Every other case
     * falls through to hiding it.
     */
    private fun showSale() {
        if (saleDisplayData != null) {
            if (saleDisplayData?.IsBanSale!!) {
                requireView().findViewById<WebView>(R.id.wv_banner).visibility = View.VISIBLE

                // When LongText is null, a fixed HTML sample is loaded instead.
                val text =
                    saleDisplayData?.LongText ?: "<b>bold</b> <i>italic</i>"

                val webViewData = text

                // A null base URL is passed, so the HTML is loaded as a string with no page
                // address.
                requireView().findViewById<WebView>(R.id.wv_banner).loadDataWithBaseURL(
                    null, webViewData, "text/html",
                    "utf-8", null
                )
                RemoteConfigBannerManager.clearBannerListener(
                    requireView().findViewById(
                        R.id.wv_banner
                    )
                )
                return
            }
        }

        // Reached when there is no sale data or the ban flag is false.
        requireView().findViewById<WebView>(R.id.wv_banner).visibility = View.GONE
    }

    /**
     * Hides both the empty and network-error views, and is also used before showing the list or
     * retrying.
     */
    internal fun hideErrorScreen() {
        requireView().findViewById<View>(R.id.include_empty_result)?.visibility =
            View.GONE
        requireView().findViewById<View>(R.id.include_network_error)?.visibility =
            View.GONE
    }

    /**
     * Expects mPageName to be set already, because the toolbar and SearchContainer both read it.
     */
    private fun initToolbar(main: View) {
        mToolbar = main.findViewById(R.id.include_tool_bar)
        // The title text is looked up in LingualManager under the key MyAdvisorsMenuItem.
        mToolbar.findViewById<RobotoRegularTextView>(R.id.my_advisors_title)?.text =
            LingualManager.getInstance(context).getString("MyAdvisorsMenuItem")
        mToolbar.setPageName(mPageName)

        // This fragment is passed as the callback, so a submitted search ends up in
        // onSearchClicked.
        val searchInterface = SearchContainer(
            mActivity, mToolbar, main as ViewGroup, mPageName,
            funnelTrackingEventsManager, SCREEN_NAME, this
        )
        mToolbar.setSearchHandler(searchInterface)

        mToolbar.setOnMenuClickListener {
            mActivity.openDrawer()
        }
    }

    /**
     * Opens search results with categoryId -1 and the given term.
     */
    override fun onSearchClicked(searchTerm: String) {
        val bundle = Bundle()
        bundle.putInt("categoryId", -1)
        bundle.putString("search", searchTerm)
        mActivity.returnToOrAddFragment(
            "SearchExpertsResultFragment", false, bundle,
            false
        )
    }

    /**
     * Returns TAG, the same constant given to the Optimove screen report in onCreateView.
     */
    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }

    companion object {
        const val TAG = "MyExpertsFragment"
        const val SCREEN_NAME = "My Advisors"
    }
}
