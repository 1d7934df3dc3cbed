// Stand-in for a wrapping flow collector.
package o2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class o_2 implements FlowCollector<Object> {
    public final FlowCollector<Object> collector;
    public final int kind;

    public o_2(FlowCollector<Object> collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
