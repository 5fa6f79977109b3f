/*
 * Boots the app process: it builds the main dependency graph and injects itself, stores the
 * application instance in static context fields, configures push messaging, install attribution
 * and the TLS security provider, then registers itself for activity lifecycle callbacks. Those
 * callbacks keep a weak reference to the most recently created activity, which static helpers can
 * read back. The two injectors filled during onCreate are handed to activities and support
 * fragments that ask the application for injection. A second component is built separately from a
 * caller-supplied chat module and can be dropped and rebuilt at any time. The browser, URL and
 * keyboard helpers share no state with the rest.
 */
package com.evdedex.kasamba.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.ibm.mce.sdk.api.MceApplication;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.di.AppComponent;
import com.evdedex.kasamba.android.di.DaggerAppComponent;
import com.evdedex.kasamba.android.di.DaggerMainComponent;
import com.evdedex.kasamba.android.di.MainComponent;
import com.evdedex.kasamba.android.di.module.ChatModule;
import com.evdedex.kasamba.android.managers.InstallConversionListener;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.OneSignalManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.lang.ref.WeakReference;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

public class KasambaApplication extends MceApplication implements
        Application.ActivityLifecycleCallbacks,
        HasActivityInjector,
        HasSupportFragmentInjector {

    private static final String TAG = "KasambaApplication";

    // A static weak reference to keep track of "current" Activity.
    private static WeakReference<Activity> currentActivity;

    protected static final String TLS_VERSION = "TLSv1.2";

    /**
     * Both static context fields are assigned the application instance in onCreate and stay null
     * before it runs.
     */
    public static Context ctx;
    public static Context appCtx;

    public static final boolean DEBUG = true;

    /*************************************************
     * Helpers to get the application context and the
     * most recently created Activity.
     *************************************************/
    public static Context getAppContext() {
        return KasambaApplication.ctx;
    }

    public static Activity getCurrentActivity() {
        // currentActivity stays null until the first onActivityCreated, so callers must wait for
        // an activity to exist; after that the result is null once that activity has been garbage
        // collected.
        return currentActivity.get();
    }

    /**
     * Both injector fields are filled by the main component's inject call in onCreate and are
     * returned by supportFragmentInjector and activityInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    /**
     * Built from this application in onCreate; null before then.
     */
    static MainComponent mainComponent;

    /**
     * Set only by initDagger and cleared by resetDagger, so getAppComponent returns null outside
     * that window.
     */
    static AppComponent appComponent;

    public static void initDagger(ChatModule mChatModule) {
        appComponent = DaggerAppComponent.builder()
                .chatModule(mChatModule)
                .build();
    }

    private static void initMainComponent(KasambaApplication application) {
        mainComponent = DaggerMainComponent.builder().application(application).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void resetDagger() {
        appComponent = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the attached base context, so it runs after super and before
        // onCreate can touch classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component must exist before inject, which fills the two dispatching injector fields
        // that activities and fragments use later.
        initMainComponent(this);
        getMainComponent().inject(this);

        KasambaApplication.appCtx = this;
        KasambaApplication.ctx = this;

        // Set MCE logging level
        Logger.setLogLevel(Logger.LogLevel.verbose);

        // Set the custom notification icon.
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setIcon(this, R.drawable.ibm_logo2);

        // OneSignal is started only when the private tokenPrefs file holds an accessToken; a
        // missing key yields null and skips it.
        SharedPreferences prefs = getSharedPreferences("tokenPrefs", MODE_PRIVATE);
        String token = prefs.getString("accessToken", null);

        if (token != null)
            OneSignalManager.getInstance(this).initialize();

        try {
            // A failure while selecting FCM as the delivery channel is reported to Loggly and
            // startup continues.
            DeliveryChannel.setDeliveryChannel(getApplicationContext(), MceSdkConfiguration.MessagingService.fcm);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }

        // From here on, each activity creation updates currentActivity.
        registerActivityLifecycleCallbacks(this);

        // init runs before startTracking, so tracking uses the configured dev key and conversion
        // listener.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), new InstallConversionListener(), this);
        AppsFlyerLib.getInstance().startTracking(this);

        // Updates the platform security provider through Google Play services, then checks that a
        // TLSv1.2 context can be created with default key and trust managers (the null arguments).
        // The engine is not kept. Any of the four caught exceptions is reported and startup
        // continues.
        try {
            // Update the security provider through Google Play services
            ProviderInstaller.installIfNeeded(getApplicationContext());

            SSLContext sslContext;
            sslContext = SSLContext.getInstance(TLS_VERSION);
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException | KeyManagementException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }

    }

    /**
     * Returns true only when the parsed host contains the required word tested below and the whole
     * URL, lowercased, contains one of the two allowed fragments. For example, a matching host
     * whose query has dlpid=5 passes on the second fragment, while a string with no scheme parses
     * with a null host and returns false.
     */
    public static boolean isWebViewableUrl(String itemUrl) {

        String[] allowedWord = {"kasamba.com/lp", "dlpid="};

        String url = Uri.parse(itemUrl).getHost();
        for (String w : allowedWord) {

            String l = w.toLowerCase();
            if (url != null && url.contains("kasamba") && itemUrl.toLowerCase().contains(l))
                return true;
        }

        return false;

    }

    /**
     * Remembers the most recently created Activity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each creation replaces the previous reference, so resuming an older activity does not
        // make it current again.
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This and the remaining callbacks only log the event with the activity's component name.
        Logger.e(TAG, "onActivityStarted" + activity.getComponentName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.e(TAG, "onActivityResumed" + activity.getComponentName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.e(TAG, "onActivityPaused" + activity.getComponentName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.e(TAG, "onActivityStopped" + activity.getComponentName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.e(TAG, "onActivitySaveInstanceState" + activity.getComponentName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.e(TAG, "onActivityDestroyed" + activity.getComponentName());
    }

    public static MainComponent getMainComponent() {
        return mainComponent;
    }

    /**
     * Resolves the activity that would handle a bare http view intent in order to find the default
     * browser, then opens uri in that browser's package. When the match is the system chooser, it
     * uses the first browser found instead. When nothing resolves, it reports the error and shows
     * a toast. With closeActivity true, act is finished once on every path.
     */
    public void launchInExternalBrowser(final Uri uri, final Activity act, boolean closeActivity) {

        // Try to open system default browser
        Intent sys = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));

        PackageManager pm = getPackageManager();
        ResolveInfo ri = pm.resolveActivity(sys, PackageManager.MATCH_DEFAULT_ONLY);

        if (ri != null && ri.activityInfo != null) {

            Intent chrome = null;
            String packageName = ri.activityInfo.packageName;

            // With no default browser set, resolution yields the system resolver activity, whose
            // class name contains "Resolve"; the installed handlers are queried instead.
            if (ri.activityInfo.name.contains("Resolve")) {

                // System browser not defined or no browsers installed
                List<ResolveInfo> view = pm.queryIntentActivities(sys, 0);
                if (view.size() > 0) {

                    // Try to launch first available browser
                    chrome = new Intent(Intent.ACTION_VIEW);
                    chrome.setPackage(view.get(0).activityInfo.packageName);
                } else {

                    // This path returns early, so it finishes the activity here instead of at the
                    // final finish below.
                    if (closeActivity)
                        act.finish();

                    return;
                }

            } else {

                chrome = new Intent(Intent.ACTION_VIEW);
                chrome.setPackage(packageName);
            }

            chrome.setData(uri);
            act.startActivity(chrome);

        } else {

            final String msg = "No application can handle the link: " + uri.toString();
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, msg, false, LogglyManager.exceptionTag);

            // The toast is posted through runOnUiThread so that this method can also run off the
            // main thread.
            act.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Toast.makeText(act, "No application can handle the link", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (closeActivity)
            act.finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    /**
     * Posts the work to a Handler bound to the calling thread's Looper, so the caller needs a
     * Looper (normally the main thread), and the work runs after messages already queued. It does
     * nothing when no view in the activity has focus.
     */
    public static void hideKeyboard(final Activity activity) {

        new Handler().post(new Runnable() {

            public void run() {

                View view = activity.getCurrentFocus();
                if (view != null) {

                    // Hide keyboard
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }
}
