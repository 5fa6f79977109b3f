/*
 * Yields an EventsApi for injection: each get() fetches a Retrofit from the provider and passes it
 * to NetworkModule.providesEventApi. The result is then checked to be non-null. Both fields are
 * final and set once in the constructor.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.tracking.data.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesEventApiFactory implements Factory<EventsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEventApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The provider is queried on every call, so whether the same Retrofit is reused depends on that
   * provider and not on this class.
   */
  public static EventsApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesEventApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesEventApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEventApiFactory(module, retrofitProvider);
  }

  public static EventsApi proxyProvidesEventApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesEventApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
