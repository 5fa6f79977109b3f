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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReviewsFragmentNew;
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
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment_MembersInjector;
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
 * Root component for the application. It holds one provider per repository and one for the
 * tracking manager, and every fragment subcomponent below reads these same fields through
 * DaggerMainComponent.this, so all subcomponents share them.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Subcomponents read these provider fields at the moment they are built. The fields must
   * therefore be assigned before any subcomponent is created, or its ViewModel factories will hold
   * null.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory
      providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory
      providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory
      providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory
      providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory
      providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory
      providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory
      providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory
      providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory
      providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory
      providesSearchExpertsRepositoryProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory
      providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory
      providesSubscriptionRepositoryProvider;

  /**
   * Collects the modules and the application before the component is built. Only the application
   * has to be supplied by the caller.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    /**
     * Each module that was not supplied is replaced by a default instance created with its
     * no-argument constructor. The application has no such default, so a missing one fails the
     * build.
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
      // The error message names the missing type, for example
      // "com.evdedex.kasamba.android.application.KasambaApplication must be set".
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null application is rejected here with a NullPointerException, not later in build().
     * Calling this again replaces the earlier value, and it returns this so calls can be chained.
     */
    @Override
    public Builder application(KasambaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent for the reviews fragment. It wires the same twenty ViewModels as the adviser
   * contact subcomponent, all to the same parent providers.
   */
  private final class ReviewsFragmentNewSubcomponentImpl
      implements FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent {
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
     * All wiring happens once, in the constructor. Each subcomponent instance gets its own factory
     * wrappers, but they all sit over the shared parent providers.
     */
    private ReviewsFragmentNewSubcomponentImpl(ReviewsFragmentNewSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The builder argument is not read here. Each factory is created from the parent's provider
     * fields as they stand right now.
     */
    private void initialize(final ReviewsFragmentNewSubcomponentBuilder build) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      // Argument order must match SubscriptionViewModel_Factory.create: tracking manager first,
      // then the adviser repository.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(
              DaggerMainComponent.this.providesMyWalletRepositoryProvider);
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
          CategoryViewModel_Factory.create(
              DaggerMainComponent.this.providesCategoryRepositoryProvider);
      // MessagesViewModel and ExpertMessagesViewModel both take the messages repository followed
      // by the promotion repository, in that order.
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
      // VipViewModel depends only on the messages repository, not on the promotion repository.
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Maps each ViewModel class to the provider that builds it. A ViewModel class missing from
     * this map cannot be obtained through the ViewModelFactory built from it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // 20 is the exact number of put calls below and is used to presize the map. Keep it in step
      // when adding or removing an entry.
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
          .put(SearchExpertsResultViewModel.class,
              (Provider) searchExpertsResultViewModelProvider)
          .put(VipViewModel.class, (Provider) vipViewModelProvider)
          .put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .build();
    }

    /**
     * Builds a fresh map and a fresh ViewModelFactory on every call. The providers inside are the
     * same fields each time.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

  }

  /**
   * Builder for the adviser contact subcomponent. The fragment being injected must be passed in as
   * the seed before build() is called.
   */
  private final class AdviserContactFragmentSubcomponentBuilder
      extends FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder {
    private AdviserContactFragment seedInstance;

    @Override
    public FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent build() {
      // Calling build() without a seed throws an IllegalStateException naming
      // AdviserContactFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(AdviserContactFragment.class.getCanonicalName() + " must be set");
      }
      return new AdviserContactFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected at once by checkNotNull. A second call replaces the earlier
     * seed.
     */
    @Override
    public void seedInstance(AdviserContactFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AdviserContactFragment. Its ViewModel wiring matches the reviews subcomponent
   * entry for entry, so a ViewModel added to only one of them is unavailable to fragments injected
   * through the other.
   */
  private final class AdviserContactFragmentSubcomponentImpl
      implements FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent {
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
     * Factories are wired once per subcomponent instance, as soon as the builder produces it.
     */
    private AdviserContactFragmentSubcomponentImpl(AdviserContactFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The builder is passed in but not read; all inputs come from the parent component's provider
     * fields.
     */
    private void initialize(final AdviserContactFragmentSubcomponentBuilder build) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(
              DaggerMainComponent.this.providesSessionClientRepositoryProvider);
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              DaggerMainComponent.this.provideTrackingManagerProvider,
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.adviserProfileViewModelProvider =
          AdviserProfileViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.readingsViewModelProvider =
          ReadingsViewModel_Factory.create(
              DaggerMainComponent.this.providesAdviserRepositoryProvider);
      this.myWalletViewModelProvider =
          MyWalletViewModel_Factory.create(
              DaggerMainComponent.this.providesMyWalletRepositoryProvider);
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
          CategoryViewModel_Factory.create(
              DaggerMainComponent.this.providesCategoryRepositoryProvider);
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
      this.vipViewModelProvider =
          VipViewModel_Factory.create(DaggerMainComponent.this.providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(
              DaggerMainComponent.this.providesMemberDetailsRepositoryProvider);
      // NotificationsViewModel is the only ViewModel built on the subscription repository.
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              DaggerMainComponent.this.providesSubscriptionRepositoryProvider);
    }

    /**
     * Entry point used when the fragment asks to be injected. It sets the fragment's fields in
     * place and does not replace the fragment.
     */
    @Override
    public void inject(AdviserContactFragment fragment) {
      injectAdviserContactFragment(fragment);
    }

    /**
     * Sets the fragment's injectable members and returns the same instance. The two assignments do
     * not depend on each other.
     */
    private AdviserContactFragment injectAdviserContactFragment(AdviserContactFragment instance) {
      // Each injection gets a new ViewModelFactory, backed by this subcomponent's twenty
      // factories.
      AdviserContactFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      // The tracking events manager comes straight from the parent component, not from this
      // subcomponent.
      AdviserContactFragment_MembersInjector.injectTrackingEventsManager(
          instance, DaggerMainComponent.this.getTrackingEventsManager());
      return instance;
    }
  }
}
