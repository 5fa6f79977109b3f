/*
 * Builds the network request for a page of experts from the list settings held in an
 * ExpertsEntity, adding the banner and IR ids that BannerManager holds for the
 * experts-and-categories banner.
 */
package com.evdedex.kasamba.android.experts.extensions

import com.evdedex.kasamba.android.experts.data.entity.request.ExpertsRequest
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity
import com.evdedex.kasamba.android.managers.BannerManager

fun ExpertsEntity.getExpertRequest(startIndex: Int, channelType: String): ExpertsRequest {
    return ExpertsRequest(
        startIndex,
        count,
        categoryId,
        sortId,
        channelType,
        true,
        isHideBusyExperts,
        BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES),
        BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
    )
}
