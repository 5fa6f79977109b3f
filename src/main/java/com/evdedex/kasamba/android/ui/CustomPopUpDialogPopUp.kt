package com.evdedex.kasamba.android.ui

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's pop-up dialogs; each names the tag it is shown under.
 */
abstract class CustomPopUpDialogPopUp : DialogFragment() {

    abstract fun getTAG(): String
}
