// Stand-in for a Play-services binder proxy.
package a6;

import android.os.IBinder;

public class p1 extends v5.a_2 {
    public final String d;

    public p1(IBinder remote, String descriptor) {
        super(remote);
        this.d = descriptor;
    }
}
