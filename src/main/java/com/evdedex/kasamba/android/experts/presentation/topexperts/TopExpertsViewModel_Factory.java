/*
 * Creates TopExpertsViewModel objects for Dagger. get() calls provideInstance, which takes a
 * TopExpertsListRepository from the held Provider and constructs a new view model around it. No
 * instance is cached here.
 */
package com.evdedex.kasamba.android.experts.presentation.topexperts;

import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopExpertsViewModel_Factory implements Factory<TopExpertsViewModel> {
  private final Provider<TopExpertsListRepository> expertsListRepositoryProvider;

  public TopExpertsViewModel_Factory(
      Provider<TopExpertsListRepository> expertsListRepositoryProvider) {
    this.expertsListRepositoryProvider = expertsListRepositoryProvider;
  }

  @Override
  public TopExpertsViewModel get() {
    return provideInstance(expertsListRepositoryProvider);
  }

  public static TopExpertsViewModel provideInstance(
      Provider<TopExpertsListRepository> expertsListRepositoryProvider) {
    // One provider lookup per view model. Repeated get() calls share a repository only if the
    // provider itself returns the same one.
    return new TopExpertsViewModel(expertsListRepositoryProvider.get());
  }

  public static TopExpertsViewModel_Factory create(
      Provider<TopExpertsListRepository> expertsListRepositoryProvider) {
    return new TopExpertsViewModel_Factory(expertsListRepositoryProvider);
  }

  public static TopExpertsViewModel newTopExpertsViewModel(
      TopExpertsListRepository expertsListRepository) {
    // Direct construction path that takes a ready repository instead of a Provider.
    return new TopExpertsViewModel(expertsListRepository);
  }
}
