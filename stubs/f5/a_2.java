// Stand-in for a Play-services parameter type.
package f5;

public interface a_2 {
}
