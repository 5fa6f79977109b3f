/*
 * Makes VipViewModel instances for Dagger. get asks the provider for a MessagesRepository and
 * builds a new view model on every call; newVipViewModel does the same with a repository passed
 * in.
 */
package com.evdedex.kasamba.android.vip;

import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public VipViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public VipViewModel get() {
    // Nothing is cached, so each call returns a new VipViewModel.
    return provideInstance(messagesRepositoryProvider);
  }

  public static VipViewModel provideInstance(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new VipViewModel(messagesRepositoryProvider.get());
  }

  public static VipViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new VipViewModel_Factory(messagesRepositoryProvider);
  }

  /**
   * For callers that already hold a repository and need no provider.
   */
  public static VipViewModel newVipViewModel(MessagesRepository messagesRepository) {
    return new VipViewModel(messagesRepository);
  }
}
