/*
 * Builds, per instance, a location engine object and a plugin handler bound to the messenger's
 * flutter/settings channel.
 */
package app.platform.channel;

import app.plugin.PluginHandler;

public final class SettingsHolder {
    public final org.maplibre.android.location.x_2 locationEngine;
    public final PluginHandler settingsChannel;

    public SettingsHolder(messaging.Messenger messenger) {
        this.locationEngine = new org.maplibre.android.location.x_2(6);
        this.settingsChannel = new PluginHandler(messenger, "flutter/settings", s9.k_2.a, null);
    }
}
