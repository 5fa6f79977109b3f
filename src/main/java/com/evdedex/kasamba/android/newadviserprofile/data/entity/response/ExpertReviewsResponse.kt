/*
 * Gson maps each capitalised JSON review key onto this class; it fills id and date by reflection,
 * but both stay private, so callers can read only rating, memberName, review and dateTime.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class ExpertReviewsResponse(
        @SerializedName("Id")
        private val id: Int,

        @SerializedName("Rating")
        val rating: Double,

        @SerializedName("MemberName")
        val memberName: String,

        @SerializedName("Date")
        private val date: String?,

        @SerializedName("Review")
        val review: String,

        @SerializedName("DateTime")
        val dateTime: String
)
