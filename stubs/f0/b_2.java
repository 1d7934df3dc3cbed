// Stand-in for a CameraX parameter type.
package f0;

public interface b_2 {
}
