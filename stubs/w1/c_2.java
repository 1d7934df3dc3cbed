// Stand-in for AndroidX's ContentInfoCompat builder.
package w1;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void B(int source);

    void setExtras(Bundle extras);

    void w(Uri linkUri);

    f_2 build();
}
