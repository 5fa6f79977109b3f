/*
 * Contract for turning contact info into a request body map.
 */
package com.evdedex.kasamba.android.emailvalidation.contracts

import com.evdedex.kasamba.android.emailvalidation.model.ContactInfo

interface RepositoryReqBodyGenerator {

    fun reqBodyGenerator(contactInfo: ContactInfo): Map<String, Any>
}
