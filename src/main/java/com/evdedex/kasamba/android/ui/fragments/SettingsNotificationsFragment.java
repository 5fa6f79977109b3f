/*
 * Shows and edits a user's notification settings: push toggles for following an advisor and four
 * horoscope kinds, plus an email-summary toggle. When the view is created, it binds the views,
 * sets localized labels and calls getSettingsFromNetwork. That method fetches the push settings
 * through NetworkManager callbacks and, alongside, an email test group through RxJava; only two
 * test groups reveal the email row, whose checked state is then fetched. Each toggle click sends
 * its new state: a push change that succeeds triggers a full refetch, and a failure flips the
 * checkbox back. Results reach the views through mHandler posts or the Android main-thread
 * scheduler, and the Rx subscriptions gathered in disposables are disposed in onDestroyView.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.types.EmailSummaryTestGroupMapping;
import com.evdedex.kasamba.android.types.TestGroupResponse;
import com.evdedex.kasamba.android.ui.toolbar.SettingsNotificationsToolBar;
import com.evdedex.kasamba.android.utils.Logger;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsNotificationsFragment extends BaseFragment implements View.OnClickListener {

    private static final String SCREEN_NAME = "Notification Settings";
    public static final String TAG = "SettingsNotificationsFragment";
    @BindView(R.id.follow_advisor_switch)
    CheckBox mFollowAdvisorSwitch;
    @BindView(R.id.horoscope_daily_push_toggle)
    CheckBox mDailyHoroscopeSwitch;
    @BindView(R.id.horoscope_weekly_push_toggle)
    CheckBox mWeeklyHoroscopeSwitch;
    @BindView(R.id.horoscope_monthly_love_push_toggle)
    CheckBox mMonthlyLoveSwitch;
    @BindView(R.id.horoscope_monthly_career_push_toggle)
    CheckBox mMonthlyCareerSwitch;
    @BindView(R.id.horoscope_notifications)
    RelativeLayout mHoroscopeLayout;
    @BindView(R.id.horoscope_daily_push)
    TextView mHoroscopeDailyText;
    @BindView(R.id.horoscope_weekly_push)
    TextView mHoroscopeWeeklyText;
    @BindView(R.id.horoscope_monthly_love_push)
    TextView mHoroscopeMonthlyLoveText;
    @BindView(R.id.horoscope_monthly_career_push)
    TextView mHoroscopeMonthlyCarrerText;

    /**
     * The email-summary row is made visible only when getSettingsFromNetwork finds a qualifying
     * test group.
     */
    @BindView(R.id.manage_enail_summary)
    RelativeLayout mEmailSummaryLayout;

    @BindView(R.id.manage_enail_summary_title)
    TextView mEmailSummaryTextView;

    @BindView(R.id.manage_enail_summary_toggle)
    CheckBox mEmailSummaryCheckBox;

    View mMain;
    public SettingsNotificationsToolBar mToolbar;
    /**
     * Created on the thread running onCreateView, the main thread, so every NetworkManager
     * callback that posts through it updates views there.
     */
    private Handler mHandler;
    private View mNetworkErrorLayout;
    private View mProgress;

    /**
     * Field names inside the server's subscriptionSettings JSON object, read by updateSettingsUI
     * with optBoolean.
     */
    public static final String FOLLOW_ADVISOR_KEY = "followAdvisor";
    public static final String DAILY_HOROSCOPE_KEY = "dailyHoroscope";
    public static final String WEEKLY_HOROSCOPE_KEY = "weeklyHoroscope";
    public static final String MONTHLY_LOVE_HOROSCOPE_KEY = "monthlyLoveHoroscope";
    public static final String MONTHLY_CAREER_HOROSCOPE_KEY = "monthlyCareerHoroscope";
    /**
     * Tracks the Rx subscriptions from getSettingsFromNetwork and setEmailSubscriptionState.
     * onDestroyView disposes it and onCreateView makes a new one, because a disposed
     * CompositeDisposable disposes anything added to it later.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    //testgroup key for receiving mail
    private Integer EMAIL_KEY_FOR_TEST_GROUP = 1;

    //subscription key for setting and fetching current state of mail
    private Integer EMAIL_SUBSCRIPTION_KEY = 4;

    //subscription key for updating the state of mail
    private Integer EMAIL_SUBSCRIPTION_KEY_FOR_UPDATE = 6;

    /**
     * Field inside subscriptionSettings holding the email-summary flag; setEmailSubscriptionState
     * changes the checkbox only when the field is present.
     */
    private String sessionSummaryKey = "sessionSummary";


    /**
     * Values of the status field in a postUserSettings reply. setUserSettings treats only 0 as
     * success and starts from FAILED, so a reply it can't parse also counts as failure.
     */
    public enum SettingsResponseCode {
        SUCCESS (0), FAILED(1);
        private final int value;
        private SettingsResponseCode(int code) {
            this.value = code;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Numeric ids sent to postUserSettings for each push toggle; for example, a click on the
     * weekly toggle sends 3 with its checked state.
     */
    public enum SettingsOptions {
        FOLLOW_ADVISOR (1), DAILY_HOROSCOPE(2), WEEKLY_HOROSCOPE(3), MONTHLY_LOVE_HOROSCOPE(4), MONTHLY_CAREER_HOROSCOPE(5);
        private final int value;
        private SettingsOptions(int code) {
            this.value = code;
        }
        public int getValue() {
            return value;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the visit under TAG, while getTrackingScreenName returns SCREEN_NAME.
        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMain = inflater.inflate(R.layout.settings_notifications_layout, container, false);
        // Binding has to happen before any use of the @BindView fields further down in this
        // method.
        ButterKnife.bind(this, mMain);
        mHandler = new Handler();
        mNetworkErrorLayout = mMain.findViewById(R.id.network_error);
        mProgress = mMain.findViewById(R.id.progress);

        ((TextView)mMain.findViewById(R.id.error_retry)).setText(LingualManager.getInstance(null).getString("EmptyResponseMessage_Button"));
        ((TextView) mMain.findViewById(R.id.error_title)).setText(LingualManager.getInstance(mActivity).getString("SettingNotificationErrorTitle"));
        ((TextView)mMain.findViewById(R.id.error_retry)).setOnClickListener(v -> {
            getSettingsFromNetwork();
        });
        ((TextView) mMain.findViewById(R.id.error_subtitle)).setText(LingualManager.getInstance(mActivity).getString("SettingNotificationErrorSubtitle"));

        ((TextView) mMain.findViewById(R.id.notifications_subtitle)).setText(LingualManager.getInstance(mActivity).getString("NotificationsSettingsSubtitle"));
        ((TextView) mMain.findViewById(R.id.manage_push_text)).setText(LingualManager.getInstance(mActivity).getString("NotificationsSettingsFollowLabel"));

        // Unless configuration enables horoscopes, the horoscope section keeps the visibility set
        // in the layout.
        if (ConfigurationManager.getInstance().enableHoroscope()) {
            mHoroscopeLayout.setVisibility(View.VISIBLE);
        }

        // onDestroyView disposes the container, so a re-created view needs a fresh one before
        // getSettingsFromNetwork adds to it.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // The fetch starts before the toolbar and labels are set; its results reach the views only
        // through posts and the main-thread scheduler, so they land after this method returns.
        getSettingsFromNetwork();

        initToolbar(mMain);

        mHoroscopeDailyText.setText(LingualManager.getInstance(mActivity).getString("DailyHoroscopePush"));
        mHoroscopeWeeklyText.setText(LingualManager.getInstance(mActivity).getString("WeeklyHoroscopePush"));
        mHoroscopeMonthlyLoveText.setText(LingualManager.getInstance(mActivity).getString("MonthlyLoveHoroscopePush"));
        mHoroscopeMonthlyCarrerText.setText(LingualManager.getInstance(mActivity).getString("MonthlyCareerHoroscopePush"));

        return mMain;
    }

    /**
     * Each toggle handler passes its CheckBox and option id to setUserSettings, which sends the
     * state the CheckBox already switched to.
     */
    @OnClick(R.id.follow_advisor_switch)
    void onFollowClicked() {
        setUserSettings(mFollowAdvisorSwitch, SettingsOptions.FOLLOW_ADVISOR);
    }

    @OnClick(R.id.horoscope_daily_push_toggle)
    void onDailyHoroscopeClick() {
        setUserSettings(mDailyHoroscopeSwitch, SettingsOptions.DAILY_HOROSCOPE);
    }

    @OnClick(R.id.horoscope_weekly_push_toggle)
    void onWeeklyHoroscopeClick() {
        setUserSettings(mWeeklyHoroscopeSwitch, SettingsOptions.WEEKLY_HOROSCOPE);
    }

    @OnClick(R.id.horoscope_monthly_love_push_toggle)
    void onMonthlyLoveHoroscopeClick() {
        setUserSettings(mMonthlyLoveSwitch, SettingsOptions.MONTHLY_LOVE_HOROSCOPE);
    }

    @OnClick(R.id.horoscope_monthly_career_push_toggle)
    void onMonthlyCarrerHoroscopeClick() {
        setUserSettings(mMonthlyCareerSwitch, SettingsOptions.MONTHLY_CAREER_HOROSCOPE);
    }


    @OnClick(R.id.manage_enail_summary_toggle)
    void onManageEmailSubscriptionClick() {
        // Sends the checkbox's new state, because click handlers run after the CheckBox has
        // toggled. A failure sets the checkbox back and the subscription is not added to disposables.
        final boolean checked = mEmailSummaryCheckBox.isChecked();
        // Sends checked under the update key for the EMAIL_SUBSCRIPTION_KEY subscription;
        // onComplete needs no UI change because the checkbox already shows the sent value.
        NewNetworkManager.getInstance().setSubscriptions(EMAIL_SUBSCRIPTION_KEY_FOR_UPDATE, EMAIL_SUBSCRIPTION_KEY, mEmailSummaryCheckBox.isChecked())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "failed to save email summary setting");
                        mEmailSummaryCheckBox.setChecked(!checked);
                    }
                });
    }


    /**
     * Shows the spinner and hides the error layout, then starts two independent requests: the push
     * settings and the email test group.
     */
    private void getSettingsFromNetwork() {
        mProgress.setVisibility(View.VISIBLE);
        mNetworkErrorLayout.setVisibility(View.GONE);
        // On success, updateSettingsUI hides the spinner and fills the toggles; on failure, the
        // spinner is swapped for the error layout. Both paths post through mHandler to touch the
        // views.
        NetworkManager.getInstance().getUserSettings(new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(final Object response) {
                updateSettingsUI(response);
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.e(TAG, "failed to get user settings");
                mHandler.post(() -> {
                    mProgress.setVisibility(View.GONE);
                    mNetworkErrorLayout.setVisibility(View.VISIBLE);
                });
            }
        });

        // Runs on an io thread and delivers on the main thread; errors are ignored, so on failure
        // the email row keeps its current visibility.
        Disposable disposable = NewNetworkManager.getInstance().getSubscriptionsVisibility(EMAIL_KEY_FOR_TEST_GROUP)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TestGroupResponse>() {
                    @Override
                    public void onNext(TestGroupResponse testGroupResponse) {
                        int testGroup = testGroupResponse.getSelectedTestGroupId();
                        // Only the all-sessions and first-sessions groups show the email row and
                        // fetch its state; any other group leaves the row untouched.
                        if ((testGroup == EmailSummaryTestGroupMapping.SendSummaryMailOnAllSessions.getTestGroupCode()) ||
                                (testGroup == EmailSummaryTestGroupMapping.SendSummaryMailOnFirstSessions.getTestGroupCode())) {
                            mEmailSummaryLayout.setVisibility(View.VISIBLE);
                            mEmailSummaryTextView.setText(LingualManager.getInstance(mActivity).getString("email_summary"));
                            setEmailSubscriptionState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fetches the subscriptions for EMAIL_SUBSCRIPTION_KEY and copies the session-summary flag
     * into the email checkbox.
     */
    private void setEmailSubscriptionState() {
        Disposable disposable = NewNetworkManager.getInstance().getSubscriptions(EMAIL_SUBSCRIPTION_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // value.string() reads the whole body. A malformed body or a missing
                            // subscriptionSettings object is caught and printed, leaving the
                            // checkbox as it was; a non-boolean flag reads as false.
                            JSONObject object = new JSONObject(value.string());
                            JSONObject subscriptionSettings = object.getJSONObject("subscriptionSettings");
                            if(subscriptionSettings.has(sessionSummaryKey)) {
                                mEmailSummaryCheckBox.setChecked(subscriptionSettings.optBoolean(sessionSummaryKey));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * Captures the toggled state before the request so both failure paths can restore its
     * opposite; on success it reloads all settings from the server instead of keeping the local
     * toggle.
     */
    private void setUserSettings(final CheckBox button, final SettingsOptions option) {
        final boolean checked = button.isChecked();
        NetworkManager.getInstance().postUserSettings(option.getValue(), checked, new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object response) {
                // Starts at FAILED, so a reply without a parsable status field, for example plain
                // text, reverts the toggle.
                int responseCode = SettingsResponseCode.FAILED.getValue();
                try {
                    final JSONObject jsonObject = new JSONObject((String) response);
                    responseCode = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (responseCode == SettingsResponseCode.SUCCESS.getValue()) {
                    // Posted because the refetch touches views; it reloads both the push settings
                    // and the email state.
                    mHandler.post(() -> getSettingsFromNetwork());
                } else {
                    revertToOriginalSettings(button, !checked);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                revertToOriginalSettings(button, !checked);
                Logger.e(TAG, "failed to save user settings");
            }
        });
    }

    /**
     * Posted to mHandler so the checkbox is reset on the handler's thread, whichever thread the
     * callback used.
     */
    private void revertToOriginalSettings(final CheckBox toggle, final boolean value) {
        mHandler.post(() -> toggle.setChecked(value));
    }

    /**
     * Runs entirely inside a post. The spinner is hidden first, so on any parse error, including a
     * response that is not a String, the error is only logged, the toggles stay as they were and
     * neither spinner nor error layout is shown.
     */
    private void updateSettingsUI(final Object response) {
        mHandler.post(() -> {
            mProgress.setVisibility(View.GONE);
            try {
                final JSONObject result = new JSONObject((String) response);
                final JSONObject subscriptionSettings = result.getJSONObject("subscriptionSettings");
                final boolean followAdvisor = subscriptionSettings.optBoolean(FOLLOW_ADVISOR_KEY);
                // Read from the same follow-advisor field as followAdvisor, so the saved
                // auto-notify preference matches that toggle.
                final boolean autoNotify = subscriptionSettings.optBoolean(FOLLOW_ADVISOR_KEY);


                PrefsManager.getInstance(null).setAutoNotify(autoNotify);

                mFollowAdvisorSwitch.setChecked(followAdvisor);
                // optBoolean gives false for a missing key, so a setting absent from the reply
                // shows as off.
                mDailyHoroscopeSwitch.setChecked(subscriptionSettings.optBoolean(DAILY_HOROSCOPE_KEY));
                mWeeklyHoroscopeSwitch.setChecked(subscriptionSettings.optBoolean(WEEKLY_HOROSCOPE_KEY));
                mMonthlyLoveSwitch.setChecked(subscriptionSettings.optBoolean(MONTHLY_LOVE_HOROSCOPE_KEY));
                mMonthlyCareerSwitch.setChecked(subscriptionSettings.optBoolean(MONTHLY_CAREER_HOROSCOPE_KEY));

            } catch (Throwable e) {
                Logger.e(TAG, e.getMessage());
            }

        });
    }


    /**
     * Finds the toolbar in the root view, sets its localized title and wires back navigation.
     */
    private void initToolbar(View rootView) {
        mToolbar = ((SettingsNotificationsToolBar) rootView.findViewById(R.id.settings_notification_toolbar));

        mToolbar.setTitle(LingualManager.getInstance(mActivity).getString("NotifcationsSettingsTitle"));

        mToolbar.setOnBackClickListener(view -> {
            // With an empty back stack, go back to the expert list instead of popping
            FragmentManager fragmentManager = getFragmentManager();
            // getFragmentManager returns null once the fragment is detached, and in that case back
            // does nothing.
            if (fragmentManager != null) {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", true, null, true, false, true, false, false);
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }


    /**
     * Clears then disposes the tracked Rx requests so their results no longer reach this view;
     * onCreateView creates a new container next time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Required by View.OnClickListener; it does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
