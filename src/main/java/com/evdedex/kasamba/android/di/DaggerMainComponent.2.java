package com.evdedex.kasamba.android.di;
import com.evdedex.kasamba.android.application.KasambaApplication;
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
import com.evdedex.kasamba.android.tracking.data.network.AppsFlyerTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.data.network.LogglyTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.data.network.NewrelicTrackingManager_Factory;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component that hands out every binding through one provider per field. All fields are filled
 * once in initialize and never reassigned, so each provider built here lives as long as this
 * component does.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder> addCcFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder> addFundsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder> adviserContactFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder> adviserProfileFragmentNewSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder> adviserProfileFragmentSubcomponentBuilderProvider;

  /**
   * The application object taken from the builder. The same instance is also wrapped by
   * applicationProvider.
   */
  private KasambaApplication application;

  /**
   * Wraps the builder's application, so every get() returns that one object rather than creating a
   * new one.
   */
  private Provider<KasambaApplication> applicationProvider;

  /**
   * This field is typed as the concrete factory, not as a memoizing Provider. Each get() builds a
   * new tracking manager.
   */
  private AppsFlyerTrackingManager_Factory appsFlyerTrackingManagerProvider;

  private Provider<ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder> customerReviewsSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder> expertListWithCategoryFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder> expertMessagesFragmentSubcomponentBuilderProvider;

  /**
   * This field is typed as a plain Provider because DoubleCheck.provider returns that interface.
   * Any field assigned through DoubleCheck must keep an interface type.
   */
  private Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  private Provider<FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder> horoscopesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder> hybridFunnelFragmentSubcomponentBuilderProvider;

  /**
   * This is a concrete factory, not memoized. Each get() builds a new manager around the logging
   * API and prefs manager providers.
   */
  private LogglyTrackingManager_Factory logglyTrackingManagerProvider;

  private Provider<FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  private Provider<ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder> messagesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder> myExpertsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder> myWalletFragmentSubcomponentBuilderProvider;

  /**
   * The builder's network module, kept here. The network factories below also receive
   * builder.networkModule directly, so both refer to the same module instance.
   */
  private NetworkModule networkModule;

  /**
   * This is a concrete factory, not memoized. Each get() builds a new manager.
   */
  private NewrelicTrackingManager_Factory newrelicTrackingManagerProvider;

  private Provider<FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder> onboardingFragmentSubcomponentBuilderProvider;

  private NetworkModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientBuilderFactory provideOkHttpClientBuilderProvider;

  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private NetworkModule_ProvidesAbTestApiFactory providesAbTestApiProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private NetworkModule_ProvidesAuthOkHttpClientFactory providesAuthOkHttpClientProvider;

  /**
   * This field is typed as Provider<Retrofit> because the factory is wrapped in DoubleCheck,
   * unlike the API factory fields that keep their concrete factory types.
   */
  private Provider<Retrofit> providesAuthRetrofitProvider;

  private NetworkModule_ProvidesAuthenticationApiFactory providesAuthenticationApiProvider;

  private NetworkModule_ProvidesCategoryApiFactory providesCategoryApiProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private NetworkModule_ProvidesConfigurationApiFactory providesConfigurationApiProvider;

  /**
   * The builder's tracking module. The tracking factories below receive the same instance through
   * builder.trackingModule.
   */
  private TrackingModule trackingModule;

  // Wires the subcomponent builders and the network, repository and tracking providers.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerMainComponent.Builder builder) {
    // Each subcomponent builder provider returns a fresh builder on every get(). This way every
    // activity or fragment injection starts from its own builder, and no builder state carries
    // over between injections. To add a screen, add a field, a provider like these, and its nested
    // builder class.
    this.reviewsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder get() {
            return new ReviewsFragmentSubcomponentBuilder();
          }
        };

    this.reviewsFragmentNewSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder get() {
            return new ReviewsFragmentNewSubcomponentBuilder();
          }
        };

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

    this.expertListWithCategoryFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder get() {
            return new ExpertListWithCategoryFragmentSubcomponentBuilder();
          }
        };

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

    // These three assignments only copy module references. The factory wiring below reads the
    // modules from the builder, not from these fields.
    this.trackingModule = builder.trackingModule;

    this.application = builder.application;

    this.networkModule = builder.networkModule;

    // Order matters from here on. Each create() call receives the current value of the provider
    // fields passed to it. If a provider is assigned after a factory that uses it, that factory
    // captures null and fails only when get() is first called. Both OkHttp clients below share
    // this builder provider and the logging interceptor provider.
    this.provideOkHttpClientBuilderProvider =
        NetworkModule_ProvideOkHttpClientBuilderFactory.create(builder.networkModule);

    this.provideHttpLoggingInterceptorProvider =
        NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule);

    // This client factory is not memoized, so each get() calls the module method again. It is only
    // reached through the memoized Retrofit below, so in practice it runs once per Retrofit
    // instance.
    this.providesOkHttpClientProvider = NetworkModule_ProvidesOkHttpClientFactory.create(
        builder.networkModule,
        provideOkHttpClientBuilderProvider,
        provideHttpLoggingInterceptorProvider);

    // DoubleCheck caches the first Retrofit it builds and returns that same instance on every
    // later get(), from any thread. Removing the wrapper would build a new Retrofit and client on
    // each call.
    this.providesRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider));

    // This is the client behind the second Retrofit. Its inputs are the same as the plain
    // client's, so any difference comes only from what the network module adds in this provider
    // method.
    this.providesAuthOkHttpClientProvider = NetworkModule_ProvidesAuthOkHttpClientFactory.create(
        builder.networkModule,
        provideOkHttpClientBuilderProvider,
        provideHttpLoggingInterceptorProvider);

    // This is the second memoized Retrofit, built on the auth client. The wallet, experts, my
    // experts, messages, token, promotion, search, member details, subscription, event, silent
    // authentication and unlimited app APIs are built on it. The logging, localization,
    // configuration, authentication, AB test and category APIs use the plain one. Moving an API to
    // the other Retrofit changes which client its calls go through.
    this.providesAuthRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvidesAuthRetrofitFactory.create(builder.networkModule, providesAuthOkHttpClientProvider));

    this.providesUnlimitedAppApiProvider = NetworkModule_ProvidesUnlimitedAppApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The adviser and session client repositories share the one unlimited app API provider. Both
    // are unmemoized, so each get() builds a new repository.
    this.providesAdviserRepositoryProvider =
        RepositoryModule_ProvidesAdviserRepositoryFactory.create(builder.repositoryModule, providesUnlimitedAppApiProvider);

    this.providesSessionClientRepositoryProvider =
        RepositoryModule_ProvidesSessionClientRepositoryFactory.create(builder.repositoryModule, providesUnlimitedAppApiProvider);

    this.applicationProvider = InstanceFactory.create(builder.application);

    // The raw (Provider) cast passes the application provider where the factory declares a
    // different type parameter. Because the cast removes the compile-time check, a type mismatch
    // would show up only as a ClassCastException at get(). The same applies to every raw cast
    // below.
    this.providesPrefsManagerProvider =
        TrackingModule_ProvidesPrefsManagerFactory.create(builder.trackingModule, (Provider) applicationProvider);

    this.appsFlyerTrackingManagerProvider = AppsFlyerTrackingManager_Factory.create(
        (Provider) applicationProvider, providesPrefsManagerProvider);

    this.newrelicTrackingManagerProvider = NewrelicTrackingManager_Factory.create(
        (Provider) applicationProvider, providesPrefsManagerProvider);

    // The logging API sits on the plain Retrofit, while the tracking managers around it only need
    // the prefs manager in addition.
    this.providesLogglyApiProvider =
        NetworkModule_ProvidesLogglyApiFactory.create(builder.networkModule, providesRetrofitProvider);

    this.logglyTrackingManagerProvider =
        LogglyTrackingManager_Factory.create(providesLogglyApiProvider, providesPrefsManagerProvider);

    // The set binding has three individual providers and no collection providers, matching the
    // three addProvider calls. When adding or removing a tracking manager, keep the first count
    // equal to the number of addProvider calls. Because none of the three managers is memoized,
    // each get() on the set builds three new managers.
    this.setOfTrackingEventsProvider = SetFactory.builder(3, 0)
        .addProvider(appsFlyerTrackingManagerProvider)
        .addProvider(newrelicTrackingManagerProvider)
        .addProvider(logglyTrackingManagerProvider)
        .build();

    // The tracking manager receives the whole set provider, not its elements. Each get() here gets
    // a set built from fresh managers.
    this.provideTrackingManagerProvider =
        TrackingModule_ProvideTrackingManagerFactory.create(builder.trackingModule, setOfTrackingEventsProvider);

    this.providesWalletApiProvider = NetworkModule_ProvidesWalletApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesMyWalletRepositoryProvider =
        RepositoryModule_ProvidesMyWalletRepositoryFactory.create(builder.repositoryModule, providesWalletApiProvider);

    this.providesLocalizationApiProvider = NetworkModule_ProvidesLocalizationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesLocalizationRepositoryProvider = RepositoryModule_ProvidesLocalizationRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesLocalizationApiProvider);

    this.providesConfigurationApiProvider = NetworkModule_ProvidesConfigurationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesConfigurationRepositoryProvider = RepositoryModule_ProvidesConfigurationRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesConfigurationApiProvider);

    this.providesAuthenticationApiProvider = NetworkModule_ProvidesAuthenticationApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesSilentAuthenticationApiProvider = NetworkModule_ProvidesSilentAuthenticationApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // Registration uses two APIs on different Retrofits. Normal authentication uses the plain one
    // and silent authentication uses the auth one. The two API arguments have different types, so
    // they are not interchangeable.
    this.providesRegistrationRepositoryProvider = RepositoryModule_ProvidesRegistrationRepositoryFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesAuthenticationApiProvider,
        providesSilentAuthenticationApiProvider);

    this.providesAbTestApiProvider = NetworkModule_ProvidesAbTestApiFactory.create(builder.networkModule, providesRetrofitProvider);

    this.providesAbTestRepositoryProvider =
        RepositoryModule_ProvidesAbTestRepositoryFactory.create(builder.repositoryModule, providesAbTestApiProvider);

    this.providesExpertsApiProvider = NetworkModule_ProvidesExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // This repository must be assigned before the experts list repository on the next statement,
    // which takes it as an argument.
    this.providesTopExpertsListRepositoryProvider = RepositoryModule_ProvidesTopExpertsListRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesExpertsApiProvider);

    // Each get() on the experts list repository also builds a new top experts repository, because
    // neither provider is memoized.
    this.providesExpertsListRepositoryProvider = RepositoryModule_ProvidesExpertsListRepositoryFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesExpertsApiProvider,
        providesTopExpertsListRepositoryProvider);

    this.providesMyExpertsApiProvider = NetworkModule_ProvidesMyExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // The profile manager takes only the module, so it has no ordering constraint. It still must
    // precede the my experts repository that uses it.
    this.providesProfileManagerProvider = RepositoryModule_ProvidesProfileManagerFactory.create(builder.repositoryModule);

    // The token API below is shared by the messages and promotion repositories, and each one
    // builds its own token API through the same unmemoized factory.
    this.providesMyExpertsListRepositoryProvider = RepositoryModule_ProvidesMyExpertsListRepositoryFactory.create(
        builder.repositoryModule, providesMyExpertsApiProvider, providesProfileManagerProvider);

    this.providesCategoryApiProvider = NetworkModule_ProvidesCategoryApiFactory.create(
        builder.networkModule, providesRetrofitProvider);

    this.providesCategoryRepositoryProvider = RepositoryModule_ProvidesCategoryRepositoryFactory.create(
        builder.repositoryModule, (Provider) applicationProvider, providesCategoryApiProvider);

    this.providesMessagesApiProvider = NetworkModule_ProvidesMessagesApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesTokenApiProvider =
        NetworkModule_ProvidesTokenApiFactory.create(builder.networkModule, providesAuthRetrofitProvider);

    // The argument order differs between repository factories. This one takes the API, then the
    // application, then the token API. The promotion factory takes the application first, and
    // member details takes the application last. Each call must follow its own factory's parameter
    // order. The raw cast on the application provider lets a swapped argument compile.
    this.providesMessagesRepositoryImplProvider = RepositoryModule_ProvidesMessagesRepositoryImplFactory.create(
        builder.repositoryModule,
        providesMessagesApiProvider,
        (Provider) applicationProvider,
        providesTokenApiProvider);

    this.providesPromotionApiProvider = NetworkModule_ProvidesPromotionApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesPromotionRepositoryImplProvider = RepositoryModule_ProvidesPromotionRepositoryImplFactory.create(
        builder.repositoryModule,
        (Provider) applicationProvider,
        providesTokenApiProvider,
        providesPromotionApiProvider);

    this.providesSearchExpertsApiProvider = NetworkModule_ProvidesSearchExpertsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesSearchExpertsRepositoryProvider = RepositoryModule_ProvidesSearchExpertsRepositoryFactory.create(
        builder.repositoryModule, providesSearchExpertsApiProvider);

    this.providesMemberDetailsApiProvider = NetworkModule_ProvidesMemberDetailsApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesMemberDetailsRepositoryProvider = RepositoryModule_ProvidesMemberDetailsRepositoryFactory.create(
        builder.repositoryModule, providesMemberDetailsApiProvider, (Provider) applicationProvider);

    this.providesSubscriptionApiProvider = NetworkModule_ProvidesSubscriptionApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    this.providesSubscriptionRepositoryProvider =
        RepositoryModule_ProvidesSubscriptionRepositoryFactory.create(builder.repositoryModule, providesSubscriptionApiProvider);

    this.providesEventApiProvider = NetworkModule_ProvidesEventApiFactory.create(
        builder.networkModule, providesAuthRetrofitProvider);

    // Funnel tracking combines the event API on the auth Retrofit with the same prefs manager
    // provider the other tracking managers use.
    this.providesFunnelTrackingEventsProvider = TrackingModule_ProvidesFunnelTrackingEventsFactory.create(
        builder.trackingModule, providesEventApiProvider, providesPrefsManagerProvider);

    // DoubleCheck makes the funnel tracking events manager a single instance for this component.
    // The unmemoized provider underneath is therefore reached only once, on the first get().
    this.funnelTrackingEventsManagerProvider = DoubleCheck.provider(
        FunnelTrackingEventsManager_Factory.create(providesFunnelTrackingEventsProvider));
  }

}
