/*
 * Declares a Dagger map key whose value is a ViewModel class, so annotated provider methods add
 * entries to a map keyed by that class.
 */
package com.evdedex.kasamba.android.di.scope

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * A key for ViewModelProvider to find a corresponding ViewModel
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
)
/**
 * Runtime retention keeps the class value readable at runtime.
 */
annotation class ViewModelKey(val value: KClass<out ViewModel>)
