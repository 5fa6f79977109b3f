/*
 * Lets HoroscopesFragment be injected through its own subcomponent, reached through the fragment
 * injector map entry keyed by HoroscopesFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.ui.fragments.HoroscopesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetHoroscopesFragment.HoroscopesFragmentSubcomponent.class)
public abstract class FragmentsModule_GetHoroscopesFragment {
  private FragmentsModule_GetHoroscopesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HoroscopesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HoroscopesFragmentSubcomponent.Builder builder);

  /**
   * A new subcomponent is built for each injection, and its builder receives the fragment instance
   * before build, so bindings inside it can depend on the fragment itself.
   */
  @Subcomponent
  public interface HoroscopesFragmentSubcomponent extends AndroidInjector<HoroscopesFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HoroscopesFragment> {}
  }
}
