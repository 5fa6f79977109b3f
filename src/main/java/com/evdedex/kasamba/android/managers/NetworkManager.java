/*
 * Builds and sends the app's HTTP requests to two backends, serverAddr for page and account
 * endpoints and apiServerAddr for member, notification and sales endpoints. Each request method
 * builds its headers as a JSONArray of key/value objects, plus either form parameters as a
 * JSONArray or a JSON body as a JSONObject. It then hands them to postData or getData, which run
 * the request on a new thread through one shared HttpClient and report back through
 * ServerCallback. At send time, the senders replace the value of an Authorization header with a
 * bearer token from SessionManager. When postData gets a 401 that marks the access token as
 * expired, it parks the request in SessionManager as a PendingPostDataRequest and does not report
 * a result.
 */
package com.evdedex.kasamba.android.managers;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.kotlin.CurrentSessionChannelType;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.DateConvertor;
import com.evdedex.kasamba.android.utils.Logger;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.impl.conn.SystemDefaultRoutePlanner;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily created singleton. Its request methods hold no per-call state, so every caller shares
 * the same Handler, HttpClient and AppsFlyer id.
 */
public class NetworkManager {
    private static final String TAG = "NetworkManager";
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static NetworkManager sInstance;
    /**
     * Bound to the main Looper, whichever thread first calls getInstance: createForceSignOutDialog
     * runs its Runnable on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One pooled client shared by every request, so connections are reused instead of leaked.
     * Its route planner asks the current system proxy selector on each request, as a new client did.
     */
    private final HttpClient mHttpClient = HttpClientBuilder.create().useSystemProperties()
            .setRoutePlanner(new SystemDefaultRoutePlanner(null)).build();
    public static final String serverAddr = "https://native.service.example/";
    public static final String apiServerAddr = "https://api.service.example/";
    public static final String KASAMBA_MOBILE = "kasamba_mobile";
    public static final String CHANNEL_TYPE_CHAT = "1";
    public static final String CHANNEL_TYPE_VOICE = "5";
    public static final String CHANNEL_TYPE_DEFAULT = "0";
    public static final String KEY_SITE_NAME = "SiteName";
    public static final String JSON_KEY = "key";
    public static final String JSON_VALUE = "value";
    /**
     * Stays null until setAppsFlyerId is called. sendVisitReport reads it for each visit report.
     */
    private String mAppsFlyerId;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private NetworkManager() {}

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static NetworkManager getInstance() {
        if (sInstance == null)
            sInstance = new NetworkManager();

        return sInstance;
    }

    /**
     * Receives the outcome of one request. Both methods run on the worker thread that sent the
     * request, never on the main thread.
     */
    public interface ServerCallback {
        /**
         * For getData and postData, result is the response body as a String. postData passes null
         * when a 2xx response has no entity.
         */
        void onSuccess(Object result);

        /**
         * Gets either an Exception whose message holds the status or response body, or the
         * Throwable that was caught while sending.
         */
        void onFailure(Throwable t);
    }

    /**
     * Adds a hook for a token to the normal success and failure reporting. This class never calls
     * that hook itself.
     */
    public interface FacebookServerCallback extends ServerCallback {
        void onFacebookTokenReceived(String token);
    }

