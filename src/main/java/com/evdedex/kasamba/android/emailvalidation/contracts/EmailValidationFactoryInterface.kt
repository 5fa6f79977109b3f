/*
 * Factory contract for email validation dialogs: one chooses a form from the latest pop-up id, and
 * both may return null.
 */
package com.evdedex.kasamba.android.emailvalidation.contracts

import com.evdedex.kasamba.android.emailvalidation.CustomEmailValidationPopUpDialogPopUp
import com.evdedex.kasamba.android.types.EmailDialogForm

interface EmailValidationFactoryInterface {
  fun createEmailDialog(latestPopUpId: Int): EmailDialogForm?
      fun createEmailDialogPopUp(): CustomEmailValidationPopUpDialogPopUp?
}
