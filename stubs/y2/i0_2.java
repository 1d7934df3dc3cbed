// Stand-in for AndroidX's FragmentManager.
package y2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class i0_2 {
    public final ArrayDeque<e0_2> F = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public void P() {
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    public static final class FragmentStore {
        public final HashMap<String, t_2> fragments = new HashMap<>();

        /**
         * Only reads this map; AndroidX's findFragmentByWho also searches child fragments.
         */
        public t_2 v(String who) {
            return fragments.get(who);
        }
    }
}
