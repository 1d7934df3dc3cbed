// Stand-in for a Play-services request.
package u5;

import android.os.Bundle;

public class f_2 extends u5.q {
    public f_2(Bundle bundle) {
        super(bundle);
    }
}
