// Stand-in for a Play-services parameter type.
package c5;

public interface h_2 {
}
