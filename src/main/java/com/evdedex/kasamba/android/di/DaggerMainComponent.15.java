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
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.login.LoginFragment_MembersInjector;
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
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app's graph. It keeps one provider field per repository, and every
 * fragment subcomponent reads these outer fields. A repository a view model receives therefore
 * comes from the same provider object in every fragment.
 */
public final class DaggerMainComponent implements MainComponent {
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  /**
   * Only the application must be supplied. Each module falls back to a default instance built with
   * its no-argument constructor when the caller does not set one.
   */
  private static final class Builder implements MainComponent.Builder {
    private NetworkModule networkModule;

    private TrackingModule trackingModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public MainComponent build() {
      // Modules are filled in before the application check. A builder that was given no
      // application still fails, even though all modules were defaulted.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application has no default. If application() was never called, build throws
      // IllegalStateException naming the missing type.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public DaggerMainComponent.Builder application(KasambaApplication application) {
      // Null is rejected here, when the value is set, so the check in build only catches a setter
      // that was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the login subcomponent. The fragment being injected must be seeded before build is
   * called.
   */
  private final class LoginFragmentSubcomponentBuilder
      extends FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent build() {
      // Without a seeded fragment, building throws IllegalStateException instead of producing a
      // subcomponent with nothing bound.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment instance) {
      // A null fragment is rejected at seeding time, so seedInstance never stores null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for LoginFragment. It owns one factory per view model, and each factory
   * wraps a provider from the enclosing component.
   */
  private final class LoginFragmentSubcomponentImpl
      implements FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent {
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
     * Initialization runs in the constructor, so every factory field is set before inject can be
     * called.
     */
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each create() call stores the outer field's value as it is at this moment, not a live link
     * to the field. The outer repository and tracking fields must already be assigned before any
     * subcomponent is built. Otherwise the factory holds null and fails only when a view model is
     * first requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // Subscription is the only view model in this set that also receives the tracking manager,
      // next to the adviser repository.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      // Reviews, subscription, adviser profile and readings all draw on the same adviser
      // repository provider.
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      // Messages and expert messages take the same two repositories, in the same order: messages
      // first, then promotion.
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      // The VIP view model is built from the messages repository alone.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // Notifications draw on the subscription repository, not on the messages repository.
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Injection is the subcomponent's only entry point for the fragment. It delegates so that
     * every field is set through one path.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The view model factory is injected before the tracking events. Both are fetched fresh for
     * this call, and the same instance is returned to allow chaining.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      LoginFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Per-fragment graph for RegistrationFragment. It mirrors the login subcomponent, with the same
   * twenty view model factories over the same outer providers.
   */
  private final class RegistrationFragmentSubcomponentImpl
      implements FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent {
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
     * Initialization runs in the constructor, so the factories exist before inject or the map
     * builder below can read them.
     */
    private RegistrationFragmentSubcomponentImpl(RegistrationFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The same rule applies as for login: the outer provider fields must be assigned before this
     * runs, because each create() keeps the value it is handed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // Subscription again takes the tracking manager first and the adviser repository second.
      // This order must match the factory's create signature.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(DaggerMainComponent.this.providesMyWalletRepositoryProvider);
      this.localizationViewModelProvider =
          LocalizationViewModel_Factory.create(DaggerMainComponent.this.providesLocalizationRepositoryProvider);
      this.configurationViewModelProvider =
          ConfigurationViewModel_Factory.create(DaggerMainComponent.this.providesConfigurationRepositoryProvider);
      this.authenticationViewModelProvider =
          AuthenticationViewModel_Factory.create(DaggerMainComponent.this.providesRegistrationRepositoryProvider);
      this.abTestViewModelProvider =
          AbTestViewModel_Factory.create(DaggerMainComponent.this.providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(DaggerMainComponent.this.providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(DaggerMainComponent.this.providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(DaggerMainComponent.this.providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(DaggerMainComponent.this.providesCategoryRepositoryProvider);
      // Messages and expert messages share both the messages and the promotion repository
      // providers.
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              DaggerMainComponent.this.providesMessagesRepositoryImplProvider,
              DaggerMainComponent.this.providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(DaggerMainComponent.this.providesSearchExpertsRepositoryProvider);
      // VIP uses only the messages repository provider.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Registration injection is routed through a single helper, as it is for login.
     */
    @Override
    public void inject(RegistrationFragment fragment) {
      injectRegistrationFragment(fragment);
    }

    /**
     * The key class and the provider wrapped under it must name the same view model. Nothing here
     * checks that they match. A wrong pairing is only found when a caller casts the created object
     * to the class it asked for.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The capacity of 20 matches the number of put calls below. Keep it in step when a view
      // model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
          .put(
              ReviewsViewModel.class,
              (Provider<ViewModel>) (Provider) reviewsViewModelProvider)
          .put(
              AdviserContactViewModel.class,
              (Provider<ViewModel>) (Provider) adviserContactViewModelProvider)
          .put(
              SubscriptionViewModel.class,
              (Provider<ViewModel>) (Provider) subscriptionViewModelProvider)
          .put(
              AdviserProfileViewModel.class,
              (Provider<ViewModel>) (Provider) adviserProfileViewModelProvider)
          .put(
              ReadingsViewModel.class,
              (Provider<ViewModel>) (Provider) readingsViewModelProvider)
          .put(
              MyWalletViewModel.class,
              (Provider<ViewModel>) (Provider) myWalletViewModelProvider)
          .put(
              LocalizationViewModel.class,
              (Provider<ViewModel>) (Provider) localizationViewModelProvider)
          .put(
              ConfigurationViewModel.class,
              (Provider<ViewModel>) (Provider) configurationViewModelProvider)
          .put(
              AuthenticationViewModel.class,
              (Provider<ViewModel>) (Provider) authenticationViewModelProvider)
          .put(
              AbTestViewModel.class, (Provider<ViewModel>) (Provider) abTestViewModelProvider)
          .put(
              ExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) expertsViewModelProvider)
          .put(
              TopExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) topExpertsViewModelProvider)
          .put(
              MyExpertsViewModel.class,
              (Provider<ViewModel>) (Provider) myExpertsViewModelProvider)
          .put(
              CategoryViewModel.class,
              (Provider<ViewModel>) (Provider) categoryViewModelProvider)
          .put(
              MessagesViewModel.class,
              (Provider<ViewModel>) (Provider) messagesViewModelProvider)
          .put(
              ExpertMessagesViewModel.class,
              (Provider<ViewModel>) (Provider) expertMessagesViewModelProvider)
          .put(
              SearchExpertsResultViewModel.class,
              (Provider<ViewModel>) (Provider) searchExpertsResultViewModelProvider)
          .put(
              VipViewModel.class,
              (Provider<ViewModel>) (Provider) vipViewModelProvider)
          .put(
              MemberDetailsViewModel.class,
              (Provider<ViewModel>) (Provider) memberDetailsViewModelProvider)
          .put(
              NotificationsViewModel.class,
              (Provider<ViewModel>) (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * A new map and a new factory are built on each call. Only the providers inside are shared, so
     * two injections never share a factory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
