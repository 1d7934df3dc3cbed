// Stand-in for CameraX's extra-cropping device quirk.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

import java.util.Arrays;

public class ExtraCroppingQuirk {
    public static boolean load() {
        // Skips CameraX's per-model Android version ranges.
        return "samsung".equalsIgnoreCase(Build.BRAND)
                && Arrays.asList("SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M").contains(Build.MODEL.toUpperCase());
    }
}
