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
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddCcFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddFundsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHybridFunnelFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyWalletFragment;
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
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment_MembersInjector;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment_MembersInjector;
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
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment_MembersInjector;
import com.evdedex.kasamba.android.vip.VipViewModel;
import com.evdedex.kasamba.android.vip.VipViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per repository plus the tracking manager. The fragment subcomponents below
 * are inner classes so they can share these providers instead of creating their own.
 */
public final class DaggerMainComponent implements MainComponent {

  private RepositoryModule_ProvidesMessagesRepositoryImplFactory
      providesMessagesRepositoryImplProvider;

  private RepositoryModule_ProvidesSessionClientRepositoryFactory
          providesSessionClientRepositoryProvider;

  private RepositoryModule_ProvidesCategoryRepositoryFactory providesCategoryRepositoryProvider;

  private RepositoryModule_ProvidesMyWalletRepositoryFactory providesMyWalletRepositoryProvider;

  private RepositoryModule_ProvidesSubscriptionRepositoryFactory
      providesSubscriptionRepositoryProvider;

  private RepositoryModule_ProvidesPromotionRepositoryImplFactory
      providesPromotionRepositoryImplProvider;

  private RepositoryModule_ProvidesMemberDetailsRepositoryFactory
      providesMemberDetailsRepositoryProvider;

  private RepositoryModule_ProvidesExpertsListRepositoryFactory
      providesExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesTopExpertsListRepositoryFactory
      providesTopExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesMyExpertsListRepositoryFactory
      providesMyExpertsListRepositoryProvider;

  private RepositoryModule_ProvidesSearchExpertsRepositoryFactory
      providesSearchExpertsRepositoryProvider;

  /**
   * This tracking manager provider is shared by SubscriptionViewModel's factory. It is distinct
   * from the tracking events manager that the fragment injectors receive.
   */
  private TrackingModule_ProvideTrackingManagerFactory provideTrackingManagerProvider;

  private RepositoryModule_ProvidesAdviserRepositoryFactory providesAdviserRepositoryProvider;

  /**
   * Shared by AbTestViewModel's factory in every fragment subcomponent that builds view models.
   */
  private RepositoryModule_ProvidesAbTestRepositoryFactory providesAbTestRepositoryProvider;

  private RepositoryModule_ProvidesLocalizationRepositoryFactory
      providesLocalizationRepositoryProvider;

  private RepositoryModule_ProvidesConfigurationRepositoryFactory
      providesConfigurationRepositoryProvider;

  /**
   * Feeds AuthenticationViewModel. The registration repository is its only dependency.
   */
  private RepositoryModule_ProvidesRegistrationRepositoryFactory
      providesRegistrationRepositoryProvider;

  /**
   * Only the application is required. The three modules have no setters here, so build always
   * falls back to their no-argument constructors.
   */
  private static final class Builder implements MainComponent.Builder {
    private TrackingModule trackingModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private KasambaApplication application;

