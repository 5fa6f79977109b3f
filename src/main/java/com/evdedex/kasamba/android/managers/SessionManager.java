/*
 * Hands out an OAuth access token, returning the stored one while its expiry lies in the future
 * and otherwise refreshing it with a form-encoded POST of the refresh token and client
 * credentials. A lock-guarded TokenState decides who refreshes: the thread that moves it to
 * REFRESHING runs the request, and threads that find it already REFRESHING wait on the lock until
 * the refresher's finally block moves the state on and calls notifyAll. Waiters then judge the
 * outcome only by the stored token's expiry. After a refresh, queued post requests in the requests
 * list are replayed through NetworkManager on success, or failed through their callbacks on error.
 */
package com.evdedex.kasamba.android.managers;

import android.util.Log;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.types.LoginToken;
import com.evdedex.kasamba.android.utils.Logger;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionManager {


    /**
     * Created lazily by the synchronized getInstance, so one instance is shared by all callers.
     */
    private static SessionManager sInstance;
    /**
     * Monitor for reading and claiming mTokenState and for the wait/notifyAll handshake between
     * the refreshing thread and waiting threads.
     */
    private Object lock = new Object();
    private static final String TAG = "SessionManager";

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (null == sInstance) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    /**
     * Queue of post requests held until a refresh ends; this class only drains it, replaying each
     * on success, failing each on error, or clearing it when the refresh token has expired.
     */
    ArrayList<NetworkManager.PendingPostDataRequest> requests = new ArrayList<>();

    /**
     * Starts EMPTY, REFRESHING while a refresh runs, VALID after a 2xx response, INVALID after a
     * failed refresh.
     */
    private TokenState mTokenState = TokenState.EMPTY;

    boolean isTokenValid() {
        // mExpires is compared with the current epoch milliseconds; a missing token counts as
        // expiry 0, and now < 0 is false, so it is treated as expired.
        if (System.currentTimeMillis() < (ProfileManager.getInstance().getToken() != null ? ProfileManager.getInstance().getToken().mExpires : 0)) {
            return true;
        }
        return false;
    }

    public String getValidAccessToken() throws Exception {
        // This check runs without the lock, so fetchTokenFromNetwork checks again under the lock
        // before starting a refresh.
        if (isTokenValid()) {
            return ProfileManager.getInstance().getAccessToken();
        } else return fetchTokenFromNetwork();
    }

    private String fetchTokenFromNetwork() throws Exception {

        boolean refreshing;
        // Testing and setting the state in one synchronized block keeps two threads from both
        // seeing a non-REFRESHING state and both starting a refresh.
        synchronized (lock) {
            refreshing = mTokenState == TokenState.REFRESHING;
            if (!refreshing) {
                // A refresh that ended after the caller's expiry check may already have stored a token.
                if (isTokenValid()) {
                    return ProfileManager.getInstance().getAccessToken();
                }
                mTokenState = TokenState.REFRESHING;
            }
        }
        if (refreshing) {
            synchronized (lock) {
                try {
                    // The loop also absorbs spurious wakeups; it exits only once the refresher's
                    // finally block has moved the state off REFRESHING.
                    while (mTokenState == TokenState.REFRESHING) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
                }
            }
            // The waiter cannot see how the refresh ended, so a failed refresh reaches it as the
            // "bad network" exception.
            if (!isTokenValid()) {
                throw new Exception("bad network");
            } else return ProfileManager.getInstance().getAccessToken();
        } else {
            try {
                mTokenState = TokenState.REFRESHING;
                NetworkManager.ServerCallback callback = null;
                // Left empty, so the header loop below sets no headers.
                JSONArray headers = new JSONArray();
                JSONArray data = new JSONArray();
                // Form fields sent: refresh token, client id, client secret and grant type
                // refresh_token, plus SiteId when the configuration enables it.
                data.put(new JSONObject().put("key", "refresh_token").put("value", ProfileManager.getInstance().getRefreshToken()));
                data.put(new JSONObject().put("key", "client_id").put("value", ProfileManager.getInstance().getApplicationID()));
                data.put(new JSONObject().put("key", "client_secret").put("value", ProfileManager.getInstance().getSecretKey()));
                data.put(new JSONObject().put("key", "grant_type").put("value", "refresh_token"));
                if (ConfigurationManager.getInstance().enableSiteIdParamInAccessToken())
                    data.put(new JSONObject().put("key", "SiteId").put("value", ConfigurationManager.getInstance().getSiteId()));
                NetworkManager.getInstance();
                String url = "https://native.service.example/" + "oauth/loginfortoken";
                // A new client per refresh; it is closed in the finally below once the response
                // body has been read.
                CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties().build();
                HttpPost post = new HttpPost(url);
// add header
                for (int i = 0; i < headers.length(); i++) {
                    JSONObject header = (JSONObject) headers.get(i);
                    post.setHeader(header.getString("key"), header.getString("value"));
                }

                //Add Body Parameters
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject param = (JSONObject) data.get(i);
                    nvps.add(new BasicNameValuePair(param.getString("key"), param.getString("value")));
                    Log.e(TAG, "--------BODY----------");
                    Log.e(TAG, param.getString("key"));
                }
                post.setEntity(new UrlEncodedFormEntity(nvps));

                Log.e(TAG, "------------------");


                HttpResponse response;
                String result = null;
                try {
                    // The body is read into result before the client is closed, because the entity
                    // cannot be read after the connection is released.
                    response = client.execute(post);
                    if (null != response.getEntity()) {
                        result = EntityUtils.toString(response.getEntity());
                    }
                } finally {
                    client.close();
                }
                // Reached only if execute succeeded; an exception from execute goes to the catch
                // block below.
                int responseCode = response.getStatusLine().getStatusCode();
                if (responseCode >= 200 && responseCode < 300) {
                    JSONObject loginResult = new JSONObject(result);
                    LoginToken loginToken = new LoginToken(loginResult);
                    // When the response carries no refresh token, the previous one is kept so the
                    // next refresh still has one to send.
                    if (loginToken.mRefreshToken == null || loginToken.mRefreshToken.isEmpty())
                        loginToken.mRefreshToken = ProfileManager.getInstance().getRefreshToken();
                    ProfileManager.getInstance().setToken(loginToken);

                    Logger.e(TAG, "Result : token renewed");
                    mTokenState = TokenState.VALID;
                    // remove(0) takes from the front, so requests are replayed in the order they
                    // were queued.
                    while (requests.size() > 0) {
                        NetworkManager.PendingPostDataRequest request = requests.remove(0);
                        NetworkManager.getInstance().postData(request.url, request.entitiesParameters, request.jsonBody, request.headers, request.serverCallback);
                    }
                } else {
                    NetworkManager.handleFailure(url, responseCode, result);
                    Exception exception = new Exception("Failed to renew the access token");
                    Logger.e(TAG, "Result :" + result);
                    // For a 401, the X-ErrorId header is parsed as an int. REFRESH_TOKEN_EXPIRED
                    // shows the sign-out dialog and drops queued requests without calling them
                    // back, then falls through to the final expiry check. Any other 401 error id
                    // throws, and the catch block then fails the queued requests.
                    if (response.getStatusLine().getStatusCode() == 401) {
                        int errorCode = Integer.parseInt(response.getHeaders("X-ErrorId")[0].getValue());
                        if (NetworkManager.ErrorCode.REFRESH_TOKEN_EXPIRED.getValue() == errorCode) {
                            NetworkManager.getInstance().createForceSignOutDialog();
                            requests.clear();
                        } else {
                            throw exception;
                        }
                    } else {
                        // For non-401 failures the queue is failed here, so when the catch block
                        // runs for the thrown exception it finds the queue already empty.
                        while (requests.size() > 0) {
                            NetworkManager.PendingPostDataRequest request = requests.remove(0);
                            request.serverCallback.onFailure(exception);
                        }
                        mTokenState = TokenState.INVALID;
                        throw exception;
                    }
                }
            } catch (Throwable t) {
                // Every throwable from the block, including the exceptions thrown above, is
                // reported only when a member id is stored, fails any requests still queued, and
                // is rethrown wrapped in an Exception.
                if (!PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId().isEmpty()) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "SessionManager- fetch token from server " + t.getMessage(), false, LogglyManager.exceptionTag);
                }
                while (requests.size() > 0) {
                    NetworkManager.PendingPostDataRequest request = requests.remove(0);
                    request.serverCallback.onFailure(t);
                }
                mTokenState = TokenState.INVALID;
                throw new Exception(t);
            } finally {
                // Runs on every path; a state still REFRESHING (the expired-refresh-token path)
                // becomes INVALID so waiters leave their loop, and notifyAll wakes them.
                synchronized (lock) {
                    if (mTokenState == TokenState.REFRESHING) {
                        mTokenState = TokenState.INVALID;
                    }
                    lock.notifyAll();
                }
            }

            // Reached after a 2xx response or a 401 with REFRESH_TOKEN_EXPIRED. The stored token's expiry decides whether a
            // token is returned.
            if (!isTokenValid()) {
                mTokenState = TokenState.INVALID;
                throw new Exception("bad network");
            } else return ProfileManager.getInstance().getAccessToken();
        }
    }

    /**
     * Lifecycle of the shared access token as seen by fetchTokenFromNetwork; only REFRESHING
     * changes control flow, making callers wait.
     */
    public enum TokenState {
        EMPTY,
        REFRESHING,
        VALID,
        INVALID,
    }
}
