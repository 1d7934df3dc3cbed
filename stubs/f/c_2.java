// Stand-in for AndroidX's ActivityResultCallback.
package f;

public interface c_2 {
    void p(Object value);
}
