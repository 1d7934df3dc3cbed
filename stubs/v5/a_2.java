// Stand-in for a Play-services binder proxy.
package v5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements c_2 {
    public final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Wraps RemoteException in IllegalStateException; Play-services proxies rethrow it.
     */
    public void b(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
        } catch (RemoteException error) {
            throw new IllegalStateException(error);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
