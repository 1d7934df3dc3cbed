/*
 * Acts as a single adapter class that implements many callback, proxy and factory interfaces,
 * choosing its behaviour from the integer kind that each constructor sets. Each method casts
 * target to the type it needs and hands the call on: image-reader calls go to a wrapper, messenger
 * calls to a dispatcher, menu and location callbacks to the held view or component, and channel
 * method calls to a text-processing or content-sensitivity handler. Some kinds keep local state in
 * target instead: a deque of scope markers checked while reading data items, or a state holder
 * that resumeCreation and then markCreated must move from PENDING to CREATING to CREATED, in that
 * order.
 */
package app.handler

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import async.Resumable
import availability.ServicesAvailability
import availability.ServicesVersion
import callbacks.ForwardingCallback
import camera.CameraImage
import camera.CameraTarget
import camera.ResizedImage
import camera.TargetConfig
import capture.ConfigKey
import capture.FrozenConfig
import capture.ImageListener
import capture.ImageReaderProxy
import capture.MutableConfig
import capture.TagSet
import channel.ChannelBinding
import channel.MethodCall
import channel.MethodResult
import channel.SensitiveContentBinding
import components.ContextComponent
import core.LocationResult
import core.Preconditions
import crypto.EngineFactory
import crypto.EngineLookup
import diag.Diagnostics
import embedding.MessageDispatcher
import embedding.MessengerHost
import fallback.AndroidLocationSource
import flow.ResultChecks
import flow.StateCells
import futures.CompletionListener
import helpers.DefaultFactory
import helpers.DefaultHandler
import imaging.ImageInfoSnapshot
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.NoSuchPaddingException
import jobs.PendingJob
import keyboard.KeyboardCallHandler
import locengine.EngineConfig
import locengine.LocationSource
import locengine.LocationUpdateCallback
import menu.MenuCallback
import menu.MenuModel
import messaging.BinaryReply
import messaging.CallChannel
import messaging.CallHandler
import messaging.ChannelCodec
import messaging.ChannelOptions
import messaging.MessageHandler
import messaging.Messenger
import org.maplibre.android.location.t_2
import org.maplibre.android.log.Logger
import paths.PathProvider
import platform.PlatformBridge
import processtext.ProcessTextHandler
import provide.InstanceHolder
import provide.ValueProvider
import providers.MenuProviderEntry
import queue.TaskQueue
import registry.RequestRegistry
import request.ServiceRequest
import results.Completion
import sensitive.SensitivityController
import service.ImageReaderWrapper
import service.ParcelHelper
import service.RemoteClient
import service.RemoteService
import service.ResultCallback
import service.ServiceProxy
import startup.InitContinuation
import startup.InitOwner
import startup.InitState
import startup.Request
import state.StateHolder
import store.ValueStore
import target.ImageInfoAdapter
import target.TargetOptions
import toolbar.ToolbarListener
import values.EmptyValue
import widget.ActionMenuListener
import widget.MenuItemClickListener

/**
 * Shared implementation whose behaviour depends on [kind]; [target] holds the object the
 * selected behaviour works on.
 */
