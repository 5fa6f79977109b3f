/*
 * Robolectric tests of PayPal deposits. Each opens the wallet, reads its balance text, goes
 * through add funds to the PayPal web view, and hands the event the billing page returns to the
 * app's bridge. Each outcome is checked by the balance text and by the wallet's success or failure
 * toast.
 */
package com.evdedex.kasamba.android.mywallet.presentation.paypal;

import static com.evdedex.kasamba.android.mywallet.WalletSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.mywallet.WalletSteps;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPalDepositTest {

    /** Wallet, add funds, then PayPal; returns its web view. */
    static WebView openPayPal(MainActivity main) {
        TestApp.tap(TestApp.screen(main).requireView(), R.id.add_funds_txt);
        TestApp.tap(TestApp.waitForScreen(main, AddFundsFragment.class).requireView(), R.id.paypal_btn);
        return TestApp.waitForScreen(main, PayPalWebViewFragment.class).requireView().findViewById(R.id.full_web_view);
    }

    static String balance(MainActivity main) {
        // waitForScreen makes this wait for the wallet to show again, so it can be called right
        // after a PayPal event.
        return text(TestApp.waitForScreen(main, MyWalletFragment.class).requireView(), R.id.user_balance);
    }

    @Test
    public void payPalDepositRaisesTheShownBalance() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        String before = balance(main);
        WebView web = openPayPal(main);
        // A deposit of 60 is accepted, and the page answers with a success event.
        String event = WalletSteps.submitBillingPage(web, Map.of("paypalAmount", "60"));
        assertEquals("PayPalSuccess", event);
        WalletSteps.pageEvent(web, event, "");
        // Only a change in the shown text is checked, not the new amount.
        TestApp.waitUntil("the new balance", () -> !balance(main).equals(before));
        assertTrue(WalletSteps.toast(true, "PayPal deposit successfully completed"));
    }

    @Test
    public void cancelledOrFailedPayPalDepositsGiveTheirToasts() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        String before = balance(main);
        WebView web = openPayPal(main);
        // under the deposit minimum: the page reports a failure
        String event = WalletSteps.submitBillingPage(web, Map.of("paypalAmount", "10"));
        assertEquals("PayPalFailed", event);
        // Each event maps to the failure toast it must give; the cancel toast has its own wording.
        Map<String, String> toasts = Map.of(event, "PayPal deposit failed to complete",
                "PayPalCancel", "PayPal deposit not completed", " PayPalTrsFailed ", "PayPal deposit failed to complete");
        for (String e : new String[]{event, "PayPalCancel", " PayPalTrsFailed "}) {
            // The first event is replayed on the web view already open; for each of the others a
            // new PayPal view is opened first.
            if (!e.equals(event)) web = openPayPal(main);
            WalletSteps.pageEvent(web, e, "");
            TestApp.waitUntil(e, () -> WalletSteps.toast(false, toasts.get(e)));
            // Clearing the shown toasts means each event's wait finds only the toast that event
            // caused.
            ShadowToast.reset();
        }
        // None of the three events changes the balance text.
        assertEquals(before, balance(main));
    }
}
