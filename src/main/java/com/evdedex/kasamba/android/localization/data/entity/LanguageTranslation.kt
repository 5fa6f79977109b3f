/*
 * Gson model picking the "En-US" translation block out of the response.
 */
package com.evdedex.kasamba.android.localization.data.entity

import com.google.gson.annotations.SerializedName

data class LanguageTranslation(
        @SerializedName("En-US")
        val englishStrings: EnglishStrings
)
