/*
 * Declares a subcomponent that injects ExpertListWithCategoryFragment and binds its builder into
 * the androidx fragment injector factory map under ExpertListWithCategoryFragment.class. When that
 * fragment requests injection, dagger-android looks up this key and uses the subcomponent builder
 * to create its injector.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetExpertListWithCategoryFragment.ExpertListWithCategoryFragmentSubcomponent.class)
public abstract class FragmentsModule_GetExpertListWithCategoryFragment {
  /**
   * The module carries only an abstract binding, so the constructor is private and unused.
   */
  private FragmentsModule_GetExpertListWithCategoryFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ExpertListWithCategoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ExpertListWithCategoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ExpertListWithCategoryFragmentSubcomponent extends AndroidInjector<ExpertListWithCategoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExpertListWithCategoryFragment> {}
  }
}
