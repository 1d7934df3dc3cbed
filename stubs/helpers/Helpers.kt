// Stand-in for Flutter's default channel handler and Dagger's default factory.
package helpers

import channel.MethodCall
import channel.MethodResult
import messaging.CallHandler

class DefaultHandler(@JvmField val kind: Int) : CallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) = result.success(null)
}

class DefaultFactory(@JvmField val kind: Int)
