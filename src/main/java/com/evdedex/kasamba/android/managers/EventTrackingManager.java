/*
 * Sends each tracking event to a list of tracker objects that implement the same interface as this
 * class, so callers report an event once through one shared instance. The constructor fills the
 * list from configuration flags. Nearly every method loops over the list in order and then writes
 * an INFO entry through LogglyManager under the analytics tag. A few events also read stored
 * preferences: the new-user flag picks a new-user or existing-user variant for each tracker, and
 * stored visit counters decide whether a numbered visit event is sent. Some methods wrap the loop
 * in a try block and log any exception at ERROR instead of passing it to the caller.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.types.Advisor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the interface it dispatches to, so it can stand wherever a single tracker is
 * expected. Most overrides forward the call, with the same arguments, to each tracker in the list;
 * the overrides with extra steps are the advisor page, category, rating, chat-now and call-now
 * events.
 */
public class EventTrackingManager implements EventTrackerInterface {

    /**
     * Trackers in the order they were added. Every loop below visits them in this order, so the
     * tracker the constructor adds without a condition always receives an event first. Only the
     * constructor adds to this list, and nothing in this class removes from it.
     */
    private final List<EventTrackerInterface> trackerTypes = new ArrayList<>();
    /**
     * Shared instance held in a static field. It is created on the first getInstance call and
     * reused after that, so its tracker list reflects the configuration flags as they read at that
     * first call.
     */
    private static EventTrackingManager sInstance;
    /**
     * Exclusive upper bound for the stored profile and rating visit counters. A numbered visit
     * event is sent only while the counter read back is below 6: a count of 5 is reported and a
     * count of 6 is not.
     */
    private static final int MAX_PAGE_VISIT_TO_REPORT = 6;


