/*
 * Room access to the AdviserEntity table, where both inserts replace any row with a matching
 * primary key instead of failing.
 */
package com.evdedex.kasamba.android.experts.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity

@Dao
interface AdviserDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(adviserEntity: AdviserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(adviserEntityList: MutableList<AdviserEntity>)

    @Query("SELECT * from AdviserEntity")
    fun getAll(): MutableList<AdviserEntity>

    @Query("DELETE FROM AdviserEntity")
    fun deleteAll()

    /**
     * Because of LIMIT 1, the list holds at most one row even when several rows share the
     * categoryId, and it is empty when none match.
     */
    @Query("SELECT * from AdviserEntity WHERE categoryId=:categoryId LIMIT 1")
    fun getByCategoryId(categoryId: Int): MutableList<AdviserEntity>
}
