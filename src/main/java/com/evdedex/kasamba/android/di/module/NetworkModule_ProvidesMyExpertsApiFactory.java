/*
 * Supplies MyExpertsApi objects by giving a Retrofit from the provider to
 * NetworkModule.providesMyExpertsApi. Each get() call resolves the Retrofit first and only then
 * enters the module. An exception from the provider therefore means the module method is never
 * reached.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.experts.data.MyExpertsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMyExpertsApiFactory implements Factory<MyExpertsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMyExpertsApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyExpertsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MyExpertsApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesMyExpertsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMyExpertsApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMyExpertsApiFactory(module, retrofitProvider);
  }

  public static MyExpertsApi proxyProvidesMyExpertsApi(NetworkModule instance, Retrofit retrofit) {
    // A null from providesMyExpertsApi is turned into a NullPointerException here, with the
    // message shown.
    return Preconditions.checkNotNull(instance.providesMyExpertsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
