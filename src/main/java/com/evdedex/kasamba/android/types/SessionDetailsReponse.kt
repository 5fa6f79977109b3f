/*
 * Carries one server reply holding a list of session records together with the isEndOfResults flag
 * and a status code.
 */
package com.evdedex.kasamba.android.types

import com.google.gson.annotations.SerializedName

/**
 * The errors value is typed Any, so callers must check its runtime type.
 */
data class SessionDetailsReponse(@SerializedName("isEndOfResults") val isEndOfResults: Boolean = false,
                                     @SerializedName("memberSessionDataCollection") val memberSessionDataCollection: List<SessionDetails>,
                                     @SerializedName("status") val status: Int = 0,
                                     @SerializedName("errors") val errors: Any)