    /**
     * Builds the tracker list once. One tracker is always added, then up to three more, each gated
     * by its own ConfigurationManager flag and added in the fixed order shown.
     * ConfigurationManager must be able to answer these flags when the instance is built, because
     * turning a flag on later does not add its tracker to an instance that already exists.
     */
    public EventTrackingManager() { // add tracker managers here
        trackerTypes.add(new AppsFlyerEventManager());
        if (ConfigurationManager.getInstance().enableGtmTM()) {
            trackerTypes.add(new GtmEventsManager());
        }
        if (ConfigurationManager.getInstance().enableAnalyticsTm()) {
            trackerTypes.add(new AnalyticsEventsManager());
        }
        if (ConfigurationManager.getInstance().isFunnelEventsEnabled()) {
            trackerTypes.add(new FunnelEventsManager());

        }
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls. All
     * callers that go through this accessor therefore share one tracker list and one set of
     * configuration decisions.
     */
    public static EventTrackingManager getInstance() {
        if (sInstance == null) {
            sInstance = new EventTrackingManager();
        }
        return sInstance;
    }

    /**
     * Several of these names are the literal Loggly messages written by the wallet methods near
     * the end of the class. wallet_refill_on and wallet_refill_change_ end in an underscore
     * because the refill methods append the amount directly after it.
     */
    static String wallet_card_add_success = "wallet_card_add_success";
    static String wallet_card_add_fail = "wallet_card_add_fail";
    static String wallet_click_add_funds = "wallet_click_add_funds";
    static String wallet_add_via_card_click = "wallet_add_via_card_click";
    static String wallet_funds_card_success = "wallet_funds_card_success";
    static String wallet_funds_card_fail = "wallet_funds_card_fail";
    static String wallet_refill_on = "wallet_refill_on_";
    static String wallet_refill_off = "wallet_refill_off";
    static String wallet_refill_change_ = "wallet_refill_change_";
    static String wallet_request_add_card = "wallet_request_add_card";
    static String wallet_load_from_menu = "wallet_load_from_menu";
    /**
     * These three names are public, unlike the others, so code outside this package can read them.
     */
    public static String wallet_load_from_popup = "wallet_load_from_popup";
    public static String wallet_load_from_other = "wallet_load_from_other";
    public static String wallet_load_with_session = "wallet_load_with_session";
    static String wallet_generic_error = "wallet_generic_error";

    /**
     * Reads the rating counter fresh from PrefsManager instead of taking it as an argument. It
     * therefore sees the value that increaseAdvisorRatingCount has just written, and returns true
     * while that value is below MAX_PAGE_VISIT_TO_REPORT.
     */
    private boolean shouldReportRatingVisitCount() {
        return PrefsManager.getInstance(KasambaApplication.getAppContext()).getEnteredAdvisorRatingCount() < MAX_PAGE_VISIT_TO_REPORT;
    }

    /**
     * Same check for the profile counter. onAdvisorPageLoaded calls it after the increase, so the
     * value compared against 6 includes the visit being recorded.
     */
    private boolean shouldReportAdvisorProfileVisitCount() {
        return PrefsManager.getInstance(KasambaApplication.getAppContext()).getEnteredAdvisorProfileCount() < MAX_PAGE_VISIT_TO_REPORT;
    }

    /**
     * Dispatch only: this event reaches the trackers but writes no Loggly entry. An exception
     * thrown by a tracker is not caught here, so it ends the loop, and the trackers after it do
     * not receive the event; the exception then reaches the caller.
     */
    @Override
    public void onSignUpSuccessV2() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignUpSuccessV2();
        }
    }

    /**
     * Same pattern as onSignUpSuccessV2: it forwards the event to each tracker and writes nothing
     * to Loggly.
     */
    @Override
    public void onLoginSuccessV2() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onLoginSuccessV2();
        }
    }

    /**
     * Dispatches to the trackers first and then writes one INFO entry. With no try block, the
     * entry is written only if every tracker returned normally; a tracker exception skips it and
     * propagates to the caller. Most methods below follow this shape.
     */
    @Override
    public void onActivate() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onActivate();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onActivate", false, LogglyManager.analyticsTag);
    }

    /**
     * Records a profile visit in three steps that must run in this order. First the stored counter
     * is increased and read back. Next each tracker gets the general page event plus either the
     * new-user or the existing-user variant. Last, for new users under the threshold, the numbered
     * visit event is sent once. Because the count is read after the increase, the number reported
     * includes this visit.
     */
    @Override
    public void onAdvisorPageLoaded(String advisorId , String category) {

        // The increase must come before the read below, so that advisorProfileCount and the later
        // threshold check both see the updated value.
        PrefsManager.getInstance(KasambaApplication.getAppContext()).increaseAdvisorProfileCount();
        int advisorProfileCount = PrefsManager.getInstance(KasambaApplication.getAppContext()).getEnteredAdvisorProfileCount();

        for (EventTrackerInterface eti : trackerTypes) {

            eti.onAdvisorPageLoaded(advisorId,category);

            // The flag is read inside the loop, once per tracker, so each tracker gets exactly one
            // of the two variants. Both variants are called on the tracker directly, so this
            // manager's own onNewUserAdvisorPageLoaded, with its try block and Loggly entry, does
            // not run for this path.
            if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                eti.onNewUserAdvisorPageLoaded(advisorId,category);
            } else {
                eti.onExistingAdvisorPageLoaded(advisorId,category);
            }
        }
        // First Advisor profile visit - only report for the first 5 times
        if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser() && shouldReportAdvisorProfileVisitCount()) {
            // Once, after the loop: onAdvisorProfileVisitCount dispatches to the tracker list
            // itself and writes its own numbered Loggly entry.
            onAdvisorProfileVisitCount(advisorProfileCount, advisorId, category);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAdvisorPageLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * Sends each tracker the general category event and then the new-user or existing-user
     * variant, chosen from the stored flag; no counter is involved. The try block covers the loop
     * and the INFO entry. If a tracker throws an Exception, the trackers after it are skipped, no
     * INFO entry is written, and an ERROR entry with the exception message is written instead. The
     * caller never sees the exception.
     */
    @Override
    public void onUserSelectedCategory(String categoryName) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onUserSelectedCategory(categoryName);
                // The variants go straight to each tracker, so the manager's own
                // onNewUserSelectedCategory and onExistingUserSelectedCategory, with their
                // separate Loggly entries, are not used from here.
                if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                    eti.onNewUserSelectedCategory(categoryName);
                } else {
                    eti.onExistingUserSelectedCategory(categoryName);
                }
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onUserSelectedCategory", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            // getMessage can return null, and string concatenation then writes the text null. For
            // example, an exception with no message produces onUserSelectedCategory: null.
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onUserSelectedCategory: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Works like onAdvisorPageLoaded for the rating page. The rating counter is increased and read
     * back first, each tracker gets the general event plus the new-user or existing-user variant,
     * and new users under the threshold get one numbered rating event. For example, if the counter
     * reads 3 after the increase and the user is new, 3 < 6 holds, so onAdvisorRatingVisitCount(3)
     * runs and logs new_user_entered_advisor_ratings_3.
     */
    @Override
    public void onUserEnteredAdvisorRating(String advisorId) {

        PrefsManager.getInstance(KasambaApplication.getAppContext()).increaseAdvisorRatingCount();
        int advisorRatingCount = PrefsManager.getInstance(KasambaApplication.getAppContext()).getEnteredAdvisorRatingCount();

        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserEnteredAdvisorRating(advisorId);
            // Each tracker is called directly here, so the manager's own
            // onNewUserEnteredAdvisorRating and its separate Loggly entry are not triggered by
            // this path.
            if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                eti.onNewUserEnteredAdvisorRating(advisorId);
            } else {
                eti.onExistingUserEnteredAdvisorRating(advisorId);
            }
        }
        // First Advisor Rating visit - only report for the first 5 times
        if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser() && shouldReportRatingVisitCount()) {
            // Once, after the loop: this manager dispatches to every tracker and logs
            // "new_user_entered_advisor_ratings_" plus the count. Unlike the profile variant, no
            // advisor id is passed.
            onAdvisorRatingVisitCount(advisorRatingCount);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserEnteredAdvisorRating", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; no Loggly entry is written for a first paid session.
     */
    @Override
    public void onFirstPaidSession() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFirstPaidSession();
        }
    }

    /**
     * Dispatch only, like onFirstPaidSession.
     */
    @Override
    public void onUserStartedChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserStartedChat();
        }
    }

    /**
     * The advisor id goes to every tracker, but the Loggly entry records only the event name, not
     * the id. Most methods below that take arguments follow this shape.
     */
    @Override
    public void onUserEnteredCC(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserEnteredCC(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserEnteredCC", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; no Loggly entry.
     */
    @Override
    public void onStartedFreeChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onStartedFreeChat();
        }
    }

    /**
     * Dispatch only. This method is separate from onLoginSuccessV2, so each tracker receives
     * whichever of the two the caller invokes.
     */
    @Override
    public void onLoginSuccess() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onLoginSuccess();
        }
    }

    @Override
    public void onRegisterSuccess() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onRegisterSuccess();
        }
    }

    /**
     * The affiliate id is passed through unchanged, and nothing is logged to Loggly for this
     * event.
     */
    @Override
    public void onUserEnteredRegisterScreen(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserEnteredRegisterScreen(affId);
        }
    }

    /**
     * The Loggly message reads onUserTypeEmailAddress, which is spelled differently from the
     * method name, so log searches must use the message text.
     */
    @Override
    public void onUserTypeEmailAdress() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserTypeEmailAdress();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserTypeEmailAddress", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onUserTypePassword() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserTypePassword();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserTypePassword", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; the method string goes to each tracker unchanged.
     */
    @Override
    public void onFacebookSignUpSuccess(String method) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignUpSuccess(method);
        }
    }

    @Override
    public void onEmailSignInSuccess(String method) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignInSuccess(method);
        }
    }

    @Override
    public void onFacebookSignInSuccess(String method) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignInSuccess(method);
        }
    }

    /**
     * Unlike most events, the error text is appended to the Loggly message. An error of timeout
     * gives onFacebookSignUpFailure: timeout, and a null error gives onFacebookSignUpFailure:
     * null. It is still written at INFO under the analytics tag, not at ERROR.
     */
    @Override
    public void onFacebookSignUpFailure(String method, String error) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignUpFailure(method, error);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onFacebookSignUpFailure: " + error, false, LogglyManager.analyticsTag);
    }

    /**
     * Same as the sign-up failure: the error is appended to an INFO message, so an error of
     * cancelled gives onFacebookSignInFailure: cancelled.
     */
    @Override
    public void onFacebookSignInFailure(String method, String error) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignInFailure(method, error);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onFacebookSignInFailure: " + error, false, LogglyManager.analyticsTag);
    }

    /**
     * The advisor id reaches the trackers only; the Loggly entry records the bare event name.
     */
    @Override
    public void onWebViewLoaded(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onWebViewLoaded(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onWebViewLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * Passes the search text, the clicked row position and the Advisor object to every tracker
     * without checking any of them. How a null advisor or an empty query is handled is up to each
     * tracker.
     */
    @Override
    public void onAdvisorAutoCompleteMenuClick(String searchQuery, int clickPosition, Advisor advisor) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAdvisorAutoCompleteMenuClick(searchQuery, clickPosition, advisor);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAdvisorAutoCompleteMenuClick", false, LogglyManager.analyticsTag);
    }

    /**
     * The affiliate id is forwarded to trackers and left out of the Loggly entry.
     */
    @Override
    public void onSearchClicked(String affiliateId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSearchClicked(affiliateId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSearchClicked", false, LogglyManager.analyticsTag);
    }

    /**
     * Same shape as onSearchClicked: the affiliate id goes to trackers and the INFO entry holds
     * only the name.
     */
    @Override
    public void onSearchClosed(String affiliateId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSearchClosed(affiliateId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSearchClosed", false, LogglyManager.analyticsTag);
    }

    /**
     * The value string is forwarded unchanged; the Loggly entry keeps only the event name.
     */
    @Override
    public void onSeeAllResultClicked(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSeeAllResultClicked(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSeeAllResultClicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onSearchAutoCompleteLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSearchAutoCompleteLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSearchAutoCompleteLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * Both the category name and its numeric id go to the trackers; neither appears in the Loggly
     * entry.
     */
    @Override
    public void onCategoryPageLoad(String categoryName, int categoryId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onCategoryPageLoad(categoryName, categoryId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onCategoryPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * The int page type is passed on as given, with no mapping in this class.
     */
    @Override
    public void onUserSelectedSort(int pageType) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserSelectedSort(pageType);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserSelectedSort", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onUserForgotPasssword() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserForgotPasssword();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserForgotPasssword", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by one INFO entry named after the method.
     */
    @Override
    public void onSignInClickedAfterForgotEmailSubmitted() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignInClickedAfterForgotEmailSubmitted();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSignInClickedAfterForgotEmailSubmitted", false, LogglyManager.analyticsTag);
    }

    /**
     * Separate from onNativeChatPageLoaded below; each writes its own Loggly name, so the two
     * pages can be told apart in the logs.
     */
    @Override
    public void onChatPageLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatPageLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onChatPageLoaded", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onNativeChatPageLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNativeChatPageLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNativeChatPageLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * The URL reaches the trackers but is left out of the Loggly entry, so the log shows that a
     * change happened but not which URL.
     */
    @Override
    public void onWebViewUrlChanged(String url) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onWebViewUrlChanged(url);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onWebViewUrlChanged", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onWebViewSuccessfulyClosed(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onWebViewSuccessfulyClosed(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onWebViewSuccessfulyClosed", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by an INFO entry, with no arguments involved.
     */
    @Override
    public void onPaymentPageLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPaymentPageLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onPaymentPageLoaded", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onPaymentCompletedWithCC() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPaymentCompletedWithCC();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onPaymentCompletedWithCC", false, LogglyManager.analyticsTag);
    }

    /**
     * The advisor id goes to trackers only; the log line is the bare name.
     */
    @Override
    public void onPayPalPaymentSelected(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPayPalPaymentSelected(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onPayPalPaymentSelected", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onPayPalPaymentCompleted() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPayPalPaymentCompleted();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onPayPalPaymentCompleted", false, LogglyManager.analyticsTag);
    }

    /**
     * This is the first of the start-session events; each of them writes its own INFO entry under
     * its method name.
     */
    @Override
    public void onStartSessionPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onStartSessionPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onStartSessionPageLoad", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onStartSessionCouponClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onStartSessionCouponClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onStartSessionCouponClicked", false, LogglyManager.analyticsTag);
    }

    /**
     * The submitted coupon value is forwarded to trackers but not written to Loggly.
     */
    @Override
    public void onStartSessionCouponSubmitted(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onStartSessionCouponSubmitted(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onStartSessionCouponSubmitted", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onStartSessionChatNowClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onStartSessionChatNowClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onStartSessionChatNowClicked", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; no Loggly entry.
     */
    @Override
    public void onExpertConnected() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExpertConnected();
        }
    }

    /**
     * The advisor id reaches trackers; the INFO entry holds only the event name.
     */
    @Override
    public void onChatEnded(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatEnded(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onChatEnded", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only, like onExpertConnected.
     */
    @Override
    public void onChatPaid() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatPaid();
        }
    }

    /**
     * The advisor id goes to trackers only. This event does not consult the new-user flag; the
     * separate onNewUserEnteredPayment and onExistingUserEnteredPayment methods are called only
     * when the caller chooses them.
     */
    @Override
    public void onUserEnteredPayment(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserEnteredPayment(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserEnteredPayment", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; no Loggly entry.
     */
    @Override
    public void onMessagesLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMessagesLoad();
        }
    }

    /**
     * Both the source type and the item go to trackers, and neither is written to Loggly.
     */
    @Override
    public void onMenuItemClick(String sourceType, String item) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMenuItemClick(sourceType, item);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onMenuItemClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onGetStartedClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onGetStartedClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onGetStartedClicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onBoardingFirstPageLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onBoardingFirstPageLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onBoardingFirstPageLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * The boarding page name is forwarded but not logged.
     */
    @Override
    public void onBoardingSkipClicked(String boardingPage) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onBoardingSkipClicked(boardingPage);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onBoardingSkipClicked", false, LogglyManager.analyticsTag);
    }

    /**
     * Page name and category go to trackers only.
     */
    @Override
    public void onBoardingPageLoaded(String boardingPage, String category) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onBoardingPageLoaded(boardingPage, category);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onBoardingPageLoaded", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onResetPasswordPageLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onResetPasswordPageLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onResetPasswordPageLoaded", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onAllResultClickedFromKeyBoard(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAllResultClickedFromKeyBoard(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAllResultClickedFromKeyBoard", false, LogglyManager.analyticsTag);
    }

    /**
     * Advisor id to trackers; bare name to Loggly.
     */
    @Override
    public void onReviewsClick(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onReviewsClick(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onReviewsClick", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is onPsychicScroll, which differs from the method name, so log searches
     * must use that text.
     */
    @Override
    public void onPshycicScroll(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPshycicScroll(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onPsychicScroll", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; of this pair, only the unregister event below writes a Loggly entry.
     */
    @Override
    public void onUserRegisteredToNotify(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserRegisteredToNotify(advisorId);
        }
    }

    /**
     * Writes an INFO entry, unlike the matching register event above.
     */
    @Override
    public void onUserUnRegisteredToNotify(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserUnRegisteredToNotify(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserUnRegisteredToNotify", false, LogglyManager.analyticsTag);
    }

    /**
     * All four arguments, including the position and the live string as given, go to the trackers
     * unchanged. The Loggly entry keeps only the event name.
     */
    @Override
    public void onAdvisorClick(String sourceType, String advisorId, int advisorPosition, String live) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAdvisorClick(sourceType, advisorId, advisorPosition, live);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAdvisorClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onCategoryPageScroll() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onCategoryPageScroll();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onCategoryPageScroll", false, LogglyManager.analyticsTag);
    }

    /**
     * The advisor id, category id and page counter are forwarded unchanged; the INFO entry records
     * only the name.
     */
    @Override
    public void onTranscriptClick(String advisorId, String categoryId, int pageCounter) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptClick(advisorId, categoryId, pageCounter);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onTranscriptClick", false, LogglyManager.analyticsTag);
    }

    /**
     * Guarded by a try block. An Exception from any tracker ends the loop, replaces the INFO entry
     * with an ERROR entry under the exception tag, and is not rethrown, so a tracker failure
     * cannot propagate into the page-loading code that calls this.
     */
    @Override
    public void onBrowseCategoriesPageLoad() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onBrowseCategoriesPageLoad();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onBrowseCategoriesPageLoad", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onBrowseCategoriesPageLoad: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Unguarded, unlike onBrowseCategoriesPageLoad, so a tracker exception here does reach the
     * caller.
     */
    @Override
    public void onBrowseCategoriesPageScrollMiddle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onBrowseCategoriesPageScrollMiddle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onBrowseCategoriesPageScrollMiddle", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onBrowseCategoriesPageScrollBottom() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onBrowseCategoriesPageScrollBottom();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onBrowseCategoriesPageScrollBottom", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onDismissReviews() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onDismissReviews();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onDismissReviews", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by an INFO entry named after the method.
     */
    @Override
    public void onSignInFunnelPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignInFunnelPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSignInFunnelPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * The affiliate id goes to trackers only.
     */
    @Override
    public void onEmailSignInAttempt(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignInAttempt(affId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSignInAttempt", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onEmailSignUpAttempt(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignUpAttempt(affId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSignUpAttempt", false, LogglyManager.analyticsTag);
    }

    /**
     * The error is appended to the INFO message; an error of wrong_password gives
     * onEmailSignInFailure: wrong_password.
     */
    @Override
    public void onEmailSignInFailure(String affId, String error) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignInFailure(affId, error);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSignInFailure: " + error, false, LogglyManager.analyticsTag);
    }

    /**
     * Same shape as onEmailSignInFailure, with the error appended to the message.
     */
    @Override
    public void onEmailSignUpFailure(String affId, String error) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignUpFailure(affId, error);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSignUpFailure: " + error, false, LogglyManager.analyticsTag);
    }

    /**
     * The affiliate id is forwarded; the log line is the bare name.
     */
    @Override
    public void onFacebookSignInAttempt(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignInAttempt(affId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onFacebookSignInAttempt", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is onFacebookSignUpAttempt, with a capital U, which differs from the
     * method name.
     */
    @Override
    public void onFacebookSignupAttempt(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onFacebookSignupAttempt(affId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onFacebookSignUpAttempt", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onCreateYourAccountClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onCreateYourAccountClick();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onCreateYourAccountClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onAlreadyAMemberClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAlreadyAMemberClick();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAlreadyAMemberClick", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by an INFO entry.
     */
    @Override
    public void onNoAdvisorsScreen() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNoAdvisorsScreen();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNoAdvisorsScreen", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is onEmptyTranscriptsPage, which differs from the method name.
     */
    @Override
    public void onEmpyTranscriptsPage() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmpyTranscriptsPage();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmptyTranscriptsPage", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onReviewsPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onReviewsPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onReviewsPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by an INFO entry named after the method.
     */
    @Override
    public void onSettingsLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSettingsLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSettingsLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * The clicked item value goes to trackers, not to Loggly.
     */
    @Override
    public void onSettingsItemClicked(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSettingsItemClicked(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSettingsItemClicked", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; of this pair, only onTranscriptClosed below writes a Loggly entry.
     */
    @Override
    public void onTranscriptOpened() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptOpened();
        }
    }

    @Override
    public void onTranscriptClosed() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptClosed();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onTranscriptClosed", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is onChatC2AProfile, which differs from the method name.
     */
    @Override
    public void onChatC2AProfle(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatC2AProfle(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onChatC2AProfile", false, LogglyManager.analyticsTag);
    }

    /**
     * The five strings, including the position, are handed to each tracker inside a try block. An
     * Exception from a tracker is written at ERROR and swallowed, and the trackers after the
     * failing one do not receive the event.
     */
    @Override
    public void onChatC2A(String advisorId, String live, String advisorName, String position, String affiliate) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onChatC2A(advisorId, live, advisorName, position, affiliate);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onChatC2A", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onChatC2A: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Voice counterpart of onChatC2A, with the same argument order and the same try-and-log
     * handling.
     */
    @Override
    public void onVoiceC2A(String advisorId, String live, String advisorName, String position, String affiliate) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onVoiceC2A(advisorId, live, advisorName, position, affiliate);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onVoiceC2A", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onVoiceC2A: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * The banner flag goes to the trackers only; there is no Loggly entry for this event.
     */
    @Override
    public void onClientHomePageLoad(boolean didDisplayVipBanner) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onClientHomePageLoad(didDisplayVipBanner);
        }
    }

    /**
     * Dispatch only, unlike onEmailSignUpAttempt, which also logs.
     */
    @Override
    public void onEmailSignUpSuccess(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSignUpSuccess(affId);
        }
    }

    /**
     * The search term is forwarded to trackers and left out of the log.
     */
    @Override
    public void onSearchResultPageLoad(String searchTerm) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSearchResultPageLoad(searchTerm);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSearchResultPageLoad", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onTranscriptPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onTranscriptPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * Value and affiliate go to trackers only.
     */
    @Override
    public void onCategoryClick(String value, String affiliate) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onCategoryClick(value, affiliate);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onCategoryClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onUserForgotPasswordClick(String affId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUserForgotPasswordClick(affId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUserForgotPasswordClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onRegistrationPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onRegistrationPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onRegistrationPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch followed by an INFO entry.
     */
    @Override
    public void onNewVisit() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewVisit();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNewVisit", false, LogglyManager.analyticsTag);
    }

    /**
     * Every tracker receives two calls: first onNewUserClickedOnChatNow itself, then
     * onNPCClickedOnChatNow when the stored new-user flag is set, or
     * onExistingUserClickedOnChatNow otherwise. The new-or-existing split is therefore made here
     * from preferences, not by the caller. No Loggly entry is written.
     */
    @Override
    public void onNewUserClickedOnChatNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserClickedOnChatNow();
            if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                eti.onNPCClickedOnChatNow();
            } else {
                eti.onExistingUserClickedOnChatNow();
            }
        }
    }

    /**
     * The clicked value goes to trackers; the INFO entry is the bare name.
     */
    @Override
    public void onHoroscopesScreenClick(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onHoroscopesScreenClick(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onHoroscopesScreenClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onHoroscopesMenuOpen() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onHoroscopesMenuOpen();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onHoroscopesMenuOpen", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; no Loggly entry.
     */
    @Override
    public void onHoroscopeCtaClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onHoroscopeCtaClick();
        }
    }

    /**
     * The selected sign value is forwarded to trackers but not logged.
     */
    @Override
    public void onSignSelected(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignSelected(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSignSelected", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onZodiacPopupOpen() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onZodiacPopupOpen();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onZodiacPopupOpen", false, LogglyManager.analyticsTag);
    }

    /**
     * Value to trackers; name to Loggly.
     */
    @Override
    public void onClientZodiacPopupClick(String value) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onClientZodiacPopupClick(value);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onClientZodiacPopupClick", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only, unlike onHoroscopesMenuOpen, which logs.
     */
    @Override
    public void onHoroscopeScreenOpen() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onHoroscopeScreenOpen();
        }
    }

    /**
     * The star count is passed on unchanged and nothing is logged. This class does not decide
     * whether a rating is high; onHighRating is a separate call.
     */
    @Override
    public void onSessionRated(int numOfStars) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSessionRated(numOfStars);
        }
    }

    /**
     * Sent independently of onSessionRated, and written to Loggly, which onSessionRated is not.
     */
    @Override
    public void onHighRating() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onHighRating();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onHighRating", false, LogglyManager.analyticsTag);
    }

    /**
     * The live string and id go to trackers only; no Loggly entry.
     */
    @Override
    public void onSessionEnded(String live, String id) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSessionEnded(live, id);
        }
    }

    /**
     * Advisor id to trackers; bare name to Loggly.
     */
    @Override
    public void onChatNowWithScreenName(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatNowWithScreenName(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onChatNowWithScreenName", false, LogglyManager.analyticsTag);
    }

    /**
     * The link is forwarded to trackers but left out of the log line, so Loggly does not show
     * which link was unrecognized.
     */
    @Override
    public void onUnrecognizedUniversalLink(String link) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onUnrecognizedUniversalLink(link);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onUnrecognizedUniversalLink", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onVipBannerClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onVipBannerClick();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onVipBannerClick", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is onVipFormLoaded, with a capital L, which differs from the method name.
     */
    @Override
    public void onVipFormloaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onVipFormloaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onVipFormLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * The chosen option goes to trackers only.
     */
    @Override
    public void onVipContactSubmitted(String option) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onVipContactSubmitted(option);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onVipContactSubmitted", false, LogglyManager.analyticsTag);
    }

    /**
     * This entry point writes its own INFO entry. The variant sent from onUserEnteredAdvisorRating
     * goes straight to the trackers and does not pass through here.
     */
    @Override
    public void onNewUserEnteredAdvisorRating(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserEnteredAdvisorRating(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNewUserEnteredAdvisorRating", false, LogglyManager.analyticsTag);
    }

    /**
     * Same relationship to onUserEnteredAdvisorRating as the new-user variant above.
     */
    @Override
    public void onExistingUserEnteredAdvisorRating(String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserEnteredAdvisorRating(advisorId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onExistingUserEnteredAdvisorRating", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onAccountActivityTabClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAccountActivityTabClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAccountActivityTabClicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onChatHireTier() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChatHireTier();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onChatHireTier", false, LogglyManager.analyticsTag);
    }

    /**
     * Guarded with a try block, so a tracker exception is written at ERROR and not rethrown. This
     * guard applies only when this method is called directly, not when onUserSelectedCategory
     * sends the variant itself.
     */
    @Override
    public void onNewUserSelectedCategory(String categoryName) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onNewUserSelectedCategory(categoryName);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onNewUserSelectedCategory", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onNewUserSelectedCategory: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Unguarded counterpart of onNewUserSelectedCategory.
     */
    @Override
    public void onExistingUserSelectedCategory(String categoryName) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserSelectedCategory(categoryName);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onExistingUserSelectedCategory", false, LogglyManager.analyticsTag);
    }

    /**
     * Guarded entry for the new-user variant. Unlike the copy sent from onAdvisorPageLoaded, a
     * tracker exception here is caught and logged.
     */
    @Override
    public void onNewUserAdvisorPageLoaded(String advisorId, String categoryId) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onNewUserAdvisorPageLoaded(advisorId, categoryId);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onNewUserAdvisorPageLoaded", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onNewUserAdvisorPageLoaded: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Unguarded, unlike the new-user variant above.
     */
    @Override
    public void onExistingAdvisorPageLoaded(String advisorId, String categoryId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingAdvisorPageLoaded(advisorId, categoryId);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onExistingAdvisorPageLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; onNewUserClickedOnChatNow sends this variant to the trackers directly rather
     * than through this method.
     */
    @Override
    public void onNPCClickedOnChatNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNPCClickedOnChatNow();
        }
    }

    @Override
    public void onExistingUserClickedOnChatNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserClickedOnChatNow();
        }
    }

    /**
     * Unlike onNewUserClickedOnChatNow, no general event is sent. Each tracker receives only the
     * new-user or the existing-user call-now variant, chosen from the stored flag, which is read
     * once per tracker. No Loggly entry is written.
     */
    @Override
    public void onUserClickedOnCallNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                eti.onNewUserClickedOnCallNow();
            } else {
                eti.onExistingUserClickedOnCallNow();
            }

        }
    }

    /**
     * Dispatch only; onUserClickedOnCallNow calls this variant on the trackers itself rather than
     * going through here.
     */
    @Override
    public void onNewUserClickedOnCallNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserClickedOnCallNow();
        }
    }

    @Override
    public void onExistingUserClickedOnCallNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserClickedOnCallNow();
        }
    }

    @Override
    public void onViewReadingClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onViewReadingClick();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onViewReadingClick", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onAccountActivityPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAccountActivityPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onAccountActivityPageLoad", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onSessionDetailsPageLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSessionDetailsPageLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSessionDetailsPageLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only, with no flag check; the caller picks this variant or the existing-user one.
     */
    @Override
    public void onNewUserEnteredPayment() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserEnteredPayment();
        }
    }

    @Override
    public void onExistingUserEnteredPayment() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserEnteredPayment();
        }
    }

    /**
     * Dispatch only; the pre-chat and pre-voice variants below follow the same shape.
     */
    @Override
    public void onNewUserEnteredPreChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserEnteredPreChat();
        }
    }

    @Override
    public void onExistingUserEnteredPreChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserEnteredPreChat();
        }
    }

    @Override
    public void onNewUserEnteredPreVoice() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserEnteredPreVoice();
        }
    }

    @Override
    public void onExistingUserEnteredPreVoice() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserEnteredPreVoice();
        }
    }

    /**
     * Dispatch followed by an INFO entry named after the method.
     */
    @Override
    public void onNewUserEnteredPopUp() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserEnteredPopUp();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNewUserEnteredPopUp", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onExistingUserEnteredPopUp() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserEnteredPopUp();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onExistingUserEnteredPopUp", false, LogglyManager.analyticsTag);
    }

    /**
     * Close-popup counterpart; it logs under its own method name.
     */
    @Override
    public void onNewUserClosedPopUp() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserClosedPopUp();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onNewUserClosedPopUp", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onExistingUserClosedPopUp() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onExistingUserClosedPopUp();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onExistingUserClosedPopUp", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is new_user_advisor_and_chat_now, a snake_case name that differs from the
     * method name, so log searches must use that text.
     */
    @Override
    public void onNewUserAdvisorChatNow() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserAdvisorChatNow();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_user_advisor_and_chat_now", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is new_user_love_chat_now rather than the method name.
     */
    @Override
    public void onNewUserLoveChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onNewUserLoveChat();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_user_love_chat_now", false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is new_user_advisor_and_pre_chat, which differs from the method name.
     */
    @Override
    public void onAdvPageToPreChat() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAdvPageToPreChat();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_user_advisor_and_pre_chat", false, LogglyManager.analyticsTag);
    }

    /**
     * Sends the numbered visit event to every tracker and writes a Loggly message built from the
     * count; visitCount 2 gives new_user_entered_advisor_profile_2. This method makes no threshold
     * or new-user check itself, because onAdvisorPageLoaded makes both before calling it, so it
     * reports whatever count it is given.
     */
    @Override
    public void onAdvisorProfileVisitCount(int visitCount, String affId, String category) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAdvisorProfileVisitCount(visitCount, affId, category);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_user_entered_advisor_profile_" + visitCount, false, LogglyManager.analyticsTag);
    }

    /**
     * Rating counterpart of onAdvisorProfileVisitCount, with only the count as an argument. A
     * count of 4 gives new_user_entered_advisor_ratings_4.
     */
    @Override
    public void onAdvisorRatingVisitCount(int visitCount) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAdvisorRatingVisitCount(visitCount);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_user_entered_advisor_ratings_" + visitCount, false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is LastTranscriptShown, without the on prefix.
     */
    @Override
    public void onLastTranscriptShown() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onLastTranscriptShown();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "LastTranscriptShown", false, LogglyManager.analyticsTag);
    }

    /**
     * Logs the shared wallet_load_from_menu name rather than a literal, so the message stays in
     * step with the field above.
     */
    @Override
    public void onMyWalletPageLoadFromMenu() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMyWalletPageLoadFromMenu();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_load_from_menu, false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is wallet_click_add_funds.
     */
    @Override
    public void onAddFundsClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddFundsClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_click_add_funds, false, LogglyManager.analyticsTag);
    }

    /**
     * The Loggly message is wallet_add_via_card_click rather than the method name.
     */
    @Override
    public void onAddFundsAmount() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddFundsAmount();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_add_via_card_click, false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; neither the success nor the failure of adding funds is written to Loggly.
     */
    @Override
    public void onAddFundsSuccess() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddFundsSuccess();
        }
    }

    @Override
    public void onAddFundsFail() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddFundsFail();
        }
    }

    /**
     * The int amount is appended to wallet_refill_on as is: 50 gives wallet_refill_on_50, and -5
     * would give wallet_refill_on_-5.
     */
    @Override
    public void onRefillTurnedOn(int amount) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onRefillTurnedOn(amount);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_refill_on + amount, false, LogglyManager.analyticsTag);
    }

    /**
     * Logs wallet_refill_off, with no amount appended.
     */
    @Override
    public void onRefillTurnedOff() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onRefillTurnedOff();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_refill_off, false, LogglyManager.analyticsTag);
    }

    /**
     * Appends the new amount to wallet_refill_change_, so 25 gives wallet_refill_change_25.
     */
    @Override
    public void onChangeRefillAmount(int amount) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onChangeRefillAmount(amount);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_refill_change_ + amount, false, LogglyManager.analyticsTag);
    }

    /**
     * Logs wallet_request_add_card.
     */
    @Override
    public void onAddCardCliked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddCardCliked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_request_add_card, false, LogglyManager.analyticsTag);
    }

    @Override
    public void onAddCCSuccess() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onAddCCSuccess();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_card_add_success, false, LogglyManager.analyticsTag);
    }

    /**
     * Logs wallet_card_add_fail at INFO, like the success case above.
     */
    @Override
    public void onOnAddCCFailure() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onOnAddCCFailure();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_card_add_fail, false, LogglyManager.analyticsTag);
    }

    /**
     * Written at INFO under the analytics tag like the other wallet events, not at ERROR under the
     * exception tag.
     */
    @Override
    public void onWalletGenericError() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onWalletGenericError();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                wallet_generic_error, false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; of inboxLoad and conversationLoad, only conversationLoad writes to Loggly.
     */
    @Override
    public void inboxLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.inboxLoad();
        }
    }

    @Override
    public void conversationLoad() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.conversationLoad();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "conversationLoad", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; the call-now counterpart below is the same.
     */
    @Override
    public void chatNowClickedFromMessaging() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.chatNowClickedFromMessaging();
        }
    }

    @Override
    public void callNowClickedFromMessaging() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.callNowClickedFromMessaging();
        }
    }

    /**
     * The message events below each write an INFO entry under their method name; a failed message
     * is also logged at INFO.
     */
    @Override
    public void onMessageSent() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMessageSent();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onMessageSent", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onMessageTyping() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMessageTyping();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onMessageTyping", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onMessageFailed() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onMessageFailed();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onMessageFailed", false, LogglyManager.analyticsTag);
    }

    /**
     * Guarded by a try block. The sort key goes to trackers but not into the INFO entry, and an
     * exception is logged at ERROR with its message.
     */
    @Override
    public void onSortByClicked(String sortedBy) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onSortByClicked(sortedBy);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onSortByClicked", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onSortByClicked: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Same guarded shape as onSortByClicked; the category id is forwarded and not logged.
     */
    @Override
    public void onChatTabClicked(String categoryId) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onChatTabClicked(categoryId);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onChatTabClicked", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onChatTabClicked: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Voice-tab counterpart of onChatTabClicked, with the same error handling.
     */
    @Override
    public void onVoiceTabClicked(String categoryId) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onVoiceTabClicked(categoryId);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onVoiceTabClicked", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onVoiceTabClicked: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Guarded; the advisor id reaches trackers only.
     */
    @Override
    public void onBillingPageLoad(String advisorId) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onBillingPageLoad(advisorId);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onBillingPageLoad", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onBillingPageLoad: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * The test group is embedded in the INFO message: testCase B gives Test group: B;
     * billing_card_submit. A null testCase gives Test group: null; billing_card_submit.
     */
    @Override
    public void onBillingCardSubmitted(String testCase) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onBillingCardSubmitted(testCase);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "Test group: " + testCase + "; billing_card_submit", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onBillingCardSubmitted: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Same message shape as the card case: testCase A gives Test group: A; billing_paypal_submit.
     */
    @Override
    public void onPaypalSubmitted(String testCase) {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onPaypalSubmitted(testCase);
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "Test group: " + testCase + "; billing_paypal_submit", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onPaypalSubmitted: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Dispatch only; no Loggly entry, and the pre-voice button below is the same.
     */
    @Override
    public void onPreChatBtnClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPreChatBtnClick();
        }
    }

    @Override
    public void onPreVoiceBtnClick() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onPreVoiceBtnClick();
        }
    }

    /**
     * Guarded dispatch followed by an INFO entry.
     */
    @Override
    public void onVoiceSessionStart() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onVoiceSessionStart();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "onVoiceSessionStart", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "onVoiceSessionStart: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * The INFO and ERROR messages drop the on prefix and read MemberClickedCTAWithShowBusy; the
     * three guarded methods that follow use the same naming.
     */
    @Override
    public void onMemberClickedCTAWithShowBusy() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onMemberClickedCTAWithShowBusy();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "MemberClickedCTAWithShowBusy", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "MemberClickedCTAWithShowBusy: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    @Override
    public void onMemberClickedCTAWithHideBusy() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onMemberClickedCTAWithHideBusy();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "MemberClickedCTAWithHideBusy", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "MemberClickedCTAWithHideBusy: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    @Override
    public void onRegisteredWithShowBusy() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onRegisteredWithShowBusy();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "RegisteredWithShowBusy", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "RegisteredWithShowBusy: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }

    }

    @Override
    public void onRegisteredWithHideBusy() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onRegisteredWithHideBusy();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "RegisteredWithHideBusy", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "RegisteredWithHideBusy: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    @Override
    public void onRegistrationDeeplink() {
        try {
            for (EventTrackerInterface eti : trackerTypes) {
                eti.onRegistrationDeeplink();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                    "RegistrationDeeplink", false, LogglyManager.analyticsTag);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "RegistrationDeeplink: " + e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Both the transcript id and the advisor id go to trackers; no Loggly entry.
     */
    @Override
    public void onTranscriptSessionPageLoaded(String transcriptId, String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptSessionPageLoaded(transcriptId, advisorId);
        }
    }

    @Override
    public void onTranscriptSessionCtaClicked(String transcriptId, String advisorId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onTranscriptSessionCtaClicked(transcriptId, advisorId);
        }
    }

    /**
     * The Google sign-up events below each log under their method name with no arguments.
     */
    @Override
    public void onSignUpLoadedWithGoogle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignUpLoadedWithGoogle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSignUpLoadedWithGoogle", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onSignUpLoadedWithoutGoogle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onSignUpLoadedWithoutGoogle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onSignUpLoadedWithoutGoogle", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onEmailSubmittedWithGoogle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSubmittedWithGoogle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSubmittedWithGoogle", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onGoogleSubmittedWithGoogle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onGoogleSubmittedWithGoogle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onGoogleSubmittedWithGoogle", false, LogglyManager.analyticsTag);
    }

    @Override
    public void onEmailSubmittedWithoutGoogle() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.onEmailSubmittedWithoutGoogle();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "onEmailSubmittedWithoutGoogle", false, LogglyManager.analyticsTag);
    }

    /**
     * Dispatch only; the onboarding and registration-succeeded events down to userOpenedApp write
     * nothing to Loggly.
     */
    @Override
    public void newOnBoardingGetStartedClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newOnBoardingGetStartedClicked();
        }
    }

    @Override
    public void newOnBoardingLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newOnBoardingLoaded();
        }
    }

    @Override
    public void newOnBoardingLoginClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newOnBoardingLoginClicked();
        }
    }

    @Override
    public void googleRegistrationSucceeded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.googleRegistrationSucceeded();
        }
    }

    @Override
    public void emailRegistrationSucceeded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.emailRegistrationSucceeded();
        }
    }

    /**
     * The client id is forwarded only to the trackers; nothing is logged.
     */
    @Override
    public void userOpenedApp(String clientId) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.userOpenedApp(clientId);
        }
    }

    /**
     * Separate from onAdvisorPageLoaded: it neither touches the stored visit counter nor splits by
     * the new-user flag.
     */
    @Override
    public void advisorProfilePageWasLoaded() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.advisorProfilePageWasLoaded();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "advisorProfilePageWasLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * testCase C gives Test group: C; advisors_profile_CTA_clicked.
     */
    @Override
    public void advisorsProfileCTAClicked(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.advisorsProfileCTAClicked(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; advisors_profile_CTA_clicked", false, LogglyManager.analyticsTag);
    }

    /**
     * The old and new profile click events below each log a fixed snake_case message rather than
     * the method name.
     */
    @Override
    public void oldAdvisorsProfileChatClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.oldAdvisorsProfileChatClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "old_advisors_profile_chat_clicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void newAdvisorsProfileChatClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newAdvisorsProfileChatClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_advisors_profile_chat_clicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void oldAdvisorsProfileCallClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.oldAdvisorsProfileCallClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "old_advisors_profile_call_clicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void newAdvisorsProfileCallClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newAdvisorsProfileCallClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_advisors_profile_call_clicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void oldAdvisorsProfileNotifyMeClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.oldAdvisorsProfileNotifyMeClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "old_advisors_profile_notify_me_clicked", false, LogglyManager.analyticsTag);
    }

    @Override
    public void newAdvisorsProfileNotifyMeClicked() {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.newAdvisorsProfileNotifyMeClicked();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "new_advisors_profile_notify_me_clicked", false, LogglyManager.analyticsTag);
    }

    /**
     * testCase A gives Test group: A; creditCardPageWasLoaded; here the message keeps the method's
     * own spelling.
     */
    @Override
    public void creditCardPageWasLoaded(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.creditCardPageWasLoaded(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; creditCardPageWasLoaded", false, LogglyManager.analyticsTag);
    }

    /**
     * The message ends in user_added_payment_method after the test group.
     */
    @Override
    public void userAddedPaymentMethod(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.userAddedPaymentMethod(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; user_added_payment_method", false, LogglyManager.analyticsTag);
    }

    /**
     * The message ends in billing_gpay_submit after the test group.
     */
    @Override
    public void billingGooglePaySubmit(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.billingGooglePaySubmit(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; billing_gpay_submit", false, LogglyManager.analyticsTag);
    }

    /**
     * The registration events below embed the test group before the method name, so testCase B
     * gives Test group: B; afRegistrationFb.
     */
    @Override
    public void afRegistrationFb(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.afRegistrationFb(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; afRegistrationFb", false, LogglyManager.analyticsTag);
    }

    @Override
    public void afRegistrationGoogle(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.afRegistrationGoogle(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; afRegistrationGoogle", false, LogglyManager.analyticsTag);
    }

    /**
     * Same shape: testCase A gives Test group: A; afRegistrationEmail.
     */
    @Override
    public void afRegistrationEmail(String testCase) {
        for (EventTrackerInterface eti : trackerTypes) {
            eti.afRegistrationEmail(testCase);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                "Test group: " + testCase + "; afRegistrationEmail", false, LogglyManager.analyticsTag);
    }
}