    /**
     * Posts the push provider token and the device id as a JSON body. JSON building happens on the
     * caller's thread, so its errors are logged here and the callback is not invoked.
     */
    public void postActivePushSubscription(String deviceId, String providerToken, ServerCallback serverCallback) {
        try {
            JSONArray headers = new JSONArray();
            // In org.json, putting null removes the key, so this object holds only the header
            // name. postData fills in the bearer token when it sends the request.
            headers.put(new JSONObject().put(NetworkManager.JSON_KEY, "Authorization").put(NetworkManager.JSON_VALUE, null));
            headers.put(new JSONObject().put(NetworkManager.JSON_KEY, "versionName").put(NetworkManager.JSON_VALUE, "3.13.2"));
            JSONObject body = new JSONObject();
            body.put("providerToken", providerToken);
            body.put("androidToken", deviceId);
            // The body goes as JSON, so entitiesParameters is null.
            postData(apiServerAddr + "/Member/Notification/ActivatePushSubscription", null, body, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Unlike the other requests, this one reads the access token on the caller's thread and stores
     * the full bearer value in the header list.
     */
    public void postDeactivatePushSubscription(String deviceId, String providerToken, ServerCallback serverCallback) {
        try {
            JSONArray headers = new JSONArray();

            // postData skips its own token lookup for URLs ending in DeactivatePushSubscription,
            // so this value is sent exactly as stored here.
            headers.put(new JSONObject().put(NetworkManager.JSON_KEY, "Authorization").put(NetworkManager.JSON_VALUE, "Bearer " + SessionManager.getInstance().getValidAccessToken()));
            headers.put(new JSONObject().put(NetworkManager.JSON_KEY, "versionName").put(NetworkManager.JSON_VALUE, "3.13.2"));
            JSONObject body = new JSONObject();
            body.put("providerToken", providerToken);
            body.put("androidToken", deviceId);
            postData(apiServerAddr + "/Member/Notification/DeactivatePushSubscription", null, body, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }


    /**
     * A single method covers both directions: shouldSubscribe picks the endpoint, and both
     * endpoints get the same JSON body.
     */
    public void subscribeAdvisor(String expertId, String categoryId, boolean shouldSubscribe, ServerCallback serverCallback) {
        try {
            JSONObject body = new JSONObject();
            // For example, shouldSubscribe false selects the Unsubscribe endpoint.
            String url = (shouldSubscribe) ? apiServerAddr + "Member/Notification/SubscribeToExpertAvailabilityNotificationByPush" : apiServerAddr + "Member/Notification/UnsubscribeToExpertAvailabilityNotificationByPush";
            JSONArray headers = new JSONArray();
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            body.put("expertId", expertId);
            body.put("categoryId", categoryId);
            // sessionType and triggerType are fixed values that the caller cannot change.
            body.put("sessionType", 0);
            body.put("triggerType", 1);
            postData(url, null, body, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Sends the profile lookup as form parameters, not as JSON. Both seoName and expertId are
     * sent, whichever one the caller actually knows.
     */
    void postExpertProfileBySeoOrId(String seoName, int expertId, String bannerId, String irId, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            // postData reads each value with getString. A null seoName, bannerId or irId leaves
            // its entry without a value, which makes the send fail and reach onFailure.
            JSONArray entitiesParameters = new JSONArray();
            entitiesParameters.put(new JSONObject().put(JSON_KEY, "SeoName").put(JSON_VALUE, seoName));
            entitiesParameters.put(new JSONObject().put(JSON_KEY, "Id").put(JSON_VALUE, expertId));
            entitiesParameters.put(new JSONObject().put(JSON_KEY, "BanId").put(JSON_VALUE, bannerId));
            entitiesParameters.put(new JSONObject().put(JSON_KEY, "IrId").put(JSON_VALUE, irId));
            // entitiesParameters is set and jsonBody is null, so the request goes out as a
            // URL-encoded form.
            postData(serverAddr + "Pages/ExpertProfile", entitiesParameters, null, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Requests one page of transcripts. The page number and page size are passed through
     * unchanged, and the site id comes from ConfigurationManager at call time.
     */
    public void getSessionTranscripts(int page, int pageSize, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            JSONObject body = new JSONObject();
            body.put("pageNum", page);
            body.put("pageSize", pageSize);
            body.put("siteId", ConfigurationManager.getInstance().getSiteId());
            postData(apiServerAddr + "Member/Transcript/GetTranscript", null, body, headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * The transcript id is placed in the URL path, for example 42 gives .../GetTranscript/42.
     */
    public void getTranscriptBySessionId(int transcriptId, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        String url = apiServerAddr + "Member/Transcript/GetTranscript/" + transcriptId;
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            // With both parameters and body null, postData sends a POST with no entity.
            postData(url, null, null, headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Reads the push subscription settings with a GET. The result arrives as the raw response
     * string in onSuccess.
     */
    public void getUserSettings(ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            // The callback must not be null, because getData calls onSuccess on a 200 response
            // without checking it.
            getData(apiServerAddr + "Member/Notification/GetSubscriptionSettingsByPush", headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }


    /**
     * Updates a single subscription setting, identified by userSetting, to the enabled flag.
     */
    public void postUserSettings(int userSetting, boolean enabled, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            JSONObject body = new JSONObject();
            body.put("subscriptionSetting", userSetting);
            body.put("value", enabled);
            postData(apiServerAddr + "Member/Notification/UpdateSubscriptionSettingByPush", null, body, headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Looks up a category id by its SEO name through a GET.
     */
    public void getCategoryBySeoName(String seoName, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            // The empty header array adds no headers. seoName is appended to the query as given.
            getData(serverAddr + "Categories/IdBySeoName?seoName=" + seoName, headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Dispatches by what the caller supplies. A categoryId other than -1 wins. Otherwise a
     * non-null searchText runs a search, and if neither applies the member's own experts are
     * fetched. For example, categoryId -1 with searchText "love" calls the search overload.
     */
    void getExperts(String searchText, int categoryId, int startIndex, int amount, int sortById, boolean hideBusyExperts, ServerCallback serverCallback) {
        // -1 is the only value that skips the category branch, so categoryId 0 still takes the
        // category path.
        if (categoryId != -1)
            getExperts(categoryId, startIndex, amount, sortById, hideBusyExperts, serverCallback);
        else if (searchText != null)
            getExperts(searchText, startIndex, amount, serverCallback);
        else
            getMyExperts(startIndex, amount, serverCallback);
    }

    /**
     * Builds the JSON body for the category listing. The channel type and the banner ids are read
     * at call time, so they follow the current session state.
     */
    private JSONObject getExpertRequestParams(int categoryId, int startIndex, int amount, int sortById, boolean hideBusyExperts) {
        JSONObject body = new JSONObject();
        try {
            body.put("StartIndex", startIndex);
            body.put("Amount", amount);
            body.put("CategoryId", categoryId);
            body.put("ChannelType", CurrentSessionChannelType.INSTANCE.getChannelType());
            body.put("IncludeSaleResponse", true);
            body.put("SortById", sortById);
            body.put("HideBusyExperts", hideBusyExperts);
            body.put("BanId", BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES));
            body.put("irId", BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES));
        } catch (JSONException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
        return body;
    }

    /**
     * Builds the shared header list for listing requests: the site name, an Authorization
     * placeholder and the version.
     */
    private JSONArray getRequestHeader() {
        JSONArray header = new JSONArray();
        try {
            header.put(new JSONObject().put(JSON_KEY, KEY_SITE_NAME).put(JSON_VALUE, KASAMBA_MOBILE));
            header.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            header.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
        } catch (JSONException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
        return header;
    }

    /**
     * Sends the category request as a JSON body, using the headers built by getRequestHeader.
     */
    private void getExperts(int categoryId, int startIndex, int amount, int sortById, boolean hideBusyExperts, ServerCallback serverCallback) {
        postData(serverAddr + "Pages/Category", null, getExpertRequestParams(categoryId, startIndex, amount, sortById,hideBusyExperts), getRequestHeader(), serverCallback);
    }

    /**
     * Sends a search as form parameters with CategoryId fixed at 0. Both public searches,
     * getSearchResult and getExperts with categoryId -1, end up here.
     */
    private void getExperts(String searchText, int startIndex, int amount, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, KEY_SITE_NAME).put(JSON_VALUE, KASAMBA_MOBILE));
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            JSONArray parameters = new JSONArray();
            // The inner catch means a failed parameter only logs, and the request still posts with
            // the parameters added so far.
            try {
                parameters.put(new JSONObject().put(JSON_KEY, "StartIndex").put(JSON_VALUE, startIndex));
                parameters.put(new JSONObject().put(JSON_KEY, "Amount").put(JSON_VALUE, amount));
                parameters.put(new JSONObject().put(JSON_KEY, "CategoryId").put(JSON_VALUE, 0));
                parameters.put(new JSONObject().put(JSON_KEY, "ChannelType").put(JSON_VALUE, CurrentSessionChannelType.INSTANCE.getChannelType()));
                parameters.put(new JSONObject().put(JSON_KEY, "SearchText").put(JSON_VALUE, searchText));
                parameters.put(new JSONObject().put(JSON_KEY, "BanId").put(JSON_VALUE, BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)));
                parameters.put(new JSONObject().put(JSON_KEY, "irId").put(JSON_VALUE, BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)));
            } catch (JSONException e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
            }
            // Posts to Pages/Search on serverAddr.
            postData(serverAddr + "Pages/Search", parameters, null, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Requests sale display data for one expert in one category. The banner and ir ids are passed
     * in by the caller instead of read from BannerManager.
     */
    public void getSaleDisplayDataByMemberId(int categoryId, int expertId, String bannerId, String irId, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            JSONObject body = new JSONObject();
            // A null bannerId or irId removes that key, so the server receives the body without
            // it.
            try {
                body.put("categoryId", categoryId);
                body.put("expertId", expertId);
                body.put("bannerId", bannerId);
                body.put("irid", irId);
            } catch (JSONException e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
            }
            postData(apiServerAddr + "Sales/Sales/GetSaleDisplayDataByMemberId", null, body, headers, serverCallback);
        } catch( Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Fetches the member's own experts as form parameters. Paging uses startIndex and amount, and
     * CategoryId is fixed at 0.
     */
    private void getMyExperts(int startIndex, int amount, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        JSONArray parameters = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, KEY_SITE_NAME).put(JSON_VALUE, KASAMBA_MOBILE));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            parameters.put(new JSONObject().put(JSON_KEY, "StartIndex").put(JSON_VALUE, startIndex));
            parameters.put(new JSONObject().put(JSON_KEY, "Amount").put(JSON_VALUE, amount));
            parameters.put(new JSONObject().put(JSON_KEY, "CategoryId").put(JSON_VALUE, 0));
            parameters.put(new JSONObject().put(JSON_KEY, "SortBy").put(JSON_VALUE, 7));
            parameters.put(new JSONObject().put(JSON_KEY, "ChannelType").put(JSON_VALUE, CurrentSessionChannelType.INSTANCE.getChannelType()));
            parameters.put(new JSONObject().put(JSON_KEY, "IncludeSaleResponse").put(JSON_VALUE, true));
            parameters.put(new JSONObject().put(JSON_KEY, "BanId").put(JSON_VALUE, BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)));
            parameters.put(new JSONObject().put(JSON_KEY, "irId").put(JSON_VALUE, BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)));
            postData(serverAddr + "Pages/MyExperts", parameters, null, headers, serverCallback);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Fetches one page of reviews for an expert with a GET. No Authorization header is added, so
     * no bearer token is sent.
     */
    void getExpertReviews(int expertId, int startIndex, int amount, ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, KEY_SITE_NAME).put(JSON_VALUE, KASAMBA_MOBILE));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));

            // The paging values go into the query, for example expertId=7&startIndex=0&amount=20.
            getData(serverAddr + "Expert/Reviews?expertId=" + expertId + "&startIndex=" + startIndex + "&amount=" + amount, headers, serverCallback);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * With null headers, getData sends the GET with no custom headers and no token.
     */
    public void getGuestTopCategories(ServerCallback serverCallback) {
        getData(serverAddr + "Categories/GuestTopCategories", null, serverCallback);
    }

    /**
     * The email is URL-encoded into the query string. The request is a POST with no headers and no
     * body.
     */
    public void postResetPassword(String email, ServerCallback serverCallback) {
        String url;
        try {
            url = serverAddr + "Account/ResetPassword?email=" + URLEncoder.encode(email, "UTF-8");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
            url = "";
        }
        postData(url, null, null, null, serverCallback);
    }

    /**
     * A search that always starts at index 0.
     */
    public void getSearchResult(String searchText, int amount, ServerCallback serverCallback) {
        getExperts(searchText, 0, amount, serverCallback);
    }

    /**
     * Asks for the member balance with a POST that carries no body.
     */
    public void getBalance(ServerCallback serverCallback) {
        try {
            JSONArray headers = new JSONArray();
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            postData(apiServerAddr + "Member/Members/GetMemberBalance", null, null, headers, serverCallback);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Posts to Account/Auth with an empty parameter list. The only credential sent is the bearer
     * token that postData adds.
     */
    void silentLogin(ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        // An empty but non-null array makes postData attach an empty form entity instead of no
        // entity at all.
        JSONArray parameters = new JSONArray();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));
            // The result is handed back untouched through serverCallback.
            postData(serverAddr + "Account/Auth", parameters, null, headers, serverCallback);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Reports an app visit and does not wait for a result: the callback is null, so the outcome is
     * only logged and reported by postData.
     */
    void sendVisitReport(int visitType, String advertisingId, int memberType) {
        JSONArray headers = new JSONArray();
        JSONObject body = new JSONObject();
        try {
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, null));
            headers.put(new JSONObject().put(JSON_KEY, "versionName").put(JSON_VALUE, "3.13.2"));

            JSONObject newEventData = new JSONObject();

            // A null AppsFlyer id removes this key, so the event is sent without appsflyerId until
            // setAppsFlyerId has been called.
            newEventData.put("appsflyerId", getAppsFlyerId());
            newEventData.put("appleAdvertisingId", "");
            newEventData.put("googleAdvertisingId", advertisingId);
            newEventData.put("firebaseInstanceId",  FirebaseInstanceId.getInstance().getId());
            newEventData.put("memberType", memberType);
            newEventData.put("ip", "");
            newEventData.put("appVersion", "3.13.2.209");
            // This uses getSiteIdInt, a numeric site id, while getSessionTranscripts uses
            // getSiteId.
            newEventData.put("siteId", ConfigurationManager.getInstance().getSiteIdInt());
            newEventData.put("visitType", visitType);
            newEventData.put("bannerId", BannerManager.getInstance().getBannerId(BannerManager.BannerType.VISIT));
            newEventData.put("irId", BannerManager.getInstance().getIrId(BannerManager.BannerType.VISIT));
            // The GMT offset is given in minutes and sits at the top level of the body, next to
            // the nested event data.
            body.put("gmtOffset", DateConvertor.getTimeZoneOffsetInMinutes());
            body.put("newEventData", newEventData);
            body.put("newEventType", 1);

            Logger.e(TAG, "Visit BanId = " + BannerManager.getInstance().getBannerId(BannerManager.BannerType.VISIT));
            Logger.e(TAG, "Visit Body = " + body.toString());

            // A null callback is allowed here because postData checks for null before each
            // callback call.
            postData(apiServerAddr + "Member/Native/TriggerAppActive", null, body, headers, null);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Holds every postData argument so that a request can be sent again later. postData creates
     * one when the access token has expired and adds it to SessionManager.requests. As an inner
     * class, each instance also keeps a reference to its NetworkManager.
     */
    public class PendingPostDataRequest {
        public String url;
        JSONArray entitiesParameters;
        JSONObject jsonBody;
        JSONArray headers;
        ServerCallback serverCallback;

        /**
         * The arrays and the body are stored as references, so any later change to them shows up
         * when the request is sent again.
         */
        public PendingPostDataRequest(String url, JSONArray entitiesParameters, JSONObject jsonBody, JSONArray headers, ServerCallback serverCallback) {
            this.url = url;
            this.entitiesParameters = entitiesParameters;
            this.jsonBody = jsonBody;
            this.headers = headers;
            this.serverCallback = serverCallback;
        }
    }

    /**
     * Wraps a JSON object as a UTF-8 request body with a JSON content type.
     */
    static HttpEntity createStringEntity(JSONObject jsonObject) {
        StringEntity stringEntity = null;
        try {
            // UTF-8 is a charset that every Java platform must support.
            stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
            stringEntity.setContentType("application/json; charset=UTF-8");
        } catch (UnsupportedCharsetException e) {
            Logger.e(TAG, "Failed to create StringEntity" + e.getLocalizedMessage());
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
        // The result is null only if creating the entity threw. In that case setEntity leaves the
        // POST without a body.
        return stringEntity;
    }


    /**
     * Sends one network-tagged error report. For example, a 404 on a URL u with body b gives "Http
     * request failure. request: u response code:404 error: b".
     */
    static void handleFailure(String url, int responseCode, String error) {
        StringBuilder sb = new StringBuilder().append("Http request failure").append('.');
        sb.append(" request: ").append(url);
        sb.append(" response code:").append(responseCode).append(" error: ").append(error);
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, sb.toString(), false, LogglyManager.networkTag);
    }


    /**
     * Sends a GET on a new worker thread, with the shared HttpClient. The callback runs on
     * that worker thread, not the main thread, so UI work must be posted. Only 200 counts as
     * success; any other status, including other 2xx codes, goes to onFailure.
     */
    private void getData(final String URL, final JSONArray headers, final ServerCallback serverCallback) {
        // Each call starts its own thread. Requests do not queue behind each other, and their
        // callbacks may arrive in any order.
        new Thread() {
            public void run() {
                String responseBody = "";
                int status = 0;
                try {
                    Logger.e(TAG, "Get Send: " + URL);
                    HttpClient client = mHttpClient;
                    HttpGet request = new HttpGet(URL);
                    if (headers != null) {
                        for (int i = 0; i < headers.length(); i++) {
                            JSONObject header = (JSONObject) headers.get(i);
                            String jsonKey = header.getString(JSON_KEY);
                            String jsonValue;
                            // Whatever was stored for an Authorization header is ignored. The
                            // value is always a fresh bearer token from SessionManager.
                            if (jsonKey != null && jsonKey.equals("Authorization")) {
                                jsonValue = "Bearer " + SessionManager.getInstance().getValidAccessToken();
                            } else {
                                jsonValue = header.getString(JSON_VALUE);
                            }
                            request.setHeader(jsonKey, jsonValue);
                        }
                        Logger.e(TAG, "Get headers: " + headers.toString());
                    }
                    HttpResponse response = client.execute(request);
                    StatusLine statusLine = response.getStatusLine();
                    // Only 200 reaches onSuccess. A 204, for example, takes the failure branch.
                    if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // The whole entity is read into memory and decoded with the platform
                        // default charset.
                        response.getEntity().writeTo(out);
                        String responseString = out.toString();
                        Logger.e(TAG, "Get Received: " + responseString);
                        out.close();
                        serverCallback.onSuccess(responseString);
                    } else {
                        //Closes the connection.
                        HttpEntity entity = response.getEntity();
                        // Closing the content stream lets the shared client reuse the connection.
                        // Without it, the pooled connection stays taken.
                        if (entity != null) {
                            entity.getContent().close();
                        }
                        if (response != null) {
                            responseBody = response.toString();
                            Logger.e(TAG, "Get Received: Http Response: " + responseBody);
                        }
                        // status stays 0 when no response arrived, which is how handleFailure
                        // tells those cases apart.
                        status = statusLine != null ? statusLine.getStatusCode() : 0;
                        if (statusLine != null)
                            Logger.e(TAG, "Get Received: Http Response: " + status);
                        if (serverCallback != null)
                            serverCallback.onFailure(new Exception("Http Response: " + status));
                        handleFailure(URL, status, responseBody);
                    }
                } catch (final Throwable t) {

                    // Any Throwable is caught, including JSON errors in the header list and I/O
                    // errors, and each is logged, passed to onFailure and reported.
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, t.getMessage(), false, LogglyManager.exceptionTag);
                    Logger.e(TAG, "Get Received Error: " + t.getMessage());
                    if (serverCallback != null) {
                        serverCallback.onFailure(t);
                    }
                    handleFailure(URL, status, responseBody + t.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends a POST on a new worker thread, with the shared HttpClient. The callback runs on
     * that worker thread and may be null for fire-and-forget calls. Any status from 200 to 299
     * counts as success.
     */
    void postData(final String url, final JSONArray entitiesParameters, final JSONObject jsonBody, final JSONArray headers, final ServerCallback serverCallback) {
        // As with getData, each call runs on a fresh thread. The request's state lives in the
        // captured final arguments.
        new Thread() {
            public void run() {
                String responseBody = "";
                // The request is built before the try. A url that URI parsing rejects
                // throws here and ends the thread with no callback, so url must be a valid URI.
                HttpClient client = mHttpClient;
                HttpPost request = new HttpPost(url);
                int status = 0;
                try {
                    if (headers != null) {
                        // Header values are read with getString, so any non-Authorization header
                        // must have a value, or the send fails into the catch below.
                        for (int i = 0; i < headers.length(); i++) {
                            JSONObject header = (JSONObject) headers.get(i);
                            String jsonKey = header.getString(JSON_KEY);
                            String jsonValue;
                            // The deactivation request already carries its bearer token in the header list
                            if (jsonKey != null && jsonKey.equals("Authorization") && !url.endsWith("/Member/Notification/DeactivatePushSubscription")) {
                                jsonValue = "Bearer " + SessionManager.getInstance().getValidAccessToken();
                            } else {
                                jsonValue = header.getString(JSON_VALUE);
                            }
                            request.setHeader(jsonKey, jsonValue);
                        }
                    }
                    // Each value is turned into a string, so the int 20 is sent as "20".
                    if (entitiesParameters != null) {
                        List<NameValuePair> parameters = new ArrayList<>();
                        for (int i = 0; i < entitiesParameters.length(); i++) {
                            JSONObject parameter = (JSONObject) entitiesParameters.get(i);
                            parameters.add(new BasicNameValuePair(parameter.getString(JSON_KEY), parameter.getString(JSON_VALUE)));
                        }
                        // UrlEncodedFormEntity without a charset argument uses the library's
                        // default charset.
                        request.setEntity(new UrlEncodedFormEntity(parameters));
                    }
                    // If both a form and a JSON body are given, this second setEntity replaces the
                    // form, so the JSON body wins.
                    if (jsonBody != null) {
                        request.setEntity(createStringEntity(jsonBody));
                    }

                    Logger.e(TAG, "Post URL:" + url);

                    if (entitiesParameters != null) {
                        Logger.e(TAG, "Post body: " + entitiesParameters.toString());
                    }

                    if (headers != null) {
                        // Only header names are logged, values may hold access tokens
                        StringBuilder headerKeys = new StringBuilder();
                        for (int i = 0; i < headers.length(); i++) {
                            headerKeys.append(headers.getJSONObject(i).optString(JSON_KEY)).append(' ');
                        }
                        Logger.e(TAG, "Post headers: " + headerKeys);
                    }

                    if (jsonBody != null) {
                        Logger.e(TAG, "Post body: " + jsonBody.toString());
                    }

                    // EntityUtils.toString below reads the entity to its end, which returns the
                    // connection to the shared pool.
                    HttpResponse response = client.execute(request);
                    responseBody = response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : null;
                    String msg = responseBody;
                    status = response.getStatusLine().getStatusCode();
                    // Any status from 200 through 299 counts as success, for example 201.
                    if (status >= HttpStatus.SC_OK && status < HttpStatus.SC_MULTIPLE_CHOICES) {
                        if (serverCallback != null)
                            serverCallback.onSuccess(responseBody);
                    } else {
                        // Check if the access token has expired
                        if (status == HttpStatus.SC_UNAUTHORIZED) {
                            // Reads the first X-ErrorId header of the 401 and parses it as an int,
                            // to compare it with ErrorCode values.
                            Header[] responseHeaders = response.getHeaders("X-ErrorId");
                            int errorId = Integer.parseInt(responseHeaders[0].getValue());
                            Logger.e("NetworkManager Header", responseHeaders.toString());
                            // An X-ErrorId of 1 takes this path. An X-ErrorId of 2 falls through
                            // to onFailure with the response body.
                            if (ErrorCode.ACCESS_TOKEN_EXPIRED.getValue() == errorId) {
                                ProfileManager.getInstance().removeAccessToken();
                                // The request is queued with its original arguments and callback,
                                // so the callback is not called here. Its result comes from the
                                // queued retry.
                                SessionManager.getInstance().requests.add(new PendingPostDataRequest(url, entitiesParameters, jsonBody, headers, serverCallback));
                                SessionManager sessionManager = SessionManager.getInstance();
                                // Asks SessionManager for a valid token after the old one was
                                // removed, then returns without logging "Post Received" or
                                // reporting a failure.
                                sessionManager.getValidAccessToken(); return;
                            }
                        }

                        // A missing entity makes the failure message " Result is null", while
                        // handleFailure still receives the raw null body.
                        if (responseBody == null) {
                            msg = " Result is null";
                        }
                        if (serverCallback != null)
                            serverCallback.onFailure(new Exception(msg));
                        handleFailure(url, status, responseBody);
                    }
                    // Logs the body on success and the failure message otherwise.
                    Logger.e(TAG, "Post Received: " + msg);
                } catch (final Throwable t) {
                    // Catches errors from headers, parameters, the send and the response.
                    // responseBody still holds whatever had been read before the error.
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, t.getMessage(), false, LogglyManager.exceptionTag);
                    Logger.e(TAG, "Post On " + url + " Received Error: " + t.getMessage());
                    if (serverCallback != null)
                        serverCallback.onFailure(t);
                    handleFailure(url, status, responseBody + t.getMessage());
                }
            }
        }.start();
    }


    /**
     * Counts unread inbox conversations with a POST. It sends no versionName header and an empty
     * form entity.
     */
    public void pullMessages(ServerCallback serverCallback) {
        JSONArray headers = new JSONArray();
        try {
            // postData replaces this value with SessionManager's token, because this URL is not
            // the deactivation endpoint.
            headers.put(new JSONObject().put(JSON_KEY, "Authorization").put(JSON_VALUE, "Bearer " + ProfileManager.getInstance().getAccessToken()));
            // An empty JSONArray makes postData attach an empty form entity.
            postData(apiServerAddr + "Member/InstantMessages/CountUnreadInboxConversations", new JSONArray(), null, headers, serverCallback);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    /**
     * Can be called from any thread. The dialog is built on the main Looper through mHandler,
     * while the log report below runs right away on the calling thread.
     */
    public void createForceSignOutDialog() {
        // AlertDialog has to be created on the UI thread, which is why it is posted instead of
        // built directly.
        mHandler.post(new Runnable() {

            // Keeps the dialog that was shown, so the button handler can cancel it through
            // closeDialog.
            AlertDialog dialog = null;

            @Override
            public void run() {
                // Uses whichever activity is current when the Runnable runs, not when
                // createForceSignOutDialog was called.
                dialog = new AlertDialog.Builder(KasambaApplication.getCurrentActivity())
                        .setTitle("Log out")
                        .setMessage("Your session has expired Please login again")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // Signs out with no callback. The cast on the next line requires the
                            // current activity to be a MainActivity.
                            ProfileManager.getInstance().signOut(null);
                            ((MainActivity) KasambaApplication.getCurrentActivity()).navigateToRegistration();
                            // Cancels the stored dialog after navigation has started.
                            closeDialog();
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

            private void closeDialog() {
                if (dialog != null)
                    dialog.cancel();
            }
        });
        // This report is sent before the dialog appears, because the Runnable only runs later on
        // the main thread.
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "Log out dialog shown- refresh token expired", false, LogglyManager.networkTag);
    }

    /**
     * Error codes that the server sends in the X-ErrorId header of a 401 response. postData
     * compares that header with getValue.
     */
    public enum ErrorCode {
        ACCESS_TOKEN_EXPIRED(1), REFRESH_TOKEN_EXPIRED(2);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Gives the number that is compared with the parsed X-ErrorId, for example 1 for
         * ACCESS_TOKEN_EXPIRED.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Returns null until setAppsFlyerId has been called.
     */
    public String getAppsFlyerId() {
        return mAppsFlyerId;
    }

    /**
     * The value is stored without checks, and the next sendVisitReport picks it up.
     */
    public void setAppsFlyerId(String mAppsFlyerId) {
        this.mAppsFlyerId = mAppsFlyerId;
    }
}
