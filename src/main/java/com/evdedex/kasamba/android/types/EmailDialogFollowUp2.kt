package com.evdedex.kasamba.android.types

/**
 * Texts are read through lingualManager, which the base constructor sets before these initializers
 * run.
 */
class EmailDialogFollowUp2 :EmailDialogForm(){
    override var title: String = lingualManager.getString("email_dialog_followup2_title")
    override var subTitle: String = lingualManager.getString("email_dialog_followup2_subtitle")
    override var buttonTitle: String =lingualManager.getString("email_dialog_followup2_dismiss")
    override var dismissButtonTitle: String =lingualManager.getString("email_dialog_followup2_btn")
}
