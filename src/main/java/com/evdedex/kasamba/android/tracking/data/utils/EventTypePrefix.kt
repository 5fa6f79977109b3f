/*
 * Maps an event-type status string to "new_", "existing_" or, for any other value, "guest_".
 */
package com.evdedex.kasamba.android.tracking.data.utils

import com.evdedex.kasamba.android.types.EventType

fun String.getPrefix(): String {
    return when (this) {
        EventType.NEW.status -> "new_"
        EventType.EXISTING.status -> "existing_"
        else -> "guest_"
    }
}
