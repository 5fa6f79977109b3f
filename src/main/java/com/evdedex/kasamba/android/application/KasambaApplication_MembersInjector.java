/*
 * Fills the two dispatching injector fields of the application object from providers. The
 * providers are stored at construction. injectMembers asks each provider for a value on every call
 * and assigns it through the static helpers. Those helpers write the package-private fields
 * directly and can also take ready-made values. create is a static shortcut for the constructor.
 */
package com.evdedex.kasamba.android.application;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KasambaApplication_MembersInjector implements MembersInjector<KasambaApplication> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  public KasambaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<KasambaApplication> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new KasambaApplication_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(KasambaApplication instance) {
    // Each call fetches values from the providers again, so whether the same injector is reused
    // depends on how the provider is scoped.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      KasambaApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // A direct field write works because the target fields have no access modifier and this class
    // is in the same package.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectActivityDispatchingAndroidInjector(
      KasambaApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}
