// Stand-in for CameraX's config builder.
package h0;

import capture.MutableConfig;

public interface b0_2 {
    MutableConfig v();
}
