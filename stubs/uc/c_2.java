// Stand-in for a library marker interface.
package uc;

public interface c_2 {
}
