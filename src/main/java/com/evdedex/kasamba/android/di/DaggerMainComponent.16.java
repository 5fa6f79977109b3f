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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReadingsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRegistrationFragment;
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
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment_MembersInjector;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsViewModel_Factory;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsViewModel_Factory;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level component. It keeps one provider per repository plus the tracking manager, and the
 * fragment subcomponents read these fields directly through DaggerMainComponent.this.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * These fields are not final. Every subcomponent's initialize reads them, so they must be
   * assigned before any subcomponent is built.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  /**
   * Collects the application and the three modules. Only the application is required; any module
   * left null is created with its no-argument constructor during build.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public Builder application(KasambaApplication application) {
      // A null application is rejected here at the call site, so the failure points at the caller
      // rather than at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MainComponent build() {
      // Defaults are written back into the builder fields. A second call to build on the same
      // builder reuses these module instances instead of creating new ones.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // This check runs after the module defaults are filled in. Calling build without first
      // calling application throws IllegalStateException naming KasambaApplication.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      // The component constructor receives the builder itself, so every field above must be
      // settled by this point.
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Builder for the adviser profile subcomponent. The seed instance is the fragment being
   * injected, and it is required.
   */
  private final class AdviserProfileFragmentSubcomponentBuilder extends FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder {
    private AdviserProfileFragment seedInstance;

    @Override
    public void seedInstance(AdviserProfileFragment instance) {
      // Null is rejected immediately. A later call replaces the stored fragment.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent build() {
      // build fails with IllegalStateException if seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(AdviserProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new AdviserProfileFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for the registration subcomponent. It follows the same rules as the other fragment
   * builders: the fragment must be seeded and non-null.
   */
  private final class RegistrationFragmentSubcomponentBuilder extends FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder {
    private RegistrationFragment seedInstance;

    @Override
    public void seedInstance(RegistrationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent build() {
      // Throws if no RegistrationFragment was seeded before build.
      if (seedInstance == null) {
        throw new IllegalStateException(RegistrationFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistrationFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for the readings subcomponent. The ReadingsFragment seed is mandatory.
   */
  private final class ReadingsFragmentSubcomponentBuilder extends FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder {
    private ReadingsFragment seedInstance;

    @Override
    public void seedInstance(ReadingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent build() {
      // Throws if no ReadingsFragment was seeded before build.
      if (seedInstance == null) {
        throw new IllegalStateException(ReadingsFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadingsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Holds its own twenty view model factories, one per ViewModel class, mirroring the readings
   * subcomponent's set.
   */
  private final class AdviserProfileFragmentSubcomponentImpl implements FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent {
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
     * Same rule as the readings subcomponent: the provider fields are filled here before anything
     * is injected.
     */
    private AdviserProfileFragmentSubcomponentImpl(AdviserProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class RegistrationFragmentSubcomponentImpl implements FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent {
    /**
     * Sets the view model factory and the tracking events on the given fragment, then returns that
     * same instance. The two injections are independent, so their order does not matter.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The tracking events come from the enclosing component, not from this subcomponent.
      RegistrationFragment_MembersInjector.injectTrackingEvents(instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Subcomponent for ReadingsFragment. Its map offers all twenty view models, not only the
   * readings one, so the fragment's factory can create any of them.
   */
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
     * initialize runs in the constructor, so all twenty provider fields are set before inject can
     * reach getViewModelFactory.
     */
    private ReadingsFragmentSubcomponentImpl(ReadingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new map on every call from the provider fields. It relies on initialize having run
     * first, because before that every field is null and would be stored as a null provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 20 passed to newMapBuilder is a sizing hint that matches the number of put calls
      // below. Keep the two in step when a ViewModel is added or removed. Each key is the
      // ViewModel class and each value is the factory stored for it by initialize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, reviewsViewModelProvider)
          .put(AdviserContactViewModel.class, adviserContactViewModelProvider)
          .put(SubscriptionViewModel.class, subscriptionViewModelProvider)
          .put(AdviserProfileViewModel.class, adviserProfileViewModelProvider).put(ReadingsViewModel.class, readingsViewModelProvider)
          .put(MyWalletViewModel.class, myWalletViewModelProvider)
          .put(LocalizationViewModel.class, localizationViewModelProvider)
          .put(ConfigurationViewModel.class, configurationViewModelProvider)
          .put(AuthenticationViewModel.class, authenticationViewModelProvider)
          .put(AbTestViewModel.class, abTestViewModelProvider).put(ExpertsViewModel.class, expertsViewModelProvider)
          .put(TopExpertsViewModel.class, topExpertsViewModelProvider)
          .put(MyExpertsViewModel.class, myExpertsViewModelProvider)
          .put(CategoryViewModel.class, categoryViewModelProvider).put(MessagesViewModel.class, messagesViewModelProvider)
          .put(ExpertMessagesViewModel.class, expertMessagesViewModelProvider)
          .put(SearchExpertsResultViewModel.class, searchExpertsResultViewModelProvider).put(VipViewModel.class, vipViewModelProvider)
          .put(MemberDetailsViewModel.class, memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, notificationsViewModelProvider)
          .build()
          ;
    }

    /**
     * Returns a new ViewModelFactory per call. Each injected fragment gets its own factory, backed
     * by this subcomponent's providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every factory here captures a provider field of the enclosing component. Those fields must
     * already be set when this subcomponent is built, or the factories hold null. No factory
     * depends on another, so the order of these assignments does not matter.
     */
    private void initialize(final ReadingsFragmentSubcomponentBuilder builder) {
      // The adviser repository provider is shared by the reviews, subscription, profile and
      // readings view models.
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // The arguments follow the create signature: the tracking manager first, then the adviser
      // repository. Swapping them would not compile only if the types differ, so keep the order.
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
      // The messages repository comes first and the promotion repository second.
      // ExpertMessagesViewModel below takes the same pair in the same order.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      // VipViewModel reads only the messages repository, the same provider that the two messages
      // view models share.
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(ReadingsFragment fragment) {
      injectReadingsFragment(fragment);
    }

    /**
     * Only the view model factory is injected into ReadingsFragment. It returns the same instance
     * it was given.
     */
    private ReadingsFragment injectReadingsFragment(ReadingsFragment instance) {
      ReadingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }
}
