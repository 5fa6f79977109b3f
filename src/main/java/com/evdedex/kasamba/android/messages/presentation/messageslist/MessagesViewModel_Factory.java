/*
 * Produces MessagesViewModel objects wired with a messages repository and a promotion repository,
 * the same pair ExpertMessagesViewModel_Factory supplies to its view model. get forwards both
 * providers to provideInstance, which resolves them and calls the constructor with messages first
 * and promotion second. create builds the factory from providers, and newMessagesViewModel
 * bypasses providers entirely.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist;

import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository;
import com.evdedex.kasamba.android.promotion.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public MessagesViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public MessagesViewModel get() {
    return provideInstance(messagesRepositoryProvider, promotionRepositoryProvider);
  }

  public static MessagesViewModel provideInstance(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    // Java evaluates the arguments left to right, so if the messages provider throws, the
    // promotion provider is never asked and no view model is built.
    return new MessagesViewModel(messagesRepositoryProvider.get(), promotionRepositoryProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new MessagesViewModel_Factory(messagesRepositoryProvider, promotionRepositoryProvider);
  }

  public static MessagesViewModel newMessagesViewModel(MessagesRepository messagesRepository,
      PromotionRepository promotionRepository) {
    return new MessagesViewModel(messagesRepository, promotionRepository);
  }
}
