/*
 * Fetches a page of experts from ExpertsApi, converts each adviser with getAdviserFromAdviser and
 * wraps the result in a ResultState. The request is built from the ExpertsEntity plus a channel
 * string, which depends on whether the category is stored locally. On the first page of a
 * top-rated sort, when list comparison is asked for, the advisers are reordered against a
 * top-experts list. That list comes from the Room AdviserDao, looked up once at construction, or
 * else from TopExpertsListRepository.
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
import com.evdedex.kasamba.android.experts.extensions.getExpertRequest
import com.evdedex.kasamba.android.experts.presentation.model.SortType
import com.evdedex.kasamba.android.experts.repository.ExpertsListRepository
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository
import com.evdedex.kasamba.android.experts.repository.model.Experts
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser
import com.evdedex.kasamba.android.types.Advisor

class ExpertsListRepositoryImpl(
    private val context: Context,
    private val expertsApi: ExpertsApi,
    private val topExpertsListRepository: TopExpertsListRepository,
) : ExpertsListRepository {

    /**
     * Null when AppRoomDataBase.getInstance returns null; every use goes through safe calls, so
     * the DAO path is then skipped.
     */
    private val adviserDao: AdviserDao?

    init {
        adviserDao = AppRoomDataBase.getInstance(context)?.getAdviserDao()
    }

    override suspend fun getExperts(startIndex: Int, expertsEntity: ExpertsEntity, shouldCompareLists: Boolean): ResultState<Experts> {
        return getNativeExperts(startIndex, expertsEntity, shouldCompareLists)
    }

    private suspend fun getNativeExperts(startIndex: Int, expertsEntity: ExpertsEntity, shouldCompareLists: Boolean): ResultState<Experts> {
        val response = expertsApi.getNativeExperts(
            expertsEntity.getExpertRequest(
                startIndex,
                getChannelForCategory(expertsEntity.categoryId)
            )
        ).await()
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            // Reordering applies only to the first page (startIndex 0) of a TOP_RATED_ADVISORS
            // sort with shouldCompareLists set; any other request returns the advisers in server
            // order.
            if (startIndex != 0 || expertsEntity.sortId != SortType.TOP_RATED_ADVISORS.ordinal || !shouldCompareLists) {
                return ResultState.Success(
                    Experts(
                        body.advisers.map { getAdviserFromAdviser(it) },
                        body.saleDisplayData,
                    )
                )
            }

            // If no top list can be found, every expert lands in notFreeList and the server order
            // is kept.
            val topExperts = getTopExperts()
            val freeList = ArrayList<AdviserJsonObject>()
            val notFreeList = ArrayList<AdviserJsonObject>()

            // Up to 10 available top experts go first, marked as top psychics
            body.advisers.forEach { expert ->
                val topExpert = topExperts?.find { entity ->
                    entity.id == expert.id
                }
                val convertedExpert = getAdviserFromAdviser(expert)
                topExpert?.let {
                    // Example: with 12 matching top experts all online, the first 10 in server
                    // order are flagged and moved up, and the other two stay with the rest; status
                    // is compared against enum ordinals.
                    if (freeList.size < 10
                        && it.status != Advisor.State.OFFLINE.ordinal
                        && it.status != Advisor.State.BUSY.ordinal
                        && it.status != Advisor.State.SUSPENDED.ordinal
                    ) {
                        convertedExpert.isTopPsychic = true
                        freeList.add(convertedExpert)
                    } else {
                        notFreeList.add(convertedExpert)
                    }
                } ?: notFreeList.add(convertedExpert)
            }

            // Flagged experts come first, then all remaining ones in their original relative
            // order.
            freeList.addAll(notFreeList)
            ResultState.Success(
                Experts(freeList, body.saleDisplayData)
            )
        } else {
            // The error code is always 0, and a null message becomes an empty string.
            ResultState.Error(ErrorState(0, response.message() ?: ""))
        }
    }

    private suspend fun getTopExperts(): List<AdviserEntity>? {
        // When the DAO holds any adviser under the top category, the whole table is returned, not
        // just that category; otherwise, or with no DAO, a non-Success result from the repository
        // yields null.
        val entryPoints: List<AdviserEntity>? = adviserDao?.getByCategoryId(getTopCategoryId())
        if (!entryPoints.isNullOrEmpty()) {
            return adviserDao?.getAll()
        }
        return (topExpertsListRepository.getTopExperts() as? ResultState.Success)?.data
    }

    /**
     * New and existing users are matched against different fixed category ids, read from
     * PrefsManager on each call.
     */
    private fun getTopCategoryId(): Int {
        return if (PrefsManager.getInstance(context).isNewUser) {
            10379
        } else {
            10810
        }
    }

    private fun getChannelForCategory(categoryId: Int): String {
        return if (categoryId in getLocalCategoriesIds()) {
            "0"
        } else {
            "1"
        }
    }

    fun getLocalCategoriesIds(): ArrayList<Int> =
        DatabaseManager
            .getInstance(context)
            .categoriessTable
            .allCategoriesIds
}
