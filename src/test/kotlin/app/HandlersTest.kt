/*
 * Robolectric tests for ScopeDispatcher, whose behaviour depends on what it is built around: an
 * init owner, a scope stack, a path provider, a request registry, a pending job, a menu view or a
 * flow.
 */
package app

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import async.Resumable
import app.handler.ScopeDispatcher
import app.platform.channel.PlatformBuilder
import java.io.IOException
import java.util.ArrayDeque
import jobs.PendingJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import menu.MenuModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import paths.PathProvider
import platform.PlatformBridge
import providers.MenuProviderEntry
import registry.RequestRegistry
import results.Completion
import startup.InitContinuation
import startup.InitOwner
import startup.InitState
import startup.Request
import state.StateHolder
import toolbar.ToolbarListener

@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    @Test
    fun startUpState() {
        val startUp = ScopeDispatcher(object : InitOwner {})
        // The label is 1 with the sign bit set. The first resume returns Completion.INSTANCE and
        // leaves the state at CREATING, and resuming again throws.
        val resumed = { startUp.resumeCreation(InitContinuation(startUp, object : Resumable {}).apply { label = 1 or Int.MIN_VALUE }) }
        assertSame(Completion.INSTANCE, resumed())
        assertEquals(InitState.CREATING, (startUp.target as StateHolder).value)
        assertThrows(NullPointerException::class.java) { resumed() }
        startUp.markCreated()
        assertEquals(InitState.CREATED, (startUp.target as StateHolder).value)

        val pending = ScopeDispatcher(object : InitOwner {})
        // An owner that was never resumed still throws here, yet the next line shows that CREATED
        // was written first.
        assertThrows(NullPointerException::class.java) { pending.markCreated() }
        assertEquals(InitState.CREATED, (pending.target as StateHolder).value)
    }

    @Test
    fun dataItemScopes() {
        val scopes = ScopeDispatcher(1)
        @Suppress("UNCHECKED_CAST") val stack = scopes.target as ArrayDeque<Long>
        assertEquals(0L, scopes.currentScope())
        scopes.checkComplete()
        stack.push(7L)
        assertEquals(7L, scopes.currentScope())
        // A top of 7 does not make expectScope(5) fail, but a top of -1 does. checkComplete passed
        // on the empty stack and throws once 7 is on it.
        scopes.expectScope(5L)
        assertThrows(IOException::class.java) { scopes.checkComplete() }
        stack.push(-1L)
        assertThrows(IOException::class.java) { scopes.expectScope(5L) }
        scopes.expectScope(-1L)
    }

    @Test
    fun pathsRequestsAndJobs() {
        // The storage directory and the name are joined with a slash: /data/app plus a.db gives
        // /data/app/a.db.
        assertEquals("/data/app/a.db", ScopeDispatcher(0, PathProvider(PathProvider.Storage("/data/app"))).resolvePath("a.db"))

        val registry = RequestRegistry()
        val kept = Request(true)
        val dropped = Request(false)
        registry.requests.addAll(listOf(kept, dropped))
        // Releasing removes the request built with false and keeps the one built with true.
        ScopeDispatcher(0, registry).apply { release(kept); release(dropped) }
        assertEquals(listOf(kept), registry.requests)

        var ran = false
        ScopeDispatcher(0, PendingJob { ran = true }).onSuccess(null)
        assertTrue(ran)
    }

    @Test
    fun menus() {
        val menuView = ActionMenuView()
        val menus = ScopeDispatcher(0, menuView)
        val item = RoboMenuItem()
        // Without a listener on z0 the selection is not handled.
        assertFalse(menus.onMenuItemSelected(MenuModel(), item))
        val toolbar = Toolbar()
        menuView.z0 = ToolbarListener(toolbar)
        // The first provider declines and the second accepts, so the call returns true even though
        // the first entry said false.
        toolbar.G0.entries.addAll(listOf(MenuProviderEntry { false }, MenuProviderEntry { true }))
        assertTrue(menus.onMenuItemSelected(MenuModel(), item))

        val menu = MenuModel()
        // Called while u0 is null, this returns without effect; once u0 is set, the same menu is
        // handed to it.
        menus.onMenuModeChange(menu)
        menuView.u0 = PlatformBridge(RuntimeEnvironment.getApplication(), 0)
        menus.onMenuModeChange(menu)
        assertSame(menu, menuView.u0!!.menu)
    }

    @Test
    fun flow() {
        // The builder wrapping a flow is itself a Flow that emits the same values in the same
        // order.
        @Suppress("UNCHECKED_CAST") val flow = PlatformBuilder(flowOf(1, 2, 3)) as Flow<Int>
        assertEquals(listOf(1, 2, 3), runBlocking { flow.toList() })
    }
}
