/*
 * Checks that the contact-us screen loads the help site with the member's cookies set, and that
 * the terms row loads the terms page. The loaded URLs are read from Robolectric's WebView shadow.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportAndTermsTest {

    @Test
    public void supportPageCarriesTheMembersCookiesAndTermsLoadTheLinkFromTheTexts() throws Exception {
        MainActivity main = TestApp.signIn();
        TestApp.drawer(main, R.id.menu_contact_us);
        WebView help = TestApp.waitForScreen(main, SupportFragment.class).requireView().findViewById(R.id.hybridWebView);
        assertEquals("https://help.advisor-site.example/", shadowOf(help).getLastLoadedUrl());
        // getCookie joins cookies with "; ", so splitting gives one name=value entry per cookie.
        List<String> cookies = Arrays.asList(CookieManager.getInstance().getCookie("https://help.advisor-site.example/").split("; "));
        // site 7 and the member's id and tier, as the stand-in gave them
        assertTrue(cookies.toString(), cookies.containsAll(Arrays.asList("siteid=7", "lvpcid=5000001", "tid=0")));

        // Reuses SettingsTest.settings to reach the settings screen through the drawer.
        TestApp.tap(SettingsTest.settings(main), R.id.terms_line);
        WebView terms = TestApp.waitForScreen(main, TermsAndConditionsFragment.class).requireView().findViewById(R.id.hybridWebView);
        assertEquals("https://www.advisor-site.example/legal/terms-and-conditions", shadowOf(terms).getLastLoadedUrl());
    }
}
