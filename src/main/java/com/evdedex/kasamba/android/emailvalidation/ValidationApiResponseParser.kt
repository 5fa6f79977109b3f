/*
 * Contract for turning a raw server response body into a boolean verdict.
 */
package com.evdedex.kasamba.android.emailvalidation

import okhttp3.ResponseBody

interface ValidationApiResponseParser {

    fun parseResponse(responseBody: ResponseBody): Boolean
}
