package app.platform.channel;

import java.util.HashMap;

/**
 * The mouse-cursor plugin: the view whose pointer icon changes, and the cursor name table.
 */
public final class p_2 {
    public static HashMap<String, Integer> a0_3;
    public final u9.a_2 Y;

    public p_2(u9.a_2 view) {
        this.Y = view;
    }
}
