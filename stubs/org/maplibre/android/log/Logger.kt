// Stand-in for MapLibre's logger.
package org.maplibre.android.log

import android.util.Log

object Logger {
    @JvmStatic
    fun e(tag: String, message: String, error: Throwable) {
        // Always logs, unlike MapLibre's Logger, which filters by verbosity.
        Log.e(tag, message, error)
    }
}
