/*
 * Injects two fields of TranscriptFragment from Dagger providers: the view-model factory and the
 * tracking events manager. create and the constructor only store the providers, and nothing is
 * fetched before injectMembers. injectMembers calls get on each provider once per injection and
 * assigns the results through the static helpers. The helpers can also be called directly with
 * ready-made values.
 */
package com.evdedex.kasamba.android.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranscriptFragment_MembersInjector implements MembersInjector<TranscriptFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public TranscriptFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<TranscriptFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new TranscriptFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(TranscriptFragment instance) {
    // Whether get returns a new or a shared instance depends on the provider's scope. The field
    // receives whatever this call returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(TranscriptFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must be visible to this package rather than private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(TranscriptFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
