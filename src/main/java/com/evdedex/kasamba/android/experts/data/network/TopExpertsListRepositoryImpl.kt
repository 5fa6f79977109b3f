/*
 * Loads the top-rated advisers from the experts API and caches their id, category and status in
 * the local Room adviser table. getTopExperts clears that table first and then calls
 * fetchTopExpertsFromServer. That method builds the request for the top category and its channel,
 * awaits the response, and saves the mapped entities before returning them. The category id
 * depends on whether PrefsManager marks the user as new. The channel depends on whether that id
 * appears among the categories stored through DatabaseManager.
 */
package com.evdedex.kasamba.android.experts.data.network

import android.content.Context
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.database.AppRoomDataBase
import com.evdedex.kasamba.android.database.DatabaseManager
import com.evdedex.kasamba.android.experts.data.ExpertsApi
import com.evdedex.kasamba.android.experts.data.database.AdviserDao
import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity
import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse
import com.evdedex.kasamba.android.experts.extensions.getExpertRequest
import com.evdedex.kasamba.android.experts.presentation.model.SortType
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity
import com.evdedex.kasamba.android.managers.PrefsManager
import java.sql.SQLException

class TopExpertsListRepositoryImpl(
    private val context: Context,
    private val expertsApi: ExpertsApi
) :
    TopExpertsListRepository {
    /**
     * This is resolved once at construction. When the database instance is null, this stays null
     * and the safe calls skip every clear and insert below.
     */
    private val adviserDao: AdviserDao? = AppRoomDataBase.getInstance(context)?.getAdviserDao()

    override suspend fun getTopExperts(): ResultState<List<AdviserEntity>> {
        // Because the table is deleted before the fetch, it stays empty if the request fails,
        // since the error branch saves nothing.
        adviserDao?.deleteAll()
        return fetchTopExpertsFromServer()
    }

    internal suspend fun fetchTopExpertsFromServer(): ResultState<List<AdviserEntity>> {
        // Requests 200 advisers, sorted by the ordinal of TOP_RATED_ADVISORS, for the current top
        // category.
        val experts =
            ExpertsEntity(getTopCategoryId(), 200, true, SortType.TOP_RATED_ADVISORS.ordinal)

        val response = expertsApi.getNativeExperts(
            experts.getExpertRequest(
                0,
                getChannelForCategory(
                    categoryId = getTopCategoryId()
                )
            )
        ).await()
        // Only a successful response with a non-null body yields Success. Otherwise the message,
        // or an empty string when it is null, goes into an ErrorState with code 0.
        return if (response.isSuccessful && response.body() != null) {
            val adversersList =
                (response.body() as AdvisersResponse).advisers
            val localAdviserList = ArrayList<AdviserEntity>()
            // Each stored row keeps only the adviser's id and status, tagged with the current top
            // category id.
            adversersList.mapTo(localAdviserList) {
                AdviserEntity(
                    it.id,
                    getTopCategoryId(),
                    it.status
                )
            }
            // Rows are written before Success is returned. An SQLException from the insert is only
            // printed, and the list is still returned.
            saveAdvisersToDb(localAdviserList)
            ResultState.Success(localAdviserList)
        } else {
            ResultState.Error(ErrorState(0, response.message() ?: ""))
        }
    }

    private fun saveAdvisersToDb(adviserEntityList: MutableList<AdviserEntity>) {
        try {
            adviserDao?.insertAll(adviserEntityList)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is read fresh from PrefsManager on every call: 10379 when the user is new,
     * otherwise 10810.
     */
    private fun getTopCategoryId(): Int {
        return if (PrefsManager.getInstance(context)
                .isNewUser
        ) 10379 else 10810
    }

    private fun getChannelForCategory(categoryId: Int): String {
        val localCategoriesIds: List<Int> = getLocalCategoriesIds()
        // For example, with stored ids [10810], category 10810 gives "0" and category 10379 gives
        // "1".
        return if (localCategoriesIds.contains(categoryId)) "0" else "1"
    }

    /**
     * Unlike the private helpers, this is public, and it reads every category id from the
     * categories table on each call.
     */
    fun getLocalCategoriesIds(): ArrayList<Int> {
        val categoriess = DatabaseManager.getInstance(context).categoriessTable
        return categoriess.allCategoriesIds
    }
}
