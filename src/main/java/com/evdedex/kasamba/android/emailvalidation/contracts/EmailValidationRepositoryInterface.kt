package com.evdedex.kasamba.android.emailvalidation.contracts

import okhttp3.ResponseBody
import retrofit2.Response

interface EmailValidationRepositoryInterface {

    /**
     * [email] get this email and send it to server for validation
     * return the server response
     */
    suspend fun isEmailValid(email: String): Response<ResponseBody>

}
