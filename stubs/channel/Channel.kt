// Stand-in for Flutter's method call, result and plugin bindings.
package channel

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)

interface MethodResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}

class ChannelBinding(@JvmField val handler: Any?)

class SensitiveContentBinding(@JvmField val handler: Any?)
