/*
 * Gson maps the JSON "error" and "error_description" fields onto errorCode and message.
 */
package com.evdedex.kasamba.android.authentication.repository.entity

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("error") val errorCode: String,
    @SerializedName("error_description") val message: String
)
