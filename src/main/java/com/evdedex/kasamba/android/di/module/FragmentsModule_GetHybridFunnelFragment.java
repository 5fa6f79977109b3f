/*
 * Wires HybridFunnelFragment into member injection: its builder, used as the injector factory,
 * goes into the fragment factory map under the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetHybridFunnelFragment.HybridFunnelFragmentSubcomponent.class)
public abstract class FragmentsModule_GetHybridFunnelFragment {
  /**
   * The private constructor blocks instantiation; the graph is formed from the class's annotations
   * and abstract binding alone, so no instance of the module is ever needed.
   */
  private FragmentsModule_GetHybridFunnelFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HybridFunnelFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HybridFunnelFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HybridFunnelFragmentSubcomponent extends AndroidInjector<HybridFunnelFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HybridFunnelFragment> {}
  }
}
