/*
 * Gson model for the category looked up by SEO name. categoryNameKey is its only property declared
 * nullable.
 */
package com.evdedex.kasamba.android.category.data.entity

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("CategoryId")
    val categoryId: Int,
    @SerializedName("CategoryName")
    val categoryName: String,
    @SerializedName("CategoryNameKey")
    val categoryNameKey: String?
)
