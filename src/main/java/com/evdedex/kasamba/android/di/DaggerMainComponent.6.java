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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragmentNew;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetNotificationsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetOnboardingFragment;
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
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment_MembersInjector;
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
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew_MembersInjector;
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
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment_MembersInjector;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Covers the raw Provider casts used when filling the ViewModel map.
 */
@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * These providers are shared by every fragment subcomponent below. The inner classes are
   * non-static and read these fields directly instead of keeping copies.
   */
  private Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  /**
   * Collects what the component needs. The application is required; the tracking, network and
   * repository modules are optional and default-constructed.
   */
  private static final class Builder implements MainComponent.Builder {
    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private TrackingModule trackingModule;

    private KasambaApplication application;

    @Override
    public DaggerMainComponent.Builder application(KasambaApplication application) {
      // Null is rejected here with a NullPointerException, so the "must be set" check in build()
      // only fires when this setter was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The three modules fall back to a new default instance when none was set. The application has
     * no default. A missing application throws IllegalStateException naming KasambaApplication,
     * and only after the module defaults have been filled in.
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
  }

  /**
   * Holds the fragment being injected. build() refuses to run until seedInstance has been given a
   * non-null fragment.
   */
  private final class AdviserProfileFragmentNewSubcomponentBuilder
      extends FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder {
    private AdviserProfileFragmentNew seedInstance;

    @Override
    public FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent build() {
      // Reached only when seedInstance was never called, since a null argument already fails in
      // seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(AdviserProfileFragmentNew.class.getCanonicalName() + " must be set");
      }
      return new AdviserProfileFragmentNewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdviserProfileFragmentNew instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Supplies AdviserProfileFragmentNew with a ViewModelFactory covering 20 ViewModel types and
   * with a tracking events manager.
   */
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
     * The factories are wired in the constructor, so they are in place before any inject call can
     * reach getViewModelFactory().
     */
    private AdviserProfileFragmentNewSubcomponentImpl(AdviserProfileFragmentNewSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Built anew on every call, so each ViewModelFactory gets its own map of 20 entries. The
      // size passed to newMapBuilder must match the number of put calls. Adding a ViewModel means
      // a new field, a line in initialize() and one more put here, with the count raised. The raw
      // (Provider) casts are needed because each factory is a Provider of its own ViewModel type,
      // and Java generics will not treat that as a Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // A new factory per call. Two injections of the same fragment never share one
      // ViewModelFactory instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Reads the enclosing component's provider fields at the moment this subcomponent is created,
     * so those fields must already be assigned by then. The builder argument is not read here.
     */
    private void initialize(final AdviserProfileFragmentNewSubcomponentBuilder builder) {
      // Reviews, the adviser profile, subscription and readings all draw on the same adviser
      // repository provider.
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // Argument order follows SubscriptionViewModel_Factory.create: tracking manager first, then
      // adviser repository. Swapping them will not compile, because the two factory types differ.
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
      // Messages repository first, then promotion repository. The same pair, in the same order,
      // feeds ExpertMessagesViewModel on the next line.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      // VipViewModel reuses the messages repository provider rather than having one of its own.
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(AdviserProfileFragmentNew fragment) {
      injectAdviserProfileFragmentNew(fragment);
    }

    /**
     * The ViewModel factory is injected before the tracking events manager. The same instance that
     * came in is returned.
     */
    private AdviserProfileFragmentNew injectAdviserProfileFragmentNew(
        AdviserProfileFragmentNew instance) {
      AdviserProfileFragmentNew_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AdviserProfileFragmentNew_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Same contract as the other subcomponent builders: build() throws IllegalStateException until a
   * non-null fragment has been seeded.
   */
  private final class ExpertListWithCategoryFragmentSubcomponentBuilder
      extends FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder {
    private ExpertListWithCategoryFragment seedInstance;

    @Override
    public FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExpertListWithCategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpertListWithCategoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpertListWithCategoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no state of its own. Everything it injects comes from the enclosing component at
   * injection time.
   */
  private final class ExpertListWithCategoryFragmentSubcomponentImpl
      implements FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent {
    private ExpertListWithCategoryFragmentSubcomponentImpl(ExpertListWithCategoryFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ExpertListWithCategoryFragment fragment) {
      injectExpertListWithCategoryFragment(fragment);
    }

    /**
     * Injects tracking first, then funnel tracking, then the ViewModel factory.
     */
    private ExpertListWithCategoryFragment injectExpertListWithCategoryFragment(
        ExpertListWithCategoryFragment instance) {
      ExpertListWithCategoryFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      // The funnel manager is fetched from its provider on each injection, not when the
      // subcomponent is created.
      ExpertListWithCategoryFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      ExpertListWithCategoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class NotificationsFragmentSubcomponentImpl
      implements FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent {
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
  }

  /**
   * Same seeding rule as the other builders. A fragment has to be supplied before build()
   * succeeds.
   */
  private final class OnboardingFragmentSubcomponentBuilder
      extends FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment seedInstance;

    @Override
    public FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The onboarding fragment receives only the tracking events manager. It gets no ViewModel
   * factory.
   */
  private final class OnboardingFragmentSubcomponentImpl
      implements FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent {
    private OnboardingFragmentSubcomponentImpl(OnboardingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    /**
     * Returns the instance it was given after setting its tracking events manager.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }
}
