// Stand-in for OkHttp's connect plan.
package ub;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class t_2 {
    public final InetSocketAddress address;
    public final Socket socket = new Socket();

    public t_2(InetSocketAddress address) {
        this.address = address;
    }

    public boolean e() {
        return socket.isConnected();
    }

    public s_2 g() {
        try {
            // Connects with no timeout; OkHttp applies its connect timeout.
            socket.connect(address);
            return new s_2(null, null);
        } catch (IOException error) {
            return new s_2(null, error);
        }
    }

    public s_2 b() {
        return new s_2(null, null);
    }

    public p_2 c() {
        return new p_2(socket);
    }
}
