// Stand-in for a library's diagnostics.
package diag

import android.util.Log

object Diagnostics {
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    fun warn(message: String) {
        Log.w("Diagnostics", message)
    }
}
