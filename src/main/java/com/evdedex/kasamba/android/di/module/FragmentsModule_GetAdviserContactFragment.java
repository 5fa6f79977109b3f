/*
 * Declares a subcomponent that injects AdviserContactFragment and puts its builder into the
 * support fragment injector factory map keyed by AdviserContactFragment.class. When such a
 * fragment requests injection, dagger-android resolves it through this entry.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.contact.AdviserContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetAdviserContactFragment.AdviserContactFragmentSubcomponent.class)
public abstract class FragmentsModule_GetAdviserContactFragment {
  /**
   * The module has only abstract bindings, so the constructor stays private.
   */
  private FragmentsModule_GetAdviserContactFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AdviserContactFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdviserContactFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdviserContactFragmentSubcomponent extends AndroidInjector<AdviserContactFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdviserContactFragment> {}
  }
}
