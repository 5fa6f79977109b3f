/*
 * Combines application and user details into one object, serialized under the keys application and
 * user.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class ContextEntity(@SerializedName("application") val application: ApplicationEntity,
                         @SerializedName("user") val user: UserEntity)
