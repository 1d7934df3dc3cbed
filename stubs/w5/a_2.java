// Stand-in for a Play-services result callback.
package w5;

import app.handler.TaskSource;

public class a_2 extends v5.e {
    public a_2(TaskSource source) {
        super(0, source);
    }
}
