// Stand-in for a Play-services API client.
package a6;

public class o1_2 extends com.google.android.gms.common.internal.a_2 {
    public o1_2(p1 service) {
        super(service);
    }
}
