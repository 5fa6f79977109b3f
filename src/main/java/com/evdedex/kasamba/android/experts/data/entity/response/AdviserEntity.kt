package com.evdedex.kasamba.android.experts.data.entity.response

import java.io.Serializable

/**
 * Serializable through Java serialization; every field is a plain Int, so nothing extra needs
 * serializing.
 */
data class AdviserEntity(
    val id: Int,
    val categoryId: Int,
    val status: Int
) : Serializable
