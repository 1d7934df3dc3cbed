// Stand-in for Play-services' parcel writer.
package a6;

public final class k_2 {
    public static final int a = 0;
}
