/*
 * Request body for the session check, sent as a single destinationExpertId field.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.request

import com.google.gson.annotations.SerializedName

data class DestinationExpertDataRequest(@SerializedName("destinationExpertId") val destinationExpertId: String)
