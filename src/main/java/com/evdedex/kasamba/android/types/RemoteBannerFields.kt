/*
 * Describes a remotely configured banner: image, header and body texts, a button, a display
 * window, an appearance count, and test and dismiss flags. Gson maps the JSON keys onto properties
 * through SerializedName. Every value is kept as a String, so dates, counts and flags are left to
 * other code to parse. Being Serializable lets an instance be put into a Bundle.
 */
package com.evdedex.kasamba.android.types

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only the last four properties have no defaults, so Kotlin code building an instance must pass
 * each of them.
 */
@Suppress("PropertyName")
data class RemoteBannerFields(
        // Image
        @SerializedName("imageURL") var imageUrl: String = "",
        // Title
        @SerializedName("headerTitle") var headerTitle: String = "",
        @SerializedName("headerDiscription") var headerDiscription: String = "",
        // Display text
        @SerializedName("bodyTitle") var bodyTitle: String = "",
        @SerializedName("bodyDiscription") var bodyDiscription: String = "",
        // Display buttons
        @SerializedName("buttonTitle") var buttonTitle: String = "",
        @SerializedName("buttonAction") var buttonAction: String = "",
        // ResetAppearanceOnAction
        @SerializedName("resetAppearanceOnAction") var resetAppearanceOnAction: String = "",
        // Time Frame: When should start, when to stop
        @SerializedName("startDate") var startDate: String = "",
        @SerializedName("endDate") var endDate: String,
        // Number Of Appearance
        @SerializedName("numberOfAppearance") var numberOfAppearance: String,
        // Test Mode
        @SerializedName("testMode") var testMode: String,
        // Show dismiss event button
        @SerializedName("showDismissButton") var showDismissButton: String
) : Serializable
