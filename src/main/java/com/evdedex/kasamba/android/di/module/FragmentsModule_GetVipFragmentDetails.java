/*
 * Registers how VipFragmentDetails is injected: a dedicated subcomponent whose builder is entered
 * in the fragment factory map, keyed by VipFragmentDetails.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.vip.VipFragmentDetails;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetVipFragmentDetails.VipFragmentDetailsSubcomponent.class)
public abstract class FragmentsModule_GetVipFragmentDetails {
  private FragmentsModule_GetVipFragmentDetails() {}

  /**
   * The builder doubles as the factory, so the map entry can be bound without a method body.
   */
  @Binds
  @IntoMap
  @FragmentKey(VipFragmentDetails.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VipFragmentDetailsSubcomponent.Builder builder);

  @Subcomponent
  public interface VipFragmentDetailsSubcomponent extends AndroidInjector<VipFragmentDetails> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<VipFragmentDetails> {}
  }
}
