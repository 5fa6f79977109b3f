package com.evdedex.kasamba.android.emailvalidation

import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationPopUpWithButton
import com.evdedex.kasamba.android.ui.CustomPopUpDialogPopUp

/**
 * A custom popup dialog used for the email validation flow
 */
abstract class CustomEmailValidationPopUpDialogPopUp: CustomPopUpDialogPopUp(),
    EmailValidationPopUpWithButton
