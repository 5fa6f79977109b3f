/*
 * Fills the base form's title, subtitle, button and dismiss texts from "email_dialog_followup3_"
 * keys. The background is not overridden, so it keeps the base default.
 */
package com.evdedex.kasamba.android.types

/**
 * Texts are resolved once at construction, from lingualManager.
 */
class EmailDialogFollowUp3 :EmailDialogForm() {
    override var title: String = lingualManager.getString("email_dialog_followup3_title")
    override var subTitle: String = lingualManager.getString("email_dialog_followup3_subtitle")
    override var buttonTitle: String = lingualManager.getString("email_dialog_followup3_btn")
    override var dismissButtonTitle: String = lingualManager.getString("email_dialog_followup3_dismiss")
}
