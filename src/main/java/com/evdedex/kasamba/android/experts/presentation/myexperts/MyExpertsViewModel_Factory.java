/*
 * Supplies MyExpertsViewModel instances wired to a MyExpertsRepository. get() delegates to
 * provideInstance, which fetches a repository from the stored provider and creates a fresh view
 * model on every call, so this class caches no instance.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts;

import com.evdedex.kasamba.android.experts.repository.MyExpertsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyExpertsViewModel_Factory implements Factory<MyExpertsViewModel> {
  private final Provider<MyExpertsRepository> myExpertsRepositoryProvider;

  public MyExpertsViewModel_Factory(Provider<MyExpertsRepository> myExpertsRepositoryProvider) {
    this.myExpertsRepositoryProvider = myExpertsRepositoryProvider;
  }

  @Override
  public MyExpertsViewModel get() {
    return provideInstance(myExpertsRepositoryProvider);
  }

  public static MyExpertsViewModel provideInstance(
      Provider<MyExpertsRepository> myExpertsRepositoryProvider) {
    return new MyExpertsViewModel(myExpertsRepositoryProvider.get());
  }

  public static MyExpertsViewModel_Factory create(
      Provider<MyExpertsRepository> myExpertsRepositoryProvider) {
    return new MyExpertsViewModel_Factory(myExpertsRepositoryProvider);
  }

  /**
   * This direct constructor route serves callers that already have a repository and does no
   * provider lookup.
   */
  public static MyExpertsViewModel newMyExpertsViewModel(MyExpertsRepository myExpertsRepository) {
    return new MyExpertsViewModel(myExpertsRepository);
  }
}
