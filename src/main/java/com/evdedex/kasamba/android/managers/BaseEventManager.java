/*
 * Each tracking callback in the class has an empty body, so calling any event method on an
 * instance does nothing unless a subclass overrides it. The callbacks take plain strings, ints,
 * booleans and an Advisor as event data and return nothing, so callers never depend on a tracker's
 * result. Two protected helpers at the end read the current member from the ProfileManager
 * singleton and the stored member id from PrefsManager, giving subclasses a tier id and a map of
 * member properties. Neither helper keeps state between calls; each reads the singletons afresh.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.types.MemberDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete rather than abstract, so it can be instantiated directly as a tracker that drops every
 * event. Subclasses override only the callbacks they need and inherit the no-ops for the rest.
 */
public class BaseEventManager implements EventTrackerInterface {
    /**
     * The sign-up and sign-in callbacks below take one string, or two when a failure carries an
     * error string. Nothing here reads these parameters, so null or empty values pass through
     * without effect.
     */
    @Override
    public void onSignUpLoadedWithoutGoogle() {

    }

    @Override
    public void onEmailSubmittedWithoutGoogle() {

    }

    @Override
    public void onSignUpLoadedWithGoogle() {

    }

    @Override
    public void onEmailSubmittedWithGoogle() {

    }

    @Override
    public void onGoogleSubmittedWithGoogle() {

    }

    @Override
    public void onSignSelected(String sign) {

    }

    @Override
    public void onFacebookSignInSuccess(String prop) {

    }

    @Override
    public void onEmailSignInSuccess(String prop) {

    }

    @Override
    public void onEmailSignUpSuccess(String prop) {

    }

    @Override
    public void onFacebookSignUpSuccess(String prop) {

    }

    @Override
    public void onEmailSignUpFailure(String prop, String error) {

    }

    @Override
    public void onFacebookSignUpFailure(String prop, String error) {

    }

    @Override
    public void onEmailSignInFailure(String prop,String error) {

    }

    @Override
    public void onFacebookSignInFailure(String prop,String error) {

    }

    @Override
    public void onEmailSignInAttempt(String prop) {

    }

    @Override
    public void onFacebookSignInAttempt(String prop) {

    }

    @Override
    public void onEmailSignUpAttempt(String prop) {

    }

    @Override
    public void onFacebookSignupAttempt(String prop) {

    }

    /**
     * The empty body returns immediately. Any logic added here in the base class would run for
     * every subclass that does not override this method.
     */
    @Override
    public void onOnAddCCFailure() {

    }

    @Override
    public void onPaymentCompletedWithCC() {

    }

    @Override
    public void emailRegistrationSucceeded() {

    }

///= MAIN PAGE

    @Override
    public void userOpenedApp(String pushData) {

    }

    @Override
    public void onNewVisit() {

    }

    @Override
    public void onClientHomePageLoad(boolean didDisplayVipBanner) {

    }

    @Override
    public void onNewUserAdvisorPageLoaded(String advisorId, String advisorName) {

    }

    @Override
    public void onExistingAdvisorPageLoaded(String advisorId, String advisorName) {

    }

    @Override
    public void onChatNowWithScreenName(String screenName) {

    }

    @Override
    public void onNPCClickedOnChatNow() {

    }

    @Override
    public void onNewUserAdvisorChatNow() {

    }

    @Override
    public void onAdvPageToPreChat() {

    }

    @Override
    public void oldAdvisorsProfileChatClicked() {

    }

    @Override
    public void oldAdvisorsProfileCallClicked() {

    }

    @Override
    public void oldAdvisorsProfileNotifyMeClicked() {

    }

    @Override
    public void onUserRegisteredToNotify(String advisorId) {

    }

    @Override
    public void onUserUnRegisteredToNotify(String advisorId) {

    }

    /**
     * The count and the two ids arrive as separate parameters and the base class ignores them, so
     * an overriding subclass must do its own checks, such as for a zero count or null ids.
     */
    @Override
    public void onAdvisorProfileVisitCount(int count, String advisorId, String astroCode) {

    }

    @Override
    public void onNewUserClickedOnChatNow() {

    }

    @Override
    public void onNewUserLoveChat() {

    }

    @Override
    public void onNewUserClickedOnCallNow() {

    }

    @Override
    public void onNewUserClosedPopUp() {

    }

    @Override
    public void onNewUserSelectedCategory(String category) {

    }

    @Override
    public void onExistingUserClickedOnChatNow() {

    }

    @Override
    public void onExistingUserClickedOnCallNow() {

    }

    @Override
    public void onExistingUserClosedPopUp() {

    }

