/*
 * Declares one Dagger Android subcomponent per fragment class, so that calling the framework's
 * injection from a fragment finds an injector keyed by that fragment's class. Each
 * @ContributesAndroidInjector method is never called; Dagger reads its return type at compile
 * time, generates a subcomponent of whichever component includes this module, and binds that
 * subcomponent's factory into the injector map. The subcomponents name no modules of their own and
 * no scope, so every fragment sees only its parent component's bindings. Lookup uses the concrete
 * class, so a new fragment, or a subclass of a listed one, needs its own entry here.
 */
package com.evdedex.kasamba.android.di.module

import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment
import com.evdedex.kasamba.android.login.LoginFragment
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment
import com.evdedex.kasamba.android.onboarding.OnboardingFragment
import com.evdedex.kasamba.android.registration.RegistrationFragment
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment
import com.evdedex.kasamba.android.vip.VipFragmentDetails

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentsModule {
    /**
     * The order of these entries has no effect; each only adds a key to the injector map, and a
     * class listed twice is rejected by Dagger as a duplicate binding.
     */
    @ContributesAndroidInjector
    abstract fun getSearchExpertsResultFragment(): SearchExpertsResultFragment

    @ContributesAndroidInjector
    abstract fun getExpertListWithCategoryFragment(): ExpertListWithCategoryFragment

    @ContributesAndroidInjector
    abstract fun getMyExpertsFragment(): MyExpertsFragment

    @ContributesAndroidInjector
    abstract fun getMyWalletFragment(): MyWalletFragment

    @ContributesAndroidInjector
    abstract fun getRefillFragment(): RefillFragment

    @ContributesAndroidInjector
    abstract fun getLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    abstract fun getAddFundsFragment(): AddFundsFragment

    @ContributesAndroidInjector
    abstract fun getAddCcFragment(): AddCcFragment

    @ContributesAndroidInjector
    abstract fun getOnboardingFragment(): OnboardingFragment

    /**
     * Both AdviserProfileFragment and AdviserProfileFragmentNew are listed, each with its own
     * subcomponent; removing either entry makes injection of that class fail at runtime while the
     * other keeps working.
     */
    @ContributesAndroidInjector
    abstract fun getAdviserProfileFragment(): AdviserProfileFragment

    @ContributesAndroidInjector
    abstract fun getExpertMessagesFragment(): ExpertMessagesFragment

    @ContributesAndroidInjector
    abstract fun getMessagesFragment(): MessagesFragment

    @ContributesAndroidInjector
    abstract fun getVipFragmentDetails(): VipFragmentDetails

    @ContributesAndroidInjector
    abstract fun getCustomerReviews(): CustomerReviews

    @ContributesAndroidInjector
    abstract fun getHybridFunnelFragment(): HybridFunnelFragment

    @ContributesAndroidInjector
    abstract fun getRegistrationFragment(): RegistrationFragment

    @ContributesAndroidInjector
    abstract fun getHoroscopesFragment(): HoroscopesFragment

    @ContributesAndroidInjector
    abstract fun getNotificationsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun getChatFragment(): ChatFragment

    @ContributesAndroidInjector
    abstract fun getReadingsFragment(): ReadingsFragment

    @ContributesAndroidInjector
    abstract fun getTranscriptFragment(): TranscriptFragment

    /**
     * ReviewsFragment and ReviewsFragmentNew are registered separately in the same way; sharing a
     * layout or base class does not let one entry cover both.
     */
    @ContributesAndroidInjector
    abstract fun getReviewsFragment(): ReviewsFragment

    @ContributesAndroidInjector
    abstract fun getAdviserContactFragment(): AdviserContactFragment

    @ContributesAndroidInjector
    abstract fun getReviewsFragmentNew(): ReviewsFragmentNew

    @ContributesAndroidInjector
    abstract fun getAdviserProfileFragmentNew(): AdviserProfileFragmentNew
}
