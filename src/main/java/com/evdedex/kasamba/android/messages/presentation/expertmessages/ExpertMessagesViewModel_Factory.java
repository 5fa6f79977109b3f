/*
 * Creates ExpertMessagesViewModel objects from a messages repository and a promotion repository.
 * get delegates to provideInstance, which resolves both providers at call time and passes the
 * results to the constructor, messages first. create wraps two providers in a factory, and
 * newExpertMessagesViewModel builds from repositories that are already resolved. Each get yields a
 * new view model, and the repositories it receives are whatever the providers return at that
 * moment.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages;

import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository;
import com.evdedex.kasamba.android.promotion.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertMessagesViewModel_Factory implements Factory<ExpertMessagesViewModel> {
  /**
   * Held as a provider so the repository is obtained only when a view model is built, not when the
   * factory is created.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public ExpertMessagesViewModel_Factory(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ExpertMessagesViewModel get() {
    return provideInstance(messagesRepositoryProvider, promotionRepositoryProvider);
  }

  public static ExpertMessagesViewModel provideInstance(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ExpertMessagesViewModel(messagesRepositoryProvider.get(), promotionRepositoryProvider.get());
  }

  public static ExpertMessagesViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ExpertMessagesViewModel_Factory(messagesRepositoryProvider, promotionRepositoryProvider);
  }

  public static ExpertMessagesViewModel newExpertMessagesViewModel(
      MessagesRepository messagesRepository, PromotionRepository promotionRepository) {
    return new ExpertMessagesViewModel(messagesRepository, promotionRepository);
  }
}
