// Stand-in for a Play-services request.
package t5;

import android.os.Bundle;

public class v_2 extends u5.q {
    public v_2(Bundle bundle) {
        super(bundle);
    }
}
