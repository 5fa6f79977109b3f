/*
 * Gson model for one entry of the guest top categories list, mapping the server's capitalized JSON
 * keys onto Kotlin properties.
 */
package com.evdedex.kasamba.android.category.data.entity

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("CategoryImage")
    val categoryImage: String,
    @SerializedName("CategoryTitleKey")
    val categoryTitleKey: String,
    @SerializedName("CategoryDescriptionKey")
    val categoryDescriptionKey: String,
    @SerializedName("SortingPriority")
    val sortingPriority: Int,
    @SerializedName("CategoryId")
    val categoryId: Int,
    @SerializedName("SeoName")
    val seoName: String
)
