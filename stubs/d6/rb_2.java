// Stand-in for CameraX's logger.
package d6;

import android.util.Log;

public final class rb_2 {
    public static void l(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
