/*
 * Holds one feature flag as Gson reads it, with every field kept as a string; each getter parses
 * its field into a Boolean or Int when called.
 */
package com.evdedex.kasamba.android.configuration.data.entity

import com.google.gson.annotations.SerializedName

data class FeatureFlagEntity(
    @SerializedName("State")
    private val state: String,
    @SerializedName("MinBuildVersion")
    private val minBuildVersion: String,
    @SerializedName("Percentage")
    private val percentage: String,
    @SerializedName("MinUserID")
    private val minUserID: String,
    @SerializedName("MaxUserID")
    private val maxUserID: String,
    @SerializedName("isEvdeDexOpenFlag")
    private val isEvdeDexOpenFlag: String
) {

    fun isFeatureEnabled(): Boolean {
        // toBoolean is true only for "true" in any letter case; any other text gives false.
        return state.toBoolean()
    }

    fun getMinBuildVersion(): Int {
        // toInt throws NumberFormatException for text that is not a whole number, such as "1.5".
        return minBuildVersion.toInt()
    }

    fun getFeaturePercentage(): Int {
        return percentage.toInt()
    }

    fun getMinUserId(): Int {
        return minUserID.toInt()
    }

    fun getMaxUserId(): Int {
        return maxUserID.toInt()
    }

    fun isEvdeDexOpenFlag(): Boolean {
        return isEvdeDexOpenFlag.toBoolean()
    }
}
