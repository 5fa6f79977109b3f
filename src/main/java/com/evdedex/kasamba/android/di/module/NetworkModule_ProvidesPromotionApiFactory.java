/*
 * Provides a PromotionApi by feeding a Retrofit from the injected provider into
 * NetworkModule.providesPromotionApi and checking that the result is not null. Both fields are set
 * once in the constructor. get() and the static provideInstance follow the same route.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.promotion.data.PromotionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPromotionApiFactory implements Factory<PromotionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPromotionApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PromotionApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesPromotionApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPromotionApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPromotionApiFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved Retrofit, so it suits callers that hold one and want to skip the
   * provider.
   */
  public static PromotionApi proxyProvidesPromotionApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesPromotionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
