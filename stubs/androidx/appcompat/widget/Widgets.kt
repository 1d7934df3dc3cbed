// Stand-in for AppCompat's ActionMenuView and Toolbar.
package androidx.appcompat.widget

import java.util.concurrent.CopyOnWriteArrayList
import platform.PlatformBridge
import providers.MenuProviderEntry
import widget.MenuItemClickListener

/**
 * Unlike AppCompat's ActionMenuView, which is a View built from a Context, this is a plain class.
 */
class ActionMenuView {
    @JvmField
    var z0: MenuItemClickListener? = null

    @JvmField
    var u0: PlatformBridge? = null
}

class Toolbar {
    @JvmField
    val G0 = MenuHost()

    class MenuHost {
        @JvmField
        val entries = CopyOnWriteArrayList<MenuProviderEntry>()
    }
}
