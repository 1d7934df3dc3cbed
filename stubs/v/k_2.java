// Stand-in for a CameraX marker interface.
package v;

public interface k_2 {
}
