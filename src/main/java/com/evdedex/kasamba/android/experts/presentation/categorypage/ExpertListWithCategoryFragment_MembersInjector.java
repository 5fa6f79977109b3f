/*
 * Fills three fields of an ExpertListWithCategoryFragment from providers supplied at construction:
 * a tracking events manager, a funnel tracking events manager and a ViewModelProvider.Factory.
 * Each injectMembers call asks every provider for one value and hands it to a static setter. That
 * setter writes the fragment field directly, so those fields must be visible to this package
 * rather than private.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertListWithCategoryFragment_MembersInjector implements MembersInjector<ExpertListWithCategoryFragment> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  private final Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ExpertListWithCategoryFragment_MembersInjector(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    this.funnelTrackingEventsManagerProvider = funnelTrackingEventsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This static entry point does the same as the constructor but returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<ExpertListWithCategoryFragment> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ExpertListWithCategoryFragment_MembersInjector(trackingEventsManagerProvider, funnelTrackingEventsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExpertListWithCategoryFragment instance) {
    // The providers are queried in this order on every injection. Whether repeated calls yield the
    // same instance depends on each provider, not on this class.
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
    injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static setters let a caller that already holds a value assign one field without going
   * through the providers.
   */
  public static void injectTrackingEventsManager(ExpertListWithCategoryFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }

  public static void injectFunnelTrackingEventsManager(ExpertListWithCategoryFragment instance,
      FunnelTrackingEventsManager funnelTrackingEventsManager) {
    instance.funnelTrackingEventsManager = funnelTrackingEventsManager;
  }

  public static void injectViewModelFactory(ExpertListWithCategoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