    @Override
    public void onExistingUserSelectedCategory(String categoryName) {

    }

    /**
     * Only the int amount is passed and there is no range check at this level, so a zero or
     * negative amount reaches an overriding subclass unchanged.
     */
    @Override
    public void onRefillTurnedOn(int amount) {

    }

    @Override
    public void onRefillTurnedOff() {

    }

    @Override
    public void onNewUserEnteredPopUp() {

    }

    @Override
    public void onExistingUserEnteredPopUp() {

    }

    @Override
    public void onNewUserEnteredPreChat() {

    }

    @Override
    public void onPreChatBtnClick() {

    }

    @Override
    public void onNewUserEnteredPreVoice() {

    }

    @Override
    public void onExistingUserEnteredPreVoice() {

    }

    @Override
    public void onPreVoiceBtnClick() {

    }

    @Override
    public void onPshycicScroll(String astrologerId) {

    }

    @Override
    public void onFirstPaidSession() {

    }

    @Override
    public void userAddedPaymentMethod(String method) {

    }

    @Override
    public void onExistingUserEnteredAdvisorRating(String rating) {

    }

    @Override
    public void onNewUserEnteredAdvisorRating(String rating) {

    }

    @Override
    public void onChangeRefillAmount(int amount) {

    }

    @Override
    public void onExistingUserEnteredPayment() {

    }

    @Override
    public void onNewUserEnteredPayment() {

    }

///= SIGN UP FUNNEL

    @Override
    public void onRegisteredWithHideBusy() {

    }

