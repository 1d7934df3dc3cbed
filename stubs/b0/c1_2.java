// Stand-in for a CameraX callback.
package b0;

public final class c1_2 {
    public final int kind;
    public final Object owner;

    public c1_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
