/*
 * Runs the whole app in one activity. Screens are fragments that returnToOrAddFragment builds from
 * the screens map by tag. It shows them in rootFrameLayout by popping back to an existing entry,
 * pushing a new one, or clearing the stack for a new root. onCreate injects, records the
 * first-install flag, starts the profile, member-details check, banners and open tracking. On a
 * fresh start it then shows onboarding or home and any launch deep link; onNewIntent handles later
 * links. Back presses first go to the drawer, chat, search or expert-list rule. A static flag
 * records whether an instance lives between onCreate and onDestroy.
 */
package com.evdedex.kasamba.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment
import com.evdedex.kasamba.android.login.LoginFragment
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.DeeplinkManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.NetworkManager
import com.evdedex.kasamba.android.managers.NewVisitManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.managers.VisitsManager
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment
import com.evdedex.kasamba.android.mywallet.presentation.paypal.PayPalWebViewFragment
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment
import com.evdedex.kasamba.android.onboarding.OnboardingFragment
import com.evdedex.kasamba.android.registration.FirebaseAbTest
import com.evdedex.kasamba.android.registration.RegistrationFragment
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.fragments.AccountFragment
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews
import com.evdedex.kasamba.android.ui.fragments.ForgotPasswordPage
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment
import com.evdedex.kasamba.android.ui.fragments.HoroscopesMenuFragment
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment
import com.evdedex.kasamba.android.ui.fragments.NavigationDrawer
import com.evdedex.kasamba.android.ui.fragments.ResetPasswordPage
import com.evdedex.kasamba.android.ui.fragments.SessionDetailsPage
import com.evdedex.kasamba.android.ui.fragments.SessionTranscripts
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment
import com.evdedex.kasamba.android.ui.fragments.SettingsNotificationsFragment
import com.evdedex.kasamba.android.ui.fragments.SupportFragment
import com.evdedex.kasamba.android.ui.fragments.TermsAndConditionsFragment
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment
import com.evdedex.kasamba.android.utils.Utility
import com.evdedex.kasamba.android.vip.VipFragmentDetails
import com.google.gson.Gson
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Hosts every screen in R.id.rootFrameLayout, opened by tag through returnToOrAddFragment, and
 * the navigation drawer. Fragments are injected through the Application, not here.
 */
class MainActivity : BaseActivity() {

    /**
     * Injected in onCreate before userOpenedApp is called on it.
     */
    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    @JvmField
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Set by ProfileManager once the stored session has been refreshed.
     */
    @JvmField
    @Volatile
    var isRefreshed = false

    /**
     * True on the first start after installation.
     */
    var firstInstall = false
        /**
         * Written only in onCreate, from the value stored before setFirstInstall marks it as seen.
         */
        private set

    /**
     * Created in onCreate before any deep link can be opened, since openDeepLink and onNewIntent
     * rely on it.
     */
    private lateinit var deeplinkManager: DeeplinkManager

    /**
     * The screen that goes back to the expert list when back is pressed on an empty back stack.
     */
    private var backToExpertListTag: String? = null

