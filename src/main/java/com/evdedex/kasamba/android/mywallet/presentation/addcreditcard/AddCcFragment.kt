/*
 * Shows a web page in a WebView and links the page's events back to native card, tracking and
 * Google Pay handling. onViewCreated finds the wallet screen's view model through the fragment
 * tagged "MyWalletFragment". It then turns on JavaScript, installs a client that injects a script
 * on every page start, loads the HTML from setHtml() and registers WebInterface under
 * "interfaceObject". The page reports events through handleEvent. A "GooglePayButtonClicked" event
 * starts a Google Pay request. The result of that request comes back through onActivityResult,
 * which hands it to the page by calling one of two JavaScript functions.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addcreditcard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProviders
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.googlepay.GooglePayCallback
import com.evdedex.kasamba.android.googlepay.GooglePayManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.FireBaseConfigManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel
import com.evdedex.kasamba.android.registration.FirebaseAbTest
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.BaseActivity
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment
import com.evdedex.kasamba.android.ui.fragments.LoginRedirectFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.hybrid_layout.*
import javax.inject.Inject

class AddCcFragment : LoginRedirectFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach, so it may only be read after the fragment is
     * attached.
     */
    @Inject
    lateinit var trackingEvents: TrackingEventsManager
    /**
     * Assigned only when the "MyWalletFragment" fragment exists in onViewCreated. It may therefore
     * stay uninitialized, which is why handleEvent checks isInitialized before using it.
     */
    lateinit var viewModel: MyWalletViewModel
    /**
     * Built on first use, from handleEvent or onActivityResult. activity!! throws if the fragment
     * is detached at that moment.
     */
    val googlePayManager: GooglePayManager by lazy {
        GooglePayManager(activity!!)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are already set when base-class
        // setup runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.hybrid_layout, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OptimoveAnalytics.reportScreenVisit(TAG)
        // Shares the view model scoped to the wallet fragment, so a card refresh here updates that
        // screen's data. If no fragment has that tag, viewModel is left unassigned.
        val f = mActivity.supportFragmentManager.findFragmentByTag("MyWalletFragment")
        f?.let {
            viewModel =
                ViewModelProviders.of(it).get(MyWalletViewModel::class.java)
        }
        view.apply {

            val webSettings = hybrid_view.settings
            // enabling JavaScript
            webSettings.javaScriptEnabled = true

            hybrid_view.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Runs on every page start, including redirects inside the WebView, so the
                    // script is injected again for each new document. view!! assumes the WebView
                    // always passes itself.
                    injectScriptFile(view!!, "js/script.js")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Only pages whose URL contains "paymenttouch" get this handling. Both
                    // branches hide the progress bar. Only in variant A is the page's "#gpay-icon"
                    // element also clicked by script, which opens the Google Pay path straight
                    // away.
                    if (url?.contains("paymenttouch") == true) {
                        if (FireBaseConfigManager.getInstance(mActivity).billingPageOption == FirebaseAbTest.VARIANT_A.value) {
                            hybrid_view?.evaluateJavascript("javascript:$(\"#gpay-icon\").click();", null)
                            pb_load_web_view?.visibility = View.GONE
                        } else {
                            pb_load_web_view?.visibility = View.GONE
                        }

                        // Fires on each matching page finish, so a reload of that page is tracked
                        // again.
                        EventTrackingManager.getInstance().creditCardPageWasLoaded(
                            FirebaseAbTest.getTestGroupName(FireBaseConfigManager.getInstance(mActivity).billingPageOption)

                        )
                    }
                }
            }
            hybrid_view.webChromeClient = WebChromeClient()
            // Loads the HTML string built by setHtml() with an empty base URL and history URL.
            // mimeType and uTF come from the superclass.
            hybrid_view.loadDataWithBaseURL(
                "",
                setHtml(),
                mimeType,
                uTF,
                ""
            )
            // The page must call its handlers through the name "interfaceObject".
            hybrid_view.addJavascriptInterface(WebInterface(), "interfaceObject")

        }
    }

    /**
     * Returns the shared paymentPageUrl from HybridFunnelFragment; queryString below adds nothing
     * to it.
     */
    override val url: String get() {
        return HybridFunnelFragment.paymentPageUrl
    }

    override val queryString: String get() {
        return ""
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    inner class WebInterface {

        /**
         * Called by page JavaScript, not by native code. WebView runs such calls on its own thread
         * rather than the main thread. Event names not listed below are ignored, and amount is
         * only read for "GooglePayButtonClicked".
         */
        @JavascriptInterface
        fun handleEvent(event: String, amount: String) {
            when (event) {
                "CreditCardAdded" -> {
                    // When the wallet screen's view model is set, cards are refreshed before
                    // returning so the wallet screen shows the new one.
                    if (this@AddCcFragment::viewModel.isInitialized) viewModel.getCreditCards()
                    // Card refresh and success tracking happen before navigation, so both still
                    // run while this fragment is attached.
                    trackingEvents.creditCardSucceeded()
                    mActivity.returnToOrAddFragment(
                        "MyWalletFragment", false, null, true, false, true, false, false
                    )
                    EventTrackingManager.getInstance().onAddCCSuccess()
                }
                "CreditCardAddFailed" -> {
                    trackingEvents.creditCardFailure()
                    EventTrackingManager.getInstance().onOnAddCCFailure()
                }
                "billing_card_submit" -> {
                    // A normal card form submit records the same userAddedPaymentMethod event that
                    // "GooglePayDataRetrieved" records. The two paths differ only in the second,
                    // path-specific submit event.
                    trackingEvents.addCreditCardClicked()
                    EventTrackingManager.getInstance().userAddedPaymentMethod(
                        FirebaseAbTest.getTestGroupName(
                            FireBaseConfigManager.getInstance(mActivity).billingPageOption))
                    EventTrackingManager.getInstance().onBillingCardSubmitted(
                        FirebaseAbTest.getTestGroupName(
                            FireBaseConfigManager.getInstance(mActivity).billingPageOption)
                    )
                }
                "GooglePayButtonClicked" -> {
                    LogglyManager.getInstance().createBillingLogglyReport( "GooglePayButtonClicked event received by Android")
                    // The result of this request arrives in onActivityResult under the same
                    // request code.
                    googlePayManager.requestPayment(amount, BaseActivity.LOAD_PAYMENT_DATA_REQUEST_CODE)
                }
                "GooglePayDataRetrieved" -> {
                    EventTrackingManager.getInstance().userAddedPaymentMethod(
                        FirebaseAbTest.getTestGroupName(
                            FireBaseConfigManager.getInstance(
                                mActivity
                            ).billingPageOption
                        )
                    )
                    EventTrackingManager.getInstance().billingGooglePaySubmit(
                        FirebaseAbTest.getTestGroupName(
                            FireBaseConfigManager.getInstance(
                                mActivity
                            ).billingPageOption
                        )
                    )
                    LogglyManager.getInstance().createBillingLogglyReport( "GooglePayDataRetrieved event received by Android")
                }
            }
        }
    }

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        // Results with any other request code are dropped, and super.onActivityResult is not
        // called.
        if(requestCode == BaseActivity.LOAD_PAYMENT_DATA_REQUEST_CODE){
            googlePayManager.handleGooglePayResponse(
                resultCode,
                data,
                object : GooglePayCallback {
                    override fun onSuccess(paymentData: String?) {
                        LogglyManager.getInstance().createBillingLogglyReport("androidGPayProcessPayment method called by Android")
                        // paymentData is placed into the script text as it is. A null value
                        // becomes the literal "null", so the page receives
                        // androidGPayProcessPayment(null).
                        hybrid_view.evaluateJavascript("javascript:androidGPayProcessPayment($paymentData)", null)

                    }
                    override fun onError(errorData: String?) {
                        LogglyManager.getInstance().createBillingLogglyReport("androidGPayRejectPayment method called by Android")
                        // Errors are reported back to the page in the same way, so the page
                        // decides what the user sees after a rejected payment.
                        hybrid_view.evaluateJavascript("javascript:androidGPayRejectPayment($errorData)", null)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Used both as the fragment tag and as the screen name sent to OptimoveAnalytics.
         */
        const val TAG = "AddCcFragment"
        const val SCREEN_NAME = "Add Credit Card"

    }
}
