/*
 * Robolectric tests of a deposit from a saved card. Each opens the wallet, goes to add funds,
 * ticks a card row's checkbox, types an amount and taps the button, then reads the outcome on the
 * wallet screen from its balance and toast. balance parses the shown text with the app's own
 * currency format, so the checks compare numbers. The second test also walks the amount field's
 * rules before a deposit the server refuses.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addfunds;

import static com.evdedex.kasamba.android.mywallet.WalletSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.mywallet.WalletSteps;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.PriceFormatKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFundsTest {

    /** From the wallet to add funds, where the cards show; returns its view. */
    static View openAddFunds(MainActivity main) {
        TestApp.tap(TestApp.screen(main).requireView(), R.id.add_funds_txt);
        View add = TestApp.waitForScreen(main, AddFundsFragment.class).requireView();
        // getChildCount counts the rows laid out, so both saved cards must be on screen before a
        // row can be picked by position.
        TestApp.waitUntil("the cards", () -> ((RecyclerView) add.findViewById(R.id.cc_list_funds)).getChildCount() == 2);
        return add;
    }

    static void chooseCard(View add, int row) {
        // The row is picked by child position, 0 or 1, and ticking its checkbox chooses that card.
        TestApp.tap(((RecyclerView) add.findViewById(R.id.cc_list_funds)).getChildAt(row), R.id.cc_checkbox);
    }

    static double balance(MainActivity main) throws Exception {
        // The app's own format turns a shown balance such as $17.17 into 17.17; its parse can
        // throw, hence throws Exception.
        return PriceFormatKt.currencyFormat().parse(text(TestApp.screen(main).requireView(), R.id.user_balance)).doubleValue();
    }

    @Test
    public void depositFromAChosenCardRaisesTheBalance() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        MyWalletFragment wallet = (MyWalletFragment) TestApp.screen(main);
        double before = balance(main);
        View add = openAddFunds(main);
        chooseCard(add, 0);
        TestApp.type(add, R.id.amount_et, "40");
        TestApp.tap(add, R.id.add_funds_btn);
        // back on the same wallet, which shows the deposit's outcome
        assertSame(wallet, TestApp.waitForScreen(main, MyWalletFragment.class));
        // A failed parse counts as not yet raised, so the wait retries until the shown balance
        // equals the old one plus 40.
        TestApp.waitUntil("the raised balance", () -> {
            try {
                return balance(main) == before + 40;
            } catch (Exception e) {
                return false;
            }
        });
        // The toast wording, amount included, must match the app's success text exactly.
        assertTrue(WalletSteps.toast(true, "Success! $40.0 were added to your balance"));
    }

    @Test
    public void amountUnder25KeepsTheButtonDisabledAndARefusedDepositReportsFailure() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        double before = balance(main);
        View add = openAddFunds(main);
        View button = add.findViewById(R.id.add_funds_btn);
        // The button starts disabled with the field empty; 24.99 keeps it disabled, 25 enables it,
        // and an amount with two points disables it again.
        assertFalse(button.isEnabled());
        TestApp.type(add, R.id.amount_et, "24.99");
        assertFalse(button.isEnabled());
        TestApp.type(add, R.id.amount_et, "25");
        assertTrue(button.isEnabled());
        TestApp.type(add, R.id.amount_et, "1.2.3");
        assertFalse(button.isEnabled());
        TestApp.type(add, R.id.amount_et, "05");
        // Typing 05 leaves the field empty.
        assertEquals("", text(add, R.id.amount_et));

        // above the server's limit of 500: the app sends it, the server refuses
        TestApp.type(add, R.id.amount_et, "600");
        TestApp.tap(add, R.id.add_funds_btn);
        // With no card chosen, the tap leaves the add-funds view on screen.
        assertSame("no card chosen: nothing is sent", add, TestApp.screen(main).getView());
        chooseCard(add, 1);
        // With the second card chosen, the 600 is sent and the outcome shows back on the wallet.
        TestApp.tap(add, R.id.add_funds_btn);
        TestApp.waitForScreen(main, MyWalletFragment.class);
        TestApp.waitUntil("the failure toast", () -> WalletSteps.toast(false, "Funds could not be added. Please try again."));
        // Zero tolerance: the refused deposit must leave the balance exactly as it was.
        assertEquals(before, balance(main), 0);
    }
}
