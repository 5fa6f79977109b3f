package com.evdedex.kasamba.android.emailvalidation

import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationRepositoryInterface
import com.evdedex.kasamba.android.emailvalidation.contracts.RepositoryReqBodyGenerator
import com.evdedex.kasamba.android.emailvalidation.model.ContactInfo
import com.evdedex.kasamba.android.network.NewNetworkManager
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Implements the Repository Interface, performs the email validation request using the request
 * body created by the given generator.
 *
 * An example for a generator can be found in [RepositoryReqBodyGeneratorImpl]
 */
class EmailRepositoryImpl(private val repositoryReqBodyGenerator: RepositoryReqBodyGenerator) :
    EmailValidationRepositoryInterface {
    /**
     * Returns the raw Response so the caller can check isSuccessful, the code and either body
     * itself.
     */
    override suspend fun isEmailValid(email: String): Response<ResponseBody> {
        val contactInfo = ContactInfo(email)
        // The request body is built by the injected generator from a ContactInfo holding only the
        // email.
        return NewNetworkManager
            .getInstance().coroutineKasClient.isValidEmail(repositoryReqBodyGenerator.reqBodyGenerator(contactInfo)).await()
    }
}
