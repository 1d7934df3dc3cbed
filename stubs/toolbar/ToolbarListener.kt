// Stand-in for AppCompat's toolbar menu-item listener.
package toolbar

import widget.MenuItemClickListener

class ToolbarListener(@JvmField val owner: Any) : MenuItemClickListener