    /**
     * Maps each screen tag to its constructor. Each lookup builds a fresh fragment. A tag missing
     * here makes returnToOrAddFragment throw NoSuchElementException through getValue. Both profile
     * screens are listed because advisorProfileScreenTag may return either.
     */
    private val screens: Map<String, () -> Fragment> = mapOf(
        AccountFragment.TAG to ::AccountFragment,
        AddCcFragment.TAG to ::AddCcFragment,
        AddFundsFragment.TAG to ::AddFundsFragment,
        AdviserProfileFragment.TAG to ::AdviserProfileFragment,
        AdviserProfileFragmentNew.TAG to ::AdviserProfileFragmentNew,
        ChatFragment.TAG to ::ChatFragment,
        CustomerReviews.TAG to ::CustomerReviews,
        ExpertListWithCategoryFragment.TAG to ::ExpertListWithCategoryFragment,
        ExpertMessagesFragment.TAG to ::ExpertMessagesFragment,
        ForgotPasswordPage.TAG to ::ForgotPasswordPage,
        HoroscopesFragment.TAG to ::HoroscopesFragment,
        HoroscopesMenuFragment.TAG to ::HoroscopesMenuFragment,
        HybridFunnelFragment.TAG to ::HybridFunnelFragment,
        LoginFragment.TAG to ::LoginFragment,
        MessagesFragment.TAG to ::MessagesFragment,
        MyExpertsFragment.TAG to ::MyExpertsFragment,
        MyWalletFragment.TAG to ::MyWalletFragment,
        NotificationsFragment.TAG to ::NotificationsFragment,
        OnboardingFragment.TAG to ::OnboardingFragment,
        PayPalWebViewFragment.TAG to ::PayPalWebViewFragment,
        RefillFragment.TAG to ::RefillFragment,
        RegistrationFragment.TAG to ::RegistrationFragment,
        ResetPasswordPage.TAG to ::ResetPasswordPage,
        SearchExpertsResultFragment.TAG to ::SearchExpertsResultFragment,
        SessionDetailsPage.TAG to ::SessionDetailsPage,
        SessionTranscripts.TAG to ::SessionTranscripts,
        SettingsFragment.TAG to ::SettingsFragment,
        SettingsNotificationsFragment.TAG to ::SettingsNotificationsFragment,
        SupportFragment.TAG to ::SupportFragment,
        TermsAndConditionsFragment.TAG to ::TermsAndConditionsFragment,
        TranscriptFragment.TAG to ::TranscriptFragment,
        VipFragmentDetails.TAG to ::VipFragmentDetails
    )

    /**
     * A screen can implement this to learn that a deep link's server call has succeeded.
     */
    interface OnDelayedbanIdReceived {
        fun onBanIdReceived()
    }

    /**
     * Looked up on each access and null when the layout has no drawer, so every caller goes
     * through ?.
     */
    private val drawerLayout: DrawerLayout?
        get() = findViewById(R.id.main_drawer_layout)

    /**
     * Null when no fragment sits in that container; a fragment of another type there would make
     * the cast throw.
     */
    private val navigationDrawer: NavigationDrawer?
        get() = supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawer?

    val advisorProfileScreenTag: String
        get() = if (FireBaseConfigManager.getInstance(this).advisorProfileScreenOption == FirebaseAbTest.VARIANT_A.value)
            /**
             * Read again on every access: the remote config value VARIANT_A picks the new profile
             * screen, and any other value picks the old one.
             */
            AdviserProfileFragmentNew.TAG else AdviserProfileFragment.TAG

    val notificationTag: String
        get() = if (ConfigurationManager.getInstance().isNewNotificationScreenEnabled)
            /**
             * Also evaluated on each access, so a configuration change takes effect at the next
             * navigation.
             */
            NotificationsFragment.TAG else SettingsNotificationsFragment.TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so trackingEventsManager and viewModelFactory are
        // ready for every use below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Set first, so getIsActive reports true for the rest of the start-up.
        active = true

        val prefsManager = PrefsManager.getInstance(this)
        // Must be read before setFirstInstall; swapping the two lines would make firstInstall
        // false even on the first start.
        firstInstall = prefsManager.isFirstInstall
        prefsManager.setFirstInstall()

        deeplinkManager = DeeplinkManager(this)
        ProfileManager.getInstance().init(this, false, null)
        // Fetches the member details: a member no longer active is signed out
        ViewModelProvider(this, viewModelFactory).get(MemberDetailsViewModel::class.java)
        BannerManager.getInstance().checkIfNeedToRemoveTheNonSaleBan()
        BannerManager.getInstance().deleteSaleBanIdIfNeeded()
        trackingEventsManager.userOpenedApp()
        setNavigationDrawerUser()

