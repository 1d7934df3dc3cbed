// Stand-in for AndroidX's preconditions and Play services' location result.
package core

import android.location.Location

object Preconditions {
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))
}

class LocationResult(private val locations: List<Location>) {
    fun getLastLocation() = locations.lastOrNull()
}
