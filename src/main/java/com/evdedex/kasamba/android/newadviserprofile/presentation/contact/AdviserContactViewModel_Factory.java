/*
 * Builds AdviserContactViewModel instances: get() and provideInstance() draw a
 * ClientSessionRepository from the provider and pass it to the constructor.
 * newAdviserContactViewModel takes a repository the caller already holds.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.contact;

import com.evdedex.kasamba.android.newadviserprofile.repository.ClientSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviserContactViewModel_Factory implements Factory<AdviserContactViewModel> {
  private final Provider<ClientSessionRepository> clientSessionRepositoryProvider;

  public AdviserContactViewModel_Factory(
      Provider<ClientSessionRepository> clientSessionRepositoryProvider) {
    this.clientSessionRepositoryProvider = clientSessionRepositoryProvider;
  }

  @Override
  public AdviserContactViewModel get() {
    // provideInstance always calls new, so every get() returns a fresh view model, even when the
    // provider hands back the same repository.
    return provideInstance(clientSessionRepositoryProvider);
  }

  public static AdviserContactViewModel provideInstance(
      Provider<ClientSessionRepository> clientSessionRepositoryProvider) {
    return new AdviserContactViewModel(clientSessionRepositoryProvider.get());
  }

  public static AdviserContactViewModel_Factory create(
      Provider<ClientSessionRepository> clientSessionRepositoryProvider) {
    return new AdviserContactViewModel_Factory(clientSessionRepositoryProvider);
  }

  /**
   * Skips the Provider entirely, for callers that already hold the repository.
   */
  public static AdviserContactViewModel newAdviserContactViewModel(
      ClientSessionRepository clientSessionRepository) {
    return new AdviserContactViewModel(clientSessionRepository);
  }
}
