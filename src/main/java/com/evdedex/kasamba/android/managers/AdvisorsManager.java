/*
 * Gives the app one lazily created AdvisorsManager that fetches advisor data through
 * NetworkManager: review pages for one expert, paged and sorted expert lists, and a single expert
 * profile. Each fetch method passes its arguments to NetworkManager and wraps the caller's
 * callback in an anonymous one that relays onSuccess and onFailure with the same result or
 * Throwable. getExpert also reads banner and IR ids for the EXPERT_AND_CATEGORIES banner type from
 * BannerManager. getJsonAadvisorFromResponse turns a banner response string into an
 * AdvisorBannerResponse.
 */
package com.evdedex.kasamba.android.managers;

import com.google.gson.Gson;
import com.evdedex.kasamba.android.DisplayData;
import com.evdedex.kasamba.android.types.AdvisorBannerResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorsManager {

    /**
     * Set by the first getInstance call and reused by every later call.
     */
    private static AdvisorsManager sInstance;
    private NetworkManager mNetworkManager;

    /**
     * Private, so getInstance is the only way to get an instance, and the NetworkManager reference
     * is captured once here for all requests.
     */
    private AdvisorsManager() {
        mNetworkManager = NetworkManager.getInstance();
    }

    public static AdvisorsManager getInstance() {
        // Lazy creation: the first caller builds the instance, and later callers get the same
        // object.
        if (sInstance == null) {
            sInstance = new AdvisorsManager();
        }
        return sInstance;
    }

    public void getExpertReviews(int expertId, int reviewsCount, int offset, final NetworkManager.ServerCallback callback) {
        mNetworkManager.getExpertReviews(expertId, reviewsCount, offset, new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void getExperts(String sortBy, int offset, int limit, int categoryId, int presale, boolean shouldCache, final NetworkManager.ServerCallback serverCallback) {
        mNetworkManager.getExperts(sortBy, offset, limit, categoryId, presale, shouldCache, new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object result) {
                serverCallback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                serverCallback.onFailure(t);
            }
        });
    }

    public void getExpert(int expertPrivateId, final NetworkManager.ServerCallback serverCallback) {
        BannerManager bannerManagerInstance = BannerManager.getInstance();
        // Both banner values are read from BannerManager just before the request, under the
        // EXPERT_AND_CATEGORIES type, and sent along with expertPrivateId.
        mNetworkManager.postExpertProfileBySeoOrId("", expertPrivateId, bannerManagerInstance.getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES),
                bannerManagerInstance.getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES),
                new NetworkManager.ServerCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        serverCallback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        serverCallback.onFailure(t);
                    }
                });
    }

    /**
     * Parses the response with org.json and keeps "Advisors" as a raw JSONObject. It converts
     * "SaleDisplayData" to DisplayData by turning that value back into JSON text and passing it to
     * Gson. For example, {"Advisors":{...},"SaleDisplayData":{...}} yields both fields filled.
     * Invalid JSON, or a missing key, or an "Advisors" value that is not an object, makes the
     * JSONObject calls throw JSONException to the caller.
     */
    public AdvisorBannerResponse getJsonAadvisorFromResponse(String advInfo) throws JSONException {
        Gson gson = new Gson();
        JSONObject mainObject = new JSONObject(advInfo);
        AdvisorBannerResponse advBannerObject = new AdvisorBannerResponse();
        advBannerObject.Advisors = mainObject.getJSONObject("Advisors");
        advBannerObject.SaleDisplayData = gson.fromJson(mainObject.get("SaleDisplayData").toString(), DisplayData.class);
        return advBannerObject;
    }
}
