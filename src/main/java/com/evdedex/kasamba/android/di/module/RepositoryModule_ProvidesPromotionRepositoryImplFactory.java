/*
 * Supplies a PromotionRepository by resolving a Context, a TokenApi and a PromotionApi from their
 * Providers and passing them to RepositoryModule.providesPromotionRepositoryImpl. get() goes
 * through provideInstance, which resolves the providers, and then through the proxy method, which
 * runs the call and rejects null. The factory keeps only the module and the three providers, so
 * each get() resolves all three again.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.authentication.data.TokenApi;
import com.evdedex.kasamba.android.promotion.PromotionRepository;
import com.evdedex.kasamba.android.promotion.data.PromotionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPromotionRepositoryImplFactory implements Factory<PromotionRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<PromotionApi> promotionApiProvider;

  public RepositoryModule_ProvidesPromotionRepositoryImplFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<TokenApi> tokenApiProvider,
      Provider<PromotionApi> promotionApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenApiProvider = tokenApiProvider;
    // Only references are stored here; none of the providers is called before get().
    this.promotionApiProvider = promotionApiProvider;
  }

  @Override
  public PromotionRepository get() {
    return provideInstance(module, contextProvider, tokenApiProvider, promotionApiProvider);
  }

  public static PromotionRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<TokenApi> tokenApiProvider,
      Provider<PromotionApi> promotionApiProvider) {
    // The arguments are resolved left to right, Context first and PromotionApi last, so a failure
    // in an earlier provider stops the later ones from being asked.
    return proxyProvidesPromotionRepositoryImpl(module, contextProvider.get(), tokenApiProvider.get(), promotionApiProvider.get());
  }

  public static RepositoryModule_ProvidesPromotionRepositoryImplFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<TokenApi> tokenApiProvider,
      Provider<PromotionApi> promotionApiProvider) {
    return new RepositoryModule_ProvidesPromotionRepositoryImplFactory(module, contextProvider, tokenApiProvider, promotionApiProvider);
  }

  public static PromotionRepository proxyProvidesPromotionRepositoryImpl(RepositoryModule instance,
      Context context, TokenApi tokenApi, PromotionApi promotionApi) {
    // A null result from providesPromotionRepositoryImpl raises a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.providesPromotionRepositoryImpl(context, tokenApi, promotionApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
