/*
 * Supplies a ReviewsFragment with its ViewModelProvider.Factory, the same way as the injector for
 * ReviewsFragmentNew: one Provider read per injectMembers call, written through a static setter.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    // Nothing checks the value, so a provider that returns null leaves the field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReviewsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field must stay non-private in ReviewsFragment for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
