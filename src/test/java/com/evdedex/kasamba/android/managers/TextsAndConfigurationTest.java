package com.evdedex.kasamba.android.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsAdapter;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.ui.fragments.SettingsNotificationsFragment;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextsAndConfigurationTest {

    @Test
    public void textsComeFromTheResourcesThenFromTheServer() throws Exception {
        // before the first start the bundled texts are in place
        assertEquals("New advisors", LingualManager.getInstance(RuntimeEnvironment.getApplication()).getString(LingualManager.SORT_NEW_PSYCHIC_TEXT));
        MainActivity main = TestApp.start();
        assertEquals("Newest advisors", LingualManager.getInstance(main).getString(LingualManager.SORT_NEW_PSYCHIC_TEXT));
        // a text the server does not send keeps the bundled one
        assertEquals(main.getString(R.string.AccountActivitySessionID), LingualManager.getInstance(main).getString(LingualManager.AccountActivitySessionID));
    }

    private static String flag(String state, int minBuild, int percentage, int minId, int maxId) {
        return String.format("{\"State\":\"%s\",\"MinBuildVersion\":\"%d\",\"Percentage\":\"%d\",\"MinUserID\":\"%d\",\"MaxUserID\":\"%d\","
                + "\"isEvdeDexOpenFlag\":\"false\"}", state, minBuild, percentage, minId, maxId);
    }

    @Test
    public void featureFlagsFollowPercentageIdRangeAndBuild() throws Exception {
        MainActivity main = TestApp.signIn();
        int id = Integer.parseInt(PrefsManager.getInstance(main).getMemberId()), digit = id % 10;
        // flags as the server sends them: the member's last digit outside, then inside the percentage; the id range
        // just past, then exactly on the member; a build above, then equal to this one's (209)
        String[][] flags = {
                {"androidNewNotificationScreenEnabled", flag("true", 0, digit * 10, 0, 99999999)},
                {"androidSuggestedAdvisorsEnabled", flag("true", 0, digit * 10 + 10, 0, 99999999)},
                {"isHideBusyExpertsEnabledAndroidJson", flag("true", 0, 100, id + 1, 99999999)},
                {"isAccountActivityEnabledAndroid", flag("true", 0, 100, id, id)},
                {"isAndroidGooglePayEnabled", flag("true", 210, 100, 0, 99999999)},
                {"isNewHoroscopeAssetsEnabledAndroidJson", flag("true", 209, 100, 0, 99999999)},
        };
        for (String[] f : flags) {
            StandIns.call("POST", "/standin/configuration", new JSONObject().put("clientType", "Android").put("key", f[0]).put("value", f[1]).toString());
        }
        // the next start fetches them; the notification settings link opens the screen the flag chooses
        TestApp.waitForScreen(TestApp.launch(Uri.parse("app://settings/notifications")), SettingsNotificationsFragment.class);
        ConfigurationManager c = ConfigurationManager.getInstance();
        assertEquals(Arrays.asList(false, true, false, true, false, true), Arrays.asList(c.isNewNotificationScreenEnabled(),
                c.isSuggestedAdvisorsEnabled(), c.isHideBusyExpertsEnabled(), c.isAccountActivityEnabled(), c.isGooglePayEnabled(),
                c.isNewHoroscopeAssetsEnabled()));
    }

    @Test
    public void abGroupAndSaleBanners() throws Exception {
        MainActivity main = TestApp.signIn();
        // My Advisors asks for the member's suggested-advisors group and shows the suggestions to the test group only
        RecyclerView list = TestApp.waitForScreen(main, MyExpertsFragment.class).requireView().findViewById(R.id.rv_my_experts);
        TestApp.waitUntil("the advisors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        int group = PrefsManager.getInstance(main).getSuggestedAdvisorsControlGroup();
        assertEquals(group == 1, !((MyExpertsAdapter) list.getAdapter()).getSuggestedExpertList().isEmpty());

        // a sale banner that came with a link is shown on the horoscopes
        HoroscopesFragment horoscopes = (HoroscopesFragment) DeeplinkTest.open(main, "app://horoscope/daily?zodiac=leo&banid=5001", HoroscopesFragment.TAG);
        View inList = horoscopes.requireView().findViewById(R.id.banner_in_list);
        WebView banner = inList.findViewById(R.id.webview);
        TestApp.waitUntil("the sale banner", () -> inList.getVisibility() == View.VISIBLE && shadowOf(banner).getLastLoadDataWithBaseURL() != null);
        assertEquals("Half price on your first reading with any advisor", shadowOf(banner).getLastLoadDataWithBaseURL().data);
    }
}
