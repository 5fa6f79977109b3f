/*
 * Registers member injection for RefillFragment: its own subcomponent, whose builder is placed in
 * the fragment injector map under RefillFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.mywallet.presentation.refill.RefillFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetRefillFragment.RefillFragmentSubcomponent.class)
public abstract class FragmentsModule_GetRefillFragment {
  private FragmentsModule_GetRefillFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(RefillFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RefillFragmentSubcomponent.Builder builder);

  /**
   * A fresh child graph per injection, parented by the component that includes this module, so it
   * sees that component's bindings.
   */
  @Subcomponent
  public interface RefillFragmentSubcomponent extends AndroidInjector<RefillFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RefillFragment> {}
  }
}
