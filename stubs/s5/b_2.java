// Stand-in for a Play-services result callback.
package s5;

import app.handler.TaskSource;

public class b_2 extends v5.e {
    public b_2(int kind, TaskSource source) {
        super(kind, source);
    }
}
