/*
 * Builds the request body for the email validation call by nesting the contact's email two levels
 * deep.
 */
package com.evdedex.kasamba.android.emailvalidation

import com.evdedex.kasamba.android.emailvalidation.contracts.RepositoryReqBodyGenerator
import com.evdedex.kasamba.android.emailvalidation.model.ContactInfo

class RepositoryReqBodyGeneratorImpl : RepositoryReqBodyGenerator {

    /**
     * For an email value x the result is {contact_information: {primary_email: x}}. New maps are
     * built on every call.
     */
    override fun reqBodyGenerator(contactInfo: ContactInfo): Map<String, Any> {

        val mapOfRegistrationData = HashMap<String, Any>()

        mapOfRegistrationData["primary_email"] = contactInfo.email

        val mapOfContactInfoRegistrationData = HashMap<String, Any>()

        mapOfContactInfoRegistrationData["contact_information"] = mapOfRegistrationData

        return mapOfContactInfoRegistrationData

    }

}
