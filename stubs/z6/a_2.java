// Stand-in for Dagger's preconditions.
package z6;

public final class a_2 {
    public static void b(String message) {
        throw new NullPointerException(message);
    }
}
