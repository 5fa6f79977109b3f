/*
 * Gson model for the email validation details that nests the provider response; every field may be
 * null.
 */
package com.evdedex.kasamba.android.emailvalidation.model

import com.google.gson.annotations.SerializedName

data class EmailResponseDetails(
		@SerializedName("provider_response")
		var providerResponse: ProviderResponse?,

		@SerializedName("mode")
		var mode: String?,

		@SerializedName("status")
		var status: String?
)
