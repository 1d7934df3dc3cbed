/*
 * An immutable record of four references set once in the constructor. None is checked for null, so
 * a channel can be described without a task queue.
 */
package app.plugin;

import messaging.Messenger;

import queue.TaskQueue;

/**
 * A message channel: the messenger, its name, its codec and an optional task queue.
 */
public final class PluginHandler {
    public final Messenger messenger;
    public final String name;
    public final s9.k_2 codec;
    public final TaskQueue taskQueue;

    public PluginHandler(Messenger messenger, String name, s9.k_2 codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }
}
