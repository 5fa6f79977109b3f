/*
 * Wires ReviewsFragment into member injection through a dedicated subcomponent, with its builder
 * entered in the fragment factory map under ReviewsFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetReviewsFragment.ReviewsFragmentSubcomponent.class)
public abstract class FragmentsModule_GetReviewsFragment {
  private FragmentsModule_GetReviewsFragment() {}

  /**
   * Binds the builder under the Fragment-typed factory map; the wildcard lets factories for
   * different fragment types share one map.
   */
  @Binds
  @IntoMap
  @FragmentKey(ReviewsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReviewsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ReviewsFragmentSubcomponent extends AndroidInjector<ReviewsFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ReviewsFragment> {}
  }
}
