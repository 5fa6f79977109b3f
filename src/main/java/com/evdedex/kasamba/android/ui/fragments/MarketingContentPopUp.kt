/*
 * Shows a remotely configured marketing banner as a dialog. The banner key is read from the
 * arguments under KEY_EXTRA, and its details are looked up through FireBaseConfigManager. Those
 * texts fill the general_webview_banner layout. Creating the dialog stores a banner count in prefs
 * and logs an "entered" event, split by new versus existing user. Closing through the X or the
 * action button dismisses the dialog and logs a "closed" event. The button also opens MainActivity
 * with the banner's action as intent data when that action is non-empty, then marks the banner
 * clicked.
 */
package com.evdedex.kasamba.android.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.types.RemoteBannerFields
import com.evdedex.kasamba.android.ui.MainActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

class MarketingContentPopUp : DialogFragment(), TraceFieldInterface {
    /**
     * Null until onCreateDialog runs. The button listener reads it later, at click time.
     */
    var bannerDetails: RemoteBannerFields? = null

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The arguments must hold KEY_EXTRA. The same key is reused below for the banner count and
        // the click record.
        bannerDetails = FireBaseConfigManager.getInstance(activity).getBannerDetails(arguments.getString(KEY_EXTRA))

        val builder = AlertDialog.Builder(activity)

        /**
         * Create dialog layout
         */
        val inflater = activity.layoutInflater
        // Inflated with no parent, because the AlertDialog supplies the container through setView.
        val dialogView = inflater.inflate(R.layout.general_webview_banner, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        alertDialog?.also {
            // The window calls are null-safe, so a dialog without a window simply keeps its
            // default background and animation.
            it.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.rounded_banner))
        }
        alertDialog?.also {
            it.window?.setWindowAnimations(R.style.BannerAnimation)
        }

        dialogView?.also {
            // Each lookup is null-safe. A missing view is skipped, and missing banner details set
            // null text, which a TextView shows as empty.
            it.findViewById<TextView?>(R.id.title_1)?.also { textview ->
                textview.text = bannerDetails?.headerTitle
            }
        }
        dialogView?.also {
            it.findViewById<TextView?>(R.id.body_1)?.also {textview ->
                textview.text = bannerDetails?.headerDiscription
            }
        }
        dialogView?.also {
            it.findViewById<TextView?>(R.id.title_2)?.also {textview ->
                textview.text = bannerDetails?.bodyTitle
            }
        }
        dialogView?.also {
            it.findViewById<TextView?>(R.id.body_2)?.also {textview ->
                textview.text = bannerDetails?.bodyDiscription
            }
        }
        dialogView?.also {
            // banner_btn gets both the button title here and the click handler below.
            it.findViewById<TextView?>(R.id.banner_btn)?.also {textview ->
                textview.text = bannerDetails?.buttonTitle
            }
        }
        dialogView?.also {
            it.findViewById<ImageView?>(R.id.close_banner)?.also {viewBtn ->
                viewBtn.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        onClose()
                    }
                })
            }
        }
        dialogView?.also {
            it.findViewById<TextView?>(R.id.banner_btn)?.also {viewBtn ->
                viewBtn.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        onClose()
                        // Only a non-empty action launches MainActivity. A null or empty action
                        // just closes the dialog and records the click.
                        if (bannerDetails?.buttonAction?.isNotEmpty() == true) {
                            val mainDeeplink = Intent(KasambaApplication.appCtx, MainActivity::class.java)
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than an activity. CLEAR_TOP reuses an
                            // existing MainActivity in the task.
                            mainDeeplink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            mainDeeplink.setData(Uri.parse(bannerDetails?.buttonAction))
                            KasambaApplication.appCtx.startActivity(mainDeeplink)
                        }
                        // Recorded whether or not a deep link was launched.
                        PrefsManager.getInstance(activity).setConfigBannerClicked(arguments.getString(KEY_EXTRA))
                    }
                })
            }
        }
        val prefsManager: PrefsManager = PrefsManager.getInstance(activity)
        if (prefsManager.isNewUser){
            EventTrackingManager.getInstance().onNewUserEnteredPopUp()
        } else {
            EventTrackingManager.getInstance().onExistingUserEnteredPopUp()
        }
        // Runs on every onCreateDialog call, including when the system recreates the dialog.
        PrefsManager.getInstance(activity).setConfigBannerCount(arguments.getString(KEY_EXTRA))

        return alertDialog

    }
    /**
     * Shared by both the close icon and the action button, so each path logs the same closed
     * event.
     */
    private fun onClose() {
        dialog.dismiss()
        val prefsManager: PrefsManager = PrefsManager.getInstance(activity)
        if (prefsManager.isNewUser){
            EventTrackingManager.getInstance().onNewUserClosedPopUp()
        } else {
            EventTrackingManager.getInstance().onExistingUserClosedPopUp()
        }

    }
    override fun onStart() {
        super.onStart()
    }
    override fun onStop() {
        super.onStop()
    }
    companion object {
        const val TAG: String = "MarketingContentPopUp"
        /**
         * Argument key holding the banner id used for the lookup, the count and the click record.
         */
        const val KEY_EXTRA: String = "KEY_EXTRA"
    }

}
