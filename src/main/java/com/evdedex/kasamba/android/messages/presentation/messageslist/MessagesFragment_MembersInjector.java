/*
 * Sets the tracking manager and view model factory fields of a MessagesFragment. injectMembers
 * resolves the tracking provider first and the view model factory provider second. It then hands
 * each value to its static setter, which assigns the fragment field directly. The setters can also
 * be called alone with values obtained elsewhere. Because these are plain field writes, the fields
 * cannot be private, and they are set only when injectMembers or a setter runs.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MessagesFragment_MembersInjector(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MessagesFragment_MembersInjector(trackingEventsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // Both providers are asked on every injection, so injecting the same fragment twice can assign
    // different instances if the providers hand out new objects.
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTrackingEventsManager(MessagesFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }

  public static void injectViewModelFactory(MessagesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
