/*
 * Runs the web pre-chat, pre-voice and billing funnel for one advisor inside a WebView, and turns
 * the page's events into native tracking and navigation. onCreate reads the advisor and voice flag
 * from the arguments. onCreateView then decides how a refresh token is recovered and calls
 * openWebView, which loads a self-submitting HTML form that posts the token and an advisor query
 * string to the configured navigation URL. The page talks back through the WebInterface bridge,
 * registered as "interfaceObject", while the shared WebViewClient injects an asset script into
 * pages that are not denied and reports page loads and errors. A Google Pay request starts from a
 * bridge event and comes back through onActivityResult, which passes the result to functions in
 * the page's JavaScript.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.appsflyer.AppsFlyerLib;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.googlepay.GooglePayCallback;
import com.evdedex.kasamba.android.googlepay.GooglePayManager;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.CookiesManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FireBaseConfigManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.GtmManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.registration.FirebaseAbTest;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.MyCrypt;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call order matters here: onAttach injects dependencies, onCreate parses the arguments into
 * mAdvisor and isVoice, and onCreateView uses both through openWebView and setHtml.
 */
public class HybridFunnelFragment extends BaseFragment {

    public static String paymentPageUrl = "https://touch.service.example/pages/Billing/quick-payment.aspx?";
    public static final String TAG = "HybridFunnel";
    /**
     * Compared with startsWith in onPageFinished, so the registration page is still reported when
     * a query string follows this prefix.
     */
    private static final String touchLoginRedirectUrl = "https://touch.service.example/pages/registration/online-registration.aspx";
    /**
     * Returned by getTrackingScreenName.
     */
    private static final String SCREEN_NAME = "Pre-Chat";
    /**
     * Argument key for the voice flag, read in onCreate and also forwarded to the wallet screen
     * under the same key.
     */
    public static final String IS_VOICE = "is_voice";
    /**
     * Argument key read in onPageStarted when a new user reaches the pre-chat page, to record that
     * they arrived from an advisor profile.
     */
    public static final String FROM_ADVISOR_PROFILE = "from_adv_profile";
    /**
     * Defaults to false when the arguments lack the key; it is sent as isPhone in the form's query
     * string and as the IS_VOICE extra to the wallet.
     */
    boolean isVoice;
    private WebView mHybridView;
    private RelativeLayout progressBar;
    /**
     * Stays null if the arguments have no "advisor" string or its JSON fails to parse; openWebView
     * and the native chat and wallet bridge cases dereference it without a check.
     */
    private Advisor mAdvisor;
    /**
     * Reset to false on every attach; onDetach asks ProfileManager to check for the user's advisor
     * only while this is false and the user is flagged as new.
     */
    boolean checkedForNewUser = false;
    /**
     * Created in onCreate from the host activity and shared by the GooglePayButtonClicked bridge
     * case and onActivityResult.
     */
    private GooglePayManager googlePayManager;

    /**
     * Filled by AndroidSupportInjection in onAttach, before any page can call the bridge.
     */
    @Inject
    TrackingEventsManager trackingEventsManager;

    /**
     * JavaScript bridge; openWebView registers one instance as "interfaceObject", and the page
     * reports each step as handleEvent(name, json). The constants are the event names the page
     * sends.
     */
    class WebInterface {
        static final String USER_CHAT_START = "ChatPageLoaded";
        static final String USER_CHAT_ENDED = "ChatEnded";
        static final String	USER_CHAT_STARTED	=	 "startonlinesession";
        final static String USER_FIRST_MEMBER_PAID_SESSION = "FirstMemberPaidSession";
        static final String USER_CHAT_PAID = "ChatPaid";
        static final String USER_ENTER_PAYMENT = "billingnext";
        static final String CLOSE_SUCCESS_FULLY = "CloseSuccessFully";
        static final String CLOSE_WITH_ERROR = "CloseWithError";
        static final String ON_HIDE_HEADER = "OnHideHeader";
        static final String CONTACT_US = "ContactUs";
        static final String GO_TO_HOMEPAGE = "GoHomePage";
        static final String START_FREE_CHAT = "StartFreeChat";

