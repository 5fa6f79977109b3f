/*
 * Holds one session record that Gson fills from JSON through the SerializedName keys and that Room
 * stores as a table row. Serializable lets a whole record pass through Java serialization, for
 * example between screens. The property feePerMinutes is kept in a column named feePerMinute.
 */
package com.evdedex.kasamba.android.types

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The key joins sessionID with isCancelled, so one session ID can hold two rows: one cancelled and
 * one not. A second row with both values equal clashes with the first.
 */
@Entity(primaryKeys = ["sessionID", "isCancelled"])
data class SessionDetails(
        @SerializedName("expertId") var expertId: Int = 0,
        @SerializedName("expertName") var expertName: String = "",
        @SerializedName("sessionID") var sessionID: Int = 0,
        @SerializedName("eventTime") var eventTime: String = "",
        @SerializedName("sessionLengthInMinutes") var sessionLengthInMinutes: Int,
        @SerializedName("feePerMinute") @ColumnInfo(name = "feePerMinute") var feePerMinutes: Double,
        @SerializedName("sessionType") var sessionType: Int = 0,
        @SerializedName("subtotalFee") var subtotalFee: Double,
        @SerializedName("discount") var discount: Double,
        @SerializedName("numberOfFreeMinutes") var numberOfFreeMinutes: Double,
        @SerializedName("freeMinutesDiscount") var freeMinutesDiscount: Double,
        @SerializedName("totalFee") var totalFee: Double,
        @SerializedName("isCancelled") var isCancelled: Boolean = false,
        @SerializedName("isSale") var isSale: Boolean = false,
        @SerializedName("saleId") var saleId: Int = 0,
        @SerializedName("sessionRating") var sessionRating: Int = 0,
        @SerializedName("currencySymbol") var currencySymbol: String = ""
) : Serializable
