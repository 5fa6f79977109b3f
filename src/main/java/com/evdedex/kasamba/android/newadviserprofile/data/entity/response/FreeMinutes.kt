/*
 * Gson parses a free-minutes offer into this class; description is the only nullable field, so a
 * missing "Description" key gives null.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class FreeMinutes(
        @SerializedName("IsActive")
        val isActive: Boolean,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("NumberOfFreeMinutes")
        val numberOfFreeMinutes: Int
)
