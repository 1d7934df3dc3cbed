// Stand-in for MapLibre's location component and engine request.
package org.maplibre.android.location

import android.location.Location

class t_2 {
    @JvmField
    var location: Location? = null

    fun q(location: Location?, fromLast: Boolean) {
        this.location = location
    }
}

class x_2(@JvmField val kind: Int)
