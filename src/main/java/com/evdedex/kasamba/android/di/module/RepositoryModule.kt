/*
 * Tells Dagger how to build each repository interface the app injects. Every @Provides method
 * takes its API client and, where needed, a Context, a TokenApi or another injected object, and
 * returns the matching Impl class under its interface type. Dagger looks bindings up only by
 * return type and parameter types, so method names play no part in lookups. None of the methods
 * carries a scope annotation, so Dagger calls the method again for every injection point and each
 * consumer gets its own repository instance. The one link between providers is that
 * ExpertsListRepository is built from the TopExpertsListRepository that this module also provides.
 */
package com.evdedex.kasamba.android.di.module

import android.content.Context

import com.evdedex.kasamba.android.abtest.data.AbTestApi
import com.evdedex.kasamba.android.abtest.data.network.AbTestRepositoryImpl
import com.evdedex.kasamba.android.abtest.repository.AbTestRepository
import com.evdedex.kasamba.android.authentication.data.AuthenticationApi
import com.evdedex.kasamba.android.authentication.data.SilentAuthenticationApi
import com.evdedex.kasamba.android.authentication.data.TokenApi
import com.evdedex.kasamba.android.authentication.data.network.AuthenticationRepositoryImpl
import com.evdedex.kasamba.android.authentication.repository.AuthenticationRepository
import com.evdedex.kasamba.android.category.data.CategoryApi
import com.evdedex.kasamba.android.category.data.network.CategoryRepositoryImpl
import com.evdedex.kasamba.android.category.repository.CategoryRepository
import com.evdedex.kasamba.android.configuration.data.ConfigurationApi
import com.evdedex.kasamba.android.configuration.data.network.ConfigurationRepositoryImpl
import com.evdedex.kasamba.android.configuration.repository.ConfigurationRepository
import com.evdedex.kasamba.android.experts.data.ExpertsApi
import com.evdedex.kasamba.android.experts.data.MyExpertsApi
import com.evdedex.kasamba.android.experts.data.SearchExpertsApi
import com.evdedex.kasamba.android.experts.data.network.ExpertsListRepositoryImpl
import com.evdedex.kasamba.android.experts.data.network.MyExpertsRepositoryImpl
import com.evdedex.kasamba.android.experts.data.network.SearchExpertsRepositoryImpl
import com.evdedex.kasamba.android.experts.data.network.TopExpertsListRepositoryImpl
import com.evdedex.kasamba.android.experts.repository.ExpertsListRepository
import com.evdedex.kasamba.android.experts.repository.MyExpertsRepository
import com.evdedex.kasamba.android.experts.repository.SearchExpertsRepository
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository
import com.evdedex.kasamba.android.localization.data.LocalizationApi
import com.evdedex.kasamba.android.localization.data.network.LocalizationRepositoryImpl
import com.evdedex.kasamba.android.localization.repository.LocalizationRepository
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.memberdetails.data.MemberDetailsApi
import com.evdedex.kasamba.android.memberdetails.data.network.MemberDetailsRepositoryImpl
import com.evdedex.kasamba.android.memberdetails.repository.MemberDetailsRepository
import com.evdedex.kasamba.android.messages.data.MessagesApi
import com.evdedex.kasamba.android.messages.data.network.MessagesRepositoryImpl
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository
import com.evdedex.kasamba.android.mywallet.data.WalletApi
import com.evdedex.kasamba.android.mywallet.data.network.MyWalletRepositoryImpl
import com.evdedex.kasamba.android.mywallet.repository.MyWalletRepository
import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi
import com.evdedex.kasamba.android.newadviserprofile.data.network.AdviserRepositoryImpl
import com.evdedex.kasamba.android.newadviserprofile.data.network.ClientSessionRepositoryImpl
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository
import com.evdedex.kasamba.android.newadviserprofile.repository.ClientSessionRepository
import com.evdedex.kasamba.android.notifications.data.SubscriptionApi
import com.evdedex.kasamba.android.notifications.data.network.SubscriptionRepositoryImpl
import com.evdedex.kasamba.android.notifications.domain.repository.SubscriptionRepository
import com.evdedex.kasamba.android.promotion.PromotionRepository
import com.evdedex.kasamba.android.promotion.data.PromotionApi
import com.evdedex.kasamba.android.promotion.data.network.PromotionRepositoryImpl

import dagger.Module
import dagger.Provides

/**
 * Instance module with no state of its own. Every Context parameter resolves to the single
 * unqualified Context binding in the component, which ViewModelModule binds to the
 * KasambaApplication when both modules share a component.
 */
@Module
class RepositoryModule {

