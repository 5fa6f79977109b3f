/*
 * A single Robolectric test of My Advisors for the signed-in member. It checks the order of the
 * member's advisors, that the suggested list follows the A/B group stored in the preferences, and
 * that the list's footer leads to the expert list. advisors waits for the RecyclerView to have
 * rows and returns its MyExpertsAdapter, and names maps advisors to their names in order.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.abtest.presentation.model.AbTestEntity;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAdvisorsTest {

    /**
     * These are the suggestions expected for group 1; any other group expects none.
     */
    private static final List<String> SUGGESTED = List.of("Aurora Pell", "Ivy Marlowe", "Maeve Lindqvist", "Rowan Ashby", "Elias Stone");

    private static MyExpertsAdapter advisors(MainActivity main) {
        RecyclerView list = TestApp.waitForScreen(main, MyExpertsFragment.class).requireView().findViewById(R.id.rv_my_experts);
        TestApp.waitUntil("my advisors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return (MyExpertsAdapter) list.getAdapter();
    }

    private static List<String> names(List<AdviserJsonObject> list) {
        return list.stream().map(AdviserJsonObject::getName).collect(Collectors.toList());
    }

    @Test
    public void memberSeesTheirAdvisorsSuggestionsOfTheirGroupAndDiscoversMore() throws Exception {
        MainActivity main = TestApp.signIn();
        MyExpertsAdapter advisors = advisors(main);
        // latest contact first: sessions, the favourite and messages
        assertEquals(List.of("Jasper Quill", "Orion Vale", "Luna Rivers", "Theo Brandt"), names(advisors.getExpertList()));
        // The group is read, not set, so the test passes for either draw and checks the other
        // group below.
        int group = PrefsManager.getInstance(main).getSuggestedAdvisorsControlGroup();
        assertEquals(group == 1 ? SUGGESTED : List.of(), names(advisors.getSuggestedExpertList()));
        assertEquals(View.GONE, TestApp.screen(main).requireView().findViewById(R.id.ctb_vip_banner).getVisibility());

        // the other group, as drawn by the test service, shows the opposite
        PrefsManager.getInstance(main).setAbTestSuggestedAdvisorsEntity(new AbTestEntity("SuggestedAdvisors", 1 - group));
        TestApp.drawer(main, R.id.menu_categories);
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
        TestApp.drawer(main, R.id.menu_my_advisors);
        MyExpertsAdapter other = advisors(main);
        assertEquals(group == 1 ? List.of() : SUGGESTED, names(other.getSuggestedExpertList()));

        RecyclerView list = TestApp.screen(main).requireView().findViewById(R.id.rv_my_experts);
        // The footer is the adapter's last item; scrolling and idling first make its holder exist
        // before the tap.
        list.scrollToPosition(other.getItemCount() - 1);
        TestApp.idle();
        TestApp.tap(list.findViewHolderForAdapterPosition(other.getItemCount() - 1).itemView, R.id.footer_layout);
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
    }
}
