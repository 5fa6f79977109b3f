/*
 * Builds a one-button alert whose title, message and button text all come from LingualManager. The
 * texts are looked up each time the dialog is created, and pressing the button only dismisses the
 * dialog.
 */
package com.evdedex.kasamba.android.emailvalidation.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.ui.CustomPopUpDialogPopUp

/**
 * Shown once the entered email was accepted by the server.
 */
class ThankYouDialog : CustomPopUpDialogPopUp() {

    override fun getTAG(): String = "ThankYouDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lingualManager = LingualManager.getInstance(context)
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(lingualManager.getString(LingualManager.EMAIL_DIALOG_4_TITLE))
            .setMessage(lingualManager.getString(LingualManager.EMAIL_DIALOG_4_SUBTITLE))
            .setPositiveButton(lingualManager.getString(LingualManager.EMAIL_DIALOG_4_BTN)) { dialog, _ -> dialog.dismiss() }
            .create()
        // The window background is swapped for the rounded_dialog drawable only when the fragment
        // has a context. With no context, or no window, the dialog keeps its default background.
        context?.let { alertDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.rounded_dialog)) }
        return alertDialog
    }
}
