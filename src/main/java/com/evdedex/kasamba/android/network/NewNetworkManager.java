/*
 * Every call here shares one Retrofit client, built the first time getInstance is called. Some
 * methods return RxJava Observable or Completable values that the caller must subscribe to. Others
 * enqueue the request themselves and either drop the reply or pass it to a callback. Request
 * parameters are built as a fresh map on each call. Several calls read the current chat session
 * from KserverSessionInfo, or member data from ProfileManager and PrefsManager, at the moment they
 * run, so they must come after the session or sign-in they describe.
 */
package com.evdedex.kasamba.android.network;

import android.os.Build;

import com.evdedex.kasamba.android.accountActivity.TransactionReponse;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationTrackingData;
import com.evdedex.kasamba.android.di.AuthInterceptor;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.tracking.data.utils.EmptyCallback;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.types.NewEventData;
import com.evdedex.kasamba.android.types.RateObject;
import com.evdedex.kasamba.android.types.SessionCancelledResponse;
import com.evdedex.kasamba.android.types.SessionDetailsReponse;
import com.evdedex.kasamba.android.types.TestGroupResponse;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Drives KasambaAPI on the API server. Requests carry the member's access token (AuthInterceptor)
 * and fail with NoConnectivityException when the device is offline.
 */
public class NewNetworkManager {
    private static NewNetworkManager sInstance;
    private final KasambaAPI mKasClient;

    private NewNetworkManager() {
        // Reads and connections each give up after 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                // Outermost, so an offline device fails before the token is looked up.
                .addInterceptor(new ConnectivityInterceptor(KasambaApplication.getAppContext()))
                .addInterceptor(new AuthInterceptor())
                .build();
        // The two call adapter factories let API methods return either RxJava types or coroutine
        // types. The base address is read once here, so a later change to
        // NetworkManager.apiServerAddr does not reach this client.
        mKasClient = new Retrofit.Builder()
                .baseUrl(NetworkManager.apiServerAddr)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(KasambaAPI.class);
    }

