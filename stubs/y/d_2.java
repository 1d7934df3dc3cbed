// Stand-in for a CameraX parameter type.
package y;

public interface d_2 {
}
