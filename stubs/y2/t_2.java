// Stand-in for AndroidX's Fragment.
package y2;

import android.content.Intent;

public class t_2 {
    public int requestCode;
    public int resultCode;
    public Intent data;

    /**
     * Stores its arguments; Fragment's default onActivityResult ignores them.
     */
    public void p(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
