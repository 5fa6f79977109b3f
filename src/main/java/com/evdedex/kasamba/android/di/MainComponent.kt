/*
 * Declares the app's singleton Dagger graph, built from the listed modules, with the application
 * object bound into it through the builder. The application call must be made before build. The
 * inject methods fill the @Inject fields of the application, the deeplink manager and the
 * OneSignal manager, which are passed in from outside the graph.
 */
package com.evdedex.kasamba.android.di

import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.di.module.ActivityModule
import com.evdedex.kasamba.android.di.module.FragmentsModule
import com.evdedex.kasamba.android.di.module.ManagerModule
import com.evdedex.kasamba.android.di.module.NetworkModule
import com.evdedex.kasamba.android.di.module.RepositoryModule
import com.evdedex.kasamba.android.di.module.TrackingModule
import com.evdedex.kasamba.android.di.module.ViewModelModule
import com.evdedex.kasamba.android.managers.DeeplinkManager
import com.evdedex.kasamba.android.managers.OneSignalManager
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ViewModelModule::class,
        ActivityModule::class,
        FragmentsModule::class,
        NetworkModule::class,
        RepositoryModule::class,
        TrackingModule::class,
        ManagerModule::class
    ]
)
interface MainComponent {

    fun inject(myApplication: KasambaApplication)
    fun inject(deeplinkManager: DeeplinkManager)
    fun inject(oneSignal: OneSignalManager)

    /**
     * Dagger generates this builder, and the KasambaApplication given to application() can then be
     * injected anywhere in the graph.
     */
    @Component.Builder
    interface Builder {
        fun build(): MainComponent

        @BindsInstance
        fun application(myApplication: KasambaApplication): Builder
    }
}
