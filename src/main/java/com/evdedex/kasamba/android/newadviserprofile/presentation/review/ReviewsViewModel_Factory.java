/*
 * Produces ReviewsViewModel objects backed by an AdviserRepository. get() and provideInstance()
 * take the repository from the Provider, and newReviewsViewModel takes one directly from the
 * caller.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review;

import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<AdviserRepository> adviserRepositoryProvider;

  public ReviewsViewModel_Factory(Provider<AdviserRepository> adviserRepositoryProvider) {
    this.adviserRepositoryProvider = adviserRepositoryProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // Every call constructs a new view model and asks the Provider again for a repository, which
    // may or may not be the same object each time.
    return provideInstance(adviserRepositoryProvider);
  }

  public static ReviewsViewModel provideInstance(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new ReviewsViewModel(adviserRepositoryProvider.get());
  }

  public static ReviewsViewModel_Factory create(
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new ReviewsViewModel_Factory(adviserRepositoryProvider);
  }

  /**
   * Useful when the repository is already built, since no Provider is needed.
   */
  public static ReviewsViewModel newReviewsViewModel(AdviserRepository adviserRepository) {
    return new ReviewsViewModel(adviserRepository);
  }
}
