// Stand-in for Play services' availability check.
package availability

import android.content.Context
import android.content.pm.PackageManager

class ServicesAvailability {
    /** 0 when Play services is installed at [version] or later, 1 when it is missing, 2 when it is older. */
    fun checkAvailable(context: Context, version: Int) = try {
        // Play services' own check also reports a disabled package, as 3; this one never returns
        // 3.
        if (context.packageManager.getPackageInfo("com.google.android.gms", 0).longVersionCode >= version) 0 else 2
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    companion object {
        @JvmField
        val INSTANCE = ServicesAvailability()
    }
}

object ServicesVersion {
    const val REQUIRED = 12451000
}
