// Stand-in for a Play-services request.
package u5;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class q implements Parcelable {
    public final Bundle bundle;

    public q(Bundle bundle) {
        this.bundle = bundle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
