/*
 * Hosts a PayPal deposit page in a WebView and turns the page's JavaScript callbacks into wallet
 * status updates. When the view is created, the WebView gets JavaScript enabled, a bridge object
 * named interfaceObject, and HTML from setHtml(). When the page calls handleEvent, the outcome is
 * posted as a number to the MyWalletViewModel owned by MyWalletFragment. backToWallet then returns
 * to that fragment.
 */
package com.evdedex.kasamba.android.mywallet.presentation.paypal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment
import com.evdedex.kasamba.android.ui.fragments.LoginRedirectFragment

class PayPalWebViewFragment : LoginRedirectFragment() {

    /**
     * The page calls handleEvent by name, and the event string picks one of four outcomes.
     */
    inner class WebInterface {
        @JavascriptInterface
        fun handleEvent(event: String, str: String) {
            // The view model is scoped to MyWalletFragment, so the status reaches the wallet
            // screen's observers. If that fragment is not found, viewModel stays null and no
            // status is posted, but backToWallet still runs.
            val fragment: Fragment? = mActivity.supportFragmentManager.findFragmentByTag("MyWalletFragment")
            var viewModel: MyWalletViewModel? = null
            if (fragment != null) {
                viewModel = ViewModelProviders.of(fragment).get(MyWalletViewModel::class.java)
            }
            // Whitespace around the event is trimmed before matching. Any other event is ignored
            // and the page stays open. The str argument is never read.
            when (event.trim()) {
                "PayPalCancel" -> {
                    // postValue is used because JavaScript interface methods run on a WebView
                    // background thread, not the main thread.
                    viewModel?.paypalMessageStatus?.postValue(PAYPAL_CANCEl_STATUS)
                    backToWallet()
                }
                "PayPalFailed" -> {
                    viewModel?.paypalMessageStatus?.postValue(PAYPAL_FAILED_STATUS)
                    backToWallet()
                }
                "PayPalSuccess" -> {
                    // On success the balance is reloaded before the status is posted.
                    viewModel?.getBalance()
                    viewModel?.paypalMessageStatus?.postValue(PAYPAL_SUCCESS_STATUS)
                    backToWallet()
                }
                "PayPalTrsFailed" -> {
                    viewModel?.paypalMessageStatus?.postValue(TRS_FAILED_STATUS)
                    backToWallet()
                }
            }
        }
    }

    override val url: String get() {
        return HybridFunnelFragment.paymentPageUrl
    }

    override val queryString: String get() {
        return "&showPaypal=true"
    }

    override fun getTrackingScreenName(): String {return SCREEN_NAME}

    override fun getFragmentTag(): String {return TAG}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.webview_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        val webSettings: WebSettings = requireView().findViewById<WebView>(R.id.full_web_view).settings
        webSettings.javaScriptEnabled = true
        // This must be registered before the page loads so the page's script can reach handleEvent
        // through the name interfaceObject.
        requireView().findViewById<WebView>(R.id.full_web_view).addJavascriptInterface(WebInterface(), "interfaceObject")
        // Keeps page navigation inside the WebView
        requireView().findViewById<WebView>(R.id.full_web_view).webViewClient = object : WebViewClient() {

        }

        // The page is passed in as a string from setHtml(), with an empty base URL and history
        // URL, so this call does not itself request url.
        requireView().findViewById<WebView>(R.id.full_web_view).loadDataWithBaseURL("", setHtml(), mimeType, uTF, "")

    }




    /**
     * Returns to the fragment tagged MyWalletFragment and is called after each of the four handled
     * PayPal events.
     */
    fun backToWallet() {
        mActivity.returnToOrAddFragment("MyWalletFragment", false, null, true, false, true,
                false, false)

    }


    companion object {
        const val TAG = "PayPalWebViewFragment"
        const val SCREEN_NAME = "PayPal Deposit"
        /**
         * These codes are posted to paypalMessageStatus, and whatever observes it must read the
         * same numbers.
         */
        const val PAYPAL_SUCCESS_STATUS = 0
        const val PAYPAL_CANCEl_STATUS = 1
        const val PAYPAL_FAILED_STATUS = 2
        const val TRS_FAILED_STATUS = 3
    }
}
