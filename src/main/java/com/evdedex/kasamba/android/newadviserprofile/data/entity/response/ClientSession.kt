/*
 * Gson reads the "didHaveSession" boolean from a response into this class.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class ClientSession(
        @SerializedName("didHaveSession")
        val didHaveSession: Boolean
)
