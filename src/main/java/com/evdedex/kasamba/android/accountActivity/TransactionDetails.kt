package com.evdedex.kasamba.android.accountActivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON keys and Room writes the column names. transactionId is the primary key, so
 * a later insert with the same id overwrites the row. currencySymbol holds the currencyISOCode
 * value, and transactionEpochTime is in milliseconds.
 */
@Entity(tableName = "TRANSACTION_DETAILS")
data class TransactionDetails(@SerializedName("transactionTypeText") @ColumnInfo(name = "transaction_type") var transactionType : String,
                              @SerializedName("transactionSubType") @ColumnInfo(name = "transaction_sub_type") var transactionSubType : String,
                              @SerializedName("balance") @ColumnInfo(name = "balance") var balance : Double,
                              @SerializedName("transactionAmount") @ColumnInfo(name = "transaction_amount") var transactionAmount : Double,
                              @SerializedName("transactionEpochTimeMs") @ColumnInfo(name = "transaction_time") var transactionEpochTime : Long,
                              @SerializedName("creditCardFourDigits") @ColumnInfo(name = "card_digit") var creditCardFourDigit : String,
                              @SerializedName("currencyISOCode") @ColumnInfo(name = "currency") var currencySymbol : String,
                              @SerializedName("creditCardType") @ColumnInfo(name = "card_type") var creditCardType : String,
                              @SerializedName("transactionId") @PrimaryKey var transactionId: Int) : Serializable
