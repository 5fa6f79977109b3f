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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertMessagesFragment;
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
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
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
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.vip.VipFragmentDetails;
import com.evdedex.kasamba.android.vip.VipFragmentDetails_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are suppressed because view model providers are cast to raw Provider when
 * they go into the class-to-provider map.
 */
@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  /**
   * Collects what build() needs. The modules have no-argument constructors and are created on
   * demand, but the application has no default and must be supplied.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public MainComponent build() {
      // A module left unset gets a default instance. This keeps build() valid when the caller only
      // sets the application.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application check comes after the module defaults. A missing application fails here
      // with the class name in the message, instead of failing later at first use.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder application(KasambaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent created for one VipFragmentDetails injection. It is an inner class, not a static
   * one, so it can read the parent component's repository and tracking providers.
   */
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
     * All provider fields are filled by initialize before the constructor returns, so later
     * methods can read them without null checks.
     */
    private VipFragmentDetailsSubcomponentImpl(VipFragmentDetailsSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each factory here depends only on providers held by the enclosing DaggerMainComponent, never
     * on another factory in this class. The order of these assignments can therefore change
     * without effect, as long as the parent providers exist first.
     */
    private void initialize(final VipFragmentDetailsSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);

      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);

      // SubscriptionViewModel is the only view model here that takes the tracking manager.
      // Arguments follow the factory's create signature, tracking first and adviser repository
      // second, and swapping them would not compile.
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

      // MessagesViewModel and ExpertMessagesViewModel take the same two repository providers in
      // the same order, so both read from one messages provider and one promotion provider.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);

      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);

      // VipViewModel uses the messages repository provider rather than a VIP-specific one.
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);

      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Entry point used to populate a VipFragmentDetails instance.
     */
    @Override
    public void inject(VipFragmentDetails vipFragmentDetails) {
      injectVipFragmentDetails(vipFragmentDetails);
    }

    /**
     * Sets the fragment's view model factory field and returns the same instance so the call can
     * be chained.
     */
    private VipFragmentDetails injectVipFragmentDetails(VipFragmentDetails instance) {
      VipFragmentDetails_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the VIP subcomponent. The fragment being injected must be handed over through
   * seedInstance before build().
   */
  private final class VipFragmentDetailsSubcomponentBuilder extends FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder {
    private VipFragmentDetails seedInstance;

    @Override
    public FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent build() {
      // build() refuses to create the subcomponent when no fragment was seeded, and names the
      // expected class in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(VipFragmentDetails.class.getCanonicalName() + " must be set");
      }
      return new VipFragmentDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VipFragmentDetails instance) {
      // A null fragment is rejected immediately instead of passing the check in build() by
      // accident.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one ExpertMessagesFragment injection. It registers the same twenty view
   * models, wired to the same parent providers, as the VIP subcomponent.
   */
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
     * Providers are set up eagerly in the constructor, before any inject call can read them.
     */
    private ExpertMessagesFragmentSubcomponentImpl(ExpertMessagesFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Builds the lookup from each ViewModel class to the provider that creates it. The size hint
     * 20 matches the number of put calls below, so adding or removing a view model means changing
     * both. The providers are cast to raw Provider because each factory is a Provider of its own
     * view model type, and Java generics will not treat that as a Provider<ViewModel>.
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
     * Each call builds a fresh map and a fresh ViewModelFactory from the provider fields. Callers
     * that want one shared factory have to keep it themselves.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Runs once from the constructor and fills every provider field.
     * getMapOfClassOfAndProviderOfViewModel reads these fields, so calling it before this method
     * has run would put null providers into the map.
     */
    private void initialize(final ExpertMessagesFragmentSubcomponentBuilder builder) {
      // Same wiring as the VIP subcomponent. A view model added to one subcomponent has to be
      // added here as well, and to the map, to be available from both fragments.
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

    /**
     * Entry point used to populate an ExpertMessagesFragment instance.
     */
    @Override
    public void inject(ExpertMessagesFragment expertMessagesFragment) {
      injectExpertMessagesFragment(expertMessagesFragment);
    }
  }
}
