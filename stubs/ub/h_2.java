// Stand-in for OkHttp's exchange finder.
package ub;

public interface h_2 {
    p_2 b();

    q c();
}
