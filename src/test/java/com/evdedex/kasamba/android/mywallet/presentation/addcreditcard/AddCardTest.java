/*
 * Robolectric tests of adding a card through the wallet's hybrid web view. Each opens the wallet,
 * taps the add-card button, plays the browser's part with WalletSteps.submitBillingPage, and hands
 * the event the billing page returns to the app's bridge with WalletSteps.pageEvent. An accepted
 * card must then show in the wallet's card list. A refused card must show up in the events the
 * server lists and leave the same web view on screen, and a Google Pay request is then answered
 * with a rejection.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addcreditcard;

import static com.evdedex.kasamba.android.mywallet.WalletSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.mywallet.WalletSteps;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

    static WebView openAddCard(MainActivity main) {
        TestApp.tap(TestApp.screen(main).requireView(), R.id.add_cc_btn);
        // submitBillingPage later reads the page the app loaded into this web view.
        return TestApp.waitForScreen(main, AddCcFragment.class).requireView().findViewById(R.id.hybrid_view);
    }

    @Test
    public void cardAddedOnTheBillingPageShowsInTheWallet() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        WebView web = openAddCard(main);
        // The two tests differ only in card number: the page accepts this one, ending 1881, and
        // refuses the one ending 1882.
        String event = WalletSteps.submitBillingPage(web, Map.of("cardNumber", "4012 8888 8888 1881", "expMonth", "8",
                "expYear", "2030", "cvc", "123"));
        assertEquals("CreditCardAdded", event);
        WalletSteps.pageEvent(web, event, "");
        TestApp.waitForScreen(main, MyWalletFragment.class);
        // rows binds every card row and joins its texts with spaces, so the new card reads as last
        // four digits, month and year.
        TestApp.waitUntil("the new card", () -> rows(TestApp.screen(main).requireView(), R.id.cards_list).contains("1881 8 / 2030"));
    }

    @Test
    public void refusedCardIsReportedAndGooglePayAnswersUnpaid() throws Exception {
        MainActivity main = WalletSteps.openWallet();
        WebView web = openAddCard(main);
        String event = WalletSteps.submitBillingPage(web, Map.of("cardNumber", "4012 8888 8888 1882", "expMonth", "8",
                "expYear", "2030", "cvc", "123"));
        assertEquals("CreditCardAddFailed", event);
        WalletSteps.pageEvent(web, event, "");
        TestApp.waitUntil("the failure reported", () -> {
            try {
                // A failed fetch counts as not yet reported, so the wait keeps trying.
                return StandIns.call("GET", "/standin/events", null).contains("wallet_card_add_fail");
            } catch (Exception e) {
                return false;
            }
        });
        // assertSame checks that the refused card leaves the very same add-card web view on
        // screen.
        assertSame(web, TestApp.screen(main).requireView().findViewById(R.id.hybrid_view));

        // The Google Pay request is sent as the page would send it: API version 2 and a total of
        // 25.
        WalletSteps.pageEvent(web, "GooglePayButtonClicked", "{\"apiVersion\":2,\"transactionInfo\":{\"totalPrice\":\"25\"}}");
        // The app answers the page through evaluated JavaScript, and the wait ends once its last
        // script calls the reject function.
        TestApp.waitUntil("the page told of the refusal", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .startsWith("javascript:androidGPayRejectPayment("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("17"));
    }
}
