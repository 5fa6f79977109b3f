/*
 * Declares a subcomponent that injects AddCcFragment and binds its builder into the dagger-android
 * support map of fragment injector factories, keyed by AddCcFragment.class. Injecting an
 * AddCcFragment looks up that key.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.mywallet.presentation.addcreditcard.AddCcFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetAddCcFragment.AddCcFragmentSubcomponent.class)
public abstract class FragmentsModule_GetAddCcFragment {
  /**
   * The module is only abstract bindings and is never instantiated.
   */
  private FragmentsModule_GetAddCcFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AddCcFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddCcFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddCcFragmentSubcomponent extends AndroidInjector<AddCcFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCcFragment> {}
  }
}
