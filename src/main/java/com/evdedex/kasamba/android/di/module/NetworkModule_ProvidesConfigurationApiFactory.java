/*
 * Turns a Retrofit into a ConfigurationApi through NetworkModule.providesConfigurationApi. get()
 * delegates to provideInstance, which fetches the Retrofit from the provider and hands it to the
 * null-checking proxy. The module and provider are fixed at construction and never replaced.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.configuration.data.ConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesConfigurationApiFactory implements Factory<ConfigurationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesConfigurationApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigurationApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ConfigurationApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesConfigurationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesConfigurationApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesConfigurationApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when a caller already holds a Retrofit. It throws
   * NullPointerException with the given message if the module returns null.
   */
  public static ConfigurationApi proxyProvidesConfigurationApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesConfigurationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
