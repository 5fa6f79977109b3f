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
import com.evdedex.kasamba.android.di.module.ActivityModule_GetSplashActivity;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertListWithCategoryFragment;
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
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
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
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.ui.SplashActivity_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one provider for the tracking manager and one for each repository. The
 * subcomponents below are inner classes so that they can read these providers through
 * DaggerMainComponent.this instead of keeping their own copies.
 */
public final class DaggerMainComponent implements MainComponent {
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  /**
   * Builder for the root component. The application is the only required input. Each module that
   * is not set is default-constructed in build.
   */
  private static final class Builder implements MainComponent.Builder {
    private KasambaApplication application;

    private NetworkModule networkModule;

    private TrackingModule trackingModule;

    private RepositoryModule repositoryModule;

    @Override
    public MainComponent build() {
      // A module is replaced by a default only if none was set, so a module supplied earlier is
      // kept.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // This check runs after the module defaults. A missing application therefore fails build
      // with an IllegalStateException naming the class, even though the modules were already
      // filled in.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public DaggerMainComponent.Builder application(KasambaApplication application) {
      // checkNotNull rejects a null application here, when it is set, rather than later in build.
      // Calling this again replaces the earlier value, and the method returns the builder for
      // chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the splash subcomponent. seedInstance must be called before build.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityModule_GetSplashActivity.SplashActivitySubcomponent build() {
      // Without a seed activity there is nothing to inject into, so build fails with an
      // IllegalStateException that names SplashActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // A null activity is rejected when it is passed in. A second call replaces the first seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SplashActivity. It builds a factory for every view model in the map, not
   * only the ones the activity uses, so any screen reached through it can resolve any of the
   * listed view models.
   */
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
     * All wiring happens once in the constructor, so every inject call on this instance uses the
     * same view-model factories.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The repository and tracking providers of the enclosing component must already be assigned
     * when this runs. Each create call receives the reference the field holds at that moment, not
     * the field itself, so a later reassignment of an outer field does not reach these factories.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The reviews, subscription, adviser profile and readings view models all take the same
      // adviser repository provider.
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // The argument order follows the create signature of the subscription factory: the tracking
      // manager comes first, then the adviser repository. Swapping these would not type-check
      // unless both parameters shared a type.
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
      // Messages and expert messages share both the messages and the promotion repository
      // providers. The VIP view model below reuses the messages provider alone.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider, DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // The notifications view model takes the subscription repository provider, not a provider of
      // its own.
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      // Injection goes through a single helper so that all member assignments stay in one place.
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The only member set on the activity is its view-model factory. The instance is returned so
      // the call can be chained.
      SplashActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for one ExpertListWithCategoryFragment. It carries the same set of view-model
   * factories as the splash subcomponent.
   */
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
     * As with the splash subcomponent, the factories are created once per instance and reused for
     * every injection.
     */
    private ExpertListWithCategoryFragmentSubcomponentImpl(ExpertListWithCategoryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same wiring as in the splash subcomponent. Both subcomponents keep the same twenty view
     * models bound to the same outer providers, so an activity and a fragment that ask for the
     * same class get factories with identical dependencies.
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

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The keys are the concrete ViewModel classes, and each value is the factory that builds
      // that class. The raw Provider casts are needed because Java generics are invariant: a
      // Provider of ReviewsViewModel is not a Provider<ViewModel>. The capacity of 20 matches the
      // number of put calls, so add or remove a view model here together with its field and its
      // line in initialize. Each call builds a new map, but all the maps share the same factory
      // instances.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * Each call returns a new factory over a newly built map. Two injections therefore never share
     * a factory object, although they do share the underlying providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment receives the same kind of view-model factory as the splash activity, built from
     * this subcomponent's own map.
     */
    @Override
    public void inject(ExpertListWithCategoryFragment fragment) {
      injectExpertListWithCategoryFragment(fragment);
    }
  }
}
