// Stand-in for CameraX's forwarding image listener.
package callbacks

import capture.ImageListener
import capture.ImageReaderProxy

class ForwardingCallback(@JvmField val kind: Int, private val proxy: ImageReaderProxy, private val listener: ImageListener) : ImageListener {
    override fun onImageAvailable(reader: ImageReaderProxy) = listener.onImageAvailable(proxy)
}
