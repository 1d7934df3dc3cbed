// Stand-in for AndroidX's ContentInfoCompat view.
package w1;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e {
    int b();

    ClipData c();

    int e();

    ContentInfo f();
}
