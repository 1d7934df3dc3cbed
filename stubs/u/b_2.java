// Stand-in for CameraX's device quirk list.
package u;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.ArrayList;

import n0.s1_2;

public final class b_2 {
    /**
     * Checks only two quirks; CameraX's loader checks many more.
     */
    public static s1_2 a() {
        ArrayList<Object> quirks = new ArrayList<>();
        if (ExtraCroppingQuirk.load()) {
            quirks.add(new ExtraCroppingQuirk());
        }
        if (CloseCameraDeviceOnCameraGraphCloseQuirk.load()) {
            quirks.add(new CloseCameraDeviceOnCameraGraphCloseQuirk());
        }
        return new s1_2(quirks);
    }
}
