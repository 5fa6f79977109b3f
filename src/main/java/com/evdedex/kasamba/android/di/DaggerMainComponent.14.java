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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetLoginFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetTranscriptFragment;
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
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per repository plus the tracking manager, and the fragment
 * subcomponents below read these fields directly, so they must be assigned before any subcomponent
 * is created.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Passed to SubscriptionViewModel_Factory. TranscriptFragment also receives the tracking events
   * manager straight from the outer component.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  /**
   * Shared by four view models: reviews, subscription, adviser profile and readings.
   */
  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory
      providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory
      providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory
      providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory
      providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory
      providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory
      providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory
      providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory
      providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  /**
   * Used by three view models: MessagesViewModel, ExpertMessagesViewModel and VipViewModel.
   */
  private RepositoryModule_ProvidesMessagesRepositoryImplFactory
      providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory
      providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory
      providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory
      providesMemberDetailsRepositoryProvider;

  /**
   * Collects the modules and the application before the root component is created. Only the
   * application is mandatory. Any module left unset is created with its no-argument constructor.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public MainComponent build() {
      // Modules fall back to fresh instances, so callers only need to set one when it must carry
      // state or be replaced.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application has no default. Building without it fails here with IllegalStateException
      // instead of failing later during injection.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder application(KasambaApplication application) {
      // A null application is rejected when it is passed in, not when build() runs.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent for TranscriptFragment. It wraps each view model factory around providers taken
   * from the outer component, so every fragment injected through it shares the same repository
   * providers.
   */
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
     * initialize must finish before any injection, because the map reads every factory field and a
     * null entry would be placed in it.
     */
    private TranscriptFragmentSubcomponentImpl(TranscriptFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new map is built on every call. Each injected fragment therefore gets its own map
     * instance, while the factories inside it are shared.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The size hint of 20 equals the number of put calls below. Update it whenever an entry is
      // added or removed so it keeps matching.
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
     * Builds a new ViewModelFactory per call from a newly built map, so no factory instance is
     * shared between fragments.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The builder argument is not read here. Every factory depends only on providers held by the
     * outer component.
     */
    private void initialize(final TranscriptFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // SubscriptionViewModel is the only view model in this map that takes the tracking manager
      // as well as a repository. The arguments are passed in the order the factory's create method
      // declares them.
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
      // MessagesViewModel and ExpertMessagesViewModel receive the same pair of providers, in the
      // same order: messages first, then promotions.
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
      // VipViewModel uses the messages repository, not a repository of its own.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // Notifications are backed by the subscription repository.
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(TranscriptFragment fragment) {
      injectTranscriptFragment(fragment);
    }

    /**
     * Sets both injected members on the given fragment and returns the same instance. A new view
     * model factory is built for every call.
     */
    private TranscriptFragment injectTranscriptFragment(TranscriptFragment instance) {
      TranscriptFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      TranscriptFragment_MembersInjector.injectTrackingEventsManager(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Holds the fragment being injected. build() refuses to create the subcomponent until one has
   * been set.
   */
  private final class TranscriptFragmentSubcomponentBuilder
      extends FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder {
    private TranscriptFragment seedInstance;

    @Override
    public FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent build() {
      // Building without a seed fails here with IllegalStateException, not with a null reference
      // later on.
      if (seedInstance == null) {
        throw new IllegalStateException(TranscriptFragment.class.getCanonicalName() + " must be set");
      }
      return new TranscriptFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TranscriptFragment fragment) {
      // A null fragment is rejected when it is passed in.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for the login fragment. Its view model map contains the same 20 entries as the
   * transcript subcomponent. A view model added to only one of the two maps cannot be resolved by
   * fragments injected through the other.
   */
  private final class LoginFragmentSubcomponentImpl
      implements FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent {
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
     * The factory fields must be assigned before getMapOfClassOfAndProviderOfViewModel is called,
     * or the map will contain null providers.
     */
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The size hint of 20 equals the number of put calls below. Keep this list and the
      // transcript subcomponent's list in step.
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
     * As in the transcript subcomponent, every call builds a new factory over a freshly built map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

  }
}
