/*
 * Checks the advisor profile screens, both the default one and the new one that a Remote Config
 * value selects. Tests seed sessions, ratings, statuses and config through StandIns, reach a
 * profile from the expert list with openFromList or open, drive the UI, and read results back.
 * They read them from the screen, from the server via member/notifyMe, or from the server log via
 * pages. pass advances the main looper's clock, so the screen's timed behaviour can be tested
 * without real waiting. Helpers that are public or package-visible are shared with other tests.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import static com.evdedex.kasamba.android.TestApp.idle;
import static com.evdedex.kasamba.android.TestApp.screen;
import static com.evdedex.kasamba.android.TestApp.tap;
import static com.evdedex.kasamba.android.TestApp.texts;
import static com.evdedex.kasamba.android.TestApp.waitForScreen;
import static com.evdedex.kasamba.android.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.description.DescriptionFragmentNew;
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsAdapter;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew;
import com.evdedex.kasamba.android.types.TranscriptChat;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AdviserProfileTest {
    /**
     * Advisor ids for the seeding calls and for reading notify-me state; each matches a name the
     * tests open by text.
     */
    static final int SAGE = 1000103, MIRA = 1000104, GIDEON = 1000119;

    /** Opens the expert list from the drawer and taps the row of the advisor with that name. */
    public static void openFromList(MainActivity main, String name) {
        TestApp.drawer(main, R.id.menu_categories);
        RecyclerView rv = waitForScreen(main, ExpertListWithCategoryFragment.class).requireView().findViewById(R.id.rv_category_experts);
        // The list must have items before row() searches it; row() throws if nothing matches.
        waitUntil("experts", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        row(rv, name).performClick();
        // Lets the click's navigation run before the caller waits for the next screen.
        idle();
    }

    /** The row of the list that shows that text, scrolled into view. */
    public static View row(RecyclerView rv, String text) {
        // Walks every adapter position, scrolling each into view, because
        // findViewHolderForAdapterPosition only returns holders that are laid out. It matches on
        // any text in the row's view tree.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) return h.itemView;
        }
        // Reached after the whole list was scanned with no match.
        throw new AssertionError("no row shows " + text);
    }

    /** Calls the stand-in as the seeded member, with a token of the test's own: to set up or read back its state. */
    public static JsonObject member(String path, String json) throws IOException {
        // Logs in by password for a fresh token on every call, so it does not depend on the app's
        // own session.
        String token = JsonParser.parseString(StandIns.call("POST", "/oauth/loginfortoken",
                "grant_type=password&client_id=nativeApp&username=dana%40example.com&password=Moonlight7"))
                .getAsJsonObject().get("access_token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.advisors.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails the test, with the path as the message.
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The body must be a JSON object; the caller picks its fields.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Whether the stand-in will tell the member when the advisor is available (IsNotifyMe of the expert profile page). */
    static boolean notifyMe(int expertId) {
        try {
            // Only an IsNotifyMe of 1 counts as subscribed; any other value gives false.
            return member("/Pages/ExpertProfile", "{\"Id\":" + expertId + "}").getAsJsonObject("Advisors").get("IsNotifyMe").getAsInt() == 1;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the advisor's name on screen, since the profile view can exist before its data is
     * bound, then returns the profile fragment.
     */
    static AdviserProfileFragment open(MainActivity main, String name) {
        openFromList(main, name);
        View v = waitForScreen(main, AdviserProfileFragment.class).requireView();
        waitUntil("the profile", () -> name.equals(((TextView) v.findViewById(R.id.tv_adviser_name)).getText().toString()));
        return (AdviserProfileFragment) screen(main);
    }

    static void back(MainActivity main) {
        main.onBackPressed();
        idle();
    }

    static void pass(Duration d) {
        // Advances the main looper's clock by d, running anything scheduled within it; idle then
        // settles what that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        idle();
    }

    @Test
    public void busyAdvisorsProfileShowsTheDetailsAndTheMemberIsToldWhenTheAdvisorIsFree() throws Exception {
        MainActivity main = TestApp.signIn();
        // leaving before the countdown ends sends nothing
        open(main, "Sage Whitfield");
        // Leaving before the countdown ends: 6 seconds then pass with the profile closed, and no
        // subscription is made.
        back(main);
        pass(Duration.ofSeconds(6));
        assertFalse(notifyMe(SAGE));

        View again = open(main, "Sage Whitfield").requireView();
        // The free-minutes label shows once the profile data is bound, so the texts read next are
        // complete.
        waitUntil("free minutes", () -> again.findViewById(R.id.tv_three_minutes).getVisibility() == View.VISIBLE);
        List<String> shown = texts(again);
        assertTrue(shown.toString(), shown.containsAll(List.of("$3.50/min", "(860)", "About", "Reviews",
                "I read your birth chart and the transits ahead to plan the right moves.", "My chart finally made sense.", "Notify me")));
        // staying five seconds subscribes the member
        pass(Duration.ofSeconds(6));
        // Six simulated seconds pass the five-second stay, and the server then reports the member
        // subscribed.
        waitUntil("the automatic subscription", () -> notifyMe(SAGE));

        // notify me in the contact pane subscribes; tapped again it unsubscribes
        tap(again, R.id.btn_notify_me);
        waitUntil("subscribed", () -> texts(again).contains("Subscribed"));
        tap(again, R.id.btn_notify_me);
        waitUntil("unsubscribed", () -> texts(again).contains("Notify me"));
        // Tapping notify me a second time clears the subscription at the server too.
        assertFalse(notifyMe(SAGE));
    }

    @Test
    public void contactPaneOpensOneFunnelPerTapAndTheConversation() throws Exception {
        MainActivity main = TestApp.signIn();
        View v = open(main, "Sage Whitfield").requireView();
        // Sage became free since the page was loaded: notify me opens the chat funnel instead
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\":" + SAGE + ",\"status\":1}");
        tap(v, R.id.btn_notify_me);
        HybridFunnelFragment funnel = waitForScreen(main, HybridFunnelFragment.class);
        assertTrue(funnel.requireArguments().getString("advisor").contains("Sage Whitfield"));
        back(main);
        // One second after going back, the profile is on top again, so the single tap opened only
        // one funnel.
        pass(Duration.ofSeconds(1));
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof AdviserProfileFragment);

        back(main);
        View orion = open(main, "Orion Vale").requireView();
        // Waits for the mail button because the contact actions show only after the profile has
        // loaded.
        waitUntil("the mail button", () -> orion.findViewById(R.id.ib_mail).getVisibility() == View.VISIBLE);
        tap(orion, R.id.ib_call);
        funnel = waitForScreen(main, HybridFunnelFragment.class);
        // The call button opens the funnel for a voice session.
        assertTrue(funnel.requireArguments().getBoolean("is_voice"));
        back(main);
        // Going back gives a new profile view, so the mail button is looked up and waited on
        // again.
        View profile = waitForScreen(main, AdviserProfileFragment.class).requireView();
        waitUntil("the mail button again", () -> profile.findViewById(R.id.ib_mail).getVisibility() == View.VISIBLE);
        tap(profile, R.id.ib_mail);
        View conversation = waitForScreen(main, ExpertMessagesFragment.class).requireView();
        waitUntil("the conversation", () -> texts(conversation).contains("Orion Vale"));
    }

    @Test
    public void reviewsArePagedWithoutGaps() throws Exception {
        MainActivity main = TestApp.signIn();
        // Each rating needs its own session, so a session is created first and its id is passed to
        // the rating call.
        for (int i = 0; i < 22; i++) {
            int session = JsonParser.parseString(StandIns.call("POST", "/standin/session",
                    "{\"email\":\"dana@example.com\",\"expertId\":" + GIDEON + "}")).getAsJsonObject().get("sessionId").getAsInt();
            member("/Experts/Experts/InsertExpertRating", "{\"expertId\":" + GIDEON + ",\"sessionId\":" + session
                    + ",\"rating\":5,\"comment\":\"Review " + i + "\"}");
        }
        View v = open(main, "Gideon Hale").requireView();
        ((TabLayout) v.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        idle();
        RecyclerView rv = v.findViewById(R.id.rv_reviews);
        // The first page is 21 items: the header plus 20 reviews.
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 21);
        // Scrolls far past the end to reach the bottom and trigger the next page.
        rv.scrollBy(0, 100_000);
        idle();
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() > 21);
        // Lets any further page load land before the items are counted.
        pass(Duration.ofSeconds(1));
        // Collects the review texts into a set, so duplicates collapse. 23 distinct texts with 24
        // items (header included) means none is missing and none repeated.
        Set<String> reviews = new HashSet<>();
        for (ExpertReviewsResponse r : ((ReviewsAdapter) rv.getAdapter()).getItems()) reviews.add(r.getReview());
        // the catalogue's one review and the 22 new ones, under the rating header
        assertEquals(23, reviews.size());
        assertEquals(24, rv.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the lines' scrollbars fade out (in the default mode they never end, nor does idling)
    public void readingsTabListsTheMembersSessionsWithTheAdvisorAndOpensTheirTranscript() throws Exception {
        MainActivity main = TestApp.signIn();
        // A session with a two-line transcript: the member's line, then the advisor's.
        StandIns.call("POST", "/standin/session", "{\"email\":\"dana@example.com\",\"expertId\":" + GIDEON
                + ",\"transcript\":[[\"m\",\"Hello\"],[\"e\",\"Welcome back\"]]}");
        RecyclerView rv = readings(main, "Gideon Hale");
        // The readings tab lists just this one session.
        waitUntil("the reading", () -> rv.getAdapter().getItemCount() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View page = waitForScreen(main, TranscriptFragment.class).requireView();
        ListView lines = page.findViewById(R.id.transcript_chat_list);
        waitUntil("the lines", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        // Item 1 is the advisor's line, in the order the transcript was posted.
        assertEquals("Welcome back", ((TranscriptChat) lines.getAdapter().getItem(1)).text);
        assertEquals("Gideon Hale", ((TextView) page.findViewById(R.id.advisor_transcript_title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the transcript's lines' scrollbars fade out, as above
    public void readingsOfEarlierPagesShowAgainAfterATranscript() throws Exception {
        MainActivity main = TestApp.signIn();
        // 25 sessions: one full page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) StandIns.call("POST", "/standin/session", "{\"email\":\"dana@example.com\",\"expertId\":" + GIDEON
                + ",\"transcript\":[[\"m\",\"Reading " + i + "\"]]}");
        RecyclerView rv = readings(main, "Gideon Hale");
        // 20 is the page size, so 20 items means only the first page has loaded.
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 20);
        rv.scrollBy(0, 100_000);
        idle();
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 25);
        // Opens the first reading's transcript from after the second page has loaded.
        rv.getChildAt(0).performClick();
        idle();
        waitForScreen(main, TranscriptFragment.class);
        back(main);
        View again = waitForScreen(main, AdviserProfileFragment.class).requireView();
        TabLayout tabs = again.findViewById(R.id.tab_layout);
        // Waits for the profile's three tabs before selecting the readings tab (index 2).
        waitUntil("the tabs", () -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).view.performClick();
        idle();
        RecyclerView shown = again.findViewById(R.id.rv_readings);
        pass(Duration.ofSeconds(1));
        // All 25 readings show again, so both pages are restored after the transcript.
        assertEquals(25, shown.getAdapter().getItemCount());
    }

    @Test
    public void readingsBehindAPageOfOtherAdvisorsSessionsLoad() throws Exception {
        MainActivity main = TestApp.signIn();
        // the catalogue's session with Luna, 90 days ago, goes to the second page behind 20 newer ones with Sage
        for (int i = 0; i < 20; i++) StandIns.call("POST", "/standin/session", "{\"email\":\"dana@example.com\",\"expertId\":" + SAGE
                + ",\"transcript\":[[\"m\",\"Reading " + i + "\"]]}");
        // Snapshot of the count of readings-page requests in the log, so only this test's requests
        // are counted.
        long before = pages();
        RecyclerView rv = readings(main, "Luna Rivers");
        waitUntil("the reading", () -> rv.getAdapter().getItemCount() == 1);
        // the third page is empty: no more are asked for
        pass(Duration.ofSeconds(2));
        // Three requests: the first page of 20 newer sessions, the second holding the reading, and
        // an empty third that ends paging.
        assertEquals(3, pages() - before);
    }

    /** The advisor's profile, opened from the list, on its readings tab. */
    private static RecyclerView readings(MainActivity main, String advisor) {
        // Opens the profile first, then selects tab 2, the readings tab, and idles so the list is
        // bound.
        View v = open(main, advisor).requireView();
        ((TabLayout) v.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        idle();
        return v.findViewById(R.id.rv_readings);
    }

    /** How many pages of readings the stand-in server has answered (its log). */
    private static long pages() throws IOException {
        // Counts log lines containing the readings endpoint followed by " -> ", matched
        // case-insensitively, one line per page answered.
        return Files.readAllLines(StandIns.log()).stream()
                .filter(l -> l.toLowerCase().contains("/member/transcript/gettranscript -> ")).count();
    }

    @Test
    public void newProfileScreenShowsTheAdvisorAndItsContactActions() throws Exception {
        TestApp.signIn();
        // Remote Config puts this member in the new profile's test group from the next start
        StandIns.call("POST", "/standin/remote-config", "{\"key\":\"advisor_profile_screen_option\",\"value\":1}");
        // Relaunches the app so the config takes effect at start-up.
        MainActivity main = TestApp.launch(null);
        openFromList(main, "Luna Rivers");
        View v = waitForScreen(main, AdviserProfileFragmentNew.class).requireView();
        waitUntil("the profile", () -> texts(v).contains("Luna Rivers"));
        AdviserProfileFragmentNew profile = (AdviserProfileFragmentNew) screen(main);
        // The new screen shows its description in a child fragment placed in its container.
        waitUntil("the description", () -> profile.getChildFragmentManager().findFragmentById(R.id.container) instanceof DescriptionFragmentNew);
        assertTrue(texts(v).containsAll(List.of("2,140 REVIEWS", "$2.99/min",
                "I read the bonds between people and help you see where your relationship is heading.")));
        tap(v, R.id.navigation_reviews);
        // The reviews tab swaps the child fragment, and its list has three items.
        waitUntil("the reviews", () -> profile.getChildFragmentManager().findFragmentById(R.id.container) instanceof ReviewsFragmentNew
                && ((RecyclerView) v.findViewById(R.id.rv_reviews)).getAdapter().getItemCount() == 3);
        // Waits for the mail icon because the contact actions appear after the data loads.
        waitUntil("the mail button", () -> v.findViewById(R.id.email_iv).getVisibility() == View.VISIBLE);
        // The chat button opens the funnel for this advisor.
        tap(v, R.id.chat_btn);
        assertTrue(waitForScreen(main, HybridFunnelFragment.class).requireArguments().getString("advisor").contains("Luna Rivers"));
        back(main);
        // Going back gives a new profile view, looked up again before waiting on its mail icon.
        View back = waitForScreen(main, AdviserProfileFragmentNew.class).requireView();
        waitUntil("the mail button", () -> back.findViewById(R.id.email_iv).getVisibility() == View.VISIBLE);
        tap(back, R.id.email_iv);
        View messages = waitForScreen(main, ExpertMessagesFragment.class).requireView();
        waitUntil("the conversation", () -> texts(messages).contains("You are welcome, Dana. Write any time."));

        // Two back presses leave the conversation and the profile before the expert list is
        // reopened.
        back(main);
        back(main);
        openFromList(main, "Mira Solenne");
        View mira = waitForScreen(main, AdviserProfileFragmentNew.class).requireView();
        waitUntil("notify me", () -> mira.findViewById(R.id.notify_me_btn).getVisibility() == View.VISIBLE);
        tap(mira, R.id.notify_me_btn);
        // Notify me and subscribed are two buttons that swap visibility, and the server state
        // follows each tap.
        waitUntil("subscribed", () -> mira.findViewById(R.id.subscribed_btn).getVisibility() == View.VISIBLE);
        assertTrue(notifyMe(MIRA));
        tap(mira, R.id.subscribed_btn);
        waitUntil("unsubscribed", () -> mira.findViewById(R.id.notify_me_btn).getVisibility() == View.VISIBLE);
        assertFalse(notifyMe(MIRA));
    }
}
