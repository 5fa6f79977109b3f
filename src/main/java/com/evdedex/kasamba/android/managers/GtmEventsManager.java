/*
 * Turns app-level analytics callbacks into Google Tag Manager data-layer events. Each override of
 * a BaseEventManager hook gets the shared GtmManager through getGtmInstance, builds an optional
 * parameter map, and passes either a fixed or a caller-supplied event name to
 * GtmManager.pushEvent. If the manager cannot be obtained, the hook returns without doing
 * anything, so an event raised before an application context exists is dropped, not queued. Apart
 * from the cached manager reference the class keeps no state, so hooks may be called in any order.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.types.Advisor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class GtmEventsManager extends BaseEventManager {
    /**
     * Event name pushed by onLastTranscriptShown; because it is public, any other code that refers
     * to it stays in step with the name sent here.
     */
    public static final String LAST_TRANS_SHOWN = "LastTranscriptShown";

    /**
     * Resolved once when the object is built. It stays null if, at that moment,
     * GtmManager.getInstance had neither an existing instance nor an application context;
     * getGtmInstance then retries on each hook.
     */
    GtmManager mGtmManager = GtmManager.getInstance(KasambaApplication.getAppContext());

    /**
     * Returns the cached manager and asks GtmManager again while it is still null. Every hook
     * tests this result and then calls mGtmManager directly, which is valid only because this
     * method writes the field before returning it.
     */
    private GtmManager getGtmInstance() {
        if (mGtmManager == null) {
            mGtmManager = GtmManager.getInstance(KasambaApplication.getAppContext());
        }
        return mGtmManager;
    }

    @Override
    public void onUserStartedChat() {
        if (getGtmInstance() != null) {
            // A null map is replaced by an empty one inside pushEvent, so parameterless events
            // still reach the data layer under their name.
            mGtmManager.pushEvent("ChatPageLoaded", null);
        }
    }

    @Override
    public void onFacebookSignUpSuccess(String fromPage) {
        if (getGtmInstance() != null) {
            // Each call builds a fresh map, so parameters from one event never carry over into the
            // next.
            Map<String, Object> params = new HashMap<>();
            params.put("Page", fromPage);
            mGtmManager.pushEvent("FacebookSignUpSuccess", params);
        }
    }

    @Override
    public void onFacebookSignUpFailure(String fromPage, String errorMessage) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("Page", fromPage);
            // The failure text is sent as it arrives, under Error, next to the page the sign-up
            // started from.
            params.put("Error", errorMessage);
            mGtmManager.pushEvent("FacebookSignUpFailure", params);
        }
    }

    @Override
    public void onWebViewLoaded(String openedUrl) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The opened address goes under URL, the same key onUnrecognizedUniversalLink uses.
            params.put("URL", openedUrl);
            mGtmManager.pushEvent("contentwebviewloaded", params);
        }
    }

    @Override
    public void onAdvisorAutoCompleteMenuClick(String query, int position, Advisor advisor) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The search query is stored under the key Page, as onSearchClicked and onSearchClosed
            // also do.
            params.put("Page", query);

            // The advisor getters declare JSONException. If the name is stored and the fee lookup
            // then throws, the event is still pushed with Page, ExpertName and ExpertPosition but
            // without ExpertFee; if the name lookup throws, neither expert field is present.
            try {
                params.put("ExpertName", advisor.getName());
                params.put("ExpertFee", advisor.getOnlineFeeText());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The position is sent as a string, so position 3 becomes "3", unlike SortValue and
            // RateStars, which stay numeric.
            params.put("ExpertPosition", position + "");

            mGtmManager.pushEvent("AdvisorClickAutocompleteMenu", params);
        }

    }

    @Override
    public void onSearchClicked(String query) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("Page", query);
            mGtmManager.pushEvent("SearchClicked", params);
        }

    }

    @Override
    public void onSearchClosed(String query) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("Page", query);
            mGtmManager.pushEvent("SearchClosed", params);
        }
    }

    @Override
    public void onSeeAllResultClicked(String query) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // Uses SearchTerm rather than Page, the same key as the keyboard variant
            // onAllResultClickedFromKeyBoard.
            params.put("SearchTerm", query);
            mGtmManager.pushEvent("SeeAllResultsClickFromList", params);
        }
    }

    @Override
    public void onSearchAutoCompleteLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("SearchAutoCompleteLoaded", null);
        }
    }

    @Override
    public void onGetStartedClicked() {
    }

    @Override
    public void onCategoryPageLoad(String categoryName, int numOfAdvisors) {
        if (getGtmInstance() != null) {
            // Starts from the map that getMemDetailsParams returns and adds the category on top,
            // so the member details and the category travel in one event.
            Map<String, Object> params = getMemDetailsParams();
            params.put("CategoryName", categoryName);
            mGtmManager.pushEvent("CategoryPageLoad", params);
        }
    }

    @Override
    public void onUserSelectedSort(int count) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // Stored as an Integer, with no conversion to text.
            params.put("SortValue", count);
            mGtmManager.pushEvent("UserSelectedSort", params);
        }
    }

    @Override
    public void onUserForgotPasssword() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("ForgetPasswordPageLoad", null);
        }
    }

    @Override
    public void onSignInClickedAfterForgotEmailSubmitted() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("SignInClickedAfterForgotEmailSubmitted", null);
        }
    }

    @Override
    public void onChatPageLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("ChatPageLoad", null);
        }
    }

    @Override
    public void onNativeChatPageLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("NativeChatPageLoad", null);
        }
    }

    @Override
    public void onWebViewUrlChanged(String newUrl) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // Sent on every URL change reported to this hook, with the new address under
            // WebviewUrl.
            params.put("WebviewUrl", newUrl);
            mGtmManager.pushEvent("WebViewUrlChange", params);
        }
    }

    @Override
    public void onWebViewSuccessfulyClosed(String previousFragmentTag) {
        if (getGtmInstance() != null) {
            // The fragment tag itself becomes the event name, so renaming a fragment tag changes
            // the event reported here.
            mGtmManager.pushEvent(previousFragmentTag, null);
        }
    }

    @Override
    public void onPaymentPageLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("PaymentMethodPageLoad", null);
        }
    }

    @Override
    public void onPaymentCompletedWithCC() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("PaymentMethodCompletedWithCC", null);
        }
    }

    @Override
    public void onPayPalPaymentSelected(String depositAmount) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The deposit amount is passed through as the caller's string, with no parsing or
            // formatting here.
            params.put("DepositAmount", depositAmount);
            mGtmManager.pushEvent("PaymentMethodPayPalSelected", params);
        }
    }

    @Override
    public void onPayPalPaymentCompleted() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("PaymentMethodPayPalCompleted", null);
        }
    }

    @Override
    public void onStartSessionPageLoad() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("StartSessionPageLoad", null);
        }
    }

    @Override
    public void onStartSessionCouponClicked() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("StartSessionCouponClicked", null);
        }
    }

    @Override
    public void onStartSessionCouponSubmitted(String coupon) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The coupon code is sent exactly as submitted.
            params.put("CouponCode", coupon);
            mGtmManager.pushEvent("StartSessionCouponSubmitted", params);
        }
    }

    @Override
    public void onStartSessionChatNowClicked() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("StartSessionChatNowClicked", null);
        }
    }

    @Override
    public void onExpertConnected() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("ExpertConnected", null);
        }
    }

    @Override
    public void onChatEnded(String reason) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The end reason is forwarded unchanged under ChatEndReason.
            params.put("ChatEndReason", reason);
            mGtmManager.pushEvent("ChatEnded", params);
        }
    }

    @Override
    public void onChatPaid() {
        if (getGtmInstance() != null) {
            // All three session values are read inside the try. If any getter throws, the ChatHire
            // event is skipped entirely and nothing is logged, unlike the autocomplete hook, which
            // still pushes a partial event.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("PricePerMin", KserverSessionInfo.getInstance().getExpertFeePerMinute());
                params.put("ExpertID", KserverSessionInfo.getInstance().getExpertId());
                params.put("CategoryID", KserverSessionInfo.getInstance().getCategoryId());
                mGtmManager.pushEvent("ChatHire", params);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onUserEnteredPayment(String eventName) {
        if (getGtmInstance() != null) {
            // The caller chooses the event name, and no parameters are attached.
            mGtmManager.pushEvent(eventName, null);
        }
    }

    @Override
    public void onMessagesLoad() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("MessagesLoad", null);
        }

    }

    @Override
    public void onMenuItemClick(String eventName, String menuItem) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("MenuItem", menuItem);
            // The event name comes from the caller, and the clicked item is carried under
            // MenuItem.
            mGtmManager.pushEvent(eventName, params);
        }
    }

    @Override
    public void onBoardingFirstPageLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("OnboardingPageOneLoaded ", null);
        }

    }

    @Override
    public void onBoardingSkipClicked(String page) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("PageSkippedOn", page);
            mGtmManager.pushEvent("OnboardingSkipClicked ", params);
        }
    }

    @Override
    public void onBoardingPageLoaded(String pageNumber, String navigation) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("NavigationType", navigation);
            // pageNumber is used as the event name itself, and the navigation type is its only
            // parameter.
            mGtmManager.pushEvent(pageNumber, params);
        }
    }

    @Override
    public void onResetPasswordPageLoaded() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("ResetPasswordPageLoad", null);
        }
    }

    @Override
    public void onAllResultClickedFromKeyBoard(String searchedTetm) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("SearchTerm", searchedTetm);
            mGtmManager.pushEvent("SeeAllResultsClickFromKeyboard", params);
        }
    }

    @Override
    public void onFirstPaidSession() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("FirstMemberPaidSession", null);
        }
    }

    @Override
    public void onStartedFreeChat() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("StartFreeChat", null);
        }
    }

    @Override
    public void onSessionEnded(String sessionType, String sessionDuration) {
        if (getGtmInstance() != null) {
            // Pushed with no parameters; neither sessionType nor sessionDuration reaches the data
            // layer.
            mGtmManager.pushEvent("SessionEnded", null);
        }
    }

    @Override
    public void onSessionRated(int rate) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The star count is stored as an Integer under RateStars.
            params.put("RateStars", rate);
            mGtmManager.pushEvent("SessionRated", params);
        }
    }

    @Override
    public void onHighRating() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("SessionRated4or5Starts", null);
        }
    }

    @Override
    public void onChatNowWithScreenName(String screenName) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The key here is lowercase screenname, unlike the capitalised keys used elsewhere.
            params.put("screenname", screenName);
            mGtmManager.pushEvent("ChatNowPressed", params);
        }
    }

    @Override
    public void onUnrecognizedUniversalLink(String uri) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("URL", uri);
            mGtmManager.pushEvent("UnrecognizedUniversalLink", params);
        }
    }

    @Override
    public void onClientHomePageLoad(boolean didDispalyVipBanner) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = getMemDetailsParams();
            // Adds the banner flag as a Boolean to the member details map.
            params.put("DidDispalyVIPBanner", didDispalyVipBanner);
            mGtmManager.pushEvent("ClientHomePageLoad", params);
        }
    }

    @Override
    public void onVipBannerClick() {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            // The member id is read from PrefsManager on each call, so it reflects whichever
            // member is stored at that moment.
            params.put("MemberID", PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId());
            mGtmManager.pushEvent("VIPBannerClick", params);
        }
    }

    @Override
    public void onVipContactSubmitted(String destinationEmail) {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("MemberID", PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId());
            // The email goes under email_string alongside the member id read from preferences.
            params.put("email_string", destinationEmail);
            mGtmManager.pushEvent("vip_contact_submit", params);
        }
    }

    @Override
    public void onVipFormloaded() {
        if (getGtmInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("MemberID", PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId());
            mGtmManager.pushEvent("vip_contact_page_load", params);
        }
    }

    @Override
    public void onChatHireTier() {
        if (getGtmInstance() != null) {
            // The name is built by string concatenation; if getTierId() yields 2, the event is
            // chat_hire_with_tier_2.
            mGtmManager.pushEvent("chat_hire_with_tier_" + getTierId(), null);
        }
    }

    @Override
    public void onAccountActivityTabClicked() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("account_activity_side_menu_click", null);
        }
    }

    @Override
    public void onViewReadingClick() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("view_reading_click", null);
        }
    }

    @Override
    public void onAccountActivityPageLoad() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("account_activity_load", null);
        }
    }

    @Override
    public void onSessionDetailsPageLoad() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("session_details_load", null);
        }
    }

    @Override
    public void onExistingUserEnteredPayment() {
        if (getGtmInstance() != null) {
            // New-user and existing-user variants are separate parameterless event names, so the
            // caller decides which one applies.
            mGtmManager.pushEvent("Existing_User_Entered_Payment", null);
        }
    }

    @Override
    public void onNewUserEnteredPayment() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("New_User_Entered_Payment", null);
        }
    }

    @Override
    public void onNewUserEnteredPreChat() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("New_User_Entered_PreChat", null);
        }
    }

    @Override
    public void onExistingUserEnteredPreChat() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("Existing_User_Entered_PreChat", null);
        }
    }

    @Override
    public void onNewUserEnteredPreVoice() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("New_User_Entered_PreVoice", null);
        }
    }

    @Override
    public void onExistingUserEnteredPreVoice() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("Existing_User_Entered_PreVoice", null);
        }
    }

    @Override
    public void onNewUserClosedPopUp() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("New_User_Closed_PopUp", null);
        }
    }

    @Override
    public void onExistingUserClosedPopUp() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("Existing_User_Closed_PopUp", null);
        }
    }

    @Override
    public void onNewUserEnteredPopUp() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("New_User_Entered_PopUp", null);
        }
    }

    @Override
    public void onExistingUserEnteredPopUp() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("Existing_User_Entered_PopUp", null);
        }
    }

    @Override
    public void onNewUserAdvisorChatNow() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("new_user_advisor_and_chat_now", null);
        }
    }

    @Override
    public void onNewUserLoveChat() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("new_user_love_chat_now", null);
        }
    }

    @Override
    public void onAdvPageToPreChat() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent("new_user_advisor_and_pre_chat", null);
        }
    }

    @Override
    public void onLastTranscriptShown() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(LAST_TRANS_SHOWN, null);
        }
    }

    @Override
    public void onMyWalletPageLoadFromMenu() {
        if (getGtmInstance() != null) {
            // Wallet event names come from EventTrackingManager constants, so editing those
            // constants renames the events pushed here.
            mGtmManager.pushEvent(EventTrackingManager.wallet_load_from_menu, null);
        }
    }

    @Override
    public void onAddFundsClicked() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_click_add_funds, null);
        }
    }

    @Override
    public void onAddFundsAmount() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_add_via_card_click, null);
        }
    }

    @Override
    public void onAddFundsSuccess() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_funds_card_success, null);
        }
    }

    @Override
    public void onAddFundsFail() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_funds_card_fail, null);
        }
    }

    @Override
    public void onRefillTurnedOn(int amount) {
        if (getGtmInstance() != null) {
            // The amount is appended to the name rather than sent as a parameter; an amount of 50
            // gives the wallet_refill_on constant followed by 50, and each distinct amount
            // produces its own event name.
            mGtmManager.pushEvent(EventTrackingManager.wallet_refill_on + amount, null);
        }
    }

    @Override
    public void onRefillTurnedOff() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_refill_off, null);
        }
    }

    @Override
    public void onChangeRefillAmount(int amount) {
        if (getGtmInstance() != null) {
            // As with turning refill on, the new amount is concatenated onto the name, so 100
            // gives the wallet_refill_change_ constant followed by 100.
            mGtmManager.pushEvent(EventTrackingManager.wallet_refill_change_ + amount, null);
        }
    }

    @Override
    public void onAddCardCliked() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_request_add_card, null);
        }
    }

    @Override
    public void onAddCCSuccess() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_card_add_success, null);
        }
    }

    @Override
    public void onOnAddCCFailure() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_card_add_fail, null);
        }
    }

    @Override
    public void onWalletGenericError() {
        if (getGtmInstance() != null) {
            mGtmManager.pushEvent(EventTrackingManager.wallet_generic_error, null);
        }
    }
}
