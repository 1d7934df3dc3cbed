// Stand-in for Play-services' base binder proxy.
package c6;

import android.os.IBinder;
import android.os.Parcel;

public class a_2 extends v5.a_2 {
    public final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        super(remote);
        this.descriptor = descriptor;
    }

    public Parcel d() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void f(Parcel data, int code) {
        b(data, code);
    }
}
