/*
 * Builds ExpertsViewModel instances from an ExpertsListRepository provider. Each get() call goes
 * through provideInstance, which asks the provider for a repository and constructs a new view
 * model with it. Nothing is cached, so two get() calls give two distinct view models.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage;

import com.evdedex.kasamba.android.experts.repository.ExpertsListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertsViewModel_Factory implements Factory<ExpertsViewModel> {
  private final Provider<ExpertsListRepository> expertsListRepositoryProvider;

  public ExpertsViewModel_Factory(
      Provider<ExpertsListRepository> expertsListRepositoryProvider) {
    this.expertsListRepositoryProvider = expertsListRepositoryProvider;
  }

  @Override
  public ExpertsViewModel get() {
    return provideInstance(expertsListRepositoryProvider);
  }

  public static ExpertsViewModel provideInstance(
      Provider<ExpertsListRepository> expertsListRepositoryProvider) {
    return new ExpertsViewModel(expertsListRepositoryProvider.get());
  }

  public static ExpertsViewModel_Factory create(
      Provider<ExpertsListRepository> expertsListRepositoryProvider) {
    return new ExpertsViewModel_Factory(expertsListRepositoryProvider);
  }

  /**
   * Skips the provider lookup for callers that already hold a repository. The result matches what
   * provideInstance builds.
   */
  public static ExpertsViewModel newExpertsViewModel(ExpertsListRepository expertsListRepository) {
    return new ExpertsViewModel(expertsListRepository);
  }
}
