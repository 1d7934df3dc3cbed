// Stand-in for AppCompat's menu builder and its callback.
package menu

import android.view.MenuItem

class MenuModel

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
}
