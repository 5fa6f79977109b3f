package com.evdedex.kasamba.android.accountActivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON keys and Room writes the column names. (transactionEpochTime,
 * transactionSubType) is the primary key, so a later insert with the same pair overwrites the row.
 * currencySymbol holds the currencyISOCode value, and transactionEpochTime is in milliseconds.
 */
@Entity(primaryKeys = ["transactionEpochTime", "transactionSubType"])
data class TransactionDetails(@SerializedName("transactionTypeText") var transactionType : String,
                              @SerializedName("transactionSubType") var transactionSubType : String,
                              @SerializedName("balance") var balance : Double,
                              @SerializedName("transactionAmount") var transactionAmount : Double,
                              @SerializedName("transactionEpochTimeMs") var transactionEpochTime : Long,
                              @SerializedName("creditCardFourDigits") var creditCardFourDigit : String,
                              @SerializedName("currencyISOCode") @ColumnInfo(name = "currencyISOCode") var currencySymbol : String,
                              @SerializedName("creditCardType") var creditCardType : String,
                              @SerializedName("transactionId") var transactionId: Int) : Serializable
