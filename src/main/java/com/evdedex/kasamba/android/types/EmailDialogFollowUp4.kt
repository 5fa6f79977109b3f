/*
 * Fills the base form's four texts from lingualManager using "email_dialog_followup4_" keys.
 * Because they are var, they can be replaced after construction.
 */
package com.evdedex.kasamba.android.types

/**
 * Texts are resolved once at construction.
 */
class EmailDialogFollowUp4 :EmailDialogForm(){
    override var title: String = lingualManager.getString("email_dialog_followup4_title")
    override var subTitle: String = lingualManager.getString("email_dialog_followup4_subtitle")
    override var buttonTitle: String =lingualManager.getString("email_dialog_followup4_btn")
    override var dismissButtonTitle: String =lingualManager.getString("email_dialog_followup4_dismiss")
}
