// Stand-in for OkHttp's route planner.
package ub;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.List;

public final class q {
    public final Call k = new Call();
    public final ArrayDeque<t_2> p = new ArrayDeque<>();
    public final List<InetSocketAddress> routes;
    public int next;

    public q(List<InetSocketAddress> routes) {
        this.routes = routes;
    }

    public t_2 b() {
        t_2 deferred = p.pollFirst();
        return deferred != null ? deferred : new t_2(routes.get(next++));
    }

    public boolean a(IOException failed) {
        return !p.isEmpty() || next < routes.size();
    }

    public static final class Call {
        public boolean m0;
    }
}
