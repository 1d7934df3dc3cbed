// Stand-in for AndroidX's FragmentActivity host.
package y2;

public class v_2 {
    public final i0_2 a0 = new i0_2();
}
