// Stand-in for CameraX's future callback.
package s0;

public interface c_2 {
    void a(Object value);

    void i(Throwable error);
}
