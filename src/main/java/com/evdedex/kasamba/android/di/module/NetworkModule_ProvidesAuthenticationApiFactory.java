/*
 * Produces an AuthenticationApi by handing a Retrofit, taken from the injected provider, to
 * NetworkModule.providesAuthenticationApi. The instance get() path and the static provideInstance
 * path follow the same route. A caller holding only a module and a provider therefore gets the
 * same kind of result as one holding this factory.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.authentication.data.AuthenticationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAuthenticationApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthenticationApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesAuthenticationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAuthenticationApiFactory(module, retrofitProvider);
  }

  public static AuthenticationApi proxyProvidesAuthenticationApi(NetworkModule instance,
      Retrofit retrofit) {
    // If providesAuthenticationApi returns null, checkNotNull throws a NullPointerException with
    // the given message rather than returning it.
    return Preconditions.checkNotNull(instance.providesAuthenticationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
