// Stand-in for AndroidX's launched-fragment record.
package y2;

public final class e0_2 {
    public final String X;
    public final int Y;

    public e0_2(String who, int requestCode) {
        this.X = who;
        this.Y = requestCode;
    }
}
