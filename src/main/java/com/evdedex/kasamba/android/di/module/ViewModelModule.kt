/*
 * Registers the app's ViewModel classes with Dagger and exposes a single ViewModelProvider.Factory
 * binding. Each @Binds @IntoMap method adds one entry to a multibound map keyed by the class named
 * in @ViewModelKey, with the injected view model as the value, so Dagger builds each view model
 * through its own injectable constructor. The module is abstract because @Binds methods have no
 * body, and Dagger generates the delegation. It also supplies the Context binding that other
 * modules' providers consume, mapping it to the KasambaApplication instance.
 */
package com.evdedex.kasamba.android.di.module

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel
import com.evdedex.kasamba.android.di.ViewModelFactory
import com.evdedex.kasamba.android.di.scope.ViewModelKey
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultViewModel
import com.evdedex.kasamba.android.experts.presentation.topexperts.TopExpertsViewModel
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel
import com.evdedex.kasamba.android.vip.VipViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AdviserProfileViewModel::class)
    abstract fun bindAdviserProfileViewModel(adviserProfileViewModel: AdviserProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReviewsViewModel::class)
    abstract fun bindReviewsViewModel(reviewsViewModel: ReviewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReadingsViewModel::class)
    abstract fun bindReadingsViewModel(readingsViewModel: ReadingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdviserContactViewModel::class)
    abstract fun bindAdviserContactViewModel(adviserContactViewModel: AdviserContactViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocalizationViewModel::class)
    abstract fun bindLocalizationViewModel(localizationViewModel: LocalizationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfigurationViewModel::class)
    abstract fun bindConfigurationViewModel(configurationViewModel: ConfigurationViewModel): ViewModel

    /**
     * The entry is keyed by AuthenticationViewModel, and the method name plays no role, so lookups
     * must use AuthenticationViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel::class)
    abstract fun bindRegistrationViewModel(authenticationViewModel: AuthenticationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopExpertsViewModel::class)
    abstract fun bindTopExpertsViewModel(topExpertsViewModel: TopExpertsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExpertsViewModel::class)
    abstract fun bindExpertsViewModel(expertsViewModel: ExpertsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyExpertsViewModel::class)
    abstract fun bindMyExpertsViewModel(myExpertsViewModel: MyExpertsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VipViewModel::class)
    abstract fun bindVipViewModel(vipViewModel: VipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindNotificationsViewModel(notificationsViewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AbTestViewModel::class)
    abstract fun bindAbTestViewModel(abTestViewModel: AbTestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchExpertsResultViewModel::class)
    abstract fun bindSearchExpertsResultViewModel(searchExpertsResultViewModel: SearchExpertsResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryViewModel::class)
    abstract fun bindCategoryViewModel(categoryViewModel: CategoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyWalletViewModel::class)
    abstract fun bindMyWalletViewModel(myWalletViewModel: MyWalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessagesViewModel::class)
    abstract fun bindMessagesViewModel(messagesViewModel: MessagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExpertMessagesViewModel::class)
    abstract fun bindExpertMessagesViewModel(expertMessagesViewModel: ExpertMessagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MemberDetailsViewModel::class)
    abstract fun bindMemberDetailsViewModel(memberDetailsViewModel: MemberDetailsViewModel): ViewModel

    /**
     * Adding a view model means adding one method like this one. Without it the view model is
     * absent from the map even if its constructor is injectable.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    abstract fun bindSubscriptionViewModel(subscriptionViewModel: SubscriptionViewModel): ViewModel

    /**
     * Makes every unqualified Context injection resolve to the KasambaApplication instance, which
     * must itself be bound in the component, for example when the component is built. Adding any
     * other unqualified Context binding to the same component causes a duplicate-binding error.
     */
    @Binds
    abstract fun provideApplicationContext(application: KasambaApplication): Context
}