    @Override
    public void onRegisteredWithShowBusy() {

    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onUserEnteredRegisterScreen(String source) {

    }

    @Override
    public void onRegistrationDeeplink() {

    }

    @Override
    public void onBillingCardSubmitted(String cardType) {

    }


///== SIGN IN FUNNEL


    @Override
    public void onSignInFunnelPageLoad() {

    }

    @Override
    public void onLoginSuccessV2() {

    }

    @Override
    public void onSignUpSuccessV2() {

    }


    @Override
    public void creditCardPageWasLoaded(String source) {

    }

    @Override
    public void onPaymentPageLoaded() {

    }

    @Override
    public void onUserEnteredPayment(String cardType) {

    }

    @Override
    public void onUserEnteredCC(String cardType) {

    }

    @Override
    public void onSessionEnded(String astroId, String astroCode) {

    }

    @Override
    public void onTranscriptOpened() {

    }

    @Override
    public void onTranscriptClosed() {

    }

    @Override
    public void onStartSessionPageLoad() {

    }

    @Override
    public void onMemberClickedCTAWithShowBusy() {

    }

    @Override
    public void onMemberClickedCTAWithHideBusy() {

    }

    @Override
    public void onAddCardCliked() {

    }

    @Override
    public void onAlreadyAMemberClick() {

    }

    @Override
    public void onAddFundsClicked() {

    }

    @Override
    public void onAddFundsAmount() {

    }

    @Override
    public void onAddFundsSuccess() {

    }

    @Override
    public void onAddFundsFail() {

    }

    @Override
    public void onAddCCSuccess() {

    }

    @Override
    public void onNoAdvisorsScreen() {

    }

    @Override
    public void onRegistrationPageLoad() {

    }

    @Override
    public void onBillingPageLoad(String source) {

    }

    @Override
    public void onEmpyTranscriptsPage() {

    }

    @Override
    public void onLastTranscriptShown() {

    }

    @Override
    public void inboxLoad() {

    }

    @Override
    public void conversationLoad() {

    }

    @Override
    public void onMessageTyping() {

    }

    @Override
    public void onMessageSent() {

    }

    @Override
    public void onMessageFailed() {

    }

    @Override
    public void onUserForgotPasssword() {

    }

    @Override
    public void googleRegistrationSucceeded() {

    }

    @Override
    public void onUserClickedOnCallNow() {

    }

    @Override
    public void onUserEnteredAdvisorRating(String rating) {

    }

    @Override
    public void onSignInClickedAfterForgotEmailSubmitted() {

    }

    @Override
    public void onUserSelectedCategory(String category) {

    }

    @Override
    public void onSessionDetailsPageLoad() {

    }

    @Override
    public void onUserStartedChat() {

    }

    @Override
    public void onCreateYourAccountClick() {

    }

    @Override
    public void onTranscriptPageLoad() {

    }

    @Override
    public void onUserTypeEmailAdress() {

    }

    @Override
    public void onUserTypePassword() {

    }

    @Override
    public void onUserForgotPasswordClick(String sourceActivity) {

    }

    @Override
    public void onWebViewLoaded(String url) {

    }

    @Override
    public void onWebViewSuccessfulyClosed(String url) {

    }

    @Override
    public void onWebViewUrlChanged(String url) {

    }

    @Override
    public void onPayPalPaymentCompleted() {

    }

    @Override
    public void onSeeAllResultClicked(String searchText) {

    }

    @Override
    public void onBoardingFirstPageLoaded() {

    }

    @Override
    public void onBoardingPageLoaded(String pageNumber, String navigation) {

    }

    @Override
    public void onBoardingSkipClicked(String page) {

    }

    @Override
    public void onChatTabClicked(String advisorId) {

    }

    @Override
    public void onExistingUserEnteredPreChat() {

    }

    @Override
    public void callNowClickedFromMessaging() {

    }

    @Override
    public void chatNowClickedFromMessaging() {

    }

    @Override
    public void onVipBannerClick() {

    }

    @Override
    public void onVipFormloaded() {

    }

    @Override
    public void onVipContactSubmitted(String contact) {

    }

    @Override
    public void onChatPageLoaded() {

    }

    @Override
    public void onTranscriptSessionPageLoaded(String astrologerId, String astrologerCode) {

    }

    @Override
    public void onTranscriptSessionCtaClicked(String chatOrCall, String sessionId) {

    }

    @Override
    public void onMyWalletPageLoadFromMenu() {

    }

    @Override
    public void onPayPalPaymentSelected(String sourceActivity) {

    }

    @Override
    public void onWalletGenericError() {

    }

    @Override
    public void onPaypalSubmitted(String chatOrCall) {

    }

    @Override
    public void onStartedFreeChat() {

    }

    @Override
    public void onChatEnded(String sessionId) {
    }

    @Override
    public void onSessionRated(int rating) {

    }

    @Override
    public void onExpertConnected() {

    }

    @Override
    public void onChatPaid() {

    }

    @Override
    public void onChatHireTier() {

    }

    @Override
    public void onZodiacPopupOpen() {

    }

    @Override
    public void onClientZodiacPopupClick(String zodiacSign) {

    }

    @Override
    public void onDismissReviews() {

    }

    @Override
    public void onHighRating() {

    }

    @Override
    public void onAdvisorPageLoaded(String advisorId, String advisorName) {

    }

    @Override
    public void onVoiceSessionStart() {

    }

    /**
     * This method and onVoiceC2A share the same five-string signature. Price and duration arrive
     * as strings rather than numbers, so any parsing or validation is left to an override.
     */
    @Override
    public void onChatC2A(String source, String advisorId, String advisorCode, String price, String duration) {

    }

    @Override
    public void onChatC2AProfle(String source) {

    }

    @Override
    public void onVoiceC2A(String source, String advisorId, String advisorCode, String price, String duration) {

    }

    @Override
    public void onVoiceTabClicked(String source) {

    }

    @Override
    public void onAllResultClickedFromKeyBoard(String searchText) {

    }

    /**
     * Receives the Advisor object itself together with the search text and list position. The base
     * class keeps no reference to any of them after returning.
     */
    @Override
    public void onAdvisorAutoCompleteMenuClick(String searchText,int position,Advisor advisor) {

    }

    @Override
    public void onReviewsPageLoad() {

    }

    @Override
    public void onAdvisorRatingVisitCount(int ratingCount) {

    }

    @Override
    public void newOnBoardingGetStartedClicked() {

    }

    @Override
    public void newOnBoardingLoginClicked() {

    }

    @Override
    public void newOnBoardingLoaded() {

    }

    @Override
    public void newAdvisorsProfileChatClicked() {

    }

    @Override
    public void newAdvisorsProfileCallClicked() {

    }

    @Override
    public void newAdvisorsProfileNotifyMeClicked() {

    }

    @Override
    public void advisorsProfileCTAClicked(String cta) {

    }

    @Override
    public void advisorProfilePageWasLoaded() {

    }

    @Override
    public void onCategoryPageLoad(String categoryName, int scrollPosition) {

    }

    @Override
    public void onAdvisorClick(String advisorId, String advisorType, int cPosition, String categoryName) {

    }

    @Override
    public void onCategoryPageScroll() {

    }

    @Override
    public void onMenuItemClick(String menuName, String listPosition) {

    }

    @Override
    public void onBrowseCategoriesPageScrollBottom() {

    }

    @Override
    public void onBrowseCategoriesPageScrollMiddle() {

    }

    @Override
    public void onBrowseCategoriesPageLoad() {

    }

    @Override
    public void onSortByClicked(String sortField) {

    }

    @Override
    public void onCategoryClick(String categoryId, String sourceSection) {

    }

    @Override
    public void onReviewsClick(String advisrId) {

    }

    @Override
    public void onSettingsItemClicked(String listPosition) {

    }

    @Override
    public void onNativeChatPageLoaded() {

    }

    @Override
    public void onTranscriptClick(String sourceSection, String selectedTabName, int position) {

    }

    @Override
    public void onSettingsLoaded() {

    }

    @Override
    public void onUserSelectedSort(int sortType) {

    }

    @Override
    public void onGetStartedClicked() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onSearchAutoCompleteLoaded() {

    }

    @Override
    public void onSearchResultPageLoad(String searchText) {

    }

    @Override
    public void onUnrecognizedUniversalLink(String pushData) {

    }

    @Override
    public void onHoroscopesMenuOpen() {

    }

    @Override
    public void onHoroscopeScreenOpen() {

    }

    @Override
    public void onHoroscopesScreenClick(String clickedZodiac) {

    }

    @Override
    public void onHoroscopeCtaClick() {

    }

    @Override
    public void onViewReadingClick() {

    }

    @Override
    public void onStartSessionChatNowClicked() {

    }

    @Override
    public void onStartSessionCouponClicked() {

    }

    @Override
    public void onSearchClicked(String status) {

    }

    @Override
    public void onSearchClosed(String status) {

    }

    @Override
    public void onActivate() {

    }

    @Override
    public void onStartSessionCouponSubmitted(String couponId) {

    }

    @Override
    public void onMessagesLoad() {

    }

    @Override
    public void afRegistrationGoogle(String advisorId) {

    }

    @Override
    public void afRegistrationFb(String advisorId) {

    }

    @Override
    public void afRegistrationEmail(String advisorId) {

    }

    @Override
    public void onResetPasswordPageLoaded() {

    }

    /**
     * The amount is passed as a string and ignored here, so format and null checks belong to an
     * override.
     */
    @Override
    public void billingGooglePaySubmit(String amount) {
    }

    @Override
    public void onAccountActivityTabClicked() {

    }

    @Override
    public void onAccountActivityPageLoad() {

    }

    /**
     * Returns the current member's tier id, falling back to 0 when ProfileManager holds no member
     * details. For example, details with tier 3 give 3 and null details give 0. A result of 0 does
     * not by itself show whether the details were missing or the tier id itself is 0.
     */
    protected int getTierId() {
        // ProfileManager is read on every call rather than cached, so the result reflects the
        // member details held at the time of the call.
        MemberDetails memberDetails = ProfileManager.getInstance().getMemberDetails();

        return (memberDetails != null) ? memberDetails.getTierId() : 0;
    }

    /**
     * Builds a fresh map on each call, so callers may add their own keys without affecting later
     * calls. A key is added only when its source is present. With member details and member id
     * "12345", the map holds TierID, DidDoPaidSessionYet, MemberID "12345" and MemberIDLastDigit
     * '5'. With neither source, the map is empty.
     */
    protected Map<String, Object> getMemDetailsParams() {
        Map<String, Object> memDetails = new HashMap<>();
        // Any exception inside this block is caught and ignored, and the map built so far is
        // returned. A failure after the tier entries are stored therefore still yields a map with
        // TierID and DidDoPaidSessionYet, but without the member id keys.
        try {
            MemberDetails memberDetails = ProfileManager.getInstance().getMemberDetails();
            // Null details skip both profile entries but do not stop the member id lookup below.
            if (memberDetails != null) {
                memDetails.put("TierID", memberDetails.getTierId());
                // The stored value is the boolean from isDidDoChat, placed under the
                // DidDoPaidSessionYet key.
                memDetails.put("DidDoPaidSessionYet", memberDetails.isDidDoChat());
            }

            // The member id comes from preferences via the application context, independently of
            // the profile, so the id entries can be present even when member details are null.
            String memberId = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
            // An empty id adds neither id key. This check also keeps charAt below from being
            // called with index -1 on an empty string, which would throw
            // StringIndexOutOfBoundsException.
            if (!memberId.isEmpty()) {
                memDetails.put("MemberID", memberId);
                // charAt returns a char, so the stored value is a boxed Character rather than a
                // String or number; for "12345" it is '5'. The last character is taken whatever it
                // is, without checking that it is a digit.
                memDetails.put("MemberIDLastDigit", memberId.charAt(memberId.length() - 1));
            }
        } catch (Exception e) {
        }

        // Every path returns a non-null map, which may be empty or partly filled if an exception
        // cut the block short.
        return memDetails;
    }
}
