/*
 * Builds AbTestApi by passing a Retrofit from its provider to NetworkModule.providesAbTestApi and
 * rejecting a null result. Nothing is cached here, so each get() fetches Retrofit and calls the
 * module again; any reuse depends on how the provider or enclosing component is scoped.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.abtest.data.AbTestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAbTestApiFactory implements Factory<AbTestApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider rather than an instance, so Retrofit is resolved only when get() runs, not
   * when this factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAbTestApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AbTestApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AbTestApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesAbTestApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAbTestApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAbTestApiFactory(module, retrofitProvider);
  }

  /**
   * Usable directly by callers that already hold a Retrofit; it applies the same null check
   * without going through a provider.
   */
  public static AbTestApi proxyProvidesAbTestApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesAbTestApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
