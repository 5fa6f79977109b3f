/*
 * Keeps the signed-in member's login token and profile in a process-wide singleton, and drives
 * restoring, refreshing and ending a session. The token is stored in the "tokenPrefs" shared
 * preferences: longs for the dates and expiry, and strings encrypted through MyCrypt for the
 * access token, refresh token and token type. saveToken writes it, and init, setLocalToken and
 * initTokenFromSP read it back into mToken. Whether mToken is null is the whole logged-in state
 * that isLogged and getMemberType use. silentLogin and checkForMyAdvisor load the profile and
 * classify the member as new or existing in PrefsManager, and signOut undoes all of this.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.room.Room;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.database.AppRoomDataBase;
import com.evdedex.kasamba.android.database.DatabaseManager;
import com.evdedex.kasamba.android.network.NewAccessToken;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.types.EventType;
import com.evdedex.kasamba.android.types.LoginToken;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.types.UserProfile;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.MemberType;
import com.evdedex.kasamba.android.utils.MyCrypt;
import com.newrelic.com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.optimove.sdk.optimove_sdk.main.Optimove;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.json.JSONObject;

public class ProfileManager {
    private static final String TAG = "ProfileManager";
    /**
     * Values 0 to 3 that getMemberType returns to tell apart guest, signed-out, new and existing
     * members; -1 is used separately for experts.
     */
    public final static int MEMBER_TYPE_NEW_MEMBER = 2;
    public final static int MEMBER_TYPE_EXISTING_MEMBER = 3;
    private static final int MEMBER_TYPE_SIGN_OUT = 1;
    private final static int MEMBER_TYPE_GUEST = 0;
    public static final String MEMBER_ID_KEY = "MemberID";
    public UserProfile mUser;
    public CallbackManager mCallbackManager;
    /**
     * Name of the shared preferences file that holds the token; the keys below are its entries and
     * must stay matched between saveToken and the three readers.
     */
    public static final String TOKEN_PREFS = "tokenPrefs";
    public static final String TOKE_TYPE = "tokeType";
    public static final String EXPIRES_IN = "expiresIn";
    private static final String EXPIRES_DATE = "expiresDate";
    public static final String ISSUED_DATE = "issuedDate";
    public static final String ACCESS_TOKEN = "accessToken";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static ProfileManager sInstance;
    /**
     * The current login; null means signed out, and each getter that falls back to the stored
     * prefs refills it.
     */
    private LoginToken mToken;
    private MainActivity mActivity;
    private MyCrypt mCrypt;

    private final String mApplicationID = "nativeApp";
    private final String mSecretKey = "YOUR_SECRET_KEY";

    private ProfileManager() {
    }

    /**
     * Creates the instance lazily on first use and gives it one CallbackManager, which every
     * FBManager built in logInFacebook then shares.
     */
    public static ProfileManager getInstance() {
        if (sInstance == null) {
            sInstance = new ProfileManager();
            sInstance.mCallbackManager = CallbackManager.Factory.create();
        }
        return sInstance;
    }

    /**
     * Restores a stored session at start-up: only when the access token key exists does it rebuild
     * mToken and start a background refresh and silent login. It returns false on every path, so
     * the caller learns the outcome only through sc.
     */
    public boolean init(MainActivity activity, boolean isRegister, final NetworkManager.ServerCallback sc) {
        mActivity = activity;
        mCrypt = MyCrypt.getInstance();
        SharedPreferences prefs = mActivity.getSharedPreferences(TOKEN_PREFS, Context.MODE_PRIVATE);
        if (prefs.contains(ACCESS_TOKEN)) {
            Logger.e(TAG, "found token");

            try {
                // Missing long keys read as 0, so an absent issued date becomes a Date at the
                // epoch rather than failing.
                long expires = prefs.getLong(EXPIRES_DATE, 0);
                long issued = prefs.getLong(ISSUED_DATE, 0);
                String type = mCrypt.decrypt(prefs.getString(TOKE_TYPE, ""));
                long expiresIn = prefs.getLong(EXPIRES_IN, 0);
                String accessToken;
                String refreshToken;
                accessToken = mCrypt.decrypt(prefs.getString(ACCESS_TOKEN, ""));
                refreshToken = mCrypt.decrypt(prefs.getString(REFRESH_TOKEN, ""));
                mToken = new LoginToken(expires, new Date(issued), type, refreshToken, accessToken, expiresIn);

                // Member details are requested as soon as a token is in memory, before the token
                // has been checked or refreshed.
                NewNetworkManager.getInstance().getMemberDetails(null);

                // The refresh and login run off the calling thread; isRefreshed is set only if
                // both getValidAccessToken and silentLogin return without throwing, and any
                // Throwable is only printed.
                new Thread() {
                    public void run() {
                        try {
                            SessionManager.getInstance().getValidAccessToken();
                            silentLogin(false, sc, false);
                            mActivity.isRefreshed = true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } catch (Exception e) {
                // A decryption or read failure leaves mToken as it was, so the app carries on as
                // if no session was stored.
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Set local token from shared preferences
     *
     * @param sharedPreferences shared preferences holding the token values
     */
    public void setLocalToken(SharedPreferences sharedPreferences) {
        // mCrypt is set here as well as in init, because initTokenFromSP and saveToken use it and
        // may run without init having been called.
        mCrypt = MyCrypt.getInstance();

        try {
            long expires = sharedPreferences.getLong(EXPIRES_DATE, 0);
            long issued = sharedPreferences.getLong(ISSUED_DATE, 0);
            String type = mCrypt.decrypt(sharedPreferences.getString(TOKE_TYPE, ""));
            long expiresIn = sharedPreferences.getLong(EXPIRES_IN, 0);
            String accessToken;
            String refreshToken;
            accessToken = mCrypt.decrypt(sharedPreferences.getString(ACCESS_TOKEN, ""));
            refreshToken = mCrypt.decrypt(sharedPreferences.getString(REFRESH_TOKEN, ""));
            mToken = new LoginToken(expires, new Date(issued), type, refreshToken, accessToken, expiresIn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the member profile from the server with the current session and fans the member id
     * out to prefs and the analytics and push services. When isRegister is false, success is
     * reported to sc only after checkForMyAdvisor succeeds, and sc gets no callback if that check
     * fails. When isRegister is true, success is reported at once. Registration tracking is sent
     * for a new registration or when isNewUserMemFb is set.
     */
    private void silentLogin(boolean isRegister, final NetworkManager.ServerCallback sc, boolean isNewUserMemFb) {
        NetworkManager.getInstance().silentLogin(new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // The server callback hands back the raw response body as a String; a cast or
                    // JSON error falls to the catch below and is passed to sc.onFailure.
                    JSONObject result = new JSONObject((String) object);
                    mUser = new UserProfile(result);
                    // The member id is stored before anything else, because later callers such as
                    // getAccessToken treat a non-empty stored member id as a sign that a session
                    // should exist.
                    PrefsManager.getInstance(mActivity).setMemberId(mUser.getMemberId());
                    if (OptimoveAnalytics.INSTANCE.isOptimoveConfigured()) {
                        Optimove.getInstance().setUserId(mUser.getMemberId());
                    }
                    if (mActivity != null) {
                        mActivity.updateUnreadMessages(null);
                    }

                    if (mUser != null && mUser.getMemberId() != null) {
                        AppsFlyerLib.getInstance().setCustomerUserId(mUser.getMemberId());
                    }

                    if (!isRegister) {
                        checkForMyAdvisor(new NetworkManager.ServerCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                if (sc != null) {
                                    sc.onSuccess(true);
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                String message = "";
                                if (throwable != null && throwable.getMessage() != null) {
                                    message = throwable.getMessage();
                                }

                                LogglyManager.getInstance().sendServerErrorResponse("Pages/MyExperts", message);
                                Logger.printStackTrace(throwable);
                            }
                        });
                    } else {
                        if (sc != null) {
                            sc.onSuccess(true);
                        }
                    }

                    // The tags are sent only once per OneSignalManager state, and the flag it
                    // keeps is what stops repeat sends on every login.
                    if (!OneSignalManager.getInstance(KasambaApplication.appCtx).isSentWithNewTags()) {
                        OneSignalManager.getInstance(KasambaApplication.appCtx).sendOneSignalNewTags();
                    }

                    IbmManager.sendMemberId(mUser.getMemberId());

                    BannerManager.getInstance().retakeBanIdDisplayDataAfterLogIn(sc);

                    if ((isNewUserMemFb) || isRegister) {
                        // send registration user agent to user tracker
                        NewNetworkManager.getInstance().sendRegistrationUserAgent();
                        // send registration user agent to member tracker
                        PrefsManager prefsManager = PrefsManager.getInstance(null);
                        NewNetworkManager.getInstance().sendRegistrationUserAgentMemTracking(prefsManager.getFirebaseAppInstanceId());
                    }

                } catch (Exception e) {
                    Logger.printStackTrace(e);
                    if (sc != null) {
                        sc.onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // throwable is dereferenced without a null check here, unlike the failure handler
                // above.
                LogglyManager.getInstance().sendServerErrorResponse("Account/Auth", throwable.getMessage());
                if (sc != null) {
                    sc.onFailure(throwable);
                }
            }
        });
    }

    /**
     * Initializes the OneSignal wrapper only on first use, but re-activates the push subscription
     * on every call.
     */
    public void initOneSignal() {
        OneSignalManager instance = OneSignalManager.getInstance(mActivity);
        if (!instance.ismIsInitialized()) {
            instance.initialize();
        }
        instance.activatePushSubscription();
    }

    /**
     * Tears down the session in order: push and analytics opt-out, the server refresh token,
     * member flags in PrefsManager, banners, cookies, then the stored token prefs. mToken is
     * cleared only after the prefs are cleared. The Room tables are wiped last, asynchronously.
     */
    public void signOut(SharedPreferences prefs) {
        LogglyManager.getInstance().appendAdditionalInfo("LOGOUT", "ProfileManager SignOut", "236");
        OneSignal.setSubscription(false);
        OneSignalManager.getInstance(KasambaApplication.appCtx).deactivatePushNotification();
        NewNetworkManager.getInstance().removeRefreshToken();

        if (OptimoveAnalytics.INSTANCE.isOptimoveConfigured()) {
            OptimoveAnalytics.INSTANCE.setOptimoveConfigured(false);
            Optimove.getInstance().disablePushCampaigns();
        }

        PrefsManager prefsManager = PrefsManager.getInstance(null);
        prefsManager.cleanUserEmail();
        // The member is marked as new and not existing again, so a later getMemberType on this
        // device reports a signed-out or guest state rather than a returning member.
        prefsManager.setIsNewUser(true);
        prefsManager.setExistingUser(false);
        // In case of signing out, set user type as guest member:
        prefsManager.setEventType(EventType.GUEST.getStatus());
        BannerManager.getInstance().removeSaleBan();
        BannerManager.getInstance().removeNonSaleBan();
        // delete member id
        IbmManager.deleteMemberId();

        CookiesManager.removeAllCookies();
        // Callers may pass the token prefs they already hold; with null, mActivity must be set,
        // since it supplies the prefs here.
        if (prefs != null) {
            prefs.edit().clear().apply();
        } else {
            SharedPreferences prefsApp = mActivity.getSharedPreferences(ProfileManager.TOKEN_PREFS, Context.MODE_PRIVATE);
            prefsApp.edit().clear().apply();
        }
        // Only once the stored token is gone: the log-out request above may meanwhile reload it from the prefs
        mToken = null;

        // Each table is cleared on the io scheduler with its own short-lived Room instance, closed
        // in finally even if deleteAll throws. The empty observer means errors are dropped and
        // signOut returns before the deletes finish.
        Completable.fromAction(() -> {
            AppRoomDataBase db = Room.databaseBuilder(KasambaApplication.getAppContext(), AppRoomDataBase.class, AppRoomDataBase.Companion.getDB_NAME())
                    .build();
            try {
                db.getSessionsDataDao().deleteAll();
            } finally {
                db.close();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        Completable.fromAction(() -> {
            AppRoomDataBase db = Room.databaseBuilder(KasambaApplication.getAppContext(), AppRoomDataBase.class, AppRoomDataBase.Companion.getDB_NAME())
                    .build();
            try {
                db.getTransactionsDataDao().deleteAll();
            } finally {
                db.close();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        // Transcript data is removed through DatabaseManager straight away on the calling thread,
        // unlike the two Room deletes above.
        DatabaseManager.getInstance(KasambaApplication.getAppContext()).removeTranscriptData();
    }

    /**
     * finishAffinity runs at once, while signOut is only queued on the main looper, so the
     * activities are already finishing when the sign-out runs. signOut then still relies on
     * mActivity when prefs is null.
     */
    public void forceLogout(final SharedPreferences prefs) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> signOut(prefs));
        ActivityCompat.finishAffinity(mActivity);
    }

    /**
     * Only passes on the Facebook access token string; exchanging it for an app login is left to
     * sc, and sc must not be null.
     */
    public void logInFacebook(String email, final NetworkManager.FacebookServerCallback sc) {
        FBManager fbManager = new FBManager(mActivity, mCallbackManager);
        fbManager.logInFacebook(email, new FBManager.FbCallback() {
            @Override
            public void onSuccess(AccessToken accessToken) {

                sc.onFacebookTokenReceived(accessToken.getToken());
            }

            @Override
            public void onFailure(Throwable throwable) {
                sc.onFailure(throwable);
            }
        });
    }


    /**
     * Get member type
     *
     * @return -1 for an expert, otherwise one of the MEMBER_TYPE constants
     */
    public int getMemberType() {

        // Experts are checked first and short-circuit to -1 whatever the login state. For example,
        // a signed-out member whose prefs say they logged in before gets 1, and a logged-in member
        // still flagged as new gets 2.
        PrefsManager prefsManager = PrefsManager.getInstance(KasambaApplication.appCtx);

        if (mUser != null && mUser.isExpert() != null && mUser.isExpert()) {
            return -1;
        }

        if (!isLogged()) {
            if (!prefsManager.getEverLogedIn()) {
                //guest member
                return MEMBER_TYPE_GUEST;
            } else {
                //existing user, but signed out
                return MEMBER_TYPE_SIGN_OUT;
            }
        } else if (prefsManager.getIsNewUser()) {
            //new member
            return MEMBER_TYPE_NEW_MEMBER;
        } else {
            //existing user
            return MEMBER_TYPE_EXISTING_MEMBER;
        }
    }

    /**
     * Check if member is a user with advisor
     */
    public void checkForMyAdvisor(final NetworkManager.ServerCallback sc) {
        // The numeric and boolean arguments to getExperts are passed through unchanged; the call
        // is taken as asking for the member's own advisors.
        Log.e("HYBRID", "will request my advisor");
        NetworkManager.getInstance().getExperts(null, -1, 0, 1, -1, true, new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    String result = (String) object;
                    PrefsManager prefsManager = PrefsManager.getInstance(null);
                    JSONObject myAdvisors = new JSONObject(result);
                    // A non-empty Advisors array makes the member existing and a missing array
                    // throws into the catch, so the isNewUser flag and event type are only ever
                    // flipped by a successful parse.
                    if (myAdvisors.getJSONArray("Advisors").length() != 0) {
                        Log.e("HYBRID", "has advisor");
                        // The chat flag and OneSignal tags are touched only on the transition from
                        // new to existing, so they are not resent on every login of an existing
                        // member.
                        if (prefsManager.getIsNewUser()) {
                            //if new user in the past is not new user anymore
                            MemberDetails memberDetails = ProfileManager.getInstance().getMemberDetails();
                            // send notification should be done in case this was a new member
                            // and he did a chat session
                            if (memberDetails != null) {
                                memberDetails.setDidDoChat(true);
                                OneSignalManager.getInstance(KasambaApplication.appCtx).sendOneSignalNewTags();
                            }
                        }
                        prefsManager.setIsNewUser(false);
                        // In case of existing user, set user type as existing advisor member:
                        prefsManager.setEventType(EventType.EXISTING.getStatus());
                        if (mActivity != null) {
                            mActivity.setNavigationDrawerUser();
                        }
                    } else {
                        // In case of no advisor - the user is basically still new user
                        prefsManager.setEventType(EventType.NEW.getStatus());
                        prefsManager.setIsNewUser(true);
                        Log.e("HYBRID", "no advisor");
                    }
                } catch (Exception e) {
                    // A parse error is only reported to Loggly; execution still reaches
                    // sc.onSuccess below, so callers cannot tell a bad response from a good one.
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
                }

                if (sc != null) {
                    sc.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("HYBRID", "onFailure");
                if (sc != null) {
                    sc.onFailure(throwable);
                }
            }
        });
    }

    /**
     * Returns the in-memory access token, else tries to reload it from prefs, but only when a
     * member id is stored. For example, after a process restart with member id set and mToken
     * null, it logs, calls initTokenFromSP and returns the decrypted token, or null if decryption
     * fails. With no member id it returns null without touching prefs.
     */
    public String getAccessToken() {
        LoginToken token = mToken;
        if (token != null) return token.getAccessToken();
        Context ctx = KasambaApplication.getAppContext();
        PrefsManager prefs = PrefsManager.getInstance(ctx);
        if (!prefs.getMemberId().isEmpty()) {
            // The two log messages differ only in whether a Facebook session is still live, which
            // helps tell a lost app token apart from a Facebook-only login.
            if (FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "Profile manager- access token null with fb token initialized", false, LogglyManager.networkTag);
            } else {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "Profile manager- access token null", false, LogglyManager.networkTag);
            }
            initTokenFromSP();
            token = mToken;
            if (token == null) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "init access token from sp failed", false, LogglyManager.networkTag);
                return null;
            } else
                return token.getAccessToken();
        }
        return null;
    }

    /**
     * Same fallback as getAccessToken, but returns the refresh token and logs only one message.
     */
    public String getRefreshToken() {
        LoginToken token = mToken;
        if (token != null) return token.mRefreshToken;
        Context ctx = KasambaApplication.getAppContext();
        PrefsManager prefs = PrefsManager.getInstance(ctx);
        if (!prefs.getMemberId().isEmpty()) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "Profile manager- refresh token null", false, LogglyManager.networkTag);
            initTokenFromSP();
            token = mToken;
            if (token == null) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "init refresh token from sp failed", false, LogglyManager.networkTag);
                return null;
            } else
                return token.mRefreshToken;
        }
        return null;
    }

    /**
     * True whenever a LoginToken object exists, even one whose access token removeAccessToken has
     * cleared.
     */
    public boolean isLogged() {
        return mToken != null;
    }

    public LoginToken getToken() {
        return mToken;
    }

    /**
     * Unlike setNewAccessToken, this also persists the token and triggers a member-details fetch
     * through saveToken.
     */
    public void setToken(LoginToken token) {
        mToken = token;
        saveToken(token);
    }

    /**
     * Clears only the in-memory access token and sets the expiry to 0 so it reads as expired; the
     * refresh token and the stored prefs stay, so a refresh can still happen.
     */
    void removeAccessToken() {
        if (mToken != null) {
            mToken.setAccessToken(null);
            mToken.mExpires = 0;
        }
    }

    /**
     * Replaces mToken in memory only; nothing is written to prefs here.
     */
    public void setNewAccessToken(NewAccessToken accessToken, String refreshToken) {
        mToken = new LoginToken(accessToken, refreshToken);
    }

    /**
     * Uses the application context rather than mActivity, so it can run without init. It still
     * needs mCrypt set by init or setLocalToken, otherwise the decrypt call throws and the catch
     * reports it while mToken stays null.
     */
    private void initTokenFromSP() {
        Context ctx = KasambaApplication.getAppContext();
        if (ctx != null) {
            try {
                SharedPreferences prefs = ctx.getSharedPreferences(TOKEN_PREFS, Context.MODE_PRIVATE);

                long expires = prefs.getLong(EXPIRES_DATE, 0);
                long issued = prefs.getLong(ISSUED_DATE, 0);
                String type = mCrypt.decrypt(prefs.getString(TOKE_TYPE, ""));
                long expiresIn = prefs.getLong(EXPIRES_IN, 0);
                String accessToken = mCrypt.decrypt(prefs.getString(ACCESS_TOKEN, ""));
                String refreshToken = mCrypt.decrypt(prefs.getString(REFRESH_TOKEN, ""));
                mToken = new LoginToken(expires, new Date(issued), type, refreshToken, accessToken, expiresIn);
            } catch (Exception e) {
                String msg = e.getMessage();
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "Profile manager- token null " + msg, false, LogglyManager.exceptionTag);
            }
        }
    }

    private void saveToken(LoginToken token) {
        // getContext may return null, in which case this line throws before the try below can
        // catch it.
        SharedPreferences prefs = getContext().getSharedPreferences(TOKEN_PREFS, Context.MODE_PRIVATE);

        if (prefs.getString(REFRESH_TOKEN, "").equals("")) {
            // no refresh token stored yet
            EventTrackingManager.getInstance().onNewVisit();
        }


        SharedPreferences.Editor editor = prefs.edit();
        try {
            // Dates are stored as longs, with the issued date as epoch milliseconds, which is what
            // the readers turn back into a Date.
            editor.putLong(EXPIRES_DATE, token.mExpires);
            editor.putLong(ISSUED_DATE, token.mIssued.getTime());
            editor.putString(ACCESS_TOKEN, mCrypt.encrypt(token.getAccessToken()));
            editor.putString(REFRESH_TOKEN, mCrypt.encrypt(token.mRefreshToken));
            editor.putString(TOKE_TYPE, mCrypt.encrypt(token.mType));
            editor.putLong(EXPIRES_IN, token.mExpiresIn);
            // apply writes in the background, so a read straight after sees the in-memory values
            // but the file may not yet be on disk.
            editor.apply();

            // Get member details
            NewNetworkManager.getInstance().getMemberDetails(null);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "Profile manager- failed to save token values to shared pref: " + e.getMessage(), false, LogglyManager.exceptionTag);
            e.printStackTrace();
        }

    }

    /**
     * Prefers the bound activity, falls back to the application context, and only logs when both
     * are null; callers then receive null.
     */
    private Context getContext() {
        Context context = mActivity;
        if (context == null) {
            context = KasambaApplication.getAppContext();
        }
        if (context == null) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "Profile manager- context null", false, LogglyManager.exceptionTag);
        }

        return context;
    }

    String getApplicationID() {
        return mApplicationID;
    }

    String getSecretKey() {
        return mSecretKey;
    }

    /**
     * Parses the JSON kept by PrefsManager on every call, so each caller gets a new object;
     * changes to it are stored only when passed to setMemberDetails.
     */
    public MemberDetails getMemberDetails() {
        return new Gson().fromJson(PrefsManager.getInstance(getContext()).getMemberDetails(), MemberDetails.class);
    }

    public void setMemberDetails(MemberDetails memberDetails) {
        PrefsManager prefsManager = PrefsManager.getInstance(getContext());
        // Any chat or voice session marks the member as existing. Otherwise the event type is set
        // to new only when getRefreshToken returns a non-empty value.
        if (memberDetails.isDidDoChat() || memberDetails.isDidDoVoice()) {
            // In case of existing user, set first the user type to existing:
            prefsManager.setEventType(EventType.EXISTING.getStatus());
            prefsManager.setExistingUser(true);
        } else {
            // Only when a refresh token exists:
            if (!getInstance().getRefreshToken().isEmpty()) {
                prefsManager.setEventType(EventType.NEW.getStatus());
            }
        }
        // Converted versus non-converted depends only on whether any paid session exists,
        // independent of the new/existing decision above.
        if (memberDetails.isAnyPaidSession()) {
            // In case of converted member:
            String memberType = MemberType.CONVERTED.toString();
            prefsManager.setMemberType(memberType);
        } else {
            // In case of non converted member:
            String memberType = MemberType.NON_CONVERTED.toString();
            prefsManager.setMemberType(memberType);
        }
        if (mActivity != null) {
            mActivity.setNavigationDrawerUser();
        }

        // The whole object is stored as JSON last, after the navigation drawer has been asked to
        // update, so getMemberDetails sees the new values only after this line.
        prefsManager.setMemberDetails(new Gson().toJson(memberDetails));
        prefsManager.setHoroscopeZodiac(memberDetails.getUserZodiacSign());
    }
}
