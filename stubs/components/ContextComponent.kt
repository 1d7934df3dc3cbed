// Stand-in for a Dagger component built on a Context.
package components

import android.content.Context

class ContextComponent(@JvmField val context: Context, @JvmField val handler: Any, @JvmField val factory: Any, @JvmField val kind: Int)
