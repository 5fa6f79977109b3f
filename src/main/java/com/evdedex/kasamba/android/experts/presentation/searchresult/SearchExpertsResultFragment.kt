/*
 * Shows expert search results and pages through them. The search term comes from the "search"
 * argument, and the first page is requested from SearchExpertsResultViewModel at offset 0. Each
 * response state becomes the list, an empty screen, or a network error with a retry. Scrolling to
 * the last row asks for the next page, using the list size as the offset, until a short page sets
 * isLastItemLoaded; a new toolbar search resets that state. Adapter callbacks send tracking events
 * and navigate through MainActivity. The notify-me path asks AdviserProfileViewModel for the
 * adviser's status, and that status decides between opening a funnel and subscribing.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FunnelEventsManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.tracking.domain.models.ResultMethod
import com.evdedex.kasamba.android.tracking.domain.models.SearchResultEntity
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.MainActivity
import com.evdedex.kasamba.android.ui.adapters.SearchContainer
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.fragments.NotifyMeFirstTimePopup
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.RemoteConfigBannerManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements SearchContainer.SearchCallback so the toolbar's SearchContainer, built in initToolbar
 * with this fragment, can report new search terms through onSearchClicked.
 */
class SearchExpertsResultFragment : BaseFragment(), SearchContainer.SearchCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var funnelTrackingEventsManager: FunnelTrackingEventsManager

    /**
     * These three view models are created lazily, scoped to this fragment, from the factory
     * injected in onAttach, so none may be read before onAttach has run.
     */
    private val searchExpertsResultViewModel: SearchExpertsResultViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SearchExpertsResultViewModel::class.java]
    }

    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
    }

    private val adviserProfileViewModel: AdviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AdviserProfileViewModel::class.java]
    }

    private lateinit var searchExpertsResultAdapter: SearchExpertsResultAdapter
    /**
     * Replaced on every successful response, including an empty one; it drives showSale and is
     * forwarded to profile screens, and null means no sale banner.
     */
    private var saleDisplayData: DisplayData? = null
    /**
     * Assigned in onViewCreated before any request; every page request and the same-term check in
     * onSearchClicked read it.
     */
    private lateinit var searchText: String
    /**
     * Set once a page comes back shorter than PAGE_SIZE, which stops the scroll listener from
     * asking for more; only onSearchClicked clears it.
     */
    private var isLastItemLoaded: Boolean = false
    /**
     * Written by subscribeListener just before getExpertStatus is called; the expertStatus
     * observer reads it, so a status must not arrive before a subscribe click has set it.
     */
    private lateinit var adviser: AdviserJsonObject

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected factory and tracking manager are
        // ready before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_experts_result, container, false)

        // mPageName is set here because onViewCreated reads it in initToolbar and in every
        // tracking call.
        mPageName = resources.getString(R.string.search_result)

        OptimoveAnalytics.reportScreenVisit(TAG, null)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        // A missing "search" argument becomes an empty term, which is still sent as the first
        // request.
        searchText = arguments?.getString("search") ?: ""

        // The adapter must exist before the observers and the scroll listener below, since all of
        // them read searchExpertsResultAdapter.
        initRecyclerView(searchText)

        EventTrackingManager.getInstance().onSearchResultPageLoad(searchText)

        // invoke search
        searchExpertsResultViewModel.getExperts(0, searchText)
        searchExpertsResultViewModel.expertResponse.observe(viewLifecycleOwner) { expertsResponseState ->
            when (expertsResponseState) {
                is ResultState.Success -> {
                    // The empty screen appears only when the adapter also holds nothing, so an
                    // empty later page leaves the rows already shown in place.
                    if (expertsResponseState.data.experts.isNullOrEmpty() && searchExpertsResultAdapter.itemCount <= 0) {
                        view.findViewById<View>(R.id.include_empty_result).visibility = View.VISIBLE
                        view.findViewById<View>(R.id.include_network_error).visibility = View.GONE
                    } else {
                        // A page shorter than PAGE_SIZE is treated as the last one, and no further
                        // page requests follow.
                        if (expertsResponseState.data.experts.size < PAGE_SIZE) {
                            isLastItemLoaded = true
                        }
                        hideErrorScreen()
                        val expertsToAdd = expertsResponseState.data.experts.toMutableList()
                        searchExpertsResultAdapter.expertList = expertsToAdd


                        // Reported positions are 1-based: the expert at index 0 is sent as
                        // position 1, index 4 as position 5.
                        val result = expertsToAdd.toMutableList()
                            .mapIndexed { index, expert ->
                                SearchResultEntity(
                                    expert.id,
                                    expert.statusText,
                                    index + 1
                                )
                            }

                        funnelTrackingEventsManager.searchResults(
                            searchText,
                            result,
                            ResultMethod.GRID
                        )
                    }
                    // Sale data and the banner are refreshed on every Success, so a response
                    // without sale data hides the banner again.
                    saleDisplayData = expertsResponseState.data.saleDisplayData
                    showSale()
                }

                is ResultState.Error -> {
                    //show network error screen
                    view.findViewById<View>(R.id.include_empty_result).visibility = View.GONE
                    view.findViewById<View>(R.id.include_network_error).visibility = View.VISIBLE
                    // The retry click listener is attached again on each error; it hides both
                    // overlays, shows the spinner and restarts the search at offset 0.
                    view.findViewById<View>(R.id.include_network_error)
                        .findViewById<RobotoRegularTextView>(
                            R.id.refresh_button
                        )
                        .setOnClickListener {
                            hideErrorScreen()
                            view.findViewById<ProgressBar>(R.id.pb_load_experts).visibility =
                                View.VISIBLE
                            searchExpertsResultViewModel.getExperts(0, searchText)
                        }
                }
            }
            // when searching or navigated to fragment it can be hidden. so we
            // always need to change the view after response
            view.findViewById<ProgressBar>(R.id.pb_load_experts).visibility = View.GONE

        }

        // Compares the reported status with Advisor.State ordinals. The chat states open
        // HybridFunnel, AVAILABLE_FOR_PHONE opens it with is_voice, and any other status
        // subscribes the adviser held in the adviser field.
        adviserProfileViewModel.expertStatus.observe(viewLifecycleOwner) { expertState ->
            // if adviser is available for chat then we open the chat funnel
            if (expertState.expertStatus != null && expertState.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal || expertState.expertStatus == Advisor.State.AVAILABLE_FOR_CHAT.ordinal) {
                val bundle = Bundle()
                val gson = Gson()
                // The adviser is passed to the funnel as Gson JSON under "advisor", the same form
                // the chat and call listeners below use.
                val exp: String = gson.toJson(adviser)
                bundle.putString("advisor", exp)
                (activity as MainActivity).returnToOrAddFragment(
                    "HybridFunnel", false, bundle, false
                )
            } else if (expertState.expertStatus != null && expertState.expertStatus == Advisor.State.AVAILABLE_FOR_PHONE.ordinal) {
                // if adviser is available for phone only then we need to open voice funnel
                val bundle = Bundle()
                val gson = Gson()
                val exp: String = gson.toJson(adviser)
                bundle.putString("advisor", exp)
                bundle.putBoolean("is_voice", true)
                (activity as MainActivity).returnToOrAddFragment(
                    "HybridFunnel", false, bundle, false
                )
            } else {
                // otherwise we add him to notify list
                subscriptionViewModel.subscribeExpertInList(adviser)
            }
        }

        // initRecyclerView has already assigned the adapter at this point, so the listeners and
        // the subscription observer below are wired on every pass.
        if (::searchExpertsResultAdapter.isInitialized) searchExpertsResultAdapter.let {
            it.openAdvisorProfileListener = { advisorJsonObject, position ->
                // Adviser Profile Event
                FunnelEventsManager.getInstance().sendEventAdvisorProfilePage(
                    FunnelEventsManager.GUESTPROFILEPAGEVIEW,
                    advisorJsonObject.onlineFee,
                    mPageName,
                    advisorJsonObject.id.toString(),
                    advisorJsonObject.mainCategoryId
                )
                EventTrackingManager.getInstance().onAdvisorClick(
                    mPageName,
                    advisorJsonObject.name,
                    position,
                    advisorJsonObject.onlineFeeText
                )
                // open adviser profile
                val args = Bundle()
                args.putInt("advisor_id", advisorJsonObject.id)
                saleDisplayData?.apply {
                    // The sale fields go to the profile screen with the advisor id, and a null
                    // IsBanSale becomes false through the == true check.
                    args.putString("saleDisplayHtml", this.Html)
                    args.putString("LongText", this.LongText)
                    args.putString("id", this.Id)
                    args.putBoolean("IsBanSale", this.IsBanSale == true)
                }
                mActivity.returnToOrAddFragment(
                    (activity as MainActivity).advisorProfileScreenTag, false, args, false, true, false,
                    false, false
                )
            }

            // The notify event is sent on every click, but the status lookup runs only for an
            // adviser whose isNotifyMe equals NOT_SUBSCRIBED; the observer above then picks a
            // funnel or a subscription.
            it.subscribeListener = { advisorJsonObject ->
                //subscribe to adviser
                adviser = advisorJsonObject
                EventTrackingManager.getInstance().onUserRegisteredToNotify(mPageName)
                if (advisorJsonObject.isNotifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
                    adviserProfileViewModel.getExpertStatus(
                        advisorJsonObject.id,
                        advisorJsonObject.name
                    )
                }
            }

            // Unsubscribing skips the status check and goes straight to the subscription view
            // model.
            it.unsubscribeListener = { advisorJsonObject ->
                // unsubscribe from adviser
                EventTrackingManager.getInstance().onUserUnRegisteredToNotify(mPageName)
                subscriptionViewModel.unsubscribeExpertInList(advisorJsonObject)
            }

            // Sends the session start and chat C2A events with the row position, then opens
            // HybridFunnel with the adviser as Gson JSON.
            it.chatNowListener = { advisorJsonObject, position ->
                // sending event chat now
                FunnelEventsManager.getInstance().sendStartSessionEvent(
                    mPageName,
                    advisorJsonObject.mainCategoryId,
                    advisorJsonObject.id.toString(),
                    advisorJsonObject.onlineFeeText,
                    position
                )
                // sending chat C2A action
                EventTrackingManager.getInstance().onChatC2A(
                    mPageName,
                    advisorJsonObject.name, position.toString(),
                    advisorJsonObject.onlineFeeText, null
                )
                EventTrackingManager.getInstance().onNewUserClickedOnChatNow()
                val bundle = Bundle()
                val gson = Gson()
                val exp: String = gson.toJson(advisorJsonObject)
                bundle.putString("advisor", exp)
                mActivity.returnToOrAddFragment(
                    "HybridFunnel", false, bundle, false
                )
            }

            // Sends the voice events, then opens the same HybridFunnel with is_voice set to true.
            it.callNowListener = { advisorJsonObject, position ->
                // sending call now event
                EventTrackingManager.getInstance().onUserClickedOnCallNow()
                // sending call C2A action
                EventTrackingManager.getInstance().onVoiceC2A(
                    mPageName,
                    advisorJsonObject.name,
                    position.toString(),
                    advisorJsonObject.onlineFeeText,
                    null
                )
                // Start voice funnel
                val bundle = Bundle()
                val gson = Gson()
                val exp: String = gson.toJson(advisorJsonObject)
                bundle.putString("advisor", exp)
                bundle.putBoolean("is_voice", true)
                mActivity.returnToOrAddFragment(
                    "HybridFunnel", false, bundle, false
                )
            }

            it.openCustomerReviewsListener = { advisorJsonObject ->
                // open customer reviews screen
                EventTrackingManager.getInstance().onReviewsClick(mPageName)
                val bundle = Bundle()
                val gson = Gson()
                val exp: String = gson.toJson(advisorJsonObject)
                bundle.putString("advisor", exp)
                (activity as MainActivity).returnToOrAddFragment(
                    "CustomerReviews", false, bundle, false
                )
            }

            // The pair holds the subscribed flag first and the adviser second. On success the
            // first-subscription flag is cleared before the popup shows, so the popup appears at
            // most once, and the adapter row is updated.
            subscriptionViewModel.subscribedAdviser.observe(viewLifecycleOwner) {
                val isSubscribed = it.first
                val adviser = it.second
                if (isSubscribed) {
                    val prefs: PrefsManager = PrefsManager.getInstance(mActivity)
                    if (prefs.isFirstSubscription) {
                        PrefsManager.getInstance(mActivity).setFirstSubscriptionToNotify(false)
                        NotifyMeFirstTimePopup()
                            .show(mActivity.supportFragmentManager, "notify_me_popup")
                    }
                    searchExpertsResultAdapter.updateExpertStatus(adviser)
                }
            }
        }

        // pagination handle
        view.findViewById<RecyclerView>(R.id.rv_search_experts).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Only a downward scroll over a non-empty list can start a page request.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (searchExpertsResultAdapter.itemCount > 0 && dy > 0) {
                    val rv = view.findViewById<RecyclerView>(R.id.rv_search_experts)
                    if (isLastVisible(rv, searchExpertsResultAdapter.itemCount) && !isLastItemLoaded) {
                        // The next offset is the current list size, where the first request uses
                        // 0. For example, after 20 experts the next request asks from 20.
                        searchExpertsResultViewModel.getExperts(
                            searchExpertsResultAdapter.expertList.size,
                            searchText
                        )
                    }
                }
            }
        })

    }

    /**
     * True when the last completely visible position reaches the final index: with 20 items, a
     * last visible position of 19 returns true and 18 returns false. The cast relies on the
     * LinearLayoutManager set in initRecyclerView.
     */
    fun isLastVisible(recyclerView: RecyclerView, itemCount: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition() >= itemCount - 1
    }

    /**
     * requireView succeeds here because this is called from onViewCreated; the search word is
     * passed to the adapter, and onSearchClicked later updates it.
     */
    private fun initRecyclerView(searchWord: String) {
        val rvSearchExperts = requireView().findViewById<RecyclerView>(R.id.rv_search_experts)
        rvSearchExperts.layoutManager = LinearLayoutManager(rvSearchExperts.context)
        searchExpertsResultAdapter = SearchExpertsResultAdapter(searchWord)
        rvSearchExperts.adapter = searchExpertsResultAdapter
        rvSearchExperts.addItemDecoration(
            DividerItemDecoration(
                rvSearchExperts.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * The banner is shown only when IsBanSale is true. Its LongText is loaded as HTML into the
     * banner WebView, and clearBannerListener is called on the banner view; otherwise the banner
     * is hidden.
     */
    fun showSale() {
        if (saleDisplayData?.IsBanSale == true) {
            requireView().findViewById<View>(R.id.include_banner).visibility = View.VISIBLE
            val sale = saleDisplayData?.LongText ?: "<b>bold</b> <i>italic</i>"

            requireView().findViewById<View>(R.id.include_banner).findViewById<WebView>(R.id.banner_title)
                .loadDataWithBaseURL(null, sale, "text/html", "utf-8", null)

            RemoteConfigBannerManager.clearBannerListener(
                requireView().findViewById<View>(
                    R.id.include_banner
                )
            )
        } else {
            requireView().findViewById<View>(R.id.include_banner).visibility = View.GONE
        }
    }

    /**
     * Hides both the empty-result and network-error overlays; a Success with experts and a retry
     * click both call it.
     */
    fun hideErrorScreen() {
        requireView().findViewById<View>(R.id.include_empty_result).visibility = View.GONE
        requireView().findViewById<View>(R.id.include_network_error).visibility = View.GONE
    }

    /**
     * The menu icon is replaced with a back arrow whose click pops the back stack. The toolbar's
     * search handler is a SearchContainer that calls back into this fragment.
     */
    private fun initToolbar(main: View) {
        mToolbar = main.findViewById(R.id.include_search_tool_bar)
        val title = mToolbar.findViewById<RobotoRegularTextView>(R.id.my_advisors_title)
        title.text = LingualManager.getInstance(context).getString("MyAdvisorsMenuItem")
        mToolbar.findViewById<ImageView>(R.id.toolbar_open_menu)
            .setImageResource(R.drawable.back_arrow)
        mToolbar.setPageName(mPageName)
        val searchContainer = SearchContainer(
            mActivity, mToolbar, main as ViewGroup, mPageName,
            this.funnelTrackingEventsManager,
            "Search Result page", this@SearchExpertsResultFragment
        )
        mToolbar.setSearchHandler(searchContainer)

        mToolbar.setOnMenuClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * A term equal to the current one is ignored. A new term resets the last-page flag, asks for
     * offset 0, clears the rows, updates the adapter's searchWord and shows the spinner, which the
     * response observer hides.
     */
    override fun onSearchClicked(searchTerm: String) {
        if (searchTerm != searchText) {
            searchText = searchTerm
            isLastItemLoaded = false
            searchExpertsResultViewModel.getExperts(0, searchText)
            searchExpertsResultAdapter.expertList.clear()
            searchExpertsResultAdapter.notifyDataSetChanged()
            searchExpertsResultAdapter.searchWord = searchText
            requireView().findViewById<ProgressBar>(R.id.pb_load_experts).visibility =
                View.VISIBLE
        }
    }

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }

    companion object {
        /**
         * Used both as the fragment tag and as the screen name reported to OptimoveAnalytics in
         * onCreateView.
         */
        const val TAG = "SearchExpertsResultFragment"
        const val SCREEN_NAME = "Search Results"
    }
}
