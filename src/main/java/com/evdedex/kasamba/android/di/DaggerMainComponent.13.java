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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyExpertsFragment;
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
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment_MembersInjector;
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
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment_MembersInjector;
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
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. It holds the repository and tracking factories as fields, and every
 * fragment subcomponent reads these fields, so all view models in all subcomponents are wired to
 * the same provider instances.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<FunnelTrackingEventsManager> funnelTrackingEventsManagerProvider;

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

  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  /**
   * Builder for the transcript fragment's subcomponent. The fragment must be passed in through
   * seedInstance() before build.
   */
  private final class TranscriptFragmentSubcomponentBuilder
      extends FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder {
    private TranscriptFragment seedInstance;

    @Override
    public FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent build() {
      // seedInstance() rejects null, so the only way to reach this throw is to call build without
      // ever calling seedInstance().
      if (seedInstance == null) {
        throw new IllegalStateException(TranscriptFragment.class.getCanonicalName() + " must be set");
      }
      return new TranscriptFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TranscriptFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds its own set of the 20 view model factories, each built on the root component's shared
   * repository providers.
   */
  private final class TranscriptFragmentSubcomponentImpl
      implements FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent {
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

    private MessagesViewModel_Factory messagesViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private TranscriptFragmentSubcomponentImpl(TranscriptFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

  }

  /**
   * Builder for the messages fragment's subcomponent; build requires a seed fragment.
   */
  private final class MessagesFragmentSubcomponentBuilder
      extends FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder {
    private MessagesFragment seedInstance;

    @Override
    public FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent build() {
      // seedInstance() rejects null, so this fails only when build is called before
      // seedInstance().
      if (seedInstance == null) {
        throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new MessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessagesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor takes the builder but reads nothing from it, and this class keeps no fields of
   * its own.
   */
  private final class MessagesFragmentSubcomponentImpl
      implements FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent {
    private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(MessagesFragment messagesListFragment) {
      injectMessagesFragment(messagesListFragment);
    }

    /**
     * Sets the tracking manager first and the view model factory second, then returns the same
     * instance that was passed in.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      MessagesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the my-experts fragment's subcomponent; build requires a seed fragment.
   */
  private final class MyExpertsFragmentSubcomponentBuilder
      extends FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder {
    private MyExpertsFragment seedInstance;

    @Override
    public FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent build() {
      // seedInstance() rejects null, so this throw means seedInstance() was never called before
      // build.
      if (seedInstance == null) {
        throw new IllegalStateException(MyExpertsFragment.class.getCanonicalName() + " must be set");
      }
      return new MyExpertsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyExpertsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one my-experts fragment. Its view model factories are created once, in the
   * constructor, and reused by every injection through this instance.
   */
  private final class MyExpertsFragmentSubcomponentImpl
      implements FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent {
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

    private MessagesViewModel_Factory messagesViewModelProvider;

    private MyExpertsViewModel_Factory myExpertsViewModelProvider;

    private MyWalletViewModel_Factory myWalletViewModelProvider;

    private NotificationsViewModel_Factory notificationsViewModelProvider;

    private ReadingsViewModel_Factory readingsViewModelProvider;

    private ReviewsViewModel_Factory reviewsViewModelProvider;

    private SearchExpertsResultViewModel_Factory searchExpertsResultViewModelProvider;

    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private TopExpertsViewModel_Factory topExpertsViewModelProvider;

    private VipViewModel_Factory vipViewModelProvider;

    private MyExpertsFragmentSubcomponentImpl(MyExpertsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a 20-entry map from each ViewModel class to the factory that creates it; the 20
      // matches the number of put calls, so adding or removing a view model means changing both.
      // The raw (Provider) casts let a factory typed for one concrete view model sit under
      // Provider<ViewModel>; this holds because every value type extends ViewModel. A fresh map is
      // built on every call, but the factory objects in it are the fields set in initialize and
      // are shared.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider).put(AdviserContactViewModel.class, (Provider) adviserContactViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(AdviserProfileViewModel.class, (Provider) adviserProfileViewModelProvider).put(ReadingsViewModel.class, (Provider) readingsViewModelProvider).put(MyWalletViewModel.class, (Provider) myWalletViewModelProvider).put(LocalizationViewModel.class, (Provider) localizationViewModelProvider).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AbTestViewModel.class, (Provider) abTestViewModelProvider).put(ExpertsViewModel.class, (Provider) expertsViewModelProvider).put(TopExpertsViewModel.class, (Provider) topExpertsViewModelProvider).put(MyExpertsViewModel.class, (Provider) myExpertsViewModelProvider).put(CategoryViewModel.class, (Provider) categoryViewModelProvider).put(MessagesViewModel.class, (Provider) messagesViewModelProvider).put(ExpertMessagesViewModel.class, (Provider) expertMessagesViewModelProvider).put(SearchExpertsResultViewModel.class, (Provider) searchExpertsResultViewModelProvider).put(VipViewModel.class, (Provider) vipViewModelProvider).put(MemberDetailsViewModel.class, (Provider) memberDetailsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
    }

    /**
     * Returns a new factory wrapping a newly built map on each call, so each injected fragment
     * gets its own factory object.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every factory here captures an outer-class provider field by value at this moment, so those
     * fields must already hold their factories before this subcomponent is built, or the view
     * model factories keep a null. No factory here depends on another, so the order of these lines
     * does not matter. The adviser repository provider is shared by four view models, and the
     * messages repository provider by three.
     */
    private void initialize(final MyExpertsFragmentSubcomponentBuilder builder) {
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

    @Override
    public void inject(MyExpertsFragment myExpertsFragment) {
      injectMyExpertsFragment(myExpertsFragment);
    }

    /**
     * Returns the same fragment that was passed in, after setting its members.
     */
    private MyExpertsFragment injectMyExpertsFragment(MyExpertsFragment instance) {
      // Members are set in this order, and the fragment can use all three only after inject
      // returns.
      MyExpertsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyExpertsFragment_MembersInjector.injectTrackingEventsManager(instance, getTrackingEventsManager());
      // get() runs at injection time, so the fragment receives one instance from the provider
      // rather than the provider itself; later changes on the provider's side do not reach an
      // already injected fragment.
      MyExpertsFragment_MembersInjector.injectFunnelTrackingEventsManager(instance, funnelTrackingEventsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Static, so it holds no reference to a component instance. Only the application can be set
   * through it; the modules always come from the defaults in build.
   */
  private static final class Builder implements MainComponent.Builder {
    private KasambaApplication application;

    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    @Override
    public Builder application(KasambaApplication application) {
      // A null application is rejected here at once rather than later in build, so the null check
      // in build only catches the case where this setter was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The three modules take their no-argument default when none was supplied. The application has
     * no default, so build fails with IllegalStateException until application() has been called.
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
      // Checked after the module defaults are filled in; the defaults are still created even when
      // this throws.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
