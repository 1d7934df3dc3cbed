// Stand-in for CameraX's config holder.
package n0;

public interface t1_2 {
    s0_2 r();
}
