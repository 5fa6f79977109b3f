/*
 * Shows and edits the user's push and email notification preferences. The fragment observes three
 * LiveData values from NotificationsViewModel: a loading flag that drives the progress view, and
 * two settings responses that either fill the checkboxes or, on a null response or null data, swap
 * the scroll view for an error layout. Every checkbox click sends an option value and the new
 * checked state to the view model, and the refresh button asks it to fetch both settings sets
 * again. Injection in onAttach must come before the lazy view model is first read, because the
 * factory is lateinit.
 */
package com.evdedex.kasamba.android.notifications.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionDataEntity
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionSettingsDataEntity
import com.evdedex.kasamba.android.notifications.domain.enum_.EmailSettingOption
import com.evdedex.kasamba.android.notifications.domain.enum_.SettingOption
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.toolbar.SettingsNotificationsToolBar
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_notifications.*
import javax.inject.Inject

class NotificationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, which is in onViewCreated after onAttach has injected
     * viewModelFactory; reading it earlier would throw UninitializedPropertyAccessException. The
     * provider is scoped to this fragment, so the instance outlives configuration changes.
     */
    private val notificationsViewModel: NotificationsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
    }

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the @Inject fields are set before any base-class code in
        // this call can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The synthetic view accessors read getView(), which is still null here, so the toolbar is
        // configured on the freshly inflated view instead.
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        initToolbar(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked up when the view is recreated from the back stack.
        notificationsViewModel.loading.observe (viewLifecycleOwner, Observer {
            if (it) {progress.visibility = View.VISIBLE}
            else {progress.visibility = View.GONE}
        })

        // A null response and a response with null data are both treated as failure. Both response
        // observers write the same two views, so the last one to arrive decides: if push settings
        // load but the email response later fails, the error layout is shown.
        notificationsViewModel.subscriptionSettingsResponse.observe(viewLifecycleOwner, Observer {
            if (it?.subscriptionSettingsDataEntity != null) {
                setSubscriptions(it.subscriptionSettingsDataEntity)
                network_error_layout.visibility = View.GONE
                sv_main.visibility = View.VISIBLE
            }
            else {
                network_error_layout.visibility = View.VISIBLE
                sv_main.visibility = View.GONE
            }
        })

        notificationsViewModel.emailSubscriptionSettingsResponse.observe(viewLifecycleOwner, Observer {
            if (it?.subscriptionDataEntity != null) {
                setEmailSubscriptions(it.subscriptionDataEntity)
                network_error_layout.visibility = View.GONE
                sv_main.visibility = View.VISIBLE
            }
            else {
                network_error_layout.visibility = View.VISIBLE
                sv_main.visibility = View.GONE
            }
        })

        // The email label is read from preferences once per view creation and is not refreshed
        // afterwards.
        tv_user_email.text = PrefsManager.getInstance(null).userEmail
        // Despite their names, these two calls only register click listeners; they do not fetch or
        // send anything.
        updateSubscriptions()
        updateEmailSubscriptions()
        // These labels come from LingualManager by string key rather than from Android string
        // resources.
        LingualManager.getInstance(null).let {
            refresh_button.text = it.getString("EmptyResponseMessage_Button")
            empty_page_title.text = it.getString("SettingNotificationErrorTitle")
            empty_page_subtitle.text = it.getString("SettingNotificationErrorSubtitle")
        }

        // Both requests are issued again; their results come back through the observers above,
        // which restore sv_main when data arrives.
        refresh_button.setOnClickListener {
            notificationsViewModel.getSubscription()
            notificationsViewModel.getEmailSubscription()
        }
    }

    private fun updateEmailSubscriptions() {
        // Click listeners are used rather than checked-change listeners, so only user taps send
        // updates, and setting isChecked in setEmailSubscriptions does not echo back to the view
        // model. Inside the click, isChecked already holds the toggled state.
        cb_messages_from_advisors.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.MESSAGE_FROM_ADVISOR.value, cb_messages_from_advisors.isChecked) }
        cb_advisor_response.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.FOLLOW_ADVISOR.value, cb_advisor_response.isChecked) }
        cb_articles_news_updates.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.ARTICLES_NEWS.value, cb_articles_news_updates.isChecked) }
        cb_reading_summary.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.READING_SUMMARY.value, cb_reading_summary.isChecked) }
        cb_special_offers.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.PROMOTION.value, cb_special_offers.isChecked) }
        cb_email_daily_horoscope.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.DAILY_HOROSCOPE.value, cb_email_daily_horoscope.isChecked) }
        cb_email_monthly_love_horoscope.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.MONTHLY_LOVE_HOROSCOPE.value, cb_email_monthly_love_horoscope.isChecked) }
        cb_email_monthly_career_horoscope.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.MONTHLY_CAREER_HOROSCOPE.value, cb_email_monthly_career_horoscope.isChecked) }
        cb_email_weekly_horoscope.setOnClickListener { notificationsViewModel.updateEmailSubscription(EmailSettingOption.WEEKLY_HOROSCOPE.value, cb_email_weekly_horoscope.isChecked) }
    }

    private fun updateSubscriptions() {
        // Same pattern for push settings; cb_favorite_advisor maps to
        // SettingOption.FOLLOW_ADVISOR, while the email screen's equivalent is
        // cb_advisor_response.
        cb_favorite_advisor.setOnClickListener { notificationsViewModel.updateSubscription(SettingOption.FOLLOW_ADVISOR.value, cb_favorite_advisor.isChecked) }
        cb_daily_horoscope.setOnClickListener { notificationsViewModel.updateSubscription(SettingOption.DAILY_HOROSCOPE.value, cb_daily_horoscope.isChecked) }
        cb_monthly_love_horoscope.setOnClickListener { notificationsViewModel.updateSubscription(SettingOption.MONTHLY_LOVE_HOROSCOPE.value, cb_monthly_love_horoscope.isChecked) }
        cb_monthly_career_horoscope.setOnClickListener { notificationsViewModel.updateSubscription(SettingOption.MONTHLY_CAREER_HOROSCOPE.value, cb_monthly_career_horoscope.isChecked) }
        cb_weekly_horoscope.setOnClickListener { notificationsViewModel.updateSubscription(SettingOption.WEEKLY_HOROSCOPE.value, cb_weekly_horoscope.isChecked) }
    }

    /**
     * All five push checkboxes are overwritten from the server entity, replacing any local state
     * they had.
     */
    private fun setSubscriptions(subscriptionSettingsDataEntity: SubscriptionSettingsDataEntity) {
        cb_favorite_advisor.isChecked = subscriptionSettingsDataEntity.followAdvisor
        cb_daily_horoscope.isChecked = subscriptionSettingsDataEntity.dailyHoroscope
        cb_monthly_love_horoscope.isChecked = subscriptionSettingsDataEntity.monthlyLoveHoroscope
        cb_monthly_career_horoscope.isChecked = subscriptionSettingsDataEntity.monthlyCareerHoroscope
        cb_weekly_horoscope.isChecked = subscriptionSettingsDataEntity.weeklyHoroscope
    }

    /**
     * The pairings here mirror the option values in updateEmailSubscriptions; for example,
     * cb_advisor_response reads followAdvisor and cb_special_offers reads promotions. Changing one
     * side without the other would show one setting and update another.
     */
    private fun setEmailSubscriptions(subscriptionDataEntity: SubscriptionDataEntity) {
        cb_messages_from_advisors.isChecked = subscriptionDataEntity.messagesFromAdvisors
        cb_advisor_response.isChecked = subscriptionDataEntity.followAdvisor
        cb_articles_news_updates.isChecked = subscriptionDataEntity.articlesNewsUpdates
        cb_reading_summary.isChecked = subscriptionDataEntity.readingSummary
        cb_special_offers.isChecked = subscriptionDataEntity.promotions
        cb_email_daily_horoscope.isChecked = subscriptionDataEntity.dailyHoroscope
        cb_email_monthly_love_horoscope.isChecked = subscriptionDataEntity.monthlyLoveHoroscope
        cb_email_monthly_career_horoscope.isChecked = subscriptionDataEntity.monthlyCareerHoroscope
        cb_email_weekly_horoscope.isChecked = subscriptionDataEntity.weeklyHoroscope
    }

    private fun initToolbar(main: View) {
        (main.findViewById<View>(R.id.tool_bar) as SettingsNotificationsToolBar).apply {
            setTitle(resources.getString(R.string.notifications_preferences_title))
            setOnBackClickListener(View.OnClickListener {
                // Get the fragment manager - and see if there is a fragment to which
                // we can return.
                val fragmentManager = fragmentManager
                // With no fragment manager the back click does nothing.
                if (fragmentManager != null) {
                    // An empty back stack means there is nothing to pop back to, so the activity
                    // is asked to show SettingsFragment instead.
                    if (fragmentManager.backStackEntryCount == 0) {
                        mActivity.returnToOrAddFragment("SettingsFragment", true, null, true, false, true, false, false)
                    } else {
                        fragmentManager.popBackStack()
                    }
                }
            })
        }
    }

    /**
     * The same TAG is also passed to OptimoveAnalytics.reportScreenVisit in onViewCreated.
     */
    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Returns SCREEN_NAME, the readable name used for tracking, as distinct from the class-name
     * TAG.
     */
    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }

    companion object {
        const val TAG = "NotificationsFragment"
        const val SCREEN_NAME = "Notification Settings"
    }
}
