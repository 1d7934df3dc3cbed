// Stand-in for OkHttp's cancellation helper.
package e7;

import java.io.IOException;

public final class a_2 {
    public static void r(String message) throws IOException {
        throw new IOException(message);
    }
}
