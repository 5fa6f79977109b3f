/*
 * Supplies a ReviewsFragmentNew with its ViewModelProvider.Factory. injectMembers reads the
 * Provider once per call and writes the value through injectViewModelFactory, which callers may
 * also use directly.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFragmentNew_MembersInjector implements MembersInjector<ReviewsFragmentNew> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewsFragmentNew_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewsFragmentNew> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewsFragmentNew_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewsFragmentNew instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns at that
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReviewsFragmentNew instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is written straight into the field, so the field cannot be private in
    // ReviewsFragmentNew.
    instance.viewModelFactory = viewModelFactory;
  }
}
