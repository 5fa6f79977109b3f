/*
 * Supplies a LogglyApi: get() takes a Retrofit from the provider and lets
 * NetworkModule.providesLogglyApi build the API from it. It fails with NullPointerException if
 * that method returns null. Nothing is cached, so repeated get() calls invoke the module method
 * again each time.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.tracking.data.LogglyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesLogglyApiFactory implements Factory<LogglyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesLogglyApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogglyApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LogglyApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesLogglyApi(module, retrofitProvider.get());
  }

  /**
   * Static create() does the same as the public constructor and just stores its two arguments.
   */
  public static NetworkModule_ProvidesLogglyApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesLogglyApiFactory(module, retrofitProvider);
  }

  public static LogglyApi proxyProvidesLogglyApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesLogglyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
