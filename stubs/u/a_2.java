// Stand-in for a CameraX parameter type.
package u;

public interface a_2 {
}
