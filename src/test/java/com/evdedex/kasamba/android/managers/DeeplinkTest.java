package com.evdedex.kasamba.android.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.tracking.TrackingTest;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.AccountFragment;
import com.evdedex.kasamba.android.ui.fragments.ForgotPasswordPage;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.ui.fragments.SessionTranscripts;
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment;
import com.evdedex.kasamba.android.ui.fragments.SupportFragment;
import com.evdedex.kasamba.android.utils.PushBanId;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    /** Hands a link to the running MainActivity (singleTop) as Android does, and waits for a new screen of that tag. */
    public static Fragment open(MainActivity main, String link, String tag) {
        // Captured so that the wait needs a different fragment instance, compared by identity: a
        // link to the screen already shown must still replace it to pass.
        Fragment before = TestApp.screen(main);
        // onNewIntent is protected, so it is called by reflection, as Android would call it on a
        // singleTop activity that is already running.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        // The new screen must also have its view, so callers can read views and arguments from the
        // returned fragment at once.
        TestApp.waitUntil(link + " to open " + tag, () -> TestApp.screen(main) != before
                && tag.equals(TestApp.screen(main).getTag()) && TestApp.screen(main).getView() != null);
        return TestApp.screen(main);
    }

    /** A host of the app's web site, as the code compares links against it (the name in the package, then ".com"). */
    static String site(String sub) {
        return "https://" + sub + "." + RuntimeEnvironment.getApplication().getPackageName().split("\\.")[2] + ".com";
    }

    @Test
    public void eachLinkFormOpensItsScreen() throws Exception {
        MainActivity main = TestApp.signIn();
        // The app link is URL-encoded into the Deeplink query parameter of a link whose host is
        // the package name.
        String wrapped = "https://" + main.getPackageName() + "/?Deeplink="
                + URLEncoder.encode("app://category/tarot-readings", StandardCharsets.UTF_8.name());
        String[][] links = {
                {"app://wallet", MyWalletFragment.TAG},
                {wrapped, ExpertListWithCategoryFragment.TAG},
                {"app://settings", SettingsFragment.TAG},
                {"app://authentication/forgot-password", ForgotPasswordPage.TAG},
                {"app://accountactivity/mysessions", AccountFragment.TAG},
                {"app://transcripts", SessionTranscripts.TAG},
                {"app://help", SupportFragment.TAG},
                {"app://horoscope/weekly?zodiac=leo", HoroscopesFragment.TAG},
                {"app://messages/inbox/1000101", ExpertMessagesFragment.TAG},
                {site("www") + "/psychic/luna-rivers", main.getAdvisorProfileScreenTag()},
                {site("www") + "/tarot-readings", ExpertListWithCategoryFragment.TAG},
                {site("touch") + "/messages/inbox", MessagesFragment.TAG},
                {site("touch") + "/pages/advisorprofile.aspx?ExpID=1000102", main.getAdvisorProfileScreenTag()},
        };
        // Opened in order on one activity, so each link must replace the screen the previous one
        // opened.
        for (String[] link : links) open(main, link[0], link[1]);
        // The last row is the advisorprofile.aspx link with ExpID=1000102, so the shown profile
        // must have that advisor_id argument.
        assertEquals(1000102, TestApp.screen(main).requireArguments().getInt("advisor_id"));

        // the search link's text is what the search results screen searches for
        Fragment search = open(main, "app://search-results?luna%20rivers", SearchExpertsResultFragment.TAG);
        // The %20 in the link's query comes through decoded, as a space, in the search argument.
        assertEquals("luna rivers", search.requireArguments().getString("search"));
    }

    @Test
    public void aGuestsLinkAtStart() throws Exception {
        // a link in the launcher intent
        TestApp.waitForScreen(TestApp.start(Uri.parse("app://authentication/forgot-password")), ForgotPasswordPage.class);
        // a member's screen is not opened for a guest: the default screen shows instead
        TestApp.waitForScreen(TestApp.launch(Uri.parse("app://wallet")), OnboardingFragment.class);
    }

    @Test
    public void banIdsAreAttributedFromTheirOwnLinkOnly() throws Exception {
        MainActivity main = TestApp.signIn();
        // a sale banner's ban id and an irid
        open(main, "app://wallet?banid=5001&irid=77", MyWalletFragment.TAG);
        // The banner's ban id is stored for the EXPERT_AND_CATEGORIES type, and the irid for
        // SESSION_URL from the same link.
        TestApp.waitUntil("the ban id", () -> "5001".equals(BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)));
        assertEquals("77", BannerManager.getInstance().getIrId(BannerManager.BannerType.SESSION_URL));
        // the notify-me push's ban id is tracked for the profile link that carries it, not for the next one
        String profile = site("touch") + "/pages/advisorprofile.aspx?expid=";
        // This profile link carries the notify-me push's ban id.
        open(main, profile + "1000101&banid=" + PushBanId.NOTIFY_ME.getBanId(), main.getAdvisorProfileScreenTag());
        // Exactly one notify-me event for the link that carried the ban id.
        TestApp.waitUntil("the notify-me event", () -> TrackingTest.loggly("advisorProfileOpenedByNotifyMeDeeplink") == 1);
        open(main, profile + "1000102", main.getAdvisorProfileScreenTag());
        open(main, "app://transcripts", SessionTranscripts.TAG);
        // Four links since sign-in: the wallet, the two profiles and the transcripts, each counted
        // once.
        TestApp.waitUntil("the link events", () -> TrackingTest.loggly("userOpenedDeeplink") == 4);
        // Still one, so the ban id was not applied again to the second profile link, which had
        // none.
        assertEquals(1, TrackingTest.loggly("advisorProfileOpenedByNotifyMeDeeplink"));
    }

    @Test
    public void trackedLinksAreFollowedToTheirTarget() throws Exception {
        MainActivity main = TestApp.signIn();
        // Tracked links sit on the links.<package> host and carry their target, URL-encoded, in
        // the to parameter.
        String tracked = "https://links." + main.getPackageName() + "/link?to=";
        Fragment wallet = open(main, tracked + URLEncoder.encode("app://wallet", "UTF-8"), MyWalletFragment.TAG);
        // a target on an app store's one-link page opens in the browser, and the app stays where it is
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Registers a browser for http VIEW intents so the app finds an activity to hand the link
        // to.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        String link = tracked + URLEncoder.encode("https://app.onelink.me/abc", "UTF-8");
        // Delivered without open(), since no new screen is expected to appear.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        TestApp.waitUntil("the browser", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The browser gets the whole tracked link, not the decoded store target.
        assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());
        TestApp.idle();
        // After the pending work runs, the wallet fragment from before must still be the shown
        // screen.
        assertSame(wallet, TestApp.screen(main));
    }
}
