/*
 * Callback contract invoked with the email a user has entered.
 */
package com.evdedex.kasamba.android.emailvalidation.contracts

interface EmailValidationListener {

    fun onEmailEntered(email : String)
}
