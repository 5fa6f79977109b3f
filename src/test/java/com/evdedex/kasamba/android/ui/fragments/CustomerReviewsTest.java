/*
 * Opens an advisor's reviews from the category list and checks paging and the chat button. For a
 * guest, the list first holds 50 reviews and grows in later pages to 78 with no review loaded
 * twice; coming back from login starts again at 50. For a member, the chat button of a phone
 * advisor opens the funnel in voice mode. The helpers reuse CategoryExpertListTest to reach the
 * advisor's row.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.CategoryExpertListTest;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomerReviewsTest {

    /**
     * Taps the reviews label on the advisor's row and returns the list once its adapter exists and
     * holds at least one row.
     */
    private static ListView reviews(MainActivity main, int expertId) {
        RecyclerView list = CategoryExpertListTest.experts(main);
        TestApp.tap(CategoryExpertListTest.row(list, expertId), R.id.tv_reviews_label);
        ListView reviews = TestApp.waitForScreen(main, CustomerReviews.class).requireView().findViewById(R.id.reviews_list);
        TestApp.waitUntil("the reviews", () -> reviews.getAdapter() != null && reviews.getCount() > 0);
        return reviews;
    }

    // the user scrolls down, row by row, back to the top at the end
    private static void readAll(ListView reviews, String what) {
        // Each time the condition is checked, the selection moves one row down. When the visible
        // window would run past the end, it jumps back to 0, so the scrolling repeats until later
        // pages arrive and the count reaches 78.
        TestApp.waitUntil(what, () -> {
            int next = reviews.getFirstVisiblePosition() + 1;
            reviews.setSelection(next + reviews.getChildCount() > reviews.getCount() ? 0 : next);
            return reviews.getCount() >= 78;
        });
    }

    @Test
    public void guestReadsAllReviews50Then20AtATimeAndIsSentToLoginToChat() throws Exception {
        // Seeds 75 reviews for one advisor, with daysAgo equal to the index, so "Review 0" is the
        // newest and is expected at the top of the list.
        String[] setUp = new String[75];
        for (int i = 0; i < 75; i++) {
            setUp[i] = "/standin/review {\"expertId\":1000101,\"member\":\"Reader " + i + "\",\"rating\":4,\"text\":\"Review " + i + "\",\"daysAgo\":" + i + "}";
        }
        MainActivity main = CategoryExpertListTest.guest(setUp);
        ListView reviews = reviews(main, 1000101);
        assertEquals(50, reviews.getCount());
        assertTrue(TestApp.texts(reviews.getChildAt(0)).contains("Review 0"));
        readAll(reviews, "all 78 reviews");
        // Extra idle rounds let any further page loads finish, so a load that should not happen
        // would show up as more than 78 rows or as duplicate ids.
        for (int i = 0; i < 20; i++) TestApp.idle();
        Set<String> ids = new HashSet<>();
        // Reads the screen's private mReviews array directly. When the count of unique Id values
        // equals the array length, no review was appended twice.
        org.json.JSONArray loaded = ReflectionHelpers.getField(TestApp.screen(main), "mReviews");
        for (int i = 0; i < loaded.length(); i++) ids.add(((JSONObject) loaded.get(i)).getString("Id"));
        assertEquals(78, loaded.length());
        assertEquals(78, ids.size());

        View screen = TestApp.screen(main).requireView();
        assertEquals("Chat now", ((android.widget.TextView) screen.findViewById(R.id.reviews_chat_button)).getText().toString());
        TestApp.tap(screen, R.id.reviews_chat_button);
        TestApp.waitForScreen(main, LoginFragment.class);

        // back on the reviews, they come in pages again
        main.onBackPressed();
        ListView again = TestApp.waitForScreen(main, CustomerReviews.class).requireView().findViewById(R.id.reviews_list);
        TestApp.waitUntil("the first 50 reviews", () -> again.getAdapter() != null && again.getCount() == 50);
        readAll(again, "all 78 reviews again");
    }

    @Test
    public void memberCallsAPhoneAdvisorFromTheReviews() throws Exception {
        MainActivity main = CategoryExpertListTest.member();
        // The review is added before the category list is opened, so the advisor's reviews are not
        // empty when reached.
        StandIns.call("POST", "/standin/review", "{\"expertId\":1000106,\"member\":\"Ann\",\"text\":\"Clear answers\"}");
        TestApp.drawer(main, R.id.menu_categories);
        reviews(main, 1000106);
        TestApp.tap(TestApp.screen(main).requireView(), R.id.reviews_chat_button);
        HybridFunnelFragment funnel = TestApp.waitForScreen(main, HybridFunnelFragment.class);
        // The funnel's arguments must mark a voice session and carry the advisor as JSON
        // containing its id.
        assertTrue(funnel.requireArguments().getBoolean("is_voice"));
        assertTrue(funnel.requireArguments().getString("advisor").contains("\"id\":1000106"));
    }
}