class ScopeDispatcher : remote.RemoteCall, CompletionListener, ActionMenuListener, Messenger, ValueProvider,
    MenuCallback, ImageReaderProxy, EngineFactory, LocationUpdateCallback, CallHandler {

    /**
     * Chooses the behaviour. The constructors set it to 1, 3, 7, 10, 11, 23, 24, 26, 27 or a
     * caller value. Among the methods, only onMethodCall reads it: 28 is the process-text channel
     * and any other value is treated as content sensitivity.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its runtime type depends on kind. Every method casts it without checking, so calling a
     * method meant for another kind throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Creates the target from kind alone: kind 1 gets the deque that the scope methods read, 7 a
     * ValueStore, 10 a map, 11 a fresh config, 23 a counter, and any other kind gets EmptyValue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> target = ArrayDeque<Any>(16)
            7 -> target = ValueStore()
            // The third argument true makes iteration follow access order rather than insertion
            // order, so the least recently used entry comes first.
            10 -> target = LinkedHashMap<Any, Any>(0, 0.75f, true)
            // applyConfig sets both kind and target itself for this case.
            11 -> applyConfig(MutableConfig.create())
            23 -> target = AtomicInteger(0)
            else -> target = EmptyValue.INSTANCE
        }
    }

    /**
     * The flag is not read, and target keeps its default of null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(host: MessengerHost) {
        kind = 27
        val handler = DefaultHandler(13)
        // The channel object becomes target, and the handler is attached after it is stored.
        val channel = CallChannel(host, "flutter/navigation", ChannelOptions.DEFAULT)
        target = channel
        channel.setMethodCallHandler(handler)
    }

    constructor(messenger: Messenger) {
        kind = 26
        // The keyboard handler is built around this instance; target keeps its default of null.
        val handler = KeyboardCallHandler(this)
        CallChannel(messenger, "flutter/keyboard", ChannelCodec.INSTANCE).setMethodCallHandler(handler)
    }

    constructor(owner: InitOwner) {
        kind = 3
        // Starts in PENDING, the only state from which resumeCreation can move to CREATING.
        target = StateCells.of(InitState.PENDING)
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        // Generic form that pairs any kind with a caller-supplied target.
        this.target = target
    }

    constructor(config: MutableConfig) {
        // Kind is not set here; applyConfig assigns 11.
        applyConfig(config)
    }

    constructor(component: t_2) {
        kind = 24
        // Held weakly so this callback does not keep the component reachable; onLocationResult
        // does nothing once it has been cleared.
        target = WeakReference(component)
    }

    // Fills in the target class and a unique target name unless already configured.
    private fun applyConfig(config: MutableConfig) {
        kind = 11
        target = config
        val classKey: ConfigKey = TargetOptions.TARGET_CLASS
        // Null or CameraTarget passes; any other class fails before anything is written to the
        // config.
        val targetClass = config.retrieveOption(classKey, null) as Class<*>?
        if (targetClass != null && targetClass != CameraTarget::class.java) {
            Preconditions.fail("Invalid target class configuration for ", this, ": ", targetClass)
            throw NullPointerException()
        }
        // Always writes CameraTarget, even when the config already held it.
        config.insertOption(classKey, CameraTarget::class.java)
        val nameKey: ConfigKey = TargetOptions.TARGET_NAME
        // A name the caller already set is kept; otherwise it becomes the CameraTarget canonical
        // name, a dash and a random UUID, so each unnamed config gets a distinct name.
        if (config.retrieveOption(nameKey, null) == null) {
            config.insertOption(nameKey, CameraTarget::class.java.canonicalName + "-" + UUID.randomUUID())
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Default answer of 2 for the sensitivity branches; it stays 2 when the controller reports
        // 2 or the caller requests 2.
        var index = 2
        when (kind) {
            28 -> {
                val binding = target as ChannelBinding
                val handler = binding.handler as ProcessTextHandler?
                if (handler != null) {
                    val method = call.method
                    val arguments = call.arguments
                    if (method != "ProcessText.processTextAction") {
                        if (method != "ProcessText.queryTextActions") {
                            result.notImplemented()
                        } else {
                            try {
                                result.success(handler.queryTextActions())
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                    } else {
                        try {
                            // Arguments arrive as a list in the order id, text, read-only flag;
                            // the result object goes to the handler, which answers later.
                            val list = arguments as ArrayList<*>
                            val id = list[0] as String
                            val text = list[1] as String
                            val readOnly = list[2] as Boolean
                            handler.processTextAction(id, text, readOnly, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                }
            }
            else -> {
                val binding = target as SensitiveContentBinding
                val controller = binding.handler as SensitivityController?
                if (controller != null) {
                    when (call.method) {
                        "SensitiveContent.getContentSensitivity" -> {
                            try {
                                // Maps the controller value to an index: 0 gives 0, 1 gives 1, 2
                                // keeps the default 2, and any other value gives 3; for example, 5
                                // is reported as 3.
                                val current = controller.getContentSensitivity()
                                if (current != 0) {
                                    if (current != 1) {
                                        if (current != 2) {
                                            index = 3
                                        }
                                    } else {
                                        index = 1
                                    }
                                } else {
                                    index = 0
                                }
                                result.success(index)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SensitiveContent.setContentSensitivity" -> {
                            // Requests of 0, 1 and 2 pass through unchanged; any other value, such
                            // as 7, logs a warning and is applied as 0.
                            val requested = call.arguments as Int
                            try {
                                if (requested != 0) {
                                    if (requested == 1) {
                                        index = 1
                                    } else if (requested != 2) {
                                        Diagnostics.warn(
                                            "contentSensitivityIndex $requested not known to the SensitiveContentChannel."
                                        )
                                        index = 0
                                    }
                                } else {
                                    index = 0
                                }
                                controller.setContentSensitivity(index)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SensitiveContent.isSupported" -> {
                            // Answers true only on API level 35 or above; the controller is not
                            // consulted.
                            result.success(Build.VERSION.SDK_INT >= 35)
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Runs the held job on success; onError below ignores failures, so the job runs only after a
     * successful completion.
     */
    override fun onSuccess(result: Any?) {
        (target as PendingJob).run()
    }

    /**
     * Sends the request to the remote service through a callback bound to the task source.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val source = taskSource as TaskSource
        val remoteClient: com.google.android.gms.common.internal.a_2 = client as RemoteClient
        val request = target as ServiceRequest
        val proxy: ServiceProxy = remoteClient.i() as RemoteService
        val callback = ResultCallback(0, source)
        val data: Parcel = proxy.obtainData()
        // Parcel data is read back in the order it was written, so the request, the callback
        // binder and the null string must stay in this sequence.
        ParcelHelper.writeParcelable(data, request)
        data.writeStrongBinder(callback)
        data.writeString(null)
        proxy.transact(data, 63)
    }

    override fun acquireLatestImage(): CameraImage? {
        // A null image stays null after wrapImage.
        return wrapImage((target as ImageReaderWrapper).acquireLatestImage())
    }

    override fun setMessageHandler(channel: String, handler: MessageHandler?) {
        (target as MessageDispatcher).setMessageHandler(channel, handler, null)
    }

    override fun onLocationResult(result: LocationResult) {
        // Does nothing if the component has been garbage collected; otherwise it forwards the
        // result's last location together with true.
        val component = (target as WeakReference<*>).get() as t_2?
        if (component != null) {
            component.q(result.getLastLocation(), true)
        }
    }

    override fun close() {
        (target as ImageReaderWrapper).close()
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Returns false when no listener is attached to the menu view.
        val listener: MenuItemClickListener? = (target as ActionMenuView).z0
        if (listener != null) {
            val toolbar = (listener as ToolbarListener).owner as Toolbar
            @Suppress("UNCHECKED_CAST")
            for (entry in toolbar.G0.entries as CopyOnWriteArrayList<MenuProviderEntry>) {
                if (entry.provider.handle()) {
                    return true
                }
            }
        }
        return false
    }

    override fun setOnImageAvailableListener(listener: ImageListener, executor: Executor) {
        (target as ImageReaderWrapper).setOnImageAvailableListener(ForwardingCallback(10, this, listener), executor)
    }

    override fun makeBackgroundTaskQueue(options: ChannelOptions?): TaskQueue? {
        return (target as MessageDispatcher).makeBackgroundTaskQueue(options)
    }

    override fun getImageFormat(): Int {
        return (target as ImageReaderWrapper).getImageFormat()
    }

    override fun get(): Any {
        // Builds a new ContextComponent from the held context on every call; nothing is cached.
        val context = (target as InstanceHolder).value as Context
        val handler = DefaultHandler(17)
        val factory = DefaultFactory(17)
        return ContextComponent(context, handler, factory, 26)
    }

    override fun getHeight(): Int {
        return (target as ImageReaderWrapper).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as ImageReaderWrapper).getSurface()
    }

    override fun getWidth(): Int {
        return (target as ImageReaderWrapper).getWidth()
    }

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        (target as MessageDispatcher).send(channel, message, callback)
    }

    /**
     * Left empty on purpose: only onSuccess triggers the pending job.
     */
    override fun onError(error: Throwable) {}

    override fun clearOnImageAvailableListener() {
        (target as ImageReaderWrapper).clearOnImageAvailableListener()
    }

    override fun send(channel: String, message: ByteBuffer?) {
        (target as MessageDispatcher).send(channel, message, null)
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val callback: PlatformBridge? = (target as ActionMenuView).u0
        // The mode change is forwarded only when a callback is set.
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun getMaxImages(): Int {
        return (target as ImageReaderWrapper).getMaxImages()
    }

    // Tries the preferred security providers in order before falling back to the default one.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        val lookup = target as EngineLookup
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (name in names) {
            // Providers that are not installed are skipped, so the list may hold zero, one or two
            // entries, in the preferred order.
            val provider = Security.getProvider(name)
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        // The first provider whose create call succeeds wins; any exception moves on to the next
        // one.
        for (provider in providers) {
            try {
                return lookup.create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when no preferred provider is installed or every one failed; the default lookup
        // runs with a null provider, and its exceptions reach the caller.
        return lookup.create(algorithm, null)
    }

    override fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
        (target as MessageDispatcher).setMessageHandler(channel, handler, taskQueue)
    }

    override fun onFailure(exception: Exception) {
        Logger.e("Mbgl-LocationComponent", "Failed to obtain last location update", exception)
    }

    override fun acquireNextImage(): CameraImage? {
        return wrapImage((target as ImageReaderWrapper).acquireNextImage())
    }

    fun resumeCreation(continuation: Resumable): Any? {
        val frame: InitContinuation
        // The sign bit marks a frame that is being resumed; for example, a label of Int.MIN_VALUE
        // plus 1 is reused with its label cleared to 1, while any other continuation gets a new
        // frame.
        if (continuation is InitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = continuation.label - Int.MIN_VALUE
        } else {
            frame = InitContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultChecks.check(result)
            throw NullPointerException()
        }
        if (label == 1) {
            ResultChecks.check(result)
            // Succeeds only from PENDING, so a second creation attempt, or one made after
            // markCreated, throws here.
            if (!(target as StateHolder).compareAndSet(InitState.PENDING, InitState.CREATING)) {
                throw NullPointerException()
            }
            return Completion.INSTANCE
        }
        // Any label other than 0 or 1 is reported and returns null.
        Diagnostics.fail("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    fun buildConfig(): TargetConfig {
        // Wraps a frozen form of the mutable config that applyConfig prepared.
        return TargetConfig(FrozenConfig.from(target as MutableConfig))
    }

    fun resolvePath(name: String): String {
        val provider = target as PathProvider
        // Joins the storage root and the name with the platform separator; for example, a root of
        // /r and the name db give /r/db.
        return provider.storage.rootPath as String + File.separator + name
    }

    // Uses the services-backed source when available, otherwise the platform source.
    fun createLocationEngine(context: Context): ChannelBinding {
        val config = target as EngineConfig?
        if (config != null && config.mode == 0) {
            var available: Boolean
            try {
                // Only a status of 0 counts as available; an exception thrown by the check also
                // counts as unavailable.
                available = ServicesAvailability.INSTANCE.checkAvailable(context, ServicesVersion.REQUIRED) == 0
            } catch (e: Exception) {
                available = false
            }
            val source: LocationSource = if (available) {
                PlatformBridge(context, 11)
            } else {
                AndroidLocationSource(context, 0)
            }
            return ChannelBinding(source)
        }
        return ChannelBinding(AndroidLocationSource(context.applicationContext, 1))
    }

    fun release(request: Request) {
        // Requests marked keepAlive stay registered.
        if (!request.keepAlive) {
            val registry = target as RequestRegistry
            // Removal locks the request list itself, so other code that locks the same list sees
            // each change whole.
            synchronized(registry.requests) {
                registry.requests.remove(request)
            }
        }
    }

    fun markCreated() {
        val holder = target as StateHolder
        // Valid only after resumeCreation has moved the state to CREATING; CREATED is written
        // before the check, so a wrong prior state is overwritten and then throws.
        if (StateHolder.UPDATER.getAndSet(holder, InitState.CREATED) != InitState.CREATING) {
            throw NullPointerException()
        }
    }

    @Throws(IOException::class)
    fun checkComplete() {
        val stack = target as ArrayDeque<*>
        // Every pushed scope must have been popped; for example, one leftover scope of 5 gives
        // "stackSize: 1 scope: 5".
        if (!stack.isEmpty()) {
            val message = "data item not completed, stackSize: " + stack.size + " scope: " + currentScope()
            throw IOException(message)
        }
    }

    @Throws(IOException::class)
    fun expectScope(expected: Long) {
        // Passes when the top scope equals expected, or is anything other than -1 or -2; for
        // example, expecting 3 while the top is -1 throws with "found -1".
        var scope = currentScope()
        if (scope != expected) {
            if (scope != -1L) {
                if (scope != -2L) {
                    return
                }
                scope = -2L
            }
            val message = "expected non-string scope or scope " + expected + " but found " + scope
            throw IOException(message)
        }
    }

    fun currentScope(): Long {
        val stack = target as ArrayDeque<*>
        // An empty stack reports 0; otherwise peek returns the head, the most recently pushed
        // element, which must be a Long.
        if (stack.isEmpty()) {
            return 0L
        }
        return stack.peek() as Long
    }

    companion object {
        @JvmStatic
        fun wrapImage(image: CameraImage?): ResizedImage? {
            // Keeps the image itself, its width and height as a Size, and only its timestamp,
            // paired with a null value and an empty tag set.
            if (image == null) {
                return null
            }
            return ResizedImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoAdapter(ImageInfoSnapshot(image.getImageInfo().getTimestamp(), null, TagSet.EMPTY))
            )
        }
    }
}
