/*
 * Gson reads the integer under the "status" key into this one-field class.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class ResponseStatus(
        @SerializedName("status")
        val status: Int
)
