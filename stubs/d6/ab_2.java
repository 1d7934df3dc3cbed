// Stand-in for a library's suppressed-exception helper.
package d6;

public final class ab_2 {
    public static void a(Throwable first, Throwable next) {
        first.addSuppressed(next);
    }
}
