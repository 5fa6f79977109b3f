/*
 * Room stores one row per adviser id, holding integer category and status values; the class is
 * also Java-Serializable.
 */
package com.evdedex.kasamba.android.experts.data.entity.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class AdviserEntity(
    @PrimaryKey val id: Int,
    val categoryId: Int,
    val status: Int
) : Serializable
