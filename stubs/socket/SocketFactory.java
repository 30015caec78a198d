// Stand-in for the renamed WebSocket client library (not served by Maven Central): the app's connections by key.
package socket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SocketFactory {

    private static final Map<String, SocketConnection> CONNECTIONS = new ConcurrentHashMap<>();

    private SocketFactory() {
    }

    /** Makes the connection for this key (not yet open), or gives the one the key already has. */
    public static SocketConnection createConnection(String key, SocketConfig config) {
        return CONNECTIONS.computeIfAbsent(key, k -> new SocketConnection(config));
    }

    public static SocketConnection getConnection(String key) {
        return CONNECTIONS.get(key);
    }

    public static SocketConnection removeConnection(String key) {
        return CONNECTIONS.remove(key);
    }
}
