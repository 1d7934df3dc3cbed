// Stand-in for Play-services' parcel writer.
package w5;

import android.os.Parcel;

public final class g_2 {
    public static void c(Parcel parcel, w4.e value) {
        b6.a_2.b(parcel, value);
    }
}
