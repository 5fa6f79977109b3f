/*
 * Builds the fixed list of sort options: six checkbox rows, each tagged with a SortType id,
 * followed by one switch row. Titles are looked up through LingualManager on every call, so each
 * call uses the current language.
 */
package com.evdedex.kasamba.android.experts.presentation.model

import com.evdedex.kasamba.android.managers.LingualManager

object SortDataList {

    fun getSortDataList() : List<SortData> {
        return mutableListOf<SortData>().apply {
            add(SortData(getSortDataTitle("sorthighestranktext"), SortViewType.CHECKBOX, SortType.TOP_RATED_ADVISORS.typeId))
            add(SortData(getSortDataTitle("sortnewpsychictext"), SortViewType.CHECKBOX, SortType.NEW_ADVISORS.typeId))
            add(SortData(getSortDataTitle("sortlowestpricetext"), SortViewType.CHECKBOX, SortType.LOW_TO_HIGH.typeId))
            add(SortData(getSortDataTitle("sorthighestpricetext"), SortViewType.CHECKBOX, SortType.HIGH_TO_LOW.typeId))
            add(SortData(getSortDataTitle("sortlessthan4text"), SortViewType.CHECKBOX, SortType.UP_TO_4.typeId))
            add(SortData(getSortDataTitle("sortlessthan7text"), SortViewType.CHECKBOX, SortType.UP_TO_7.typeId))

            // The switch row has no sort type. Since -1 matches no SortType id, setPositionForSort
            // never selects it.
            add(SortData(getSortDataTitle("sorthidebusyexperttext"), SortViewType.SWITCH, -1))
        }
    }

    private fun getSortDataTitle(key: String) : String {
        return run {
            LingualManager.getInstance(null).getString(key)
        }
    }

}
