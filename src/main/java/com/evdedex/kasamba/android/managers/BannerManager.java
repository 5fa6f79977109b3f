/*
 * Stores two BannerSale records through PrefsManager, a sale one and a non-sale one, and picks
 * which record's banId or irid to hand out for each BannerType. setCurrentBanId asks
 * NetworkManager.getSaleDisplayDataByMemberId about a new pair and saves it with the server's
 * isBannerSale flag, or saves it marked isDataUnknown when the request fails.
 * retakeBanIdDisplayDataAfterLogIn repeats the lookup for such unknown records. The time-based
 * cleanup methods drop the non-sale record, and deleteSaleBanIdIfNeeded re-checks the sale record
 * with the server. The class also holds WebView touch helpers, horoscope tab ids and an in-memory
 * override id.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.evdedex.kasamba.android.FullSaleDisplayData;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.types.BannerSale;
import com.evdedex.kasamba.android.utils.Utility;

import java.util.concurrent.TimeUnit;

public class BannerManager {

    /**
     * Measured in seconds: 6 * 60 * 60 = 21600, which deleteSessionBanIdIfNeeded multiplies by
     * 1000 to compare against millisecond timestamps (21,600,000 ms).
     */
    public static Long BAN_ID_LIFE_TIME = 6 * 60 * 60L; // 6h lifetime for session ban ids
    //Horoscope ban IDs
    public static String DAILY_HOROSCOPE_BANID = "2188898";
    public static String WEEKLY_HOROSCOPE_BANID = "2188899";
    public static String MONTHLY_LOVE_HOROSCOPE_BANID = "2188900";
    public static String MONTHLY_CARRER_HOROSCOPE_BANID = "2188901";
    public static String TRANSCRIPT_BANID = "2188904";
    public static String MESSAGING_CTA_BANID = "2189653";
    /**
     * Created on the first getInstance call and reused afterwards, so userInteractionBanId lives
     * as long as the process.
     */
    private static BannerManager sInstance;

    public static BannerManager getInstance() {
        if (sInstance == null) {
            sInstance = new BannerManager();
        }

        return sInstance;
    }

    /**
     * Kept only in memory, not in prefs; getUserInteractionBanId returns it instead of the stored
     * SESSION_URL id when that id is "0" or "1861365".
     */
    private String userInteractionBanId;

    /**
     * VISIT, REGISTER and SESSION_URL prefer the non-sale record and fall back to the sale one;
     * EXPERT_AND_CATEGORIES and SESSION_BODY look only at the sale record. If only a non-sale
     * record with banId "X" exists, VISIT gives "X" but SESSION_BODY gives "0". "0" is the result
     * whenever no applicable record exists.
     */
    public String getBannerId(BannerType bannerType) {
        BannerSale bannerWithSale = getSaleBan();
        BannerSale bannerWithNonSale = getNonSaleBan();

        switch (bannerType) {

            case VISIT:
            case REGISTER:
            case SESSION_URL:
                if (bannerWithNonSale != null) {
                    return bannerWithNonSale.banId;
                } else if  (bannerWithSale != null){
                    return bannerWithSale.banId;
                }
                break;
            case EXPERT_AND_CATEGORIES:
            case SESSION_BODY:
                if (bannerWithSale != null) {
                    return bannerWithSale.banId;
                }
                break;
        }
        return "0";
    }

    /**
     * Uses the same type-to-record mapping as getBannerId but returns irid, so the two switches
     * must change together.
     */
    public String getIrId(BannerType bannerType) {
        BannerSale bannerWithSale = getSaleBan();
        BannerSale bannerWithNonSale = getNonSaleBan();

        switch (bannerType) {

            case VISIT:
            case REGISTER:
            case SESSION_URL:
                if (bannerWithNonSale != null) {
                    return bannerWithNonSale.irid;
                } else if  (bannerWithSale != null){
                    return bannerWithSale.irid;
                }
                break;
            case EXPERT_AND_CATEGORIES:
            case SESSION_BODY:
                if (bannerWithSale != null) {
                    return bannerWithSale.irid;
                }
                break;
        }
        return "0";
    }

    /**
     * Two removal rules apply. A record with known data goes once it is older than the configured
     * interval: with a 60-minute interval, a record stored 61 minutes ago is removed. An unknown
     * record from a non-organic install is kept for 30 days. Unknown organic records are not
     * removed here; getNonSaleBan only hides them.
     */
    public void checkIfNeedToRemoveTheNonSaleBan() {
        final BannerSale nonSaleBan = getNonSaleBan();

        if (nonSaleBan != null) {
            final long timestamp = nonSaleBan.timestamp;

            long needWaitToMillis = TimeUnit.MINUTES.toMillis(ConfigurationManager.getInstance().getNonSaleBanIdCleanupInterval());
            if (System.currentTimeMillis() - timestamp > needWaitToMillis && !nonSaleBan.isDataUnknown) {
                removeNonSaleBan();
            }

            if (System.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(30) && nonSaleBan.isDataUnknown && nonSaleBan.isNonOrganicInstall) {
                removeNonSaleBan();
            }
        }
    }

    /**
     * After the cleanup interval, an unknown record from an organic install is reported as absent
     * while it stays in prefs.
     */
    private BannerSale getNonSaleBan() {
        BannerSale bannerWithNonSale = PrefsManager.getInstance(KasambaApplication.appCtx).getBannerNonSale();

        if (bannerWithNonSale == null) {
            return null;
        }

        long timestamp = bannerWithNonSale.timestamp;

        long needWaitToMillis = TimeUnit.MINUTES.toMillis(ConfigurationManager.getInstance().getNonSaleBanIdCleanupInterval());

        if (System.currentTimeMillis() - timestamp > needWaitToMillis && bannerWithNonSale.isDataUnknown && !bannerWithNonSale.isNonOrganicInstall) {
            bannerWithNonSale = null;
        }

        return bannerWithNonSale;
    }

    private BannerSale getSaleBan() {
        return PrefsManager.getInstance(KasambaApplication.appCtx).getBannerWithSale();
    }

    public void removeSaleBan() {
        PrefsManager.getInstance(KasambaApplication.appCtx).removeSaleBan();
    }

    void removeNonSaleBan() {

        PrefsManager.getInstance(KasambaApplication.appCtx).removeNonSaleBan();
    }

    /**
     * Saves the pair locally first, then, if the user is logged in and the ban id parses to a
     * positive number, also sends it to the server; that server call's outcome is ignored.
     */
    public void setLateBanId(String newBanId, String newIrId, NetworkManager.ServerCallback callback,
                             boolean isNonOrganicInstall) {

        setCurrentBanId(newBanId, newIrId, callback, isNonOrganicInstall);

        if (ProfileManager.getInstance().isLogged()) {
            int banId = Utility.stringToInt(newBanId);
            if (banId > 0) {
                NewNetworkManager.getInstance().updateBanId(banId, new NetworkManager.ServerCallback() {
                    public void onFailure(Throwable throwable) {

                    }

                    public void onSuccess(Object data) {

                    }
                });
            }
        }

    }

    /**
     * The public entry passes false for ignoreFlagIsSaleBanner, so a stored unknown non-organic
     * record blocks new ids.
     */
    public void setCurrentBanId(String banId, String irId, final NetworkManager.ServerCallback callback,
                                final boolean isNonOrganicInstall) {
        setCurrentBanId(banId, irId, callback, isNonOrganicInstall, false);
    }

    // ignoreFlagIsSaleBanner forces a server lookup even when the stored non-sale ban is an unknown non-organic one
    private void setCurrentBanId(String banId, String irId, final NetworkManager.ServerCallback callback,
                                 final boolean isNonOrganicInstall, boolean ignoreFlagIsSaleBanner) {

        // TextUtils.isEmpty treats null as empty, so missing ids become "0" here.
        if (TextUtils.isEmpty(banId)) {
            banId = "0";
        }

        if (TextUtils.isEmpty(irId)) {
            irId = "0";
        }

        // When both ids are "0" nothing is stored and the callback is not called on this path.
        if (irId.equals("0") && banId.equals("0")) {
            return;
        }

        // Each getNonSaleBan call re-reads prefs and applies the interval check.
        final boolean isUnknownNonOrganic = getNonSaleBan() != null &&
                getNonSaleBan().isDataUnknown && getNonSaleBan().isNonOrganicInstall;

        // The stored record is kept, the new ids are dropped, and the caller still gets
        // onSuccess(null). This lasts until the login retry or the 30-day cleanup removes that
        // record.
        if (!ignoreFlagIsSaleBanner && isUnknownNonOrganic) {
            if (callback != null) {
                callback.onSuccess(null);
            }

            return;
        }

        // Copied into finals because banId and irId are reassigned above and the anonymous
        // callback can only capture effectively final values.
        final String finalNewBanId = banId;
        final String finalNewIrId = irId;
        NetworkManager.getInstance().getSaleDisplayDataByMemberId(0, 0,
                banId, irId, new NetworkManager.ServerCallback() {
                    public void onFailure(Throwable exception) {

                        // The pair is stored with isDataUnknown true and the sale flag false. That
                        // marking is what makes it eligible for retakeBanIdDisplayDataAfterLogIn
                        // and for the unknown-record timing rules.
                        PrefsManager.getInstance(KasambaApplication.appCtx).
                                setBannersData(new BannerSale(finalNewBanId,
                                        finalNewIrId, System.currentTimeMillis(),
                                        true, isNonOrganicInstall), false);

                        if (callback != null) {
                            callback.onFailure(exception);
                        }
                    }

                    public void onSuccess(Object data) {
                        Gson gson = new Gson();
                        // The response data is cast to String and parsed as JSON into
                        // FullSaleDisplayData.
                        String fullSaleDisplayDataStr = (String) data;

                        FullSaleDisplayData fullSaleDisplayData = gson.fromJson(fullSaleDisplayDataStr,
                                FullSaleDisplayData.class);

                        PrefsManager.getInstance(KasambaApplication.appCtx).
                                setBannersData(new BannerSale(finalNewBanId,
                                        finalNewIrId, System.currentTimeMillis(),
                                        false, isNonOrganicInstall),
                                        fullSaleDisplayData.isBannerSale);

                        // Clearing the non-sale record after a sale answer makes VISIT, REGISTER
                        // and SESSION_URL fall back to this sale record in getBannerId.
                        if (fullSaleDisplayData.isBannerSale) {
                            removeNonSaleBan();
                        }

                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    public void retakeBanIdDisplayDataAfterLogIn(final NetworkManager.ServerCallback callback) {

        // Reads prefs directly instead of getNonSaleBan, so an unknown organic record that
        // getNonSaleBan would hide is still retried.
        final BannerSale bannerSale = PrefsManager.
                getInstance(KasambaApplication.appCtx).getBannerNonSale();

        if (bannerSale != null && bannerSale.isDataUnknown) {

            // The ignore flag bypasses the unknown-non-organic guard, and isNonOrganicInstall is
            // stored as false on the refreshed record.
            setCurrentBanId(bannerSale.banId, bannerSale.irid, callback, false, true);

        } else {
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    public void disableScrollingInWebView(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_MOVE stops drag scrolling, while down and up events still reach
                // the WebView, so taps keep working.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    public void disableHorizontalScrollingInWebView(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            public boolean onTouch(View v, MotionEvent event) {
                // Moves keep the X of the down event, so only vertical drags scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    event.setLocation(downX, event.getY());
                }
                // Returning false lets the WebView process the event with its X pinned to the down
                // position.
                return false;
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Compares the REGISTER-type id, which may come from either record, against "0" and a fixed
     * list of values.
     */
    public boolean isBanIdDefault() {
        String banId = getBannerId(BannerType.REGISTER);
        switch (banId) {
            case "0":
            case "1861365":
            case "1879277":
            case "1837853":
            case "1879278":
            case "1879279":
            case "2013573":
                return true;
            default:
                return false;
        }
    }

    private boolean shouldOverrideUserInteractionBanID(){
        String banId = getBannerId(BannerType.SESSION_URL);
        return userInteractionBanId != null && (banId.equals("0") || banId.equals("1861365"));
    }

    public String getUserInteractionBanId() {
        if(shouldOverrideUserInteractionBanID()){
            return userInteractionBanId;
        }else{
            return getBannerId(BannerType.SESSION_URL);
        }
    }

    public void setUserInteractionBanId(String id){
        userInteractionBanId = id;
    }

    /**
     * Indexes 0 to 3 map to the four horoscope ids; any other index falls back to the daily id.
     */
    public String getHoroscopeBanIDByTab(int tabIndex){
        switch(tabIndex){
            case 0:
                return DAILY_HOROSCOPE_BANID;
            case 1:
                return WEEKLY_HOROSCOPE_BANID;
            case 2:
                return MONTHLY_LOVE_HOROSCOPE_BANID;
            case 3:
                return MONTHLY_CARRER_HOROSCOPE_BANID;
            default:
                return DAILY_HOROSCOPE_BANID;

        }
    }

    /**
     * Returns early when the config disables the feature, when no non-sale record exists, or when
     * its banId equals the sale record's banId. Expiry uses the separate session timestamp from
     * prefs, not the record's own timestamp. A timestamp 7 hours old gives 25,200,000 ms, which
     * reaches 21,600,000 ms, so the record is removed.
     */
    public void deleteSessionBanIdIfNeeded() {
        if (!ConfigurationManager.getInstance().deleteSessionBanIdEnabled()) {
            return;
        }

        Context appContext = KasambaApplication.getAppContext();

        BannerSale sessionBanId = PrefsManager.getInstance(appContext).getBannerNonSale();

        if (sessionBanId == null) {
            return;
        }

        String currentSessionBanId = sessionBanId.banId;

        BannerSale bannerWithSale = PrefsManager.getInstance(appContext).getBannerWithSale();

        // Without a sale record the comparison is against "", so any non-empty session banId goes
        // on to the expiry check.
        if (currentSessionBanId.equals(bannerWithSale != null ? bannerWithSale.banId : "")) {
            return;
        }

        long banTimeStamp = PrefsManager.getInstance(appContext).getSessionBanIdTimeStamp();
        long currentTimeStamp = System.currentTimeMillis();

        boolean sessionBanIdExpired = currentTimeStamp - banTimeStamp >= BAN_ID_LIFE_TIME * 1000L;

        if (sessionBanIdExpired) {
            removeNonSaleBan();
        }
    }

    /**
     * Runs only for users not flagged as new. It asks the server whether the stored sale pair is
     * still a sale banner. On failure the error is reported to Loggly. On a non-sale answer the
     * sale record is removed and the session cleanup runs.
     */
    public void deleteSaleBanIdIfNeeded() {
        if (!ConfigurationManager.getInstance().deleteSaleBanIdEnabled()) {
            return;
        }

        Context appContext = KasambaApplication.getAppContext();

        boolean isNewUser = PrefsManager.getInstance(appContext).getIsNewUser();

        if (!isNewUser) {

            BannerSale saleBanId = PrefsManager.getInstance(appContext).getBannerWithSale();

            if (saleBanId == null) {
                return;
            }

            final String banId = saleBanId.banId;
            final String irId = saleBanId.irid;

            NetworkManager.getInstance().getSaleDisplayDataByMemberId(0, 0,
                    banId, irId,
                    new NetworkManager.ServerCallback() {
                        public void onFailure(Throwable exception) {
                            String message = "";
                            if (exception.getMessage() != null) {
                                message = exception.getMessage();
                            }

                            LogglyManager.getInstance().
                                    sendServerErrorResponse("Sales/GetSaleDisplayDataByMemberId", message);
                        }

                        public void onSuccess(Object data) {
                            Gson gson = new Gson();
                            String fullSaleDisplayDataStr = (String) data;

                            FullSaleDisplayData fullSaleDisplayData = gson.fromJson(fullSaleDisplayDataStr,
                                    FullSaleDisplayData.class);

                            if (!fullSaleDisplayData.isBannerSale) {
                                removeSaleBan();
                                // With the sale record gone, the equality guard in
                                // deleteSessionBanIdIfNeeded compares against "", so the session
                                // record's expiry is checked next.
                                deleteSessionBanIdIfNeeded();
                            }
                        }
                    });
        }
    }

    /**
     * Selects which stored record getBannerId and getIrId consult.
     */
    public enum BannerType {

        VISIT,
        EXPERT_AND_CATEGORIES,
        REGISTER,
        SESSION_URL,
        SESSION_BODY
    }

}
