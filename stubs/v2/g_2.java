// Stand-in for AndroidX's TextView helper.
package v2;

import android.widget.TextView;

public final class g_2 {
    public final TextView view;

    public g_2(TextView view) {
        this.view = view;
    }
}
