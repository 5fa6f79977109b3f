package com.evdedex.kasamba.android.managers;

import android.content.Context;

import com.evdedex.kasamba.android.registration.FirebaseAbTest;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.types.RemoteBannerFields;

/**
 * Values of Firebase Remote Config. No remote config is fetched here, so every value is its
 * default: the baseline of each test and no remote banners; VIP comes from the member details.
 */
public class FireBaseConfigManager {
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
        return null;
    }

    public int getBillingPageOption() {
        return FirebaseAbTest.BASELINE.getValue();
    }

    public int getRegistrationScreenOption() {
        return FirebaseAbTest.BASELINE.getValue();
    }

    public int getAdvisorProfileScreenOption() {
        return FirebaseAbTest.BASELINE.getValue();
    }
}