        /**
         * Names of funnel, billing and review events, plus the native chat and wallet hand-offs.
         */
        static final String ABSOLUTE_FIRST_PAID_VOICE = "AbsoluteFirstPaidSession_Voice";
        static final String BILLING_PAGE_LOAD = "billing_page_load";
        static final String PAYAPL_SUBMIT = "billing_paypal_submit";
        static final String PRECHAT_BTN_CLICK = "new_user_click_start_chat";
        static final String PREVOICE_BTN_CLICK = "new_user_click_start_voice";
        static final String START_VOICE = "new_user_start_voice";
        static final String USER_SUBMITTED_5_STARS_REVIEW = "ClientSubmiited5StarReveiw";
        static final String USER_START_PAYMENT = "PaymentMethodPageLoad";
        static final String USER_PAYPAL_SELECTED = "PaymentMethodPayPalSelected";
        static final String USER_PAYPAL_COMPLETED = "PaymentMethodPayPalCompleted";
        static final String USER_COMPLETED_WITH_CC = "PaymentMethodCompletedWithCC";
        static final String USER_COUPON_SUBMITTED = "StartSessionCouponSubmitted";
        static final String USER_START_SESSION = "StartSessionPageLoad";
        static final String USER_COUPON = "StartSessionCouponClicked";
        static final String USER_CHAT_NOW = "StartSessionChatNowClicked";
        static final String USER_EXPERT_CONNECTED = "ExpertConnected";
        static final String START_NATIVE_CHAT = "startChat";
        static final String WALLET_LINK_CLICKED = "OpenWallet";

