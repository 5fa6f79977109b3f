/*
 * Declares a subcomponent that injects AdviserProfileFragmentNew and adds its builder to the
 * support fragment injector factory map keyed by AdviserProfileFragmentNew.class. That is a
 * separate map entry from AdviserProfileFragment, since keys are exact classes.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragmentNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetAdviserProfileFragmentNew.AdviserProfileFragmentNewSubcomponent.class)
public abstract class FragmentsModule_GetAdviserProfileFragmentNew {
  /**
   * Never instantiated; only the abstract binding matters.
   */
  private FragmentsModule_GetAdviserProfileFragmentNew() {}

  @Binds
  @IntoMap
  @FragmentKey(AdviserProfileFragmentNew.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdviserProfileFragmentNewSubcomponent.Builder builder);

  @Subcomponent
  public interface AdviserProfileFragmentNewSubcomponent extends AndroidInjector<AdviserProfileFragmentNew> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdviserProfileFragmentNew> {}
  }
}
