// Stand-in for a Play-services request.
package w4;

import android.os.Bundle;

public class e extends u5.q {
    public e(Bundle bundle) {
        super(bundle);
    }
}
