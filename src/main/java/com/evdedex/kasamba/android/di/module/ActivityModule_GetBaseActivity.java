/*
 * Declares a subcomponent that injects BaseActivity and binds its builder into the dagger-android
 * map of injector factories keyed by BaseActivity.class. The android injector looks up that key to
 * inject a BaseActivity.
 */
package com.evdedex.kasamba.android.di.module;

import android.app.Activity;

import com.evdedex.kasamba.android.ui.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_GetBaseActivity.BaseActivitySubcomponent.class)
public abstract class ActivityModule_GetBaseActivity {
  /**
   * The module only carries abstract bindings, so it is never instantiated.
   */
  private ActivityModule_GetBaseActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BaseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BaseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
  }
}
