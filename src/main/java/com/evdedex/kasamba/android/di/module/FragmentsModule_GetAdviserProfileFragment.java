/*
 * Declares a subcomponent that injects AdviserProfileFragment and binds its builder into the
 * androidx fragment injector factory map under AdviserProfileFragment.class. The key is the exact
 * class, so AdviserProfileFragmentNew needs its own module.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetAdviserProfileFragment.AdviserProfileFragmentSubcomponent.class)
public abstract class FragmentsModule_GetAdviserProfileFragment {
  /**
   * No instance is ever made; the binding is abstract.
   */
  private FragmentsModule_GetAdviserProfileFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AdviserProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdviserProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdviserProfileFragmentSubcomponent extends AndroidInjector<AdviserProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdviserProfileFragment> {}
  }
}
