/*
 * Turns the app's tracking callbacks, which are declared by BaseEventManager and overridden here,
 * into named events sent through a KasambaAnalytics client. Every handler goes through
 * getAnalyticsInstance before it logs, either directly or through sendEvent. That method looks up
 * the client from the current activity the first time and caches it; if the lookup yields null,
 * the event is dropped and the next call tries again. Handlers build a property map from their
 * arguments, stored preferences, session singletons and the AppsFlyer UID, then call one of two
 * logEvent overloads. The helpers getIsNewUser, getIsHasSale and getAdvisorPageLoadedParams each
 * return a new HashMap that handlers merge with putAll, so keys such as client_type and has_sale
 * mean the same thing across many events.
 */
package com.evdedex.kasamba.android.managers;

import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.tracking.data.utils.EventTypePrefixKt;
import com.evdedex.kasamba.android.types.BannerSale;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.KasambaAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The only state held is the cached analytics client, so handlers have no ordering rules among
 * themselves. Any callback can be invoked at any time, and each call produces its events on its
 * own.
 */
public class AnalyticsEventsManager extends BaseEventManager {

    /**
     * Only getAnalyticsInstance assigns this field. It stays null for as long as lookups return
     * null. Once it is set it is never reset, so a later change of the current activity does not
     * replace the client.
     */
    private KasambaAnalytics mKasambaAnalytics;
    /**
     * Event names for the messaging screens, used by inboxLoad through onMessageFailed so each
     * name is written in one place.
     */
    private static final String MESSAGES_PAGE_LOAD = "messages_main_screen_load";
    private static final String MESSAGES_THREAD_LOAD = "messages_thread_load";
    private static final String CHAT_NOW_MESSAGING = "chat_now_from_messages";
    private static final String CALL_NOW_MESSAGING = "call_now_from_messages";
    private static final String USER_SENT_MSG = "user_sent_message";
    private static final String USER_MSG_TYPING = "user_started_typing_in_search_box";
    private static final String MSG_SEND_FAIL = "messages_sending_failed";

    /**
     * Resolves the client early so it is usually ready before the first event. A null result here
     * is not an error, because every handler repeats the lookup while the field is still null.
     */
    AnalyticsEventsManager() {
        getAnalyticsInstance();
    }

    /**
     * Returns the cached client, or fetches it with KasambaAnalytics.getInstance using the
     * activity KasambaApplication currently holds. Handlers test this return value and then use
     * the field directly. That is correct because a non-null return is the value just stored in
     * mKasambaAnalytics.
     */
    private KasambaAnalytics getAnalyticsInstance() {
        if (mKasambaAnalytics == null) {
            mKasambaAnalytics = KasambaAnalytics.getInstance(KasambaApplication.getCurrentActivity());
        }
        return mKasambaAnalytics;
    }

    @Override
    public void onSignUpSuccessV2() {
        if (getAnalyticsInstance() != null) {
            // IsFirstVisit is added onto whatever map getMemDetailsParams returns, so this event
            // carries the member-detail properties plus that flag.
            Map<String, Object> memDetailsEventData = getMemDetailsParams();
            // Defaults to false. It changes only when a MainActivity is in front; with any other
            // activity current, the event reports false.
            boolean firstVisitAfInstall = false;
            // The instanceof test guards the cast. The current activity is read twice, once for
            // the test and once for the cast.
            if (KasambaApplication.getCurrentActivity() instanceof MainActivity) {
                firstVisitAfInstall = ((MainActivity) KasambaApplication.getCurrentActivity()).getFirstInstall();
            }
            memDetailsEventData.put("IsFirstVisit", firstVisitAfInstall);
            mKasambaAnalytics.logEvent("RegisteredV2V3", memDetailsEventData);
        }
    }

