// Stand-in for CameraX's quirk set.
package n0;

import java.util.List;

public final class s1_2 {
    public final List<Object> quirks;

    public s1_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object b(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
