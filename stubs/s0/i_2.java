// Stand-in for CameraX's list future.
package s0;

public class i_2 {
    public g1.h_2 c0;
}