    /**
     * The method is synchronized so that concurrent first calls build only one client.
     */
    public static synchronized NewNetworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new NewNetworkManager();
        }
        return sInstance;
    }

    /**
     * This is the same client the RxJava methods use. It is exposed so callers can reach the API's
     * coroutine-returning methods directly.
     */
    public KasambaAPI getCoroutineKasClient() {
        return mKasClient;
    }

    /**
     * Stores the member details in ProfileManager, then reports to callback when one is given.
     */
    public void getMemberDetails(final CustomCallback<MemberDetails> callback) {
        mKasClient.getMemberDetails().enqueue(new CustomCallback<MemberDetails>() {
            @Override
            public void onResponse(Response<MemberDetails> response) {
                // A successful status with an empty body is not stored and is logged as a server
                // error.
                if (response.isSuccessful() && response.body() != null) {
                    ProfileManager.getInstance().setMemberDetails(response.body());
                } else {
                    LogglyManager.getInstance().sendServerErrorResponse("Member/Members/GetMemberDetails", response.message());
                }
                // The callback receives the response whether or not it succeeded, so it must check
                // success itself.
                if (callback != null) callback.onResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures, including a NoConnectivityException, are logged with the
                // throwable's message before being passed on.
                LogglyManager.getInstance().sendServerErrorResponse("Member/Members/GetMemberDetails", t.getMessage());
                if (callback != null) callback.onFailure(t);
            }
        });
    }

    /**
     * start is one-based.
     */
    public Observable<SessionDetailsReponse> getSessions(int start, int count) {
        // For example, getSessions(1, 20) sends start=1 and count=20.
        Map<String, Integer> params = new HashMap<>();
        params.put("start", start);
        params.put("count", count);
        return mKasClient.getSessions(params);
    }

    public Observable<TransactionReponse> getTransatcions(int offset) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        return mKasClient.getTransactions(params);
    }

    public Observable<SessionCancelledResponse> getCancelledSessionDetails(int sessionId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return mKasClient.getCancelledSessionDetails(params);
    }

    public Observable<ResponseBody> getLastTranscript(Integer expertId) {
        Map<String, Object> params = new HashMap<>();
        params.put("expertId", expertId);
        return mKasClient.getLastTranscript(params);
    }

    public Observable<ResponseBody> getSubscriptions(Integer subscriptionType) {
        return mKasClient.getSubscription(subscriptionType);
    }

    public Completable setSubscriptions(Integer subscriptionSetting, Integer subscriptionType, boolean value) {
        Map<String, Object> params = new HashMap<>();
        params.put("subscriptionSetting", subscriptionSetting);
        params.put("notificationSubscriptionType", subscriptionType);
        params.put("value", value);
        return mKasClient.setSubscription(params);
    }

    public Observable<TestGroupResponse> getSubscriptionsVisibility(Integer abTestType) {
        Map<String, Object> params = new HashMap<>();
        params.put("abTestType", abTestType);
        return mKasClient.getSubscriptionsVisibility(params);
    }

    public void setMemberHoroscopeSign(int sign) {
        Map<String, Integer> params = new HashMap<>();
        params.put("horoscopeSign", sign);
        // Fire-and-forget: the server's answer and any failure are ignored.
        mKasClient.SetMemberHoroscopeSign(params).enqueue(new EmptyCallback<>());
    }

    public void updateBanId(int banId, final NetworkManager.ServerCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("banId", banId);
        // A non-2xx status becomes an Exception carrying the status message. The callback is
        // called on every path, so it must not be null here, unlike in getMemberDetails.
        mKasClient.updateBanId(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Ends the session on the server (Account/LogOut), so the stored refresh token stops working.
     */
    public void removeRefreshToken() {
        Map<String, Object> params = new HashMap<>();
        // The refresh token is read when the method is called, so this must run before the stored
        // token is cleared.
        params.put("refreshToken", ProfileManager.getInstance().getRefreshToken());
        mKasClient.logOut(params).enqueue(new EmptyCallback<>());
    }

    /**
     * Rates the expert of the current chat session.
     */
    public void rateExpert(int rating, String comment) {
        KserverSessionInfo session = KserverSessionInfo.getInstance();
        // The expert and session ids come from KserverSessionInfo at call time, so the rating goes
        // to whichever session is current at that moment.
        mKasClient.rateExpert(new RateObject(session.getExpertId(), session.getSessionId(), rating, comment))
                .enqueue(new EmptyCallback<>());
    }

    /**
     * Adds the expert of the current chat session to the member's favourites.
     */
    public void addToFavorite() {
        Map<String, Object> params = new HashMap<>();
        params.put("expertId", KserverSessionInfo.getInstance().getExpertId());
        mKasClient.addToFavorite(params).enqueue(new EmptyCallback<>());
    }

    /**
     * The event map is sent exactly as the caller built it.
     */
    public Observable<ResponseBody> sendTrackingEvent(Map<String, Object> event) {
        return mKasClient.sendFunnelEvent(event);
    }

    public void sendRegistrationUserAgent() {
        Map<String, Object> params = new HashMap<>();
        // For example, a device name "X" on release 13 produces "X v13".
        params.put("userAgent", NewEventData.getDeviceName() + " v" + Build.VERSION.RELEASE);
        mKasClient.addRegistrationUserAgent(params).enqueue(new EmptyCallback<>());
    }

    public void sendRegistrationUserAgentMemTracking(String firebaseAppInstanceId) {
        // Starts from the stored attribution map and adds the Firebase app instance id to it.
        Map<String, Object> params = getMemTracking();
        params.put("firebaseAppInstanceId", firebaseAppInstanceId);
        mKasClient.addRegistrationMemTracking(params).enqueue(new EmptyCallback<>());
    }

    public void sendChatSessionUserAgent() {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", KserverSessionInfo.getInstance().getSessionId());
        // The session id and user agent both come from the current KserverSessionInfo.
        params.put("userAgent", KserverSessionInfo.getInstance().getUserAgent());
        mKasClient.addChatSessionUserAgent(params).enqueue(new EmptyCallback<>());
    }

    public void sendChatUserAgentMemTracking() {
        // This uses the same attribution map as registration, keyed here by the current chat
        // session id.
        Map<String, Object> params = getMemTracking();
        params.put("sessionId", KserverSessionInfo.getInstance().getSessionId());
        mKasClient.addChatMemTracking(params).enqueue(new EmptyCallback<>());
    }

    /**
     * The member's install attribution, as stored by PrefsManager.
     */
    private Map<String, Object> getMemTracking() {
        PrefsManager prefs = PrefsManager.getInstance(KasambaApplication.getAppContext());
        Map<String, Object> params = new HashMap<>();
        params.put("appsFlyerId", NetworkManager.getInstance().getAppsFlyerId());
        // The prefs values are passed by position, so this order must match
        // RegistrationTrackingData's constructor.
        params.put("tracking", new RegistrationTrackingData(prefs.getGclid(), prefs.getNativeIrClickid(),
                prefs.getDeviceParams(), prefs.getAfKeywords(), prefs.getInstallTime(), prefs.getClickTime(),
                prefs.getClickUrl(), prefs.getGoogleLabel(), prefs.getLocPhysical()));
        return params;
    }
}
