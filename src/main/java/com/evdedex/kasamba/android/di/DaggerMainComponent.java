package com.evdedex.kasamba.android.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetBaseActivity;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetMainActivity;
import com.evdedex.kasamba.android.di.module.ActivityModule_GetSplashActivity;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddCcFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAddFundsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserContactFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetAdviserProfileFragmentNew;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetChatFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetCustomerReviews;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetExpertMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHoroscopesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetHybridFunnelFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetLoginFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMessagesFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyExpertsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetMyWalletFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetNotificationsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetOnboardingFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReadingsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRefillFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetRegistrationFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReviewsFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetReviewsFragmentNew;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetSearchExpertsResultFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetTranscriptFragment;
import com.evdedex.kasamba.android.di.module.FragmentsModule_GetVipFragmentDetails;
import com.evdedex.kasamba.android.di.module.NetworkModule;
import com.evdedex.kasamba.android.di.module.NetworkModule_ProvidesLogglyApiFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvideTrackingManagerFactory;
import com.evdedex.kasamba.android.di.module.TrackingModule_ProvidesPrefsManagerFactory;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment;
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew;
import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment;
import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.onesignal.OneSignalNotificationOpenedHandler;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.tracking.data.LogglyApi;
import com.evdedex.kasamba.android.tracking.data.network.AppsFlyerTrackingManager;
import com.evdedex.kasamba.android.tracking.data.network.LogglyTrackingManager;
import com.evdedex.kasamba.android.tracking.data.network.NewrelicTrackingManager;
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.ui.fragments.CustomerReviews;
import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;
import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;
import com.evdedex.kasamba.android.vip.VipFragmentDetails;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that owns the Activity and Fragment injector maps and builds the tracking graph
 * for the notification-opened handler. Every getter below builds new wrappers on each call and
 * holds no cached instance of its own.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Each builder provider below is a map value in the injector maps further down. It must be
   * assigned before those maps are built, or the matching screen cannot be injected.
   */
  private Provider<ActivityModule_GetBaseActivity.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_GetMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.Builder>
      adviserProfileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.Builder>
      readingsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.Builder>
      reviewsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.Builder>
      adviserContactFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.Builder>
      reviewsFragmentNewSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.Builder>
      addCcFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.Builder>
      myWalletFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.Builder>
      expertListWithCategoryFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.Builder>
      searchExpertsResultFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.Builder>
      loginFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.Builder>
      registrationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.Builder>
      transcriptFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.Builder>
      messagesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.Builder>
      myExpertsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.Builder>
      expertMessagesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.Builder>
      hybridFunnelFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.Builder>
      addFundsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.Builder>
      refillFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.Builder>
      chatFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.Builder>
      horoscopesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.Builder>
      customerReviewsSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.Builder>
      vipFragmentDetailsSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.Builder>
      notificationsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.Builder>
      onboardingFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.Builder>
      adviserProfileFragmentNewSubcomponentBuilderProvider;

  private Provider<ActivityModule_GetSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  /**
   * These four fields are read by the getters below and must be set before any getter runs.
   * Otherwise getPrefsManager and getLogglyApi dereference null.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private NetworkModule networkModule;

  private KasambaApplication application;

  private TrackingModule trackingModule;

  /**
   * A new DispatchingAndroidInjector is made on every call, over a freshly built map. Callers that
   * keep the result do not see later changes to the provider fields.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Keys are matched against the exact runtime class of the fragment being injected. A subclass of
   * a listed fragment needs its own entry, and a fragment not listed here makes injection throw.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity of 25 equals the number of put calls below. Keep the two in step when adding or
    // removing a fragment. The raw Provider casts let a builder provider stand where a Provider of
    // AndroidInjector.Factory is expected.
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(25)
        .put(ReviewsFragment.class, (Provider) reviewsFragmentSubcomponentBuilderProvider)
        .put(ReviewsFragmentNew.class, (Provider) reviewsFragmentNewSubcomponentBuilderProvider)
        .put(AdviserContactFragment.class,
            (Provider) adviserContactFragmentSubcomponentBuilderProvider)
        .put(AdviserProfileFragment.class,
            (Provider) adviserProfileFragmentSubcomponentBuilderProvider)
        .put(ReadingsFragment.class, (Provider) readingsFragmentSubcomponentBuilderProvider)
        .put(RegistrationFragment.class,
            (Provider) registrationFragmentSubcomponentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
        .put(TranscriptFragment.class, (Provider) transcriptFragmentSubcomponentBuilderProvider)
        .put(MyExpertsFragment.class, (Provider) myExpertsFragmentSubcomponentBuilderProvider)
        .put(MessagesFragment.class, (Provider) messagesFragmentSubcomponentBuilderProvider)
        .put(SearchExpertsResultFragment.class,
            (Provider) searchExpertsResultFragmentSubcomponentBuilderProvider)
        .put(MyWalletFragment.class, (Provider) myWalletFragmentSubcomponentBuilderProvider)
        .put(AddCcFragment.class, (Provider) addCcFragmentSubcomponentBuilderProvider)
        .put(HybridFunnelFragment.class,
            (Provider) hybridFunnelFragmentSubcomponentBuilderProvider)
        .put(AddFundsFragment.class, (Provider) addFundsFragmentSubcomponentBuilderProvider)
        .put(RefillFragment.class, (Provider) refillFragmentSubcomponentBuilderProvider)
        .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
        .put(HoroscopesFragment.class, (Provider) horoscopesFragmentSubcomponentBuilderProvider)
        .put(CustomerReviews.class, (Provider) customerReviewsSubcomponentBuilderProvider)
        .put(ExpertMessagesFragment.class,
            (Provider) expertMessagesFragmentSubcomponentBuilderProvider)
        .put(VipFragmentDetails.class, (Provider) vipFragmentDetailsSubcomponentBuilderProvider)
        .put(NotificationsFragment.class,
            (Provider) notificationsFragmentSubcomponentBuilderProvider)
        .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentBuilderProvider)
        .put(AdviserProfileFragmentNew.class,
            (Provider) adviserProfileFragmentNewSubcomponentBuilderProvider)
        .put(ExpertListWithCategoryFragment.class,
            (Provider) expertListWithCategoryFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * As with the fragment injector, each call wraps a newly built map, so nothing is shared between
   * calls.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * BaseActivity matches only an instance whose class is exactly BaseActivity. MainActivity and
   * SplashActivity are listed separately because a superclass key does not cover them.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // The capacity of 3 matches the three activity entries.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(3)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Each tracking manager calls this separately. Whether they share one PrefsManager depends only
   * on what providesPrefsManager returns for this module and application.
   */
  private PrefsManager getPrefsManager() {
    return TrackingModule_ProvidesPrefsManagerFactory.proxyProvidesPrefsManager(
        trackingModule, application);
  }

  private AppsFlyerTrackingManager getAppsFlyerTrackingManager() {
    return new AppsFlyerTrackingManager(application, getPrefsManager());
  }

  private NewrelicTrackingManager getNewrelicTrackingManager() {
    return new NewrelicTrackingManager(application, getPrefsManager());
  }

  /**
   * The Retrofit provider is queried on every call. Each LogglyApi gets whatever instance that
   * provider hands out at that moment.
   */
  private LogglyApi getLogglyApi() {
    return NetworkModule_ProvidesLogglyApiFactory.proxyProvidesLogglyApi(
        networkModule, providesRetrofitProvider.get());
  }

  /**
   * Builds its own LogglyApi and PrefsManager, so a Retrofit that fails to build also fails this
   * manager and the whole tracking set.
   */
  private LogglyTrackingManager getLogglyTrackingManager() {
    return new LogglyTrackingManager(getLogglyApi(), getPrefsManager());
  }

  /**
   * All three managers are constructed eagerly on every call, including the Loggly one that pulls
   * in Retrofit. The capacity of 3 matches the three adds. The result is a Set, so consumers
   * should not depend on the order of the add calls.
   */
  private Set<TrackingEvents> getSetOfTrackingEvents() {
    return SetBuilder.<TrackingEvents>newSetBuilder(3)
        .add(getAppsFlyerTrackingManager())
        .add(getNewrelicTrackingManager())
        .add(getLogglyTrackingManager())
        .build();
  }

  /**
   * Rebuilds the full set of tracking managers each time. Two callers therefore get separate
   * TrackingEventsManager wiring unless provideTrackingManager itself returns a shared instance.
   */
  private TrackingEventsManager getTrackingEventsManager() {
    return TrackingModule_ProvideTrackingManagerFactory.proxyProvideTrackingManager(
        trackingModule, getSetOfTrackingEvents());
  }

  /**
   * The handler receives a newly assembled TrackingEventsManager. Constructing it triggers
   * construction of every tracking manager and the Loggly API beneath it.
   */
  private OneSignalNotificationOpenedHandler getOneSignalNotificationOpenedHandler() {
    return new OneSignalNotificationOpenedHandler(getTrackingEventsManager());
  }
}
