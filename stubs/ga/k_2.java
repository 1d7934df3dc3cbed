// Stand-in for Kotlin's lazy value.
package ga;

public final class k_2 {
    public final Object initializer;

    public k_2(Object initializer) {
        this.initializer = initializer;
    }
}
