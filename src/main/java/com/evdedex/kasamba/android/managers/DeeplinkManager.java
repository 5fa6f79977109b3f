/*
 * Routes an incoming deep-link Intent to a screen of MainActivity. startNewIntentAndInitCounter
 * resets the per-link state and calls startWithIntent. startWithIntent unwraps links addressed to
 * the app package, resolves unknown site hosts by following HTTP redirects on a worker thread, and
 * reads banner ids from the query. When banner ids are present it registers them with
 * BannerManager before calling goToDeepLink. goToDeepLink turns host and path into a landing-page
 * key plus Bundle arguments, and a final switch opens the matching fragment, most often only for
 * logged-in users, or falls back to the default screen. redirectCount, banId and irId are instance
 * state shared by these calls and by the redirect recursion.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.database.DatabaseManager;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Category;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.AccountFragment;
import com.evdedex.kasamba.android.utils.PushBanId;
import com.evdedex.kasamba.android.utils.Utility;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

public class DeeplinkManager {
    /**
     * Bundle key set to true in every argument bundle built here, so destination fragments can
     * tell they were opened from a link.
     */
    public static final String DEEPLINK = "deeplink";
    /**
     * Filled only by the inject call in startNewIntentAndInitCounter, so that method must run
     * before any code path that touches this field, including the lambdas posted from
     * goToDeepLink.
     */
    @Inject
    TrackingEventsManager trackingEventsManager;
    /**
     * Cast to MainActivity in startWithIntent. Any other Context throws ClassCastException there,
     * which the Throwable catch logs, and no navigation happens.
     */
    private final Context mContext;
    /**
     * Hop counter for getFinalURL. It is reset per link and is not reset by the recursive
     * startWithIntent call made after a redirect.
     */
    private int redirectCount = 0;
    /**
     * Banner id read from a banid query key, matched case-insensitively. The advisor-profile
     * lambda reads it later to choose a tracking event.
     */
    private String banId = null;
    private String irId = null;

    public DeeplinkManager(Context context) {
        mContext = context;
    }

    /**
     * Entry point for each new link. It injects dependencies, then clears the redirect counter and
     * banner ids left over from the previous link before processing this one. The
     * userOpenedDeeplink event fires after startWithIntent returns, so it may fire before a
     * background redirect lookup has finished.
     */
    public void startNewIntentAndInitCounter(Intent intent, boolean manualBanId, NetworkManager.ServerCallback serverCallback, boolean late) {
        KasambaApplication.getMainComponent().inject(this);
        redirectCount = 0;
        banId = null;
        irId = null;
        startWithIntent(intent, manualBanId, serverCallback, late);
        trackingEventsManager.userOpenedDeeplink();
    }

    /**
     * Called with a bare host. It is true for the two email-link hosts, or for any host that
     * contains the site name but is not one of the three hosts isKnownHost accepts. For example, a
     * tracking subdomain of the site gives true, while the www host gives false because
     * isKnownHost matches it.
     */
    private boolean isHostContainKasamba(String link) {
        boolean isEmailLink = link.equals("links.email.kasamba.com") || link.equals("links.link.kasamba.com");
        return isEmailLink || (!isKnownHost(link) && link.contains("kasamba"));
    }

    /**
     * landingPage here is the path handed in by goToDeepLink with every slash removed, and it
     * becomes the fragment tag. The zodiac string is mapped to a pager position by
     * HoroscopesManager. Both the configuration switch and a logged-in profile are required,
     * otherwise the default screen is shown.
     */
    private void openHoroscope(String zodiacSign, String landingPage, MainActivity landingActivity) {
        Bundle args = new Bundle();
        args.putString("tag", landingPage.replace("/", ""));
        args.putInt("position", HoroscopesManager.getInstance().getHoroscopeTypeByString(zodiacSign));
        if (ConfigurationManager.getInstance().enableHoroscope() && ProfileManager.getInstance().isLogged()) {
            landingActivity.returnToOrAddFragment("HoroscopesFragment", false, args, false, false, true, true, false);
        } else {
            landingActivity.navigateToDefaultScreen();
        }
    }

    /**
     * Substring test on the whole URI, so the flag matches anywhere in it, for example in the
     * query string of any host.
     */
    private boolean isOpenBrowserLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        return uri.toString().contains("open_browser=true");
    }

    private void goToDeepLink(MainActivity landingActivity, Intent intent, Uri data) {
        // Every deep link is reported to the remote logger at ERROR level, whatever its outcome.
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "deeplink: " + data.toString(), false, LogglyManager.exceptionTag);
        String host = data.getHost();
        String path = data.getPath();
        String pathSuffix = path;
        String landingPage = host;
        int itemId = 0;
        int categoryId = 0;
        Bundle args = new Bundle();
        args.putBoolean(DEEPLINK, true);

        // While the activity reports a locked redirect, the link is dropped with no navigation at
        // all.
        if (landingActivity.isDeeplinkRedirectLocked()) {
            return;
        } else {
            // By Java precedence this reads (config flag AND web-viewable URL) OR open_browser
            // flag. Either case hands the link to the external browser and stops.
            if (ConfigurationManager.getInstance().checkForLpAfterRedirect() && KasambaApplication.isWebViewableUrl(data.toString()) || isOpenBrowserLink(data)) {
                ((KasambaApplication) KasambaApplication.getAppContext()).launchInExternalBrowser(data, landingActivity, false);
                return;
            }
        }


        if (host.endsWith("kasamba.com")) {

            if (host.equals("www.kasamba.com") || host.equals("kasamba.com")) {
                // An empty path or a lone "/" has nothing to route on.
                if (path.length() < 2) {
                    landingActivity.navigateToDefaultScreen();
                    return;
                }
                // The leading slash is dropped so that the first split segment is the section
                // name. For example, "/psychic/some-advisor/reviews" splits into psychic,
                // some-advisor and reviews.
                pathSuffix = path.substring(1);

                String[] ss = pathSuffix.split("/");
                // Both "psychic" and "expert" lead to the advisor profile. Only the second segment
                // is kept, so the example above gives pathSuffix "/some-advisor", which later
                // becomes advisor_name "some-advisor" with advisor_id 0.
                if (ss.length > 1 && (ss[0].equals("psychic") || ss[0].equals("expert"))) {
                    landingPage = "psychic";
                    pathSuffix = "/" + ss[1];
                } else if (ss.length > 0 && ss[0].equals("messages")) {
                    landingPage = "messages";
                    // String.replace swaps every "messages/", not only the first.
                    // "messages/inbox/123" becomes "/inbox/123", which the messages case splits
                    // into extra_redirect "inbox" and expert_id 123.
                    pathSuffix = pathSuffix.replace("messages/", "/");
                } else if (ss.length > 0 && ss[0].equals("session")) {

                    // A session/chatstart/<id> link opens the pre-chat screen directly for
                    // logged-in users and returns without reaching the final switch.
                    if (ss.length > 2 && ss[1].equals("chatstart")) {
                        if (ProfileManager.getInstance().isLogged()) {
                            landingActivity.navigateToPreChat(ss[2]);
                        } else {
                            landingActivity.navigateToDefaultScreen();
                        }
                        return;
                    }

                    landingPage = "session";
                    try {
                        // The last segment is taken as the advisor id: "session/4521" gives 4521.
                        // A non-numeric segment leaves itemId at 0, and the link still opens the
                        // profile.
                        itemId = Integer.parseInt(ss[ss.length - 1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Cleared so the profile case below stores a null advisor_name and relies on
                    // the id alone.
                    pathSuffix = "";
                } else if (ss.length > 0 && ss[0].equals("help")) {
                    landingPage = "help";
                    pathSuffix = "/" + ss[0];
                } else if (ss.length > 0 && ss[0].equals("wallet")) {
                    pathSuffix = "/" + ss[0];
                    landingPage = "wallet";
                } else if (ss.length > 1 && ss[0].equals("history") && ss[1].equals("view-transcript.aspx")) {
                    if (ProfileManager.getInstance().isLogged()) {
                        int itemIdSession = Integer.parseInt(data.getQueryParameter("MessID"));
                        int itemIdExpert = Integer.parseInt(data.getQueryParameter("expid"));
                        String expertName = data.getQueryParameter("expname");
                        args.putInt("session_id", itemIdSession);
                        args.putInt("advisor_id", itemIdExpert);
                        args.putString("advisor_name", expertName);
                        landingActivity.returnToOrAddFragment("TranscriptPage", false, args, false, false, true, true, false);
                    } else {
                        landingActivity.navigateToDefaultScreen();
                    }
                    return;
                } else if (ss.length > 0 && ss[0].length() != 0 && !ss[0].equals("lp")) {
                    landingPage = "category";
                    pathSuffix = "/" + ss[0];

                    if (ss[0].equals("horoscope")) {
                        landingPage = "horoscope";
                        // For horoscope links the second segment replaces path, and openHoroscope
                        // later turns it into the fragment tag. Without a second segment the full
                        // original path is used.
                        path = ss.length > 1 ? ss[1] : path;
                    } else if (!ss[0].equals("category")) {
                        // Matched case-insensitively, but pathSuffix keeps the original case.
                        // "/Email" later opens notification settings, while "/email" misses that
                        // case-sensitive check and opens general settings.
                        if (ss[0].equalsIgnoreCase("email")) {
                            landingPage = "settings";
                        } else if (pathSuffix.length() >= 1) {
                            // Underscores are turned into hyphens on both sides before comparing,
                            // so "love_psychics" matches a category whose seo name is
                            // "love-psychics". Any name containing "psychics" is accepted even if
                            // no category row matches.
                            String name = ss[0].replace("_", "-");
                            ArrayList<Category> allCategories = DatabaseManager.getInstance(landingActivity).getCategoriessTable().getAllCategories();
                            boolean categoryFound = false;
                            for (int i = 0; i < allCategories.size(); i++) {
                                String seo = allCategories.get(i).mSeoName;
                                if (name.equals(seo.replace("_", "-"))) {
                                    categoryFound = true;
                                    break;
                                }
                            }
                            if (categoryFound || name.contains("psychics")) {
                                landingPage = "category";
                            } else {
                                ((KasambaApplication) KasambaApplication.getAppContext()).launchInExternalBrowser(data, landingActivity, false);
                                EventTrackingManager.getInstance().onUnrecognizedUniversalLink(data.toString());
                                landingPage = host;
                            }
                        }
                    }
                }
            } else if (host.equals("touch.kasamba.com")) {
                // Paths on the touch host are handled only for logged-in users. Most branches
                // navigate and return here instead of using the final switch.
                if (ProfileManager.getInstance().isLogged()) {
                    String pathTouch = intent.getData().getPath();
                    if (pathTouch.length() > 0) {
                        // For a path of "/", the split gives a single empty segment, which matches
                        // no case and leads to the home page after the switch.
                        String[] ss = pathTouch.substring(1).split("/");
                        switch (ss[0]) {
                            case "messages":
                                if (ss.length > 1 && "inbox".equals(ss[1].toLowerCase())) {
                                    landingActivity.returnToOrAddFragment("MessagesFragment", false, args, false, false, true, true, false);
                                } else {
                                    landingActivity.navigateToHomePage();
                                }
                                return;
                            case "pages":
                                if (ss.length > 1) {
                                    Set<String> queryParameterNames = intent.getData().getQueryParameterNames();
                                    switch (ss[1].toLowerCase()) {
                                        case "advisorprofile.aspx":
                                            // Query keys are matched case-insensitively, but each
                                            // value is read back with the key as written in the
                                            // link.
                                            for (String key : queryParameterNames) {
                                                if (key.toLowerCase().equals("expid")) {
                                                    args.putInt("advisor_id", Integer.parseInt(intent.getData().getQueryParameter(key)));
                                                }
                                            }
                                            // Posted to the activity handler so that the tracking
                                            // call runs on the main thread. It reads banId as the
                                            // field holds it when the post runs.
                                            landingActivity.mHandler.post(() -> {
                                                if (banId != null) {
                                                    if (banId.equalsIgnoreCase(PushBanId.NOTIFY_ME.getBanId())) {
                                                        trackingEventsManager.advisorProfileOpenedByNotifyMeDeeplink();
                                                    } else if (banId.equalsIgnoreCase(PushBanId.AUTO_NOTIFY.getBanId())) {
                                                        trackingEventsManager.advisorProfileOpenedByAutoNotifyDeeplink();
                                                    }
                                                }
                                            });
                                            landingActivity.returnToOrAddFragment(landingActivity.getAdvisorProfileScreenTag(), false, args, false, false, true, true, false);
                                            return;
                                        case "myexperts.aspx":
                                            for (String key : queryParameterNames) {
                                                String keyLC = key.toLowerCase();
                                                if (keyLC.equals("catid")) {
                                                    args.putInt("categoryId", Integer.parseInt(intent.getData().getQueryParameter(key)));
                                                } else if (keyLC.equals("catname")) {
                                                    args.putString("categorySeoName", intent.getData().getQueryParameter(key));
                                                }
                                            }
                                            landingActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, args, false, false, true, true, false);
                                            return;
                                        case "help.aspx":
                                            landingActivity.returnToOrAddFragment("SupportFragment", false, args, false, false, true, true, false);
                                            return;
                                    }

                                }
                                // unhandled pages fall through to the wallet screen
                            case "wallet":
                                if (ProfileManager.getInstance().isLogged()) {
                                    landingActivity.returnToOrAddFragment("MyWalletFragment", true, null, true, false, true, true, true);
                                } else {
                                    landingActivity.navigateToDefaultScreen();
                                }
                                return;
                        }

                        landingActivity.navigateToHomePage();
                        return;
                    } else {
                        // A touch link with an empty path routes by query values. If both ExpID
                        // and CatID are present, CatID is checked second and wins, so the link
                        // opens the category list.
                        String expId = intent.getData().getQueryParameter("ExpID");
                        if (expId != null) {
                            landingPage = "psychic";
                            itemId = Integer.parseInt(expId);
                        }
                        String catId = intent.getData().getQueryParameter("CatID");
                        if (catId != null) {
                            landingPage = "category";
                            categoryId = Integer.parseInt(catId);
                        }
                        // With an empty suffix the final switch stores a null seo name or advisor
                        // name and relies on the numeric id.
                        pathSuffix = "";
                    }
                } else {
                    landingActivity.navigateToDefaultScreen();
                    return;
                }
            }


        }

        // Dispatches on the landing-page key. The key is either a section name set above or the
        // raw host of a link outside the site domain. Most cases require a logged-in profile and
        // otherwise send the user to the default screen.
        switch (landingPage) {
            case "category":
                if (ProfileManager.getInstance().isLogged()) {
                    // The slashes are stripped, so "/love-psychics" is stored as "love-psychics".
                    // An empty suffix stores null alongside the numeric categoryId.
                    args.putString("categorySeoName", pathSuffix.length() >= 1 ? pathSuffix.replace("/", "") : null);
                    args.putInt("categoryId", categoryId);
                    // A session_type=voice query value adds a flag for the expert list. Any other
                    // value adds nothing.
                    String sessionType = intent.getData().getQueryParameter("session_type");
                    if (sessionType != null && sessionType.equals("voice")) {
                        args.putBoolean("voice_deeplink", true);
                    }
                    landingActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, args, false, false, true, true, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            case "psychic":
            case "session":
                if (ProfileManager.getInstance().isLogged()) {
                    // substring(1) drops the leading slash of a suffix such as "/some-advisor".
                    // The session path cleared the suffix earlier, so it stores null here.
                    args.putString("advisor_name", pathSuffix.length() >= 1 ? pathSuffix.substring(1) : null);
                    args.putInt("advisor_id", itemId);
                    landingActivity.returnToOrAddFragment(landingActivity.getAdvisorProfileScreenTag(), false, args, false, false, true, true, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }

                break;
            case "settings":
                if (!ProfileManager.getInstance().isLogged()) {
                    landingActivity.navigateToRegistration();
                } else {
                    // Notification settings open when the suffix contains either spelling of
                    // "notifications" or the capitalised "/Email". Every other suffix opens
                    // general settings.
                    if (pathSuffix.contains("/notifcations") || pathSuffix.contains("/notifications") || pathSuffix.contains("/Email")) {
                        landingActivity.returnToOrAddFragment(landingActivity.getNotificationTag(), false, args, false, false, true, true, false);
                    } else {
                        landingActivity.returnToOrAddFragment("SettingsFragment", false, args, false, false, true, true, false);
                    }
                }
                break;
            case "registration-funnel":
                if (!ProfileManager.getInstance().isLogged()) {
                    // Only logged-out users get the registration funnel. For
                    // "/psychic/some-advisor" the last segment, "some-advisor", is looked up by
                    // seo name with the REGISTER banner ids.
                    if (pathSuffix.contains("/psychic/")) {
                        String[] psy = pathSuffix.split("/");
                        String seoName = psy[psy.length - 1];
                        NetworkManager.getInstance().postExpertProfileBySeoOrId(seoName, 0, BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER), BannerManager.getInstance().getIrId(BannerManager.BannerType.REGISTER), new NetworkManager.ServerCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                // The server callback may arrive off the main thread, so the
                                // fragment change is posted to the activity handler. The response
                                // string is passed as the advisor argument.
                                landingActivity.mHandler.post(() -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(DeeplinkManager.DEEPLINK, true);
                                    bundle.putString("advisor", (String) response);
                                    landingActivity.returnToOrAddFragment("NewRegistrationFragment", false, bundle, false, false, true, false, false);
                                });
                            }

                            @Override
                            public void onFailure(Throwable response) {
                                landingActivity.mHandler.post(() -> landingActivity.navigateToDefaultScreen());
                            }
                        });
                    } else {
                        landingActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, args, false, false, true, true, false);
                    }
                } else {
                    landingActivity.navigateToHomePage();
                }
                break;
            case "registration":
                // Only "/sign-up" navigates. Any other suffix under this key leaves the current
                // screen unchanged.
                if (pathSuffix.equals("/sign-up")) {
                    landingActivity.returnToOrAddFragment("NewRegistrationFragment", false, args, false, false, true, false, false);
                }
                break;
            case "sign-in-funnel":
                if (pathSuffix.contains("/psychic")) {
                    landingActivity.returnToOrAddFragment("NewLoginFragment", false, args, false, false, true, false, false);
                }
                break;
            case "authentication":
                // Known sub-paths pick the login, forgot-password or reset-password screen. Any
                // other suffix, including an empty one, opens registration.
                switch (pathSuffix) {
                    case "/sign-in":
                        landingActivity.returnToOrAddFragment("NewLoginFragment", false, args, false, false, true, false, false);
                        break;
                    case "/forgot-password":
                        landingActivity.returnToOrAddFragment("ForgotPasswordPage", false, args, false, false, true, false, false);
                        break;
                    case "/reset-password":
                        landingActivity.returnToOrAddFragment("ResetPasswordPage", false, args, false, false, true, false, false);
                        break;
                    default:
                        landingActivity.returnToOrAddFragment("NewRegistrationFragment", false, args, false, false, true, false, false);
                        break;
                }
                break;
            case "accountactivity":
                switch (pathSuffix) {
                    case "/mysessions":
                        if (ProfileManager.getInstance().isLogged()) {
                            // Users flagged as new are sent to the experts-based home page instead
                            // of the account screen. Suffixes other than the two handled here do
                            // nothing.
                            if (!PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                                landingActivity.returnToOrAddFragment("AccountFragment", true, null, true, true, true, true,true);
                            } else {
                                landingActivity.navigateToHomePageBasedOnReceivedExperts();
                            }
                        } else {
                            landingActivity.navigateToDefaultScreen();
                        }
                        break;
                    case "/transactions":
                        if (ProfileManager.getInstance().isLogged()) {
                            if (!PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt(AccountFragment.PAGE_POSITION, AccountFragment.TRANSACTIONS_PAGE_POSITION);
                                landingActivity.returnToOrAddFragment("AccountFragment", true, bundle, true, true, true, true, true);
                            } else {
                                landingActivity.navigateToHomePageBasedOnReceivedExperts();
                            }
                        } else {
                            landingActivity.navigateToDefaultScreen();
                        }
                        break;
                }
                break;
            case "wallet":
                if (ProfileManager.getInstance().isLogged()) {
                    landingActivity.returnToOrAddFragment("MyWalletFragment", true, null, true, false, true, true, true);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            case "search-results":
                if (ProfileManager.getInstance().isLogged()) {
                    int from = intent.getDataString().indexOf('?');
                    String search = intent.getDataString().substring(from + 1);
                    try {
                        // URLDecoder also turns '+' into a space. A decoding failure keeps the raw
                        // text.
                        search = URLDecoder.decode(search, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    args.putString("search", search);
                    landingActivity.returnToOrAddFragment("SearchExpertsResultFragment", false, args, false, false, true, false, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            case "transcriptsviewer":
                if (ProfileManager.getInstance().isLogged()) {
                    // A missing query value counts as 0. If any of the three numbers is 0 or the
                    // name is empty, the transcript is not opened and the user goes to the expert
                    // list if new, otherwise to the home page.
                    int advisorId = data.getQueryParameter("ExpID") != null ? Integer.parseInt(data.getQueryParameter("ExpID")) : 0;
                    int sessionId = data.getQueryParameter("SessionID") != null ? Integer.parseInt(data.getQueryParameter("SessionID")) : 0;
                    long date = data.getQueryParameter("Date") != null ? Long.parseLong(data.getQueryParameter("Date")) : 0;
                    String advisorName = data.getQueryParameter("ExpName");
                    if (TextUtils.isEmpty(advisorName) || advisorId == 0 || date == 0 || sessionId == 0) {
                        if (PrefsManager.getInstance(landingActivity).getIsNewUser()) {
                            landingActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, args, false, false, true, true, false);
                        } else {
                            landingActivity.navigateToHomePage();
                        }
                    } else {
                        args.putInt("session_id", sessionId);
                        args.putInt("advisor_id", advisorId);
                        args.putLong("session_date", date);
                        args.putString("advisor_name", advisorName);
                        landingActivity.returnToOrAddFragment("TranscriptPage", false, args, false, false, true, true, false);
                    }
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;

            case "messages":
                if (ProfileManager.getInstance().isLogged()) {
                    // The tracking event is posted to the main thread, while the navigation below
                    // runs on the calling thread.
                    landingActivity.mHandler.post(() -> {
                        trackingEventsManager.userOpenedDeeplinkMessage();
                    });
                    if (pathSuffix.length() >= 1) {
                        String[] params = pathSuffix.substring(1).split("/");
                        // Only a suffix of exactly two segments sets the redirect target and the
                        // expert id. Any other shape opens messages with no extras.
                        if (params.length == 2) {
                            args.putString("extra_redirect", params[0]);
                            args.putInt("expert_id", Utility.stringToInt(params[1]));
                        }
                    }
                    Fragment mOldFragment = landingActivity.getCurrentFragment();
                    // If the messages screen is already showing, it reloads with the new arguments
                    // instead of stacking a second copy.
                    if (mOldFragment instanceof ExpertMessagesFragment) {
                        ((ExpertMessagesFragment) mOldFragment).reload(args);
                    } else {
                        landingActivity.returnToOrAddFragment("ExpertMessagesFragment", false, args, false, false, true, true, false);
                    }
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;

            // Help opens without any login check, unlike most of the other cases.
            case "help":
                landingActivity.returnToOrAddFragment("SupportFragment", false, args, false, false, true, true, false);
                break;
            case "onboarding":
                if (!ProfileManager.getInstance().isLogged()) {
                    landingActivity.returnToOrAddFragment("NewOnboardingFragment", false, args, false, false, true, false, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            case "browse-categories":
                if (ProfileManager.getInstance().isLogged()) {
                    landingActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, args, false, false, true, true, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            case "existing-client-home":
                landingActivity.navigateToDefaultScreen();
                break;
            case "transcripts":
                if (ProfileManager.getInstance().isLogged()) {
                    landingActivity.returnToOrAddFragment("SessionTranscripts", false, args, false, false, true, true, false);
                } else {
                    landingActivity.navigateToDefaultScreen();
                }
                break;
            // Reached when a link on the support host skipped the www and touch branches above
            // with its host as the key. It always opens in the external browser.
            case "support.kasamba.com":
                ((KasambaApplication) KasambaApplication.getAppContext()).launchInExternalBrowser(data, landingActivity, false);
                break;
            case "horoscope":
                // Passes path, which is the second segment after the site branch above or the raw
                // path for other hosts, as openHoroscope's landingPage argument.
                openHoroscope(data.getQueryParameter("zodiac"), path, landingActivity);
                break;
            default:
                landingActivity.navigateToDefaultScreen();
                break;
        }
    }

    // Follows redirects one hop at a time until a known host is reached
    private String getFinalURL(String url) {
        HttpURLConnection con = null;
        try {
            // The counter is checked before connecting, so calls with counts 0 to 15 connect. That
            // allows at most 16 requests per link before the current URL is returned as it stands.
            if (redirectCount > 15) {
                return url;
            }
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection((new URL(url)).openConnection()));
            con.setInstanceFollowRedirects(false);
            con.connect();
            // Reading and closing the input stream completes the request before the status code
            // and headers are inspected.
            con.getInputStream().close();
            redirectCount++;
            int resCode = con.getResponseCode();
            // Only 301 and 302 are followed. Any other status code falls through and returns the
            // URL that was requested.
            if (resCode == HttpURLConnection.HTTP_MOVED_PERM || resCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = con.getHeaderField("Location");
                // Spaces in the Location header are escaped so that the next new URL(...) call can
                // parse it.
                location = location.replace(" ", "%20");
                if (!isKnownHost(location)) {
                    return getFinalURL(location);
                } else {
                    return location;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed hop still counts toward the cap, and the method then returns the URL it was
            // given.
            redirectCount++;
        } finally {
            // Disconnects on every path, including the early returns, because this finally block
            // runs after them.
            if (con != null) {
                con.disconnect();
            }
        }
        return url;
    }

    /**
     * Substring match, so a full URL or a bare host works. A null value gives false.
     */
    private boolean isKnownHost(String location) {
        return location != null &&
                (location.contains("www.kasamba.com") ||
                        location.contains("touch.kasamba.com") ||
                        location.contains("support.kasamba.com"));
    }

    /**
     * Normalises the link, then either resolves it in the background and re-enters itself or
     * dispatches it. Any Throwable thrown on this call, such as a cast or parse failure, is logged
     * instead of propagated.
     */
    private void startWithIntent(Intent intent, boolean manualBanid, NetworkManager.ServerCallback serverCallback, boolean late) {
        try {
            MainActivity landingActivity = (MainActivity) mContext;
            Uri data;

            // A link addressed to the app's own package carries the real link URL-encoded in its
            // Deeplink query value. The decoded URI is written back into the intent so that later
            // intent.getData() calls in goToDeepLink see the real link.
            if (intent.getData().getHost().equals(landingActivity.getApplicationContext().getPackageName())) {
                data = Uri.parse(URLDecoder.decode(intent.getData().getQueryParameter("Deeplink"), "UTF-8"));
                intent.setData(data);
            } else {
                data = intent.getData();
            }
            String host = data.getHost();
            Bundle args = new Bundle();
            args.putBoolean(DEEPLINK, true);

            if (host != null && isHostContainKasamba(host)) {
                // The redirect lookup uses the network, so it runs on a new thread. The recursive
                // startWithIntent call, and any navigation it triggers, also runs on that thread.
                new Thread() {
                    public void run() {
                        String s = getFinalURL(data.toString());
                        // If resolution produced nothing new, or an app-install link, the original
                        // link opens in the external browser instead of being routed.
                        if (s.contains("onelink") || s.equals(data.toString())) {
                            ((KasambaApplication) KasambaApplication.getAppContext()).launchInExternalBrowser(data, landingActivity, false);
                            return;
                        }
                        Intent intent1 = new Intent("", Uri.parse(s));
                        startWithIntent(intent1, manualBanid, serverCallback, late);
                    }
                }.start();
                return;
            }

            // Keys are lowered only for matching. A later key of the same kind overwrites an
            // earlier one, for example both BanID and banid.
            for (String key : intent.getData().getQueryParameterNames()) {
                switch (key.toLowerCase()) {
                    case "banid":
                        this.banId = data.getQueryParameter(key);
                        break;
                    case "irid":
                        this.irId = data.getQueryParameter(key);
                        break;
                }
            }

            // When either banner id is present, navigation waits for BannerManager. Success and
            // failure both continue to goToDeepLink, and both report onSuccess(null) to the
            // caller's callback.
            if (!TextUtils.isEmpty(banId) || !TextUtils.isEmpty(irId)) {
                NetworkManager.ServerCallback callback = new NetworkManager.ServerCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        goToDeepLink(landingActivity, intent, data);
                        if (serverCallback != null) {
                            serverCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable response) {
                        goToDeepLink(landingActivity, intent, data);
                        if (serverCallback != null) {
                            serverCallback.onSuccess(null);
                        }
                    }
                };
                // The late flag chooses which BannerManager setter records the ids. The same
                // callback is used in both cases.
                if (late) {
                    BannerManager.getInstance().setLateBanId(banId, irId, callback, manualBanid);
                } else {
                    BannerManager.getInstance().setCurrentBanId(banId, irId, callback, manualBanid);
                }
            } else {
                // With no banner ids the link is routed right away on the current thread.
                goToDeepLink(landingActivity, intent, data);
                if (serverCallback != null) {
                    serverCallback.onSuccess(null);
                }
            }
        } catch (Throwable exception) {
            // The fixed text is used only when the exception has no message of its own.
            String exceptionMsg = "Failed to start activity via deeplink";
            if (exception.getMessage() != null) {
                exceptionMsg = exception.getMessage();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, exceptionMsg, false, LogglyManager.exceptionTag);
        }
    }
}
