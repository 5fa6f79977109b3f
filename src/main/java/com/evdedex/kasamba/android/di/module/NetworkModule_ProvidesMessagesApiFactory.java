/*
 * Builds a MessagesApi for injection via NetworkModule.providesMessagesApi, from a Retrofit
 * supplied by the provider. The module reference and provider are held in final fields, so every
 * get() uses the same module but asks the provider anew.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.messages.data.MessagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMessagesApiFactory implements Factory<MessagesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMessagesApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MessagesApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesMessagesApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMessagesApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMessagesApiFactory(module, retrofitProvider);
  }

  public static MessagesApi proxyProvidesMessagesApi(NetworkModule instance, Retrofit retrofit) {
    // Returns the module's result unchanged unless it is null, in which case checkNotNull throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesMessagesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
