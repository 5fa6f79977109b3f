/*
 * Supplies a CategoryApi from NetworkModule.providesCategoryApi, with the Retrofit it needs drawn
 * from an injected provider at each get() call. The static methods form a chain: provideInstance
 * resolves the provider, and proxyProvidesCategoryApi calls the module and rejects a null result.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.category.data.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCategoryApiFactory implements Factory<CategoryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesCategoryApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The provider is read before the module is called, so an exception while obtaining the Retrofit
   * surfaces here and the module method is never entered.
   */
  public static CategoryApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesCategoryApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesCategoryApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesCategoryApiFactory(module, retrofitProvider);
  }

  public static CategoryApi proxyProvidesCategoryApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesCategoryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
