// Stand-in for CameraX's configs, image reader proxy and tag set.
package capture

import android.view.Surface
import camera.CameraImage
import java.util.concurrent.Executor
import n0.s0_2

class ConfigKey(@JvmField val id: String)

/** Options by key, each with its priority and value. */
open class FrozenConfig(@JvmField val options: LinkedHashMap<ConfigKey, Pair<Int, Any?>>) : s0_2 {
    /**
     * Keys come back in insertion order here; CameraX's options bundle sorts them by option id.
     */
    override fun f() = options.keys

    override fun h(key: ConfigKey) = options[key]?.first

    override fun a(key: ConfigKey) = options[key]?.second

    fun retrieveOption(key: ConfigKey, default: Any?) = if (options.containsKey(key)) a(key) else default

    companion object {
        @JvmStatic
        fun from(config: MutableConfig) = FrozenConfig(LinkedHashMap(config.options))
    }
}

class MutableConfig : FrozenConfig(LinkedHashMap()) {
    fun insertOption(key: ConfigKey, value: Any?) = insertOption(key, DEFAULT_PRIORITY, value)

    fun insertOption(key: ConfigKey, priority: Int, value: Any?) {
        // Replaces regardless of priority; CameraX keeps one value per priority.
        options[key] = Pair(priority, value)
    }

    companion object {
        const val DEFAULT_PRIORITY = 1

        @JvmStatic
        fun create() = MutableConfig()
    }
}

interface ImageReaderProxy {
    fun acquireLatestImage(): CameraImage?

    fun acquireNextImage(): CameraImage?

    fun close()

    fun getHeight(): Int

    fun getWidth(): Int

    fun getImageFormat(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface?

    fun setOnImageAvailableListener(listener: ImageListener, executor: Executor)

    fun clearOnImageAvailableListener()
}

fun interface ImageListener {
    fun onImageAvailable(reader: ImageReaderProxy)
}

class TagSet {
    companion object {
        @JvmField
        val EMPTY = TagSet()
    }
}