    /**
     * AdviserRepository here and ClientSessionRepository below are both built over
     * AdviserRetrofitApi, so any change to that API's binding affects both.
     */
    @Provides
    fun providesAdviserRepository(adviserRetrofitApi: AdviserRetrofitApi): AdviserRepository {
        return AdviserRepositoryImpl(adviserRetrofitApi)
    }

    @Provides
    fun providesSessionClientRepository(adviserRetrofitApi: AdviserRetrofitApi): ClientSessionRepository {
        return ClientSessionRepositoryImpl(adviserRetrofitApi)
    }

    @Provides
    fun providesLocalizationRepository(
        context: Context,
        localizationApi: LocalizationApi
    ): LocalizationRepository {
        return LocalizationRepositoryImpl(context, localizationApi)
    }

    @Provides
    fun providesConfigurationRepository(
        context: Context,
        configurationApi: ConfigurationApi
    ): ConfigurationRepository {
        return ConfigurationRepositoryImpl(context, configurationApi)
    }

    /**
     * Registered under AuthenticationRepository, its return type, and the method name has no
     * effect on which requests it serves. Both the regular and the silent authentication API go
     * into the one implementation.
     */
    @Provides
    fun providesRegistrationRepository(
        context: Context,
        authenticationApi: AuthenticationApi,
        silentAuthenticationApi: SilentAuthenticationApi
    ): AuthenticationRepository {
        return AuthenticationRepositoryImpl(context, authenticationApi, silentAuthenticationApi)
    }

    @Provides
    fun providesTopExpertsListRepository(
        context: Context,
        expertsApi: ExpertsApi
    ): TopExpertsListRepository {
        return TopExpertsListRepositoryImpl(context, expertsApi)
    }

    /**
     * Dagger satisfies topExpertsListRepository by calling providesTopExpertsListRepository above.
     * Since neither provider is scoped, each ExpertsListRepository receives a fresh
     * TopExpertsListRepository rather than one shared with other injection points.
     */
    @Provides
    fun providesExpertsListRepository(
        context: Context,
        expertsApi: ExpertsApi,
        topExpertsListRepository: TopExpertsListRepository
    ): ExpertsListRepository {
        return ExpertsListRepositoryImpl(context, expertsApi, topExpertsListRepository)
    }

    /**
     * Hands out whatever ProfileManager.getInstance() returns. The provider adds no scope, so any
     * sharing of the instance comes from getInstance itself. MyExpertsRepository below is its
     * consumer in this module.
     */
    @Provides
    fun providesProfileManager(): ProfileManager {
        return ProfileManager.getInstance()
    }

    @Provides
    fun providesMyExpertsListRepository(
        expertsApi: MyExpertsApi,
        profileManager: ProfileManager
    ): MyExpertsRepository {
        return MyExpertsRepositoryImpl(expertsApi, profileManager)
    }

    @Provides
    fun providesAbTestRepository(abTestApi: AbTestApi): AbTestRepository {
        return AbTestRepositoryImpl(abTestApi)
    }

    @Provides
    fun providesSearchExpertsRepository(searchExpertsApi: SearchExpertsApi): SearchExpertsRepository {
        return SearchExpertsRepositoryImpl(searchExpertsApi)
    }

    @Provides
    fun providesMyWalletRepository(walletApi: WalletApi): MyWalletRepository {
        return MyWalletRepositoryImpl(walletApi)
    }

    /**
     * TokenApi is also passed to PromotionRepositoryImpl below, so both repositories depend on the
     * same binding for it. Parameter order here only has to match the Impl constructor, because
     * Dagger matches arguments by type.
     */
    @Provides
    fun providesMessagesRepositoryImpl(messagesApi: MessagesApi, context: Context, tokenApi: TokenApi): MessagesRepository {
        return MessagesRepositoryImpl(messagesApi, context, tokenApi)
    }

    @Provides
    fun providesPromotionRepositoryImpl(context: Context, tokenApi: TokenApi, promotionApi: PromotionApi): PromotionRepository {
        return PromotionRepositoryImpl(context, tokenApi, promotionApi)
    }

    /**
     * Category and member details repositories both combine a Context with their API. Every
     * Context argument in this module comes from the same binding, so changing that binding
     * changes all of them at once.
     */
    @Provides
    fun providesCategoryRepository(context: Context, categoryApi: CategoryApi): CategoryRepository {
        return CategoryRepositoryImpl(context, categoryApi)
    }

    @Provides
    fun providesMemberDetailsRepository(memberDetailsApi: MemberDetailsApi, context: Context): MemberDetailsRepository {
        return MemberDetailsRepositoryImpl(memberDetailsApi, context)
    }

    @Provides
    fun providesSubscriptionRepository(subscriptionApi: SubscriptionApi): SubscriptionRepository {
        return SubscriptionRepositoryImpl(subscriptionApi)
    }

}
