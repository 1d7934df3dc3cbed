// Stand-in for Flutter's binary messenger, method channel and codecs.
package messaging

import channel.MethodCall
import channel.MethodResult
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import queue.TaskQueue

interface Messenger {
    fun send(channel: String, message: ByteBuffer?)

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    fun setMessageHandler(channel: String, handler: MessageHandler?)

    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?)

    fun makeBackgroundTaskQueue(options: ChannelOptions?): TaskQueue?
}

fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: BinaryReply)
}

fun interface BinaryReply {
    fun reply(reply: ByteBuffer?)
}

interface CallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}

class CallChannel(private val messenger: Messenger, private val name: String, private val codec: ChannelCodec) {
    fun setMethodCallHandler(handler: CallHandler?) {
        messenger.setMessageHandler(name, handler?.let {
            // An exception thrown by the handler escapes here; Flutter's method channel catches it
            // and replies with an error envelope.
            MessageHandler { message, reply ->
                it.onMethodCall(codec.decodeMethodCall(message!!), object : MethodResult {
                    override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                    override fun error(code: String, message: String?, details: Any?) =
                        reply.reply(codec.encodeErrorEnvelope(code, message, details))

                    override fun notImplemented() = reply.reply(null)
                })
            }
        })
    }
}

/** Method codec over Java object streams; a call is [method, arguments], a reply [result] or [code, message, details]. */
open class ChannelCodec {
    protected open fun encode(value: Any?): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    protected open fun decode(buffer: ByteBuffer): Any? = ObjectInputStream(bytesOf(buffer).inputStream()).use { it.readObject() }

    protected fun bytesOf(buffer: ByteBuffer) = ByteArray(buffer.remaining()).also { buffer.get(it) }

    fun encodeMethodCall(call: MethodCall) = encode(arrayListOf(call.method, call.arguments))

    fun decodeMethodCall(buffer: ByteBuffer): MethodCall = (decode(buffer) as List<*>).let { MethodCall(it[0] as String, it[1]) }

    fun encodeSuccessEnvelope(result: Any?) = encode(arrayListOf(result))

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?) = encode(arrayListOf(code, message, details))

    /** The result of a success envelope; an error envelope throws its code and message. */
    fun decodeEnvelope(buffer: ByteBuffer): Any? {
        val envelope = decode(buffer) as List<*>
        if (envelope.size == 1) return envelope[0]
        // Details are dropped and an IllegalStateException thrown; Flutter's codec throws a
        // FlutterException carrying code, message and details.
        throw IllegalStateException(envelope[0].toString() + ": " + envelope[1])
    }

    companion object {
        @JvmField
        val INSTANCE = ChannelCodec()
    }
}

/** The same method codec over JSON text. */
class ChannelOptions : ChannelCodec() {
    /**
     * Calls thus become a JSON array; Flutter's JSON method codec writes an object with method and
     * args keys.
     */
    override fun encode(value: Any?): ByteBuffer = ByteBuffer.wrap(JSONObject.wrap(value).toString().toByteArray())

    override fun decode(buffer: ByteBuffer): Any? = plain(JSONTokener(String(bytesOf(buffer))).nextValue())

    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { plain(value.get(it)) }
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        else -> value
    }

    companion object {
        @JvmField
        val DEFAULT = ChannelOptions()
    }
}
