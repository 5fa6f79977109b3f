/*
 * Declares suspending lookups for the full category list and for one category by its SEO name,
 * each returning a ResultState.
 */
package com.evdedex.kasamba.android.category.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.types.Category

import java.util.ArrayList

interface CategoryRepository {

    suspend fun getCategoriesList(): ResultState<ArrayList<Category>>

    suspend fun getCategory(categorySeoName: String): ResultState<Category>
}
