/*
 * Registers how MyWalletFragment is injected: a subcomponent for that fragment, whose builder is
 * bound into the fragment factory map under the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetMyWalletFragment.MyWalletFragmentSubcomponent.class)
public abstract class FragmentsModule_GetMyWalletFragment {
  private FragmentsModule_GetMyWalletFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MyWalletFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyWalletFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MyWalletFragmentSubcomponent extends AndroidInjector<MyWalletFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MyWalletFragment> {}
  }
}
