/*
 * Walks the horoscope screens for a signed-in member: picking a sign from the grid and confirming
 * the dialog, reading the daily, weekly and monthly forecasts, jumping to an astrologer category,
 * and opening the page from a link that names no sign. Expected texts are not hard-coded.
 * forecasts() asks StandIns for the data at the current time, and shows() picks the sign's
 * description out of it and waits for the page's text view to match. Signs are numbered 1 to 12,
 * while grid and carousel positions start at 0.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HoroscopesTest {

    @Test
    public void memberSavesASignReadsItsForecastsAndChatsWithAnAstrologer() throws Exception {
        MainActivity main = TestApp.signIn();
        TestApp.drawer(main, R.id.menu_horoscopes);
        RecyclerView grid = TestApp.waitForScreen(main, HoroscopesMenuFragment.class).requireView().findViewById(R.id.menu_buttons_RV);
        tapCell(grid, 7); // Scorpio, sign 8
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View page = TestApp.waitForScreen(main, HoroscopesFragment.class).requireView();
        // Fetched once and reused for every period, since shows() only reads from it.
        JsonObject all = forecasts();
        shows(page, all, "daily", 8);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Tabs 0 to 2 are daily, weekly and monthly; the right arrow then moves within the monthly
        // views from love to career.
        tabs.getTabAt(1).view.performClick();
        shows(page, all, "weekly", 8);
        tabs.getTabAt(2).view.performClick();
        shows(page, all, "monthlyLove", 8);
        TestApp.tap(page, R.id.imageRightBT);
        shows(page, all, "monthlyCareer", 8);

        TestApp.tap(page, R.id.chat_button);
        // The chat button opens the expert list, and the category id is read from that fragment's
        // arguments.
        assertEquals(1120, TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class).requireArguments().getInt("categoryId"));

        // the saved sign comes back with the member's details at the next start
        MainActivity again = TestApp.launch(null);
        TestApp.waitUntil("the saved sign", () -> PrefsManager.getInstance(again).getHoroscopeZodiac() == 8);
    }

    @Test
    public void aLinkWithoutASignOpensTheMembersSavedSignWithTheSaleBanner() throws Exception {
        MainActivity first = TestApp.signIn();
        // the catalogue's member has sign 5 (Leo), which is position 4 of the carousel
        TestApp.waitUntil("the member's sign", () -> PrefsManager.getInstance(first).getHoroscopeZodiac() == 5);
        // The link names the weekly period and a banner id but no sign, so the page must fall back
        // to the saved sign 5.
        MainActivity main = TestApp.launch(Uri.parse("app://horoscope/weekly?banid=5001"));
        View page = TestApp.waitForScreen(main, HoroscopesFragment.class).requireView();
        shows(page, forecasts(), "weekly", 5);
        View banner = page.findViewById(R.id.banner_in_list);
        TestApp.waitUntil("the sale banner", () -> banner.getVisibility() == View.VISIBLE);
        WebView web = banner.findViewById(R.id.webview);
        // The banner's content goes into a WebView through loadDataWithBaseURL, and the
        // Robolectric shadow keeps the last data so its text can be checked.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Half price on your first reading"));

        // a fast fling passes some signs and shows the one it settles on
        RecyclerView picker = page.findViewById(R.id.picker);
        // A horizontal fling at 8000 pixels per second.
        picker.fling(8000, 0);
        TestApp.idle();
        TestApp.waitUntil("the carousel to settle", () -> picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The child under the picker's centre is the sign the carousel settled on. Its adapter
        // position is turned into a sign number as position % 12 + 1; for example, position 16
        // gives 16 % 12 + 1 = 5.
        int sign = picker.getChildAdapterPosition(picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f)) % 12 + 1;
        assertNotEquals(5, sign);
        shows(page, forecasts(), "weekly", sign);
    }

    /** A finger's tap on the grid's cell at that position. */
    private static void tapCell(RecyclerView grid, int position) {
        // Scrolling first gets the cell laid out, since findViewByPosition returns null for
        // positions that are not attached.
        grid.scrollToPosition(position);
        TestApp.idle();
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // The cell's centre in the grid's coordinates, where both touch events are sent.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 40 ms apart, go through the grid's own touch
        // handling like a real tap, instead of calling performClick on the cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle();
    }

    /** The forecasts the stand-in gives for now. */
    private static JsonObject forecasts() throws Exception {
        // Sends the current time in whole seconds as epochTime.
        return JsonParser.parseString(StandIns.call("POST", "/Marketing/Horoscopes/GetAllMarketingHoroscopesRequest",
                "{\"epochTime\":\"" + System.currentTimeMillis() / 1000 + "\"}")).getAsJsonObject();
    }

    /** Waits until the page shows that period's forecast of the sign (numbered from 1). */
    private static void shows(View page, JsonObject all, String period, int sign) {
        String expected = null;
        // Scans the period's horoscopes for the sign; if several match, the last one wins.
        for (JsonElement h : all.getAsJsonObject(period).getAsJsonArray("horoscopes")) {
            if (h.getAsJsonObject().get("sign").getAsInt() == sign) expected = h.getAsJsonObject().get("description").getAsString();
        }
        // Copied into an effectively final local so the lambda can capture it.
        String text = expected;
        TextView description = page.findViewById(R.id.descriptionTV);
        // contentEquals compares with the CharSequence from getText without converting it to a
        // String first.
        TestApp.waitUntil(period + " forecast of sign " + sign, () -> text.contentEquals(description.getText()));
    }
}