    @Override
    public void onUserTypePassword() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("UserTypePasswordV3", getMemDetailsParams());
        }
    }

    @Override
    public void onUserTypeEmailAdress() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("UserTypeEmailAddressV3", getMemDetailsParams());
        }
    }

    @Override
    public void onUserEnteredRegisterScreen(String testGroup) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> memDetailsEventData = getMemDetailsParams();
            // The key contains a space. Anything that consumes this event has to use this exact
            // spelling.
            memDetailsEventData.put("Test group", testGroup);
            mKasambaAnalytics.logEvent("UserEnteredRegisterScreenV3", memDetailsEventData);
        }
    }

    @Override
    public void onRegisterSuccess() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("registrationV3", getMemDetailsParams());
        }
    }

    @Override
    public void onLoginSuccessV2() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("loginV3", getMemDetailsParams());
        }
    }

    @Override
    public void onActivate() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("activationV3", getMemDetailsParams());
        }
    }

    @Override
    public void onAdvisorPageLoaded(String adviserName, String expertStatus) {
        if (getAnalyticsInstance() != null) {
            // Advisor name and status are added on top of the member details. This differs from
            // the new-user and existing-user variants below, which start from
            // getAdvisorPageLoadedParams and leave member details out.
            Map<String, Object> memDetailsEventData = getMemDetailsParams();
            memDetailsEventData.put("AdvisorName", adviserName);
            memDetailsEventData.put("expert_status", expertStatus);
            mKasambaAnalytics.logEvent("UserEnteredAdvisorProfileV3", memDetailsEventData);
        }
    }

    /**
     * Builds a new map holding only AdvisorName and expert_status. Null arguments are stored as
     * null values, which HashMap accepts, so the event still goes out with those keys present.
     */
    private Map<String, Object> getAdvisorPageLoadedParams(String adviserName, String expertStatus) {
        final Map<String, Object> eventData = new HashMap<>();
        eventData.put("AdvisorName", adviserName);
        eventData.put("expert_status", expertStatus);
        return eventData;
    }

    @Override
    public void onNewUserAdvisorPageLoaded(String adviserName, String expertStatus) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            // Keys are merged in this order: the two advisor fields, then the same name again
            // under advisor_name, then client_type, then has_sale. putAll overwrites equal keys,
            // but these sources use distinct keys, so nothing is lost.
            eventData.putAll(getAdvisorPageLoadedParams(adviserName, expertStatus));
            eventData.put("advisor_name", adviserName);
			eventData.putAll(getIsNewUser());
            eventData.putAll(getIsHasSale());
			mKasambaAnalytics.logEvent("new_user_entered_advisor_profile", eventData);
        }
    }

    @Override
    public void onExistingAdvisorPageLoaded(String adviserName, String expertStatus) {
        if (getAnalyticsInstance() != null) {
            // Sends the helper map unchanged. Existing-user profile visits therefore carry neither
            // client_type nor has_sale.
            final Map<String, Object> eventData = getAdvisorPageLoadedParams(adviserName, expertStatus);
			mKasambaAnalytics.logEvent("existing_user_entered_advisor_profile", eventData);
        }
    }

    @Override
    public void onChatPaid() {
        if (getAnalyticsInstance() != null) {
            HashMap<String, Object> chatHireData = new HashMap<>();
            // All three values are read from the KserverSessionInfo singleton at the moment of the
            // call. This has to run while that singleton still describes the chat being paid for.
            // Values are put as returned, with no conversion.
            chatHireData.put("PricePerMin", KserverSessionInfo.getInstance().getExpertFeePerMinute());
            chatHireData.put("ExpertID", KserverSessionInfo.getInstance().getExpertId());
            chatHireData.put("CategoryID", KserverSessionInfo.getInstance().getCategoryId());
            mKasambaAnalytics.logEvent("ChatHire", chatHireData);
        }
    }

    @Override
    public void onFirstPaidSession() {
        if (getAnalyticsInstance() != null) {
            HashMap<String, Object> eventData = new HashMap<>();
            // af_event_start is the text "1", not a number. This handler and the two that follow
            // pass the flag pair true,true; most interaction events further down pass true,false.
            // What the flags mean is decided inside KasambaAnalytics.
            eventData.put("af_event_start", "1");
            mKasambaAnalytics.logEvent("FirstMemberPaidSession", eventData, true, true);
        }
    }

    @Override
    public void onUserStartedChat() {
        if (getAnalyticsInstance() != null) {
            HashMap<String, Object> chatStartData = new HashMap<>();
            chatStartData.put("af_event_start", "1");
            // client_type is merged after af_event_start. The keys differ, so both are sent.
            chatStartData.putAll(getIsNewUser());
            mKasambaAnalytics.logEvent("startonlinesessionV3", chatStartData, true, true);
        }
    }

    @Override
    public void onUserEnteredCC(String methodType) {
        if (getAnalyticsInstance() != null) {
            HashMap<String, Object> eventData = new HashMap<>();
            // The payment method type passed in is reported under af_description.
            eventData.put("af_description", methodType);
            mKasambaAnalytics.logEvent("UserEnteredCreditCard", eventData, true, true);
        }
    }

    @Override
    public void onFacebookSignUpSuccess(String page) {
        if (getAnalyticsInstance() != null) {
            // The Facebook success events carry only Page. Email sign-in success, below, adds Page
            // onto the member-detail map instead.
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("FacebookSignUpSuccess", eventData);
        }
    }

    @Override
    public void onEmailSignInSuccess(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = getMemDetailsParams();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("EmailSignInSuccess", eventData);
        }
    }

    @Override
    public void onFacebookSignInSuccess(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("FacebookSignInSuccess", eventData);
        }
    }

    @Override
    public void onFacebookSignUpFailure(String page, String errorCode) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            // The error code is stored as given under Error. Every sign-in and sign-up failure
            // handler uses the same Page and Error keys with the true,false flags.
            eventData.put("Error", errorCode);
            mKasambaAnalytics.logEvent("FacebookSignUpFailure", eventData, true, false);
        }
    }

    @Override
    public void onFacebookSignInFailure(String page, String errorCode) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            eventData.put("Error", errorCode);
            mKasambaAnalytics.logEvent("FacebookSignInFailure", eventData, true, false);
        }
    }

    @Override
    public void onReviewsClick(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("ReviewsClick", eventData, true, false);
        }
    }

    @Override
    public void onPshycicScroll(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("PsychicsScroll", eventData, true, false);
        }
    }

    @Override
    public void onUserRegisteredToNotify(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("UserRegistredToNotify", eventData, true, false);
        }
    }

    @Override
    public void onUserUnRegisteredToNotify(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("UserUnRegistredToNotify", eventData, true, false);
        }
    }

    @Override
    public void onAdvisorClick(String page, String expertName, int expertPosition, String expertFee) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            eventData.put("ExpertName", expertName);
            // The int position becomes text by string concatenation, so 3 is sent as "3". That
            // matches the String positions that onChatC2A and onCategoryClick receive.
            eventData.put("ExpertPosition", "" + expertPosition);
            eventData.put("ExpertFee", expertFee);
            mKasambaAnalytics.logEvent("AdvisorClick", eventData, true, false);
        }
    }

    @Override
    public void onCategoryPageScroll() {
        if (getAnalyticsInstance() != null) {
            // With no properties, null is passed as the map. The other scroll, dismiss and click
            // events that carry no data do the same.
            mKasambaAnalytics.logEvent("CategoryPageScroll", null, true, false);
        }
    }

    @Override
    public void onTranscriptClick(String page, String expertName, int expertPosition) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", "SessionPage");
            eventData.put("ExpertName", expertName);
            // As in onAdvisorClick, the int position is sent as its decimal text.
            eventData.put("ExpertPosition", "" + expertPosition);
            mKasambaAnalytics.logEvent("TranscriptClick", eventData, true, false);
        }
    }

    @Override
    public void onBrowseCategoriesPageLoad() {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> memberObj = getMemDetailsParams();
            // afid is the AppsFlyer UID obtained with the current activity as context; memid is
            // the member id stored in PrefsManager. Both are added onto the member-detail map.
            String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(KasambaApplication.getCurrentActivity());
            String memid = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
            memberObj.put("memid", memid);
            memberObj.put("afid", afid);
            memberObj.putAll(getIsNewUser());
            String userEmail = PrefsManager.getInstance(KasambaApplication.getAppContext()).getUserEmail();
            // An empty stored email is reported as a Facebook sign-up and any other value as an
            // email sign-up, so "" gives fb_signup. getUserEmail must return a non-null value
            // here, because isEmpty is called on it directly.
            memberObj.put("is_fb_connect", userEmail.isEmpty() ? "fb_signup" : "email_signup");
            // has_sale is merged last, after client_type. Because the keys differ, the final map
            // holds both together with the member details, memid and afid.
            memberObj.putAll(getIsHasSale());
            mKasambaAnalytics.logEvent("BrowseCategoriesPageLoad", memberObj);
        }
    }

    /**
     * Reports "sale" only when a stored banner exists and its banId is non-null and non-empty. The
     * checks run left to right, so banId is never read from a null banner. A banner whose banId is
     * "" gives "no sale".
     */
    private Map<String, Object> getIsHasSale() {
        Map<String, Object> hasSale = new HashMap<>();
        BannerSale bannerSale = PrefsManager.getInstance(KasambaApplication.getAppContext()).getBannerWithSale();
        if (bannerSale != null && bannerSale.banId != null && !bannerSale.banId.isEmpty()) {
            hasSale.put("has_sale", "sale");
        } else {
            hasSale.put("has_sale", "no sale");
        }
        return hasSale;
    }
    /**
     * Maps the stored new-user flag to client_type "new" or "existing". Each call reads
     * preferences again and returns a new map, so callers can merge or copy it freely and always
     * get the current state.
     */
    private Map<String, Object> getIsNewUser() {
        Map<String, Object> isNewUser = new HashMap<>();
        boolean isUser = PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser();
        if (isUser) {
            isNewUser.put("client_type", "new");
        } else {
            isNewUser.put("client_type", "existing");
        }
        return isNewUser;
    }

    @Override
    public void onBrowseCategoriesPageScrollMiddle() {
        if (getAnalyticsInstance() != null) {
            // The middle and bottom scroll-depth events carry no properties and use the true,false
            // flags, the same as onCategoryPageScroll.
            mKasambaAnalytics.logEvent("BrowseCategoriesPageScrollMiddle", null, true, false);
        }
    }

    @Override
    public void onBrowseCategoriesPageScrollBottom() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("BrowseCategoriesPageScrollBottom", null, true, false);
        }
    }

    @Override
    public void onDismissReviews() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("DismissReviews", null, true, false);
        }
    }

    @Override
    public void onSignInFunnelPageLoad() {
        if (getAnalyticsInstance() != null) {
            // Funnel page loads and attempts use the true,false flag pair. The attempt handlers
            // below send only Page, while the failures add Error.
            mKasambaAnalytics.logEvent("SignInFunnelPageLoad", null, true, false);
        }
    }

    @Override
    public void onEmailSignInAttempt(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("EmailSignInAttempt", eventData, true, false);
        }
    }

    @Override
    public void onEmailSignUpAttempt(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("EmailSignUpAttempt", eventData, true, false);
        }
    }

    @Override
    public void onEmailSignInFailure(String page, String errorCode) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            eventData.put("Error", errorCode);
            mKasambaAnalytics.logEvent("EmailSignInFailure", eventData, true, false);
        }
    }

    @Override
    public void onEmailSignUpFailure(String page, String errorCode) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            eventData.put("Error", errorCode);
            mKasambaAnalytics.logEvent("EmailSignUpFailure", eventData, true, false);
        }
    }

    @Override
    public void onFacebookSignInAttempt(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("FacebookSignInAttempt", eventData, true, false);
        }
    }

    @Override
    public void onFacebookSignupAttempt(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("FacebookSignUpAttempt", eventData, true, false);
        }
    }

    @Override
    public void onCreateYourAccountClick() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("CreateYourAccountClick", null, true, false);
        }
    }

    @Override
    public void onAlreadyAMemberClick() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("AlreadyAMemberClick", null, true, false);
        }
    }

    @Override
    public void onNoAdvisorsScreen() {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            // Diagnostic properties: the OS release text from Build.VERSION.RELEASE, whether
            // SessionManager currently reports a valid token (sent as a boolean), and the stored
            // member id.
            eventData.put("OS version", Build.VERSION.RELEASE);
            eventData.put("Valid access token", SessionManager.getInstance().isTokenValid());
            eventData.put("Member ID", PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId());
            mKasambaAnalytics.logEvent("No Advisors Screen", eventData);
        }
    }

    @Override
    public void onEmpyTranscriptsPage() {
        if (getAnalyticsInstance() != null) {
            // Screen-load events from here on use the two-argument logEvent. Null stands for an
            // empty property set.
            mKasambaAnalytics.logEvent("EmpyTranscriptsPage", null);
        }
    }

    @Override
    public void onReviewsPageLoad() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("ReviewsPageLoad", null);
        }
    }

    @Override
    public void onSettingsLoaded() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("SettingsLoaded", null);
        }
    }

    @Override
    public void onSettingsItemClicked(String settingItem) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            // The clicked setting is sent under SettingItem, exactly as the caller named it.
            eventData.put("SettingItem", settingItem);
            mKasambaAnalytics.logEvent("SettingsItemClicked", eventData);
        }
    }

    @Override
    public void onTranscriptOpened() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("TranscriptOpened", null);
        }
    }

    @Override
    public void onTranscriptClosed() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("TranscriptClosed", null);
        }
    }

    @Override
    public void onAdvisorProfileVisitCount(int count, String adviserName, String expertStatus) {
        if (getAnalyticsInstance() != null) {
            // Properties come from getAdvisorPageLoadedParams, so only AdvisorName and
            // expert_status are attached.
            final Map<String, Object> eventData = getAdvisorPageLoadedParams(adviserName, expertStatus);
            mKasambaAnalytics.logEvent("new_user_entered_advisor_profile", eventData);
        }
    }

    @Override
    public void onAdvisorRatingVisitCount(int count) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_entered_advisor_ratings", null);
        }
    }

    @Override
    public void onNewUserEnteredAdvisorRating(String loveStatus) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_entered_advisor_ratings", null);
        }
    }

    @Override
    public void onExistingUserEnteredAdvisorRating(String loveStatus) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("existing_user_etered_advisor_rating", null);
        }
    }

    @Override
    public void onNewUserClickedOnCallNow() {
        if (getAnalyticsInstance() != null) {
            // These call-now and chat-now handlers send only an event name, split by whether the
            // user is new or existing.
            mKasambaAnalytics.logEvent("new_user_clicked_on_call_now", null);
        }
    }

    @Override
    public void onNewUserClickedOnChatNow() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("NewUserClickedOnChatNowV3", null);
        }
    }

    @Override
    public void onExistingUserClickedOnCallNow() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("existing_user_clicked_on_call_now", null);
        }
    }

    @Override
    public void onNPCClickedOnChatNow() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_clicked_on_chat_now", null);
        }
    }

    @Override
    public void onExistingUserClickedOnChatNow() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("existing_user_clicked_on_chat_now", null);
        }
    }

    @Override
    public void onChatC2A(String page, String expertName, String expertPosition, String expertFee, String loveStatus) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            // The loveStatus argument is sent under the key ButtonLocation. expertPosition already
            // arrives as a String, so no conversion is done, unlike onAdvisorClick.
            eventData.put("Page", page);
            eventData.put("ExpertName", expertName);
            eventData.put("ExpertPosition", expertPosition);
            eventData.put("ExpertFee", expertFee);
            eventData.put("ButtonLocation", loveStatus);
            // client_type and then has_sale are merged after the five call values. None of their
            // keys clash, so all seven properties are sent.
            eventData.putAll(getIsNewUser());
            eventData.putAll(getIsHasSale());
            mKasambaAnalytics.logEvent("ChatC2A", eventData);
        }
    }

    @Override
    public void onVoiceC2A(String page, String expertName, String expertPosition, String expertFee, String loveStatus) {
        if (getAnalyticsInstance() != null) {
            // Builds the same seven keys as onChatC2A; only the event name, voiceC2A, differs.
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            eventData.put("ExpertName", expertName);
            eventData.put("ExpertPosition", expertPosition);
            eventData.put("ExpertFee", expertFee);
            eventData.put("ButtonLocation", loveStatus);
            eventData.putAll(getIsNewUser());
            eventData.putAll(getIsHasSale());
            mKasambaAnalytics.logEvent("voiceC2A", eventData);
        }
    }

    @Override
    public void onClientHomePageLoad(boolean didDisplayVipBanner) {
        if (getAnalyticsInstance() != null) {
            // Unlike onBrowseCategoriesPageLoad, this map starts empty rather than from the member
            // details, so only afid and memid are sent.
            final Map<String, Object> eventData = new HashMap<>();
            String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(KasambaApplication.getCurrentActivity());
            String memid = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
            eventData.put("afid", afid);
            eventData.put("memid", memid);
            mKasambaAnalytics.logEvent("ClientHomePageLoad", eventData);
        }
    }

    @Override
    public void onEmailSignUpSuccess(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = getMemDetailsParams();
            eventData.put("Page", page);
            // IsFirstVisit here comes from PrefsManager.isFirstInstall, while onSignUpSuccessV2
            // reads it from MainActivity. The two events take this flag from different sources.
            boolean isInstall = PrefsManager.getInstance(KasambaApplication.getAppContext()).isFirstInstall();
            eventData.put("IsFirstVisit", isInstall);
            mKasambaAnalytics.logEvent("EmailSignUpSuccess", eventData);
        }
    }

    @Override
    public void onSearchResultPageLoad(String searchText) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // The search text is sent unchanged under SearchTerm; a null search text is stored as
            // a null value.
            eventData.put("SearchTerm", searchText);
            mKasambaAnalytics.logEvent("SearchResultsPageLoad", eventData);
        }
    }

    @Override
    public void onTranscriptPageLoad() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("TranscriptPageLoad", null);
        }
    }

    @Override
    public void onUserEnteredAdvisorRating(String rating) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("UserEnteredAdvisorRatingsV3", null);
        }
    }

    @Override
    public void onUserSelectedCategory(String categoryName) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("UserSelectedCategory", null);
        }
    }

    @Override
    public void onNewUserSelectedCategory(String categoryName) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // Keeps only the piece after the first underscore when the underscore is not the first
            // character. "love_tarot" gives "tarot", "a_b_c" gives "b", and "_tarot" is kept whole
            // because indexOf returns 0. Input such as "love_" fails: split drops the trailing
            // empty piece, so index 1 is out of bounds.
            categoryName = categoryName.indexOf("_") > 0 ? categoryName.split("_")[1] : categoryName;
            eventData.put("category_name", categoryName);
            // client_type and has_sale are merged after category_name, so this event carries the
            // same user and sale context as the C2A events.
            eventData.putAll(getIsNewUser());
            eventData.putAll(getIsHasSale());
            mKasambaAnalytics.logEvent("new_users_selected_category", eventData);
        }
    }

    @Override
    public void onExistingUserSelectedCategory(String categoryName) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("existing_user_selected_category", null);
        }
    }

    @Override
    public void onCategoryClick(String categoryName, String categoryPosition) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            // Name and position are both passed through as Strings with the true,false flags.
            eventData.put("CategoryName", categoryName);
            eventData.put("CategoryPosition", categoryPosition);
            mKasambaAnalytics.logEvent("CategoryClick", eventData, true, false);
        }
    }

    @Override
    public void onUserForgotPasswordClick(String page) {
        if (getAnalyticsInstance() != null) {
            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("Page", page);
            mKasambaAnalytics.logEvent("ForgotPasswordClick", eventData, true, false);
        }
    }

    @Override
    public void onRegistrationPageLoad() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("RegistrationPageLoad", null, true, false);
        }
    }

    @Override
    public void onHoroscopesScreenClick(String type) {
        // Horoscope handlers build their maps before any analytics check and leave the check to
        // sendEvent. With no client available, the map is built and then discarded.
        final Map<String, Object> eventData = new HashMap<>();
        eventData.put("Type", type);
        sendEvent("Horoscopes Screen", eventData);
    }

    @Override
    public void onHoroscopesMenuOpen() {
        sendEvent("Sign selection screen (Horoscopes)", null);
    }

    @Override
    public void onHoroscopeCtaClick() {
        sendEvent("Horoscope > CTA - click", null);
    }

    @Override
    public void onSignSelected(String sign) {
        final Map<String, Object> eventData = new HashMap<>();
        // The chosen sign is sent under Zodiac, as given by the caller.
        eventData.put("Zodiac", sign);
        sendEvent("Sign selection screen (Horoscopes) - click", eventData);
    }

    @Override
    public void onZodiacPopupOpen() {
        sendEvent("Save client zodiac popup", null);
    }

    @Override
    public void onClientZodiacPopupClick(String saveZodiac) {
        final Map<String, Object> eventData = new HashMap<>();
        // The key includes a question mark. Consumers of this event must match that exact text.
        eventData.put("Save zodiac?", saveZodiac);
        sendEvent("Save client zodiac popup - click", eventData);
    }

    @Override
    public void onHoroscopeScreenOpen() {
        sendEvent("Horoscopes Screen", null);
    }

    /**
     * This is the shared guard-and-log path used by the horoscope and rating handlers. The values
     * map, including null, is passed unchanged to the two-argument logEvent.
     */
    private void sendEvent(String event, Map<String, Object> values) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(event, values);
        }
    }

    @Override
    public void onChatPageLoaded() {
        if (getAnalyticsInstance() != null) {
            // Chat lifecycle events, from page load through session end, send only their names.
            mKasambaAnalytics.logEvent("ChatPageLoad", null);
        }
    }

    @Override
    public void onNativeChatPageLoaded() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("NativeChatPageLoad", null);
        }
    }

    @Override
    public void onExpertConnected() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("ExpertConnected", null);
        }
    }

    @Override
    public void onStartedFreeChat() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("StartFreeChat", null);
        }
    }

    @Override
    public void onSessionEnded(String sessionID, String expertName) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("SessionEnded", null);
        }
    }
    @Override
    public void onSessionRated(int rate) {
        final Map<String, Object> eventData = new HashMap<>();
        // rate is autoboxed to an Integer, so five stars is sent as the number 5, not the text
        // "5".
        eventData.put("RateStars", rate);
        sendEvent("SessionRated", eventData);
    }

    @Override
    public void onHighRating() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("SessionRated4or5Starts", null);
        }
    }

    @Override
    public void onAddFundsClicked() {
        if (getAnalyticsInstance() != null) {
            // Wallet event names are constants on EventTrackingManager. Changing them there
            // changes what every wallet handler here reports.
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_click_add_funds, null);
        }
    }

    @Override
    public void onRefillTurnedOn(int refillPrice) {
        if (getAnalyticsInstance() != null) {
            // The event name is the wallet_refill_on constant followed by the price's decimal
            // digits, so a price of 20 adds "20" to the end of the name. Each distinct price
            // therefore shows up as its own event name.
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_refill_on + refillPrice, null);
        }
    }

    @Override
    public void onRefillTurnedOff() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_refill_off, null);
        }
    }

    @Override
    public void onChangeRefillAmount(int refillPrice) {
        if (getAnalyticsInstance() != null) {
            // Uses the same name-plus-price scheme as onRefillTurnedOn, built on the
            // wallet_refill_change_ constant.
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_refill_change_ + refillPrice, null);
        }
    }

    @Override
    public void onAddCardCliked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_add_via_card_click, null);
        }
    }

    @Override
    public void onAddCCSuccess() {
        if (getAnalyticsInstance() != null) {
            // The card-add and add-funds outcomes are logged as separate success and fail events,
            // with no error details attached.
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_card_add_success, null);
        }
    }

    @Override
    public void onOnAddCCFailure() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_card_add_fail, null);
        }
    }

    @Override
    public void onWalletGenericError() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_generic_error, null);
        }
    }

    @Override
    public void onAddFundsAmount() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_add_via_card_click, null);
        }
    }

    @Override
    public void onAddFundsSuccess() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_funds_card_success, null);
        }
    }

    @Override
    public void onAddFundsFail() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_funds_card_fail, null);
        }
    }

    @Override
    public void onExistingUserEnteredPopUp() {
        if (getAnalyticsInstance() != null) {
            // Popup, pre-chat, pre-voice and payment entry events are split by user type through
            // their fixed names, not through client_type.
            mKasambaAnalytics.logEvent("Existing_User_Entered_PopUp", null);
        }
    }

    @Override
    public void onMyWalletPageLoadFromMenu() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(EventTrackingManager.wallet_load_from_menu, null);
        }
    }

    @Override
    public void onExistingUserClosedPopUp() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("Existing_User_Closed_PopUp", null);
        }
    }

    @Override
    public void onAdvPageToPreChat() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_advisor_and_pre_chat", null);
        }
    }

    @Override
    public void onNewUserClosedPopUp() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("New_User_Closed_PopUp", null);
        }
    }

    @Override
    public void onNewUserLoveChat() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_love_chat_now", null);
        }
    }

    @Override
    public void onNewUserEnteredPopUp() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("New_User_Entered_PopUp", null);
        }
    }

    @Override
    public void onNewUserAdvisorChatNow() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_user_advisor_and_chat_now", null);
        }
    }

    @Override
    public void onExistingUserEnteredPreVoice() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("Existing_User_Entered_PreVoice", null);
        }
    }

    @Override
    public void onNewUserEnteredPreVoice() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("New_User_Entered_PreVoice", null);
        }
    }

    @Override
    public void onExistingUserEnteredPreChat() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("Existing_User_Entered_PreChat", null);
        }
    }

    @Override
    public void onNewUserEnteredPreChat() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("New_User_Entered_PreChat", null);
        }
    }

    @Override
    public void onExistingUserEnteredPayment() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("Existing_User_Entered_Payment", null);
        }
    }

    @Override
    public void onNewUserEnteredPayment() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("New_User_Entered_Payment", null);
        }
    }

    @Override
    public void onChatHireTier() {
        if (getAnalyticsInstance() != null) {
            // The tier id from the base class is appended to the event name, so a tier id of 2
            // gives chat_hire_with_tier_2. Each tier is reported as a separate event.
            mKasambaAnalytics.logEvent("chat_hire_with_tier_"+ getTierId(), null);
        }
    }


    @Override
    public void inboxLoad() {
        if (getAnalyticsInstance() != null) {
            // The messaging handlers log the shared constants declared at the top of the class,
            // with no properties.
            mKasambaAnalytics.logEvent(MESSAGES_PAGE_LOAD, null);
        }
    }

    @Override
    public void conversationLoad() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(MESSAGES_THREAD_LOAD, null);
        }
    }

    @Override
    public void chatNowClickedFromMessaging() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(CHAT_NOW_MESSAGING, null);
        }
    }

    @Override
    public void callNowClickedFromMessaging() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(CALL_NOW_MESSAGING, null);
        }
    }

    @Override
    public void onMessageSent() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(USER_SENT_MSG, null);
        }

    }

    @Override
    public void onMessageTyping() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(USER_MSG_TYPING, null);
        }
    }

    @Override
    public void onMessageFailed() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent(MSG_SEND_FAIL, null);
        }

    }


    @Override
    public void onSortByClicked(String data) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // Category tab and sort clicks send the category under category_name and merge in
            // client_type, without has_sale.
            eventData.put("category_name", data);
            eventData.putAll(getIsNewUser());
            mKasambaAnalytics.logEvent("click_sortby_in_category", eventData);
        }
    }

    @Override
    public void onChatTabClicked(String data) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("category_name", data);
            eventData.putAll(getIsNewUser());
            mKasambaAnalytics.logEvent("click_chat_tab_in_category", eventData);
        }
    }

    @Override
    public void onVoiceTabClicked(String data) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("category_name", data);
            eventData.putAll(getIsNewUser());
            mKasambaAnalytics.logEvent("click_voice_tab_in_category", eventData);
        }
    }

    /**
     * Returns the text after the first "=" and before any second one, or the input unchanged when
     * there is no "=". "type=card" gives "card", "a=b=c" gives "b", and "=x" gives "x". Input
     * ending in "=", such as "type=", fails: split drops the trailing empty piece, leaving no
     * index 1. The query must also be non-null.
     */
    private String extractQueryParam(String query) {
        if (query.contains("=")) {
            query = query.split("=")[1];
        }
        return query;
    }

    @Override
    public void onBillingPageLoad(String data) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // The billing form type is reduced to its value by extractQueryParam and then combined
            // with client_type.
            eventData.put("billing_form_type", extractQueryParam(data));
            eventData.putAll(getIsNewUser());
            mKasambaAnalytics.logEvent("billing_page_load", eventData);
        }
    }

    @Override
    public void onBillingCardSubmitted(String data) {
        if (getAnalyticsInstance() != null) {
            // The copy constructor wraps the helper map, so this event carries only client_type.
            // The pre-chat, pre-voice and voice-start handlers below use the same pattern.
            Map<String, Object> eventData = new HashMap<>(getIsNewUser());
            mKasambaAnalytics.logEvent("billing_card_submit", eventData);
        }
    }

    @Override
    public void onPaypalSubmitted(String data) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>(getIsNewUser());
            mKasambaAnalytics.logEvent("billing_paypal_submit", eventData);
        }
    }

    @Override
    public void onPreChatBtnClick() {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>(getIsNewUser());
            mKasambaAnalytics.logEvent("user_click_start_chat", eventData);
        }
    }

    @Override
    public void onPreVoiceBtnClick() {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>(getIsNewUser());
            mKasambaAnalytics.logEvent("user_click_start_voice", eventData);
        }
    }

    @Override
    public void onVoiceSessionStart() {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>(getIsNewUser());
            mKasambaAnalytics.logEvent("user_start_voice", eventData);
        }
    }

    @Override
    public void onRegistrationDeeplink() {
        if (getAnalyticsInstance() != null) {
            // A registration reached through a deep link is logged with no properties.
            mKasambaAnalytics.logEvent("registration_deeplink", null);
        }
    }

    @Override
    public void onTranscriptSessionPageLoaded(String name, String loveName) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // The expert status is passed in as loveName and sent under expert_status.
            eventData.put("expert_name", name);
            eventData.put("expert_status", loveName);
            mKasambaAnalytics.logEvent("TranscriptSessionPageLoaded", eventData);
        }
    }

    @Override
    public void onTranscriptSessionCtaClicked(String expertName, String ctaName) {
        if (getAnalyticsInstance() != null) {
            Map<String, Object> eventData = new HashMap<>();
            // The expert name and CTA name are sent unchanged, under expert_name and cta_name.
            eventData.put("expert_name", expertName);
            eventData.put("cta_name", ctaName);
            mKasambaAnalytics.logEvent("TranscriptSessionCtaClicked", eventData);
        }
    }

    @Override
    public void newOnBoardingGetStartedClicked() {
        if (getAnalyticsInstance() != null) {
            // Onboarding events send only their names; button choices are told apart by event
            // name.
            mKasambaAnalytics.logEvent("newOnboardingGetStartedClicked", null);
        }
    }

    @Override
    public void newOnBoardingLoaded() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("newOnboardingLoaded", null);
        }
    }

    @Override
    public void newOnBoardingLoginClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("newOnboardingLoginClicked", null);
        }
    }

    @Override
    public void googleRegistrationSucceeded() {
        if (getAnalyticsInstance() != null) {
            // Registration success is recorded per provider under fixed names, with no properties.
            mKasambaAnalytics.logEvent("googleRegistrationSucceeded", null);
        }
    }

    @Override
    public void emailRegistrationSucceeded() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("emailRegistrationSucceeded", null);
        }
    }

    @Override
    public void userOpenedApp(String eventType) {
        if (getAnalyticsInstance() != null) {
            // The prefix returned by EventTypePrefixKt.getPrefix for the event type is placed
            // before user_app_visit. As a result, one callback can produce a different event name
            // for each event type.
            mKasambaAnalytics.logEvent(EventTypePrefixKt.getPrefix(eventType) + "user_app_visit", null);
        }
    }

    @Override
    public void creditCardPageWasLoaded(String pageName) {
        if (getAnalyticsInstance() != null) {
            // Billing and payment-method events send fixed names only; their arguments are not
            // added as properties.
            mKasambaAnalytics.logEvent("creditCardPageWasLoaded", null);
        }
    }

    @Override
    public void userAddedPaymentMethod(String event) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("user_added_payment_method", null);
        }
    }

    @Override
    public void billingGooglePaySubmit(String action) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("billing_gpay_submit", null);
        }
    }

    @Override
    public void advisorProfilePageWasLoaded() {
        if (getAnalyticsInstance() != null) {
            // Advisor profile CTA events are split into old and new profile variants through
            // separate event names.
            mKasambaAnalytics.logEvent("advisorProfilePageWasLoaded", null);
        }
    }

    @Override
    public void advisorsProfileCTAClicked(String action) {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("advisors_profile_CTA_clicked", null);
        }
    }

    @Override
    public void oldAdvisorsProfileChatClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("old_advisors_profile_chat_clicked", null);
        }
    }

    @Override
    public void newAdvisorsProfileChatClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_advisors_profile_chat_clicked", null);
        }
    }

    @Override
    public void oldAdvisorsProfileCallClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("old_advisors_profile_call_clicked", null);
        }
    }

    @Override
    public void newAdvisorsProfileCallClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_advisors_profile_call_clicked", null);
        }
    }

    @Override
    public void oldAdvisorsProfileNotifyMeClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("old_advisors_profile_notify_me_clicked", null);
        }
    }

    @Override
    public void newAdvisorsProfileNotifyMeClicked() {
        if (getAnalyticsInstance() != null) {
            mKasambaAnalytics.logEvent("new_advisors_profile_notify_me_clicked", null);
        }
    }

    @Override
    public void afRegistrationFb(String provider) {
        if (getAnalyticsInstance() != null) {
            // Each registration callback logs a provider-specific event first and then
            // afRegistrationCommon. The common event therefore counts registrations from all three
            // providers together.
            mKasambaAnalytics.logEvent("afRegistrationFb", null);
            mKasambaAnalytics.logEvent("afRegistrationCommon", null);
        }
    }

    @Override
    public void afRegistrationGoogle(String provider) {
        if (getAnalyticsInstance() != null) {
            // Same two-event pattern for the Google provider: first the specific event, then the
            // common one.
            mKasambaAnalytics.logEvent("afRegistrationGoogle", null);
            mKasambaAnalytics.logEvent("afRegistrationCommon", null);
        }
    }

    @Override
    public void afRegistrationEmail(String provider) {
        if (getAnalyticsInstance() != null) {
            // Same two-event pattern for email registration, so afRegistrationCommon also includes
            // email sign-ups.
            mKasambaAnalytics.logEvent("afRegistrationEmail", null);
            mKasambaAnalytics.logEvent("afRegistrationCommon", null);
        }
    }
}
