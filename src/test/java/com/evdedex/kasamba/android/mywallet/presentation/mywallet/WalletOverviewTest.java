/*
 * One Robolectric test of the wallet as the seeded member first sees it: the balance, a hidden
 * coupon, two saved cards, the auto-refill prompt, and the three buttons that open add funds,
 * refill and add card. It then gives the member a coupon with a POST, leaves the wallet and
 * reopens it from the drawer, and waits for the coupon to show.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet;

import static com.evdedex.kasamba.android.mywallet.WalletSteps.rows;
import static com.evdedex.kasamba.android.mywallet.WalletSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.mywallet.WalletSteps;
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletOverviewTest {

    @Test
    public void walletShowsBalanceCouponCardsAndRefillAndOpensItsScreens() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        View wallet = TestApp.screen(main).requireView();
        assertEquals("$17.17", text(wallet, R.id.user_balance));
        assertEquals(View.GONE, wallet.findViewById(R.id.coupon_title).getVisibility());
        // Each card shows as last four digits, month and year, in the order the adapter holds
        // them.
        assertEquals(List.of("4444 3 / 2029", "1111 11 / 2031"), rows(wallet, R.id.cards_list));
        assertEquals("Turn on auto refill", text(wallet, R.id.refill_text));
        assertEquals(View.GONE, wallet.findViewById(R.id.include_card_info).getVisibility());

        // The arrays pair by index. Each tap is made on the current screen, and back must return
        // to the wallet before the next button is tapped.
        int[] buttons = {R.id.add_funds_txt, R.id.refill_text, R.id.add_cc_btn};
        List<Class<? extends Fragment>> screens = List.of(AddFundsFragment.class, RefillFragment.class, AddCcFragment.class);
        for (int i = 0; i < buttons.length; i++) {
            TestApp.tap(TestApp.screen(main).requireView(), buttons[i]);
            TestApp.waitForScreen(main, screens.get(i));
            main.onBackPressed();
            TestApp.waitForScreen(main, MyWalletFragment.class);
        }

        // a coupon the member was given shows once the wallet is opened again
        StandIns.call("POST", "/standin/member", "{\"email\":\"dana@example.com\",\"discountBalance\":7.5}");
        // Leaving for another screen and coming back makes the wallet load again, so the new
        // coupon can show.
        TestApp.drawer(main, R.id.menu_my_advisors);
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        TestApp.drawer(main, R.id.menu_wallet);
        View again = TestApp.waitForScreen(main, MyWalletFragment.class).requireView();
        // A discount balance of 7.5 shows in currency format as $7.50.
        TestApp.waitUntil("the coupon", () -> text(again, R.id.user_coupon).equals("$7.50"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.coupon_title).getVisibility());
    }
}
