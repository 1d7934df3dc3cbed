// Stand-in for Flutter's keyboard channel handler.
package keyboard

import app.handler.ScopeDispatcher
import channel.MethodCall
import channel.MethodResult
import messaging.CallHandler

class KeyboardCallHandler(private val channel: ScopeDispatcher) : CallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        if (call.method == "getKeyboardState") result.success(channel.target as Map<*, *>? ?: HashMap<Long, Long>())
        else result.notImplemented()
    }
}
