/*
 * Holds a user's account details and can be built from an email and password, a typed user-info
 * response or a raw JSON object. Only the email-and-password form keeps a real password; the other
 * two set it to an empty string.
 */
package com.evdedex.kasamba.android.types

import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse
import org.json.JSONObject

data class UserProfile(
        val email: String,
        val password: String,
        val firstName: String?,
        val lastName: String?,
        val memberId: String?,
        val isExpert: Boolean?,
        val guid: String?
) {

    constructor(email: String, password: String) : this(email, password, null, null, null, null, null)
    /**
     * A missing primary email becomes an empty string because email cannot be null, while the
     * other fields carry nulls through.
     */
    constructor(userInfoResponse: UserInfoResponse) : this(userInfoResponse.primaryEmail
            ?: "",
            "",
            userInfoResponse.firstName,
            userInfoResponse.lastName,
            userInfoResponse.memberId,
            userInfoResponse.isExpert,
            userInfoResponse.guid
    )
    /**
     * optString and optBoolean return an empty string and false for missing keys, so a JSON-built
     * profile has empties rather than nulls.
     */
    constructor(obj: JSONObject) : this(
            obj.optString("PrimaryEmail"),
            "",
            obj.optString("FirstName"),
            obj.optString("LastName"),
            obj.optString("MemberID"),
            obj.optBoolean("isExpert"),
            obj.optString("Guid")
    )
}
