// Stand-in for Flutter's pointer-icon view.
package u9;

import android.view.PointerIcon;

public interface a_2 {
    void setPointerIcon(PointerIcon icon);
}
