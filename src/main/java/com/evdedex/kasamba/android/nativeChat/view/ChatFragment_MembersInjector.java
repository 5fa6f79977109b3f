/*
 * Fills a ChatFragment's tracking events manager from one provider. injectMembers fetches a value
 * on every call and passes it to a static setter that writes the field directly, so the field
 * cannot be private.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public ChatFragment_MembersInjector(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {

    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {

    return new ChatFragment_MembersInjector(trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {

    injectTrackingEventsManager(instance, this.trackingEventsManagerProvider.get());
  }

  /**
   * Static, so code that already holds a manager can assign it without an injector instance.
   */
  public static void injectTrackingEventsManager(
      ChatFragment instance, TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
