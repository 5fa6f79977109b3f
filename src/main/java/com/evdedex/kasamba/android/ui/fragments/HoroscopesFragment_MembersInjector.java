/*
 * Fills the trackingEventsManager field of a HoroscopesFragment through Dagger's MembersInjector
 * contract. create wraps a Provider, and injectMembers takes an instance from that Provider and
 * hands it to the static setter, which writes the field directly.
 */
package com.evdedex.kasamba.android.ui.fragments;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopesFragment_MembersInjector implements MembersInjector<HoroscopesFragment> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public HoroscopesFragment_MembersInjector(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<HoroscopesFragment> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new HoroscopesFragment_MembersInjector(trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(HoroscopesFragment instance) {
    // A fresh get call is made on every injection, so the Provider's scoping decides whether
    // fragments share one manager.
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  /**
   * Static, so a caller can inject a ready instance without building an injector; the direct write
   * needs the field to be visible from this package.
   */
  public static void injectTrackingEventsManager(HoroscopesFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
