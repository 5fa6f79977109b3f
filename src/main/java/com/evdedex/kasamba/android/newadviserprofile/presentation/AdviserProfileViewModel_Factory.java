/*
 * Dagger factory that builds an AdviserProfileViewModel from an AdviserRepository. get delegates
 * to provideInstance, which asks the Provider for a repository and constructs a new view model on
 * every call. create wraps a Provider in a factory, and newAdviserProfileViewModel builds straight
 * from a given repository without any Provider.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviserProfileViewModel_Factory implements Factory<AdviserProfileViewModel> {
  private final Provider<AdviserRepository> adviserRepositoryProvider;

  public AdviserProfileViewModel_Factory(Provider<AdviserRepository> adviserRepositoryProvider) {
    this.adviserRepositoryProvider = adviserRepositoryProvider;
  }

  @Override
  public AdviserProfileViewModel get() {
    return provideInstance(adviserRepositoryProvider);
  }

  public static AdviserProfileViewModel provideInstance(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new AdviserProfileViewModel(adviserRepositoryProvider.get());
  }

  public static AdviserProfileViewModel_Factory create(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new AdviserProfileViewModel_Factory(adviserRepositoryProvider);
  }

  public static AdviserProfileViewModel newAdviserProfileViewModel(
      AdviserRepository adviserRepository) {
    return new AdviserProfileViewModel(adviserRepository);
  }
}
