/*
 * Holds the email that the request body generator places under primary_email.
 */
package com.evdedex.kasamba.android.emailvalidation.model

class ContactInfo(
        val email: String
)
