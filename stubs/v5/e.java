// Stand-in for a Play-services result callback.
package v5;

import android.os.Binder;

import app.handler.TaskSource;

public class e extends Binder {
    public final int kind;
    public final TaskSource source;

    public e(int kind, TaskSource source) {
        this.kind = kind;
        this.source = source;
    }
}
