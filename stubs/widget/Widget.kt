// Stand-in for AppCompat's action-menu listeners.
package widget

import menu.MenuModel

interface ActionMenuListener {
    fun onMenuModeChange(menu: MenuModel)
}

interface MenuItemClickListener
