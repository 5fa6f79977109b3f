/*
 * Creates ExpertsApi instances for injection by passing a Retrofit from the injected provider into
 * NetworkModule.providesExpertsApi. get(), provideInstance and proxyProvidesExpertsApi run in that
 * order. Each step narrows its inputs: first factory state, then a provider, then a resolved
 * Retrofit.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.experts.data.ExpertsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesExpertsApiFactory implements Factory<ExpertsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesExpertsApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpertsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ExpertsApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesExpertsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesExpertsApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesExpertsApiFactory(module, retrofitProvider);
  }

  public static ExpertsApi proxyProvidesExpertsApi(NetworkModule instance, Retrofit retrofit) {
    // A null result raises NullPointerException with the message shown; otherwise the module's
    // object is returned as is.
    return Preconditions.checkNotNull(instance.providesExpertsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
