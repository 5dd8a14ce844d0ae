package util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Reachability check: a TCP connection, with a short timeout, to the host and port named by the
 * system properties connection.test.host and connection.test.port.
 */
public class ConnectionTest {

    private static final String DEFAULT_HOST = "www.google.com";
    private static final int DEFAULT_PORT = 80;
    private static final int TIMEOUT_MS = 1500;

    /**
     * Blocks for up to the timeout, so it must not run on the main thread.
     */
    public static boolean isInternetWorking() {
        String host = System.getProperty("connection.test.host", DEFAULT_HOST);
        // Integer.getInteger falls back to 80 when the property is missing or not a number.
        int port = Integer.getInteger("connection.test.port", DEFAULT_PORT);

        try (Socket socket = new Socket()) {
            // Any IOException counts as offline, including a timeout after 1500 ms or an unknown
            // host.
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
