/*
 * Sets the viewModelFactory field of a ReadingsFragment. The value comes from the held Provider
 * when injectMembers runs, or from the caller through the static injectViewModelFactory.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.reading;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingsFragment_MembersInjector implements MembersInjector<ReadingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReadingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReadingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReadingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReadingsFragment instance) {
    // The provider is read at each injection, not at construction, so a null provider only fails
    // here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReadingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field must remain visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
