/*
 * Builds a BannerDataApi on demand: get() asks the Retrofit provider for an instance, then the
 * module's providesBannerDataApi turns it into the API object. No result is stored, so every get()
 * call repeats both steps.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.tracking.data.BannerDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBannerDataApiFactory implements Factory<BannerDataApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesBannerDataApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerDataApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static BannerDataApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesBannerDataApi(module, retrofitProvider.get());
  }

  /**
   * create() only stores the module and provider, and nothing is resolved until get() is first
   * called.
   */
  public static NetworkModule_ProvidesBannerDataApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBannerDataApiFactory(module, retrofitProvider);
  }

  public static BannerDataApi proxyProvidesBannerDataApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesBannerDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
