/*
 * Reports app visits to the backend through NetworkManager.sendVisitReport, tagged with a visit
 * type, a member type and the device advertising id when one is available. A visit of type
 * OPENED_FIRST_OR_AFTER_IDLE_PERIOD is sent only when more time than the configured interval has
 * passed since the stored app exit time. appExited stores that exit time, but only after
 * reportVisit has set the EverReportedVisit flag. The advertising id is looked up on a background
 * thread and cached in googleAdId once a non-null id is returned.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.utils.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Implements the client side visit tracking logic
 */
public class VisitsManager {
    private static final String TAG = "VisitManager";

    /**
     * Visit type codes passed to reportVisit and on to sendVisitReport.
     */
    public static final int OPENED_FIRST_OR_AFTER_IDLE_PERIOD = 0;
    public static final int REGISTER = 1;
    public static final int SIGN_IN = 2;
    public static final int OPENED_FROM_DEEPLINK = 3;
    public static final long TIME_TO_BE_OVERRIDE_LOCKED = 30;
    public static final long TIME_TO_GET_NEW_CONFIG = 4;

    private static VisitsManager sInstance;

    /**
     * Stays null until a lookup returns an id, so each reportVisit call looks it up again until
     * one does.
     */
    private String googleAdId;

    public static VisitsManager getInstance() {
        if (null == sInstance) {
            sInstance = new VisitsManager();
        }

        return sInstance;
    }

    /**
     * Checks whether app is running in a new visit idle period
     *
     */
    public static boolean checkIfIdleTimePassed() {
        long appExitTime = PrefsManager.getInstance(KasambaApplication.appCtx).getAppExitTime();
        // The interval is in minutes and converted to milliseconds; with 30 minutes and an exit 31
        // minutes ago, 1,860,000 > 1,800,000, so a new visit starts. A true result also notifies
        // EventTrackingManager, so calling this is not side-effect free.
        if ((System.currentTimeMillis() - appExitTime) > TimeUnit.MINUTES.toMillis(ConfigurationManager.getInstance().getNewVisitTrackingInterval())) {
            EventTrackingManager.getInstance().onNewVisit();
            return true;
        }
        return false;

    }

    /*
     * check whether should send visit to BE server and if true execute it
     * @param visitType - the type of visit to be report on
     */
    public void reportVisit(final int visitType, final int memberType) {
        // The flag is set before the idle check, so even a skipped report lets appExited start
        // saving exit times.
        KasambaApplication.appCtx.getSharedPreferences("tokenPrefs", Context.MODE_PRIVATE).edit().putBoolean("EverReportedVisit", true).apply();

        // Only this visit type is gated by idle time; register, sign-in and deep-link visits are
        // always sent.
        if (visitType == OPENED_FIRST_OR_AFTER_IDLE_PERIOD) {
            if (!checkIfIdleTimePassed()) {
                return;
            }
        }

        if (googleAdId == null) {
            // The callback runs on the background thread started by fetchGoogleAdvertisingId, so
            // the report is sent from that thread.
            fetchGoogleAdvertisingId(new NetworkManager.ServerCallback() {
                @Override
                public void onSuccess(Object result) {
                    // A null result leaves googleAdId null, and the visit goes out without an id.
                    if (result != null) {
                        googleAdId = (String) result;
                    }
                    Logger.e(TAG,"Visit type:" + visitType + ", Member type:" + memberType + " googleAdId:" + googleAdId);
                    sendVisitToNetwork(visitType, googleAdId,memberType);
                }

                @Override
                public void onFailure(Throwable t) {
                    Logger.e(TAG,"Visit type:" + visitType + ", Member type:" + memberType + " googleAdId:" + googleAdId + " firebaseAppInstanceId: " + PrefsManager.getInstance(KasambaApplication.appCtx).getFirebaseAppInstanceId());
                    // Falls back to sending the visit with no advertising id.
                    sendVisitToNetwork(visitType, null,memberType);
                }
            });
        } else {
            Logger.e(TAG,"Visit type:" + visitType + ", Member type:" + memberType + " googleAdId:" + googleAdId);
            sendVisitToNetwork(visitType, googleAdId,memberType);
        }
    }

    private void sendVisitToNetwork(int visitType, String googleAdId,int memberType) {
        NetworkManager.getInstance().sendVisitReport(visitType, googleAdId,memberType);
    }

    /**
     * Get valid google advertisement id
     */
    public void fetchGoogleAdvertisingId(final NetworkManager.ServerCallback serverCallback) {

        // AsyncTask.execute keeps the blocking Play Services lookup off the calling thread.
        AsyncTask.execute(() -> {
            String ad_id = null;
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(KasambaApplication.appCtx);
                if (adInfo != null) {
                    ad_id = adInfo.getId();
                }
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
            } finally {
                // Because this is in finally, onSuccess is called once on every path, with null
                // when no id was obtained.
                serverCallback.onSuccess(ad_id);
            }
        });

    }

    public void appExited() {
        // Without a prior report attempt the exit time is not saved, so the idle check keeps using
        // whatever value was stored before.
        if(!(KasambaApplication.appCtx.getSharedPreferences("tokenPrefs", Context.MODE_PRIVATE).getBoolean("EverReportedVisit", false)))
        {
            return;
        }
        PrefsManager.getInstance(KasambaApplication.appCtx).saveAppExitTime();
    }

    public String getGoogleAdId() {
        // Blocks on the Play Services lookup on the calling thread, returns null on any exception,
        // and unlike the callback path does not update googleAdId.
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(KasambaApplication.appCtx);
        } catch (Exception ex) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, ex.getMessage(), false, LogglyManager.exceptionTag);
        }
        String ad_id = null;
        if (adInfo != null) {
            ad_id = adInfo.getId();
        }

        return ad_id;
    }
}
