/*
 * Fetches the configuration from the API and copies each returned key and value into the private
 * "configuration" SharedPreferences. getConfiguration awaits the call, writes the values on
 * success, reports a failed response to LogglyManager, and returns true whenever it returns
 * normally.
 */
package com.evdedex.kasamba.android.configuration.data.network

import android.content.Context
import android.content.SharedPreferences
import com.evdedex.kasamba.android.configuration.data.ConfigurationApi
import com.evdedex.kasamba.android.configuration.repository.ConfigurationRepository
import com.evdedex.kasamba.android.managers.LogglyManager

class ConfigurationRepositoryImpl(
    private val context: Context,
    private val configurationApi: ConfigurationApi
) : ConfigurationRepository {
    override suspend fun getConfiguration(): Boolean {
        // await suspends until the response arrives, and any exception it throws goes on to the
        // caller.
        val response = configurationApi.getConfiguration("1.0.0", "Android").await()
        if (response?.isSuccessful == true) {
            initConfiguration(response.body()?.result)
        } else {
            LogglyManager.getInstance()
                .sendServerErrorResponse("ClientConfiguration?appVersion=1.2", response?.message())
        }
        return true
    }

    /**
     * A null map writes nothing; keys missing from the map keep their stored values, and matching
     * keys are overwritten.
     */
    private fun initConfiguration(stringsMap: MutableMap<String, String>?) {
        val preference: SharedPreferences =
            context.getSharedPreferences("configuration", Context.MODE_PRIVATE)
        val editor = preference.edit()
        if (stringsMap != null) {
            stringsMap.forEach { (key, value) -> editor.putString(key, value) }
            editor.apply()
        }
    }

}
