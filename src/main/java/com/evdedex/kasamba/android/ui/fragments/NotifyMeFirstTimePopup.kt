package com.evdedex.kasamba.android.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evdedex.kasamba.android.R

/**
 * Shown after the member's first "notify me" subscription: explains that a notification comes
 * when the advisor is available.
 */
class NotifyMeFirstTimePopup : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setIcon(R.drawable.ic_notify_me)
            .setTitle(R.string.notify_me_first_time_title)
            .setMessage(R.string.notify_me_first_time_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
