/*
 * Creates ReadingsViewModel objects from an AdviserRepository. get() defers to provideInstance,
 * which reads the repository from the Provider, and newReadingsViewModel accepts a repository the
 * caller already has.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.reading;

import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingsViewModel_Factory implements Factory<ReadingsViewModel> {
  private final Provider<AdviserRepository> adviserRepositoryProvider;

  public ReadingsViewModel_Factory(Provider<AdviserRepository> adviserRepositoryProvider) {
    this.adviserRepositoryProvider = adviserRepositoryProvider;
  }

  @Override
  public ReadingsViewModel get() {
    // A new ReadingsViewModel is built on every call; only the repository may be shared, depending
    // on what the Provider returns.
    return provideInstance(adviserRepositoryProvider);
  }

  public static ReadingsViewModel provideInstance(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new ReadingsViewModel(adviserRepositoryProvider.get());
  }

  public static ReadingsViewModel_Factory create(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new ReadingsViewModel_Factory(adviserRepositoryProvider);
  }

  /**
   * No Provider is involved, so the repository is used exactly as passed.
   */
  public static ReadingsViewModel newReadingsViewModel(AdviserRepository adviserRepository) {
    return new ReadingsViewModel(adviserRepository);
  }
}
