/*
 * Gives SearchExpertsResultFragment member injection by declaring a subcomponent for it and
 * binding that subcomponent's builder into the fragment factory map under the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.experts.presentation.searchresult.SearchExpertsResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetSearchExpertsResultFragment.SearchExpertsResultFragmentSubcomponent.class)
public abstract class FragmentsModule_GetSearchExpertsResultFragment {
  private FragmentsModule_GetSearchExpertsResultFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SearchExpertsResultFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchExpertsResultFragmentSubcomponent.Builder builder);

  /**
   * Built once per injection request and seeded with the fragment instance first, so bindings
   * inside the subcomponent may depend on that specific SearchExpertsResultFragment.
   */
  @Subcomponent
  public interface SearchExpertsResultFragmentSubcomponent extends AndroidInjector<SearchExpertsResultFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SearchExpertsResultFragment> {}
  }
}
