/*
 * Models the JSON reply for a cancelled session: member session details, a status that defaults to
 * zero, and untyped errors.
 */
package com.evdedex.kasamba.android.types

import com.google.gson.annotations.SerializedName

data class SessionCancelledResponse(@SerializedName("memberSessionData") val memberSessionDataCollection: SessionDetails,
                            @SerializedName("status") val status:Int = 0,
                            @SerializedName("errors") val errors:Any)
