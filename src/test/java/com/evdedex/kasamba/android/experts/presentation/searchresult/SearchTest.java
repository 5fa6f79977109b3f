/*
 * Robolectric tests of the toolbar search for the signed-in member. They cover suggestions shown
 * in a drop-down while typing, and the results page opened by the keyboard's search action, which
 * loads its matches in pages of 20. search opens the field on the shown screen and sets its text,
 * and names waits for result rows and lists their names. suggestedSearch looks through the
 * server's event log for the report of a search made from a suggestion.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.CategoryExpertListTest;
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Opens the toolbar search of the shown screen and types text into it; returns the screen's view. */
    private static View search(MainActivity main, String text) {
        View screen = TestApp.screen(main).requireView();
        TestApp.tap(screen, R.id.toolbar_open_search);
        ((EditText) screen.findViewById(R.id.toolbar_search_text)).setText(text);
        // Twelve idles let the text-change handling and any suggestion request run before the
        // caller checks the screen.
        for (int i = 0; i < 12; i++) TestApp.idle();
        return screen;
    }

    private static List<String> names(SearchExpertsResultFragment results) {
        RecyclerView list = results.requireView().findViewById(R.id.rv_search_experts);
        // Waits for at least one row, so an empty result never passes this wait.
        TestApp.waitUntil("the results", () -> list.getAdapter().getItemCount() > 0);
        return ((SearchExpertsResultAdapter) list.getAdapter()).getExpertList().stream().map(AdviserJsonObject::getName).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void memberGetsSuggestionsAfterTwoCharactersThenTheResultsPage() throws Exception {
        MainActivity main = CategoryExpertListTest.member();
        View screen = search(main, "s");
        // With one character typed, the suggestion area stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.search_layout).getVisibility());
        ((EditText) screen.findViewById(R.id.toolbar_search_text)).setText("sage");
        ListView suggestions = screen.findViewById(R.id.search_results);
        TestApp.waitUntil("the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() > 0);
        assertEquals("Sage Whitfield", TestApp.texts(suggestions.getChildAt(0)).get(0));

        ((EditText) screen.findViewById(R.id.toolbar_search_text)).setText("tarot");
        // Both the adapter count and the laid-out children must reach three, so the rows exist as
        // views.
        TestApp.waitUntil("three suggestions", () -> suggestions.getCount() == 3 && suggestions.getChildCount() == 3);
        ((EditText) screen.findViewById(R.id.toolbar_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchExpertsResultFragment results = TestApp.waitForScreen(main, SearchExpertsResultFragment.class);
        assertEquals(List.of("Delphine Arque", "Luna Rivers", "Theo Brandt", "Orion Vale", "Kai Moreno", "Maeve Lindqvist",
                "Rowan Ashby", "Wren Calloway", "Elias Stone"), names(results));

        // a suggestion opens its profile, and the search is reported with the suggestions it showed
        main.onBackPressed();
        // Back from the results page, the search is opened again on the screen that is shown now.
        screen = search(main, "sage");
        ListView again = screen.findViewById(R.id.search_results);
        TestApp.waitUntil("the suggestions", () -> again.getVisibility() == View.VISIBLE && again.getChildCount() == 3);
        // The first suggestion for this text is advisor 1000103.
        again.getChildAt(0).performClick();
        assertEquals(1000103, TestApp.waitForScreen(main, AdviserProfileFragment.class).requireArguments().getInt("advisor_id"));
        TestApp.waitUntil("the search event", () -> suggestedSearch() != null);
        // The event lists the ids of all three suggestions shown, as a JSON array string, and not
        // only the one tapped.
        assertEquals("[1000103,1000104,1000114]", suggestedSearch().getString("Suggested Advisor ID"));
    }

    /**
     * Returns the first event whose body has newEventData with Type of Search set to suggested
     * results, or null while none is logged; events without a body are skipped.
     */
    private static JSONObject suggestedSearch() {
        try {
            JSONArray events = new JSONObject(StandIns.call("GET", "/standin/events", null)).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject body = events.getJSONObject(i).optJSONObject("body");
                JSONObject data = body == null ? null : body.optJSONObject("newEventData");
                if (data != null && "suggested results".equals(data.optString("Type of Search"))) return data;
            }
            return null;
        } catch (Exception e) {
            // Any failure of the call or of the parsing fails the test, with that failure as the
            // cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void resultsPageListsEveryMatchOncePage20AtATime() throws Exception {
        MainActivity main = CategoryExpertListTest.member();
        // novas gives path-and-body strings; only the body after the first space is posted, to
        // /standin/advisor.
        for (String json : CategoryExpertListTest.novas()) StandIns.call("POST", "/standin/advisor", json.substring(json.indexOf(' ') + 1));
        ((EditText) search(main, "nova").findViewById(R.id.toolbar_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchExpertsResultFragment results = TestApp.waitForScreen(main, SearchExpertsResultFragment.class);
        assertEquals(20, names(results).size());
        RecyclerView list = results.requireView().findViewById(R.id.rv_search_experts);
        int before;
        do {
            before = list.getAdapter().getItemCount();
            list.scrollBy(0, 1 << 20);
            // After each scroll, idles up to 30 times and stops as soon as the row count changes.
            // The loop ends on a scroll that adds nothing, so the count goes from 20 to 40 and
            // then to 45.
            for (int i = 0; i < 30 && list.getAdapter().getItemCount() == before; i++) TestApp.idle();
        } while (list.getAdapter().getItemCount() > before);
        Set<String> unique = new HashSet<>(names(results));
        assertEquals(45, names(results).size());
        assertEquals(45, unique.size());
    }

    @Test
    public void aNewSearchFromTheResultsPageListsAllItsMatchesAfterAShortOne() throws Exception {
        MainActivity main = CategoryExpertListTest.member();
        ((EditText) search(main, "tarot").findViewById(R.id.toolbar_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchExpertsResultFragment results = TestApp.waitForScreen(main, SearchExpertsResultFragment.class);
        assertEquals(9, names(results).size());
        for (String json : CategoryExpertListTest.novas()) StandIns.call("POST", "/standin/advisor", json.substring(json.indexOf(' ') + 1));
        ((EditText) search(main, "nova").findViewById(R.id.toolbar_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results page is reused for the new search, so it must replace the nine tarot rows
        // with the first 20 nova matches.
        TestApp.waitUntil("the new results", () -> names(results).size() == 20 && names(results).get(0).startsWith("Nova"));
        RecyclerView list = results.requireView().findViewById(R.id.rv_search_experts);
        TestApp.waitUntil("all 45 matches", () -> {
            // Each poll scrolls to the bottom again so the next page is requested, until all 45
            // are in.
            list.scrollBy(0, 1 << 20);
            return list.getAdapter().getItemCount() >= 45;
        });
        // The 45 distinct names show that every nova match was loaded.
        assertEquals(45, new HashSet<>(names(results)).size());
    }
}
