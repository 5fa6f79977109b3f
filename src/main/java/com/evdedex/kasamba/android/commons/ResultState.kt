/*
 * Wraps a repository result as either Success holding the data or Error holding an ErrorState, so
 * callers handle both cases with a when.
 */
package com.evdedex.kasamba.android.commons

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState

sealed class ResultState<T> {

    data class Success<T>(val data: T) : ResultState<T>()
    data class Error<T>(val error: ErrorState) : ResultState<T>()
}
