/*
 * Registers a generated Dagger Android subcomponent for each listed activity, so injection into an
 * instance succeeds only when its exact runtime class appears here.
 */
package com.evdedex.kasamba.android.di.module

import com.evdedex.kasamba.android.ui.BaseActivity
import com.evdedex.kasamba.android.ui.MainActivity
import com.evdedex.kasamba.android.ui.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector
    abstract fun getMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun getSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun getBaseActivity(): BaseActivity
}
