/*
 * Builds SearchExpertsResultViewModel instances through Dagger's Factory interface. get()
 * delegates to provideInstance, which pulls a repository from the stored Provider and passes it to
 * the view model's constructor. Each get() call therefore yields a new view model.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult;

import com.evdedex.kasamba.android.experts.repository.SearchExpertsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchExpertsResultViewModel_Factory implements Factory<SearchExpertsResultViewModel> {
  private final Provider<SearchExpertsRepository> searchExpertsRepositoryProvider;

  public SearchExpertsResultViewModel_Factory(
      Provider<SearchExpertsRepository> searchExpertsRepositoryProvider) {
    this.searchExpertsRepositoryProvider = searchExpertsRepositoryProvider;
  }

  @Override
  public SearchExpertsResultViewModel get() {
    return provideInstance(searchExpertsRepositoryProvider);
  }

  public static SearchExpertsResultViewModel provideInstance(
      Provider<SearchExpertsRepository> searchExpertsRepositoryProvider) {
    // The provider is queried once per view model, so whether repositories are shared depends on
    // that provider's own scoping.
    return new SearchExpertsResultViewModel(searchExpertsRepositoryProvider.get());
  }

  public static SearchExpertsResultViewModel_Factory create(
      Provider<SearchExpertsRepository> searchExpertsRepositoryProvider) {
    return new SearchExpertsResultViewModel_Factory(searchExpertsRepositoryProvider);
  }

  public static SearchExpertsResultViewModel newSearchExpertsResultViewModel(
      SearchExpertsRepository searchExpertsRepository) {
    // For callers that already hold a repository; no Provider is involved.
    return new SearchExpertsResultViewModel(searchExpertsRepository);
  }
}
