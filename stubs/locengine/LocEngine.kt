// Stand-in for MapLibre's location engine types.
package locengine

import core.LocationResult

interface LocationUpdateCallback {
    fun onLocationResult(result: LocationResult)

    fun onFailure(exception: Exception)
}

class EngineConfig(@JvmField val mode: Int)

interface LocationSource
