package com.evdedex.kasamba.android.managers;

import android.content.Context;

import com.evdedex.kasamba.android.registration.FirebaseAbTest;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.types.RemoteBannerFields;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/**
 * Values of Firebase Remote Config, which SplashActivity fetches at the start: a missing option is
 * the baseline of its test, a missing banner is none; VIP comes from the member details.
 */
public class FireBaseConfigManager {
    private static final String BILLING_PAGE_OPTION = "billing_page_option";
    private static final String REGISTRATION_SCREEN_OPTION = "registration_screen_option";
    private static final String ADVISOR_PROFILE_SCREEN_OPTION = "advisor_profile_screen_option";

    private static FireBaseConfigManager sInstance;

    public static FireBaseConfigManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FireBaseConfigManager();
        }
        return sInstance;
    }

    public boolean isVipUser(String memberId) {
        MemberDetails details = ProfileManager.getInstance().getMemberDetails();
        return !memberId.isEmpty() && details != null && details.isVip();
    }

    /**
     * The banner kept under key, or null when there is none.
     */
    public RemoteBannerFields getBannerDetails(String key) {
        String json = FirebaseRemoteConfig.getInstance().getString(key);
        return json.isEmpty() ? null : new Gson().fromJson(json, RemoteBannerFields.class);
    }

    public int getBillingPageOption() {
        return option(BILLING_PAGE_OPTION);
    }

    public int getRegistrationScreenOption() {
        return option(REGISTRATION_SCREEN_OPTION);
    }

    public int getAdvisorProfileScreenOption() {
        return option(ADVISOR_PROFILE_SCREEN_OPTION);
    }

    /** A missing option reads 0, FirebaseAbTest.BASELINE. */
    private static int option(String key) {
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
