package com.evdedex.kasamba.android.managers;

import com.appsflyer.AppsFlyerConversionListener;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.types.ConversionData;

import org.json.JSONObject;

import java.util.Map;

/**
 * AppsFlyer's attribution of the install, taken once: the conversion data is stored and parsed into
 * the install fields, and the ban id and irid found in it go to BannerManager as a link's do.
 */
public class InstallConversionListener implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        PrefsManager prefsManager = PrefsManager.getInstance(KasambaApplication.getAppContext());
        if (prefsManager.IsInstallConversionDataLoaded()) {
            return;
        }
        prefsManager.saveAppsFlyerResponse(new JSONObject(conversionData));
        ConversionData parsed = AppsFlyerManager.INSTANCE.parseConversionData(prefsManager);
        BannerManager.getInstance().setLateBanId(parsed.getBanId(), parsed.getIrId(), null,
                "Non-organic".equals(conversionData.get("af_status")));
        prefsManager.setInstallConversionDataLoaded();
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
    }
}
