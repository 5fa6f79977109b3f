package com.evdedex.kasamba.android.types

/**
 * Texts are read through lingualManager once, when the form is built.
 */
class EmailDialogFollowUp2 :EmailDialogForm(){
    override var title: String = lingualManager.getString("email_dialog_followup2_title")
    override var subTitle: String = lingualManager.getString("email_dialog_followup2_subtitle")
    override var buttonTitle: String =lingualManager.getString("email_dialog_followup2_btn")
    override var dismissButtonTitle: String =lingualManager.getString("email_dialog_followup2_dismiss")
}
