package com.evdedex.kasamba.android.experts.presentation.categorypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;
import com.evdedex.kasamba.android.ui.fragments.MarketingContentPopUp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoryExpertListTest {

    /** A guest past onboarding on the expert list; setUp runs against the stand-ins before the app starts again. */
    public static MainActivity guest(String... setUp) throws Exception {
        // The first start only serves to reach the preferences: onboarding is marked done and the
        // server is seeded before the launch that the test uses.
        MainActivity main = TestApp.start();
        PrefsManager.getInstance(main).setOnboarding(true);
        // Each string is a path and a JSON body split at the first space; for example
        // "/standin/advisor {...}" posts the body to /standin/advisor. A string without a space
        // makes indexOf return -1 and substring throw.
        for (String json : setUp) StandIns.call("POST", json.substring(0, json.indexOf(' ')), json.substring(json.indexOf(' ') + 1));
        return TestApp.launch(null);
    }

    /** The seeded member, signed in and on the home screen (My Advisors). */
    public static MainActivity member() throws Exception {
        MainActivity main = TestApp.signIn();
        // Waits for My Advisors and then for at least one row, so callers start from a loaded home
        // screen.
        RecyclerView list = TestApp.waitForScreen(main, MyExpertsFragment.class).requireView().findViewById(R.id.rv_my_experts);
        TestApp.waitUntil("my advisors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The expert list's rows once the first page is in. */
    public static RecyclerView experts(MainActivity main) {
        // shownList is called again on each poll because the shown screen, and with it the
        // RecyclerView, can change between polls.
        TestApp.waitUntil("the experts", () -> shownList(main) != null && shownList(main).getAdapter().getItemCount() > 0);
        return shownList(main);
    }

    private static RecyclerView shownList(MainActivity main) {
        Fragment screen = TestApp.screen(main);
        // Returns null while another screen is shown, before the view exists or before an adapter
        // is attached; experts polls until this returns a list.
        if (!(screen instanceof ExpertListWithCategoryFragment) || screen.getView() == null) return null;
        RecyclerView list = screen.requireView().findViewById(R.id.rv_category_experts);
        return list.getAdapter() == null ? null : list;
    }

    public static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Assumes the list's adapter is an ExpertsAdapter; the ids keep the adapter's order.
        for (AdviserJsonObject a : ((ExpertsAdapter) list.getAdapter()).getExpertList()) ids.add(a.getId());
        return ids;
    }

    /** The row of that advisor, scrolled into view. */
    public static View row(RecyclerView list, int id) {
        // The id must be in the list, since indexOf gives -1 otherwise. Scrolling is repeated on
        // each poll because the holder only exists once its row is laid out.
        int position = ids(list).indexOf(id);
        TestApp.waitUntil("the row of " + id, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 45 more advisors ("Nova 0".. "Nova 44") of one category, rated below all others. */
    public static String[] novas() {
        String[] out = new String[45];
        for (int i = 0; i < 45; i++) {
            // For i = 0 this gives id 2000000 with rating 3.50, and for i = 44 it gives id 2000044
            // with rating 3.06, so Nova 44 comes last.
            out[i] = String.format("/standin/advisor {\"like\":1000105,\"id\":%d,\"name\":\"Nova %d\",\"seo\":\"nova-%d\",\"categories\":[10328],\"rating\":%.2f}",
                    2000000 + i, i, i, 3.5 - i / 100.0);
        }
        return out;
    }

    private static void waitLoaded(View screen) {
        TestApp.idle();
        // The progress bar is visible while a page loads; the idle first lets a load that was just
        // started show the bar before the wait checks it.
        TestApp.waitUntil("the list to load", () -> screen.findViewById(R.id.pb_load_experts).getVisibility() != View.VISIBLE);
    }

    @Test
    public void guestBrowsesACategorySortsHidesBusyRefreshesAndOpensAProfile() throws Exception {
        MainActivity main = guest();
        RecyclerView list = experts(main);
        View screen = TestApp.screen(main).requireView();
        // a new visitor's banner opens the pop-up that Remote Config gives for it
        WebView banner = screen.findViewById(R.id.banner_layout);
        // The WebView banner gets a raw tap: a down and an up event at (5, 5), 40 ms apart.
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 5, 5, 0));
        // The pop-up is a framework DialogFragment, so it is looked up in the activity's framework
        // fragment manager, not in the support one.
        TestApp.waitUntil("the pop-up", () -> main.getFragmentManager().findFragmentByTag(MarketingContentPopUp.TAG) != null);
        View popUp = ((DialogFragment) main.getFragmentManager().findFragmentByTag(MarketingContentPopUp.TAG)).getDialog().getWindow().getDecorView();
        assertTrue(TestApp.texts(popUp).containsAll(List.of("Your first 3 minutes are free", "Got it")));
        TestApp.tap(popUp, R.id.banner_btn);
        // all categories, the available top advisors for new members first and badged
        assertEquals(List.of(1000101, 1000118, 1000112, 1000106, 1000109, 1000115), ids(list).subList(0, 6));
        // The unfiltered list holds 19 advisors, which all fit on the first page of 40.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 1000101).findViewById(R.id.avatar_top_phsycic_image).getVisibility());
        RecyclerView categories = screen.findViewById(R.id.rv_categories);
        TestApp.waitUntil("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 9);
        assertEquals(List.of("All categories", "Love Psychics", "Psychic Readings", "Tarot Readings"), TestApp.texts(categories).subList(0, 4));

        // Position 3 is the fourth chip, asserted above as Tarot Readings; clicking it reloads the
        // list with that category only.
        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitLoaded(screen);
        assertEquals(List.of(1000109, 1000115, 1000110, 1000102), ids(list));

        TestApp.tap(screen, R.id.tv_sort);
        RecyclerView sort = screen.findViewById(R.id.rv_sort);
        assertEquals("Price: low to high", ((TextView) sort.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_sort_title)).getText().toString());
        // The fourth sort option reorders the same four advisors and becomes the title of the sort
        // control.
        sort.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitLoaded(screen);
        assertEquals(List.of(1000115, 1000109, 1000102, 1000110), ids(list));
        assertEquals("Price: low to high", ((TextView) screen.findViewById(R.id.include_sort_layout).findViewById(R.id.tv_sort_title)).getText().toString());

        TestApp.tap(screen, R.id.tv_sort);
        // Toggling the switch in the eighth row and pressing Done in the first row applies a
        // filter that drops 1000110 from the four.
        sort.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.sw_sort).performClick();
        TestApp.tap(sort.findViewHolderForAdapterPosition(0).itemView, R.id.tv_sort_done);
        waitLoaded(screen);
        assertEquals(List.of(1000115, 1000109, 1000102), ids(list));

        // pull to refresh asks the server again
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\":1000109,\"status\":2}");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.sc_category_experts);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitLoaded(screen);
        // After the status change for 1000109, the reloaded list keeps only the other two.
        assertEquals(List.of(1000115, 1000102), ids(list));

        row(list, 1000115).performClick();
        Fragment profile = TestApp.waitForScreen(main, AdviserProfileFragment.class);
        assertEquals(1000115, profile.requireArguments().getInt("advisor_id"));
    }

    @Test
    public void memberRowsOpenTheFunnelTheReviewsOrSubscribeToNotifyMe() throws Exception {
        MainActivity main = member();
        TestApp.drawer(main, R.id.menu_categories);
        RecyclerView list = experts(main);
        // offline: subscribed, and told when the advisor comes online
        TestApp.tap(row(list, 1000110), R.id.itemExpertNotifyBtn);
        // The button's label changes once the subscription is done; the wait finds the row again
        // through row on each check.
        TestApp.waitUntil("the subscription", () -> "You will be notified".equals(((TextView) row(list, 1000110).findViewById(R.id.itemExpertNotifyBtn)).getText().toString()));
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\":1000110,\"status\":1}");
        // After the status change, the server's event log must hold an availability notification.
        assertTrue(StandIns.call("GET", "/standin/events", null).contains("\"type\":\"ExpertAvailabilityNotification\""));

        // busy when listed, available when tapped: the status check opens the funnel instead
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\":1000103,\"status\":1}");
        // The row still shows the notify button from the earlier listing; the tap checks the
        // status and opens the funnel for 1000103.
        TestApp.tap(row(list, 1000103), R.id.itemExpertNotifyBtn);
        assertTrue(funnel(main).getString("advisor").contains("\"id\":1000103"));

        // Back returns to the list, and experts waits for its rows again before the next row is
        // tapped.
        main.onBackPressed();
        TestApp.tap(row(experts(main), 1000106), R.id.itemExpertCallBtn);
        // The call button opens the funnel with is_voice true, and the chat button opens it with
        // is_voice false.
        assertTrue(funnel(main).getBoolean("is_voice"));
        main.onBackPressed();
        TestApp.tap(row(experts(main), 1000101), R.id.itemExpertChatBtn);
        assertTrue(!funnel(main).getBoolean("is_voice") && funnel(main).getString("advisor").contains("\"id\":1000101"));
        main.onBackPressed();
        TestApp.tap(row(experts(main), 1000101), R.id.tv_reviews_label);
        // The reviews label opens CustomerReviews with the advisor's JSON in its arguments.
        assertTrue(TestApp.waitForScreen(main, CustomerReviews.class).requireArguments().getString("advisor").contains("\"id\":1000101"));
    }

    private static android.os.Bundle funnel(MainActivity main) {
        // The funnel's arguments carry the advisor as a JSON string under advisor and the call
        // mode under is_voice.
        return TestApp.waitForScreen(main, HybridFunnelFragment.class).requireArguments();
    }

    @Test
    public void pagesOf40Then20ListEveryAdvisorOnce() throws Exception {
        MainActivity main = guest(novas());
        RecyclerView list = experts(main);
        View screen = TestApp.screen(main).requireView();
        // The first page stops at 40 of the 64 advisors, which are the 19 seeded ones plus the 45
        // added.
        assertEquals(40, list.getAdapter().getItemCount());
        int before;
        do {
            before = list.getAdapter().getItemCount();
            // A scroll of 1 << 20 (1,048,576) pixels reaches the bottom in one call. The loop ends
            // on a scroll that adds no rows, so the count goes from 40 to 60 and then to 64.
            list.scrollBy(0, 1 << 20);
            waitLoaded(screen);
        } while (list.getAdapter().getItemCount() > before);
        assertEquals(64, ids(list).size());
        // The set of ids has the same size as the list, so no advisor was added twice across
        // pages.
        assertEquals(64, new HashSet<>(ids(list)).size());
        assertEquals("Nova 44", ((ExpertsAdapter) list.getAdapter()).getItem(63).getName());
    }

    /** The CategoryId of each list page the stand-in was asked for from that offset. */
    private static List<Integer> pageRequests(int start) throws Exception {
        List<Integer> out = new ArrayList<>();
        // Reads the server's whole event log on each call; only Category events whose StartIndex
        // equals start are counted.
        for (JsonElement e : JsonParser.parseString(StandIns.call("GET", "/standin/events", null)).getAsJsonObject().getAsJsonArray("events")) {
            JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
            if ("Category".equals(e.getAsJsonObject().get("type").getAsString()) && body.get("StartIndex").getAsInt() == start) out.add(body.get("CategoryId").getAsInt());
        }
        return out;
    }

    @Test
    public void nextPageOfTheListWithoutACategoryAsksForAllCategoriesAsTheFirst() throws Exception {
        MainActivity main = guest(novas());
        RecyclerView list = experts(main);
        list.scrollBy(0, 1 << 20);
        waitLoaded(TestApp.screen(main).requireView());
        // Exactly one request asked for the page at offset 40, and its CategoryId is 1119.
        assertEquals(List.of(1119), pageRequests(40));
    }

    @Test
    public void afterLeavingTheAppAndReturningOneScrollAsksForOneNextPage() throws Exception {
        MainActivity main = guest(novas());
        RecyclerView list = experts(main);
        // Leaving and returning twice must neither load extra pages nor reset the list. After one
        // scroll there is one request at offset 40 and there are 60 distinct rows, the first 40
        // plus one page of 20.
        TestApp.leaveAndReturn(main);
        TestApp.leaveAndReturn(main);
        list.scrollBy(0, 1 << 20);
        waitLoaded(TestApp.screen(main).requireView());
        assertEquals(1, pageRequests(40).size());
        assertEquals(60, new HashSet<>(ids(list)).size());
        assertEquals(60, ids(list).size());
    }
}
