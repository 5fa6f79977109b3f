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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserContactFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragment;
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
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment_MembersInjector;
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
 * Root object graph for the application. The repository and tracking providers below live here
 * once, and every fragment subcomponent reads them directly, so all fragments share the same
 * repository providers rather than building their own.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Inner subcomponents pass these fields straight into view model factories when they are
   * initialized. They must therefore be assigned before any subcomponent is built; a field still
   * null at that moment would be handed to a factory's create call.
   */
  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  /**
   * Only SubscriptionViewModel takes the tracking provider in the shown initialize.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  /**
   * Collects the application and the modules, then creates the component. Only the application is
   * mandatory; each module falls back to a fresh default instance when none was supplied.
   */
  private static final class Builder implements MainComponent.Builder {
    private NetworkModule networkModule;

    private TrackingModule trackingModule;

    private KasambaApplication application;

    private RepositoryModule repositoryModule;

    @Override
    public Builder application(KasambaApplication application) {
      // A null application fails here with a NullPointerException rather than later in build.
      // Calling this twice keeps the last value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MainComponent build() {
      // The module defaults are applied before the application check. Build therefore fails only
      // for a missing application, never for a missing module.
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
        // Reached when application(...) was never called. Build throws instead of producing a
        // component without an application.
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Non-static so the subcomponent it creates can reach the outer component's repository and
   * tracking providers. One builder is expected per fragment instance.
   */
  private final class AdviserProfileFragmentSubcomponentBuilder extends FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder {
    private AdviserProfileFragment seedInstance;

    @Override
    public void seedInstance(AdviserProfileFragment instance) {
      // A null fragment is rejected at once. Without this call, build throws the
      // IllegalStateException below instead.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdviserProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new AdviserProfileFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Per-fragment graph for AdviserProfileFragment. It holds its own factory for every view model,
   * but each factory wraps the shared outer repository providers, so repositories come from the
   * root graph.
   */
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

    private AdviserProfileFragmentSubcomponentImpl(
        AdviserProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * Each factory keeps a provider, not a repository instance. The repository is obtained only
     * when a view model is actually created. No assignment here depends on another, so their order
     * is free, but the argument order of each create call must match that factory's constructor
     * parameters.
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
      // MessagesViewModel and ExpertMessagesViewModel take the same two providers in the same
      // order: messages first, then promotion. Swapping them would pass the wrong repository to
      // the view model.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      // VipViewModel reuses the messages repository provider rather than having one of its own.
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    /**
     * Maps each view model class to its factory so that ViewModelFactory can look up a view model
     * by class. The initial capacity of 20 equals the number of put calls. Adding a view model
     * means adding a put here, adjusting the count, and adding the same entry to the map in
     * AdviserContactFragmentSubcomponentImpl.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts are needed because each factory is typed to its own view model
      // class, and Provider<SomeViewModel> is not assignable to Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * Builds a new map and a new ViewModelFactory on every call. Each injection gets its own
     * ViewModelFactory, while the underlying view model factories stay the ones created in
     * initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(AdviserProfileFragment fragment) {
      injectAdviserProfileFragment(fragment);
    }

    private AdviserProfileFragment injectAdviserProfileFragment(AdviserProfileFragment instance) {
      // The fragment receives both the view model factory and the tracking events manager before
      // this method returns. It should not use either one until inject has run.
      AdviserProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AdviserProfileFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Per-fragment graph for the adviser contact screen. It exposes the same twenty view models as
   * the profile subcomponent, so both fragments can resolve any of these classes through their
   * ViewModelFactory.
   */
  private final class AdviserContactFragmentSubcomponentImpl implements FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent {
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

    private AdviserContactFragmentSubcomponentImpl(
        AdviserContactFragmentSubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * The entries must stay identical to the profile subcomponent's map. A class listed in only
     * one of them would be resolvable from only one of the fragments. The capacity of 20 again
     * equals the number of put calls.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * As in the profile subcomponent, each call creates a fresh map and ViewModelFactory over the
     * same view model factories.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