        @JavascriptInterface
        public void handleEvent(String eventName, String jsonString) {
            Logger.e(TAG, "Received event :" + eventName);
            // Computed for every event, but abTestName is only used by the card, PayPal and Google
            // Pay data cases.
            int paymentType = FireBaseConfigManager.getInstance(mActivity).getBillingPageOption();
            String abTestName = FirebaseAbTest.Companion.getTestGroupName(paymentType);

            // Unknown event names match no case and are ignored. A null eventName throws
            // NullPointerException, because a switch on a String calls hashCode on it.
            switch (eventName) {
                case START_FREE_CHAT:
                    EventTrackingManager.getInstance().onStartedFreeChat();
                    break;
                // Accepted so the page can send it, but it triggers no native action.
                case ON_HIDE_HEADER:
                    break;
                case CLOSE_SUCCESS_FULLY:
                    EventTrackingManager.getInstance().onWebViewSuccessfulyClosed(CLOSE_SUCCESS_FULLY);
                    // Pops the back stack after tracking, so the user leaves this funnel screen.
                    getFragmentManager().popBackStack();
                    break;
                case CLOSE_WITH_ERROR:
                    getFragmentManager().popBackStack();
                    break;

                // USER_CHAT_START below records the same two tracking calls, in the opposite
                // order.
                case USER_CHAT_STARTED:
                    trackingEventsManager.chatPageWasLoaded();
                    EventTrackingManager.getInstance().onUserStartedChat();
                    break;
                case USER_FIRST_MEMBER_PAID_SESSION:
                    EventTrackingManager.getInstance().onFirstPaidSession();
                    // After the first paid session the stored marketing sorting preference is
                    // cleared.
                    PrefsManager.getInstance(KasambaApplication.getAppContext()).clearMarketingSorting();
                    break;

                case CONTACT_US: {
                    // Opens MyExpertsFragment with the same flags as GO_TO_HOMEPAGE and then shows
                    // support. Unlike that case, there is no null check on mActivity here.
                    mActivity.returnToOrAddFragment("MyExpertsFragment", true, null, false, false, true, false, false);
                    mActivity.showSupport();
                    break;
                }
                case GO_TO_HOMEPAGE:
                    // Refreshes member details with no callback before leaving, so the home screen
                    // can pick up any balance or state changes from the session.
                    NewNetworkManager.getInstance().getMemberDetails(null);
                    if (mActivity != null)
                        mActivity.returnToOrAddFragment("MyExpertsFragment", true, null, false, false, true, false, false);

                    break;
                case USER_START_PAYMENT:
                    EventTrackingManager.getInstance().onPaymentPageLoaded();
                    break;
                case USER_COMPLETED_WITH_CC:
                    EventTrackingManager.getInstance().onPaymentCompletedWithCC();
                    break;
                case USER_PAYPAL_SELECTED:
                    EventTrackingManager.getInstance().onPayPalPaymentSelected("10");
                    break;
                case USER_PAYPAL_COMPLETED:
                    EventTrackingManager.getInstance().onPayPalPaymentCompleted();
                    break;
                case USER_COUPON_SUBMITTED:
                    EventTrackingManager.getInstance().onStartSessionCouponSubmitted("10");
                    break;
                case USER_START_SESSION:
                    EventTrackingManager.getInstance().onStartSessionPageLoad();
                    break;
                case USER_COUPON:
                    EventTrackingManager.getInstance().onStartSessionCouponClicked();
                    break;
                case USER_CHAT_NOW:
                    EventTrackingManager.getInstance().onStartSessionChatNowClicked();
                    break;
                case USER_EXPERT_CONNECTED:
                    EventTrackingManager.getInstance().onExpertConnected();
                    break;

                case USER_CHAT_START:
                    EventTrackingManager.getInstance().onUserStartedChat();
                    trackingEventsManager.chatPageWasLoaded();
                    break;
                case USER_CHAT_ENDED:
                    EventTrackingManager.getInstance().onChatEnded("Client hangup");
                    break;

                case USER_CHAT_PAID:
                    EventTrackingManager.getInstance().onChatPaid();
                    trackingEventsManager.chatHire();
                    break;

                case USER_ENTER_PAYMENT:
                    // The raw JSON string from the page becomes the af_description of the
                    // AppsFlyer event and is also passed to onUserEnteredCC.
                    HashMap<String, Object> eventValuesa = new HashMap<>();
                    eventValuesa.put("af_description", jsonString);
                    AppsFlyerLib.getInstance().trackEvent(getContext(), "UserEnteredCreditCard", eventValuesa);
                    EventTrackingManager.getInstance().onUserEnteredCC(jsonString);
                    EventTrackingManager.getInstance().onUserEnteredPayment(USER_ENTER_PAYMENT);
                    break;

                case ABSOLUTE_FIRST_PAID_VOICE:

                    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "AbsoluteNPC", null);
                    NewNetworkManager.getInstance().getMemberDetails(null);
                    trackingEventsManager.firstMemberPaidSessionFromVoice();

                    break;
                case BILLING_PAGE_LOAD:
                    EventTrackingManager.getInstance().onBillingPageLoad(jsonString);
                    trackingEventsManager.userEnteredPayment();
                    // The new-user flag in PrefsManager picks which of the two payment-entry
                    // events fires.
                    if(PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser())
                        EventTrackingManager.getInstance().onNewUserEnteredPayment();
                    else
                        EventTrackingManager.getInstance().onExistingUserEnteredPayment();
                    break;

                // Events from here on are matched by inline literals rather than by the constants
                // above.
                case "billing_card_submit":
                    trackingEventsManager.creditCardSubmitted();
                    EventTrackingManager.getInstance().userAddedPaymentMethod(abTestName);
                    EventTrackingManager.getInstance().onBillingCardSubmitted(abTestName);
                    break;

                case "CreditCardAdded":
                    trackingEventsManager.creditCardAdded();
                    break;

                case "CreditCardAddFailed":
                    trackingEventsManager.creditCardAddFailed();
                    break;

                case PAYAPL_SUBMIT:
                    EventTrackingManager.getInstance().userAddedPaymentMethod(abTestName);
                    EventTrackingManager.getInstance().onPaypalSubmitted(abTestName);
                    break;

                //funnel events
                case PRECHAT_BTN_CLICK:
                    trackingEventsManager.userClickedChatNowAtPreChat();
                    EventTrackingManager.getInstance().onPreChatBtnClick();
                    break;
                case PREVOICE_BTN_CLICK:
                    trackingEventsManager.userClickedCallNowAtPreVoice();
                    EventTrackingManager.getInstance().onPreVoiceBtnClick();
                    break;
                case START_VOICE:
                    // The funnel CTA event fires only for new users, and the hide-busy-experts
                    // setting picks its variant; onVoiceSessionStart fires for every user.
                    if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                        if(ConfigurationManager.getInstance().isHideBusyExpertsEnabled())
                            FunnelEventsManager.getInstance().onMemberClickedCTAWithHideBusy();
                        else
                            FunnelEventsManager.getInstance().onMemberClickedCTAWithShowBusy();
                    }
                    EventTrackingManager.getInstance().onVoiceSessionStart();
                    break;
                case "voice_session_reconnect_clicked":
                    trackingEventsManager.preVoiceReconnectClicked();
                    break;
                case "voice_convertion": {
                    trackingEventsManager.voiceHired();
                    break;
                }
                case "startvoicesession":
                    trackingEventsManager.voiceScreenWasLoaded();
                    break;

