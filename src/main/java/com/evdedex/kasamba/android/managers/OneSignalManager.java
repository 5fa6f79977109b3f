/*
 * Sets up OneSignal push with the app's opened and received handlers, switches the device's
 * subscription on and off, and sends member tags. A single instance holds the application context
 * and a handler injected from the main component. mSentWithNewTags tells callers whether tags have
 * gone out since the last deactivation, so they can skip sending them twice.
 * deactivatePushNotification clears that flag.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.onesignal.OneSignalNotificationOpenedHandler;
import com.evdedex.kasamba.android.onesignal.OneSignalNotificationReceivedHandler;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.utils.Logger;
import com.onesignal.OneSignal;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts OneSignal push with the app's handlers, turns the member's subscription on and off and
 * tags the member's device with who the member is.
 */
public class OneSignalManager {
    private static final String TAG = "OneSignalManager";
    private static OneSignalManager sInstance;

    @Inject
    OneSignalNotificationOpenedHandler oneSignalNotificationOpenedHandler;
    private final Context mContext;
    private boolean mIsInitialized;
    private boolean mSentWithNewTags;

    public static OneSignalManager getInstance(Context context) {
        if (sInstance == null) {
            // Only the application context is kept, so the singleton never holds on to an
            // activity.
            sInstance = new OneSignalManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private OneSignalManager(Context context) {
        mContext = context;
        // Injection runs in the constructor, so the opened-notification handler is filled in
        // before initialize hands it to OneSignal.
        KasambaApplication.getMainComponent().inject(this);
    }

    public void initialize() {
        OneSignal.startInit(mContext)
                .setNotificationOpenedHandler(oneSignalNotificationOpenedHandler)
                .setNotificationReceivedHandler(new OneSignalNotificationReceivedHandler())
                .init();
        // The flag is set only after init returns, and ismIsInitialized reports it.
        mIsInitialized = true;
    }

    public boolean ismIsInitialized() {
        return mIsInitialized;
    }

    public void activatePushSubscription() {
        OneSignal.setSubscription(true);
    }

    /**
     * The tags go with the signed-out member, so they are sent again at the next sign-in.
     */
    public void deactivatePushNotification() {
        OneSignal.setSubscription(false);
        mSentWithNewTags = false;
    }

    public boolean isSentWithNewTags() {
        return mSentWithNewTags;
    }

    public void sendOneSignalNewTags() {
        PrefsManager prefsManager = PrefsManager.getInstance(mContext);
        MemberDetails memberDetails = ProfileManager.getInstance().getMemberDetails();
        JSONObject tags = new JSONObject();
        try {
            tags.put("memberId", prefsManager.getMemberId());
            tags.put("isNewUser", prefsManager.getIsNewUser());
            // Without loaded member details, only memberId and isNewUser are sent.
            if (memberDetails != null) {
                tags.put("didDoChat", memberDetails.isDidDoChat());
                tags.put("didDoVoice", memberDetails.isDidDoVoice());
                tags.put("isVip", memberDetails.isVip());
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
            // If the JSON fails, no tags are sent and mSentWithNewTags keeps its earlier value.
            return;
        }
        OneSignal.sendTags(tags);
        mSentWithNewTags = true;
    }
}
