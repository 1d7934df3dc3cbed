// Stand-in for CameraX's read-only config.
package n0;

import capture.ConfigKey;

import java.util.Set;

public interface s0_2 {
    Set<ConfigKey> f();

    Integer h(ConfigKey key);

    Object a(ConfigKey key);
}
