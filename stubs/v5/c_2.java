// Stand-in for a Play-services service interface.
package v5;

public interface c_2 {
}
