/*
 * Declares a subcomponent that injects MainActivity and adds its builder to the activity injector
 * factory map under MainActivity.class. That way dagger-android finds the right injector when a
 * MainActivity asks for injection.
 */
package com.evdedex.kasamba.android.di.module;

import android.app.Activity;

import com.evdedex.kasamba.android.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_GetMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_GetMainActivity {
  /**
   * Never instantiated; the module holds only an abstract binding.
   */
  private ActivityModule_GetMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
