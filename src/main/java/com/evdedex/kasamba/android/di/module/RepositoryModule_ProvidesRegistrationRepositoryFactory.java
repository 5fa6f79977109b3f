/*
 * Supplies an AuthenticationRepository by resolving a Context, an AuthenticationApi and a
 * SilentAuthenticationApi and passing them to RepositoryModule.providesRegistrationRepository.
 * Calls run from get() through provideInstance, where the providers are resolved, to the proxy
 * method, where the module is called and null is rejected. The static provideInstance and proxy
 * methods take the module explicitly, so they can be used without building a factory instance. No
 * instance is cached, and each get() repeats the resolution.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.authentication.data.AuthenticationApi;
import com.evdedex.kasamba.android.authentication.data.SilentAuthenticationApi;
import com.evdedex.kasamba.android.authentication.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRegistrationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  /**
   * Both API providers are kept apart and resolved on their own, so each one's binding decides
   * whether get() receives a shared or a fresh object.
   */
  private final Provider<SilentAuthenticationApi> silentAuthenticationApiProvider;

  public RepositoryModule_ProvidesRegistrationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthenticationApi> authenticationApiProvider,
      Provider<SilentAuthenticationApi> silentAuthenticationApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationApiProvider = authenticationApiProvider;
    this.silentAuthenticationApiProvider = silentAuthenticationApiProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return provideInstance(module, contextProvider, authenticationApiProvider, silentAuthenticationApiProvider);
  }

  public static AuthenticationRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthenticationApi> authenticationApiProvider,
      Provider<SilentAuthenticationApi> silentAuthenticationApiProvider) {
    // Left-to-right evaluation resolves the Context, then the AuthenticationApi, then the
    // SilentAuthenticationApi.
    return proxyProvidesRegistrationRepository(module, contextProvider.get(), authenticationApiProvider.get(), silentAuthenticationApiProvider.get());
  }

  public static RepositoryModule_ProvidesRegistrationRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthenticationApi> authenticationApiProvider,
      Provider<SilentAuthenticationApi> silentAuthenticationApiProvider) {
    return new RepositoryModule_ProvidesRegistrationRepositoryFactory(module, contextProvider, authenticationApiProvider, silentAuthenticationApiProvider);
  }

  public static AuthenticationRepository proxyProvidesRegistrationRepository(RepositoryModule instance,
      Context context, AuthenticationApi authenticationApi, SilentAuthenticationApi silentAuthenticationApi) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // no caller of get() has to handle null.
    return Preconditions.checkNotNull(instance.providesRegistrationRepository(context, authenticationApi, silentAuthenticationApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
