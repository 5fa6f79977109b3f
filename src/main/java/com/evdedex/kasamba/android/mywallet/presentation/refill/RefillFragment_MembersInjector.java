/*
 * Dagger members injector that sets the viewModelFactory field of a RefillFragment. create wraps
 * the provider. Each injectMembers call takes one factory from the provider and assigns it
 * directly to the fragment's field, so that field has to stay non-private and visible from this
 * package.
 */
package com.evdedex.kasamba.android.mywallet.presentation.refill;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefillFragment_MembersInjector implements MembersInjector<RefillFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RefillFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RefillFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RefillFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RefillFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RefillFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
