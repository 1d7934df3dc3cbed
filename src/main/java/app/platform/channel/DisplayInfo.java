/*
 * Pairs display metrics with an id taken from a static counter that starts at Integer.MIN_VALUE
 * and rises per instance.
 */
package app.platform.channel;

import android.util.DisplayMetrics;

public final class DisplayInfo {
    public static int nextId = Integer.MIN_VALUE;
    public final int id;
    public final DisplayMetrics metrics;

    public DisplayInfo(DisplayMetrics displayMetrics) {
        this.metrics = displayMetrics;
        this.id = nextId++;
    }
}
