// Stands in for the Optimove SDK: keeps the user it is given and logs the screens and events reported.
package com.optimove.sdk.optimove_sdk.main;

import android.util.Log;

import java.util.Map;

public class Optimove {
    private static final String TAG = "Optimove";
    private static final Optimove instance = new Optimove();

    private String userId;
    private String userEmail;
    private boolean pushCampaignsEnabled;

    public static Optimove getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void reportScreenVisit(String screenName) {
        reportScreenVisit(screenName, null);
    }

    /**
     * Screens and events are only written to the log here, while the Optimove SDK sends them to
     * its service.
     */
    public void reportScreenVisit(String screenName, String screenCategory) {
        Log.d(TAG, "screen " + screenName + (screenCategory == null ? "" : " / " + screenCategory) + " for " + userId);
    }

    public void reportEvent(String eventName, Map<String, Object> parameters) {
        Log.d(TAG, "event " + eventName + " " + parameters + " for " + userId);
    }

    public void enablePushCampaigns() {
        pushCampaignsEnabled = true;
    }

    public void disablePushCampaigns() {
        pushCampaignsEnabled = false;
    }

    public boolean isPushCampaignsEnabled() {
        return pushCampaignsEnabled;
    }
}
