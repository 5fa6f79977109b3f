/*
 * Builds AbTestViewModel instances for Dagger from a Provider of AbTestRepository. get() goes
 * through provideInstance, which asks the provider for a repository and constructs a fresh view
 * model each time. create wraps a provider, and newAbTestViewModel builds one from a repository
 * already in hand.
 */
package com.evdedex.kasamba.android.abtest.presentation.viewmodel;

import com.evdedex.kasamba.android.abtest.repository.AbTestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestViewModel_Factory implements Factory<AbTestViewModel> {
  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public AbTestViewModel_Factory(Provider<AbTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public AbTestViewModel get() {
    return provideInstance(abTestRepositoryProvider);
  }

  public static AbTestViewModel provideInstance(
      Provider<AbTestRepository> abTestRepositoryProvider) {
    // Whether view models share a repository depends on the provider's scope.
    return new AbTestViewModel(abTestRepositoryProvider.get());
  }

  public static AbTestViewModel_Factory create(
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new AbTestViewModel_Factory(abTestRepositoryProvider);
  }

  public static AbTestViewModel newAbTestViewModel(AbTestRepository abTestRepository) {
    return new AbTestViewModel(abTestRepository);
  }
}
