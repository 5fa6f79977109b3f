/*
 * Builds authentication view models from a repository provider. get delegates to provideInstance,
 * which pulls a repository from the provider and constructs a new view model, so each call returns
 * a distinct instance and nothing is cached here. newAuthenticationViewModel skips the provider
 * when a repository is already at hand.
 */
package com.evdedex.kasamba.android.authentication.presentation;

import com.evdedex.kasamba.android.authentication.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthenticationViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    return provideInstance(authenticationRepositoryProvider);
  }

  public static AuthenticationViewModel provideInstance(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthenticationViewModel(authenticationRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Only stores the provider; no repository is fetched until get is called.
    return new AuthenticationViewModel_Factory(authenticationRepositoryProvider);
  }

  public static AuthenticationViewModel newAuthenticationViewModel(
      AuthenticationRepository authenticationRepository) {
    return new AuthenticationViewModel(authenticationRepository);
  }
}