                case USER_SUBMITTED_5_STARS_REVIEW:
                    if(ConfigurationManager.getInstance().isSmartReviewsEnabled() && mActivity != null)
                        mActivity.showRateUsDialog();

                    break;
                case START_NATIVE_CHAT: {
                    // Stores the page's session JSON for the native chat, then opens ChatFragment
                    // with the advisor serialized through toString.
                    KserverSessionInfo.getInstance().setSessionInfo(jsonString);
                    Bundle extras = new Bundle();
                    extras.putString("advisor", mAdvisor.toString());
                    mActivity.returnToOrAddFragment("ChatFragment", true, extras, false, false, true, false, true);
                    break;
                }
                case WALLET_LINK_CLICKED: {
                    Bundle extras = new Bundle();
                    extras.putString("advisor", mAdvisor.toString());
                    // The wallet screen gets the same advisor string plus the voice flag, so it
                    // can return to the right kind of session.
                    extras.putBoolean(IS_VOICE, isVoice);
                    mActivity.returnToOrAddFragment("MyWalletFragment", false, extras, false, true, true, false, false);
                    break;
                }

                case "GooglePayButtonClicked":
                    LogglyManager.getInstance().createBillingLogglyReport("GooglePayButtonClicked event received by Android");
                    // jsonString is the payment request from the page. The activity result comes
                    // back in onActivityResult under the same request code.
                    googlePayManager.requestPayment(jsonString, BaseActivity.LOAD_PAYMENT_DATA_REQUEST_CODE);
                    break;

