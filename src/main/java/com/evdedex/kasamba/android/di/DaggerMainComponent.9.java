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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetChatFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetCustomerReviews;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHoroscopesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRefillFragment;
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
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment_MembersInjector;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesViewModel_Factory;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesViewModel_Factory;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel_Factory;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment_MembersInjector;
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
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews;
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews_MembersInjector;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the object graph behind MainComponent. The fragment subcomponents below are non-static
 * inner classes, so each one reads the provider fields and helper methods of the component
 * instance that created it.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * These providers belong to the component instance. Every subcomponent built from the same
   * instance passes on these same objects rather than making its own.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory providesConfigurationRepositoryProvider;

  private RepositoryModule_ProvidesRegistrationRepositoryFactory providesRegistrationRepositoryProvider;

  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory providesMemberDetailsRepositoryProvider;

  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    /**
     * Modules left unset are filled in with their no-argument constructors, so a caller only has
     * to give the application. Without an application the build fails here, not later when
     * something first asks for it.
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
      // This check is the only guard against application() never being called. A null passed to
      // the setter is already rejected there with a NullPointerException.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder application(KasambaApplication application) {
      // Null is rejected here, when the value is set, so a bad call fails at its own call site
      // instead of surfacing in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Each fragment type has its own builder and subcomponent pair, and the five pairs follow the
   * same rules. The seed must be set once before build(), and a null seed is rejected when it is
   * set.
   */
  private final class HoroscopesFragmentSubcomponentBuilder extends FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder {
    private HoroscopesFragment seedInstance;

    @Override
    public FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent build() {
      // The seed is checked only for presence; the impl constructor does not read it. The fragment
      // that gets injected is the one passed to inject().
      if (seedInstance == null) {
        throw new IllegalStateException(HoroscopesFragment.class.getCanonicalName() + " must be set");
      }
      return new HoroscopesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HoroscopesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HoroscopesFragmentSubcomponentImpl implements FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent {
    private HoroscopesFragmentSubcomponentImpl(HoroscopesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HoroscopesFragment horoscopesFragment) {
      injectHoroscopesFragment(horoscopesFragment);
    }

    /**
     * Only the tracking manager is injected. It comes from the enclosing component, so every
     * horoscopes fragment gets what that component's getTrackingEventsManager() returns.
     */
    private HoroscopesFragment injectHoroscopesFragment(HoroscopesFragment instance) {
      HoroscopesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  private final class CustomerReviewsSubcomponentBuilder extends FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder {
    private CustomerReviews seedInstance;

    @Override
    public FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CustomerReviews.class.getCanonicalName() + " must be set");
      }
      return new CustomerReviewsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomerReviews instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CustomerReviewsSubcomponentImpl implements FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent {
    private CustomerReviewsSubcomponentImpl(CustomerReviewsSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CustomerReviews customerReviews) {
      injectCustomerReviews(customerReviews);
    }

    private CustomerReviews injectCustomerReviews(CustomerReviews instance) {
      CustomerReviews_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  private final class ExpertMessagesFragmentSubcomponentBuilder extends FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder {
    private ExpertMessagesFragment seedInstance;

    @Override
    public FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExpertMessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpertMessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpertMessagesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ExpertMessagesFragmentSubcomponentImpl implements FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent {
    private ExpertMessagesFragmentSubcomponentImpl(ExpertMessagesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ExpertMessagesFragment expertMessagesFragment) {
      injectExpertMessagesFragment(expertMessagesFragment);
    }

    /**
     * This fragment gets two members, the view-model factory first and the tracking manager
     * second. Both are fetched fresh on every inject call.
     */
    private ExpertMessagesFragment injectExpertMessagesFragment(ExpertMessagesFragment instance) {
      ExpertMessagesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ExpertMessagesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  private final class ChatFragmentSubcomponentBuilder extends FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder {
    private ChatFragment seedInstance;

    @Override
    public FragmentsModule_GetChatFragment.ChatFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChatFragmentSubcomponentImpl implements FragmentsModule_GetChatFragment.ChatFragmentSubcomponent {
    private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      return instance;
    }
  }

  private final class RefillFragmentSubcomponentBuilder extends FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder {
    private RefillFragment seedInstance;

    @Override
    public FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RefillFragment.class.getCanonicalName() + " must be set");
      }
      return new RefillFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RefillFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only subcomponent with its own state. It holds one factory per view model, and
   * getViewModelFactory() turns them into a class-keyed map.
   */
  private final class RefillFragmentSubcomponentImpl implements FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent {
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
     * The factories are built once, when the subcomponent is built. Later inject calls reuse them.
     */
    private RefillFragmentSubcomponentImpl(RefillFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each factory captures the enclosing component's provider as it is when this runs. Those
     * providers must already be assigned when a refill subcomponent is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RefillFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider = AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // The arguments go in the order the factory's create() declares them: tracking manager
      // first, then adviser repository. Swapping them changes which dependency lands in which
      // constructor slot.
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
      // Messages, expert messages and VIP all take the same messages repository provider. The
      // first two also share the promotion provider, so they see the same repository instances the
      // component hands out.
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider = ExpertMessagesViewModel_Factory.create(providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider = SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider = MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(RefillFragment refillFragment) {
      injectRefillFragment(refillFragment);
    }

    /**
     * Only the view-model factory is injected here. Unlike the other fragments, this one gets no
     * tracking manager from this method.
     */
    private RefillFragment injectRefillFragment(RefillFragment instance) {
      RefillFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * A new map is built on every call. Each key is a view-model class, and its provider must
     * yield an instance of that class, because the map's value type cannot check this.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The expected size of 20 matches the twenty entries below. It only sizes the map, so adding
      // a view model without raising it still works. Each raw (Provider) cast is needed because
      // Provider<ReviewsViewModel> is not a Provider<ViewModel>. The cast holds at runtime only
      // because generics are erased.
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
     * A new ViewModelFactory wraps a new map on each call. Two fragments injected from this
     * subcomponent therefore get separate factory objects backed by the same underlying view-model
     * factories.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
