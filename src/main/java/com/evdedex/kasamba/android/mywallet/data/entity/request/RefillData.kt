/*
 * Card refill settings: an enabled flag and a minute count, serialized under snake_case keys.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.request

import com.google.gson.annotations.SerializedName

data class RefillData(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("number_of_minutes")
    val numberOfMinutes: Int
)
