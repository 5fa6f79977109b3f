/*
 * Reads what the test server recorded of the app's tracking and checks it after user steps.
 * recorded fetches /standin/events and returns the list for one kind. loggly counts Loggly lines
 * by exact message, and events filters back-end calls by type and, optionally, by newEventType.
 * The helpers are also used from other tests. The tests check a guest's first and second start, an
 * advisor profile opened from the category list, and two taps on the horoscope chat button.
 */
package com.evdedex.kasamba.android.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.managers.DeeplinkTest;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.google.android.gms.tagmanager.TagManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /** What the stand-in recorded of kind "events" (back end tracking calls) or "loggly" (Loggly lines). */
    static List<JSONObject> recorded(String kind) {
        try {
            // Each call fetches the whole record afresh, so counts include everything recorded so
            // far in the run.
            JSONArray a = new JSONObject(StandIns.call("GET", "/standin/events", null)).getJSONArray(kind);
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many Loggly lines carry that message. */
    public static int loggly(String message) {
        // Matches the whole message exactly, unlike the prefix match used for registration lines.
        return (int) recorded("loggly").stream().filter(e -> message.equals(e.optJSONObject("body").optString("message"))).count();
    }

    /** The bodies of the back end's calls of that type (its last path segment), for AddNewEvent those of that event type. */
    public static List<JSONObject> events(String type, int eventType) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : recorded("events")) {
            JSONObject body = e.optJSONObject("body");
            // Type is compared ignoring case, and a negative eventType skips the newEventType
            // check, as in events("addregistrationmetadata", -1).
            if (e.optString("type").equalsIgnoreCase(type) && (eventType < 0 || body.optInt("newEventType") == eventType)) out.add(body);
        }
        return out;
    }

    @Test
    public void aGuestsVisitAndBrowsingReachTheTrackers() throws Exception {
        // the visit: the VISIT event (26) and a new visit in the funnel (21)
        MainActivity main = TestApp.start();
        TestApp.waitUntil("the visit", () -> events("addnewevent", 26).size() == 1 && events("addnewevent", 21).size() >= 1);
        // VisitType 0 and MemberType Not-Converted are expected on a guest's first visit.
        assertEquals(0, events("addnewevent", 26).get(0).getJSONObject("newEventData").getInt("VisitType"));
        assertEquals("Not-Converted", events("addnewevent", 26).get(0).getJSONObject("newEventData").getString("MemberType"));
        // the next start, past onboarding, shows the expert list
        PrefsManager.getInstance(main).setOnboarding(true);
        main = TestApp.start();
        TestApp.waitUntil("the category page event", () -> events("addnewevent", 19).size() >= 1 && loggly("onCategoryPageLoad") >= 1);
        // The Google Tag Manager data layer must also hold a CategoryPageLoad event.
        List<Map<String, Object>> gtm = TagManager.getInstance(main).getDataLayer().getEvents();
        assertTrue(gtm.toString(), gtm.stream().anyMatch(e -> "CategoryPageLoad".equals(e.get("event"))));

        // a new member's first advisor profile is counted once, whatever the number of trackers
        RecyclerView rv = TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class).requireView().findViewById(R.id.rv_category_experts);
        TestApp.waitUntil("experts", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Clicking the first row opens that advisor's profile.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.waitUntil("the profile's events", () -> loggly("onAdvisorPageLoaded") == 1);
        // Checked after the profile load is logged once, so a second copy from another tracker
        // would show as 2.
        assertEquals(1, loggly("new_user_entered_advisor_profile_1"));
    }

    @Test
    public void theHoroscopesCategoryChoiceIsReportedTheFirstTimeOnly() throws Exception {
        MainActivity main = TestApp.signIn();
        for (int taps = 1; taps <= 2; taps++) {
            // n copies the loop counter because the lambda below needs an effectively final value.
            int n = taps;
            View page = DeeplinkTest.open(main, "app://horoscope/daily?zodiac=leo", HoroscopesFragment.TAG).requireView();
            TestApp.waitUntil("the chat button", () -> page.findViewById(R.id.chat_button).getVisibility() == View.VISIBLE);
            TestApp.tap(page, R.id.chat_button);
            TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
            // Waits for horoscopePageClickedChatNow to reach n on each pass, so the second pass
            // shows that a second tap was logged.
            TestApp.waitUntil("the tap's events", () -> loggly("horoscopePageClickedChatNow") == n && loggly("onUserSelectedCategory") >= 1);
        }
        // After two taps, the category choice must still have been logged only once.
        assertEquals(1, loggly("onUserSelectedCategory"));
    }
}
