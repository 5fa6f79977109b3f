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
import com.evdedex.kasamba.android.di.module.ActivityModule_GetBaseActivity;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetSplashActivity;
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
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsViewModel_Factory;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.BaseActivity_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the ViewModel maps need both suppressions. Without them, every put
 * line raises an unchecked or rawtypes warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  // These component-level factories are read directly by the non-static subcomponent classes
  // below. They must be assigned before any subcomponent's initialize runs, or the ViewModel
  // factories there capture null.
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

  // Static, so it holds no outer instance. It collects the modules and the application before
  // DaggerMainComponent exists.
  private static final class Builder implements MainComponent.Builder {

    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public Builder application(KasambaApplication application) {
      // A null application fails here at once through checkNotNull, not later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MainComponent build() {
      // Nothing in this class assigns the module fields before build. So each build creates fresh
      // TrackingModule, NetworkModule and RepositoryModule instances.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application is the only required input. Building without calling application() throws
      // IllegalStateException naming KasambaApplication, after the modules have been defaulted.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  // Non-static, so each subcomponent it builds shares the enclosing component's repository and
  // tracking factories.
  private final class BaseActivitySubcomponentBuilder extends ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public void seedInstance(BaseActivity instance) {
      // The seed must be non-null; checkNotNull rejects null at the call, not at build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_GetBaseActivity.BaseActivitySubcomponent build() {
      // build fails unless seedInstance was called first, even though the seed is otherwise only
      // stored.
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }
  }

  // Holds one factory per ViewModel type. Each factory wraps the component-level repository
  // factories it needs, so repositories come from the parent component, not this subcomponent.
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
     * All fields are assigned in initialize. getViewModelFactory must not be reached before the
     * constructor returns, or the map would hold null providers.
     */
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Key is the ViewModel class, value is its factory. The capacity 20 matches the 20 put calls,
     * so a new ViewModel needs both a put here and a higher count to avoid resizing. The raw
     * Provider cast is needed because a Provider of a concrete ViewModel is not a
     * Provider<ViewModel> under Java generics.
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
     * A new map and a new ViewModelFactory are made on every call. The factories inside are the
     * same instances for the life of this subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The builder parameter is not read here. Every factory is built only from outer component
     * fields, so the order of these assignments does not matter.
     */
    private void initialize(final BaseActivitySubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // SubscriptionViewModel is the only one here that also takes the tracking manager; its
      // arguments go tracking first, then adviser repository.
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
      // MessagesViewModel and ExpertMessagesViewModel take the same two providers in the same
      // order: messages repository, then promotion repository.
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      // VipViewModel is backed by the messages repository, not a repository of its own.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Only the viewModelFactory member is injected. Each injection gets its own ViewModelFactory
     * built from a fresh map.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // The splash map lists the same 20 ViewModel classes with the same repository wiring as
  // BaseActivitySubcomponentImpl. A class left out of either map has no provider in that
  // subcomponent's ViewModelFactory.
  private final class SplashActivitySubcomponentImpl implements ActivityModule_GetSplashActivity.SplashActivitySubcomponent {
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
     * As in the base activity subcomponent, every provider field is set in initialize before the
     * map can be built.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Keep this map in step with the base activity map. The count 20 must match the number of put
     * calls.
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
     * Each call wraps a newly built map, so callers should not expect the same ViewModelFactory
     * instance twice.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
