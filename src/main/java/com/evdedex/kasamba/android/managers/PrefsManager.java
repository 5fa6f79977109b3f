/*
 * Keeps app state as key-value pairs in one private preferences file and exposes typed getters and
 * setters for each entry. A single instance is created lazily on the first getInstance call and
 * then shared by every caller. All writes go through apply, so they are queued to disk rather than
 * committed before the method returns. Banners and test-group entities are stored as JSON strings
 * and parsed back on read. Some reads also depend on the new-user flag or on values from the
 * configuration and localization managers.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evdedex.kasamba.android.abtest.presentation.model.AbTestEntity;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.types.BannerSale;
import com.evdedex.kasamba.android.types.EventType;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.utils.MemberType;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

public class PrefsManager {

    /**
     * Stored data is addressed by these literal strings, not by the constant names, so changing a
     * string makes values already saved under the old string unreachable.
     */
    private static final String SHARED_PREFS_KASAMBA = "kasamba";
    private static final String ON_BOARDING = "onBoarding";
    private static final String ON_BOARDING_FROM_SETTINGS = "onBoardingFromSettings";
    private static final String EVER_LOGED_IN = "ever_logged_in";

    /**
     * Shared by setFirstSubscriptionToNotify and isFirstSubscription, which read it with a default
     * of true.
     */
    private static final String FIRST_SUBSCRIPTION_TO_NOTIFY = "first_subscription_to_notify_me";

    private static final String IS_NEW_USER = "isNewUser";
    private static final String EXISTING_USER = "existing_user";
    private static final String FIRST_INSTALL = "firstInstall";
    private static final String FIRST_DEEPLINK_USAGE = "firstDeeplinkUsage";
    private static final String NON_SALE_BANIRID_KEY = "oldBanIridTouple";
    private static final String SALE_BANIRID_KEY = "currentBanIridTouple";
    private static final String EXIT_TO_BACKGROUND_TIME = "exit_to_background_time";
    private static final String MEMBER_ID = "kasambaMemberId";
    private static final String GCLID = "gclid";
    private static final String AF_KEYWORDS = "af_keywords";
    private static final String CLICK_URL = "click_url";
    private static final String GOOGLE_LABEL = "google_label";
    private static final String CLICK_TIME = "click_time";
    private static final String DEVICE_PARAMS = "device_params";
    private static final String INSTALL_TIME = "install_time";
    private static final String LOC_PHYSICAL = "loc_physical";
    private static final String APPSFLYER_CONVERSION_DATA = "appsflyer_conversoion_data";
    private static final String INSTALL_CONVERSION_DATA_LOADED = "installConversionDataLoaded";
    private static final String LOGGLY_REPORT = "loggly_reported";
    private static final String USER_EMAIL = "user_email";
    private static final String AUTO_NOTIFY = "auto_notify";
    private static final String MARKETING_SORT_ID = "marketing_sort_id";

    private static final String HAS_RATED = "has_rated";
    private static final String LAST_RATED_ON = "last_rated_on";
    private static final String RATE_DIALOG_POP_NUM = "rate_dialog_pop_num";
    private static final String VIP_BANNER_LAST_SHOWN = "vip_banner_last_shown";
    private static final String VIP_BANNER_CLICKED = "vip_banner_clicked";
    private static final String CONFIG_BANNER_APPEARANCE_COUNT = "ConfigBannerApperanceCount";
    private static final String CONFIG_BANNER_CLICKED = "ConfigBannerClicked";

    private static final String HOROSCOPE_USER_ZODIAC = "horoscope_zodiac";
    private static final String HOROSCOPE_DATE = "horoscope_date";
    private static final String NEW_USER_ENTERD_ADVISOR_COUNT = "new_user_entered_advisor_count";
    private static final String NEW_USER_ENTERD_ADVISOR_RATING = "new_user_entered_advisor_rating";
    private static final String LATEST_EMAIL_VALIDATION_POPUP_DISPLAY_TIME = "email_validation_popup_display_time";
    private static final String EMAIL_VALIDATION_POPUP_KEY = "email_validation_popup_key";
    private static final String SESSION_BAN_ID_TIMESTAMP = "session_banid_timestamp";

    private static final String AB_TEST_GOOGLE = "google_ab_test";
    private static final String AB_TEST_SUGGESTED_ADVISORS = "suggested_advisors_ab_test";
    private static final String AB_TEST_CATEGORY_PAGE = "category_page_ab_test";
    private static final String MEMBER_TYPE = "member_type";
    private static final String EVENT_TYPE = "event_type";
    private static final String VIP_BANNER_DISPLAY_COUNT = "display_count";
    private static final String FIREBASE_APP_INSTANCE_ID = "firebase_app_instance_id";
    private static final String NATIVE_IR_CLICKID = "native_ir_click_id";

    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static PrefsManager sInstance;
    /**
     * Every key in this class, including keys built at runtime from a prefix and a caller's
     * string, lives in this one file.
     */
    private final SharedPreferences mSharedPrefs;

    private PrefsManager(Context context) {
        mSharedPrefs = context.getSharedPreferences(SHARED_PREFS_KASAMBA, Context.MODE_PRIVATE);
    }

    /**
     * Only the preferences handle is kept from the context, so once the instance exists, later
     * calls ignore their context argument.
     */
    public static PrefsManager getInstance(Context context) {
        if(sInstance == null) {
            sInstance = new PrefsManager(context);
        }
        return sInstance;
    }

    public boolean getOnboarding() {
        return mSharedPrefs.getBoolean(ON_BOARDING, false);
    }

    public void setOnboarding(boolean shouldRunOnboarding) {
        mSharedPrefs.edit().putBoolean(ON_BOARDING, shouldRunOnboarding).apply();
    }

    public boolean getOnboardingFromSettings() {
        return mSharedPrefs.getBoolean(ON_BOARDING_FROM_SETTINGS, false);
    }

    public void setOnboardingFromSettings(boolean shouldRunOnboardingFromSettings) {
        mSharedPrefs.edit().putBoolean(ON_BOARDING_FROM_SETTINGS, shouldRunOnboardingFromSettings).apply();
    }

    public boolean getEverLogedIn() {
        return mSharedPrefs.getBoolean(EVER_LOGED_IN, false);
    }

    public void setEverLogedIn() {
        mSharedPrefs.edit().putBoolean(EVER_LOGED_IN, true).apply();
    }

    public void setFirstSubscriptionToNotify(boolean firstSubscriptionToNotifyMe) {
        mSharedPrefs.edit().putBoolean(FIRST_SUBSCRIPTION_TO_NOTIFY, firstSubscriptionToNotifyMe).apply();
    }

    /**
     * Defaults to true, so an install with nothing stored counts as a new user until false is
     * saved. Marketing sorting and the free-minutes banner both branch on this flag.
     */
    public boolean getIsNewUser() {
        return mSharedPrefs.getBoolean(IS_NEW_USER, true);
    }

    public void setIsNewUser(boolean isNewUser) {
        mSharedPrefs.edit().putBoolean(IS_NEW_USER, isNewUser).apply();
    }

    public boolean isExistingUser() {
        return mSharedPrefs.getBoolean(EXISTING_USER, false);
    }

    public void setExistingUser(boolean isExistingUser) {
        mSharedPrefs.edit().putBoolean(EXISTING_USER, isExistingUser).apply();
    }

    /**
     * Defaults to true. setFirstInstall takes no argument and always stores false, so this class
     * has no way to turn the flag back to true.
     */
    public boolean isFirstInstall() {
        return mSharedPrefs.getBoolean(FIRST_INSTALL, true);
    }

    public void setFirstInstall() {
        mSharedPrefs.edit().putBoolean(FIRST_INSTALL, false).apply();
    }

    /**
     * Reading consumes the flag: the first call returns true and stores false, and every later
     * call returns false.
     */
    public boolean isFirstDeeplinkUsage() {
        boolean isFirstDeeplinkUsage = mSharedPrefs.getBoolean(FIRST_DEEPLINK_USAGE, true);
        if (isFirstDeeplinkUsage) mSharedPrefs.edit().putBoolean(FIRST_DEEPLINK_USAGE, false).apply();
        return isFirstDeeplinkUsage;
    }

    /**
     * Returns true the first time a key is seen and marks it, then false afterwards. The key is
     * stored unprefixed in the same file, so it must not equal any key name declared here.
     */
    public boolean oneTimeReportCheckName(String key){
        boolean used = mSharedPrefs.getBoolean(key, false);

        if (!used) {
            mSharedPrefs.edit().putBoolean(key, true).apply();
        }

        return !used;
    }

    /**
     * Serializes the banner to JSON and stores it under the sale or non-sale key. For non-sale
     * banners, the session timestamp is applied first through its own editor, then the banner JSON
     * through this one, so the two writes are not one atomic edit.
     */
    void setBannersData(BannerSale bannerSale, boolean isSale){
        SharedPreferences.Editor edit = mSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson instanceof Gson ? GsonInstrumentation.toJson(gson, bannerSale) : gson.toJson(bannerSale);
        if(isSale) {
            edit.putString(SALE_BANIRID_KEY, json);
        }
        else {
            edit.putString(NON_SALE_BANIRID_KEY, json);
            saveSessionBanIdTimeStamp();
        }
        edit.apply();
    }

    /**
     * Reads back what setBannersData stored for sale banners. When the key is absent or was
     * deleted by removeSaleBan, the empty default string is what gets parsed.
     */
    public BannerSale getBannerWithSale(){
        Gson gson = new Gson();
        String json = mSharedPrefs.getString(SALE_BANIRID_KEY, "");
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, BannerSale.class) : gson.fromJson(json, BannerSale.class);
    }

    public BannerSale getBannerNonSale(){
        Gson gson = new Gson();
        String json = mSharedPrefs.getString(NON_SALE_BANIRID_KEY, "");
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, BannerSale.class) : gson.fromJson(json, BannerSale.class);
    }

    /**
     * Records wall-clock milliseconds. getAppExitTime returns 0 until this has run at least once.
     */
    void saveAppExitTime(){
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putLong(EXIT_TO_BACKGROUND_TIME, currentTime);
        editor.apply();
    }

    public long getAppExitTime(){
        return mSharedPrefs.getLong(EXIT_TO_BACKGROUND_TIME, 0);
    }

    /**
     * The key is an inline literal with no constant, and this class has no getter for it.
     */
    public void setUnreadMessagesCount(int messagesCount){
        mSharedPrefs.edit().putInt("UnreadMessagesCount", messagesCount).apply();
    }

    public boolean isFirstSubscription() {
        return mSharedPrefs.getBoolean(FIRST_SUBSCRIPTION_TO_NOTIFY, true);
    }

    void removeSaleBan() {
        SharedPreferences.Editor edit = mSharedPrefs.edit();
        edit.remove(SALE_BANIRID_KEY);
        edit.apply();
    }

    void removeNonSaleBan() {
        SharedPreferences.Editor edit = mSharedPrefs.edit();
        edit.remove(NON_SALE_BANIRID_KEY);
        edit.apply();
    }

    public String getMemberId() {
        return mSharedPrefs.getString(MEMBER_ID, "");
    }

    public void setMemberId(String memberId) {
        mSharedPrefs.edit().putString(MEMBER_ID, memberId).apply();
    }

    /**
     * All nine attribution values go through one editor and are applied together. A null argument
     * removes that key, so its getter then returns the empty default.
     */
    public void saveInstallation(String gclid, String afKeywords, String clickUrl, String googleLabel, String deviceParams, String clickTime, String locPhysical, String installTime, String nativeIrClickId){
        mSharedPrefs.edit().putString(GCLID, gclid).putString(AF_KEYWORDS, afKeywords).putString(CLICK_URL, clickUrl)
                .putString(GOOGLE_LABEL, googleLabel).putString(DEVICE_PARAMS, deviceParams).putString(CLICK_TIME, clickTime)
                .putString(LOC_PHYSICAL, locPhysical).putString(INSTALL_TIME, installTime).putString(NATIVE_IR_CLICKID,nativeIrClickId).apply();
    }

    public String getNativeIrClickid(){
        return mSharedPrefs.getString(NATIVE_IR_CLICKID, "");
    }

    public String getGclid(){
        return mSharedPrefs.getString(GCLID, "");
    }

    public String getAfKeywords(){
        return mSharedPrefs.getString(AF_KEYWORDS, "");
    }

    public String getClickUrl(){
        return mSharedPrefs.getString(CLICK_URL, "");
    }

    public String getGoogleLabel(){
        return mSharedPrefs.getString(GOOGLE_LABEL, "");
    }

    public String getDeviceParams(){
        return mSharedPrefs.getString(DEVICE_PARAMS, "");
    }

    public String getClickTime(){
        return mSharedPrefs.getString(CLICK_TIME, "");
    }

    public String getLocPhysical(){
        return mSharedPrefs.getString(LOC_PHYSICAL, "");
    }

    public String getInstallTime(){
        return mSharedPrefs.getString(INSTALL_TIME, "");
    }

    /**
     * Falls back to the guest address only when the key has never been written. After
     * cleanUserEmail stores an empty string, this returns that empty string instead.
     */
    public String getUserEmail(){
        return mSharedPrefs.getString(USER_EMAIL, "Guest@auto.auto");
    }

    public void cleanUserEmail() {
        mSharedPrefs.edit().putString(USER_EMAIL, "").apply();
    }

    /**
     * Stores the JSON text of the conversion data. A null argument fails the instanceof test and
     * then throws when toString is called on it.
     */
    public void saveAppsFlyerResponse(JSONObject conversionDataJson){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putString(APPSFLYER_CONVERSION_DATA, conversionDataJson instanceof JSONObject ? JSONObjectInstrumentation.toString(conversionDataJson) : conversionDataJson.toString());
        editor.apply();
    }

    public String getAppsflyerConversionData(){
        return mSharedPrefs.getString(APPSFLYER_CONVERSION_DATA, "");
    }

    public boolean IsInstallConversionDataLoaded(){
        return mSharedPrefs.getBoolean(INSTALL_CONVERSION_DATA_LOADED, false);
    }
    public void setInstallConversionDataLoaded(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(INSTALL_CONVERSION_DATA_LOADED, true);
        editor.apply();
    }

    public boolean didReportedLogglySignup(){
        return mSharedPrefs.getBoolean(LOGGLY_REPORT, false);
    }

    public void setLogglyReport(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(LOGGLY_REPORT, true);
        editor.apply();
    }

    public void setAutoNotify(boolean isNotify){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(AUTO_NOTIFY, isNotify);
        editor.apply();
    }

    /**
     * Resets to 0, the same value getMarketingSorting returns for users who are not new.
     */
    public void clearMarketingSorting(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(MARKETING_SORT_ID, 0);
        editor.apply();
    }
    /**
     * New users get the stored sort id, or the configured default when none is stored; every other
     * user gets 0. The new-user flag is read through the singleton, which is this object once
     * getInstance has run.
     */
    public int getMarketingSorting() {
        return getInstance(KasambaApplication.getAppContext()).getIsNewUser() ? mSharedPrefs.getInt(MARKETING_SORT_ID, ConfigurationManager.getInstance().getDefaultMarketingSorting()) :0;
    }

    public void setMarketingSorting(String sortingName){
        // Null names and users who are not new leave the stored value untouched. Otherwise the
        // configuration converts the name to the integer id that is saved.
        if (sortingName != null && getInstance(KasambaApplication.getAppContext()).getIsNewUser()){
            SharedPreferences.Editor editor = mSharedPrefs.edit();
            editor.putInt(MARKETING_SORT_ID, ConfigurationManager.getInstance().convertStringToInt(sortingName));
            editor.apply();
        }
    }

    // Banner text only for new users when enabled; a missing localized string yields null
    public String getThreeFreeMinutesBanner() {
        String banner = getInstance(KasambaApplication.getAppContext()).getIsNewUser() ? ConfigurationManager.getInstance().enableThreeFMBanner() ?
                LingualManager.getInstance(KasambaApplication.getAppContext()).getString("3FM_Banner") :
                null : null;
        // Text containing "not exist" is mapped to null, the same as an absent lookup.
        return (banner == null) ? null : (banner.contains("not exist")) ? null : banner;
    }

    public boolean has_rated_kasamba(){
        return mSharedPrefs.getBoolean(HAS_RATED, false);
    }

    public void setUserRatedKasamba(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(HAS_RATED, true);
        editor.apply();
    }

    public long getLastRateTime(){
        return mSharedPrefs.getLong(LAST_RATED_ON, 0);
    }

    public void setRateTime(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putLong(LAST_RATED_ON, System.currentTimeMillis());
        editor.apply();
    }

    public int getRateDialogNumShown(){
        return mSharedPrefs.getInt(RATE_DIALOG_POP_NUM, 0);
    }

    /**
     * Read-then-write increment from a default of 0: the first call stores 1, the second stores 2.
     */
    public void rateDialogShown(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(RATE_DIALOG_POP_NUM, getRateDialogNumShown() + 1);
        editor.apply();
    }

    public int getHoroscopeZodiac(){
        // With no saved sign, falls back to the fragment's default sign.
        return mSharedPrefs.getInt(HOROSCOPE_USER_ZODIAC, HoroscopesFragment.defaultSign);
    }

    void setHoroscopeZodiac(int zodiac){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(HOROSCOPE_USER_ZODIAC, zodiac);
        editor.apply();
    }

    String getHoroscopeDate(){
        return mSharedPrefs.getString(HOROSCOPE_DATE, "");
    }

    void setHoroscopeDate(String date){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putString(HOROSCOPE_DATE, date);
        editor.apply();
    }

    long getLastVipDialogApperance(){
        return mSharedPrefs.getLong(VIP_BANNER_LAST_SHOWN, 0);
    }

    void setLastVipDialogApperance(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putLong(VIP_BANNER_LAST_SHOWN, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * The stored key is the prefix followed by the caller's key, e.g. "promo" becomes
     * "ConfigBannerClickedpromo", so each banner key has its own clicked flag and its own
     * appearance count.
     */
    public boolean getConfigBannerClicked(String key){
        return mSharedPrefs.getBoolean(CONFIG_BANNER_CLICKED + key, false);
    }

    public void setConfigBannerClicked(String key){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(CONFIG_BANNER_CLICKED + key, true);
        editor.apply();
    }

    public int getConfigBannerCount(String key){
        return mSharedPrefs.getInt(CONFIG_BANNER_APPEARANCE_COUNT + key, 0);
    }

    /**
     * Adds one to this key's appearance count rather than setting it: the first call stores 1, the
     * next stores 2.
     */
    public void setConfigBannerCount(String key){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(CONFIG_BANNER_APPEARANCE_COUNT + key, getConfigBannerCount(key) + 1);
        editor.apply();
    }

    int getEnteredAdvisorProfileCount(){
        return mSharedPrefs.getInt(NEW_USER_ENTERD_ADVISOR_COUNT, 0);
    }

    /**
     * Counts start at 0 and each call adds one; the rating count below works the same way.
     */
    void increaseAdvisorProfileCount() {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(NEW_USER_ENTERD_ADVISOR_COUNT, getEnteredAdvisorProfileCount() + 1);
        editor.apply();
    }

    int getEnteredAdvisorRatingCount(){
        return mSharedPrefs.getInt(NEW_USER_ENTERD_ADVISOR_RATING, 0);
    }

    /**
     * Called only from setBannersData, and only for non-sale banners.
     */
    private void saveSessionBanIdTimeStamp(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putLong(SESSION_BAN_ID_TIMESTAMP, System.currentTimeMillis());
        editor.apply();
    }

    long getSessionBanIdTimeStamp(){
        // With no stored timestamp this returns the current time, so a caller that subtracts it
        // from now gets an age of about zero instead of a huge gap.
        return mSharedPrefs.getLong(SESSION_BAN_ID_TIMESTAMP, System.currentTimeMillis());
    }

    void increaseAdvisorRatingCount(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(NEW_USER_ENTERD_ADVISOR_RATING, getEnteredAdvisorRatingCount() + 1);
        editor.apply();
    }

    public int getLatestPopUpKey() {
        // -1 means no popup key has been saved yet.
        return mSharedPrefs.getInt(EMAIL_VALIDATION_POPUP_KEY, -1);
    }

    /**
     * The Integer is unboxed to int, so a null key throws before anything is written.
     */
    public void setLatestPppUpKey(Integer key) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(EMAIL_VALIDATION_POPUP_KEY, key);
        editor.apply();
    }

    public long getLatestEmailValidationPopUpTime(){
        // -1 until the popup time is first recorded, which is distinct from any real timestamp.
        return mSharedPrefs.getLong(LATEST_EMAIL_VALIDATION_POPUP_DISPLAY_TIME, -1);
    }

    public void setEmailValidationPopUpDisplayTime(){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putLong(LATEST_EMAIL_VALIDATION_POPUP_DISPLAY_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public String getMemberDetails(){
        return mSharedPrefs.getString("member_details", "");
    }

    /**
     * memberDetails must not be null, because isEmpty is called on it. A non-empty value is parsed
     * and its email is put in the same edit, so the details and the email are applied together. If
     * parsing throws, apply is never reached and neither value is saved. An empty value clears the
     * details but keeps the last email.
     */
    public void setMemberDetails(String memberDetails){
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putString("member_details",memberDetails);
        if(!memberDetails.isEmpty()) {
            MemberDetails memberDetailsEntity;
            Gson gson = new Gson();
            memberDetailsEntity = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, memberDetails, MemberDetails.class) : gson.fromJson(memberDetails, MemberDetails.class);
            editor.putString(USER_EMAIL,memberDetailsEntity.getUserEmail());
        }
        editor.apply();
    }

    public String getDeeplink() {
        return mSharedPrefs.getString("deeplink", "");
    }

    public void setDeeplink(String deeplink) {mSharedPrefs.edit().putString("deeplink", deeplink).apply();}

    /**
     * Test entities are stored as JSON. The matching getters return the raw string, or an empty
     * string when nothing is set.
     */
    public void setAdTestGoogleEntity(AbTestEntity entity) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson instanceof Gson ? GsonInstrumentation.toJson(gson, entity) : gson.toJson(entity);
        editor.putString(AB_TEST_GOOGLE, json).apply();
    }

    public String getAbTestGoogleEntity(){
        return mSharedPrefs.getString(AB_TEST_GOOGLE, "");
    }

    public String getAbTestSuggestedAdvisorsEntity(){
        return mSharedPrefs.getString(AB_TEST_SUGGESTED_ADVISORS, "");
    }

    public void setAbTestSuggestedAdvisorsEntity(AbTestEntity entity) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson instanceof Gson ? GsonInstrumentation.toJson(gson, entity) : gson.toJson(entity);
        editor.putString(AB_TEST_SUGGESTED_ADVISORS, json).apply();
    }

    /**
     * Parses the stored entity and returns its group number, or -1 when parsing yields null. The
     * category-page getter below follows the same steps with its own key.
     */
    public int getSuggestedAdvisorsControlGroup() {
        Gson gson;
        String json;
        gson = new Gson();
        json = getAbTestSuggestedAdvisorsEntity();
        AbTestEntity abTestEntity = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, AbTestEntity.class) : gson.fromJson(json, AbTestEntity.class);
        return abTestEntity != null ? abTestEntity.getTestGroupNumber() : -1;
    }

    public String getCategoryPageToAdvisorsProfileEntity(){
        return mSharedPrefs.getString(AB_TEST_CATEGORY_PAGE, "");
    }

    public void setCategoryPageToAdvisorsProfileEntity(AbTestEntity entity) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson instanceof Gson ? GsonInstrumentation.toJson(gson, entity) : gson.toJson(entity);
        editor.putString(AB_TEST_CATEGORY_PAGE, json).apply();
    }

    public int getCategoryPageToAdvisorsProfileGroup() {
        Gson gson;
        String json;
        gson = new Gson();
        json = getCategoryPageToAdvisorsProfileEntity();
        AbTestEntity abTestEntity = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, AbTestEntity.class) : gson.fromJson(json, AbTestEntity.class);
        return abTestEntity != null ? abTestEntity.getTestGroupNumber() : -1;
    }

    public String getEventType() {
        // With nothing stored, defaults to the guest status string. getMemberType likewise falls
        // back to the guest member type's string form.
        return mSharedPrefs.getString(EVENT_TYPE, EventType.GUEST.getStatus());
    }

    public void setEventType(String eventType) {
        mSharedPrefs.edit().putString(EVENT_TYPE, eventType).apply();
    }

    public String getMemberType() {
        return mSharedPrefs.getString(MEMBER_TYPE, MemberType.GUEST.toString());
    }

    public void setMemberType(String memberType) {
        mSharedPrefs.edit().putString(MEMBER_TYPE, memberType).apply();
    }

    /**
     * Starts from 1 when nothing is stored and pre-increments, so the first call stores 2, the
     * second 3, the third 4.
     */
    public void setBannerDisplayedCount() {
        int count = mSharedPrefs.getInt(VIP_BANNER_DISPLAY_COUNT, 1);
        mSharedPrefs.edit().putInt(VIP_BANNER_DISPLAY_COUNT, ++count).apply();
    }

    /**
     * Reads with a default of 0, so it returns false before any setBannerDisplayedCount call. With
     * a configured count of 3, the three calls that store 2, 3 and 4 make this true only after the
     * third.
     */
    public boolean isBannerShouldBeExposed() {
        int displayCount = mSharedPrefs.getInt(VIP_BANNER_DISPLAY_COUNT, 0);
        return displayCount > ConfigurationManager.getInstance().getVipBannerDisplayedCount();
    }

    public void setVipBannerClicked() {
        mSharedPrefs.edit().putBoolean(VIP_BANNER_CLICKED, true).apply();
    }

    public boolean userClickedBanner() {
        return mSharedPrefs.getBoolean(VIP_BANNER_CLICKED, false);
    }

    public String getFirebaseAppInstanceId() {
        return mSharedPrefs.getString(FIREBASE_APP_INSTANCE_ID, "");
    }

    public void setFirebaseAppInstanceId(String firebaseAppInstanceId) {
        mSharedPrefs.edit().putString(FIREBASE_APP_INSTANCE_ID, firebaseAppInstanceId).apply();
    }
}
