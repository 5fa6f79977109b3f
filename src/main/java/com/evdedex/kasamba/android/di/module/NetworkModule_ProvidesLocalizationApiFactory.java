/*
 * Delivers a LocalizationApi built by NetworkModule.providesLocalizationApi from a Retrofit. The
 * Retrofit is resolved lazily through the provider inside provideInstance. Constructing this
 * factory or calling create() therefore calls no module code.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.localization.data.LocalizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesLocalizationApiFactory implements Factory<LocalizationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesLocalizationApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocalizationApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LocalizationApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesLocalizationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesLocalizationApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesLocalizationApiFactory(module, retrofitProvider);
  }

  public static LocalizationApi proxyProvidesLocalizationApi(NetworkModule instance,
      Retrofit retrofit) {
    // The module call and the non-null check happen together here, and a null return becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesLocalizationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
