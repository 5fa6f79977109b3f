/*
 * Gson model holding the key-to-text map read from the JSON "Strings" field.
 */
package com.evdedex.kasamba.android.localization.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnglishStrings(
        @SerializedName("Strings")
        @Expose
        val result: Map<String, String>
)
