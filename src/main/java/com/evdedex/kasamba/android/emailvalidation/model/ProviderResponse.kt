/*
 * Gson model for the provider's verdict on an address. All six fields, duration and error code
 * included, are nullable strings.
 */
package com.evdedex.kasamba.android.emailvalidation.model

import com.google.gson.annotations.SerializedName

data class ProviderResponse(
		@SerializedName("address")
		var address: String?,

		@SerializedName("account")
		var account: String?,

		@SerializedName("status")
		var status: String?,

		@SerializedName("duration")
		var duration: String?,

		@SerializedName("error")
		var error: String?,

		@SerializedName("error_code")
		var errorCode: String?
)
