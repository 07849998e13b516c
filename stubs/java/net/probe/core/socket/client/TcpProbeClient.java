// Stand-in for the network-check TCP probe library: a real socket connect, with a timeout, to the given host and port.
package net.probe.core.socket.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpProbeClient {
    private int timeout = 5000;
    private Socket socket;

    public void setTimeout(int ms) {
        timeout = ms;
    }

    public synchronized void connect(String host, int port) {
        close();
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), timeout);
            socket = s;
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
