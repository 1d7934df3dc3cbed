// Stand-in for MapLibre's Play-services location source.
package platform

import android.content.Context
import locengine.LocationSource
import menu.MenuModel

class PlatformBridge(@JvmField val context: Context, @JvmField val kind: Int) : LocationSource {
    @JvmField
    var menu: MenuModel? = null

    fun onMenuModeChange(menu: MenuModel) {
        this.menu = menu
    }
}
