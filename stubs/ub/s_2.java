// Stand-in for OkHttp's connect result.
package ub;

public final class s_2 {
    public final t_2 b;
    public final Throwable c;

    public s_2(t_2 next, Throwable failure) {
        this.b = next;
        this.c = failure;
    }
}