                case "GooglePayDataRetrieved":
                    // Only tracking and logging happen here; the payment data reaches the page
                    // through the callbacks in onActivityResult.
                    EventTrackingManager.getInstance().userAddedPaymentMethod(abTestName);
                    EventTrackingManager.getInstance().billingGooglePaySubmit(abTestName);
                    LogglyManager.getInstance().createBillingLogglyReport("GooglePayDataRetrieved event received by Android");
                    break;
            }
        }
    }

    /**
     * Matching is by case-sensitive substring. With the entry "Billing", for example,
     * "x/Billing/pay.aspx" is denied. The sanitized set from configuration is used first, and the
     * denied-URL array from configuration only when that set is null or empty. An empty fallback
     * denies nothing, and a null url throws on contains.
     */
    private boolean isUrlBlackListed(String url) {

        Set<String> urls = ConfigurationManager.getInstance().getSanitizedUrls();
        if (urls == null || urls.size() == 0) {
            urls = new HashSet<>(Arrays.asList(ConfigurationManager.getInstance().getDeniedUrls(mActivity)));
        }

        for (String deniedUrl : urls) {
            if (url.contains(deniedUrl)) {
                return true;
            }
        }

        return false;
    }

    /**
     * One client instance is shared by every page load; openWebView attaches it before loading the
     * form.
     */
    private final WebViewClient webClient = new WebViewClient() {

        // Runs for each navigation, including the posted form's target and later redirects.
        // Everything is inside one try block, so a failure in any step skips the checks after it
        // and is reported to Loggly instead.
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (!isUrlBlackListed(url)) {
                    // The "?" is escaped because split takes a regex. For example,
                    // "pre-chat-session.aspx?id=5" is reported as "pre-chat-session.aspx"; a URL
                    // without "?" is reported whole.
                    String sanitizedUrl = url.split("\\?")[0];
                    EventTrackingManager.getInstance().onWebViewUrlChanged(sanitizedUrl);
                    // The asset script is injected only into pages that are not denied, and again
                    // on every page start, because each new page loses the earlier injection.
                    injectScriptFile(view, "js/script.js");
                }

                // The URL is lowercased before matching, so any capitalization of the pre-chat
                // page name counts.
                if (url != null && url.toLowerCase().contains("pre-chat-session.aspx")) {
                    trackingEventsManager.userEnteredPreChat();
                    if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                        EventTrackingManager.getInstance().onNewUserEnteredPreChat();
                        if (getArguments().getBoolean(HybridFunnelFragment.FROM_ADVISOR_PROFILE)) {
                            EventTrackingManager.getInstance().onAdvPageToPreChat();
                        }
                    } else
                        EventTrackingManager.getInstance().onExistingUserEnteredPreChat();
                }

                if (url != null && url.toLowerCase().contains("pre-voice-session.aspx")) {
                    trackingEventsManager.userEnteredPreVoice();
                    if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser())
                        EventTrackingManager.getInstance().onNewUserEnteredPreVoice();
                    else
                        EventTrackingManager.getInstance().onExistingUserEnteredPreVoice();
                }
            } catch (Exception e) {
                // Catches failures such as a null url or missing arguments, so the WebView
                // callback itself never throws.
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "webview onPageStarted: " + e.getMessage(), false, LogglyManager.exceptionTag);
            }
        }

        // The spinner stays visible through the intermediate redirect pages (session selector,
        // login redirect, about:blank) and is hidden once any other page finishes.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Any URL containing "paymenttouch" is treated as the billing page; the spinner is
            // hidden on both branches of the billing test.
            if (url != null && url.contains("paymenttouch")) {
                // Trigger from android for GooglePay when Billing URL is loaded

                if (FireBaseConfigManager.getInstance(mActivity).getBillingPageOption() == FirebaseAbTest.VARIANT_A.getValue()) {
                    // In variant A the Google Pay icon is clicked through jQuery, so the page must
                    // define $; that click sends GooglePayButtonClicked back through the bridge.
                    mHybridView.evaluateJavascript("javascript:$(\"#gpay-icon\").click();", null);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                // The test group is read again from the same billing option, so it matches the
                // variant picked above.
                String abTestName = FirebaseAbTest.Companion.getTestGroupName(FireBaseConfigManager.getInstance(mActivity).getBillingPageOption());

                EventTrackingManager.getInstance().creditCardPageWasLoaded(abTestName);
                trackingEventsManager.creditCardPageWasLoaded();
            } else if (url != null && !url.contains("session-selector.aspx") && !url.contains("Login-And-Redirect.ashx") && !url.contains("about:blank"))
                progressBar.setVisibility(View.GONE);

            if (url != null && url.startsWith(touchLoginRedirectUrl))
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "touch registration page shown", false, LogglyManager.networkTag);
        }

        // Only logs the error; the WebView's default error handling is kept.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            String message;

            // getDescription exists only from API 23, so older devices fall back to the error's
            // toString.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error.getDescription() != null) {

                message = String.valueOf(error.getDescription());
            } else {

                message = error.toString();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "WebView onReceivedError: " + message, false, LogglyManager.networkTag);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            // Only defers to the default behavior, which cancels the certificate request.
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            String message;

            // The reason phrase can be null, so a generic message is logged in that case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && errorResponse.getReasonPhrase() != null) {

                message = errorResponse.getReasonPhrase();
            } else {

                message = "Received Http Error";
            }

            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "WebView onReceivedHttpError: " + message, false, LogglyManager.networkTag);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling is kept, which cancels the load; the error is only reported to
            // Loggly.
            super.onReceivedSslError(view, handler, error);

            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "webview onReceivedSslError: " + error.toString(), false, LogglyManager.networkTag);
        }
    };

    /**
     * Runs before onCreateView, so the advisor and voice flag are parsed before openWebView needs
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OptimoveAnalytics.INSTANCE.reportScreenVisit(getFragmentTag(), null);

        // requireNonNull throws if the fragment is not attached to an activity yet.
        googlePayManager = new GooglePayManager(Objects.requireNonNull(getActivity()));

        // Configuration can ask for the session cookie to be removed, so the form post starts
        // without it.
        if(ConfigurationManager.getInstance().shouldRemoveASPCookie())
            CookiesManager.removeSessionCookie();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isVoice = bundle.getBoolean(IS_VOICE, false);

            String advisorJson = bundle.getString("advisor", null);
            if (advisorJson != null)
                try {
                    mAdvisor = new Advisor(new JSONObject(advisorJson));
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
        }

        // The returned instance is not kept.
        GtmManager.getInstance(mActivity);
    }

    /**
     * Only the Google Pay request code is handled here, and super is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == BaseActivity.LOAD_PAYMENT_DATA_REQUEST_CODE) {

            googlePayManager.handleGooglePayResponse(resultCode, data, new GooglePayCallback() {

                @Override
                public void onSuccess(String token) {

                    LogglyManager.getInstance().createBillingLogglyReport("androidGPayProcessPayment method called by Android");
                    // The token is put into the call without quoting, so it must already be valid
                    // JavaScript, such as a JSON literal, for the page function to receive it.
                    mHybridView.evaluateJavascript("javascript:androidGPayProcessPayment(" + token + ")", null);
                }

                @Override
                public void onError(String paymentStatusToken) {

                    LogglyManager.getInstance().createBillingLogglyReport("androidGPayRejectPayment method called by Android");
                    // The rejection status goes to the page the same way, unquoted, so the page
                    // can show the failure.
                    mHybridView.evaluateJavascript("javascript:androidGPayRejectPayment(" + paymentStatusToken + ")", null);
                }
            });
        }
    }

    /**
     * Token recovery runs in this order: an in-memory refresh token; otherwise a stored encrypted
     * refresh_token, decrypted into the profile token; otherwise a stored accessToken, which loads
     * the page without a refresh token; otherwise a forced sign-out dialog. Any exception,
     * including a null advisor in openWebView, is logged and the view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hybrid_layout, container, false);
        EventTrackingManager.getInstance().onChatPageLoaded();
        mHybridView = (WebView) view.findViewById(R.id.hybridFunnelView);
        progressBar = (RelativeLayout) view.findViewById(R.id.pb_hybrid);

        try {
            SharedPreferences tokenPrefs = KasambaApplication.getAppContext().getSharedPreferences("tokenPrefs", Context.MODE_PRIVATE);

            if (ProfileManager.getInstance().getRefreshToken() != null) {//we have a refresh token, everything is ok.
                openWebView();

            } else if (!tokenPrefs.getString("refresh_token", "").equals("")) {

                // getToken() must already be non-null here, because its field is written directly
                // before openWebView reads it back through getRefreshToken.
                ProfileManager.getInstance().getToken().mRefreshToken = MyCrypt.getInstance().decrypt(tokenPrefs.getString("refresh_token", ""));
                openWebView();
            } else if (!tokenPrefs.getString("accessToken", "").equals("")) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "recovery token - need to get refresh token, recoveryFlag= false", false, LogglyManager.networkTag);
                // No refresh token was found in this branch, so string concatenation in setHtml
                // posts the text "null" as the token field.
                openWebView();

            } else {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "recovery token - cannot go to recovery, ACCESS_TOKEN empty", false, LogglyManager.networkTag);
                NetworkManager.getInstance().createForceSignOutDialog();
            }
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
        return view;
    }

    /**
     * Builds the form HTML first, then configures the WebView and loads it. The JavaScript
     * interface is added after the load starts, and the page only sees it after its next
     * navigation, which the form's automatic submit provides.
     */
    private void openWebView() throws JSONException {
        String refreshTokenNumber;

        refreshTokenNumber = ProfileManager.getInstance().getRefreshToken();
        String serverID = mAdvisor.getServerId();
        ConfigurationManager configurationManager = ConfigurationManager.getInstance();
        String webViewNavigationUrl = configurationManager.getWebViewNavigationUrl();
        String returnUrl = configurationManager.getWebViewNavigationReturnUrl();
        // Concatenating with an empty string turns the numeric category id into text for the form.
        final String main_ctg_id = "" + mAdvisor.getMainCategoryId();
        final String servicename = mAdvisor.getName();

        String hybridHtml = setHtml(webViewNavigationUrl, returnUrl, refreshTokenNumber, serverID, main_ctg_id, servicename);
        mHybridView.getSettings().setJavaScriptEnabled(true);
        mHybridView.setWebViewClient(webClient);
        mHybridView.setWebChromeClient(new WebChromeClient());
        String mimeType = "text/html";
        String encoding = "UTF-8";
        mimeType = mimeType.replace(" ", "");
        encoding = encoding.replace(" ", "");

        try {
            // The WebView's user agent string is stored for the native chat session; if reading it
            // fails, the failure is only logged and the load still goes ahead.
            KserverSessionInfo.getInstance().setUserAgent(mHybridView.getSettings().getUserAgentString());
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }

        // An empty base URL is used; the form's action holds the absolute target, so the post does
        // not depend on the base.
        mHybridView.loadDataWithBaseURL("", hybridHtml, mimeType, encoding, "");
        mHybridView.addJavascriptInterface(new WebInterface(), "interfaceObject");
    }

    // Build the HTML code
    public String setHtml(String actionURL, String returnURL, String refreshTokenNumber, String exp_id, String categoryId, String serviceName) {

        // For example, ExpID "42", CatID "7", isVoice false and name "Ann Lee" give
        // "ExpID=42&CatID=7&isPhone=false&ExpName=Ann%20Lee"; Uri.encode turns the space into %20.
        String extraFields = "ExpID=" + exp_id + "&CatID=" + categoryId + "&isPhone=" + isVoice + "&ExpName=" + Uri.encode(serviceName);
        // The stale session banner id must be deleted before the user-interaction banner id is
        // read, or the old value could be appended.
        BannerManager.getInstance().deleteSessionBanIdIfNeeded();
        extraFields += "&banid=" + BannerManager.getInstance().getUserInteractionBanId();
        extraFields += "&irid=" + BannerManager.getInstance().getIrId(BannerManager.BannerType.SESSION_URL);

        // The native chat flag and the wallet flag below are sent twice: inside queryString here,
        // and as separate hidden fields further down.
        if(ConfigurationManager.getInstance().enableNativeChat())
            extraFields += "&isNativeChat=True";

        if(ConfigurationManager.getInstance().isPreSessionToWalletEnabled())
            extraFields += "&isNativeWalletSupported=True";

        StringBuffer form = new StringBuffer();
        // The inline style makes the table fill the page so the loading image is centered while
        // the post runs.
        form.append("<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head><title>HTML centering</title><meta charset='utf-8'/><style type='text/css'>html, body, #tbl_wrap { height: 100%; width: 100%; padding: 0; margin: 0; }#td_wrap { vertical-align: middle; text-align: center; }</style></head>");
        /* submit the form at load time */
        form.append("<body onload='document.sendForRedirectForm.submit()'>");
        // actionURL and returnURL are inserted between single quotes without escaping, unlike
        // queryString.
        form.append("<form name='sendForRedirectForm' action='" + actionURL + "' method='post'>");
        form.append("<input type='hidden' name='returnUrl' value='" + returnURL + "' />");
        form.append("<input type='hidden' name='token' value='" + refreshTokenNumber + "' />");
        // the advisor name may contain quotes, so the value is HTML-escaped
        form.append("<input type='hidden' name='queryString' value='" + TextUtils.htmlEncode(extraFields) + "' />");
        // These flags use unquoted attribute values; the server receives the text "true".
        form.append("<input type='hidden' name='isSecure' value=true />");
        form.append("<input type='hidden' name='isMobileNative' value=true />");

        // Site and sale banner ids are read from the configuration and banner managers at build
        // time, so values from those managers that change later do not reach the form.
        form.append("<input type='hidden' name='nativeSiteId' value='" + ConfigurationManager.getInstance().getSiteId() + "' />");
        form.append("<input type='hidden' name='saleBanId' value='" + BannerManager.getInstance().getBannerId(BannerManager.BannerType.SESSION_BODY) + "' />");
        form.append("<input type='hidden' name='saleIrId' value='" + BannerManager.getInstance().getIrId(BannerManager.BannerType.SESSION_BODY) + "' />");


        if(ConfigurationManager.getInstance().enableNativeChat())
            form.append("<input type='hidden' name='isNativeChat' value=true />");

        if(ConfigurationManager.getInstance().isPreSessionToWalletEnabled())
            form.append("<input type='hidden' name='isNativeWalletSupported' value=true />");

        form.append("</form>");

        // The loading image comes from the app assets and stays on screen until the submitted form
        // navigates away.
        form.append("<table id='tbl_wrap'><tbody><tr><td id='td_wrap'><div style='border: none; display: inline-block;'><img src='file:///android_asset/loading.gif' align='middle'></br></div></td></tr></tbody></table>");

        form.append("</body>");
        form.append("</html>");

        return form.toString();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so trackingEventsManager is set before any
        // lifecycle step or page event can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        checkedForNewUser = false;
        mActivity.hideNavigation();
        // Adjust-resize shrinks the WebView when the keyboard opens, so payment fields stay
        // visible; onDetach restores pan mode.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDetach() {
        // Reverses onAttach: navigation is shown again and the input mode goes back to pan before
        // super.onDetach runs.
        mActivity.showNavigation();

        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // getContext() is still available here because super.onDetach has not run yet.
        if (!checkedForNewUser && PrefsManager.getInstance(getContext()).getIsNewUser())
            ProfileManager.getInstance().checkForMyAdvisor(null);

        super.onDetach();
    }

    /**
     * Returns quietly when the fragment has no activity, because the asset manager comes from it;
     * a failed asset read is only logged.
     */
    private void injectScriptFile(WebView view, String jsFile) {
        if (mActivity == null)
            return;
        try {
            InputStream inputStream = mActivity.getAssets().open(jsFile);
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is expected to arrive in one call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // Base64 with NO_WRAP gives a single line without quotes or newlines, which can sit
            // safely inside the single-quoted literal; window.atob decodes it back in the page.
            String encodedScriptString = Base64.encodeToString(buffer, Base64.NO_WRAP);
            // The script is added as a new element in the document head, so it runs in the page's
            // own context.
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    "script.innerHTML = window.atob('" + encodedScriptString + "');"
                    + "parent.appendChild(script)" + "})()");
        } catch (IOException e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Returns true when the WebView used the back press for its own history, and false when the
     * caller should handle back itself.
     */
    public boolean goBack() {
        if (mHybridView.canGoBack()) {
            mHybridView.goBack();
            return true;
        } else
            return false;
    }

    @Override
    public String getFragmentTag() {
        // Also used in onCreate as the screen name reported to Optimove.
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {

        // The tracking screen name is fixed, whether the session is chat or voice.
        return SCREEN_NAME;
    }
}
