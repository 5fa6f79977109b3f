/*
 * Shows a form where the user types an email address to ask for VIP contact with an expert, and
 * sends it as a message through VipViewModel. onCreateView inflates the layout and sets the
 * window's keyboard mode. onViewCreated then reads "expert_id" from the arguments, wires the text
 * watcher and the send and close buttons, and observes the view model's messageSent result. The
 * send button is enabled only while the text passes EmailValidator. A successful send marks VIP as
 * shown and opens ExpertMessagesFragment, while a failure reveals the error text.
 */
package com.evdedex.kasamba.android.vip

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.VipManager
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.EmailValidator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VipFragmentDetails : BaseFragment() {

    companion object {
        const val TAG = "VipFragmentDetails"
        const val SCREEN_NAME = "VIP Request Email"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory injected in onAttach is already set on first access; the model is
     * scoped to this fragment.
     */
    private val vipViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[VipViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready before any later
        // lifecycle code reads vipViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        // The fragment must be given arguments, since the !! throws otherwise; if the key is
        // absent, Bundle.getInt returns 0.
        val expertID = arguments!!.getInt("expert_id")
        // The send button starts disabled. The watcher below enables it once the text validates
        // as an email address, and the result observer re-enables it after a send.
        disableSendBtn()

        requireView().findViewById<EditText>(R.id.vip_email_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The check runs after every edit, so deleting one character from a valid address
                // disables the button again.
                if (EmailValidator.validate(s.toString())) {
                    requireView().findViewById<TextView>(R.id.vip_email_send_btn).alpha = 1f
                    requireView().findViewById<TextView>(R.id.vip_email_send_btn).isEnabled = true
                } else {
                    disableSendBtn()
                }
            }
        })
        val lingualManager = LingualManager.getInstance(context)
        requireView().findViewById<TextView>(R.id.email_title).text = lingualManager.getString("vip_contact_email_header")
        requireView().findViewById<EditText>(R.id.vip_email_et).hint = lingualManager.getString("vip_contact_placeholder_email")
        requireView().findViewById<TextView>(R.id.vip_email_send_btn).text = lingualManager.getString("vip_contact_button_text")

        requireView().findViewById<TextView>(R.id.vip_email_send_btn).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.pb_send_message).visibility = View.VISIBLE
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_vip_error_message).visibility = View.GONE
            // The typed address is formatted into the R.string.email_body_content template, and
            // the result is the message body sent to expertID.
            vipViewModel.sendMessage(expertID, getString(R.string.email_body_content, requireView().findViewById<EditText>(R.id.vip_email_et).text.toString()))
            // The label is blanked and the button disabled while the request is pending so a
            // second tap cannot send again; the observer restores both.
            requireView().findViewById<TextView>(R.id.vip_email_send_btn).text = ""
            requireView().findViewById<TextView>(R.id.vip_email_send_btn).isEnabled = false
            closeSoftKeyboard()
            EventTrackingManager.getInstance().onVipContactSubmitted(requireView().findViewById<EditText>(R.id.vip_email_et).text.toString())
        }
        requireView().findViewById<ImageView>(R.id.close_form).setOnClickListener { onExit() }

        vipViewModel.messageSent.observe(viewLifecycleOwner, Observer { isMessageSent ->
            requireView().findViewById<ProgressBar>(R.id.pb_send_message).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.vip_email_send_btn).text = lingualManager.getString("vip_contact_button_text")
            // The enabled state is recomputed from the current text rather than set to true, so an
            // address edited into an invalid one during the send stays disabled.
            requireView().findViewById<TextView>(R.id.vip_email_send_btn).isEnabled =
                EmailValidator.validate(requireView().findViewById<EditText>(R.id.vip_email_et).text.toString())
            if (isMessageSent) {
                VipManager.setVipShown()
                PrefsManager.getInstance(context).setVipBannerClicked()
                // The messages screen opens for the configured svipManagerId, not for the expertID
                // this form was opened with.
                val bundle = Bundle().apply { putInt("expert_id", ConfigurationManager.getInstance().svipManagerId) }
                mActivity?.returnToOrAddFragment("ExpertMessagesFragment", true, bundle, false, false, true, false, false)
            } else {
                // On failure the form stays open with the error visible, and the button is enabled
                // again above so the user can resend.
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_vip_error_message).visibility = View.VISIBLE
            }
        })
    }

    private fun closeSoftKeyboard() {
        // The keyboard is hidden using the email field's window token.
        val inputManager: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.vip_email_et).windowToken, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventTrackingManager.getInstance().onVipFormloaded()
        // With ADJUST_RESIZE the window resizes above the soft keyboard instead of panning.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.vip_email_from, container, false)
    }

    override fun getTrackingScreenName(): String = SCREEN_NAME

    override fun getFragmentTag(): String = TAG

    private fun onExit() {
        mActivity.onBackPressed()
    }

    private fun disableSendBtn() {
        // At 0.3 alpha the button looks dimmed; only the watcher's valid branch sets alpha back to
        // 1.
        requireView().findViewById<TextView>(R.id.vip_email_send_btn).alpha = 0.3f
        requireView().findViewById<TextView>(R.id.vip_email_send_btn).isEnabled = false
    }
}
