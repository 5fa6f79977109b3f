/*
 * Produces a SearchExpertsApi via NetworkModule.providesSearchExpertsApi, from a Retrofit obtained
 * through the injected provider. get() forwards to provideInstance, which resolves the provider
 * and calls proxyProvidesSearchExpertsApi. Only that last step touches the module.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.experts.data.SearchExpertsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSearchExpertsApiFactory implements Factory<SearchExpertsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSearchExpertsApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchExpertsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SearchExpertsApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesSearchExpertsApi(module, retrofitProvider.get());
  }

  /**
   * create() just stores the module and provider, and no Retrofit is requested until get() runs.
   */
  public static NetworkModule_ProvidesSearchExpertsApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSearchExpertsApiFactory(module, retrofitProvider);
  }

  public static SearchExpertsApi proxyProvidesSearchExpertsApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null module result causes a NullPointerException with the given message, so injected
    // fields never receive null from this binding.
    return Preconditions.checkNotNull(instance.providesSearchExpertsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
