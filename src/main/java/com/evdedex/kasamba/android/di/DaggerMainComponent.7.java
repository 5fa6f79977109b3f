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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetNotificationsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetVipFragmentDetails;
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
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment_MembersInjector;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.vip.VipFragmentDetails;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind MainComponent. It holds one provider per repository plus the tracking
 * manager provider. The fragment subcomponents below are inner, non-static classes, so they can
 * read these fields through DaggerMainComponent.this instead of holding their own copies.
 */
public final class DaggerMainComponent implements MainComponent {
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  /**
   * Collects the inputs for the root component. The application is the only required input. The
   * three modules fall back to no-argument instances when they are not set.
   */
  private static final class Builder implements MainComponent.Builder {
    private KasambaApplication application;

    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private TrackingModule trackingModule;

    /**
     * Missing modules are filled in before the application check, but neither step depends on the
     * other. A missing application fails here with IllegalStateException, not later when something
     * is injected.
     */
    @Override
    public MainComponent build() {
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
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, so passing null fails at this
     * call. Returns this so calls can be chained before build().
     */
    @Override
    public Builder application(KasambaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent that injects a NotificationsFragment. It builds its own view-model factories, and
   * each one draws its repositories from the outer component's providers.
   */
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
     * All provider fields are assigned in initialize() during construction.
     * getMapOfClassOfAndProviderOfViewModel() must not run before that, or it would put null
     * values into the map.
     */
    private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each ViewModel class to the provider that creates it. The capacity of 20 matches the
     * number of put calls below. Adding or removing a view model means changing both the count and
     * the chain, and also the same map in VipFragmentDetailsSubcomponentImpl.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, reviewsViewModelProvider).put(AdviserContactViewModel.class, adviserContactViewModelProvider).put(SubscriptionViewModel.class, subscriptionViewModelProvider).put(AdviserProfileViewModel.class, adviserProfileViewModelProvider).put(ReadingsViewModel.class, readingsViewModelProvider).put(MyWalletViewModel.class, myWalletViewModelProvider).put(LocalizationViewModel.class, localizationViewModelProvider).put(ConfigurationViewModel.class, configurationViewModelProvider).put(AuthenticationViewModel.class, authenticationViewModelProvider).put(AbTestViewModel.class, abTestViewModelProvider).put(ExpertsViewModel.class, expertsViewModelProvider).put(TopExpertsViewModel.class, topExpertsViewModelProvider).put(MyExpertsViewModel.class, myExpertsViewModelProvider).put(CategoryViewModel.class, categoryViewModelProvider).put(MessagesViewModel.class, messagesViewModelProvider).put(ExpertMessagesViewModel.class, expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, searchExpertsResultViewModelProvider).put(VipViewModel.class, vipViewModelProvider).put(MemberDetailsViewModel.class, memberDetailsViewModelProvider).put(NotificationsViewModel.class, notificationsViewModelProvider).build();
    }

    /**
     * A new map and a new ViewModelFactory are created on every call. Each injection therefore
     * receives its own factory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Reads the outer component's provider fields once, at subcomponent construction. Those fields
     * must already be assigned when a subcomponent is built. Reassigning them afterwards does not
     * reach view-model factories that were already created.
     */
    private void initialize(final NotificationsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // This is the only view model here that also takes the tracking manager, in addition to the
      // adviser repository.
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
      // MessagesViewModel and ExpertMessagesViewModel share the same messages and promotion
      // repository providers. VipViewModel also uses the messages repository provider.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Entry point for the fragment. The returned instance from the helper is not needed here.
     */
    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * Sets the two injected members on the fragment: a fresh ViewModelFactory and the outer
     * component's tracking events manager. The fragment passed in is returned unchanged.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NotificationsFragment_MembersInjector.injectTrackingEventsManager(instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Builder for the notifications subcomponent. The fragment instance must be seeded before
   * build().
   */
  private final class NotificationsFragmentSubcomponentBuilder
      extends FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder {
    private NotificationsFragment seedInstance;

    /**
     * Throws IllegalStateException if seedInstance() was never called. The seeded fragment is not
     * used when the subcomponent is constructed.
     */
    @Override
    public FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationsFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected at this call through Preconditions.checkNotNull. It is not
     * deferred until build().
     */
    @Override
    public void seedInstance(NotificationsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for VipFragmentDetails. It carries the same twenty view-model factories and the
   * same class-to-provider map as the notifications subcomponent.
   */
  private final class VipFragmentDetailsSubcomponentImpl
      implements FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent {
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
     * Provider fields are assigned by initialize(builder) before any map can be built from them.
     */
    private VipFragmentDetailsSubcomponentImpl(VipFragmentDetailsSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same twenty entries, same order and same capacity as the notifications map. The two maps
     * have to be changed together.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, reviewsViewModelProvider).put(AdviserContactViewModel.class, adviserContactViewModelProvider).put(SubscriptionViewModel.class, subscriptionViewModelProvider).put(AdviserProfileViewModel.class, adviserProfileViewModelProvider).put(ReadingsViewModel.class, readingsViewModelProvider).put(MyWalletViewModel.class, myWalletViewModelProvider).put(LocalizationViewModel.class, localizationViewModelProvider).put(ConfigurationViewModel.class, configurationViewModelProvider).put(AuthenticationViewModel.class, authenticationViewModelProvider).put(AbTestViewModel.class, abTestViewModelProvider).put(ExpertsViewModel.class, expertsViewModelProvider).put(TopExpertsViewModel.class, topExpertsViewModelProvider).put(MyExpertsViewModel.class, myExpertsViewModelProvider).put(CategoryViewModel.class, categoryViewModelProvider).put(MessagesViewModel.class, messagesViewModelProvider).put(ExpertMessagesViewModel.class, expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, searchExpertsResultViewModelProvider).put(VipViewModel.class, vipViewModelProvider).put(MemberDetailsViewModel.class, memberDetailsViewModelProvider).put(NotificationsViewModel.class, notificationsViewModelProvider).build();
    }

    /**
     * Like the notifications version, this builds a new map and a new ViewModelFactory on each
     * call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Builder for the VIP details subcomponent. The VipFragmentDetails instance must be seeded
   * before build().
   */
  private final class VipFragmentDetailsSubcomponentBuilder
      extends FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder {
    private VipFragmentDetails seedInstance;

    /**
     * Throws IllegalStateException if no instance was seeded.
     */
    @Override
    public FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VipFragmentDetails.class.getCanonicalName() + " must be set");
      }
      return new VipFragmentDetailsSubcomponentImpl(this);
    }

    /**
     * A null instance fails here through Preconditions.checkNotNull, before build() is reached.
     */
    @Override
    public void seedInstance(VipFragmentDetails instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
