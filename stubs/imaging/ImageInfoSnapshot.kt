// Stand-in for CameraX's immutable image info.
package imaging

import capture.TagSet

class ImageInfoSnapshot(@JvmField val timestamp: Long, @JvmField val tag: Any?, @JvmField val tags: TagSet)
