/*
 * Plays AppsFlyer's part for a paid install and follows its data into registration. The conversion
 * listener the app registered is found by reflection and given an install map whose campaign
 * carries a banid. A member then registers through RegistrationTest's email form. The test checks
 * that BannerManager picked up the ban id for REGISTER and that a Loggly registration line carries
 * it as registrationBannerId. It also checks that the back end's registration metadata keeps the
 * install and click times as given.
 */
package com.evdedex.kasamba.android.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.registration.RegistrationTest;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {

    @Test
    public void anAdInstallsBanIdAndInstallFieldsReachTheRegistration() throws Exception {
        MainActivity main = RegistrationTest.startInEmailGroup();
        // AppsFlyer's part: the listener the app registered gets the install's conversion data
        Map<String, Object> install = new HashMap<>();
        install.put("af_status", "Non-organic");
        install.put("is_first_launch", true);
        install.put("media_source", "googleadwords_int");
        // The banid= part of the campaign carries the id the test expects BannerManager to
        // extract, here 2190001.
        install.put("campaign", "spring_sale_banid=2190001");
        install.put("install_time", "2021-03-01 10:00:05.123");
        install.put("click_time", "2021-03-01 09:58:40.456");
        // Calls the listener directly, so the conversion data arrives without AppsFlyer's own
        // network.
        conversionListener().onConversionDataSuccess(install);
        TestApp.waitUntil("the install's ban id", () -> "2190001".equals(BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER)));

        View form = RegistrationTest.emailForm(main);
        TestApp.type(form, R.id.email, "lyra@example.com");
        TestApp.type(form, R.id.password, "Stardust9");
        TestApp.tap(form, R.id.sign_in);
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
        // Needs exactly one matching Loggly line and at least one metadata event; -1 accepts any
        // event type.
        TestApp.waitUntil("the registration's tracking", () -> registered().size() == 1 && !TrackingTest.events("addregistrationmetadata", -1).isEmpty());
        assertEquals("2190001", registered().get(0).getJSONObject("context").getJSONObject("user").getString("registrationBannerId"));
        JSONObject tracking = TrackingTest.events("addregistrationmetadata", -1).get(0).getJSONObject("tracking");
        assertEquals("2021-03-01 10:00:05.123", tracking.getString("install_time"));
        assertEquals("2021-03-01 09:58:40.456", tracking.getString("click_time"));
    }

    /** The registration's Loggly lines that say the install's conversion data was there. */
    private static List<JSONObject> registered() {
        // Keeps lines whose message begins with the prefix, so anything the app appends after it
        // still matches.
        return TrackingTest.recorded("loggly").stream().map(e -> e.optJSONObject("body"))
                .filter(b -> b.optString("message").startsWith("registered_With_Extract_BanId")).collect(Collectors.toList());
    }

    private static AppsFlyerConversionListener conversionListener() throws Exception {
        // Takes the first declared field of the singleton's class whose type is exactly
        // AppsFlyerConversionListener; a field declared as a subtype would not match.
        for (Field f : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
            if (f.getType() == AppsFlyerConversionListener.class) {
                f.setAccessible(true);
                AppsFlyerConversionListener listener = (AppsFlyerConversionListener) f.get(AppsFlyerLib.getInstance());
                assertNotNull("no conversion listener registered", listener);
                return listener;
            }
        }
        // Reached only when no declared field has that exact type.
        throw new AssertionError("no conversion listener field");
    }
}
