package com.evdedex.kasamba.android.tracking.data.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A callback for fire-and-forget calls: the response and any failure are dropped.
 */
class EmptyCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}

    override fun onFailure(call: Call<T>, t: Throwable) {}
}
