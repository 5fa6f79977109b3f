/*
 * Fills the two dependency fields of a SearchExpertsResultFragment. injectMembers asks each stored
 * Provider for a value at call time and passes it to a static setter that writes the fragment's
 * field directly. The static setters can also be called alone with values already in hand, which
 * bypasses the providers.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchExpertsResultFragment_MembersInjector implements MembersInjector<SearchExpertsResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  public SearchExpertsResultFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.funnelTrackingEventsManagerProvider = funnelTrackingEventsManagerProvider;
  }

  /**
   * Same as the constructor. The providers are only stored here and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<SearchExpertsResultFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider) {
    return new SearchExpertsResultFragment_MembersInjector(viewModelFactoryProvider, funnelTrackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(SearchExpertsResultFragment instance) {
    // The view-model factory is set before the tracking manager. If the second provider's get()
    // throws, the fragment is left with only its factory assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(SearchExpertsResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must be visible from this package. There is no null
    // check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFunnelTrackingEventsManager(SearchExpertsResultFragment instance,
      FunnelTrackingEventsManager funnelTrackingEventsManager) {
    // Like the factory setter, this overwrites any value already held, so calling it again
    // replaces the manager.
    instance.funnelTrackingEventsManager = funnelTrackingEventsManager;
  }
}
