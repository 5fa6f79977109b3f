/*
 * Reads app settings stored as strings in a private SharedPreferences file and turns them into
 * typed values with fixed defaults. The first getInstance call creates the single instance, which
 * keeps the preferences handle, so the application context must exist before that call. Plain
 * switches run the stored string through Boolean.parseBoolean or Integer.parseInt. Rollout flags
 * go through getFeatureFlagByJsonData instead. That method parses a JSON entity and checks the
 * member id kept by PrefsManager against a percentage bucket and an id range. The denied URL list
 * and the tablet check read app resources rather than preferences.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.configuration.data.entity.FeatureFlagEntity;
import com.evdedex.kasamba.android.utils.Logger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ConfigurationManager {
    /**
     * Name of the preferences file that every instance getter reads, so keys must be unique within
     * it.
     */
    private final String CONFIGURATION_PREFS = "configuration";

    private static ConfigurationManager sInstance;

    private final SharedPreferences mSharedPrefs;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ConfigurationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigurationManager();
        }
        return sInstance;
    }

    /**
     * Depends on KasambaApplication.appCtx already being set, because the preferences handle is
     * taken once here and kept for the life of the instance.
     */
    private ConfigurationManager() {
        mSharedPrefs = KasambaApplication.appCtx.getSharedPreferences(CONFIGURATION_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Static, so it works with any Context. Any failure while loading the resource array,
     * including a missing resource, yields an empty array, so callers can loop without a null
     * check.
     */
    public static String[] getDeniedUrls(Context pContext) {
        String[] deniedUrls;

        try {
            deniedUrls = pContext.getResources().getStringArray(R.array.blacklisturl);

        } catch (Throwable e) {
            e.printStackTrace();
            deniedUrls = new String[0];
        }

        return deniedUrls;
    }

    public String getWebViewNavigationReturnUrl() {
        // Returns the stored URL when the key exists and the built-in URL otherwise; the same
        // holds for the next getter.
        return mSharedPrefs.getString("WebViewNavigationReturnUrl", "https://touch.site.example/pages/session-selector.aspx");
    }

    public String getWebViewNavigationUrl() {
        return mSharedPrefs.getString("WebViewNavigationUrl", "https://touch.site.example/authentication/Login-And-Redirect.ashx");
    }

    public Set<String> getSanitizedUrls() {
        // The list is stored as a JSON array string. With the default "" or malformed text, the
        // JSONArray constructor throws, the exception is printed and an empty set is returned.
        // Repeated entries collapse into one element.
        String sanitizedUrls = mSharedPrefs.getString("sanitizedUrls", "");
        Set<String> setOfUrls = new HashSet<>();
        try {
            JSONArray jsonArray = new JSONArray(sanitizedUrls);
            for (int i = 0; i < jsonArray.length(); i++) {
                setOfUrls.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return setOfUrls;
    }

    private boolean isTablet() {
        // Tablet reporting is opt-in. Unless the isReportTabletSiteId preference is "true", the
        // device counts as a phone whatever the isTablet resource says.
        if (this.isReportTabletSiteId()) {
            return KasambaApplication.getAppContext().getResources().getBoolean(R.bool.isTablet);
        }

        return false;
    }

    public String getSiteId() {
        // A tablet result overrides any stored site id.
        if (isTablet()) {
            return "9";
        }
        return mSharedPrefs.getString("AndroidSiteId", "7");
    }

    public int getSiteIdInt() {
        // An empty stored id maps to 7, and a non-numeric one makes parseInt throw. getSiteId is
        // evaluated twice, so the tablet check and the preference read both run twice.
        return this.getSiteId().isEmpty() ? 7 : Integer.parseInt(this.getSiteId());
    }

    public String getAndroidMinVersion() {
        return mSharedPrefs.getString("AndroidMinVersion", "");
    }

    /**
     * Returns the raw string rather than a boolean, leaving the parsing to callers in this
     * package.
     */
    String getLogglyReportFlag() {
        return mSharedPrefs.getString("enableLogglyAndroid", "true");
    }

    boolean enableThreeFMBanner() {
        // Boolean.parseBoolean gives true only for "true" in any case. Any other stored text, such
        // as "yes" or "1", turns the switch off even where the default is "true".
        return Boolean.parseBoolean(mSharedPrefs.getString("enableThreeFMBanner", "true"));
    }

    public boolean enableSorting() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableSortingInCategory", "true"));
    }

    public boolean enableHoroscope() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidHoroscopeFeatureEnabled", String.valueOf(true)));
    }

    public boolean enableNativeChat() {
        return getFeatureFlagByJsonData("nativeChatEnableAndroid", true);
    }

    public int enableLastTranscriptDisplay() {
        boolean transcriptEnabled = getFeatureFlagByJsonData("transcriptChatEnableAndroid", false);
        boolean disconnectedTranscriptEnabled = enableDisconnectedLastTranscriptDisplay();

        // 0: disabled, 1: transcript, 2: disconnected transcript
        int transcriptConfig = 0;

        // The plain transcript wins over the disconnected variant. Both flags true gives 1, only
        // the disconnected flag gives 2, and neither gives 0.
        if (transcriptEnabled || disconnectedTranscriptEnabled) {
            if (transcriptEnabled) {
                transcriptConfig = 1;
            } else if (disconnectedTranscriptEnabled) {
                transcriptConfig = 2;
            }
        }

        return transcriptConfig;
    }

    private boolean enableDisconnectedLastTranscriptDisplay() {
        return getFeatureFlagByJsonData("disconnectedTranscriptChatEnableAndroid", false);
    }

    /**
     * Resolves a rollout flag stored as JSON under the given key. A missing or empty value returns
     * pDefaultValue. So does any exception from parsing or from the member checks, such as a
     * member id too long or non-numeric for parseInt.
     */
    private boolean getFeatureFlagByJsonData(String pFeatureFlag, boolean pDefaultValue) {
        String jsonData = mSharedPrefs.getString(pFeatureFlag, "");

        if (jsonData != null && !jsonData.isEmpty()) {

            try {
                FeatureFlagEntity featureFlag = new Gson().fromJson(jsonData, FeatureFlagEntity.class);

                // When the feature is on and the member falls inside both the percentage bucket
                // and the id range, the result depends only on the build check. Otherwise the flag
                // is on only for users whose email matches the domain check and whose entity sets
                // the open flag.
                if (featureFlag.isFeatureEnabled()
                        && getMemberByPercentage(featureFlag.getFeaturePercentage())
                        && getMemberValidByFeatureMinMaxUserID(featureFlag.getMinUserId(), featureFlag.getMaxUserId())) {
                    // 209 is this build's version
                    return 209 >= featureFlag.getMinBuildVersion() && featureFlag.getMinBuildVersion() > 0 || 209 >= featureFlag.getMinBuildVersion();
                }
                return isEvdeDexUser(featureFlag.isEvdeDexOpenFlag());

            } catch (Exception e) {
                Logger.printStackTrace(e);
                return pDefaultValue;
            }
        }

        return pDefaultValue;
    }

    /**
     * Buckets members by the last digit of their numeric id. With percentage 30 the cutoff is 3,
     * so ids ending in 0, 1 or 2 pass. A value of 100 always passes, and any value below 10 gives
     * a cutoff of 0, which no non-negative id passes. With no member id stored, the member counts
     * as included.
     */
    private boolean getMemberByPercentage(int percentage) {
        String memberId = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();

        if (!memberId.isEmpty()) {
            int lastDigit = Integer.parseInt(memberId) % 10;
            int percentageDigit = percentage / 10;

            if (percentage == 100) {
                return true;
            } else {
                return percentageDigit > lastDigit;
            }
        }

        return true;
    }

    /**
     * Both bounds are inclusive. With min 100 and max 200, ids 100 and 200 pass and 201 fails.
     * With no member id stored, the member passes.
     */
    private boolean getMemberValidByFeatureMinMaxUserID(int featureMinUserID, int featureMaxUserID) {
        String memberId = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();

        if (!memberId.isEmpty()) {
            int memberIdDigits = Integer.parseInt(memberId);
            return !(memberIdDigits < featureMinUserID || memberIdDigits > featureMaxUserID);
        }

        return true;
    }

    /**
     * Needs both the entity's flag and an email containing the fixed domain string. The match is a
     * substring test, not a suffix test.
     */
    private boolean isEvdeDexUser(boolean userFlag) {
        return (PrefsManager.getInstance(KasambaApplication.getAppContext()).getUserEmail().contains("@company.example") && userFlag);
    }

    public boolean isOpenLendingPageInWebViewAndroid() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isOpenLendingpageInWebviewAndroid", "false"));
    }

    int getDefaultMarketingSorting() {
        // Uses the lenient converter, so a bad stored value becomes 0 instead of throwing.
        return convertStringToInt(mSharedPrefs.getString("defaultMarketingSorting", "0"));
    }

    /**
     * Also returns 0 for null, since parseInt throws NumberFormatException for a null string.
     */
    public int convertStringToInt(String pS) {
        int result = 0;

        try {
            result = Integer.parseInt(pS);
        } catch (NumberFormatException e) {
            // not a number: fall back to 0
        }

        return result;
    }

    public boolean isSmartLockEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableSmartLock", "false"));
    }

    public boolean isSmartReviewsEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableSmartReviews", "false"));
    }

    public boolean isFunnelEventsEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableFunnelEvents", "false"));
    }

    public boolean enableSiteIdParamInAccessToken() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableSiteIdParamInAccessToken", "true"));
    }

    boolean enableGtmTM() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableGtmTM", "true"));
    }

    public boolean enableAnalyticsTm() {
        return Boolean.parseBoolean(mSharedPrefs.getString("enableAnalyticsTm", "true"));
    }

    private boolean isReportTabletSiteId() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isReportTabletSiteId", "false"));
    }

    public boolean isAccountActivityEnabled() {
        // isExistingUser is consulted only when the JSON flag passes, because && stops at the
        // first false.
        return getFeatureFlagByJsonData("isAccountActivityEnabledAndroid", false) && PrefsManager.getInstance(KasambaApplication.getAppContext()).isExistingUser();
    }

    public String getAccountActivityImageUrlpath(String pPicId) {
        // The default URL already has pPicId embedded. A stored template carries "%ld" instead:
        // ".../pic%ld.jpg" with pPicId "42" gives ".../pic42.jpg". A stored URL without the marker
        // is returned unchanged.
        String url = mSharedPrefs.getString("expertImageUrl", "http://images.site.example/experts-pictures/big/pic" + pPicId + ".jpg");
        return (url != null && url.contains("%ld")) ? url.replace("%ld", pPicId) : url;
    }

    boolean checkForLpAfterRedirect() {
        return Boolean.parseBoolean(mSharedPrefs.getString("checkForLpAfterRedirect", "false"));
    }

    public boolean isRemoteBannerEnabled(String pBannerName) {
        // The banner name becomes part of the key, so "Top" reads
        // "RemoteBannerEnabledAndroid-Top".
        return getFeatureFlagByJsonData("RemoteBannerEnabledAndroid-" + pBannerName, false);
    }

    public boolean isFireBaseAnalyticsEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isFireBaseAnalyticsEnabledV2", "false"));
    }

    public boolean isEmailValidationPopUpEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isEmailValidationPopUpEnabledAndroid", "false"));
    }

    public long intervalBetweenEmailValidationPopUpSeconds() {
        // The value is stored in minutes and converted here, so the default 2880 gives 172800
        // seconds. The product is computed as an int before widening to long.
        return Integer.parseInt(mSharedPrefs.getString("emailValidationPopUpIntervalMinutesAndroid", "2880")) * 60;
    }

    boolean deleteSessionBanIdEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("deleteSessionBanIdEnabled2", "false"));
    }

    public boolean deleteSaleBanIdEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("deleteSaleBanIdEnabled2", "false"));
    }

    public boolean shouldRemoveASPCookie() {
        return Boolean.parseBoolean(mSharedPrefs.getString("shouldRemoveASPCookie2", "false"));
    }

    public boolean isPreSessionToWalletEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isPreSessionToWalletEnabled", "false"));
    }

    public boolean isNewConfigIconEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("isNewConfigIconEnabled", "false"));
    }

    public boolean isOptimoveEnabled() {
        return getFeatureFlagByJsonData("shouldUsedOptipushProvider", false);
    }

    public boolean isHideBusyExpertsEnabled() {
        return getFeatureFlagByJsonData("isHideBusyExpertsEnabledAndroidJson", false);
    }

    public boolean isGooglePayEnabled() {
        return getFeatureFlagByJsonData("isAndroidGooglePayEnabled", true);
    }

    public boolean isGoogleConnectOnLoginScreenEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidGoogleConnectOnLoginScreenEnabled", "false"));
    }

    public boolean isGoogleConnectOnRegistrationScreenEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidGoogleConnectOnRegistrationScreenEnabled", "false"));
    }

    public boolean isSendingGoogleConnectTestEventsEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("sendingGoogleConnectTestEventsEnabled", "false"));
    }

    public boolean isOptimoveRateSessionEventEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidOptimoveRateSessionEventEnabled", "true"));
    }

    public boolean isOptimoveEndSessionEventEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidOptimoveEndSessionEventEnabled", "true"));
    }

    public boolean isHideBusyAdvisorsNonConvertedOnly() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidHideBusyAdvisorsNonConvertedOnly", "true"));
    }

    public boolean isNewHoroscopeAssetsEnabled() {
        return getFeatureFlagByJsonData("isNewHoroscopeAssetsEnabledAndroidJson", false);
    }

    public boolean isRetryMechanismEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidChatHireRetryEnabled", "false"));
    }

    public int getMaxRetryCount() {
        // Unlike convertStringToInt, this and the other integer getters below let parseInt throw
        // NumberFormatException when the stored value is not a number.
        return Integer.parseInt(mSharedPrefs.getString("androidChatHireRetryMaxAttempts", "10"));
    }

    public int getRetryMechanismInterval() {
        return Integer.parseInt(mSharedPrefs.getString("androidChatHireRetryIntervalMilliseconds", "5000"));
    }

    public int getVipBannerDisplayedCount(){
        return Integer.parseInt(mSharedPrefs.getString("androidSvipBannerMaxViewsCount", "20"));
    }

    public int getSvipManagerId(){
        return Integer.parseInt(mSharedPrefs.getString("svipManagerId", "2520828"));
    }

    public boolean isSuggestedAdvisorsEnabled() {
        return getFeatureFlagByJsonData("androidSuggestedAdvisorsEnabled", true);
    }

    public boolean isInAppReviewDialogEnabled() {
        return Boolean.parseBoolean(mSharedPrefs.getString("androidInAppReviewDialogEnabled", "true"));
    }

    public int getNumberOfStars() {
        return Integer.parseInt(mSharedPrefs.getString("androidInAppReviewMinRating", "5"));
    }

    public int getNewVisitTrackingInterval() {
        return Integer.parseInt(mSharedPrefs.getString("androidNewVisitTrackingInterval", "30"));
    }

    public int getNonSaleBanIdCleanupInterval() {
        return Integer.parseInt(mSharedPrefs.getString("androidNonSaleBanIdCleanupInterval", "30"));
    }

    public boolean isNewSignUpScreenEnabled(){
        return getFeatureFlagByJsonData("androidNewSignUpScreenEnabled", false);
    }
    public boolean isCategoryChatAbTestEnabled(){
        // A JSON-backed flag that defaults to true when the key is missing, empty or fails to
        // parse.
        return getFeatureFlagByJsonData("androidChatNowToAdvisorProfile", true);
    }
    public boolean isNewNotificationScreenEnabled(){
        return getFeatureFlagByJsonData("androidNewNotificationScreenEnabled", false);
    }

    public boolean isSignUpForAutomationEnabled() {
        return getFeatureFlagByJsonData("androidSignUpForAutomationEnabled", false);
    }
}
