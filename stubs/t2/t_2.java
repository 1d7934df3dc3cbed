// Stand-in for AndroidX emoji's match state.
package t2;

public class t_2 {
    public int c;
}
