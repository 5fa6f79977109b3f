/*
 * Declares a subcomponent that injects AddFundsFragment and binds its builder into the androidx
 * fragment injector factory map under AddFundsFragment.class. The dagger-android support lookup
 * for that fragment class then returns this factory.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.mywallet.presentation.addfunds.AddFundsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetAddFundsFragment.AddFundsFragmentSubcomponent.class)
public abstract class FragmentsModule_GetAddFundsFragment {
  /**
   * Never instantiated; the module holds only the abstract binding.
   */
  private FragmentsModule_GetAddFundsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AddFundsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddFundsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddFundsFragmentSubcomponent extends AndroidInjector<AddFundsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddFundsFragment> {}
  }
}
