/*
 * Sets the viewModelFactory field of a VipFragmentDetails for Dagger. injectMembers takes a
 * factory from the provider on each call, while the static injectViewModelFactory sets a factory
 * it is given.
 */
package com.evdedex.kasamba.android.vip;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragmentDetails_MembersInjector
    implements MembersInjector<VipFragmentDetails> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VipFragmentDetails_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VipFragmentDetails> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VipFragmentDetails_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VipFragmentDetails instance) {
    // The provider is asked again for each injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VipFragmentDetails instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so it must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
