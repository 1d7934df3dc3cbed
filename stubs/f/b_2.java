// Stand-in for AndroidX's ActivityResult.
package f;

import android.content.Intent;

public final class b_2 {
    public final int X;
    public final Intent Y;

    public b_2(int resultCode, Intent data) {
        this.X = resultCode;
        this.Y = data;
    }
}
