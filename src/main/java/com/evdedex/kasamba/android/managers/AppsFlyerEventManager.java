/*
 * Reports app events to AppsFlyer by implementing BaseEventManager hooks, each of which makes one
 * trackEvent call with the application context from KasambaApplication. Hooks that carry data put
 * it into a one-entry map under "af_description", or put "1" under "af_event_start" for
 * activation, login and registration. Hooks with no data pass null values. A few hooks build the
 * event name at run time by appending a number, and the wallet hooks take their names from
 * EventTrackingManager constants.
 */
package com.evdedex.kasamba.android.managers;

import com.appsflyer.AppsFlyerLib;
import com.evdedex.kasamba.android.application.KasambaApplication;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerEventManager extends BaseEventManager {
  /**
   * Package-private, so only classes in the managers package can create this event manager.
   */
  AppsFlyerEventManager() {
  }

  @Override
  public void onActivate() {
    // A fresh map is built on each call, holding only af_event_start set to "1"; onLoginSuccess
    // and onRegisterSuccess send the same shape.
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_event_start", "1");
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "activationV3", eventValue);
  }

  @Override
  public void onAdvisorPageLoaded(String screenSource, String screenGender) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", screenSource);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserEnteredAdvisorProfileV3", eventValue);
  }

  @Override
  public void onNewUserAdvisorPageLoaded(String id, String screenGender) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", id);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_entered_advisor_profile", eventValue);
  }

  @Override
  public void onExistingAdvisorPageLoaded(String id, String screenGender) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", id);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "existing_user_entered_advisor_profile", eventValue);
  }

  @Override
  public void onNewUserSelectedCategory(String categoryId) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", categoryId);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_users_selected_category", eventValue);
  }

  @Override
  public void onExistingUserSelectedCategory(String categoryId) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", categoryId);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "existing_user_selected_category", eventValue);
  }

  @Override
  public void onUserSelectedCategory(String categoryId) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", categoryId);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserSelectedCategoryV3", eventValue);
  }

  @Override
  public void onUserEnteredAdvisorRating(String page) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", page);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserEnteredAdvisorRatingsV3", eventValue);
  }

  @Override
  public void onUserEnteredCC(String page) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", page);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserEnteredCreditCardV3", eventValue);
  }

  @Override
  public void onLoginSuccess() {
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("af_event_start", "1");
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "loginV3", eventValue);
  }

  @Override
  public void onRegisterSuccess() {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_event_start", "1");
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "registrationV3", eventValue);
  }

  @Override
  public void onUserTypeEmailAdress() {
    Map<String, Object> eventValue = new HashMap<>();
    // The description is the fixed literal "EmailField", not what the user typed, so no entered
    // text is sent; the password hook below works the same way.
    eventValue.put("af_description", "EmailField");
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserTypeEmailAddressV3", eventValue);
  }

  @Override
  public void onUserTypePassword() {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", "PasswordField");
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "UserTypePasswordV3", eventValue);
  }

  @Override
  public void onAdvisorRatingVisitCount(int count) {
    // The count is part of the event name, so each value is a separate event: a count of 3 sends
    // "new_user_entered_advisor_ratings_3" with no values.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_entered_advisor_ratings_" + count, null);

  }

  @Override
  public void onAdvisorProfileVisitCount(int count, String path, String id) {
    // Same naming scheme as the ratings count, e.g. a count of 2 sends
    // "new_user_entered_advisor_profile_2"; no values map is sent.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_entered_advisor_profile_" + count, null);
  }

  @Override
  public void onNewUserEnteredAdvisorRating(String id) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", id);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_entered_advisor_ratings", eventValue);
  }

  @Override
  public void onExistingUserEnteredAdvisorRating(String id) {
    Map<String, Object> eventValue = new HashMap<>();
    eventValue.put("af_description", id);
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "existing_user_etered_advisor_rating", eventValue);
  }

  @Override
  public void onChatPageLoaded() {
    // Chat-page, rating and pop-up hooks send fixed names with null values, so AppsFlyer receives
    // the event with no parameters.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "ChatPageLoad", null);
  }

  @Override
  public void onNativeChatPageLoaded() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "NativeChatPageLoad", null);

  }

  @Override
  public void onHighRating() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "SessionRated4or5Starts", null);

  }

  @Override
  public void onChatHireTier() {
    // The value of getTierId() from BaseEventManager is appended by string concatenation, so a
    // tier of 2 gives "chat_hire_with_tier_2".
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "chat_hire_with_tier_" + getTierId(), null);
  }

  @Override
  public void onExistingUserEnteredPopUp() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "Existing_User_Entered_PopUp", null);
  }

  @Override
  public void onNewUserEnteredPopUp() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "New_User_Entered_PopUp", null);
  }

  @Override
  public void onExistingUserClosedPopUp() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "Existing_User_Closed_PopUp", null);
  }

  @Override
  public void onNewUserClosedPopUp() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "New_User_Closed_PopUp", null);
  }

  @Override
  public void onNewUserAdvisorChatNow() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_advisor_and_chat_now", null);
  }

  @Override
  public void onNewUserLoveChat() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_love_chat_now", null);
  }

  @Override
  public void onAdvPageToPreChat() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "new_user_advisor_and_pre_chat", null);
  }

  @Override
  public void onMyWalletPageLoadFromMenu() {
    // The wallet hooks use EventTrackingManager constants as event names instead of literals
    // defined in this class.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_load_from_menu, null);
  }

  @Override
  public void onAddFundsClicked() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_click_add_funds, null);
  }

  @Override
  public void onAddFundsAmount() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_add_via_card_click, null);
  }

  @Override
  public void onRefillTurnedOn(int refillPrice) {
    // The refill price is appended to the wallet_refill_on constant, so a price of 50 sends that
    // constant followed by "50".
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_refill_on + refillPrice, null);
  }

  @Override
  public void onRefillTurnedOff() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_refill_off, null);
  }

  @Override
  public void onChangeRefillAmount(int changeRefillPrice) {
    // Same scheme for a changed refill amount: the new price is appended to the
    // wallet_refill_change_ constant.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_refill_change_ + changeRefillPrice, null);
  }

  @Override
  public void onAddCardCliked() {
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_add_via_card_click, null);
  }

  @Override
  public void onWalletGenericError() {
    // Sends one fixed wallet error event with no parameters, so details of the error are not
    // reported here.
    AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), EventTrackingManager.wallet_generic_error, null);
  }
}
