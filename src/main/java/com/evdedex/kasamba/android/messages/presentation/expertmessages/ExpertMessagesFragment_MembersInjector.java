/*
 * Fills the injectable fields of an ExpertMessagesFragment. injectMembers pulls one
 * ViewModelProvider.Factory and one TrackingEventsManager from the held providers and writes each
 * into the fragment through its static setter. The setters assign the fields directly, so those
 * fields cannot be private in the fragment. The fragment gets these values only when injectMembers
 * or the setters run, so that must happen before the fields are read.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertMessagesFragment_MembersInjector implements MembersInjector<ExpertMessagesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public ExpertMessagesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<ExpertMessagesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new ExpertMessagesFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(ExpertMessagesFragment instance) {
    // The view model factory is resolved and assigned before the tracking manager, and each call
    // asks both providers again rather than reusing earlier results.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(ExpertMessagesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(ExpertMessagesFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
