package com.evdedex.kasamba.android.authentication.repository.entity

/**
 * Error carried by ResultState.Error: the HTTP status or the server's error code, and its message.
 */
data class ErrorState(var code: Int, var message: String)
