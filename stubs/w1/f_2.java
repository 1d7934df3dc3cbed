// Stand-in for AndroidX's ContentInfoCompat.
package w1;

public final class f_2 {
    public final e a;

    public f_2(e info) {
        this.a = info;
    }
}
