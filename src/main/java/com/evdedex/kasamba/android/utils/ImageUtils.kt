/*
 * Downloads the full body at a URL into memory, opening the connection through New Relic and
 * Firebase Performance instrumentation wrappers. Any exception, such as a malformed URL or a
 * network failure, is logged at debug level and turns into a null result.
 */
package com.evdedex.kasamba.android.utils

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.ByteArrayOutputStream
import java.net.URL
import java.net.URLConnection

fun getLogoImage(url: String): ByteArray? {
    try {
        val connection = FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(URL(url).openConnection())) as URLConnection
        connection.inputStream.use { inputStream ->
            val byteArrayOutputStream = ByteArrayOutputStream()
            var bytesRead = 0
            val bytes = ByteArray(1024)
            // Copies 1024-byte chunks until read returns -1, writing only the count actually read,
            // since a chunk can be partial.
            bytesRead = inputStream.read(bytes, 0, 1024)
            while (bytesRead != -1) {
                byteArrayOutputStream.write(bytes, 0, bytesRead)
                bytesRead = inputStream.read(bytes, 0, 1024)
            }
            byteArrayOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        }
    } catch (e: Exception) {
        Log.d("ImageManager", "Error: $e")
        return null
    }
}
