/*
 * Declares a subcomponent that injects SplashActivity and places its builder in the activity
 * injector factory map keyed by SplashActivity.class. The dagger-android lookup for that class
 * then resolves to it.
 */
package com.evdedex.kasamba.android.di.module;

import android.app.Activity;

import com.evdedex.kasamba.android.ui.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_GetSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_GetSplashActivity {
  /**
   * The module is abstract and only binds, so no instance is ever made.
   */
  private ActivityModule_GetSplashActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
