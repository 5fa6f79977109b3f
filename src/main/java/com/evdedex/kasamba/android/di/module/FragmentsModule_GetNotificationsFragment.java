/*
 * Connects NotificationsFragment to member injection by binding its subcomponent builder into the
 * fragment injector map, keyed by NotificationsFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetNotificationsFragment.NotificationsFragmentSubcomponent.class)
public abstract class FragmentsModule_GetNotificationsFragment {
  private FragmentsModule_GetNotificationsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NotificationsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent carries no modules of its own, so the fragment's injected members are
   * satisfied only from bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<NotificationsFragment> {}
  }
}