    @Override
    public Builder application(KasambaApplication application) {
      // Rejecting null here makes the failure point at the caller, rather than surfacing later in
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MainComponent build() {
      // The modules are created on demand because nothing else can supply them. Unlike the
      // application, none of them makes build fail.
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application has no default. Building without calling application(...) first throws
      // IllegalStateException naming the missing type.
      if (application == null) {
        throw new IllegalStateException(KasambaApplication.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Subcomponent for AddFundsFragment. It is the only fragment subcomponent shown that injects a
   * ViewModelFactory, so it owns a full set of view-model factories.
   */
  private final class AddFundsFragmentSubcomponentImpl implements
      FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent {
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
     * initialize must run here, before any inject call. The map built for the view-model factory
     * reads these provider fields directly.
     */
    private AddFundsFragmentSubcomponentImpl(AddFundsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The capacity of 20 matches the twenty put calls below, so the map is sized once up front.
      // Adding a view model means adding both a field and an entry here, and raising this count.
      // Each raw Provider cast is needed because a factory for one ViewModel subtype is not a
      // Provider<ViewModel> under Java generics. The cast is unchecked, so a factory registered
      // under the wrong class key only fails when that view model is requested.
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
     * Every call builds a new map and a new ViewModelFactory. Each injected fragment therefore
     * gets its own factory instance, backed by the providers fixed in initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory is created from the enclosing component's repository and tracking providers.
     * Those are read once, when this subcomponent is constructed. They must already be assigned at
     * that point, because later changes to the outer fields are not seen by factories created
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddFundsFragmentSubcomponentBuilder builder) {
      this.reviewsViewModelProvider =
          ReviewsViewModel_Factory.create(providesAdviserRepositoryProvider);
      this.adviserContactViewModelProvider =
          AdviserContactViewModel_Factory.create(providesSessionClientRepositoryProvider);
      // SubscriptionViewModel is the only view model here that takes the tracking manager as well
      // as a repository. The tracking manager comes first.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(
              provideTrackingManagerProvider, providesAdviserRepositoryProvider);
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
      this.abTestViewModelProvider = AbTestViewModel_Factory.create(providesAbTestRepositoryProvider);
      this.expertsViewModelProvider =
          ExpertsViewModel_Factory.create(providesExpertsListRepositoryProvider);
      this.topExpertsViewModelProvider =
          TopExpertsViewModel_Factory.create(providesTopExpertsListRepositoryProvider);
      this.myExpertsViewModelProvider =
          MyExpertsViewModel_Factory.create(providesMyExpertsListRepositoryProvider);
      this.categoryViewModelProvider =
          CategoryViewModel_Factory.create(providesCategoryRepositoryProvider);
      // MessagesViewModel and ExpertMessagesViewModel take the same two repositories in the same
      // order: messages first, then promotion. Swapping the arguments would not compile if the
      // parameter types differ, so keep the order in step with the view-model constructors.
      this.messagesViewModelProvider =
          MessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.expertMessagesViewModelProvider =
          ExpertMessagesViewModel_Factory.create(
              providesMessagesRepositoryImplProvider, providesPromotionRepositoryImplProvider);
      this.searchExpertsResultViewModelProvider =
          SearchExpertsResultViewModel_Factory.create(providesSearchExpertsRepositoryProvider);
      // VipViewModel reuses the messages repository provider rather than having a repository of
      // its own.
      this.vipViewModelProvider = VipViewModel_Factory.create(providesMessagesRepositoryImplProvider);
      this.memberDetailsViewModelProvider =
          MemberDetailsViewModel_Factory.create(providesMemberDetailsRepositoryProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(providesSubscriptionRepositoryProvider);
    }

    @Override
    public void inject(AddFundsFragment fragment) {
      injectAddFundsFragment(fragment);
    }

    /**
     * Both members are set on the given instance before it is returned. Only inject calls this,
     * and it ignores the return value.
     */
    private AddFundsFragment injectAddFundsFragment(AddFundsFragment instance) {
      AddFundsFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      AddFundsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * The seed instance must be set before build. A null seed is rejected in seedInstance, and a
   * missing one makes build throw.
   */
  private final class AddFundsFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder {
    private AddFundsFragment seedInstance;

    @Override
    public void seedInstance(AddFundsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent build() {
      // This fails fast when seedInstance was never called. The message names the fragment class
      // so the missing binding is easy to trace.
      if (seedInstance == null) {
        throw new IllegalStateException(AddFundsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new AddFundsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * HybridFunnelFragment only receives the tracking events manager, so this subcomponent keeps no
   * view-model factories. The builder is accepted but none of its state is read.
   */
  private final class HybridFunnelFragmentSubcomponentImpl implements
      FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent {
    private HybridFunnelFragmentSubcomponentImpl(HybridFunnelFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HybridFunnelFragment fragment) {
      injectHybridFunnelFragment(fragment);
    }

    private HybridFunnelFragment injectHybridFunnelFragment(HybridFunnelFragment instance) {
      HybridFunnelFragment_MembersInjector.injectTrackingEventsManager(
          instance, getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * Same contract as the other fragment builders: seedInstance rejects null, and build throws if
   * it was never called.
   */
  private final class HybridFunnelFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder {
    private HybridFunnelFragment seedInstance;

    @Override
    public void seedInstance(HybridFunnelFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HybridFunnelFragment.class.getCanonicalName()
            + " must be set");
      }
      return new HybridFunnelFragmentSubcomponentImpl(this);
    }
  }

  /**
   * AddCcFragment only receives tracking events. Like the hybrid funnel subcomponent, it reads
   * nothing from its builder.
   */
  private final class AddCcFragmentSubcomponentImpl implements
      FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent {
    private AddCcFragmentSubcomponentImpl(AddCcFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCcFragment fragment) {
      injectAddCcFragment(fragment);
    }

    private AddCcFragment injectAddCcFragment(AddCcFragment instance) {
      AddCcFragment_MembersInjector.injectTrackingEvents(instance, getTrackingEventsManager());
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null fragment before build, or build throws
   * IllegalStateException.
   */
  private final class AddCcFragmentSubcomponentBuilder
      extends
      FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder {
    private AddCcFragment seedInstance;

    @Override
    public void seedInstance(AddCcFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddCcFragment.class.getCanonicalName() + " must be set");
      }
      return new AddCcFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Declares the same twenty view-model factory fields as the AddFunds subcomponent. When a view
   * model is added to one list, the other needs the matching field.
   */
  private final class MyWalletFragmentSubcomponentImpl implements
      FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent {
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
  }
}
