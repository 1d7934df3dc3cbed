// Stand-in for a Play-services API client.
package v5;

public class d_2 extends com.google.android.gms.common.internal.a_2 {
    public d_2(c_2 service) {
        super(service);
    }
}
