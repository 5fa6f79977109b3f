package com.evdedex.kasamba.android.emailvalidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.CategoryExpertListTest;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.emailvalidation.view.EmailFormPopUp;
import com.evdedex.kasamba.android.emailvalidation.view.ThankYouDialog;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailValidationPopUpTest {

    /** The member whose details say the email is not valid, back on My Advisors. */
    private static MainActivity unconfirmed() throws Exception {
        CategoryExpertListTest.member();
        // The details are changed after sign-in, so the launch on the next line is the one that
        // loads an unconfirmed email.
        StandIns.call("POST", "/standin/member", "{\"email\":\"dana@example.com\",\"validEmail\":false}");
        MainActivity main = TestApp.launch(null);
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        // Waits for the loaded details and not only for the screen, because the pop-up depends on
        // isValidEmail being false.
        TestApp.waitUntil("the member details", () -> {
            MemberDetails details = ProfileManager.getInstance().getMemberDetails();
            return details != null && !details.isValidEmail();
        });
        // the home screen shows the pop-up when the details came before it; else My Advisors opened again does
        for (int i = 0; i < 50; i++) TestApp.idle();
        // If no pop-up is showing after the idles, leaving for the category list and coming back
        // to My Advisors gives the screen another chance to show it.
        return shown(main, EmailFormPopUp.class) != null ? main : myAdvisors(main);
    }

    private static MainActivity myAdvisors(MainActivity main) {
        // Waits for each screen before the next drawer tap, so one navigation finishes before the
        // next starts.
        TestApp.drawer(main, R.id.menu_categories);
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
        TestApp.drawer(main, R.id.menu_my_advisors);
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        return main;
    }

    /** The shown pop-up of that class. */
    private static Dialog dialog(MainActivity main, Class<? extends DialogFragment> type) {
        TestApp.waitUntil(type.getSimpleName(), () -> shown(main, type) != null);
        return shown(main, type).getDialog();
    }

    /**
     * Returns the first fragment of that class whose dialog exists and is showing, or null; a
     * dismissed pop-up still held by the fragment manager counts as absent.
     */
    private static DialogFragment shown(MainActivity main, Class<? extends DialogFragment> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void send(Dialog dialog, String email) {
        // The pop-up's views live in the dialog's own window, so they are found from its decor
        // view, not from the activity's layout.
        TestApp.type(dialog.getWindow().getDecorView(), R.id.form_edit_text, email);
        TestApp.tap(dialog.getWindow().getDecorView(), R.id.send_btn);
    }

    @Test
    public void unconfirmedMemberConfirmsAnEmailAndIsThanked() throws Exception {
        MainActivity main = unconfirmed();
        // signed in by email: the follow-ups, not the first form of a new registration
        Dialog popUp = dialog(main, EmailFormPopUp.class);
        assertEquals("One more step", text(popUp, R.id.email_form_title));
        assertEquals("Confirm email", text(popUp, R.id.send_btn));
        assertEquals("Not now", text(popUp, R.id.dismiss));

        // The address has no top-level domain, so the pop-up's own check shows the error and keeps
        // the dialog open.
        send(popUp, "dana.new@example");
        assertEquals(View.VISIBLE, popUp.findViewById(R.id.regex_error).getVisibility());
        assertTrue(popUp.isShowing());

        send(popUp, "dana.new@example.com");
        Dialog thanks = dialog(main, ThankYouDialog.class);
        assertTrue(TestApp.texts(thanks.getWindow().getDecorView()).contains("Your email is confirmed."));
        // The update arrives asynchronously, so the test waits until the member details report a
        // valid email before it checks the stored address.
        TestApp.waitUntil("the confirmed details", () -> ProfileManager.getInstance().getMemberDetails().isValidEmail());
        assertEquals("dana.new@example.com", ProfileManager.getInstance().getMemberDetails().getUserEmail());
    }

    @Test
    public void refusedEmailShowsTheServersMessage() throws Exception {
        Dialog popUp = dialog(unconfirmed(), EmailFormPopUp.class);
        send(popUp, "info@example.com");
        // The server's message replaces the local error text in the same view, so waiting on that
        // text shows that the reply arrived.
        TestApp.waitUntil("the server's message", () -> "Please use a personal email address".equals(text(popUp, R.id.regex_error)));
        assertEquals(View.VISIBLE, popUp.findViewById(R.id.regex_error).getVisibility());
    }

    @Test
    public void followUpComesOnlyAfterTheInterval() throws Exception {
        MainActivity main = unconfirmed();
        TestApp.tap(dialog(main, EmailFormPopUp.class).getWindow().getDecorView(), R.id.dismiss);
        myAdvisors(main);
        // Idling gives any delayed pop-up a chance to appear; right after a dismissal none should.
        for (int i = 0; i < 50; i++) TestApp.idle();
        assertNull(shown(main, EmailFormPopUp.class));

        // With the interval value set to 0, the relaunched app is allowed to show the follow-up
        // right away.
        StandIns.call("POST", "/standin/configuration", "{\"clientType\":\"Android\",\"key\":\"emailValidationPopUpIntervalMinutesAndroid\",\"value\":\"0\"}");
        main = TestApp.launch(null);
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        Dialog followUp = dialog(main, EmailFormPopUp.class);
        assertEquals("Stay in touch", text(followUp, R.id.email_form_title));
        assertEquals("Confirm email", text(followUp, R.id.send_btn));
        // the system keeps the pop-up's arguments when it saves the screen's state
        Parcel parcel = Parcel.obtain();
        // Writing the arguments to a parcel throws if any of them cannot be parcelled, which fails
        // the test; the parcel is recycled without being read back.
        parcel.writeBundle(shown(main, EmailFormPopUp.class).requireArguments());
        parcel.recycle();
    }
}
