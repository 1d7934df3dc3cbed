/*
 * Robolectric tests for the PlatformBuilder, ContentInfoWrapper, PlatformHandler and
 * ScopeDispatcher roles that wrap platform and CameraX types. The roles cover cursors, content
 * info, emoji span checks, futures, device quirks, camera options, stream maps and an image
 * reader. Each role is chosen by its constructor argument, and most tests compare the wrapper's
 * answers with those of the wrapped platform object.
 */
package app

import android.content.ClipData
import android.graphics.ImageFormat
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.ContentInfo
import android.view.View
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import app.handler.ScopeDispatcher
import app.platform.channel.ContentInfoWrapper
import app.platform.channel.MouseCursorPlugin
import app.platform.channel.PlatformBuilder
import app.platform.channel.PlatformHandler
import camera.CameraTarget
import camera.ResizedImage
import capture.ConfigKey
import capture.ImageReaderProxy
import capture.MutableConfig
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.StreamConfigurationMapBuilder
import service.ImageReaderWrapper
import target.TargetOptions

@RunWith(RobolectricTestRunner::class)
class RolesTest {
    @Test
    fun cursor() {
        // setup runs onCreate, which is the only place the cursor field is assigned.
        val cursor = Robolectric.buildActivity(MainActivity::class.java).setup().get().cursor!!
        val view = (cursor.value as MouseCursorPlugin).view as View
        // Each cursor name must set the view's pointer icon to the listed type; an unknown name
        // falls back to 1000 rather than failing.
        for ((name, type) in listOf("click" to 1002, "unknown" to 1000, "resizeDownLeft" to 1016)) {
            cursor.activateSystemCursor(name)
            assertEquals(name, type, view.pointerIcon.type)
        }
    }

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("label", "text")
        val builder = PlatformBuilder(clip, ContentInfo.SOURCE_APP)
        // B replaces the source given to the constructor, so the built info reports
        // SOURCE_CLIPBOARD. The flags stay 0 because none were set.
        builder.B(ContentInfo.SOURCE_CLIPBOARD)
        builder.setExtras(Bundle().apply { putInt("k", 7) })
        builder.w(Uri.parse("https://example.org/a"))
        val info = builder.build().a
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.b())
        assertSame(clip, info.c())
        assertEquals(0, info.e())
        assertEquals(Uri.parse("https://example.org/a"), info.f().linkUri)
        assertEquals(7, info.f().extras!!.getInt("k"))
        // toString nests the platform ContentInfo's text inside the compat wrapper's text.
        assertTrue(info.toString(), info.toString().startsWith("ContentInfoCompat{ContentInfo{"))
    }

    @Test
    fun emojiExclusion() {
        val match = ContentInfoWrapper(3, "abc")
        val state = t2.t_2().apply { c = 11 }
        // The span 0..3 is xab, not abc, so d returns true and leaves c at 11. The span 1..4 is
        // exactly abc, so d returns false and sets c to 7.
        assertTrue(match.d("xabcx", 0, 3, state))
        assertEquals(11, state.c)
        assertFalse(match.d("xabcx", 1, 4, state))
        assertEquals(7, state.c)
    }

    @Test
    fun futures() {
        val list = s0.i_2()
        val chain = s0.d_2()
        for (role in listOf<g1.i_2>(PlatformBuilder(list as Any), ContentInfoWrapper(4, chain))) {
            // Each wrapper accepts one completer through q and throws IllegalStateException on a
            // second.
            role.q(g1.h_2())
            assertThrows(IllegalStateException::class.java) { role.q(g1.h_2()) }
        }
        val done = g1.h_2()
        val failed = g1.h_2()
        val error = RuntimeException("no")
        // a completes the future with its value and i fails it, so get rethrows the error wrapped
        // in ExecutionException.
        PlatformHandler(0, done).a("v")
        PlatformHandler(0, failed).i(error)
        assertEquals("v", done.future.get())
        assertSame(error, assertThrows(ExecutionException::class.java) { failed.future.get() }.cause)
        assertTrue(list.c0 != null && chain.Y != null)
    }

    @Test
    fun quirks() {
        // A local function, so every call builds fresh objects that read Build at construction
        // time; on the default Robolectric device all three are null.
        fun found() = listOf(ContentInfoWrapper().value, PlatformBuilder(0).target, PlatformHandler(0).target)
        assertEquals(listOf(null, null, null), found())
        // These brand, model and hardware values are chosen to match both quirks at once.
        ShadowBuild.setBrand("samsung")
        ShadowBuild.setModel("SM-G610F")
        ShadowBuild.setHardware("samsungexynos7870")
        val quirks = found()
        assertTrue(quirks[0] is CloseCameraDeviceOnCameraGraphCloseQuirk)
        assertTrue(quirks[1] is ExtraCroppingQuirk && quirks[2] is ExtraCroppingQuirk)
    }

    @Test
    fun cameraOptions() {
        val a = ConfigKey("a")
        val b = ConfigKey("b")
        val source = MutableConfig.create()
        source.insertOption(a, 2, "x")
        source.insertOption(b, 3, 5)
        val builder = PlatformBuilder(10)
        // Each option is copied with its own priority: h gives 2 and 3, and a gives x and 5.
        builder.addAllOptions(source)
        val options = builder.buildOptions().config
        assertEquals(setOf(a, b), options.f())
        assertEquals(listOf(2, "x", 3, 5), listOf(options.h(a), options.a(a), options.h(b), options.a(b)))

        val config = MutableConfig.create()
        // Building around a config fills in the target class and a name made of the class name and
        // a dash. The name differs per config, as the next lines check.
        val dispatcher = ScopeDispatcher(config)
        val other = MutableConfig.create().also { ScopeDispatcher(it) }
        assertEquals(CameraTarget::class.java, config.retrieveOption(TargetOptions.TARGET_CLASS, null))
        val name = config.retrieveOption(TargetOptions.TARGET_NAME, null) as String
        assertTrue(name, name.startsWith("camera.CameraTarget-"))
        assertNotEquals(name, other.retrieveOption(TargetOptions.TARGET_NAME, null))
        val wrong = MutableConfig.create().apply { insertOption(TargetOptions.TARGET_CLASS, String::class.java) }
        assertThrows(IllegalArgumentException::class.java) { ScopeDispatcher(wrong) }
        // The option added afterwards is absent from built, so buildConfig returns a config
        // detached from later changes.
        val built = dispatcher.buildConfig().config
        config.insertOption(a, "late")
        assertEquals(setOf(TargetOptions.TARGET_CLASS, TargetOptions.TARGET_NAME), built.f())
    }

    @Test
    fun streamConfigurationMap() {
        val size = Size(640, 480)
        val map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.YUV_420_888, size).build()
        // Set through reflection so that the map has one minimum frame duration to report: 33 for
        // 640x480 YUV.
        StreamConfigurationMap::class.java.getDeclaredField("mMinFrameDurations").apply { isAccessible = true }
            .set(map, arrayOf(StreamConfigurationDuration(ImageFormat.YUV_420_888, 640, 480, 33L)))
        val handler = PlatformHandler(0, map)
        assertTrue(handler.getSupportedFormats()!!.contains(ImageFormat.YUV_420_888))
        assertEquals(listOf(size), handler.getSizes(ImageFormat.YUV_420_888)!!.toList())
        assertEquals(33L, handler.getMinFrameDuration(ImageFormat.YUV_420_888, size))
        // Around a null map, formats and sizes come back null and the duration comes back 0,
        // rather than throwing.
        val empty = PlatformHandler(0, null)
        assertNull(empty.getSupportedFormats())
        assertNull(empty.getSizes(ImageFormat.YUV_420_888))
        assertEquals(0L, empty.getMinFrameDuration(ImageFormat.YUV_420_888, size))
    }

    @Test
    fun imageReader() {
        val reader = ScopeDispatcher(9, ImageReaderWrapper(ImageReader.newInstance(32, 24, ImageFormat.YUV_420_888, 2)))
        var told: ImageReaderProxy? = null
        val queued = ArrayList<Runnable>()
        // The listener is not called directly; it is posted to the given executor, which here is a
        // list run by hand.
        reader.setOnImageAvailableListener({ told = it }, { queued.add(it) })
        val surface = reader.getSurface()!!
        // Drawing one frame onto the surface produces an image. told stays null until the queued
        // task runs, and then it receives the wrapper itself.
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
        assertNull(told)
        queued.forEach { it.run() }
        assertSame(reader, told)
        val image = reader.acquireLatestImage() as ResizedImage
        assertEquals(listOf(32, 24), listOf(image.getWidth(), image.getHeight()))
        assertEquals(image.image.timestamp, image.getImageInfo().getTimestamp())
        assertEquals(listOf(32, 24, ImageFormat.YUV_420_888, 2), listOf(reader.getWidth(), reader.getHeight(), reader.getImageFormat(), reader.getMaxImages()))
        reader.close()
        // After close, acquiring an image throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { reader.acquireLatestImage() }
    }
}
