// Stand-in for CameraX's close-device-on-graph-close quirk.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
    public static boolean load() {
        return "samsungexynos7870".equalsIgnoreCase(Build.HARDWARE);
    }
}
