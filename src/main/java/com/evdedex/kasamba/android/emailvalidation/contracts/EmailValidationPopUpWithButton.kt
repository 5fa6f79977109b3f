/*
 * Contract for pop-ups that accept a listener for entered emails.
 */
package com.evdedex.kasamba.android.emailvalidation.contracts

interface EmailValidationPopUpWithButton {

    fun setEmailValidationListener(emailValidationListener: EmailValidationListener)
}
