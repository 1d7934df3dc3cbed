// Stand-in for a Play-services API client.
package w5;

public class d_2 extends com.google.android.gms.common.internal.a_2 {
    public d_2(j service) {
        super(service);
    }
}
