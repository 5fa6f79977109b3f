/*
 * Adds a bearer token and JSON Content-Type and Accept headers to each outgoing OkHttp request,
 * blocking on the IO dispatcher while the token is read. If proceeding with the request throws,
 * the exception becomes a response with code 302. That response's message and plain-text body
 * carry the exception message, so callers get a response instead of the exception.
 */
package com.evdedex.kasamba.android.di

import com.evdedex.kasamba.android.managers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(Dispatchers.IO) {
            val request = chain.request()
                .newBuilder()
            // If reading the token throws, the trace is printed and an empty token is used, so the
            // request still goes out with "Bearer " and nothing after it.
            val validAccessToken: String = try {
                SessionManager.getInstance().validAccessToken
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            request.addHeader(
                "Authorization",
                "Bearer $validAccessToken"
            )
            request.addHeader("Content-Type", "application/json")
            request.addHeader("Accept", "application/json")

            // Built once, so the request that is sent is also the one attached to any substitute
            // response.
            val logReq = request.build()
            try {
                chain.proceed(logReq)
            } catch (e: Exception) {
                val message = e.message ?: ""
                // Turn the failure into a synthetic response instead of propagating it
                Response.Builder()
                    .request(logReq)
                    .protocol(Protocol.HTTP_1_1)
                    .code(302)
                    .message(message)
                    .body(
                        ResponseBody.create(
                            MediaType.parse("text/plain"),
                            message
                        )
                    ).build()
            }
        }
    }
}