        // Only on a fresh start: after recreation the restored screens stay, and a launch deep
        // link is not opened a second time.
        if (savedInstanceState == null) {
            navigateToDefaultScreen()
            if (intent.data != null) openDeepLink(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent rather than the one that launched the
        // activity.
        setIntent(intent)
        if (intent?.data != null) openDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, including a return from the background, to both visit trackers.
        VisitsManager.getInstance().reportVisit(VisitsManager.OPENED_FIRST_OR_AFTER_IDLE_PERIOD, ProfileManager.getInstance().memberType)
        NewVisitManager.sendVisit(VisitsManager.OPENED_FIRST_OR_AFTER_IDLE_PERIOD)
    }

    override fun onStop() {
        // Runs before super.onStop, while the activity is still started.
        VisitsManager.getInstance().appExited()
        super.onStop()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so getIsActive turns false as teardown begins.
        active = false
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook login result comes back to this activity.
        ProfileManager.getInstance().mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val current = currentFragment
        when {
            // Checks run in order, and only the first match acts: an open drawer closes before a
            // chat or search gets the press.
            drawerLayout?.isDrawerOpen(GravityCompat.START) == true -> drawerLayout?.closeDrawers()
            current is ChatFragment -> current.onbackPressed()
            current is ExpertListWithCategoryFragment && current.isSearchOpen -> current.closeSearch()
            // Example: a screen opened as a new root with isBackToExpertList set leaves the stack
            // empty with its tag saved. Back then opens the expert list as the new root instead of
            // leaving the activity.
            supportFragmentManager.backStackEntryCount == 0 && current != null && current.tag == backToExpertListTag ->
                returnToOrAddFragment(ExpertListWithCategoryFragment.TAG, false, null, false, isNewStack = true)
            else -> super.onBackPressed()
        }
    }

    /**
     * Counts the visit as deep-link traffic before DeeplinkManager acts on the intent.
     */
    private fun openDeepLink(intent: Intent) {
        VisitsManager.getInstance().reportVisit(VisitsManager.OPENED_FROM_DEEPLINK, ProfileManager.getInstance().memberType)
        NewVisitManager.sendDeepLinkVisit(intent)
        deeplinkManager.startNewIntentAndInitCounter(intent, false, object : NetworkManager.ServerCallback {
            override fun onSuccess(result: Any?) {
                (currentFragment as? OnDelayedbanIdReceived)?.onBanIdReceived()
            }

            // A failed deep-link call is ignored; the current screen is left as it is.
            override fun onFailure(t: Throwable?) {}
        }, false)
    }

    /**
     * Opens the screen named by tag. With returnToExisting, a screen of that tag already on the
     * back stack is shown again instead of a new one. Otherwise the new screen goes on the back
     * stack, unless isNewStack or isFromOnBackPressed: then the back stack is cleared and the screen
     * becomes its root. isBackToExpertList makes back on that root open the expert list, and
     * mIsUpdateExpertsFeeds reloads an expert list that is shown again.
     */
    @JvmOverloads
    fun returnToOrAddFragment(
        tag: String, returnToExisting: Boolean, bundle: Bundle?, animate: Boolean,
        isBackToExpertList: Boolean = false, isFromOnBackPressed: Boolean = false,
        mIsUpdateExpertsFeeds: Boolean = false, isNewStack: Boolean = false
    ) = runOnUiThread {
        // Every navigation closes the drawer first.
        drawerLayout?.closeDrawers()
        val fragmentManager = supportFragmentManager
        val existing = fragmentManager.findFragmentByTag(tag)
        // Flag 0 pops down to the entry named tag, keeping it. Example: with stack [A, B, C], a
        // call for B pops C and shows B. If no entry has that name but the fragment is already
        // shown, nothing changes. Otherwise a new screen is created below.
        if (returnToExisting && existing != null &&
            (fragmentManager.popBackStackImmediate(tag, 0) || existing === currentFragment)) {
            // Refreshes only when its view exists, so a fragment without a view is not touched.
            if (mIsUpdateExpertsFeeds && existing is ExpertListWithCategoryFragment && existing.view != null) {
                existing.refreshExperts()
            }
            return@runOnUiThread
        }
        // The very first screen (nothing shown yet) also becomes a root, with no back-stack entry
        // to return to.
        val addToBackStack = !isNewStack && !isFromOnBackPressed && currentFragment != null
        if (!addToBackStack) {
            // A null name with the inclusive flag pops every entry, leaving an empty stack.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Going back, with no new arguments, to the root screen of that tag shows it again as it was
            if (isFromOnBackPressed && bundle == null && existing != null && existing === currentFragment) return@runOnUiThread
        }
        // Always a new instance; any earlier fragment of that tag is replaced, not reused.
        val fragment = screens.getValue(tag)()
        // A null bundle leaves the new screen without arguments.
        fragment.arguments = bundle
        val transaction = fragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // replace keeps one screen in the container; the tag lets findFragmentByTag find it later.
        transaction.replace(R.id.rootFrameLayout, fragment, tag)
        if (addToBackStack) {
            // Named by the tag, which is the name that popBackStackImmediate(tag, 0) searches for.
            transaction.addToBackStack(tag)
        }
        // commit throws once the activity state is saved; isDeeplinkRedirectLocked lets callers
        // check that first.
        transaction.commit()
        // Reset on each new screen; the early returns above leave the earlier value as it was.
        backToExpertListTag = if (isBackToExpertList) tag else null
    }

    /**
     * Onboarding until it has been seen, then the experts home.
     */
    fun navigateToDefaultScreen() {
        // Onboarding becomes the only screen, with the back stack cleared.
        if (!PrefsManager.getInstance(this).onboarding) {
            returnToOrAddFragment(OnboardingFragment.TAG, false, null, false, isNewStack = true)
        } else {
            navigateToHomePageBasedOnReceivedExperts()
        }
    }

    fun navigateToHomePage() {
        // Always My Advisors, regardless of login state.
        returnToOrAddFragment(MyExpertsFragment.TAG, false, null, false, isNewStack = true)
    }

    /**
     * A member who already has advisors lands on My Advisors, anyone else on the expert list.
     */
    fun navigateToHomePageBasedOnReceivedExperts() {
        // Example: a logged-in member marked as not new gets MyExpertsFragment. A guest, or a
        // member still marked new, gets the expert list.
        val hasAdvisors = ProfileManager.getInstance().isLogged && !PrefsManager.getInstance(this).isNewUser
        returnToOrAddFragment(if (hasAdvisors) MyExpertsFragment.TAG else ExpertListWithCategoryFragment.TAG,
            false, null, false, isNewStack = true)
    }

    /**
     * Fetches the expert and opens the pre-chat funnel for them.
     */
    fun navigateToPreChat(expertId: String) = runOnUiThread {
        // Scoped to the activity, so repeated calls share one view model and each adds one more
        // observer to expert.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(AdviserProfileViewModel::class.java)
        viewModel.expert.observe(this, Observer { adviser ->
            if (adviser != null) {
                val bundle = Bundle()
                // The adviser travels as Gson JSON under the key "advisor".
                bundle.putString("advisor", Gson().toJson(adviser))
                returnToOrAddFragment(HybridFunnelFragment.TAG, false, bundle, false)
            }
        })
        viewModel.getExertById(Utility.stringToInt(expertId), "")
    }

    fun navigateToRegistration() {
        returnToOrAddFragment(RegistrationFragment.TAG, false, null, false, isNewStack = true)
    }

    fun navigateToRegistrationPageOnSignOut() {
        // Clears the drawer badge, so the last member's count is not shown after sign-out.
        navigationDrawer?.setUnreadMessages(0)
        navigateToRegistration()
    }

    /**
     * Deep links may arrive from a background thread; once the activity is finishing or has
     * saved its state, no screen can be opened for them.
     */
    fun isDeeplinkRedirectLocked(): Boolean = isFinishing || supportFragmentManager.isStateSaved

    fun openDrawer() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    fun showNavigation() {
        // Lets the user swipe the drawer open again.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun hideNavigation() {
        // Keeps the drawer shut and ignores swipes.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Posted to the main thread, so any thread may call it.
     */
    fun setNavigationDrawerIndex(index: Int) = runOnUiThread {
        navigationDrawer?.markAsSelected(index)
    }

    fun setNavigationDrawerUser() = runOnUiThread {
        // Chooses the drawer header from the login state at the time the block runs.
        if (ProfileManager.getInstance().isLogged) navigationDrawer?.setUser() else navigationDrawer?.setGuest()
    }

    /**
     * Fetches the number of unread conversations, stores it and shows it in the drawer.
     */
    fun updateUnreadMessages(serverCallback: NetworkManager.ServerCallback?) {
        // For a guest neither callback is called; the caller gets no answer.
        if (!ProfileManager.getInstance().isLogged) return
        NetworkManager.getInstance().pullMessages(object : NetworkManager.ServerCallback {
            override fun onSuccess(result: Any?) {
                // The server result is read as text and turned into a number, which is stored
                // before the drawer is updated.
                val count = Utility.stringToInt(result as String?)
                PrefsManager.getInstance(this@MainActivity).setUnreadMessagesCount(count)
                // Drawer changes go to the main thread, since the network callback's thread is not
                // assumed.
                runOnUiThread { navigationDrawer?.setUnreadMessages(count) }
                // The caller is told only after the count is stored and the drawer update is
                // posted.
                serverCallback?.onSuccess(result)
            }

            override fun onFailure(t: Throwable?) {
                serverCallback?.onFailure(t)
            }
        })
    }

    fun showSupport() {
        returnToOrAddFragment(SupportFragment.TAG, false, null, false)
    }

    /**
     * Asks whether the member enjoys the app: yes leads to the store rating, no to the feedback
     * form. Not shown again once the member has rated.
     */
    fun showRateUsDialog() = runOnUiThread {
        val prefsManager = PrefsManager.getInstance(this)
        // A member who has rated never sees the dialog again.
        if (prefsManager.has_rated_kasamba()) return@runOnUiThread
        // Marks the dialog as shown and stores the time whenever it opens, whatever the member
        // answers.
        prefsManager.rateDialogShown()
        prefsManager.setRateTime()
        val lingualManager = LingualManager.getInstance(this)
        AlertDialog.Builder(this)
            .setMessage(lingualManager.getString(LingualManager.RATE_US_ENJOYING_KASAMBA_MSG))
            .setPositiveButton(lingualManager.getString(LingualManager.RATE_US_ENJOYING_KASAMBA_BTN)) { _, _ -> showInAppReviewDialog() }
            .setNegativeButton(lingualManager.getString(LingualManager.RATE_US_NOT_ENJOING_KASAMBA_BTN)) { _, _ ->
                AlertDialog.Builder(this)
                    .setMessage(lingualManager.getString(LingualManager.RATE_US_NOT_ENJOYING_KASAMBA_MSG_ONE) + "\n" +
                            lingualManager.getString(LingualManager.RATE_US_NOT_ENJOYING_KASAMBA_MSG_TWO))
                    .setPositiveButton(lingualManager.getString(LingualManager.RATE_US_POSITIVE_BUTTON)) { _, _ -> showFeedBackDialog() }
                    .setNegativeButton(lingualManager.getString(LingualManager.RATE_US_NEGATIVE_BUTTON), null)
                    .show()
            }
            .show()
    }

    /**
     * Offers to rate the app in the store.
     */
    fun showInAppReviewDialog() = runOnUiThread {
        val lingualManager = LingualManager.getInstance(this)
        AlertDialog.Builder(this)
            .setMessage(lingualManager.getString(LingualManager.RATE_US_ENJOYING_KASAMBA_EXPERIENCE))
            .setPositiveButton(lingualManager.getString(LingualManager.RATE_US_POSITIVE_BUTTON)) { _, _ ->
                PrefsManager.getInstance(this).setUserRatedKasamba()
                // The member is marked as rated before the store opens, so the prompt will not
                // come back.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            .setNegativeButton(lingualManager.getString(LingualManager.RATE_US_NEGATIVE_BUTTON), null)
            .show()
    }

    /**
     * The member's feedback text is reported to Loggly.
     */
    fun showFeedBackDialog() = runOnUiThread {
        val lingualManager = LingualManager.getInstance(this)
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(lingualManager.getString(LingualManager.SETTINGS_FEEDBACK_DIALOG_TITLE))
            .setMessage(lingualManager.getString(LingualManager.SETTINGS_FEEDBACK_DIALOG_SUBTITLE))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "Feedback: " + input.text, true, LogglyManager.analyticsTag)
                // Thanks the member once the feedback report has been made.
                Toast.makeText(this, lingualManager.getString(LingualManager.FEEDBACK_TOAST_THANK_YOU), Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * One flag for the process, set by onCreate and cleared by onDestroy; with two instances,
         * the last event decides.
         */
        private var active = false

        @JvmStatic
        fun getIsActive() = active
    }
}
