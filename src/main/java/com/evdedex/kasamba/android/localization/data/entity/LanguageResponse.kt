/*
 * Top-level Gson model of the resources response, wrapping its "LanguageTranslation" object.
 */
package com.evdedex.kasamba.android.localization.data.entity

import com.google.gson.annotations.SerializedName

data class LanguageResponse (
        @SerializedName("LanguageTranslation")
        val languageTranslation: LanguageTranslation
)
