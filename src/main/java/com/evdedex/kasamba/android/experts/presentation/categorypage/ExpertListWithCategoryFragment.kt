/*
 * Shows a paged list of experts for one category, with a horizontal category strip, a sort drawer,
 * a web banner and notify-me subscriptions. Arguments choose the category either by SEO name,
 * which CategoryViewModel resolves first, or by id, and both paths end in a first-page request to
 * ExpertsViewModel. onViewCreated sets up the adapters and the category and sort observers, while
 * onResume sets up expert results, paging, pull-to-refresh and the per-row listeners. categoryId,
 * sortId and isHideBusyExperts are shared state that getExpertsEntity reads for each request, and
 * refreshExperts snapshots the last two so getExperts can tell whether the list must be cleared
 * first.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.presentation.model.SortDataList
import com.evdedex.kasamba.android.experts.presentation.model.getSortTitle
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FunnelEventsManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.types.Category
import com.evdedex.kasamba.android.ui.MainActivity
import com.evdedex.kasamba.android.ui.adapters.SearchContainer
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.fragments.NotifyMeFirstTimePopup
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.RemoteConfigBannerManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the SearchContainer callback, so text submitted in the toolbar search comes back through
 * onSearchClicked.
 */
class ExpertListWithCategoryFragment : BaseFragment(), SearchContainer.SearchCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    @Inject
    lateinit var funnelTrackingEventsManager: FunnelTrackingEventsManager

    /**
     * All four view models are created lazily and scoped to this fragment, so viewModelFactory
     * must already be injected (see onAttach) when they are first read.
     */
    private val categoryViewModel: CategoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
    }
    val expertsViewModel: ExpertsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExpertsViewModel::class.java)
    }
    val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    }
    val adviserProfileViewModel: AdviserProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).run {
            get(AdviserProfileViewModel::class.java)
        }
    }

    private lateinit var sortListAdapter: SortListAdapter

    /**
     * The row last passed to subscribeListener; the expertStatus observer reads it, so it has to
     * be set before getExpertStatus is called, or the lateinit read throws.
     */
    lateinit var adviser: AdviserJsonObject
    private lateinit var sortTitle: TextView

    private lateinit var expertsAdapter: ExpertsAdapter

    /**
     * 0 means no specific category; requests built from it go out as category 1119.
     */
    internal var categoryId: Int = 0
    private var categorySeoName: String = ""

    private var name: String? = null
    private var categoryName: String? = null

    /**
     * Set once a page returns fewer than EXPERTS_PAGE_COUNT experts; it blocks further scroll
     * loads until refreshExperts clears it.
     */
    private var isLastItemLoaded: Boolean = false
    private var isHideBusyExperts: Boolean = false
    /**
     * Snapshots of the sort settings used by the last refreshExperts, compared in getExperts to
     * decide whether the current list is stale.
     */
    private var tempIsHideBusyExperts: Boolean = false
    /**
     * The starting sort comes from the stored marketing sorting preference.
     */
    private var sortId: Int = PrefsManager.getInstance(context).marketingSorting
    /**
     * Starts at -1, so the first getExperts call with a real category clears and refreshes, unless
     * the stored sortId is itself -1.
     */
    private var tempSortId: Int = -1

    private var saleDisplayData: DisplayData? = null

    private var toolbarTitle: RobotoBoldTextView? = null

    /**
     * Cleared and refilled on each categories response; the strip adapter and
     * getPositionForCategory both read this same list.
     */
    internal val categoriesList = ArrayList<Category>()

    /**
     * Rebuilt on every onResume; it is also the instance that pull-to-refresh removes and
     * updateExpertsList re-adds.
     */
    private lateinit var observer: Observer<Pair<Boolean, AdviserJsonObject>>

    private lateinit var categoriesAdapter: CategoriesAdapter

    override fun onAttach(context: Context) {
        // Injection runs before anything reads the injected factory or managers, including the
        // lazy view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_experts_list_with_categories, container, false)

        // Only members with stored details get a filter. It becomes true when they have no paid
        // session, or when the config flag limiting the filter to non-converted users is off;
        // otherwise it stays false.
        if (PrefsManager.getInstance(context).memberDetails.isNotEmpty()) {
            isHideBusyExperts = ProfileManager.getInstance().memberDetails.isAnyPaidSession().not() || ConfigurationManager.getInstance().isHideBusyAdvisorsNonConvertedOnly.not()
        }

        arguments?.apply {
            categorySeoName = getString("categorySeoName", "")
            categoryId = getInt("categoryId")
            name = getString("name")
            categoryName = if (name != null) LingualManager.getInstance(null).getString(name) else ""
        }

        // With no name argument the page is titled with the all-categories string; otherwise the
        // name is translated through LingualManager.
        categoryName = if (name == null) resources.getString(R.string.text_all_categories) else LingualManager.getInstance(null)
            .getString(name)
        // The page name is sent with analytics and funnel events and given to the toolbar and
        // search container; a category response later replaces it with the category's title key.
        mPageName = getString(R.string.catagory_page) + categoryName

        OptimoveAnalytics.reportScreenVisit(TAG, categoryName)

        EventTrackingManager.getInstance()
            .onCategoryPageLoad(categoryName, categoryId)

        initToolbar(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingEventsManager.categoryPageWasLoaded()

        initSortListAdapter()
        initRecyclerView()

        // An SEO name has to be resolved into a category id first, so in that case the expert
        // request waits for the categoryResponse observer.
        if (categorySeoName.isNotEmpty()) {
            categoryViewModel.getCategory(categorySeoName = categorySeoName)
        } else {
            getExperts()
        }

        categoryViewModel.getCategoriesList()

        categoryViewModel.categoriesListResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response is ResultState.Success) {
                categoriesList.run {
                    clear()
                    addAll(response.data)
                }
                // A new adapter is built for each response, so the selection listener is attached
                // to it again below.
                categoriesAdapter = CategoriesAdapter(categoriesList)
                view.findViewById<RecyclerView>(R.id.rv_categories).adapter = categoriesAdapter
                // This call and the one in the categoryResponse observer together keep the
                // highlight correct whichever response arrives first.
                updateSelectedCategory()

                // Picking a category replaces categoryId and reloads from the first page with the
                // current sort settings.
                categoriesAdapter.selectedCategoryListener = { position, category ->
                    categoryId = category.mCategoryId

                    view.findViewById<RecyclerView>(R.id.rv_categories).smoothScrollToPosition(position)
                    refreshExperts()
                }
            }
        })

        categoryViewModel.categoryResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response is ResultState.Success) {

                val category = response.data

                // Once resolved, the category's title key becomes both the page name and the shown
                // name, and its id drives the following getExperts call.
                mPageName = category.mTitleKey
                categoryId = category.mCategoryId
                categoryName = mPageName
                toolbarTitle?.text = categoryName

                updateSelectedCategory()

                getExperts()
            }
        })

        // Handles the status asked for by subscribeListener: an expert who is available now opens
        // the hybrid funnel instead of subscribing, and any other state subscribes the user to
        // notifications for the stored adviser.
        adviserProfileViewModel.expertStatus.observe(viewLifecycleOwner, Observer {
            when (it.expertStatus) {
                Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                    val bundle = Bundle()
                    bundle.putString("advisor", Gson().toJson(adviser))
                    (activity as MainActivity).returnToOrAddFragment(
                        "HybridFunnel",
                        false,
                        bundle,
                        false
                    )
                }
                Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal -> {
                    val bundle = Bundle()
                    bundle.putString("advisor", Gson().toJson(adviser))
                    (activity as MainActivity).returnToOrAddFragment(
                        "HybridFunnel",
                        false,
                        bundle,
                        false
                    )
                }
                // Phone-only availability also passes is_voice, so the funnel starts a voice
                // session.
                Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
                    val bundle = Bundle()
                    bundle.putString("advisor", Gson().toJson(adviser))
                    bundle.putBoolean("is_voice", true)
                    (activity as MainActivity).returnToOrAddFragment(
                        "HybridFunnel",
                        false,
                        bundle,
                        false
                    )
                }
                else -> {
                    subscriptionViewModel.subscribeExpertInList(adviser)
                }
            }
        })

        // When a three-free-minutes banner URL is stored, the banner web view loads it and gets
        // the remote-config listener; updateSaleData may later load sale HTML into this same view.
        val symbol = PrefsManager.getInstance(context).threeFreeMinutesBanner
        if (symbol != null) {
            view.findViewById<WebView>(R.id.banner_layout).loadUrl(symbol)
            view.findViewById<WebView>(R.id.banner_layout).visibility = View.VISIBLE

            RemoteConfigBannerManager.setBannerListener(
                "threeFMPopUpProdAndroid_en",
                view.findViewById(R.id.banner_layout),
                mActivity
            )
        } else {
            view.findViewById<WebView>(R.id.banner_layout).visibility = View.GONE
        }

        // The sort icon opens the drawer holding rv_sort, and the adapter's callback below closes
        // it again.
        val tv_sort = view.findViewById<View>(R.id.include_sort_layout).findViewById<ImageView>(R.id.tv_sort)
        sortTitle = view.findViewById<View>(R.id.include_sort_layout).findViewById(R.id.tv_sort_title)
        sortTitle.text = getSortTitle(sortId)

        tv_sort.setOnClickListener {
            EventTrackingManager.getInstance().onSortByClicked(categoryName)
            view.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(view.findViewById<RecyclerView>(R.id.rv_sort))
        }

        // A sort choice also sets the busy-expert filter from the adapter's available-only toggle,
        // then reloads from the first page so the list matches the new settings.
        sortListAdapter.sortDataSelected = { sortData, isAvailableSelected ->
            sortTitle.text = sortData.title
            sortId = sortData.sortId
            isHideBusyExperts = isAvailableSelected

            EventTrackingManager.getInstance().onUserSelectedSort(sortData.sortId)

            view.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            refreshExperts()
        }
    }


    /**
     * Has an effect only once the categories adapter exists. It highlights and scrolls to the
     * entry matching categoryId, falling back to the first entry.
     */
    internal fun updateSelectedCategory() {
        if ((categoryId != 0 || categoryId != 1119) && ::categoriesAdapter.isInitialized) {
            val position = getPositionForCategory(categoryId, categoriesList)
            categoriesAdapter.selectedItem = position
            categoriesAdapter.notifyDataSetChanged()

            requireView().findViewById<RecyclerView>(R.id.rv_categories).smoothScrollToPosition(position)
        }
    }

    /**
     * Linear search for the first entry with a matching id. For ids [5, 9, 12], id 9 gives 1,
     * while id 7, or an empty list, gives 0.
     */
    private fun getPositionForCategory(categoryId: Int, categoriesList: ArrayList<Category>): Int {
        var position = 0
        for (i in 0 until categoriesList.size) {
            if (categoriesList.size > 0) {
                if (categoriesList[i].mCategoryId == categoryId) {
                    position = i
                    break
                }
            }
        }
        return position
    }

    override fun onResume() {
        super.onResume()
        // Shows the first-time notify-me popup and refreshes the row's status only when the pair's
        // flag is true.
        observer = Observer { pair ->
            if (pair.first) {
                showSubscriptionPopup()
                expertsAdapter.updateExpertStatus(pair.second)
            }
        }

        // Handles every expert response: first page, next page, retry and refresh all come back
        // here.
        expertsViewModel.expertResponse.observe(viewLifecycleOwner, Observer { response ->
            requireView().findViewById<ProgressBar>(R.id.pb_load_experts).visibility = View.GONE

            if (response is ResultState.Success) {
                // The empty screen is shown only when nothing came back and nothing is listed yet;
                // an empty page on an already filled list goes to the else branch.
                if (response.data.experts.isNullOrEmpty() && expertsAdapter.itemCount <= 0) {
                    // open empty result screen
                    requireView().findViewById<View>(R.id.include_empty_result).visibility = View.VISIBLE

                } else {
                    // A short page marks the end. For example, 25 experts on a first request of 40
                    // still allows scrolling, while 12 stops it.
                    if (response.data.experts.size < EXPERTS_PAGE_COUNT) {
                        isLastItemLoaded = true
                    }
                    hideErrorScreen()
                    // Sale data is updated with each successful page, so the latest response
                    // decides the banner and the extras passed to the profile screen.
                    updateExpertsList(response.data.experts)
                    saleDisplayData = response.data.saleDisplayData
                    updateSaleData(saleDisplayData)

                }
            } else if (response is ResultState.Error) {
                // On failure the empty screen is hidden so that only the network error view shows.
                EventTrackingManager.getInstance().onNoAdvisorsScreen()
                // open error screen
                requireView().findViewById<View>(R.id.include_empty_result).visibility = View.GONE
                requireView().findViewById<View>(R.id.include_network_error).visibility = View.VISIBLE
            }
        })

        requireView().findViewById<View>(R.id.include_network_error).findViewById<RobotoRegularTextView>(R.id.refresh_button)
            .setOnClickListener {
                hideErrorScreen()
                requireView().findViewById<ProgressBar>(R.id.pb_load_experts).visibility = View.VISIBLE
                // Retry asks for EXPERTS_FIRST_PAGE_COUNT experts from the current list size, so
                // rows already loaded are not requested again.
                expertsViewModel.getExperts(expertsAdapter.expertList.size, getExpertsEntity(categoryId, EXPERTS_FIRST_PAGE_COUNT))
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.sc_category_experts)
            .setOnRefreshListener {
                // The pending subscription is cancelled and its observer removed before the list
                // is cleared; updateExpertsList re-adds the observer when new data arrives.
                subscriptionViewModel.cancelSubscription()
                if (::observer.isInitialized) {
                    subscriptionViewModel.subscribedAdviser.removeObserver(observer)
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.sc_category_experts).isRefreshing = false
                refreshExperts()
            }

        // onResume runs again on every return, so the listener of the last resume goes first.
        requireView().findViewById<RecyclerView>(R.id.rv_category_experts).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rv_category_experts)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reacts only to downward scrolls over a non-empty list.
                    if (expertsAdapter.itemCount > 0 && dy > 0) {
                        // Loads the next page once the last row is fully visible and the end has
                        // not been reached.
                        if (isLastVisible(requireView().findViewById<RecyclerView>(R.id.rv_category_experts), expertsAdapter.itemCount) && !isLastItemLoaded) {
                            EventTrackingManager.getInstance().onCategoryPageScroll()
                            requireView().findViewById<ProgressBar>(R.id.pb_load_experts).visibility = View.VISIBLE
                            // Next pages are EXPERTS_PAGE_COUNT long and start at the number of
                            // experts already listed, e.g. offset 40 after the first page.
                            expertsViewModel.getExperts(expertsAdapter.expertList.size, getExpertsEntity(categoryId, EXPERTS_PAGE_COUNT))
                        }
                    }
                }

            })

        // Opening a profile sends funnel and tracking events, then passes the expert's id, top
        // flag and any current sale data to the profile screen.
        expertsAdapter.openAdvisorProfileListener = { adviser, position ->

            FunnelEventsManager.getInstance().sendEventAdvisorProfilePage(FunnelEventsManager.GUESTPROFILEPAGEVIEW, adviser.onlineFee, mPageName, adviser.id.toString(), adviser.mainCategoryId)

            EventTrackingManager.getInstance().onAdvisorClick(mPageName, adviser.name, position, adviser.onlineFeeText)

            val bundle = Bundle()

            bundle.putInt("advisor_id", adviser.id)
            bundle.putBoolean("advisor_top", adviser.isTopPsychic ?: false)

            if (saleDisplayData != null) {
                // The sale fields are copied only when a response has provided sale data.
                bundle.putString("saleDisplayHtml", saleDisplayData!!.Html)
                bundle.putString("LongText", saleDisplayData!!.LongText)
                bundle.putString("id", saleDisplayData!!.Id)
                bundle.putBoolean("IsBanSale", saleDisplayData!!.IsBanSale)
            }

            (activity as MainActivity).returnToOrAddFragment(
                (activity as MainActivity).advisorProfileScreenTag,
                false,
                bundle,
                false,
                true,
                false,
                false,
                false
            )
        }

        // Subscribing stores the row in adviser, then asks for the expert's current status only if
        // the user is not yet subscribed; the expertStatus observer finishes the flow.
        expertsAdapter.subscribeListener = { adviser ->
            this.adviser = adviser
            EventTrackingManager.getInstance().onUserRegisteredToNotify(mPageName)

            if (adviser.isNotifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
                adviserProfileViewModel.getExpertStatus(adviser.id, adviser.name)
            }
        }

        // Unsubscribing goes straight to the subscription view model, with no status check first.
        expertsAdapter.unsubscribeListener = { adviser ->
            EventTrackingManager.getInstance().onUserUnRegisteredToNotify(mPageName)
            subscriptionViewModel.unsubscribeExpertInList(adviser)
        }

        // Call-now opens the hybrid funnel as a voice session, with the expert serialized to JSON
        // by Gson.
        expertsAdapter.callNowListener = { adviser, position ->
            trackingEventsManager.categoryPageClickedCallNow()
            EventTrackingManager.getInstance().onUserClickedOnCallNow()
            EventTrackingManager.getInstance().onVoiceC2A(mPageName, adviser.name, position.toString(), adviser.onlineFeeText, null)

            val bundle = Bundle()
            bundle.putString("advisor", Gson().toJson(adviser))
            bundle.putBoolean("is_voice", true)
            (activity as MainActivity).returnToOrAddFragment(
                "HybridFunnel",
                false,
                bundle,
                false
            )
        }

        // Chat-now opens the same funnel without is_voice, after the session-start funnel event.
        expertsAdapter.chatNowListener = { adviser, position ->
            trackingEventsManager.categoryPageClickedChatNow()
            FunnelEventsManager.getInstance().sendStartSessionEvent(mPageName, adviser.mainCategoryId, adviser.id.toString(), adviser.onlineFeeText, position)
            EventTrackingManager.getInstance().onChatC2A(mPageName, adviser.name, position.toString(), adviser.onlineFeeText, null)
            EventTrackingManager.getInstance().onNewUserClickedOnChatNow()
            val bundle = Bundle()
            bundle.putString("advisor", Gson().toJson(adviser))

            (activity as MainActivity).returnToOrAddFragment(
                "HybridFunnel",
                false,
                bundle,
                false
            )
        }

        // Reviews open their own screen, with the expert passed as Gson JSON.
        expertsAdapter.openCustomerReviewsListener = { adviser ->
            EventTrackingManager.getInstance().onReviewsClick(mPageName)
            val bundle = Bundle()
            bundle.putString("advisor", Gson().toJson(adviser))
            (activity as MainActivity).returnToOrAddFragment(
                "CustomerReviews",
                false,
                bundle,
                false
            )
        }

        // Registered with the view lifecycle, so it is removed when the view is destroyed.
        subscriptionViewModel.subscribedAdviser.observe(viewLifecycleOwner, observer)
    }

    /**
     * Binds the toolbar's page name, the drawer menu button and the search container, which
     * reports back to this fragment.
     */
    private fun initToolbar(main: View) {

        mToolbar = main.findViewById(R.id.toolbar)
        mToolbar.setPageName(mPageName)

        mToolbar.setOnMenuClickListener(View.OnClickListener { mActivity.openDrawer() })

        val mSearhController = SearchContainer(
            mActivity,
            mToolbar,
            main as ViewGroup,
            mPageName,
            funnelTrackingEventsManager,
            SCREEN_NAME,
            this
        )

        mToolbar.setSearchHandler(mSearhController)
    }

    /**
     * Reports false when there is no toolbar; otherwise it asks the toolbar whether search is
     * active.
     */
    val isSearchOpen: Boolean
        get() = if (mToolbar != null) {
            mToolbar.isSearchActive
        } else false

    fun closeSearch() {
        if (mToolbar != null) mToolbar.resetToolobar()
    }

    /**
     * Acts only when the sale data bans the sale. Its LongText then replaces the banner content as
     * HTML, or a fixed placeholder markup when LongText is null.
     */
    private fun updateSaleData(saleDisplayData: DisplayData?) {
        if (saleDisplayData != null && saleDisplayData.IsBanSale) {
            val data = saleDisplayData.LongText ?: "<b>bold</b> <i>italic</i>"
            requireView().findViewById<WebView>(R.id.banner_layout).visibility = View.VISIBLE
            requireView().findViewById<WebView>(R.id.banner_layout)
                .loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)

            // The remote-config listener is cleared because the banner now holds sale HTML rather
            // than the remote banner.
            RemoteConfigBannerManager.clearBannerListener(requireView().findViewById(R.id.banner_layout))
        }
    }

    /**
     * Snapshots the sort settings for getExperts, empties the list at once and reloads the first
     * EXPERTS_FIRST_PAGE_COUNT experts through refreshExperts rather than getExperts.
     */
    internal fun refreshExperts() {
        isLastItemLoaded = false
        tempSortId = sortId
        tempIsHideBusyExperts = isHideBusyExperts

        expertsAdapter.expertList.clear()
        expertsAdapter.notifyDataSetChanged()

        requireView().findViewById<ProgressBar>(R.id.pb_load_experts).visibility = View.VISIBLE
        expertsViewModel.refreshExperts(getExpertsEntity(categoryId, EXPERTS_FIRST_PAGE_COUNT))
    }

    /**
     * Must run before any response or onResume listener touches expertsAdapter, which is why
     * onViewCreated calls it before any request.
     */
    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_category_experts)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        expertsAdapter = ExpertsAdapter()
        recyclerView.adapter = expertsAdapter

        val mDividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        // The divider is added only if the drawable resolves.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_expert_list)
        if (drawable != null) {
            mDividerItemDecoration.setDrawable(drawable)
            recyclerView.addItemDecoration(mDividerItemDecoration)
        }
    }

    /**
     * Always uses the current sortId and isHideBusyExperts, not the snapshots taken in
     * refreshExperts. A categoryId of 0 is sent as 1119, as for the first page.
     */
    fun getExpertsEntity(categoryId: Int, amount: Int): ExpertsEntity {
        return ExpertsEntity(
            categoryId = if (categoryId == 0) 1119 else categoryId,
            count = amount,
            isHideBusyExperts = isHideBusyExperts,
            sortId = sortId
        )
    }

    /**
     * True when the last fully visible position reaches the final index; with 40 items, position
     * 39 gives true and 38 gives false. Expects the LinearLayoutManager set in initRecyclerView.
     */
    fun isLastVisible(recyclerView: RecyclerView, itemCount: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition() >= itemCount - 1
    }

    private fun hideErrorScreen() {
        requireView().findViewById<View>(R.id.include_empty_result).visibility = View.GONE
        requireView().findViewById<View>(R.id.include_network_error).visibility = View.GONE
    }

    /**
     * The adapter's list is replaced by the response list, not appended to, and left as it is when
     * the list is null.
     */
    private fun updateExpertsList(advisors: List<AdviserJsonObject>?) {
        advisors?.let { expertsAdapter.expertList = it.toMutableList() }

        // Re-attaches the subscription observer that pull-to-refresh removed, but only if nothing
        // is observing it.
        if (!subscriptionViewModel.subscribedAdviser.hasActiveObservers()) {
            if (::observer.isInitialized) subscriptionViewModel.subscribedAdviser.observe(
                viewLifecycleOwner,
                observer
            )
        }
    }

    /**
     * The first-subscription flag is cleared before the popup is shown, so it appears at most
     * once.
     */
    private fun showSubscriptionPopup() {
        if (PrefsManager.getInstance(context).isFirstSubscription) {
            PrefsManager.getInstance(context).setFirstSubscriptionToNotify(false)
            activity?.apply {
                NotifyMeFirstTimePopup().show(
                    supportFragmentManager, "notify_me_popup"
                )
            }
        }
    }

    /**
     * Runs after onCreateView, so showAvailableOnly sees the busy-expert filter computed there;
     * the current sortId is preselected.
     */
    private fun initSortListAdapter() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_sort)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        sortListAdapter = SortListAdapter()
        sortListAdapter.showAvailableOnly = isHideBusyExperts

        recyclerView.adapter = sortListAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        sortListAdapter.sortDataList = SortDataList.getSortDataList()
        sortListAdapter.setPositionForSort(sortId)
    }

    /**
     * Search results open across all categories, which category id -1 requests.
     */
    override fun onSearchClicked(searchText: String?) {
        val bundle = Bundle()
        bundle.putInt("categoryId", -1)
        bundle.putString("search", searchText)
        mActivity.returnToOrAddFragment("SearchExpertsResultFragment", false, bundle, false)
    }

    /**
     * With a real category, it fetches the first page directly only if the sort settings match the
     * last refresh snapshot. Otherwise it goes through refreshExperts, e.g. when tempSortId is
     * still -1. Category 0 is always fetched as 1119 without that check.
     */
    private fun getExperts() {
        if (categoryId != 0) {
            if (tempSortId == sortId && tempIsHideBusyExperts == isHideBusyExperts) {
                expertsViewModel.getExperts(0, getExpertsEntity(categoryId, EXPERTS_FIRST_PAGE_COUNT))
            } else {
                refreshExperts()
            }
        } else {
            expertsViewModel.getExperts(0, getExpertsEntity(1119, EXPERTS_FIRST_PAGE_COUNT))
        }
    }

    override fun getFragmentTag() = TAG

    override fun getTrackingScreenName() = SCREEN_NAME

    companion object {
        const val TAG = "ExpertListWithCategoryFragment"
        const val SCREEN_NAME = "Experts List with Category Page"
        /**
         * Page size for scroll loads, also the threshold below which a page counts as the last;
         * first and refreshed loads ask for EXPERTS_FIRST_PAGE_COUNT.
         */
        const val EXPERTS_PAGE_COUNT = 20
        const val EXPERTS_FIRST_PAGE_COUNT = 40
    }
}
