/*
 * Carries a server reply about test group assignment: the chosen group ID, whether it is new, a
 * status and errors.
 */
package com.evdedex.kasamba.android.types

import com.google.gson.annotations.SerializedName

data class TestGroupResponse(
        @SerializedName("isNewAssign") var isNewAssign : Boolean,
        @SerializedName("selectedTestGroupId") var selectedTestGroupId : Int,
        @SerializedName("status") var status: Int,
        @SerializedName("errors") var errors: Any)
