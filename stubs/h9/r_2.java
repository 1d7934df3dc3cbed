// Stand-in for Flutter's view.
package h9;

import android.content.Context;
import android.view.View;

public final class r_2 extends View implements u9.a_2 {
    public r_2(Context context) {
        super(context);
    }
}
