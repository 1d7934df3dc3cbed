// Stand-in for CameraX's target config, use case and images.
package camera

import android.media.Image
import android.util.Size
import n0.s0_2
import target.ImageInfoAdapter

class TargetConfig(@JvmField val config: s0_2)

class CameraTarget

open class CameraImage(@JvmField val image: Image) {
    open fun getWidth() = image.width

    open fun getHeight() = image.height

    open fun getImageInfo() = ImageInfoAdapter(imaging.ImageInfoSnapshot(image.timestamp, null, capture.TagSet.EMPTY))
}

class ResizedImage(source: CameraImage, private val size: Size, private val info: ImageInfoAdapter) : CameraImage(source.image) {
    override fun getWidth() = size.width

    override fun getHeight() = size.height

    override fun getImageInfo() = info
}
