// Stand-in for CameraX's built options.
package x;

import n0.s0_2;

public final class a_2 {
    public final s0_2 config;

    public a_2(s0_2 config) {
        this.config = config;
    }
}
