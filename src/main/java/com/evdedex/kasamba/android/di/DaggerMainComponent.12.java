package com.evdedex.kasamba.android.di;
import androidx.lifecycle.ViewModel;

import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel;
import com.evdedex.kasamba.android.abtest.presentation.viewmodel.AbTestViewModel_Factory;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel_Factory;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel;
import com.evdedex.kasamba.android.category.presentation.CategoryViewModel_Factory;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel;
import com.evdedex.kasamba.android.configuration.presentation.ConfigurationViewModel_Factory;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetSearchExpertsResultFragment;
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
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvideTrackingManagerFactory;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsViewModel_Factory;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment_MembersInjector;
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
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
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
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per repository plus the tracking providers. Both fragment subcomponents are
 * inner classes and read these fields directly rather than keeping their own copies.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * This is handed straight to fragments at injection time, apart from the tracking manager that
   * is passed to the subscription ViewModel.
   */
  private Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

  /**
   * This is used only as a ViewModel dependency, for the subscription ViewModel.
   */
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
   * Scoped to one MessagesFragment. It keeps its own set of ViewModel factories, built once when
   * the subcomponent is constructed.
   */
  private final class MessagesFragmentSubcomponentImpl
      implements FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent {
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
     * All factory fields are filled before the constructor returns, so every later lookup sees
     * them assigned.
     */
    private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The map is sized for its 20 entries, keyed by ViewModel class. Each factory is cast to a
      // raw Provider because a Provider of a ViewModel subtype is not a Provider<ViewModel> under
      // Java generics. Adding a ViewModel takes a field, a create call in initialize, a put here
      // and a larger size.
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
     * The factory is rebuilt on each call, so callers get a new instance every time rather than a
     * shared one.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every factory here wraps provider fields of the enclosing component, so those fields must be
     * assigned before a subcomponent is built. The builder is passed in, but its seed instance is
     * never read here.
     */
    private void initialize(final MessagesFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // The arguments follow the factory's create signature: the tracking manager first, then the
      // adviser repository.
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
      // The messages and expert messages ViewModels both take the messages repository and the
      // promotion repository, in that order.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      // The VIP ViewModel is backed by the messages repository, not a repository of its own.
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }
  }

  /**
   * Collects the fragment the subcomponent is created for. That fragment is required before build.
   */
  private final class MessagesFragmentSubcomponentBuilder
      extends FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder {
    private MessagesFragment seedInstance;

    @Override
    public FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent build() {
      // Building without a seed fails fast with an IllegalStateException that names the fragment
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new MessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessagesFragment instance) {
      // A null fragment is rejected here, so build can only see null when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Scoped to one SearchExpertsResultFragment. Its factories are built once when it is constructed
   * and reused for every inject call.
   */
  private final class SearchExpertsResultFragmentSubcomponentImpl
      implements FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent {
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
     * All factory fields are filled before the constructor returns, so inject never sees them
     * unassigned.
     */
    private SearchExpertsResultFragmentSubcomponentImpl(
        SearchExpertsResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * This wires the same 20 factories from the same repository providers as the messages
     * subcomponent. A new ViewModel or a changed dependency has to be made in both initialize
     * methods, or the two fragments resolve different sets of ViewModels.
     */
    private void initialize(final SearchExpertsResultFragmentSubcomponentBuilder builder) {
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
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    /**
     * Injection can run more than once on the same fragment. Each run overwrites the injected
     * members with new values.
     */
    @Override
    public void inject(SearchExpertsResultFragment fragment) {
      injectSearchExpertsResultFragment(fragment);
    }

    /**
     * Members are injected in a fixed order: the ViewModel factory, then the tracking manager. The
     * same instance that came in is returned.
     */
    private SearchExpertsResultFragment injectSearchExpertsResultFragment(
        SearchExpertsResultFragment instance) {
      // A new ViewModelFactory, backed by a new map, is built on every injection. Only the
      // per-ViewModel factories held in fields are reused across calls.
      SearchExpertsResultFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The tracking manager is taken from its provider at injection time, not when the
      // subcomponent is built.
      SearchExpertsResultFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the fragment the subcomponent is created for. That fragment is required before build.
   */
  private final class SearchExpertsResultFragmentSubcomponentBuilder
      extends FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder {
    private SearchExpertsResultFragment seedInstance;

    @Override
    public FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent build() {
      // Building without a seed fails fast with an IllegalStateException that names the fragment
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchExpertsResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchExpertsResultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchExpertsResultFragment instance) {
      // A null fragment is rejected here, so build can only see null when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
