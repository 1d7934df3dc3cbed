// Stand-in for Flutter's JSON message codec.
package s9;

public final class k_2 {
    public static final k_2 a = new k_2();
}
