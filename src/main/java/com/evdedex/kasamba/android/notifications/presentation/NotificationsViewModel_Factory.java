/*
 * Creates NotificationsViewModel objects from a SubscriptionRepository. get() routes through
 * provideInstance, which reads the repository from the held Provider, and
 * newNotificationsViewModel builds one from a repository passed in.
 */
package com.evdedex.kasamba.android.notifications.presentation;

import com.evdedex.kasamba.android.notifications.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public NotificationsViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each get() yields a distinct view model, because provideInstance always calls new.
    return provideInstance(subscriptionRepositoryProvider);
  }

  public static NotificationsViewModel provideInstance(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new NotificationsViewModel(subscriptionRepositoryProvider.get());
  }

  /**
   * create only wraps the Provider; no repository is requested until get() is called.
   */
  public static NotificationsViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new NotificationsViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static NotificationsViewModel newNotificationsViewModel(
      SubscriptionRepository subscriptionRepository) {
    return new NotificationsViewModel(subscriptionRepository);
  }
}
