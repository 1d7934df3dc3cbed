// Stand-in for OkHttp's connection.
package ub;

import java.net.Socket;

public final class p_2 {
    public final Socket socket;

    public p_2(Socket socket) {
        this.socket = socket;
    }
}
