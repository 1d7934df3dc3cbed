// Stand-in for MapLibre's platform location source.
package fallback

import android.content.Context
import locengine.LocationSource

class AndroidLocationSource(@JvmField val context: Context, @JvmField val kind: Int) : LocationSource
