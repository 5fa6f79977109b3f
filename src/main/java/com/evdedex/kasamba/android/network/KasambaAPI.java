/*
 * Declares the Retrofit endpoints the app calls on its backend, each mapping an HTTP method and
 * path to a Java method. Return types mix plain Call, RxJava Observable and Completable, and
 * coroutine Deferred, so the Retrofit instance that implements this interface needs a call adapter
 * for each of them. Relative paths resolve against the configured base URL, and @Body arguments
 * are serialized by the registered converter. ResponseBody results hand back the raw bytes, which
 * the caller must close.
 */
package com.evdedex.kasamba.android.network;

import com.evdedex.kasamba.android.accountActivity.Balance;
import com.evdedex.kasamba.android.accountActivity.TransactionReponse;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.types.RateObject;
import com.evdedex.kasamba.android.types.SessionCancelledResponse;
import com.evdedex.kasamba.android.types.SessionDetailsReponse;
import com.evdedex.kasamba.android.types.TestGroupResponse;
import com.evdedex.kasamba.android.ui.types.HoroscopeAllType;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface KasambaAPI {

    /**
     * With no parameters, Retrofit sends this POST with an empty request body.
     */
    @POST("Member/Members/GetMemberBalance")
    Observable<Balance> getBalance();

    @POST("Member/Members/GetMemberDetails")
    Call<MemberDetails> getMemberDetails();

    @POST("Billing/Transactions/GetTransactionsData")
    Observable<TransactionReponse> getTransactions(@Body Map<String,Object> map);

    @POST("Account/LogOut")
    Call<ResponseBody> logOut(@Body Map<String,Object> map);

    @POST("Session/Session/GetMemberSessionData")
    Observable<SessionDetailsReponse> getSessions(@Body Map<String, Integer> params);

    /**
     * Retrofit leaves out a null query value, so passing null requests the URL without
     * notificationSubscriptionType.
     */
    @GET("Member/Notification/GetSubscriptionSettingsByType")
    Observable<ResponseBody> getSubscription(@Query("notificationSubscriptionType") Integer eNotificationSubscriptionType);

    /**
     * Completable reports only success or error; any response body is discarded.
     */
    @POST("Member/Notification/UpdateSubscriptionSetting")
    Completable setSubscription(@Body Map<String, Object> param);


    /**
     * Wrapping the result in Response keeps the HTTP status visible, so a non-2xx reply completes
     * the Deferred normally instead of failing it.
     */
    @PUT("Member/profiles")
    Deferred<Response<ResponseBody>> isValidEmail(@Body Map<String, Object> validation);

    @POST("Member/Tracking/AddRegistrationMetadata")
    Call<ResponseBody> addRegistrationMemTracking(@Body Map<String,Object> map);

    @POST("Member/Tracking/AddRegistrationUserAgentDetails")
    Call<ResponseBody> addRegistrationUserAgent(@Body Map<String,Object> map);

    @POST("Member/Tracking/AddSessionMetadata")
    Call<ResponseBody> addChatMemTracking(@Body Map<String,Object> map);

    @POST("Member/Tracking/AddSessionUserAgentDetails")
    Call<ResponseBody> addChatSessionUserAgent(@Body Map<String,Object> map);

    @POST("Experts/Experts/AddToFavoriteList")
    Call<ResponseBody> addToFavorite(@Body Map<String,Object> map);

    @POST("Experts/Experts/InsertExpertRating")
    Call<ResponseBody> rateExpert(@Body RateObject rateObject);

    @POST("Marketing/Horoscopes/GetAllMarketingHoroscopesRequest")
    Call<HoroscopeAllType> getEpochAllHoroscopes(@Body Map<String, String> map);

    @POST("Member/Members/GetAbTestGroup")
    Observable<TestGroupResponse> getSubscriptionsVisibility(@Body Map<String,Object> map);

    @POST("Member/Members/SetMemberHoroscopeSign")
    Call<ResponseBody> SetMemberHoroscopeSign(@Body Map<String,Integer> map);

    @POST("Member/Members/UpdateMemberBanID")
    Call<ResponseBody> updateBanId(@Body Map<String,Object> map);

    @FormUrlEncoded
    @POST("/oauth/loginfortoken")
    Call<NewAccessToken> getRefreshAccessToken(@Field("refresh_token") String refreshToken, @Field("client_secret") String clientSecret, @Field("client_id") String clientId, @Field("grant_type") String grantType);

    /**
     * Same endpoint as getRefreshAccessToken, with one extra SiteId form field.
     */
    @FormUrlEncoded
    @POST("/oauth/loginfortoken")
    Call<NewAccessToken> getRefreshAccessTokenWithSIteId(@Field("refresh_token") String refreshToken, @Field("client_secret") String clientSecret, @Field("client_id") String clientId, @Field("grant_type") String grantType, @Field("SiteId") String siteId);

    /**
     * Also rooted at the host by its leading slash, and posted with an empty body.
     */
    @POST("/Account/Recover")
    Call<Reason> getRefreshToken();

    @POST("Session/Session/GetCancelledSessionOriginalData")
    Observable<SessionCancelledResponse> getCancelledSessionDetails(@Body Map<String,Integer> map);

    @POST("Pages/ExpertProfile")
    Observable<ResponseBody> getExpertDetailsById(@Body Map<String,Object> map);

    @POST("Member/Transcript/GetLastTranscript")
    Observable<ResponseBody> getLastTranscript(@Body Map<String,Object> map);

    @POST("Member/Tracking/AddNewEvent")
    Observable<ResponseBody> sendFunnelEvent(@Body Map<String,Object> map);
}
