// Stand-in for CameraX's target option keys and image info.
package target

import capture.ConfigKey
import imaging.ImageInfoSnapshot

object TargetOptions {
    @JvmField
    val TARGET_CLASS = ConfigKey("camerax.core.target.class")

    @JvmField
    val TARGET_NAME = ConfigKey("camerax.core.target.name")
}

class ImageInfoAdapter(private val snapshot: ImageInfoSnapshot) {
    fun getTimestamp() = snapshot.timestamp
}
