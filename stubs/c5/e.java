// Stand-in for Play-services' call metadata.
package c5;

import android.os.Parcel;
import android.os.Parcelable;

public class e implements Parcelable {
    public final f_2 options;
    public boolean Z;

    public e(f_2 options, boolean z) {
        this.options = options;
        this.Z = z;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(options.a);
        dest.writeInt(options.b);
        dest.writeInt(options.c);
        dest.writeBoolean(options.d);
        dest.writeBoolean(Z);
    }
}
