/*
 * A Room DAO for the cached TransactionDetails table. Inserts replace rows whose key matches,
 * deleteAll empties the table, and getAll returns the whole table as a Maybe, with no ordering
 * applied.
 */
package com.evdedex.kasamba.android.accountActivity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface TransactionDetailsDao {

    /**
     * REPLACE overwrites any existing row with the same transactionEpochTime and transactionSubType.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(transactionDetails: TransactionDetails)

    @Query("DELETE FROM TransactionDetails")
    fun deleteAll()

    @Query("SELECT * from TransactionDetails")
    fun getAll(): Maybe<List<TransactionDetails>>?
}
