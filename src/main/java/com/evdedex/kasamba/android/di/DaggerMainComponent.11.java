package com.evdedex.kasamba.android.di;
import androidx.lifecycle.ViewModel;

import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel;
import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel_Factory;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel_Factory;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel_Factory;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel_Factory;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyWalletFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetSearchExpertsResultFragment;
import com.evdedex.kasamba.android.di.module.NetworkModule;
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
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesPromotionRepositoryImplFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesRegistrationRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSearchExpertsRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSessionClientRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesSubscriptionRepositoryFactory;
import com.evdedex.kasamba.android.di.module.RepositoryModule_ProvidesTopExpertsListRepositoryFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvideTrackingManagerFactory;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultViewModel;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.topexperts.TopExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.topexperts.TopExpertsViewModel_Factory;
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel;
import com.evdedex.kasamba.android.localization.presentation.LocalizationViewModel_Factory;
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel;
import com.evdedex.kasamba.android.memberdetails.presentation.MemberDetailsViewModel_Factory;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel_Factory;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel_Factory;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment_MembersInjector;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel_Factory;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per repository plus the tracking manager provider, and the
 * fragment subcomponents below share them. Each subcomponent reads these fields through
 * DaggerMainComponent.this once, when it is constructed. So each field must already be assigned
 * before any subcomponent is built.
 */
public final class DaggerMainComponent implements MainComponent {
  private RepositoryModule_ProvidesConfigurationRepositoryFactory
      providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory
      providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory
      providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  /**
   * Builder for the root component. The application instance is required. TrackingModule,
   * NetworkModule and RepositoryModule are optional and default to new instances.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public MainComponent build() {
      // A module left unset gets a default instance at build time. The defaults are filled in
      // before the application check, but a missing application still fails the whole build.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (application == null) {
        // Modules fall back to defaults, but the application has no fallback. Omitting the
        // application() call fails here with an IllegalStateException that names
        // KasambaApplication.
        throw new IllegalStateException(
            KasambaApplication.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over, so the constructor reads the modules and the
      // application from it after the defaults above have been applied.
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder application(KasambaApplication application) {
      // Null is rejected here by checkNotNull. So the null check in build only catches the case
      // where application() was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Injector for MyWalletFragment. It holds one factory per view model, each wired to the shared
   * providers of the outer component. It is created per injection through
   * MyWalletFragmentSubcomponentBuilder.
   */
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
     * All providers are wired in the constructor, so no field is null once construction returns.
     */
    private MyWalletFragmentSubcomponentImpl(
        MyWalletFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The size hint of 20 matches the number of put calls below. To add a view model, add a field,
     * a create call in initialize and a put here, then raise the count. The SearchExpertsResult
     * subcomponent carries the same list, so keep both in step. Put order does not matter, because
     * lookups are by class.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, readingsViewModelProvider)
          .put(MyWalletViewModel.class, myWalletViewModelProvider)
          .put(LocalizationViewModel.class, localizationViewModelProvider)
          .put(ConfigurationViewModel.class, configurationViewModelProvider)
          .put(AuthenticationViewModel.class, authenticationViewModelProvider)
          .put(AbTestViewModel.class, abTestViewModelProvider)
          .put(ExpertsViewModel.class, expertsViewModelProvider)
          .put(TopExpertsViewModel.class, topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, myExpertsViewModelProvider)
          .put(CategoryViewModel.class, categoryViewModelProvider)
          .put(MessagesViewModel.class, messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, vipViewModelProvider)
          .put(MemberDetailsViewModel.class, memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, notificationsViewModelProvider)
          .build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Each call builds a new map and a new ViewModelFactory. The view model providers behind it
      // are the ones stored on this subcomponent, so all factories from one subcomponent share
      // them.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every factory here depends only on fields of the outer component, so the assignments can run
     * in any order. They must all finish before getMapOfClassOfAndProviderOfViewModel runs, or the
     * map would receive null providers. That holds because the constructor calls this before the
     * subcomponent can be used. The builder parameter is not read.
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
      // Arguments are positional and must follow the parameter order of
      // SubscriptionViewModel_Factory.create: the tracking manager first, then the adviser
      // repository.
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
      // MessagesViewModel and ExpertMessagesViewModel take the same pair in the same order:
      // messages repository, then promotion repository. Swapping them would only compile if the
      // two types are compatible, so keep the order as written.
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
      // VipViewModel reuses the messages repository provider, not a separate one.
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

    /**
     * Entry point used for the MyWalletFragment. It injects the members directly into the given
     * fragment.
     */
    @Override
    public void inject(MyWalletFragment fragment) {
      injectMyWalletFragment(fragment);
    }

    /**
     * The view model factory is injected first and the tracking events second. Each call builds
     * its own factory, so two injections of fragments never share a factory object.
     */
    private MyWalletFragment injectMyWalletFragment(MyWalletFragment instance) {
      MyWalletFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyWalletFragment_MembersInjector.injectTrackingEvents(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Builder for MyWalletFragmentSubcomponentImpl. A fragment must be seeded before build is
   * called.
   */
  private final class MyWalletFragmentSubcomponentBuilder
      extends FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder {
    private MyWalletFragment seedInstance;

    @Override
    public FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent build() {
      // Fails the build if seedInstance was never called. Passing null to seedInstance fails
      // earlier, in checkNotNull. The seed is only checked for presence.
      // MyWalletFragmentSubcomponentImpl does not read it.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyWalletFragment.class.getCanonicalName() + " must be set");
      }
      return new MyWalletFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyWalletFragment instance) {
      // Rejects null immediately, so a stored seedInstance is never null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for SearchExpertsResultFragment. It exposes the same 20 view model factories, wired
   * the same way as the MyWallet subcomponent.
   */
  private final class SearchExpertsResultFragmentSubcomponentImpl
      implements FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent {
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

    private SearchExpertsResultFragmentSubcomponentImpl(
        SearchExpertsResultFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Same class-to-provider map as the MyWallet subcomponent. A view model added to or removed
      // from one map must be mirrored here, including the size hint of 20.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(ReviewsViewModel.class, reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, adviserProfileViewModelProvider)
          .put(ReadingsViewModel.class, readingsViewModelProvider)
          .put(MyWalletViewModel.class, myWalletViewModelProvider)
          .put(LocalizationViewModel.class, localizationViewModelProvider)
          .put(ConfigurationViewModel.class, configurationViewModelProvider)
          .put(AuthenticationViewModel.class, authenticationViewModelProvider)
          .put(AbTestViewModel.class, abTestViewModelProvider)
          .put(ExpertsViewModel.class, expertsViewModelProvider)
          .put(TopExpertsViewModel.class, topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, myExpertsViewModelProvider)
          .put(CategoryViewModel.class, categoryViewModelProvider)
          .put(MessagesViewModel.class, messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, vipViewModelProvider)
          .put(MemberDetailsViewModel.class, memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, notificationsViewModelProvider)
          .build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new factory on every call. The providers inside are shared per
      // subcomponent instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
