/*
 * Room access to the SessionDetails table: read all rows as an Rx Maybe, insert one row, or clear
 * the table.
 */
package com.evdedex.kasamba.android.accountActivity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdedex.kasamba.android.types.SessionDetails
import io.reactivex.Maybe

@Dao
interface SessionDetailsDao {
    @Query("SELECT * from SessionDetails")
    fun getAll(): Maybe<List<SessionDetails>>

    /**
     * A row with the same primary key is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessionDetails: SessionDetails)

    @Query("DELETE FROM SessionDetails")
    fun deleteAll()
}
