// Stand-in for Flutter's cursor name table.
package h9;

import java.util.HashMap;

public final class c0_2 extends HashMap<String, Integer> {
    public c0_2(int capacity) {
        super(capacity);
    }
}
