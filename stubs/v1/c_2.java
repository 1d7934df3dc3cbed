// Stand-in for AndroidX's preconditions.
package v1;

public final class c_2 {
    public static void g(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
