/*
 * Dagger factory that builds a SubscriptionViewModel from a TrackingEventsManager and an
 * AdviserRepository. get delegates to provideInstance, which pulls one value from each Provider
 * and passes them to the constructor, so each call yields a new view model. create wraps the two
 * Providers in a factory, and newSubscriptionViewModel skips the Providers and constructs from
 * ready instances.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  private final Provider<AdviserRepository> adviserRepositoryProvider;

  public SubscriptionViewModel_Factory(Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<AdviserRepository> adviserRepositoryProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    this.adviserRepositoryProvider = adviserRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return provideInstance(trackingEventsManagerProvider, adviserRepositoryProvider);
  }

  public static SubscriptionViewModel provideInstance(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<AdviserRepository> adviserRepositoryProvider) {
    // The argument order must match the SubscriptionViewModel constructor: tracking manager first,
    // then repository.
    return new SubscriptionViewModel(trackingEventsManagerProvider.get(), adviserRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<AdviserRepository> adviserRepositoryProvider) {
    return new SubscriptionViewModel_Factory(trackingEventsManagerProvider, adviserRepositoryProvider);
  }

  public static SubscriptionViewModel newSubscriptionViewModel(
      TrackingEventsManager trackingEventsManager, AdviserRepository adviserRepository) {
    return new SubscriptionViewModel(trackingEventsManager, adviserRepository);
  }
}
