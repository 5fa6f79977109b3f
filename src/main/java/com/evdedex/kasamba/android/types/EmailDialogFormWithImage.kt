/*
 * Adds a shared popup background and a required image drawable to email dialog forms.
 */
package com.evdedex.kasamba.android.types

import com.evdedex.kasamba.android.R

abstract class EmailDialogFormWithImage : EmailDialogForm() {
    override var backgorundResourceId: Int = R.drawable.popup_bg
    abstract var imageResourceId: Int
}
