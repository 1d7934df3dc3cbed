/*
 * Holds the view whose pointer icon cursor requests change; the static cursorTypes table is shared
 * and starts null.
 */
package app.platform.channel;

import java.util.HashMap;

/**
 * The mouse-cursor plugin: the view whose pointer icon changes, and the cursor name table.
 */
public final class MouseCursorPlugin {
    public static HashMap<String, Integer> cursorTypes;
    public final u9.a_2 view;

    public MouseCursorPlugin(u9.a_2 view) {
        this.view = view;
    }
}
