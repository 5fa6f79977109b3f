/*
 * Supplies categories to callers as ResultState values, reading the local category table first and
 * calling CategoryApi only when the table has no answer. getCategoriesList returns the stored list
 * if there is one. Otherwise it fetches the list, puts a locally built all-categories entry first,
 * stores every entry and returns the list. If that fetch is unsuccessful or has no connectivity,
 * it seeds the table with a fixed set of categories built from app resources. getCategory looks up
 * one category by seo name in the same table and asks the network only on a miss, without storing
 * the answer.
 */
package com.evdedex.kasamba.android.category.data.network

import android.content.Context
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.category.data.CategoryApi
import com.evdedex.kasamba.android.category.data.entity.CategoryItem
import com.evdedex.kasamba.android.category.repository.CategoryRepository
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.database.DatabaseManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.network.NoConnectivityException
import com.evdedex.kasamba.android.types.Category

class CategoryRepositoryImpl(
    private val context: Context,
    private val categoryApi: CategoryApi
) : CategoryRepository {

    /**
     * Returns Success with a database hit, Success with a category built from the API body, or
     * Error. For example, an empty seo name gives Error with code 0 and an empty message before
     * any lookup is made.
     */
    override suspend fun getCategory(categorySeoName: String): ResultState<Category> {
        if (categorySeoName.isEmpty()) return ResultState.Error(ErrorState(0, ""))

        val category = getCategoryFromDb(categorySeoName)
        if (category != null) {
            // The stored title key is replaced in place by the string LingualManager returns for
            // it, so the returned object carries that text instead of the key.
            category.mTitleKey = LingualManager.getInstance(null).getString(category.mTitleKey)
            return ResultState.Success(category)
        }

        // A NoConnectivityException from this call is not caught here, so it reaches the caller,
        // unlike in getCategoriesList.
        val response = categoryApi.getCategoryBySeoName(categorySeoName).await()

        return if (response.isSuccessful && response.body() != null) {
            val categoryModel = response.body()
            // A missing id becomes 0. The second and fifth arguments are fixed at 0, and the seo
            // name comes from the argument, not from the body.
            ResultState.Success(Category(
                categoryModel?.categoryId ?: 0,
                0,
                categoryModel?.categoryName,
                categoryModel?.categoryNameKey,
                0,
                categorySeoName
            ))
        } else {
            // A null message becomes an empty string, so the ErrorState message is never null.
            ResultState.Error(ErrorState(0, response.message() ?: ""))
        }
    }

    override suspend fun getCategoriesList(): ResultState<ArrayList<Category>> {
        // A non-empty table wins outright, so once any categories are stored this method does not
        // call the API again.
        if (getLocalCategories().isNotEmpty()) {
            return ResultState.Success(getLocalCategories())
        }
        try {
            // Only NoConnectivityException is caught. An unsuccessful response or a null body also
            // falls through to the seeding path below.
            val response = categoryApi.getCategoriesList().await()
            if (response.isSuccessful && response.body() != null) {
                val responseBody = response.body()!!
                // add the all categories item at the top.
                responseBody.add(0, getAllCategoryItem())
                // The prepended item goes through the same mapping, so the stored and returned
                // list holds one more entry than the server sent, with the all-categories entry at
                // index 0.
                val categoriesList = responseBody.map { categoryItem ->
                    Category(categoryItem.categoryId,
                        0,
                        categoryItem.categoryTitleKey,
                        categoryItem.categoryDescriptionKey,
                        categoryItem.sortingPriority,
                        categoryItem.seoName)
                }

                // save it to the local database.
                val databaseManager = DatabaseManager.getInstance(context)
                val categoryTable = databaseManager.categoriessTable
                // Entries are written one by one in list order. This runs only when the table was
                // empty at the start of the method.
                categoriesList.forEach { category ->
                    categoryTable.addCategory(category)
                }

                // return the list.
                return ResultState.Success(ArrayList(categoriesList))
            }
        } catch (e: NoConnectivityException) {
            // fall back to the local categories.
        }
        // Reached when the table was empty and the network path returned nothing, so the fixed set
        // is seeded before the table is read back.
        setLocalCategories()
        return ResultState.Success(getLocalCategories())
    }

    /**
     * Uses the same string resource for every text field. Its 1119 matches the id of the first
     * seeded category in setLocalCategories.
     */
    private fun getAllCategoryItem(): CategoryItem {
        val allCaregoriesText = context.resources.getString(R.string.text_all_categories)
        return CategoryItem("", allCaregoriesText, allCaregoriesText,
            0, 1119, allCaregoriesText)
    }

    /**
     * Scans every stored category in order and returns the first whose mSeoName equals the
     * argument exactly. Returns null when nothing matches or the table is empty.
     */
    private fun getCategoryFromDb(categorySeoName: String): Category? {
        var category: Category? = null
        val databaseManager = DatabaseManager.getInstance(context)
        val categoryTabe = databaseManager.categoriessTable
        val categoryArrayList: ArrayList<Category> = categoryTabe.allCategories
        for (categoryObject in categoryArrayList) {
            if (categorySeoName == categoryObject.mSeoName) {
                return categoryObject
            }
        }
        return category
    }

    /**
     * Reads the table again on each call instead of keeping a copy.
     */
    fun getLocalCategories(): ArrayList<Category> {
        val databaseManager = DatabaseManager.getInstance(context)
        val categoryTabe = databaseManager.categoriessTable
        return categoryTabe.allCategories
    }

    /**
     * Does nothing when the table already holds categories. Otherwise it fills the list returned
     * by allCategories with nine fixed entries, whose fifth argument runs from 0 to 8, and writes
     * each entry to the table.
     */
    private fun setLocalCategories() {
        val mDatabaseManager = DatabaseManager.getInstance(context)
        val mCategoryTable = mDatabaseManager.categoriessTable

        val categories = mCategoryTable.allCategories
        val resources = context.resources

        if (categories.isEmpty()) {
            categories.add(
                Category(
                    1119,
                    R.drawable.ic_all_categories,
                    resources.getString(R.string.text_all_categories),
                    resources.getString(R.string.text_all_categories),
                    0,
                    resources.getString(R.string.text_all_categories)
                )
            )

            categories.add(
                Category(
                    10328,
                    R.drawable.ic_love_psychic,
                    resources.getString(R.string.love_psychics_title),
                    resources.getString(R.string.love_psychics_description),
                    1,
                    resources.getString(R.string.love_psychics)
                )
            )

            categories.add(
                Category(
                    1143,
                    R.drawable.ic_psychic_reading,
                    resources.getString(R.string.psychic_readings_title),
                    resources.getString(R.string.psychic_readings_description),
                    2,
                    resources.getString(R.string.psychic_readings)
                )
            )

            categories.add(
                Category(
                    1140,
                    R.drawable.ic_tarot_reading,
                    resources.getString(R.string.tarot_reading_title),
                    resources.getString(R.string.tarot_reading_description),
                    3,
                    resources.getString(R.string.tarot_reading)
                )
            )

            categories.add(
                Category(
                    10422,
                    R.drawable.ic_fortune,
                    resources.getString(R.string.fortune_telling_title),
                    resources.getString(R.string.fortune_telling_description),
                    4,
                    resources.getString(R.string.fortune_telling)
                )
            )

            categories.add(
                Category(
                    1120,
                    R.drawable.ic_personal_astrology,
                    resources.getString(R.string.personal_astrology_title),
                    resources.getString(R.string.personal_astrology_description),
                    5,
                    resources.getString(R.string.personal_astrology)
                )
            )

            categories.add(
                Category(
                    10011,
                    R.drawable.ic_dream_analysis,
                    resources.getString(R.string.dream_analysis_title),
                    resources.getString(R.string.dream_analysis_description),
                    6,
                    resources.getString(R.string.dream_analysis)
                )
            )

            categories.add(
                Category(
                    10552,
                    R.drawable.ic_career_advisor,
                    resources.getString(R.string.career_advisor_title),
                    resources.getString(R.string.career_advisor_description),
                    7,
                    resources.getString(R.string.career_advisor)
                )
            )

            categories.add(
                Category(
                    10327,
                    R.drawable.ic_psychic_mediums,
                    resources.getString(R.string.psychic_mediums_title),
                    resources.getString(R.string.psychic_mediums_description),
                    8,
                    resources.getString(R.string.psychic_mediums)
                )
            )
            // Entries are stored in the order they were added, starting with the all-categories
            // entry.
            for (i in categories.indices) {
                val mCategoryObject = categories[i]
                mCategoryTable.addCategory(mCategoryObject)
            }
        }
    }
}
