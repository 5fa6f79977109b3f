/*
 * Fills MainActivity's two injected fields from providers: injectMembers calls get() on each
 * provider once per call and hands the values to static helpers, the factory to BaseActivity's
 * helper and the tracking manager to this class's own.
 */
package com.evdedex.kasamba.android.ui;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The view-model factory is declared on BaseActivity, so it is set through BaseActivity's
 * injector before the field MainActivity adds.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public MainActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it only wraps the two providers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance, the way injectMembers sets the
   * BaseActivity field.
   */
  public static void injectTrackingEventsManager(MainActivity instance,
      TrackingEventsManager trackingEventsManager) {
    // Assigns straight to the field, so MainActivity must keep it visible to this package.
    instance.trackingEventsManager = trackingEventsManager;
  }
}
