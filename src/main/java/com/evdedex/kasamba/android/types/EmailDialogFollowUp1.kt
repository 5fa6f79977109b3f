/*
 * Fills the base form's title, subtitle, button and dismiss texts once, at construction, with
 * strings looked up under "email_dialog_followup1_" keys.
 */
package com.evdedex.kasamba.android.types

class EmailDialogFollowUp1 :EmailDialogForm() {
    override var title: String = lingualManager.getString("email_dialog_followup1_title")
    override var subTitle: String = lingualManager.getString("email_dialog_followup1_subtitle")
    override var buttonTitle: String =lingualManager.getString("email_dialog_followup1_btn")
    override var dismissButtonTitle: String =lingualManager.getString("email_dialog_followup1_dismiss")
}
