// Stand-in for Flutter's engine and its Dart side: delivers sent messages to the registered handlers.
package embedding

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import messaging.BinaryReply
import messaging.ChannelOptions
import messaging.MessageHandler
import messaging.Messenger
import queue.TaskQueue

class MessageDispatcher {
    private val handlers = ConcurrentHashMap<String, Pair<MessageHandler, TaskQueue?>>()

    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = Pair(handler, taskQueue)
    }

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        val (handler, taskQueue) = handlers[channel] ?: return run { callback?.reply(null) }
        val delivery = Runnable { handler.onMessage(message, callback ?: BinaryReply {}) }
        if (taskQueue == null) delivery.run() else taskQueue.executor.execute(delivery)
    }

    /**
     * The options are ignored, so every queue is serial; Flutter makes a concurrent queue for
     * non-serial options.
     */
    fun makeBackgroundTaskQueue(options: ChannelOptions?) = TaskQueue(Executors.newSingleThreadExecutor())
}

class MessengerHost(messenger: Messenger) : Messenger by messenger
