/*
 * Declares a suspending configuration fetch that reports its outcome as a Boolean.
 */
package com.evdedex.kasamba.android.configuration.repository

interface ConfigurationRepository {

    suspend fun getConfiguration(): Boolean

}
