/*
 * Builds the application's dependency graph with Dagger and hands it out through injection. The
 * root component keeps the network, repository and tracking providers, and one small subcomponent
 * per screen class fills that screen's fields. Control enters when KasambaApplication is injected:
 * it receives two DispatchingAndroidInjector instances keyed by Activity class and by Fragment
 * class. Each later screen injection looks up the screen's runtime class, asks the stored provider
 * for a fresh builder, seeds it with the screen, builds the subcomponent and calls inject. The
 * subcomponents are inner classes, so they read the root's providers directly and share its three
 * cached objects: the plain Retrofit, the authenticated Retrofit and the
 * FunnelTrackingEventsManager. Every TrackingEventsManager, ViewModelFactory and ViewModel is
 * built anew whenever one is requested.
 */
package com.evdedex.kasamba.android.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel;
import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel_Factory;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.application.KasambaApplication_MembersInjector;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel_Factory;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel_Factory;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel_Factory;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetBaseActivity;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetMainActivity;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetSplashActivity;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddCcFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddFundsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserContactFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragmentNew;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetChatFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetCustomerReviews;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHoroscopesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHybridFunnelFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetLoginFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyExpertsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyWalletFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetNotificationsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetOnboardingFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReadingsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRefillFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRegistrationFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReviewsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReviewsFragmentNew;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetSearchExpertsResultFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetTranscriptFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetVipFragmentDetails;
import com.evdedex.kasamba.android.di.module.NetworkModule;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesAbTestApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesAuthOkHttpClientFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesAuthRetrofitFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesAuthenticationApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesCategoryApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesConfigurationApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesEventApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesExpertsApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesLocalizationApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesLogglyApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesMemberDetailsApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesMessagesApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesMyExpertsApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesOkHttpClientFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesPromotionApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesRetrofitFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesSearchExpertsApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesSilentAuthenticationApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesSubscriptionApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesTokenApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesUnlimitedAppApiFactory;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesWalletApiFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesAbTestRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesAdviserRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesCategoryRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesConfigurationRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesExpertsListRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesLocalizationRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesMemberDetailsRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesMessagesRepositoryImplFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesMyExpertsListRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesMyWalletRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesProfileManagerFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesPromotionRepositoryImplFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesRegistrationRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSearchExpertsRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSessionClientRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSubscriptionRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesTopExpertsListRepositoryFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvideTrackingManagerFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvidesFunnelTrackingEventsFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvidesPrefsManagerFactory;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment_MembersInjector;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment_MembersInjector;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment_MembersInjector;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultViewModel;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.topexperts.TopExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.topexperts.TopExpertsViewModel_Factory;
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel;
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel_Factory;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.login.LoginFragment_MembersInjector;
import com.evdedex.kasamba.android.managers.DeeplinkManager;
import com.evdedex.kasamba.android.managers.DeeplinkManager_MembersInjector;
import com.evdedex.kasamba.android.managers.OneSignalManager;
import com.evdedex.kasamba.android.managers.OneSignalManager_MembersInjector;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel;
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel_Factory;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment_MembersInjector;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel_Factory;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment_MembersInjector;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel_Factory;
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment_MembersInjector;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment_MembersInjector;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment_MembersInjector;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel_Factory;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel_Factory;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment_MembersInjector;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment_MembersInjector;
import com.evdedex.kasamba.android.onesignal.OneSignalNotificationOpenedHandler;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment_MembersInjector;
import com.evdedex.kasamba.android.tracking.data.LogglyApi;
import com.evdedex.kasamba.android.tracking.data.network.AppsFlyerTrackingManager;
import com.evdedex.kasamba.android.tracking.data.network.AppsFlyerTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.data.network.LogglyTrackingManager;
import com.evdedex.kasamba.android.tracking.data.network.LogglyTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.data.network.NewrelicTrackingManager;
import com.evdedex.kasamba.android.tracking.data.network.NewrelicTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager_Factory;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.BaseActivity_MembersInjector;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.MainActivity_MembersInjector;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.ui.SplashActivity_MembersInjector;
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews;
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews_MembersInjector;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment_MembersInjector;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment_MembersInjector;
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment_MembersInjector;
import com.evdedex.kasamba.android.vip.VipFragmentDetails;
import com.evdedex.kasamba.android.vip.VipFragmentDetails_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Silences the unchecked and raw-type warnings from the (Provider) casts below, which put typed
 * factories and subcomponent builders into maps whose declared value types differ from theirs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  // This field and the 27 builder-provider fields after it each hold an anonymous Provider,
  // assigned in initialize, that returns a brand-new subcomponent builder on every get(). Each
  // screen injection therefore seeds its own builder, and no seed instance carries over from one
  // screen to the next.
  private Provider<ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  // Keyed under MainActivity.class in the Activity map. Its subcomponent gives the activity a
  // ViewModelFactory and then a TrackingEventsManager.
  private Provider<ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  // Keyed under AdviserProfileFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder>
      adviserProfileFragmentSubcomponentBuilderProvider;

  // Keyed under ReadingsFragment.class. Its subcomponent injects only a ViewModelFactory.
  private Provider<FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder>
      readingsFragmentSubcomponentBuilderProvider;

  // Keyed under ReviewsFragment.class. Its subcomponent injects only a ViewModelFactory, like the
  // ReviewsFragmentNew one.
  private Provider<FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder>
      reviewsFragmentSubcomponentBuilderProvider;

  // Keyed under AdviserContactFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder>
      adviserContactFragmentSubcomponentBuilderProvider;

  // Keyed under ReviewsFragmentNew.class. It is a separate entry from ReviewsFragment because
  // lookup goes by exact class, even though both subcomponents inject the same ViewModelFactory
  // field set.
  private Provider<FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder>
      reviewsFragmentNewSubcomponentBuilderProvider;

  // Keyed under AddCcFragment.class. That subcomponent holds no ViewModel factories and injects
  // only a TrackingEventsManager.
  private Provider<FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder>
      addCcFragmentSubcomponentBuilderProvider;

  // Keyed under MyWalletFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder>
      myWalletFragmentSubcomponentBuilderProvider;

  // Keyed under ExpertListWithCategoryFragment.class. Its subcomponent injects three things: a
  // TrackingEventsManager, the shared FunnelTrackingEventsManager and a ViewModelFactory.
  private Provider<FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder>
      expertListWithCategoryFragmentSubcomponentBuilderProvider;

  // Keyed under SearchExpertsResultFragment.class. Its subcomponent injects a ViewModelFactory and
  // the shared FunnelTrackingEventsManager, but no TrackingEventsManager.
  private Provider<FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder>
      searchExpertsResultFragmentSubcomponentBuilderProvider;

  // Keyed under LoginFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder>
      loginFragmentSubcomponentBuilderProvider;

  // Keyed under RegistrationFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder>
      registrationFragmentSubcomponentBuilderProvider;

  // Keyed under TranscriptFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder>
      transcriptFragmentSubcomponentBuilderProvider;

  // Keyed under MessagesFragment.class. Its subcomponent injects the TrackingEventsManager first
  // and the ViewModelFactory second.
  private Provider<FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder>
      messagesFragmentSubcomponentBuilderProvider;

  // Keyed under MyExpertsFragment.class. Its subcomponent injects a ViewModelFactory, a
  // TrackingEventsManager and the shared FunnelTrackingEventsManager.
  private Provider<FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder>
      myExpertsFragmentSubcomponentBuilderProvider;

  // Keyed under ExpertMessagesFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder>
      expertMessagesFragmentSubcomponentBuilderProvider;

  // Keyed under HybridFunnelFragment.class. Its subcomponent has no ViewModel factories and
  // injects only a TrackingEventsManager.
  private Provider<FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder>
      hybridFunnelFragmentSubcomponentBuilderProvider;

  // Keyed under AddFundsFragment.class. Its subcomponent injects a TrackingEventsManager and then
  // a ViewModelFactory.
  private Provider<FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder>
      addFundsFragmentSubcomponentBuilderProvider;

  // Keyed under RefillFragment.class. Its subcomponent injects only a ViewModelFactory.
  private Provider<FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder>
      refillFragmentSubcomponentBuilderProvider;

  // Keyed under ChatFragment.class. Its subcomponent injects only a TrackingEventsManager.
  private Provider<FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder>
      chatFragmentSubcomponentBuilderProvider;

  // Keyed under HoroscopesFragment.class. Its subcomponent injects only a TrackingEventsManager.
  private Provider<FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder>
      horoscopesFragmentSubcomponentBuilderProvider;

  // Keyed under CustomerReviews.class. Its subcomponent injects only a TrackingEventsManager.
  private Provider<FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder>
      customerReviewsSubcomponentBuilderProvider;

  // Keyed under VipFragmentDetails.class. Its subcomponent injects only a ViewModelFactory.
  private Provider<FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder>
      vipFragmentDetailsSubcomponentBuilderProvider;

  // Keyed under NotificationsFragment.class. Its subcomponent injects a ViewModelFactory and a
  // TrackingEventsManager.
  private Provider<FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder>
      notificationsFragmentSubcomponentBuilderProvider;

  // Keyed under OnboardingFragment.class. Its subcomponent injects only a TrackingEventsManager.
  private Provider<FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder>
      onboardingFragmentSubcomponentBuilderProvider;

  // Keyed under AdviserProfileFragmentNew.class. It is separate from the AdviserProfileFragment
  // entry, and its subcomponent injects a ViewModelFactory and a TrackingEventsManager.
  private Provider<FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder>
      adviserProfileFragmentNewSubcomponentBuilderProvider;

  // Keyed under SplashActivity.class. Its subcomponent injects only a ViewModelFactory, through
  // SplashActivity's own members injector.
  private Provider<ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  // Wrapped in DoubleCheck in initialize, so the six API factories on the plain Retrofit and
  // getLogglyApi all share one Retrofit for the component's lifetime. Its client comes from
  // providesOkHttpClientProvider.
  private Provider<Retrofit> providesRetrofitProvider;

  // Kept as a field for getLogglyApi, which calls the network module's provider method directly
  // instead of going through a factory. initialize reads the module from the builder instead.
  private NetworkModule networkModule;

  // The same object that Builder.application checked for null. The direct getters pass it straight
  // to the tracking module and to the AppsFlyer and Newrelic manager constructors.
  private KasambaApplication application;

  // Read by getPrefsManager and getTrackingEventsManager, which call the tracking module's
  // provider methods without going through a factory.
  private TrackingModule trackingModule;

  // Wraps the application instance with InstanceFactory so that factories expecting a Provider can
  // receive it. The raw casts at each use adapt Provider<KasambaApplication> to whatever parameter
  // type those factories declare.
  private Provider<KasambaApplication> applicationProvider;

  // Provider form of the AppsFlyer tracking manager. Only setOfTrackingEventsProvider reads it;
  // direct injections build their manager through getAppsFlyerTrackingManager instead.
  private AppsFlyerTrackingManager_Factory appsFlyerTrackingManagerProvider;

  // Wrapped in DoubleCheck, so ExpertListWithCategoryFragment, SearchExpertsResultFragment and
  // MyExpertsFragment all receive one and the same FunnelTrackingEventsManager, however many times
  // they are injected.
  private Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  // Provider form of the Loggly tracking manager, built from providesLogglyApiProvider. Only the
  // tracking-events set factory reads it.
  private LogglyTrackingManager_Factory logglyTrackingManagerProvider;

  // Provider form of the Newrelic tracking manager. Only the tracking-events set factory reads it.
  private NewrelicTrackingManager_Factory newrelicTrackingManagerProvider;

  // Shared by both OkHttpClient factories. It is not cached, so each client build asks the network
  // module for an interceptor again.
  private NetworkModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;

  // Supplies the OkHttpClient builder to both the plain and the auth client factories. It is not
  // cached, so each client build asks the module again.
  private NetworkModule_ProvideOkHttpClientBuilderFactory provideOkHttpClientBuilderProvider;

  // Built on the plain Retrofit. Its only consumer is the AbTest repository factory.
  private NetworkModule_ProvidesAbTestApiFactory providesAbTestApiProvider;

  // Client for the authenticated Retrofit. It is built from the same builder and interceptor
  // providers as the plain client, but through a different module method.
  private NetworkModule_ProvidesAuthOkHttpClientFactory providesAuthOkHttpClientProvider;

  // Second DoubleCheck-cached Retrofit, built on the auth OkHttpClient. Twelve API factories hang
  // off it, from UnlimitedApp through Event, while six use the plain Retrofit.
  private Provider<Retrofit> providesAuthRetrofitProvider;

  // Built on the plain Retrofit. The registration repository pairs it with the
  // silent-authentication API, which uses the auth Retrofit.
  private NetworkModule_ProvidesAuthenticationApiFactory providesAuthenticationApiProvider;

  // Built on the plain Retrofit and consumed only by the category repository.
  private NetworkModule_ProvidesCategoryApiFactory providesCategoryApiProvider;

  // Built on the plain Retrofit and consumed only by the configuration repository.
  private NetworkModule_ProvidesConfigurationApiFactory providesConfigurationApiProvider;

  // Built on the auth Retrofit. Its only consumer is the funnel-tracking-events factory.
  private NetworkModule_ProvidesEventApiFactory providesEventApiProvider;

  // Built on the auth Retrofit. It feeds both the top-experts repository and the experts-list
  // repository.
  private NetworkModule_ProvidesExpertsApiFactory providesExpertsApiProvider;

  // Combines the Event API and the prefs manager through the tracking module. Its only consumer is
  // the cached FunnelTrackingEventsManager factory.
  private TrackingModule_ProvidesFunnelTrackingEventsFactory providesFunnelTrackingEventsProvider;

  // Built on the plain Retrofit and consumed only by the localization repository.
  private NetworkModule_ProvidesLocalizationApiFactory providesLocalizationApiProvider;

  // Provider form of the Loggly API on the cached plain Retrofit. The Loggly tracking-manager
  // factory reads it, while getLogglyApi goes to the module directly.
  private NetworkModule_ProvidesLogglyApiFactory providesLogglyApiProvider;

  // Built on the auth Retrofit and consumed only by the member-details repository.
  private NetworkModule_ProvidesMemberDetailsApiFactory providesMemberDetailsApiProvider;

  // Built on the auth Retrofit and consumed only by the messages repository.
  private NetworkModule_ProvidesMessagesApiFactory providesMessagesApiProvider;

  // Built on the auth Retrofit and consumed only by the my-experts repository.
  private NetworkModule_ProvidesMyExpertsApiFactory providesMyExpertsApiProvider;

  // Client for the plain Retrofit, built from the shared OkHttp builder and logging-interceptor
  // providers.
  private NetworkModule_ProvidesOkHttpClientFactory providesOkHttpClientProvider;

  // Provider form of getPrefsManager. It is passed to the three tracking-manager factories and to
  // the funnel-tracking-events factory.
  private TrackingModule_ProvidesPrefsManagerFactory providesPrefsManagerProvider;

  // Created by the repository module with no inputs. Only the my-experts repository receives it.
  private RepositoryModule_ProvidesProfileManagerFactory providesProfileManagerProvider;

  // Built on the auth Retrofit and consumed only by the promotion repository.
  private NetworkModule_ProvidesPromotionApiFactory providesPromotionApiProvider;

  // Built on the auth Retrofit and consumed only by the search-experts repository.
  private NetworkModule_ProvidesSearchExpertsApiFactory providesSearchExpertsApiProvider;

  // Built on the auth Retrofit. It is the second API the registration repository receives.
  private NetworkModule_ProvidesSilentAuthenticationApiFactory providesSilentAuthenticationApiProvider;

  // Built on the auth Retrofit and consumed only by the subscription repository.
  private NetworkModule_ProvidesSubscriptionApiFactory providesSubscriptionApiProvider;

  // Built on the auth Retrofit and shared by the messages repository and the promotion repository.
  private NetworkModule_ProvidesTokenApiFactory providesTokenApiProvider;

  // Built on the auth Retrofit and shared by the adviser repository and the session-client
  // repository.
  private NetworkModule_ProvidesUnlimitedAppApiFactory providesUnlimitedAppApiProvider;

  // Built on the auth Retrofit and consumed only by the my-wallet repository.
  private NetworkModule_ProvidesWalletApiFactory providesWalletApiProvider;

  // Built in initialize with SetFactory. Each get() calls the three manager factories and returns
  // a new three-element set. It is read only by provideTrackingManagerProvider.
  private Provider<Set<TrackingEvents>> setOfTrackingEventsProvider;

  // Provider form of getTrackingEventsManager. Only SubscriptionViewModel's factories receive it;
  // every other TrackingEventsManager is built directly by getTrackingEventsManager.
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  // Built on the AbTest API and backing AbTestViewModel in each ViewModel map.
  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  // Built on the UnlimitedApp API. It backs four ViewModels in each map: Reviews, Subscription,
  // AdviserProfile and Readings.
  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  // Built from the application and the category API, and backing CategoryViewModel.
  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  // Built from the application and the configuration API, and backing ConfigurationViewModel.
  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  // Built from the application, the experts API and the top-experts repository provider, and
  // backing ExpertsViewModel.
  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  // Built from the application and the localization API, and backing LocalizationViewModel.
  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  // Built from the member-details API and the application, in that argument order, and backing
  // MemberDetailsViewModel.
  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  // Built from the messages API, the application and the token API. It backs three ViewModels:
  // Messages, ExpertMessages and Vip.
  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  // Built from the my-experts API and the profile manager, and backing MyExpertsViewModel.
  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  // Built on the wallet API and backing MyWalletViewModel.
  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  // Built from the application, the token API and the promotion API. It backs MessagesViewModel
  // and ExpertMessagesViewModel together with the messages repository.
  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  // Built from the application and both authentication APIs, and backing AuthenticationViewModel.
  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  // Built on the search-experts API and backing SearchExpertsResultViewModel.
  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  // Built on the UnlimitedApp API and backing AdviserContactViewModel.
  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  // Built on the subscription API. In every ViewModel map it backs NotificationsViewModel.
  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  // Built from the application and the experts API. It backs TopExpertsViewModel and is also an
  // input of the experts-list repository.
  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  // All wiring happens in initialize before the constructor returns, so every provider field is
  // set before any inject method can run. Builder.build is the only caller.
  private DaggerMainComponent(Builder builder) {
    // This must run before the instance escapes. The subcomponent builder providers and all
    // factories are plain fields with no other assignment.
    initialize(builder);
  }

  // Returns an empty Builder. The caller must pass the application before build(), or build()
  // throws IllegalStateException.
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  // Each call creates a new DispatchingAndroidInjector over a new 25-entry map.
  // injectKasambaApplication calls it once per application injection. The map holds providers
  // rather than builders, so no subcomponent exists until a fragment is actually injected.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Keys are exact fragment classes. dagger.android looks up the injected fragment's runtime
    // class here, calls get() to receive a fresh builder, and lets that builder seed itself with
    // the fragment and build. The raw casts let each typed builder provider stand as a Provider of
    // AndroidInjector.Factory. The 25 passed to newMapBuilder matches the 25 put calls. A fragment
    // class absent from this map gets no injector from it.
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(25)
        .put(ReviewsFragment.class, (Provider) reviewsFragmentSubcomponentBuilderProvider)
        .put(ReviewsFragmentNew.class, (Provider) reviewsFragmentNewSubcomponentBuilderProvider)
        .put(AdviserContactFragment.class,
            (Provider) adviserContactFragmentSubcomponentBuilderProvider)
        .put(AdviserProfileFragment.class,
            (Provider) adviserProfileFragmentSubcomponentBuilderProvider)
        .put(ReadingsFragment.class, (Provider) readingsFragmentSubcomponentBuilderProvider)
        .put(RegistrationFragment.class,
            (Provider) registrationFragmentSubcomponentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
        .put(TranscriptFragment.class, (Provider) transcriptFragmentSubcomponentBuilderProvider)
        .put(MyExpertsFragment.class, (Provider) myExpertsFragmentSubcomponentBuilderProvider)
        .put(MessagesFragment.class, (Provider) messagesFragmentSubcomponentBuilderProvider)
        .put(SearchExpertsResultFragment.class,
            (Provider) searchExpertsResultFragmentSubcomponentBuilderProvider)
        .put(MyWalletFragment.class, (Provider) myWalletFragmentSubcomponentBuilderProvider)
        .put(AddCcFragment.class, (Provider) addCcFragmentSubcomponentBuilderProvider)
        .put(HybridFunnelFragment.class,
            (Provider) hybridFunnelFragmentSubcomponentBuilderProvider)
        .put(AddFundsFragment.class, (Provider) addFundsFragmentSubcomponentBuilderProvider)
        .put(RefillFragment.class, (Provider) refillFragmentSubcomponentBuilderProvider)
        .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
        .put(HoroscopesFragment.class, (Provider) horoscopesFragmentSubcomponentBuilderProvider)
        .put(CustomerReviews.class, (Provider) customerReviewsSubcomponentBuilderProvider)
        .put(ExpertMessagesFragment.class,
            (Provider) expertMessagesFragmentSubcomponentBuilderProvider)
        .put(VipFragmentDetails.class, (Provider) vipFragmentDetailsSubcomponentBuilderProvider)
        .put(NotificationsFragment.class,
            (Provider) notificationsFragmentSubcomponentBuilderProvider)
        .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentBuilderProvider)
        .put(AdviserProfileFragmentNew.class,
            (Provider) adviserProfileFragmentNewSubcomponentBuilderProvider)
        .put(ExpertListWithCategoryFragment.class,
            (Provider) expertListWithCategoryFragmentSubcomponentBuilderProvider)
        .build();
  }

  // Same construction as the fragment injector, over the three activity entries. It is called once
  // per application injection.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // Only SplashActivity, BaseActivity and MainActivity are keyed. Because lookup uses the
    // instance's runtime class, a MainActivity is served by its own entry and subcomponent rather
    // than by BaseActivity's. The 3 passed to newMapBuilder matches the entries.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(3)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .build();
  }

  // Calls the tracking module's provider method directly on every call, with nothing cached here.
  // One getTrackingEventsManager call reaches it three times, once per tracking manager.
  private PrefsManager getPrefsManager() {
    return TrackingModule_ProvidesPrefsManagerFactory.proxyProvidesPrefsManager(
        trackingModule, application);
  }

  // Constructs a new manager from the application and a PrefsManager obtained through
  // getPrefsManager. Nothing here keeps it, so two calls yield two managers.
  private AppsFlyerTrackingManager getAppsFlyerTrackingManager() {
    return new AppsFlyerTrackingManager(application, getPrefsManager());
  }

  // Same inputs as the AppsFlyer manager: the application and a PrefsManager from getPrefsManager.
  // A new object is created per call.
  private NewrelicTrackingManager getNewrelicTrackingManager() {
    return new NewrelicTrackingManager(application, getPrefsManager());
  }

  // Reads the cached plain Retrofit, so every call asks the network module for a Loggly API from
  // the same Retrofit and OkHttpClient.
  private LogglyApi getLogglyApi() {
    return NetworkModule_ProvidesLogglyApiFactory.proxyProvidesLogglyApi(
        networkModule, providesRetrofitProvider.get());
  }

  // The only tracking manager that needs a network API. Each call creates one new LogglyApi
  // through getLogglyApi and one new PrefsManager request.
  private LogglyTrackingManager getLogglyTrackingManager() {
    return new LogglyTrackingManager(getLogglyApi(), getPrefsManager());
  }

  // Adds one new AppsFlyer, Newrelic and Loggly manager to a SetBuilder presized for three.
  // Because the managers are built fresh on every call, the set never reuses a manager from an
  // earlier call.
  private Set<TrackingEvents> getSetOfTrackingEvents() {
    return SetBuilder.<TrackingEvents>newSetBuilder(3)
        .add(getAppsFlyerTrackingManager())
        .add(getNewrelicTrackingManager())
        .add(getLogglyTrackingManager())
        .build();
  }

  // Passes the fresh set to the tracking module, so each site that calls this gets its own
  // TrackingEventsManager over its own managers. Worked trace: one MainActivity injection calls
  // this once, which constructs 3 managers, calls getPrefsManager 3 times and getLogglyApi once.
  private TrackingEventsManager getTrackingEventsManager() {
    return TrackingModule_ProvideTrackingManagerFactory.proxyProvideTrackingManager(
        trackingModule, getSetOfTrackingEvents());
  }

  // Wraps a new TrackingEventsManager. It is used only when a OneSignalManager is injected.
  private OneSignalNotificationOpenedHandler getOneSignalNotificationOpenedHandler() {
    return new OneSignalNotificationOpenedHandler(getTrackingEventsManager());
  }

  // Wires the subcomponent builders and the network, repository and tracking providers.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerMainComponent.Builder builder) {
    // Each anonymous Provider below returns a new builder per get() and caches nothing. Every
    // screen injection therefore starts from an empty seed. The builders are inner classes of this
    // component, which is why each Provider can construct one without passing the component along.
    this.reviewsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder get() {
            return new ReviewsFragmentSubcomponentBuilder();
          }
        };

    // The providers for ReviewsFragment and ReviewsFragmentNew are independent: the two fragment
    // classes get separate builders and separate subcomponent classes.
    this.reviewsFragmentNewSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder get() {
            return new ReviewsFragmentNewSubcomponentBuilder();
          }
        };

    // The order among these builder-provider assignments is free: none of these Providers reads
    // another field until get() is called, and that happens only during an injection.
    this.adviserContactFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder get() {
            return new AdviserContactFragmentSubcomponentBuilder();
          }
        };

    this.adviserProfileFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder get() {
            return new AdviserProfileFragmentSubcomponentBuilder();
          }
        };

    // A ReadingsFragment injection passes through here first. get() returns an unseeded
    // ReadingsFragmentSubcomponentBuilder, whose build() throws IllegalStateException if no seed
    // was set.
    this.readingsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder get() {
            return new ReadingsFragmentSubcomponentBuilder();
          }
        };

    this.registrationFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder get() {
            return new RegistrationFragmentSubcomponentBuilder();
          }
        };

    // For a LoginFragment, the resulting subcomponent hands over a ViewModelFactory and then a
    // TrackingEventsManager.
    this.loginFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };

    this.transcriptFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder get() {
            return new TranscriptFragmentSubcomponentBuilder();
          }
        };

    this.myExpertsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder get() {
            return new MyExpertsFragmentSubcomponentBuilder();
          }
        };

    this.messagesFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder get() {
            return new MessagesFragmentSubcomponentBuilder();
          }
        };

    this.searchExpertsResultFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder get() {
            return new SearchExpertsResultFragmentSubcomponentBuilder();
          }
        };

    // The MyWallet subcomponent this provider leads to assigns its twenty ViewModel factories in a
    // different order from the others. Its map still lists them in the common order.
    this.myWalletFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder get() {
            return new MyWalletFragmentSubcomponentBuilder();
          }
        };

    this.addCcFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder get() {
            return new AddCcFragmentSubcomponentBuilder();
          }
        };

    this.hybridFunnelFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder get() {
            return new HybridFunnelFragmentSubcomponentBuilder();
          }
        };

    this.addFundsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder get() {
            return new AddFundsFragmentSubcomponentBuilder();
          }
        };

    this.refillFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder get() {
            return new RefillFragmentSubcomponentBuilder();
          }
        };

    // Worked trace for a ChatFragment: map lookup, then this get(), a new
    // ChatFragmentSubcomponentBuilder, seedInstance(fragment), build() into a
    // ChatFragmentSubcomponentImpl, and inject, which attaches one new TrackingEventsManager.
    this.chatFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder get() {
            return new ChatFragmentSubcomponentBuilder();
          }
        };

    this.horoscopesFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder get() {
            return new HoroscopesFragmentSubcomponentBuilder();
          }
        };

    this.customerReviewsSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder get() {
            return new CustomerReviewsSubcomponentBuilder();
          }
        };

    this.expertMessagesFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder get() {
            return new ExpertMessagesFragmentSubcomponentBuilder();
          }
        };

    this.vipFragmentDetailsSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder get() {
            return new VipFragmentDetailsSubcomponentBuilder();
          }
        };

    this.notificationsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder get() {
            return new NotificationsFragmentSubcomponentBuilder();
          }
        };

    this.onboardingFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder get() {
            return new OnboardingFragmentSubcomponentBuilder();
          }
        };

    this.adviserProfileFragmentNewSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder get() {
            return new AdviserProfileFragmentNewSubcomponentBuilder();
          }
        };

    // The last fragment builder provider. The 25 fragment providers assigned above are exactly the
    // values placed in the fragment map.
    this.expertListWithCategoryFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder get() {
            return new ExpertListWithCategoryFragmentSubcomponentBuilder();
          }
        };

    // The three activity builder providers follow. Like the fragment ones, they capture nothing
    // but the enclosing component.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.baseActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };

    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // The modules and the application are copied into fields for the direct getter methods
    // (getPrefsManager, getLogglyApi, getTrackingEventsManager), which bypass the factories built
    // below.
    this.trackingModule = builder.trackingModule;

    this.application = builder.application;

    this.networkModule = builder.networkModule;

    // From here on the order of assignments matters. Each create call receives providers stored
    // earlier in this method, and a provider field passed before it is assigned would be handed
    // over as null. The OkHttp builder and logging interceptor come first because both clients
    // need them.
    this.provideOkHttpClientBuilderProvider =
        NetworkModule_ProvideOkHttpClientBuilderFactory.create(builder.networkModule);

    this.provideHttpLoggingInterceptorProvider =
        NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule);

    // The plain client is assembled from the two providers just stored. It is not cached itself
    // and is used only through the cached Retrofit below.
    this.providesOkHttpClientProvider = NetworkModule_ProvidesOkHttpClientFactory.create(
        builder.networkModule,
        provideOkHttpClientBuilderProvider,
        provideHttpLoggingInterceptorProvider);

    // DoubleCheck makes the Retrofit lazy and cached: the first get() builds it, and every later
    // get(), from any thread, returns that same instance.
    this.providesRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider));

    // Uses the same builder and interceptor providers as the plain client, but through the
    // module's auth-client method.
    this.providesAuthOkHttpClientProvider = NetworkModule_ProvidesAuthOkHttpClientFactory.create(
        builder.networkModule,
        provideOkHttpClientBuilderProvider,
        provideHttpLoggingInterceptorProvider);

    // Cached the same way as the plain Retrofit, so all twelve auth-side APIs share one Retrofit
    // built on the auth client.
    this.providesAuthRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvidesAuthRetrofitFactory.create(builder.networkModule, providesAuthOkHttpClientProvider));

    // Must follow the auth Retrofit assignment. The next two repository factories read this
    // provider.
    this.providesUnlimitedAppApiProvider = NetworkModule_ProvidesUnlimitedAppApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The adviser repository is created through its factory at each get(), because no DoubleCheck
    // wraps it.
    this.providesAdviserRepositoryProvider =
        RepositoryModule_ProvidesAdviserRepositoryFactory.create(builder.repositoryModule, providesUnlimitedAppApiProvider);

    // Shares the UnlimitedApp API factory with the adviser repository but yields a separate
    // repository type.
    this.providesSessionClientRepositoryProvider =
        RepositoryModule_ProvidesSessionClientRepositoryFactory.create(builder.repositoryModule, providesUnlimitedAppApiProvider);

    // Wraps the builder's application, which build() has already proven non-null. It is assigned
    // before the prefs and repository factories that take it.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // The raw cast adapts the application provider to the prefs factory's declared parameter type.
    // The three tracking-manager factories that follow need this provider.
    this.providesPrefsManagerProvider =
        TrackingModule_ProvidesPrefsManagerFactory.create(builder.trackingModule, (Provider) applicationProvider);

    // Each get() on this factory constructs a new AppsFlyerTrackingManager from the application
    // and a PrefsManager obtained through the prefs factory.
    this.appsFlyerTrackingManagerProvider = AppsFlyerTrackingManager_Factory.create(
        (Provider) applicationProvider, providesPrefsManagerProvider);

    // Same two inputs as the AppsFlyer factory, for the Newrelic manager.
    this.newrelicTrackingManagerProvider = NewrelicTrackingManager_Factory.create(
        (Provider) applicationProvider, providesPrefsManagerProvider);

    // Reads the cached plain Retrofit, so it depends on providesRetrofitProvider being assigned
    // above.
    this.providesLogglyApiProvider =
        NetworkModule_ProvidesLogglyApiFactory.create(builder.networkModule, providesRetrofitProvider);

    // Needs both the Loggly API provider and the prefs provider, which is why it comes after them.
    this.logglyTrackingManagerProvider =
        LogglyTrackingManager_Factory.create(providesLogglyApiProvider, providesPrefsManagerProvider);

    // The arguments 3 and 0 mean three single-element providers and no collection providers. Each
    // get() calls all three factories, so every set holds three new managers.
    this.setOfTrackingEventsProvider = SetFactory.<TrackingEvents>builder(3, 0)
        .addProvider(appsFlyerTrackingManagerProvider)
        .addProvider(newrelicTrackingManagerProvider)
        .addProvider(logglyTrackingManagerProvider)
        .build();

    // Wraps the set factory. Each get() produces a TrackingEventsManager over a fresh set, the
    // provider counterpart of getTrackingEventsManager.
    this.provideTrackingManagerProvider =
        TrackingModule_ProvideTrackingManagerFactory.create(builder.trackingModule, setOfTrackingEventsProvider);

    // Starts the auth-side chain for the wallet. The repository factory on the next assignment
    // takes this API factory.
    this.providesWalletApiProvider = NetworkModule_ProvidesWalletApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesMyWalletRepositoryProvider =
        RepositoryModule_ProvidesMyWalletRepositoryFactory.create(builder.repositoryModule, providesWalletApiProvider);

    // The localization API uses the plain Retrofit. Its repository also needs the application
    // provider assigned above.
    this.providesLocalizationApiProvider = NetworkModule_ProvidesLocalizationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesLocalizationRepositoryProvider = RepositoryModule_ProvidesLocalizationRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesLocalizationApiProvider);

    // The configuration API uses the plain Retrofit and is paired with the application provider in
    // its repository.
    this.providesConfigurationApiProvider = NetworkModule_ProvidesConfigurationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesConfigurationRepositoryProvider = RepositoryModule_ProvidesConfigurationRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesConfigurationApiProvider);

    // The registration repository needs two APIs from two different Retrofits: this plain one and
    // the silent one on the auth Retrofit.
    this.providesAuthenticationApiProvider = NetworkModule_ProvidesAuthenticationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesSilentAuthenticationApiProvider = NetworkModule_ProvidesSilentAuthenticationApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // All three inputs, the application, the authentication API and the silent-authentication API,
    // must already be assigned, which the order above ensures.
    this.providesRegistrationRepositoryProvider = RepositoryModule_ProvidesRegistrationRepositoryFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesAuthenticationApiProvider,
        providesSilentAuthenticationApiProvider);

    // The AbTest API uses the plain Retrofit. Its repository takes no application provider.
    this.providesAbTestApiProvider = NetworkModule_ProvidesAbTestApiFactory.create(builder.networkModule, providesRetrofitProvider);

    this.providesAbTestRepositoryProvider =
        RepositoryModule_ProvidesAbTestRepositoryFactory.create(builder.repositoryModule, providesAbTestApiProvider);

    // The experts API feeds two repositories, so it is assigned before both.
    this.providesExpertsApiProvider = NetworkModule_ProvidesExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The top-experts repository must exist before the experts-list repository, which receives
    // this provider as its fourth argument.
    this.providesTopExpertsListRepositoryProvider = RepositoryModule_ProvidesTopExpertsListRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesExpertsApiProvider);

    // Takes four inputs. Leaving out or reordering the top-experts provider above would hand this
    // factory a null provider.
    this.providesExpertsListRepositoryProvider = RepositoryModule_ProvidesExpertsListRepositoryFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesExpertsApiProvider,
        providesTopExpertsListRepositoryProvider);

    this.providesMyExpertsApiProvider = NetworkModule_ProvidesMyExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // No inputs beyond the module. It must come before the my-experts repository, which takes it.
    this.providesProfileManagerProvider = RepositoryModule_ProvidesProfileManagerFactory.create(builder.repositoryModule);

    // Combines the my-experts API and the profile manager from the two assignments above.
    this.providesMyExpertsListRepositoryProvider = RepositoryModule_ProvidesMyExpertsListRepositoryFactory.create(
        builder.repositoryModule, providesMyExpertsApiProvider, providesProfileManagerProvider);

    // The category API uses the plain Retrofit.
    this.providesCategoryApiProvider = NetworkModule_ProvidesCategoryApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesCategoryRepositoryProvider = RepositoryModule_ProvidesCategoryRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesCategoryApiProvider);

    // The messages API and the token API below both use the auth Retrofit. The messages repository
    // needs both.
    this.providesMessagesApiProvider = NetworkModule_ProvidesMessagesApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // Shared by the messages repository and the promotion repository, so it is assigned before
    // either.
    this.providesTokenApiProvider =
        NetworkModule_ProvidesTokenApiFactory.create(builder.networkModule, providesAuthRetrofitProvider);

    // Argument order is messages API, application, token API. It differs from the promotion
    // repository's order, which puts the application first.
    this.providesMessagesRepositoryImplProvider = RepositoryModule_ProvidesMessagesRepositoryImplFactory.create(
        builder.repositoryModule,
        providesMessagesApiProvider,
        (Provider) applicationProvider,
        providesTokenApiProvider);

    this.providesPromotionApiProvider = NetworkModule_ProvidesPromotionApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The promotion repository takes the application, the token API and the promotion API, all
    // assigned above.
    this.providesPromotionRepositoryImplProvider = RepositoryModule_ProvidesPromotionRepositoryImplFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesTokenApiProvider,
        providesPromotionApiProvider);

    this.providesSearchExpertsApiProvider = NetworkModule_ProvidesSearchExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The search-experts repository needs only its API.
    this.providesSearchExpertsRepositoryProvider = RepositoryModule_ProvidesSearchExpertsRepositoryFactory.create(
        builder.repositoryModule, providesSearchExpertsApiProvider);

    this.providesMemberDetailsApiProvider = NetworkModule_ProvidesMemberDetailsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // Argument order here is API before application.
    this.providesMemberDetailsRepositoryProvider = RepositoryModule_ProvidesMemberDetailsRepositoryFactory.create(
        builder.repositoryModule, providesMemberDetailsApiProvider, (Provider) applicationProvider);

    this.providesSubscriptionApiProvider = NetworkModule_ProvidesSubscriptionApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The subscription repository needs only its API. It is the repository each ViewModel map uses
    // for NotificationsViewModel.
    this.providesSubscriptionRepositoryProvider =
        RepositoryModule_ProvidesSubscriptionRepositoryFactory.create(builder.repositoryModule, providesSubscriptionApiProvider);

    this.providesEventApiProvider = NetworkModule_ProvidesEventApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // Combines the Event API and the prefs provider. Both must be assigned before this line.
    this.providesFunnelTrackingEventsProvider = TrackingModule_ProvidesFunnelTrackingEventsFactory.create(
        builder.trackingModule, providesEventApiProvider, providesPrefsManagerProvider);

    // Besides the two Retrofits, this is the only DoubleCheck-wrapped provider, so all three
    // funnel-using fragments share a single FunnelTrackingEventsManager.
    this.funnelTrackingEventsManagerProvider = DoubleCheck.provider(
        FunnelTrackingEventsManager_Factory.create(providesFunnelTrackingEventsProvider));
  }

  // Supplies the two dispatching injectors through which activities and fragments reach their
  // subcomponents. Screens can be injected only after this has run on the application.
  @Override
  public void inject(KasambaApplication application) {
    injectKasambaApplication(application);
  }

  // Gives the DeeplinkManager its own new TrackingEventsManager.
  @Override
  public void inject(DeeplinkManager deeplinkManager) {
    injectDeeplinkManager(deeplinkManager);
  }

  // Gives the OneSignalManager a notification-opened handler that wraps a new
  // TrackingEventsManager.
  @Override
  public void inject(OneSignalManager oneSignalManager) {
    injectOneSignalManager(oneSignalManager);
  }
  // Both injectors are built fresh on each call. Injecting the same application twice would
  // replace both with new injectors over new maps, which still hold the same builder providers.
  private KasambaApplication injectKasambaApplication(KasambaApplication instance) {
    KasambaApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    KasambaApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // One handler and one TrackingEventsManager are created per injection. Nothing is shared with
  // earlier OneSignalManager injections.
  private OneSignalManager injectOneSignalManager(OneSignalManager instance) {
    OneSignalManager_MembersInjector.injectOneSignalNotificationOpenedHandler(instance, getOneSignalNotificationOpenedHandler());
    return instance;
  }

  // getTrackingEventsManager runs here, so each injected DeeplinkManager gets three new tracking
  // managers behind its TrackingEventsManager.
  private DeeplinkManager injectDeeplinkManager(DeeplinkManager instance) {
    DeeplinkManager_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
    return instance;
  }

  // Collects the application and fills in the three modules. No setter for the modules exists, so
  // build() creates any module still null; a second build() on the same Builder reuses the modules
  // from the first, and both components then share those module objects.
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public Builder application(KasambaApplication application) {
      // checkNotNull throws a NullPointerException right away for a null application, so that
      // failure surfaces at this call rather than later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MainComponent build() {
      // The repository module has no field in the component. It is read only through
      // builder.repositoryModule during initialize.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Checked after the modules are created. A missing application throws IllegalStateException
      // naming KasambaApplication's canonical class name, and no component is built.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder to the constructor, where initialize reads the modules and the
      // application from it.
      return new DaggerMainComponent(this);
    }
  }

  // Receives the activity through seedInstance, which the dagger.android builder's create calls
  // before build(). build() refuses to proceed while the seed is missing.
  private final class MainActivitySubcomponentBuilder
          extends ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityModule_GetMainActivity.MainActivitySubcomponent build() {
      // A null seed here means seedInstance was never called. Since seedInstance itself rejects
      // null, this path is reached only when the call is skipped.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Rejects a null activity with a NullPointerException immediately, rather than leaving the
      // null to be caught by build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }}

  // Holds twenty ViewModel factories, all pointing at the root's repository providers, and turns
  // them into a class-keyed map on each injection. As an inner class, it reaches the root's
  // providers and getTrackingEventsManager through DaggerMainComponent.this.
  private final class MainActivitySubcomponentImpl implements ActivityModule_GetMainActivity.MainActivitySubcomponent {
    /**
     * Each factory field is set once in initialize and read only when the map is built. The
     * factories keep no ViewModel, so each get() on one constructs a new ViewModel.
     */
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Every field this subcomponent reads is set during construction, before the dispatching
     * injector calls inject.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);

    }

    /**
     * The assignments only capture root providers and do not depend on one another, so their order
     * is free. The builder parameter supplies nothing to them.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Passes the root's provider itself, not a repository, so a repository is obtained only when
      // the ViewModel is created.
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // SubscriptionViewModel is the one ViewModel that also takes a tracking dependency. It
      // receives the root's tracking-manager provider along with the adviser repository.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(
              DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(
              DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      // The authentication ViewModel is backed by the registration repository, which combines both
      // authentication APIs.
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(
              DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      // MessagesViewModel and ExpertMessagesViewModel receive the same two providers, the messages
      // and promotion repositories, in the same order.
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(
              DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      // VipViewModel uses only the messages repository, without the promotion repository.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // NotificationsViewModel is built on the subscription repository provider.
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Called by the dispatching injector after build(), with the same activity that was seeded.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries, matching the presize. Each call builds a new map holding the same twenty
      // factory objects, so only the map, not the factories, is new per injection.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * A new factory wraps a new map on every call. Two injections therefore never share a
     * ViewModelFactory object, though they share the factories inside it.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * BaseActivity's members injector sets the ViewModelFactory; the call compiles only because
     * MainActivity is a BaseActivity. MainActivity's own injector then adds a new
     * TrackingEventsManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MainActivity_MembersInjector.injectTrackingEventsManager(instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  // Same contract as the MainActivity builder: seedInstance must be called with a non-null
  // BaseActivity before build().
  private final class BaseActivitySubcomponentBuilder
          extends ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public ActivityModule_GetBaseActivity.BaseActivitySubcomponent build() {
      // build() throws IllegalStateException naming BaseActivity when the seed is missing.
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity instance) {
      // A null activity fails here with a NullPointerException rather than at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }}

  // Serves activities whose runtime class is exactly BaseActivity. It injects only the
  // ViewModelFactory, with no tracking manager.
  private final class BaseActivitySubcomponentImpl implements ActivityModule_GetBaseActivity.BaseActivitySubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * initialize is declared after the map method, but the map is read only from
     * injectBaseActivity, which runs after this constructor has filled every field.
     */
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Same twenty class-to-factory pairs as every other ViewModel map. A ViewModel class missing
     * here would be missing from this screen's factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, ((Provider) reviewsViewModelProvider))
          .put(AdviserContactViewModel.class, ((Provider) adviserContactViewModelProvider))
          .put(SubscriptionViewModel.class, ((Provider) subscriptionViewModelProvider))
          .put(AdviserProfileViewModel.class, ((Provider) adviserProfileViewModelProvider))
          .put(ReadingsViewModel.class, ((Provider) readingsViewModelProvider))
          .put(MyWalletViewModel.class, ((Provider) myWalletViewModelProvider))
          .put(LocalizationViewModel.class, ((Provider) localizationViewModelProvider))
          .put(ConfigurationViewModel.class, ((Provider) configurationViewModelProvider))
          .put(AuthenticationViewModel.class, ((Provider) authenticationViewModelProvider))
          .put(AbTestViewModel.class, ((Provider) abTestViewModelProvider))
          .put(ExpertsViewModel.class, ((Provider) expertsViewModelProvider))
          .put(TopExpertsViewModel.class, ((Provider) topExpertsViewModelProvider))
          .put(MyExpertsViewModel.class, ((Provider) myExpertsViewModelProvider))
          .put(CategoryViewModel.class, ((Provider) categoryViewModelProvider))
          .put(MessagesViewModel.class, ((Provider) messagesViewModelProvider))
          .put(ExpertMessagesViewModel.class, ((Provider) expertMessagesViewModelProvider))
          .put(SearchExpertsResultViewModel.class, ((Provider) searchExpertsResultViewModelProvider))
          .put(VipViewModel.class, ((Provider) vipViewModelProvider))
          .put(MemberDetailsViewModel.class, ((Provider) memberDetailsViewModelProvider))
          .put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider))
          .build();
    }

    /**
     * Builds a new map, and with it a new factory, on each call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The unqualified names below resolve to the enclosing DaggerMainComponent's fields, because
     * this inner class declares none of them itself.
     */
    private void initialize(final BaseActivitySubcomponentBuilder builder) {
      // Same wiring as the MainActivity subcomponent: the Reviews ViewModel reads the root's
      // adviser repository provider.
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // SubscriptionViewModel again takes the tracking-manager provider first and the adviser
      // repository second.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      // NotificationsViewModel is tied to the subscription repository here as in the other
      // subcomponents.
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    /**
     * Entry point used by the dispatching injector for BaseActivity instances.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Sets only the ViewModelFactory field. BaseActivity gets no TrackingEventsManager from this
     * subcomponent.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Seeded with a SplashActivity. build() refuses to run until seedInstance has stored a non-null
  // activity.
  private final class SplashActivitySubcomponentBuilder
      extends ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityModule_GetSplashActivity.SplashActivitySubcomponent build() {
      // The message names SplashActivity's canonical class name, which identifies which builder
      // was left unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // checkNotNull throws for a null activity before anything is stored.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Serves SplashActivity. It carries the full twenty-factory ViewModel set but injects only a
  // ViewModelFactory, through SplashActivity's own members injector.
  private final class SplashActivitySubcomponentImpl implements ActivityModule_GetSplashActivity.SplashActivitySubcomponent {
    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize during construction, so the factories exist before inject is ever called.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Qualifies every provider with DaggerMainComponent.this. That reads the same root fields the
     * unqualified names read in other subcomponents.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // SubscriptionViewModel's factory gets the root's tracking-manager provider, the only
      // tracking dependency among the ViewModels.
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      // The authentication ViewModel for the splash screen uses the registration repository like
      // every other subcomponent.
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Called by the dispatching injector with the seeded SplashActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Uses SplashActivity_MembersInjector rather than BaseActivity's, and sets no
     * TrackingEventsManager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The map is rebuilt on each call from the factory fields set in initialize, with twenty
      // entries matching the presize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, ((Provider) reviewsViewModelProvider))
          .put(AdviserContactViewModel.class, ((Provider) adviserContactViewModelProvider))
          .put(SubscriptionViewModel.class, ((Provider) subscriptionViewModelProvider))
          .put(AdviserProfileViewModel.class, ((Provider) adviserProfileViewModelProvider))
          .put(ReadingsViewModel.class, ((Provider) readingsViewModelProvider))
          .put(MyWalletViewModel.class, ((Provider) myWalletViewModelProvider))
          .put(LocalizationViewModel.class, ((Provider) localizationViewModelProvider))
          .put(ConfigurationViewModel.class, ((Provider) configurationViewModelProvider))
          .put(AuthenticationViewModel.class, ((Provider) authenticationViewModelProvider))
          .put(AbTestViewModel.class, ((Provider) abTestViewModelProvider))
          .put(ExpertsViewModel.class, ((Provider) expertsViewModelProvider))
          .put(TopExpertsViewModel.class, ((Provider) topExpertsViewModelProvider))
          .put(MyExpertsViewModel.class, ((Provider) myExpertsViewModelProvider))
          .put(CategoryViewModel.class, ((Provider) categoryViewModelProvider))
          .put(MessagesViewModel.class, ((Provider) messagesViewModelProvider))
          .put(ExpertMessagesViewModel.class, ((Provider) expertMessagesViewModelProvider))
          .put(SearchExpertsResultViewModel.class, ((Provider) searchExpertsResultViewModelProvider))
          .put(VipViewModel.class, ((Provider) vipViewModelProvider))
          .put(MemberDetailsViewModel.class, ((Provider) memberDetailsViewModelProvider))
          .put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider))
          .build();
    }

    /**
     * Each call yields a new ViewModelFactory over a new map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Builder for the category expert list fragment. It follows the same seed-then-build contract as
  // the activity builders.
  private final class ExpertListWithCategoryFragmentSubcomponentBuilder
      extends FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder {
    private ExpertListWithCategoryFragment seedInstance;

    @Override
    public FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs with no seed. The message carries the fragment's canonical
        // class name.
        throw new IllegalStateException(ExpertListWithCategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpertListWithCategoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpertListWithCategoryFragment instance) {
      // A null fragment is rejected immediately with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // One of three subcomponents that inject the shared FunnelTrackingEventsManager. It also holds
  // the standard twenty ViewModel factories.
  private final class ExpertListWithCategoryFragmentSubcomponentImpl implements FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent {
    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * All ViewModel factories are created here, once per subcomponent, and therefore once per
     * injection of this fragment.
     */
    private ExpertListWithCategoryFragmentSubcomponentImpl(ExpertListWithCategoryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each assignment wraps a root provider. None reads another field of this class, so reordering
     * them would not change the result.
     */
    private void initialize(final ExpertListWithCategoryFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      // ExpertsViewModel reads the experts-list repository, which itself depends on the
      // top-experts repository.
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * The same twenty entries in the same order as the other maps. The raw casts adapt each typed
     * factory to Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * Builds the ViewModelFactory that the third injection step hands to the fragment.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Dispatching entry point. The fragment passed here is the one seeded into the builder.
     */
    @Override
    public void inject(ExpertListWithCategoryFragment fragment) {
      injectExpertListWithCategoryFragment(fragment);
    }

    /**
     * Three fields are filled, in order: the tracking manager, the funnel manager and the
     * ViewModelFactory.
     */
    private ExpertListWithCategoryFragment injectExpertListWithCategoryFragment(
        ExpertListWithCategoryFragment instance) {
      // getTrackingEventsManager resolves to the enclosing component's method, so this fragment
      // gets its own new TrackingEventsManager and three new tracking managers.
      ExpertListWithCategoryFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      // The funnel manager comes from the DoubleCheck provider, so this is the same instance given
      // to SearchExpertsResultFragment and MyExpertsFragment.
      ExpertListWithCategoryFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      // The ViewModelFactory is created last, over a fresh map of this subcomponent's factories.
      ExpertListWithCategoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for AdviserProfileFragmentNew. Lookup uses the exact class, so it is distinct from the
  // AdviserProfileFragment builder.
  private final class AdviserProfileFragmentNewSubcomponentBuilder
      extends FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder {
    private AdviserProfileFragmentNew seedInstance;

    @Override
    public FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent build() {
      // Refuses to build without a seeded AdviserProfileFragmentNew.
      if (seedInstance == null) {
        throw new IllegalStateException(AdviserProfileFragmentNew.class.getCanonicalName() + " must be set");
      }
      return new AdviserProfileFragmentNewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdviserProfileFragmentNew instance) {
      // Stores the fragment after a null check. build() checks that this store happened.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the standard twenty ViewModel factories. It injects a ViewModelFactory and a
  // TrackingEventsManager into the new adviser profile fragment.
  private final class AdviserProfileFragmentNewSubcomponentImpl
      implements FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Constructor delegates to initialize, which fills every factory field before the map can be
     * read.
     */
    private AdviserProfileFragmentNewSubcomponentImpl(AdviserProfileFragmentNewSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Presized for twenty and filled with twenty pairs. A ViewModel class absent from this list
      // would be absent from this fragment's factory.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unqualified provider names here refer to the root component's fields, the same ones other
     * subcomponents qualify with DaggerMainComponent.this.
     */
    private void initialize(final AdviserProfileFragmentNewSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    /**
     * Called by the dispatching injector for AdviserProfileFragmentNew instances.
     */
    @Override
    public void inject(AdviserProfileFragmentNew fragment) {
      injectAdviserProfileFragmentNew(fragment);
    }

    /**
     * Sets the ViewModelFactory first and then a new TrackingEventsManager built by the root's
     * getter.
     */
    private AdviserProfileFragmentNew injectAdviserProfileFragmentNew(
        AdviserProfileFragmentNew instance) {
      AdviserProfileFragmentNew_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AdviserProfileFragmentNew_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for OnboardingFragment. The builder requires a seed even though the subcomponent it
  // builds reads nothing from it.
  private final class OnboardingFragmentSubcomponentBuilder
      extends FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment seedInstance;

    @Override
    public FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no OnboardingFragment was seeded.
        throw new IllegalStateException(OnboardingFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingFragment instance) {
      // Rejects a null fragment before storing it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Has no ViewModel factories. Its only job is supplying a TrackingEventsManager.
  private final class OnboardingFragmentSubcomponentImpl
      implements FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent {
    /**
     * Empty because this subcomponent has nothing to prepare: its one dependency is built at
     * injection time by the root.
     */
    private OnboardingFragmentSubcomponentImpl(OnboardingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    /**
     * Each injection creates a new TrackingEventsManager with three new tracking managers.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Declared before its builder; Java resolves the reference regardless of textual order. It holds
  // the full ViewModel factory set for the notifications screen.
  private final class NotificationsFragmentSubcomponentImpl
      implements FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Fills the factories during construction, so injectNotificationsFragment can build the map
     * straight away.
     */
    private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Same twenty entries. NotificationsViewModel's entry uses the factory backed by the
      // subscription repository.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * New factory per call, over a new map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All providers are qualified through DaggerMainComponent.this and point at the root's
     * repository providers.
     */
    private void initialize(final NotificationsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // The ViewModel this screen most directly relates to is wired to the subscription repository
      // provider.
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * Sets the ViewModelFactory and then a TrackingEventsManager from the root getter.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NotificationsFragment_MembersInjector.injectTrackingEventsManager(instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for NotificationsFragment, placed after its subcomponent class.
  private final class NotificationsFragmentSubcomponentBuilder
      extends FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
    private NotificationsFragment seedInstance;

    @Override
    public FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent build() {
      // Thrown when build() is called before a NotificationsFragment was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationsFragment instance) {
      // A null fragment fails here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the standard twenty factories. It injects VipFragmentDetails with a ViewModelFactory
  // only.
  private final class VipFragmentDetailsSubcomponentImpl implements FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize so the factory fields are ready before any injection.
     */
    private VipFragmentDetailsSubcomponentImpl(VipFragmentDetailsSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Assignments are independent of each other, and each captures a root repository provider.
     */
    private void initialize(final VipFragmentDetailsSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);

      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);

      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);

      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);

      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);

      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);

      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);

      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);

      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);

      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);

      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);

      // VipViewModel is backed by the messages repository alone.
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);

      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Dispatching entry for VipFragmentDetails instances.
     */
    @Override
    public void inject(VipFragmentDetails vipFragmentDetails) {
      injectVipFragmentDetails(vipFragmentDetails);
    }

    /**
     * Only the ViewModelFactory is injected; no TrackingEventsManager is created for this
     * fragment.
     */
    private VipFragmentDetails injectVipFragmentDetails(VipFragmentDetails instance) {
      VipFragmentDetails_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Twenty pairs in the common order, rebuilt on every call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * Wraps a fresh map in a fresh ViewModelFactory.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Builder for VipFragmentDetails, requiring a non-null seed before build().
  private final class VipFragmentDetailsSubcomponentBuilder extends FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder {
    private VipFragmentDetails seedInstance;

    @Override
    public FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when the seed was never set.
        throw new IllegalStateException(VipFragmentDetails.class.getCanonicalName() + " must be set");
      }
      return new VipFragmentDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VipFragmentDetails instance) {
      // Null is rejected at once with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the standard twenty factories. It injects ExpertMessagesFragment with a ViewModelFactory
  // and a TrackingEventsManager.
  private final class ExpertMessagesFragmentSubcomponentImpl implements FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * initialize fills the factories used by the map method declared next.
     */
    private ExpertMessagesFragmentSubcomponentImpl(ExpertMessagesFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Each raw cast lets a typed factory sit as a Provider<ViewModel> value. The twenty puts
      // match the presize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, ((Provider) reviewsViewModelProvider))
          .put(AdviserContactViewModel.class, ((Provider) adviserContactViewModelProvider))
          .put(SubscriptionViewModel.class, ((Provider) subscriptionViewModelProvider))
          .put(AdviserProfileViewModel.class, ((Provider) adviserProfileViewModelProvider))
          .put(ReadingsViewModel.class, ((Provider) readingsViewModelProvider))
          .put(MyWalletViewModel.class, ((Provider) myWalletViewModelProvider))
          .put(LocalizationViewModel.class, ((Provider) localizationViewModelProvider))
          .put(ConfigurationViewModel.class, ((Provider) configurationViewModelProvider))
          .put(AuthenticationViewModel.class, ((Provider) authenticationViewModelProvider))
          .put(AbTestViewModel.class, ((Provider) abTestViewModelProvider))
          .put(ExpertsViewModel.class, ((Provider) expertsViewModelProvider))
          .put(TopExpertsViewModel.class, ((Provider) topExpertsViewModelProvider))
          .put(MyExpertsViewModel.class, ((Provider) myExpertsViewModelProvider))
          .put(CategoryViewModel.class, ((Provider) categoryViewModelProvider))
          .put(MessagesViewModel.class, ((Provider) messagesViewModelProvider))
          .put(ExpertMessagesViewModel.class, ((Provider) expertMessagesViewModelProvider))
          .put(SearchExpertsResultViewModel.class, ((Provider) searchExpertsResultViewModelProvider))
          .put(VipViewModel.class, ((Provider) vipViewModelProvider))
          .put(MemberDetailsViewModel.class, ((Provider) memberDetailsViewModelProvider))
          .put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider))
          .build();
    }

    /**
     * New ViewModelFactory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All twenty factories read root providers through DaggerMainComponent.this.
     */
    private void initialize(final ExpertMessagesFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);

      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);

      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);

      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);

      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);

      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);

      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);

      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);

      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);

      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);

      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      // ExpertMessagesViewModel takes the messages repository and the promotion repository, in
      // that order.
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);

      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);

      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(ExpertMessagesFragment expertMessagesFragment) {
      injectExpertMessagesFragment(expertMessagesFragment);
    }

    /**
     * ViewModelFactory first, then a new TrackingEventsManager from the root.
     */
    private ExpertMessagesFragment injectExpertMessagesFragment(ExpertMessagesFragment instance) {
      ExpertMessagesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ExpertMessagesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for ExpertMessagesFragment with the usual seed check.
  private final class ExpertMessagesFragmentSubcomponentBuilder extends FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder {
    private ExpertMessagesFragment seedInstance;

    @Override
    public FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs without a seeded fragment.
        throw new IllegalStateException(ExpertMessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpertMessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpertMessagesFragment instance) {
      // Rejects a null fragment immediately.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Builder for HoroscopesFragment. Its subcomponent needs no ViewModel factories.
  private final class HoroscopesFragmentSubcomponentBuilder extends FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder {
    private HoroscopesFragment seedInstance;

    @Override
    public FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no HoroscopesFragment was seeded.
        throw new IllegalStateException(HoroscopesFragment.class.getCanonicalName() + " must be set");
      }
      return new HoroscopesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HoroscopesFragment instance) {
      // A null fragment fails with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Supplies only a TrackingEventsManager. The constructor is empty because there is nothing to
  // prepare.
  private final class HoroscopesFragmentSubcomponentImpl implements FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent {
    private HoroscopesFragmentSubcomponentImpl(HoroscopesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HoroscopesFragment horoscopesFragment) {
      injectHoroscopesFragment(horoscopesFragment);
    }

    /**
     * Each injection builds a new TrackingEventsManager and three new tracking managers.
     */
    private HoroscopesFragment injectHoroscopesFragment(HoroscopesFragment instance) {
      HoroscopesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for CustomerReviews, following the same seed contract.
  private final class CustomerReviewsSubcomponentBuilder extends FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder {
    private CustomerReviews seedInstance;

    @Override
    public FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() is called before seeding.
        throw new IllegalStateException(CustomerReviews.class.getCanonicalName() + " must be set");
      }
      return new CustomerReviewsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomerReviews instance) {
      // Null is rejected before it can be stored.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds no factories and injects only a TrackingEventsManager into CustomerReviews.
  private final class CustomerReviewsSubcomponentImpl implements FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent {
    private CustomerReviewsSubcomponentImpl(CustomerReviewsSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CustomerReviews customerReviews) {
      injectCustomerReviews(customerReviews);
    }

    /**
     * getTrackingEventsManager resolves to the root method and returns a new manager per call.
     */
    private CustomerReviews injectCustomerReviews(CustomerReviews instance) {
      CustomerReviews_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for ChatFragment with the usual null and seed checks.
  private final class ChatFragmentSubcomponentBuilder extends FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder {
    private ChatFragment seedInstance;

    @Override
    public FragmentsModule_GetChatFragment.ChatFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() is called before a ChatFragment was seeded.
        throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatFragment instance) {
      // A null fragment fails here.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Has no ViewModel factories. The chat screen receives only tracking.
  private final class ChatFragmentSubcomponentImpl implements FragmentsModule_GetChatFragment.ChatFragmentSubcomponent {
    private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    /**
     * One new TrackingEventsManager per chat fragment injection.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for RefillFragment with the usual seed contract.
  private final class RefillFragmentSubcomponentBuilder extends FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder {
    private RefillFragment seedInstance;

    @Override
    public FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs without a seeded RefillFragment.
        throw new IllegalStateException(RefillFragment.class.getCanonicalName() + " must be set");
      }
      return new RefillFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RefillFragment instance) {
      // Rejects a null fragment with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the twenty factories but injects only a ViewModelFactory into RefillFragment.
  private final class RefillFragmentSubcomponentImpl implements FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    private RefillFragmentSubcomponentImpl(RefillFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The suppression matches the component-level one and covers nothing beyond the plain
     * assignments below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RefillFragmentSubcomponentBuilder builder) {
      // Unqualified names read the root component's repository providers through the implicit
      // outer instance.
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(RefillFragment refillFragment) {
      injectRefillFragment(refillFragment);
    }

    /**
     * No TrackingEventsManager is built for this fragment, only the ViewModelFactory.
     */
    private RefillFragment injectRefillFragment(RefillFragment instance) {
      RefillFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries, rebuilt per call, with the same keys as every other ViewModel map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * A new map and a new factory on each call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Holds the twenty factories. It injects AddFundsFragment with a TrackingEventsManager and then
  // a ViewModelFactory.
  private final class AddFundsFragmentSubcomponentImpl implements
      FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * initialize fills the factories before the map method can be reached through inject.
     */
    private AddFundsFragmentSubcomponentImpl(AddFundsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Same twenty class-to-factory pairs. SearchExpertsResultViewModel's pair is split over two
      // lines without any change in meaning.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class,
              (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * Each call yields a separate ViewModelFactory.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The assignments are independent, and each captures a root provider through the implicit
     * outer reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddFundsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(AddFundsFragment fragment) {
      injectAddFundsFragment(fragment);
    }

    /**
     * This fragment's members injector names the tracking field injectTrackingEvents. It is set
     * before the ViewModelFactory, the reverse of most other screens.
     */
    private AddFundsFragment injectAddFundsFragment(AddFundsFragment instance) {
      AddFundsFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      AddFundsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for AddFundsFragment. It declares seedInstance before build(), which does not affect
  // behaviour.
  private final class AddFundsFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder {
    private AddFundsFragment seedInstance;

    /**
     * Stores the fragment after checkNotNull, which throws for null.
     */
    @Override
    public void seedInstance(AddFundsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() finds no seed, naming AddFundsFragment's canonical class name.
        throw new IllegalStateException(AddFundsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new AddFundsFragmentSubcomponentImpl(this);
    }
  }

  // No ViewModel factories. It gives HybridFunnelFragment only a TrackingEventsManager, not the
  // shared funnel manager.
  private final class HybridFunnelFragmentSubcomponentImpl implements
      FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent {
    private HybridFunnelFragmentSubcomponentImpl(HybridFunnelFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HybridFunnelFragment fragment) {
      injectHybridFunnelFragment(fragment);
    }

    /**
     * A new TrackingEventsManager is built per injection by the root getter.
     */
    private HybridFunnelFragment injectHybridFunnelFragment(HybridFunnelFragment instance) {
      HybridFunnelFragment_MembersInjector.injectTrackingEventsManager(
          instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for HybridFunnelFragment with the standard checks.
  private final class HybridFunnelFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder {
    private HybridFunnelFragment seedInstance;

    @Override
    public void seedInstance(HybridFunnelFragment instance) {
      // Null is rejected immediately.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() is called without a seed.
        throw new IllegalStateException(HybridFunnelFragment.class.getCanonicalName()
            + " must be set");
      }
      return new HybridFunnelFragmentSubcomponentImpl(this);
    }
  }

  // No ViewModel factories. AddCcFragment receives only tracking.
  private final class AddCcFragmentSubcomponentImpl implements
      FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent {
    private AddCcFragmentSubcomponentImpl(AddCcFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCcFragment fragment) {
      injectAddCcFragment(fragment);
    }

    /**
     * Uses AddCcFragment's injectTrackingEvents, the same naming AddFunds uses.
     */
    private AddCcFragment injectAddCcFragment(AddCcFragment instance) {
      AddCcFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for AddCcFragment with the usual seed contract.
  private final class AddCcFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder {
    private AddCcFragment seedInstance;

    @Override
    public void seedInstance(AddCcFragment instance) {
      // A null fragment fails with a NullPointerException here.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when the builder was never seeded.
        throw new IllegalStateException(AddCcFragment.class.getCanonicalName() + " must be set");
      }
      return new AddCcFragmentSubcomponentImpl(this);
    }
  }

  // Holds the same twenty factories as the others, though its fields and initialize list them in a
  // different order. The map order is unchanged, so lookups behave the same.
  private final class MyWalletFragmentSubcomponentImpl
      implements FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent {
    private AbTestViewModel_Factory abTestViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize so every factory field is set before inject.
     */
    private MyWalletFragmentSubcomponentImpl(
        MyWalletFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The suppression covers the raw casts. The map still holds exactly twenty entries.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * A new ViewModelFactory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order here starts with AbTest and ends with Notifications. The order is free because no
     * factory reads another.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyWalletFragmentSubcomponentBuilder builder) {
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(
              DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(
              DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(
              DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(
              DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(
              DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      // SubscriptionViewModel again takes the root's tracking-manager provider and the adviser
      // repository provider.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(
              DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(
              DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(MyWalletFragment fragment) {
      injectMyWalletFragment(fragment);
    }

    /**
     * The ViewModelFactory is set first, then a new TrackingEventsManager through
     * MyWalletFragment's injectTrackingEvents.
     */
    private MyWalletFragment injectMyWalletFragment(MyWalletFragment instance) {
      MyWalletFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyWalletFragment_MembersInjector.injectTrackingEvents(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for MyWalletFragment. build() refuses to run without a seeded fragment.
  private final class MyWalletFragmentSubcomponentBuilder
      extends FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder {
    private MyWalletFragment seedInstance;

    @Override
    public FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent build() {
      if (seedInstance == null) {
        // The message names MyWalletFragment's canonical class name.
        throw new IllegalStateException(
            MyWalletFragment.class.getCanonicalName() + " must be set");
      }
      return new MyWalletFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyWalletFragment instance) {
      // A null fragment is rejected immediately.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the twenty factories. It injects SearchExpertsResultFragment with a ViewModelFactory and
  // the shared funnel manager.
  private final class SearchExpertsResultFragmentSubcomponentImpl
      implements FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Constructor delegates to initialize, which fills every factory.
     */
    private SearchExpertsResultFragmentSubcomponentImpl(
        SearchExpertsResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Unqualified provider names resolve to the root component's fields.
     */
    private void initialize(final SearchExpertsResultFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      // SearchExpertsResultViewModel reads the search-experts repository, which is built on the
      // auth Retrofit.
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(SearchExpertsResultFragment fragment) {
      injectSearchExpertsResultFragment(fragment);
    }

    /**
     * Injects no TrackingEventsManager here. The funnel manager is the DoubleCheck-cached instance
     * shared with two other fragments.
     */
    private SearchExpertsResultFragment injectSearchExpertsResultFragment(
        SearchExpertsResultFragment instance) {
      SearchExpertsResultFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SearchExpertsResultFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries presized to twenty, rebuilt per call.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * New factory over a new map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Builder for SearchExpertsResultFragment, following the seed-then-build contract.
  private final class SearchExpertsResultFragmentSubcomponentBuilder
      extends FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder {
    private SearchExpertsResultFragment seedInstance;

    @Override
    public FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs with no seed.
        throw new IllegalStateException(
            SearchExpertsResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchExpertsResultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchExpertsResultFragment instance) {
      // Rejects a null fragment with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the twenty factories. It injects MessagesFragment with a TrackingEventsManager and a
  // ViewModelFactory.
  private final class MessagesFragmentSubcomponentImpl
      implements FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize during construction.
     */
    private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty pairs. MessagesViewModel's factory combines the messages and promotion
      // repositories.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * Each call creates a new ViewModelFactory.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignments capture root providers and are independent of each other.
     */
    private void initialize(final MessagesFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(MessagesFragment messagesListFragment) {
      injectMessagesFragment(messagesListFragment);
    }

    /**
     * Tracking is set before the ViewModelFactory, the same order AddFunds uses.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      MessagesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for MessagesFragment with the usual checks.
  private final class MessagesFragmentSubcomponentBuilder
      extends FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder {
    private MessagesFragment seedInstance;

    @Override
    public FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no MessagesFragment was seeded.
        throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new MessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessagesFragment instance) {
      // Null is rejected before storing.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Builder for MyExpertsFragment, placed before its subcomponent class.
  private final class MyExpertsFragmentSubcomponentBuilder
      extends FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder {
    private MyExpertsFragment seedInstance;

    @Override
    public FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs without a seeded MyExpertsFragment.
        throw new IllegalStateException(MyExpertsFragment.class.getCanonicalName() + " must be set");
      }
      return new MyExpertsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyExpertsFragment instance) {
      // A null fragment fails with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds twenty factories, with fields declared alphabetically. It injects three dependencies
  // into MyExpertsFragment.
  private final class MyExpertsFragmentSubcomponentImpl
      implements FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent {
    private AbTestViewModel_Factory abTestViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    /**
     * Fills every factory before any injection.
     */
    private MyExpertsFragmentSubcomponentImpl(MyExpertsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Same twenty entries in the common order, regardless of the field order above.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * A new map and a new factory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unqualified root providers again. MyExpertsViewModel reads the my-experts repository, which
     * also uses the profile manager.
     */
    private void initialize(final MyExpertsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(MyExpertsFragment myExpertsFragment) {
      injectMyExpertsFragment(myExpertsFragment);
    }

    /**
     * ViewModelFactory, then a new TrackingEventsManager, then the shared funnel manager. Only
     * this fragment and ExpertListWithCategoryFragment receive both tracking objects.
     */
    private MyExpertsFragment injectMyExpertsFragment(MyExpertsFragment instance) {
      MyExpertsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyExpertsFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      MyExpertsFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      return instance;
    }
  }

  // Holds twenty factories in another field order. It injects TranscriptFragment with a
  // ViewModelFactory and a TrackingEventsManager.
  private final class TranscriptFragmentSubcomponentImpl
      implements FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent {
    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Calls initialize so the factories are ready for the map.
     */
    private TranscriptFragmentSubcomponentImpl(TranscriptFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries in the common order, rebuilt per call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * New ViewModelFactory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory captures a root provider through DaggerMainComponent.this.
     */
    private void initialize(final TranscriptFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(
              DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(
              DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(
              DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(
              DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(TranscriptFragment fragment) {
      injectTranscriptFragment(fragment);
    }

    /**
     * The ViewModelFactory comes first, then the tracking manager built by the root getter.
     */
    private TranscriptFragment injectTranscriptFragment(TranscriptFragment instance) {
      TranscriptFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      TranscriptFragment_MembersInjector.injectTrackingEventsManager(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for TranscriptFragment, requiring a seed before build().
  private final class TranscriptFragmentSubcomponentBuilder
      extends FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder {
    private TranscriptFragment seedInstance;

    @Override
    public FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() finds no seed.
        throw new IllegalStateException(TranscriptFragment.class.getCanonicalName() + " must be set");
      }
      return new TranscriptFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TranscriptFragment fragment) {
      // Null is rejected with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  // Builder for LoginFragment with the same contract.
  private final class LoginFragmentSubcomponentBuilder
      extends FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no LoginFragment was seeded.
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment instance) {
      // A null fragment fails here.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the twenty factories. It injects LoginFragment with a ViewModelFactory and a
  // TrackingEventsManager.
  private final class LoginFragmentSubcomponentImpl
      implements FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Constructor runs initialize before the subcomponent is returned from build().
     */
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The suppression covers no cast in the body. The assignments only capture root providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      // AuthenticationViewModel is the login screen's link to the registration repository and both
      // authentication APIs.
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Uses LoginFragment's injectTrackingEvents after setting the ViewModelFactory.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      LoginFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries rebuilt on each call, presized to twenty.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * New factory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Holds the twenty factories. It injects RegistrationFragment with a ViewModelFactory and a
  // TrackingEventsManager.
  private final class RegistrationFragmentSubcomponentImpl
      implements FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize before any injection.
     */
    private RegistrationFragmentSubcomponentImpl(RegistrationFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Every factory reads a root provider through DaggerMainComponent.this.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(RegistrationFragment fragment) {
      injectRegistrationFragment(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Each value goes through a raw cast and then an unchecked cast to Provider<ViewModel>. The
      // resulting map has the same twenty entries as the single-cast maps elsewhere.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(
              ReviewsViewModel.class,
              (Provider<ViewModel>) (Provider) reviewsViewModelProvider)
          .put(
              AdviserContactViewModel.class,
              (Provider<ViewModel>) (Provider) adviserContactViewModelProvider)
          .put(
              SubscriptionViewModel.class,
              (Provider<ViewModel>) (Provider) subscriptionViewModelProvider)
          .put(
              AdviserProfileViewModel.class,
              (Provider<ViewModel>) (Provider) adviserProfileViewModelProvider)
          .put(
              ReadingsViewModel.class,
              (Provider<ViewModel>) (Provider) readingsViewModelProvider)
          .put(
              MyWalletViewModel.class,
              (Provider<ViewModel>) (Provider) myWalletViewModelProvider)
          .put(
              LocalizationViewModel.class,
              (Provider<ViewModel>) (Provider) localizationViewModelProvider)
          .put(
              ConfigurationViewModel.class,
              (Provider<ViewModel>) (Provider) configurationViewModelProvider)
          .put(
              AuthenticationViewModel.class,
              (Provider<ViewModel>) (Provider) authenticationViewModelProvider)
          .put(
              AbTestViewModel.class, (Provider<ViewModel>) (Provider) abTestViewModelProvider)
          .put(
              ExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) expertsViewModelProvider)
          .put(
              TopExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) topExpertsViewModelProvider)
          .put(
              MyExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) myExpertsViewModelProvider)
          .put(
              CategoryViewModel.class,
              (Provider<ViewModel>) (Provider) categoryViewModelProvider)
          .put(
              MessagesViewModel.class,
              (Provider<ViewModel>) (Provider) messagesViewModelProvider)
          .put(
              ExpertMessagesViewModel.class,
              (Provider<ViewModel>) (Provider) expertMessagesViewModelProvider)
          .put(
              SearchExpertsResultViewModel.class,
              (Provider<ViewModel>) (Provider) searchExpertsResultViewModelProvider)
          .put(
              VipViewModel.class,
              (Provider<ViewModel>) (Provider) vipViewModelProvider)
          .put(
              MemberDetailsViewModel.class,
              (Provider<ViewModel>) (Provider) memberDetailsViewModelProvider)
          .put(
              NotificationsViewModel.class,
              (Provider<ViewModel>) (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * New ViewModelFactory over a new map per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * ViewModelFactory first, then a new TrackingEventsManager from the root getter through
     * injectTrackingEvents.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      RegistrationFragment_MembersInjector.injectTrackingEvents(instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  // Builder for RegistrationFragment with the seed contract.
  private final class RegistrationFragmentSubcomponentBuilder extends FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder {
    private RegistrationFragment seedInstance;

    @Override
    public void seedInstance(RegistrationFragment instance) {
      // Rejects a null fragment at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs with no seed.
        throw new IllegalStateException(RegistrationFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistrationFragmentSubcomponentImpl(this);
    }
  }

  // Builder for ReadingsFragment with the usual checks.
  private final class ReadingsFragmentSubcomponentBuilder extends FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder {
    private ReadingsFragment seedInstance;

    @Override
    public void seedInstance(ReadingsFragment instance) {
      // A null fragment fails with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() is called before seeding.
        throw new IllegalStateException(ReadingsFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadingsFragmentSubcomponentImpl(this);
    }
  }

  // Holds twenty factories, declared alphabetically. It injects only a ViewModelFactory into
  // ReadingsFragment.
  private final class ReadingsFragmentSubcomponentImpl implements FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent {
    private AbTestViewModel_Factory abTestViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    /**
     * Fills the factories before the map can be read.
     */
    private ReadingsFragmentSubcomponentImpl(ReadingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Twenty pairs in the common order, with some puts sharing a line; the layout does not
      // change the entries.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build()
          ;
    }

    /**
     * New factory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * ReadingsViewModel reads the root's adviser repository provider, like Reviews, Subscription
     * and AdviserProfile.
     */
    private void initialize(final ReadingsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(DaggerMainComponent.this.provideTrackingManagerProvider, DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(ReadingsFragment fragment) {
      injectReadingsFragment(fragment);
    }

    /**
     * Only the ViewModelFactory is set; no tracking manager is built for this fragment.
     */
    private ReadingsFragment injectReadingsFragment(ReadingsFragment instance) {
      ReadingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for AdviserProfileFragment, distinct from the one for the New variant.
  private final class AdviserProfileFragmentSubcomponentBuilder extends FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder {
    private AdviserProfileFragment seedInstance;

    @Override
    public void seedInstance(AdviserProfileFragment instance) {
      // Rejects null before storing.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no AdviserProfileFragment was seeded.
        throw new IllegalStateException(AdviserProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new AdviserProfileFragmentSubcomponentImpl(this);
    }
  }

  // Holds twenty factories in yet another field order. It injects a ViewModelFactory and a
  // TrackingEventsManager.
  private final class AdviserProfileFragmentSubcomponentImpl implements FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent {
    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize during construction.
     */
    private AdviserProfileFragmentSubcomponentImpl(
        AdviserProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * Unqualified names reach the root's repository providers. The order is free.
     */
    private void initialize(final AdviserProfileFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider = AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider = ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider = MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider = LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider = ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider = TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider = MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries in the common order, rebuilt per call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * New ViewModelFactory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(AdviserProfileFragment fragment) {
      injectAdviserProfileFragment(fragment);
    }

    /**
     * ViewModelFactory first, then a new TrackingEventsManager.
     */
    private AdviserProfileFragment injectAdviserProfileFragment(AdviserProfileFragment instance) {
      AdviserProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AdviserProfileFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  // Holds twenty factories. It injects AdviserContactFragment with a ViewModelFactory and a
  // TrackingEventsManager.
  private final class AdviserContactFragmentSubcomponentImpl
      implements FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Calls initialize with this subcomponent's builder.
     */
    private AdviserContactFragmentSubcomponentImpl(AdviserContactFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The parameter is named build here; it is not read, and each factory takes only root
     * providers.
     */
    private void initialize(final AdviserContactFragmentSubcomponentBuilder build) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      // AdviserContactViewModel is the only ViewModel on the session-client repository.
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(
              DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(
              DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(
              DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(
              DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(
              DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(
              DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(AdviserContactFragment fragment) {
      injectAdviserContactFragment(fragment);
    }

    /**
     * ViewModelFactory first, then the tracking manager built by the root getter.
     */
    private AdviserContactFragment injectAdviserContactFragment(AdviserContactFragment instance) {
      AdviserContactFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      AdviserContactFragment_MembersInjector.injectTrackingEventsManager(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Twenty pairs in the common order, presized to twenty.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * New factory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Builder for AdviserContactFragment with the seed-then-build contract.
  private final class AdviserContactFragmentSubcomponentBuilder
      extends FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder {
    private AdviserContactFragment seedInstance;

    @Override
    public FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs without a seed.
        throw new IllegalStateException(AdviserContactFragment.class.getCanonicalName() + " must be set");
      }
      return new AdviserContactFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdviserContactFragment instance) {
      // A null fragment fails with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds twenty factories. It injects only a ViewModelFactory into ReviewsFragmentNew.
  private final class ReviewsFragmentNewSubcomponentImpl
      implements FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent {
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    /**
     * Runs initialize before inject can be called.
     */
    private ReviewsFragmentNewSubcomponentImpl(ReviewsFragmentNewSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each factory reads a root provider through DaggerMainComponent.this. The parameter is
     * unread.
     */
    private void initialize(final ReviewsFragmentNewSubcomponentBuilder build) {
      // ReviewsViewModel reads the adviser repository, which is built on the UnlimitedApp API and
      // the auth Retrofit.
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(
              DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(
              DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(
              DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(
              DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(
              DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(
              DaggerMainComponent.this.providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(
              DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty entries, rebuilt per call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class,
              (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * New ViewModelFactory per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ReviewsFragmentNew fragment) {
      injectReviewsFragmentNew(fragment);
    }

    /**
     * Only the ViewModelFactory is set for this fragment.
     */
    private ReviewsFragmentNew injectReviewsFragmentNew(ReviewsFragmentNew instance) {
      ReviewsFragmentNew_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for ReviewsFragmentNew.
  private final class ReviewsFragmentNewSubcomponentBuilder
      extends FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder {
    private ReviewsFragmentNew seedInstance;

    @Override
    public FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() is called before seeding.
        throw new IllegalStateException(
            ReviewsFragmentNew.class.getCanonicalName() + " must be set");
      }
      return new ReviewsFragmentNewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReviewsFragmentNew fragment) {
      // Rejects a null fragment immediately.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  // Builder for ReviewsFragment, separate from the New variant's builder because map lookup uses
  // the exact class.
  private final class ReviewsFragmentSubcomponentBuilder
      extends FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder {
    private ReviewsFragment seedInstance;

    @Override
    public FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when no ReviewsFragment was seeded.
        throw new IllegalStateException(ReviewsFragment.class.getCanonicalName() + " must be set");
      }
      return new ReviewsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReviewsFragment fragment) {
      // A null fragment fails here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  // Holds twenty factories, declared at the end of the class. It injects only a ViewModelFactory
  // into ReviewsFragment.
  private final class ReviewsFragmentSubcomponentImpl
      implements FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent {
    /**
     * initialize assigns fields declared further down. Java permits this, and since those fields
     * have no initializers, nothing resets them after the constructor.
     */
    private ReviewsFragmentSubcomponentImpl(ReviewsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    // The factories are raw-cast to Provider<ViewModel> to fit the map's value type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Twenty pairs presized to twenty. The map is read only after construction, through
      // injectReviewsFragment.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, (Provider) readingsViewModelProvider)
          .put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider)
          .put(LocalizationViewModel.class, (Provider) localizationViewModelProvider)
          .put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AbTestViewModel.class, (Provider) abTestViewModelProvider)
          .put(ExpertsViewModel.class, (Provider) expertsViewModelProvider)
          .put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(MessagesViewModel.class, (Provider) messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a new map in a new ViewModelFactory.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unqualified names resolve to the root's provider fields. Every assignment is independent.
     */
    private void initialize(final ReviewsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              provideTrackingManagerProvider, providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider =
          VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(ReviewsFragment fragment) {
      injectReviewsFragment(fragment);
    }

    /**
     * Sets only the ViewModelFactory; this subcomponent builds no TrackingEventsManager.
     */
    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      ReviewsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * The twenty factory fields start here. Their position after the methods does not matter,
     * because they are all assigned by initialize during construction.
     */
    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private AdviserContactViewModel_Factory adviserContactViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private AdviserProfileViewModel_Factory adviserProfileViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private LocalizationViewModel_Factory localizationViewModelProvider;

    private ConfigurationViewModel_Factory configurationViewModelProvider;

    private AuthenticationViewModel_Factory authenticationViewModelProvider;

    private AbTestViewModel_Factory abTestViewModelProvider;

    private ExpertsViewModel_Factory expertsViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private CategoryViewModel_Factory categoryViewModelProvider;

    private MessagesViewModel_Factory messagesViewModelProvider;

    private ExpertMessagesViewModel_Factory expertMessagesViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MemberDetailsViewModel_Factory memberDetailsViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;
  }
}
