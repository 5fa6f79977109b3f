/*
 * Holds the launch screen until three independent sources report: the configuration view model,
 * the localization view model and a Remote Config fetch. Each callback sets its own flag and calls
 * onDataReceived, which goes on only when all three are set, so the order they arrive in does not
 * matter. It then either blocks an outdated build with a dialog that leads to the store, or loads
 * the GIF and gives a Glide listener this activity plus a MainActivity intent that carries the
 * launch data URI.
 */
package com.evdedex.kasamba.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.NetworkManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.optimove.sdk.optimove_sdk.optipush.deep_link.DeepLinkHandler
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Launcher: fetches the configuration, the texts and the remote config, then plays the splash animation once and
 * hands the incoming link on to MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Flags are only ever set to true, each by its own source's callback.
     */
    private var configurationReceived = false
    private var localizationReceived = false
    private var remoteConfigReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener(SplashActivityInstanceIdListener<String>(this))
        NetworkManager.getInstance().setAppsFlyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(this))

        val configurationViewModel = ViewModelProvider(this, viewModelFactory).get(ConfigurationViewModel::class.java)
        // The view model posts false before its request ends, so only a value seen after the
        // request has finished counts, or true, which the request posts as it ends.
        configurationViewModel.isConfigurationReceived.observe(this, Observer {
            // Example: a false posted while job is still running is ignored; the same false after
            // job completes sets the flag.
            if (configurationViewModel.job.isCompleted || it) {
                configurationReceived = true
                onDataReceived()
            }
        })
        // Any emitted value, true or false, counts as received.
        ViewModelProvider(this, viewModelFactory).get(LocalizationViewModel::class.java).isLocalizationReceived.observe(this, Observer {
            localizationReceived = true
            onDataReceived()
        })
        // without the remote config (fetch failed) each option is its default
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this) {
            // Runs on success and on failure alike; because it is bound to this activity, it is
            // not delivered after the activity stops.
            remoteConfigReceived = true
            onDataReceived()
        }
    }

    private fun onDataReceived() {
        if (!configurationReceived || !localizationReceived || !remoteConfigReceived) return
        // Checked before anything else, so an outdated build neither configures Optimove nor
        // reaches MainActivity.
        if (isVersionKilled()) {
            showKillDialog()
            return
        }
        if (ConfigurationManager.getInstance().isOptimoveEnabled) {
            OptimoveAnalytics.optimoveConfigured = true
            DeepLinkHandler(intent).extractLinkData(SplashActivityDeepLinkListener())
        }
        // Carries the launch URI, possibly null, on to MainActivity.
        val mainIntent = Intent(this, MainActivity::class.java).setData(intent.data)
        Glide.with(this).asGif().load(Uri.parse("file:///android_asset/loading.gif"))
            .listener(SplashActivityGlideListener(this, mainIntent))
            .into(findViewById<ImageView>(R.id.splash_animation))
    }

    /**
     * Finishing right after the start keeps the splash off the back stack, so Back from
     * MainActivity does not return here.
     */
    fun navigateAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * True when the configured AndroidMinVersion is above this build's version name, compared
     * number by number ("1.10" is above "1.9").
     */
    private fun isVersionKilled(): Boolean {
        // Non-numeric parts count as 0 and so do missing parts, so "2" equals "2.0". Example: min
        // "1.10", current "1.9.5": index 0 gives 0, index 1 gives 9 - 10 = -1, so the build is
        // killed.
        val min = ConfigurationManager.getInstance().androidMinVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val current = packageManager.getPackageInfo(packageName, 0).versionName.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(min.size, current.size)) {
            val diff = current.getOrElse(i) { 0 } - min.getOrElse(i) { 0 }
            if (diff != 0) return diff < 0
        }
        // Every part is equal: the build is exactly the minimum and is allowed.
        return false
    }

    private fun showKillDialog() {
        val lingualManager = LingualManager.getInstance(this)
        // Not cancelable, so Back cannot dismiss it; the only way on is the button, which opens
        // the store listing for this package and closes the splash.
        AlertDialog.Builder(this)
            .setTitle(lingualManager.getString(LingualManager.KILL_DIALOG_MESSAGE_TITLE))
            .setMessage(lingualManager.getString(LingualManager.KILL_DIALOG_MESSAGE))
            .setCancelable(false)
            .setPositiveButton(lingualManager.getString(LingualManager.KILL_DIALOG_BUTTON)) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                finish()
            }
            .show()
    }

    companion object {
        const val TAG = "SplashActivity"
    }
}
