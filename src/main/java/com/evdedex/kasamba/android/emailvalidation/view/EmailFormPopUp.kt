/*
 * Shows a dialog that asks for an email address, checks it locally with EmailValidator and passes
 * a valid address to the EmailValidationListener while a spinner runs in the send button. The
 * dialog is built from an EmailDialogForm serialized into its arguments by newInstance, so it
 * should be created that way. It shares a view model with the fragment in MainActivity's
 * rootFrameLayout: showError hides the spinner and shows a message, and showThankYouPopUpDialog
 * closes the dialog.
 */
package com.evdedex.kasamba.android.emailvalidation.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.emailvalidation.CustomEmailValidationPopUpDialogPopUp
import com.evdedex.kasamba.android.emailvalidation.CustomViewModelFactory
import com.evdedex.kasamba.android.emailvalidation.EmailValidationPopUpManagerViewModel
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationListener
import com.evdedex.kasamba.android.types.EmailDialogForm
import com.evdedex.kasamba.android.types.EmailDialogFormWithImage
import com.evdedex.kasamba.android.ui.MainActivity
import com.evdedex.kasamba.android.utils.EmailValidator

class EmailFormPopUp : CustomEmailValidationPopUpDialogPopUp() {

    private val TAG = "EmailFormPopUp"
    /**
     * Must be set before the user taps send with a valid address, because the send handler reads
     * it and an unset lateinit throws.
     */
    private lateinit var emailValidationListener: EmailValidationListener
    override fun setEmailValidationListener(emailValidationListener: EmailValidationListener) {
        this.emailValidationListener = emailValidationListener
    }

    override fun getTAG(): String {
        return TAG
    }

    private lateinit var currentFragment: Fragment

    companion object {

        const val DIALOG_OBJECT = "email_dialog_object"

        /**
         * The form goes into the arguments Bundle, so the framework can restore it when it
         * recreates the fragment; onCreateDialog reads it back under the same key.
         */
        fun newInstance(dialogObject: EmailDialogForm): EmailFormPopUp {
            val dialog = EmailFormPopUp()
            val args = Bundle()
            args.putSerializable(DIALOG_OBJECT, dialogObject)
            dialog.arguments = args
            return dialog
        }
    }

    lateinit var viewModel: EmailValidationPopUpManagerViewModel

    lateinit var editText: EditText
    lateinit var regexLabel: TextView


    /**
     * With the default empty string the label keeps its current text, so a local check failure
     * shows the layout's text, while a message from showError replaces it.
     */
    private fun showInvalidEmail(regexValidation: String = "") {
        regexLabel.visibility = View.VISIBLE
        if (regexValidation.isNotEmpty()) regexLabel.text = regexValidation
        editText.setBackgroundResource(R.drawable.et_error_border)
    }

    /**
     * Only marks an error; the TextWatcher clears it again once the text becomes valid.
     */
    private fun validateEmail(): Boolean {
        val isValid = EmailValidator.validate(editText.text.toString())
        if (!isValid) showInvalidEmail()
        return isValid
    }


    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater
        val dialogView: View? = inflater?.inflate(R.layout.email_form, null)
        builder.setView(dialogView)
        // Throws if the activity is not a MainActivity or if nothing sits in rootFrameLayout.
        val currentFragment = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.rootFrameLayout) ?: throw NullPointerException()
        this.currentFragment = currentFragment

        // The view model is scoped to that fragment, not to this dialog, so this dialog gets the
        // instance stored for that fragment.
        viewModel = ViewModelProviders.of(currentFragment!!, CustomViewModelFactory()).get(EmailValidationPopUpManagerViewModel::class.java)

        // The cast throws if the arguments are missing, so the dialog must come from newInstance.
        val dialogObject: EmailDialogForm = arguments?.getSerializable(DIALOG_OBJECT) as EmailDialogForm

        dialogView?.let {
            it.findViewById<TextView>(R.id.email_form_title)?.apply {
                text = dialogObject.title
            }
        }

        dialogView?.let {
            it.findViewById<TextView>(R.id.email_form_subtitle)?.apply {
                text = dialogObject.subTitle
            }
        }

        dialogView?.let {
            editText = it.findViewById(R.id.form_edit_text)
            editText.hint = dialogObject.lingualManager.getString("vip_contact_email_header")
            regexLabel = it.findViewById(R.id.regex_error)
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Typing only ever clears the error, and only once the text passes validation;
                    // invalid text shows no error until send is tapped.
                    if (EmailValidator.validate(editable.toString())) {
                        regexLabel.visibility = View.GONE
                        editText.setBackgroundResource(R.drawable.et_border)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            val sendButton = dialogView.findViewById<TextView>(R.id.send_btn)
            sendButton?.let {
                sendButton.text = dialogObject.buttonTitle
                it.setOnClickListener {
                    if (validateEmail()) {
                        emailValidationListener.onEmailEntered(editText.text.toString())
                        // The spinner stays visible until the showError observer hides it.
                        dialogView.findViewById<ProgressBar>(R.id.progress_bar_in_button).visibility = View.VISIBLE
                        KasambaApplication.hideKeyboard(activity)
                    }
                }
            }

            val dismissButton = dialogView.findViewById<TextView>(R.id.dismiss)
            dismissButton?.let {
                it.text = dialogObject.dismissButtonTitle
                it.setOnClickListener {
                    // The view model is told about the dismissal before the dialog closes.
                    viewModel.onPopUpDismissed()
                    dialog?.dismiss()
                }
            }

            dialogView.run {
                setBackgroundResource(dialogObject.backgorundResourceId)
                // Only the image variant shows the icon; for a plain form it keeps its layout
                // visibility.
                if (dialogObject is EmailDialogFormWithImage) {
                    findViewById<ImageView>(R.id.dialog_icon)?.let {
                        it.visibility = View.VISIBLE
                        it.setBackgroundResource(dialogObject.imageResourceId)
                    }
                }
            }
        }

        // Observers are bound to this dialog fragment's lifecycle, so they are removed when it is
        // destroyed.
        viewModel.showError.observe(this, Observer<String?> {
            // Any emission, including null, hides the spinner, but only a non-null message marks
            // the field as invalid.
            dialogView?.findViewById<ProgressBar>(R.id.progress_bar_in_button)?.visibility = View.INVISIBLE
            it?.run { showInvalidEmail(it) }
        })

        viewModel.showThankYouPopUpDialog.observe(this, Observer<DialogFragment?> {
            // Whatever DialogFragment is emitted, this dialog only closes itself here.
            dialog?.dismiss()
        })

        val alertDialog: AlertDialog = builder.create()
        val dialogWindow = alertDialog.window
        // The keyboard starts hidden, and the window resizes when it opens so the send button
        // stays reachable.
        dialogWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        context?.run context@{
            dialogWindow?.run {
                // The window background is replaced with the rounded drawable, and this only
                // happens while the fragment is attached to a context.
                setBackgroundDrawable(ContextCompat.getDrawable(this@context, R.drawable.rounded_dialog))
            }
        }
        return alertDialog
    }


}
