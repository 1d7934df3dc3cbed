// Stand-in for a Play-services binder proxy.
package w5;

import android.os.IBinder;

public class j extends c6.a_2 {
    public j(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
