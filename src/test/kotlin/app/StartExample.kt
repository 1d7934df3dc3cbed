/*
 * Runs the whole set-up: it builds MainActivity, sends each channel encoded method calls in the
 * form the Dart side sends them, and decodes and prints the replies. Every call goes through the
 * activity's dispatcher, so it exercises the handlers registered in onCreate. Replies must arrive
 * before send returns, except in the process-text action and the background-queue test, which wait
 * for theirs.
 */
package app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.handler.ScopeDispatcher
import channel.MethodCall
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import messaging.ChannelCodec
import messaging.ChannelOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start example: builds MainActivity, sends each channel the calls the Dart side sends and prints the replies. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // setup drives the activity through onCreate, so the channels exist before any test sends.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun call(channel: String, method: String, arguments: Any? = null, codec: ChannelCodec = ChannelCodec.INSTANCE): Any? {
        var reply: ByteBuffer? = null
        var replied = false
        // The reply callback must run before send returns; a call answered later would fail the
        // assertion below.
        activity.dispatcher!!.send(channel, codec.encodeMethodCall(MethodCall(method, arguments))) { reply = it; replied = true }
        assertTrue("$channel $method answered", replied)
        // A null reply means no handler answered the method, shown here as notImplemented. An
        // error envelope makes decodeEnvelope throw, which the process-text test relies on.
        val result = if (reply == null) "notImplemented" else codec.decodeEnvelope(reply!!)
        println("$channel $method -> $result")
        return result
    }

    @Test
    fun spellCheck() {
        assertEquals(emptyList<String>(), call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", arrayListOf("en_US", "Helo world")))
        assertEquals("notImplemented", call("flutter/spellcheck", "Unknown.method"))
    }

    @Test
    fun scribe() {
        val json = ChannelOptions.DEFAULT
        // Scribe uses the ChannelOptions.DEFAULT codec, not ChannelCodec.INSTANCE.
        assertEquals(false, call("flutter/scribe", "Scribe.isFeatureAvailable", null, json))
        assertEquals(false, call("flutter/scribe", "Scribe.isStylusHandwritingAvailable", null, json))
        assertNull(call("flutter/scribe", "Scribe.startStylusHandwriting", null, json))
        assertEquals("notImplemented", call("flutter/scribe", "Unknown.method", null, json))
    }

    @Test
    fun navigationAndKeyboard() {
        assertNull(call("flutter/navigation", "routeUpdated", mapOf("location" to "/"), ChannelOptions.DEFAULT))
        assertEquals(emptyMap<Long, Long>(), call("flutter/keyboard", "getKeyboardState"))
    }

    @Test
    fun processText() {
        val packages = shadowOf(activity.packageManager)
        for (name in listOf("Translate", "Define")) {
            val component = ComponentName("org.example.text", "org.example.text.$name")
            // Registers two activities that handle ACTION_PROCESS_TEXT for text/plain; the query
            // answers with a map keyed by their class names.
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_PROCESS_TEXT).apply { addDataType("text/plain") })
        }
        val actions = call("flutter/processtext", "ProcessText.queryTextActions") as Map<*, *>
        assertEquals(setOf("org.example.text.Translate", "org.example.text.Define"), actions.keys)

        var reply: ByteBuffer? = null
        val arguments = arrayListOf("org.example.text.Define", "hello", false)
        // Sent directly because the reply comes only after the started activity returns a result.
        activity.dispatcher!!.send("flutter/processtext", ChannelCodec.INSTANCE.encodeMethodCall(MethodCall("ProcessText.processTextAction", arguments))) { reply = it }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("hello", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
        // The result travels through MainActivity.onActivityResult to the plugin, which then
        // replies with the processed text HELLO.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "HELLO"))
        assertEquals("HELLO", ChannelCodec.INSTANCE.decodeEnvelope(reply!!))

        // An unknown activity id ends in an error reply whose message starts with error.
        val error = runCatching { call("flutter/processtext", "ProcessText.processTextAction", arrayListOf("missing", "hello", true)) }
        assertTrue(error.exceptionOrNull()!!.message!!.startsWith("error"))
    }

    @Test
    fun sensitiveContent() {
        assertNull(call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1))
        assertEquals(1, call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity"))
        // The reply to 7 is not checked, but afterwards the sensitivity reads 0 rather than 7.
        call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 7)
        assertEquals(0, call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity"))
        assertEquals(true, call("flutter/sensitivecontent", "SensitiveContent.isSupported"))
    }

    @Test
    fun backgroundTaskQueue() {
        // A second wrapper over the same dispatcher, built the same way as MainActivity's
        // messenger.
        val messenger = ScopeDispatcher(25, activity.dispatcher)
        var thread: Thread? = null
        // The handler echoes the message and records which thread ran it; the background queue
        // moves the handler off the test thread.
        messenger.setMessageHandler("flutter/background", { message, reply -> thread = Thread.currentThread(); reply.reply(message) }, messenger.makeBackgroundTaskQueue(null))
        val replied = CountDownLatch(1)
        messenger.send("flutter/background", ByteBuffer.wrap(byteArrayOf(7))) { assertEquals(7, it!!.get().toInt()); replied.countDown() }
        // The reply arrives on another thread, so the latch waits up to five seconds.
        assertTrue(replied.await(5, TimeUnit.SECONDS))
        assertTrue(thread != Thread.currentThread())
    }
}
