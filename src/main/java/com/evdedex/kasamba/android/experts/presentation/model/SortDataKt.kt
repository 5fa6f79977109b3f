/*
 * Maps a sort id to its localized title through LingualManager, using the same string keys as
 * SortDataList. Any id outside the six SortType values, including -1, falls back to the top-rated
 * title.
 */
package com.evdedex.kasamba.android.experts.presentation.model

import com.evdedex.kasamba.android.managers.LingualManager

fun getSortTitle(sortId: Int) : String {
    val lingualManager = LingualManager.getInstance(null)
    return when (sortId) {
        SortType.HIGH_TO_LOW.typeId -> lingualManager.getString("sorthighestpricetext")
        SortType.LOW_TO_HIGH.typeId -> lingualManager.getString("sortlowestpricetext")
        SortType.NEW_ADVISORS.typeId -> lingualManager.getString("sortnewpsychictext")
        SortType.TOP_RATED_ADVISORS.typeId -> lingualManager.getString("sorthighestranktext")
        SortType.UP_TO_4.typeId -> lingualManager.getString("sortlessthan4text")
        SortType.UP_TO_7.typeId -> lingualManager.getString("sortlessthan7text")
        else -> lingualManager.getString("sorthighestranktext")
    }
}
