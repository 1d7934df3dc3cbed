/*
 * Builds the content view, then one message dispatcher that every platform channel shares through
 * a single messenger wrapper, and registers the channel objects on it inside onCreate. Most
 * constructors' results are dropped, so whatever they do happens during construction. Only the
 * dispatcher, the process-text plugin and the cursor are kept. onActivityResult hands the results
 * of activities started for a result back to the process-text plugin, which is how that plugin's
 * pending reply gets completed.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.bridge.TaggedHolder
import app.handler.ScopeDispatcher
import app.platform.channel.ContentInfoWrapper
import app.platform.channel.MouseCursorPlugin
import app.platform.channel.PlatformBuilder
import app.platform.channel.SettingsHolder
import channel.ChannelBinding
import channel.SensitiveContentBinding
import embedding.MessageDispatcher
import embedding.MessengerHost
import h9.r_2
import io.flutter.plugin.editing.h_2
import messaging.CallChannel
import messaging.ChannelCodec
import processtext.ProcessTextPlugin
import sensitive.SensitiveContentPlugin

/**
 * The start: creates the view, the engine and every platform channel, and joins them.
 */
class MainActivity : Activity() {
    /**
     * Public so that tests can send encoded messages straight to it; it stays null until onCreate
     * runs.
     */
    @JvmField
    var dispatcher: MessageDispatcher? = null

    @JvmField
    var cursor: ContentInfoWrapper? = null

    private var processText: ProcessTextPlugin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because the input-method pair, the sensitive-content plugin and the cursor
        // plugin all take this view.
        val view = r_2(this)
        setContentView(view)
        val dispatcher = MessageDispatcher()
        this.dispatcher = dispatcher
        val messenger = ScopeDispatcher(25, dispatcher)
        SettingsHolder(messenger)
        ContentInfoWrapper(messenger)
        PlatformBuilder(messenger, 1).target = h_2()
        PlatformBuilder(messenger, 0).target = TaggedHolder(getSystemService(InputMethodManager::class.java), view)
        ScopeDispatcher(MessengerHost(messenger))
        ScopeDispatcher(messenger)
        val processText = ProcessTextPlugin(this)
        this.processText = processText
        CallChannel(messenger, "flutter/processtext", ChannelCodec.INSTANCE)
            .setMethodCallHandler(ScopeDispatcher(28, ChannelBinding(processText)))
        CallChannel(messenger, "flutter/sensitivecontent", ChannelCodec.INSTANCE)
            .setMethodCallHandler(ScopeDispatcher(29, SensitiveContentBinding(SensitiveContentPlugin(view))))
        cursor = ContentInfoWrapper(1, MouseCursorPlugin(view))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Before onCreate the plugin is null, so a result that arrives then is ignored.
        processText?.onActivityResult(requestCode, resultCode, data)
    }
}
