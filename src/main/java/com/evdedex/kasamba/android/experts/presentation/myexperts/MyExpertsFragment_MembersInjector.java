/*
 * Fills three fields of a MyExpertsFragment from providers held since construction: the
 * ViewModelProvider.Factory and the two tracking managers. Each injectMembers call pulls one value
 * from every provider and passes it to a static setter. That setter assigns the fragment field
 * directly, which requires those fields to be accessible from this package.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExpertsFragment_MembersInjector implements MembersInjector<MyExpertsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  private final Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  public MyExpertsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    this.funnelTrackingEventsManagerProvider = funnelTrackingEventsManagerProvider;
  }

  /**
   * Returns a new injector on each call and only forwards its providers to the constructor.
   */
  public static MembersInjector<MyExpertsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider) {
    return new MyExpertsFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider, funnelTrackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(MyExpertsFragment instance) {
    // The factory is fetched before the two trackers here. This order matters only if a provider
    // has side effects when get() is called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
    injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
  }

  /**
   * Any of these setters can be called on its own to assign a value the caller chooses, without
   * touching the other fields.
   */
  public static void injectViewModelFactory(MyExpertsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(MyExpertsFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }

  public static void injectFunnelTrackingEventsManager(MyExpertsFragment instance,
      FunnelTrackingEventsManager funnelTrackingEventsManager) {
    instance.funnelTrackingEventsManager = funnelTrackingEventsManager;
  }
}
