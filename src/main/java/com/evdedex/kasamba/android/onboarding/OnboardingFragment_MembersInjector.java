/*
 * Gives an OnboardingFragment its TrackingEventsManager. injectMembers reads the held Provider
 * once per call and assigns the result through the static injectTrackingEventsManager, which
 * callers can also use with a ready manager.
 */
package com.evdedex.kasamba.android.onboarding;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public OnboardingFragment_MembersInjector(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new OnboardingFragment_MembersInjector(trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // The provider is read here, not in the constructor, so a null provider fails only at
    // injection.
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectTrackingEventsManager(OnboardingFragment instance,
      TrackingEventsManager trackingEventsManager) {
    // Writes the field directly, so it must remain non-private.
    instance.trackingEventsManager = trackingEventsManager;
  }
}
