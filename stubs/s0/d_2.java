// Stand-in for CameraX's future chain.
package s0;

public class d_2 {
    public g1.h_2 Y;
}
