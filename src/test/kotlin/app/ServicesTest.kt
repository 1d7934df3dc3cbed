/*
 * Robolectric tests for wrappers over Play-services binders, fragment results, socket route
 * planning, thread pools, providers, crypto engines and location engines. The host helper plays a
 * remote service. It hands a Binder to the code under test and records the transaction code and
 * the parcel fields the call wrote, so each expected list shows the wire order of one remote call.
 */
package app

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import app.handler.ScopeDispatcher
import app.handler.TaskSource
import app.platform.channel.ContentInfoWrapper
import app.platform.channel.PlatformBuilder
import app.platform.channel.PlatformHandler
import availability.ServicesVersion
import channel.ChannelBinding
import components.ContextComponent
import core.LocationResult
import crypto.EngineLookup
import fallback.AndroidLocationSource
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import locengine.EngineConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.location.t_2
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import platform.PlatformBridge
import provide.InstanceHolder
import provide.ValueProvider
import y2.e0_2
import y2.i0_2

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val task = TaskSource()
    private val bundle = Bundle().apply { putString("k", "v") }

    // Reads the data parcel in [order]: b callback (kind, source), i int, z boolean, B bundle, s string.
    private fun host(descriptor: String, order: String, send: (IBinder) -> Unit): List<Any?> {
        // Filled by onTransact and returned after send, so the call must reach onTransact before
        // send returns.
        val read = ArrayList<Any?>()
        send(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The code is added first, so every expected list starts with the transaction
                // code: 6, 10, 1, 1 or 63.
                read += code
                // Throws SecurityException if the parcel carries a different interface token,
                // which makes the call fail.
                data.enforceInterface(descriptor)
                for (c in order) when (c) {
                    'b' -> (data.readStrongBinder() as v5.e).let { read += it.kind; read += it.source }
                    'i' -> read += data.readInt()
                    'z' -> read += data.readBoolean()
                    'B' -> read += data.readBundle()!!.getString("k")
                    else -> read += data.readString()
                }
                return true
            }
        })
        return read
    }

    @Test
    fun playServicesCalls() {
        val identity = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService"
        // Worked through the first call, the list reads: code 6, callback kind 0 with task as its
        // source, int 1, bundle string v, then the four ints 1, -1, -1, 0 and the booleans true
        // and false.
        val layout = "biBiiiizz"
        val metadata = listOf(1, -1, -1, 0, true, false)
        assertEquals(listOf(6, 0, task, 1, "v") + metadata, host(identity, layout) {
            PlatformBuilder(u5.f_2(bundle)).accept(v5.d_2(v5.a_2(it)), task)
        })
        assertEquals(listOf(10, 2, task, 1, "v") + metadata, host(identity, layout) {
            ContentInfoWrapper(0, u5.q(bundle)).accept(v5.d_2(v5.a_2(it)), task)
        })
        assertEquals(listOf(1, 0, task, 1, "v"), host("d", "biB") {
            PlatformHandler(3, t5.v_2(bundle)).accept(a6.o1_2(a6.p1(it, "d")), task)
        })
        assertEquals(listOf(1, 0, task, 1, "v"), host("d", "biB") {
            PlatformHandler(4, w4.e(bundle)).accept(w5.d_2(w5.j(it, "d")), task)
        })
        // Here the int and the bundle come before the callback, and the trailing string is read
        // back as null.
        assertEquals(listOf(63, 1, "v", 0, task, null), host("d", "iBbs") {
            ScopeDispatcher(0, request.ServiceRequest(bundle)).accept(service.RemoteClient(service.RemoteService(it, "d")), task)
        })
    }

    @Test
    fun fragmentResults() {
        val manager = i0_2()
        val (a, b) = listOf(y2.t_2(), y2.t_2())
        manager.c.fragments += mapOf("a" to a, "b" to b)
        manager.F += listOf(e0_2("a", 1), e0_2("b", 2), e0_2("gone", 3))
        val data = Intent("x")
        // The builder's call reaches a with a's recorded request code 1 and result 7; the
        // handler's first call leaves both fragments unchanged.
        PlatformBuilder(manager).p(f.b_2(7, data))
        PlatformHandler(0, manager).p(f.b_2(8, data))
        assertEquals(listOf(1, 7, 0, 0), listOf(a.requestCode, a.resultCode, b.requestCode, b.resultCode))
        assertSame(data, a.data)
        // The handler's second call reaches b with request code 2 and result 8.
        PlatformHandler(0, manager).p(f.b_2(8, data))
        assertEquals(listOf(2, 8), listOf(b.requestCode, b.resultCode))
        PlatformHandler(0, manager).p(f.b_2(9, data))
        PlatformBuilder(manager).p(f.b_2(9, data))
        // Only the text before " for " is compared, so whatever each message names after it does
        // not matter.
        val logs = ShadowLog.getLogsForTag("FragmentManager").map { it.msg.substringBefore(" for ") }
        assertEquals(listOf("Activity result delivered", "No Activities were started", "No IntentSenders were started"), logs)

        val activity = y2.v_2()
        var ran = false
        activity.a0.pendingActions += Runnable { ran = true }
        // invokeHost runs the queued action and leaves the queue empty.
        ContentInfoWrapper(0, activity).invokeHost()
        assertTrue(ran && activity.a0.pendingActions.isEmpty())
    }

    @Test
    fun routePlanning() {
        // Binding port 0 and then closing the socket yields a local port with nothing listening,
        // so connecting to it is refused.
        val refused = InetSocketAddress("127.0.0.1", ServerSocket(0).use { it.localPort })
        // A server on a fresh port. The route tries the refused address first and then goes on to
        // this server, so the connected socket must have its port.
        ServerSocket(0, 1, refused.address).use { server ->
            val connection = PlatformHandler(0, ub.q(listOf(refused, server.localSocketAddress as InetSocketAddress))).b()
            connection.socket.use { assertEquals(server.localPort, it.port) }
        }
        val unknown = InetSocketAddress.createUnresolved("unknown.invalid", 80)
        val error = assertThrows(ConnectException::class.java) { PlatformHandler(0, ub.q(listOf(refused, unknown))).b() }
        // The refused connection's exception is the one thrown, and the later UnknownHostException
        // is attached to it as suppressed.
        assertTrue(error.suppressed.single() is UnknownHostException)
        // Setting m0 makes b throw an IOException with the message Canceled.
        val cancelled = ub.q(listOf(refused)).apply { k.m0 = true }
        assertEquals("Canceled", assertThrows(IOException::class.java) { PlatformHandler(0, cancelled).b() }.message)
    }

    @Test
    fun threadPool() {
        // The factory's name and daemon flag reach the pool's threads, as checked on the thread
        // that runs one submitted task.
        val pool = PlatformHandler(rb.f_2("pool", true)).target as ThreadPoolExecutor
        val thread = pool.submit<Thread> { Thread.currentThread() }.get(5, TimeUnit.SECONDS)
        pool.shutdown()
        assertEquals("pool" to true, thread.name to thread.isDaemon)
    }

    @Test
    fun delegateProvider() {
        val handler = PlatformHandler(12)
        // get throws before a delegate is set, and a second setDelegate throws too, so the
        // delegate can be set only once.
        assertThrows(IllegalStateException::class.java) { handler.get() }
        val provider = object : ValueProvider {
            override fun get(): Any = "value"
        }
        PlatformHandler.setDelegate(handler, provider)
        assertEquals("value", handler.get())
        assertThrows(IllegalStateException::class.java) { PlatformHandler.setDelegate(handler, provider) }
    }

    @Test
    fun setContributions() {
        val builder = PlatformBuilder(14)
        builder.addContribution("a")
        assertEquals(listOf("a"), builder.target)
        // A null contribution throws NullPointerException with exactly this message.
        val error = assertThrows(NullPointerException::class.java) { builder.addContribution(null) }
        assertEquals("Set contributions cannot be null", error.message)
    }

    @Test
    fun contextComponent() {
        val dispatcher = ScopeDispatcher(0, InstanceHolder(app))
        val first = dispatcher.get() as ContextComponent
        // Each get builds a new ContextComponent around the same application context.
        assertNotSame(first, dispatcher.get())
        assertSame(app, first.context)
    }

    @Test
    fun cryptoEngine() {
        val algorithm = "AES/GCM/NoPadding"
        val engines = ScopeDispatcher(0, EngineLookup())
        val default = Cipher.getInstance(algorithm).provider
        assertSame(default, (engines.getInstance(algorithm) as Cipher).provider)
        val implementation = default.getService("Cipher", algorithm).className
        // A provider registered under the name AndroidOpenSSL with the default's implementation
        // class; getInstance picks it over the default while it is installed.
        val preferred = object : Provider("AndroidOpenSSL", "1", "test") {
            init {
                put("Cipher.$algorithm", implementation)
            }
        }
        Security.addProvider(preferred)
        try {
            assertSame(preferred, (engines.getInstance(algorithm) as Cipher).provider)
        } finally {
            // Removed in finally so that later tests see the default provider order again.
            Security.removeProvider(preferred.name)
        }
        assertThrows(NoSuchAlgorithmException::class.java) { engines.getInstance("Unknown/None/NoPadding") }
    }

    @Test
    fun locationEngineChoice() {
        val context = ContextWrapper(app)
        val engines = ScopeDispatcher(0, EngineConfig(0))
        // Without the Play services package, the engine falls back to AndroidLocationSource.
        assertTrue(engines.createLocationEngine(context).handler is AndroidLocationSource)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            // Installing the package at exactly the required version counts as available, and the
            // engine then wraps the given context in a PlatformBridge.
            longVersionCode = ServicesVersion.REQUIRED.toLong()
        })
        assertSame(context, (engines.createLocationEngine(context).handler as PlatformBridge).context)
        // EngineConfig(1) keeps the platform source even with Play services present, and that
        // source holds the application context rather than the wrapper.
        val binding: ChannelBinding = ScopeDispatcher(0, EngineConfig(1)).createLocationEngine(context)
        assertSame(app, (binding.handler as AndroidLocationSource).context)
    }

    @Test
    fun locationResults() {
        val component = t_2()
        val (first, last) = listOf(Location("a"), Location("b"))
        ScopeDispatcher(component).onLocationResult(LocationResult(listOf(first, last)))
        // The component ends up with the last location of the result.
        assertSame(last, component.location)
        // A cleared weak reference sends the result nowhere, and nothing is thrown.
        ScopeDispatcher(24, WeakReference<t_2>(null)).onLocationResult(LocationResult(listOf(first)))
        ScopeDispatcher(component).onFailure(IllegalStateException("x"))
        // A failure is logged together with its exception under this tag.
        assertEquals("x", ShadowLog.getLogsForTag("Mbgl-LocationComponent").single().throwable.message)
    }
}
