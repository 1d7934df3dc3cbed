// Stand-in for AndroidX's completer attach callback.
package g1;

public interface i_2 {
    Object q(h_2 completer);
}
