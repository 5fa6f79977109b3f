/*
 * Supplies a Retrofit instance made by NetworkModule.providesAuthRetrofit from an OkHttpClient.
 * get() hands the module and the client provider to the static helpers, which resolve the client
 * only at that moment. Building or creating this factory does no work beyond storing its two
 * arguments.
 */
package com.evdedex.kasamba.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesAuthRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvidesAuthRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesAuthRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesAuthRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvidesAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // If providesAuthRetrofit returns null, checkNotNull throws a NullPointerException with the
    // message below instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providesAuthRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
