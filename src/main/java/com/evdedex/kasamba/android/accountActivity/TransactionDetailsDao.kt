package com.evdedex.kasamba.android.accountActivity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface TransactionDetailsDao {

    /**
     * REPLACE overwrites any existing row with the same transactionId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(transactionDetails: TransactionDetails)

    @Query("delete from TRANSACTION_DETAILS")
    fun deleteAll()

    /**
     * With no ORDER BY clause, row order is not defined.
     */
    @Query("select * from TRANSACTION_DETAILS")
    fun getAll(): Maybe<List<TransactionDetails>>?
}
