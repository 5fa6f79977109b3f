/*
 * Gson model of the top-level server reply. The role and temporary email flags are strings rather
 * than booleans, and any field may be null.
 */
package com.evdedex.kasamba.android.emailvalidation.model

import com.google.gson.annotations.SerializedName

data class ServerResponse(
		@SerializedName("status_message")
		var statusMessage: String?,

		@SerializedName("email_validation_response_details")
		var emailValidResponse: EmailResponseDetails?,

		@SerializedName("is_role_email")
		var isRoleEmail: String?,

		@SerializedName("is_temporary_email")
		var isTempEMail: String?
)
