/*
 * Holds the first email dialog's texts, fetched by key from lingualManager, and its image; the
 * popup background comes from EmailDialogFormWithImage.
 */
package com.evdedex.kasamba.android.types

import com.evdedex.kasamba.android.R

class EmailDialogForm1 : EmailDialogFormWithImage() {
    /**
     * Each string is fetched once, when an instance is built.
     */
    override var title: String = lingualManager.getString("email_dialog_1_title")
    override var subTitle: String = lingualManager.getString("email_dialog_1_subtitle")
    override var buttonTitle: String = lingualManager.getString("email_dialog_1_btn")
    override var dismissButtonTitle: String = lingualManager.getString("email_dialog_1_dismiss")
    override var imageResourceId: Int = R.drawable.icon_1hand
}
