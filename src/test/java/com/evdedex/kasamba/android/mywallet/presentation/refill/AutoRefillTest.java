/*
 * Checks auto refill end to end on the wallet screen. saveRefill taps an entry on the wallet,
 * picks an interval from a dialog and, if asked, a card. It then saves and returns the wallet view
 * it lands back on, and each test waits on that view's texts and visibilities. The second test
 * chains three saves on one activity, so each save starts from the wallet state the one before it
 * left.
 */
package com.evdedex.kasamba.android.mywallet.presentation.refill;

import static com.evdedex.kasamba.android.mywallet.WalletSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.mywallet.WalletSteps;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoRefillTest {

    /** Opens refill from the wallet's row (id), picks the interval at that index and the card in that row (or none). */
    static View saveRefill(MainActivity main, int entry, int interval, int cardRow) {
        TestApp.tap(TestApp.screen(main).requireView(), entry);
        View refill = TestApp.waitForScreen(main, RefillFragment.class).requireView();
        RecyclerView cards = refill.findViewById(R.id.cc_list);
        // Both card rows must be laid out before cardRow is used, because getChildAt only reaches
        // rows that are attached; the tests pass only 0, 1 or a negative value.
        TestApp.waitUntil("the cards", () -> cards.getChildCount() == 2);
        TestApp.tap(refill, R.id.refill_interval_choice);
        // Items of the interval dialog are indexed from zero: index 2 later reads "Every 20
        // minutes", 3 reads "Every 30 minutes", and 0 turns refill off.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(interval);
        // Lets the dialog's choice reach the fragment before a card is ticked and the save is
        // tapped.
        TestApp.idle();
        // A negative cardRow skips the checkbox, so the refill is saved with whatever card the
        // screen already holds, or none.
        if (cardRow >= 0) TestApp.tap(cards.getChildAt(cardRow), R.id.cc_checkbox);
        TestApp.tap(refill, R.id.update_refill_interval);
        // The wallet may show before the server's answer is applied, which is why callers poll its
        // texts with waitUntil rather than reading them at once.
        return TestApp.waitForScreen(main, MyWalletFragment.class).requireView();
    }

    @Test
    public void refillSavedWithACardAndAnIntervalShowsInTheWallet() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        View wallet = saveRefill(main, R.id.refill_text, 2, 1);
        // Polled, because the text changes only once the save's reply has been applied; the other
        // fields are read after it.
        TestApp.waitUntil("refill on", () -> text(wallet, R.id.refill_text).equals("Auto refill is on"));
        assertEquals("Every 20 minutes", text(wallet, R.id.refill_interval));
        assertEquals("1111", text(wallet, R.id.refill_cc_last_digits));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.include_card_info).getVisibility());
        assertTrue(WalletSteps.toast(true, "Auto refill was updated"));
    }

    @Test
    public void refillWithoutACardIsRefusedAndOffTurnsItOff() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        // no card chosen: the server knows no card -1
        View wallet = saveRefill(main, R.id.refill_text, 1, -1);
        // A refused save leaves the wallet showing its off prompt, checked next.
        TestApp.waitUntil("the failure toast", () -> WalletSteps.toast(false, "Auto refill could not be updated"));
        assertEquals("Turn on auto refill", text(wallet, R.id.refill_text));

        // Card row 0 with interval index 3 turns refill back on, so the following edit has an
        // active refill to change.
        View on = saveRefill(main, R.id.refill_text, 3, 0);
        TestApp.waitUntil("refill on", () -> text(on, R.id.refill_interval).equals("Every 30 minutes"));
        // editing keeps the card chosen; Off (0) turns refill off
        View off = saveRefill(main, R.id.edit_refill, 0, -1);
        TestApp.waitUntil("refill off", () -> text(off, R.id.refill_text).equals("Turn on auto refill"));
        // With refill off, both the card details and the edit entry are hidden.
        assertEquals(View.GONE, off.findViewById(R.id.include_card_info).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.edit_refill).getVisibility());
    }
}
