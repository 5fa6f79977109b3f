package com.evdedex.kasamba.android.experts.data.database

import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity

/**
 * Lists are MutableList, so callers can change what getAll and getByCategoryId return.
 */
interface AdviserDao{

    fun insert(adviserEntity: AdviserEntity)

    fun insertAll(adviserEntityList: MutableList<AdviserEntity>)

    fun getAll(): MutableList<AdviserEntity>

    fun deleteAll()

    fun getByCategoryId(categoryId: Int): MutableList<AdviserEntity>
}
