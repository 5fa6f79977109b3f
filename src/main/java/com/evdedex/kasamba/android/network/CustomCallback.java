/*
 * Adapts Retrofit's Callback to one-argument hooks: both callbacks drop the Call and pass the
 * throwable or response, synchronously on the calling thread, to abstract methods a subclass
 * implements.
 */
package com.evdedex.kasamba.android.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ((Runnable) () -> onFailure(t)).run();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ((Runnable) () -> onResponse(response)).run();
    }

    public abstract void onFailure(Throwable t);
    public abstract void onResponse(Response<T> response);
}
