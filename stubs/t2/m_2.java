// Stand-in for AndroidX emoji's span-match callback.
package t2;

public interface m_2 {
    Object a();

    boolean d(CharSequence text, int start, int end, t_2 state);
}
