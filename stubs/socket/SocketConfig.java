// Stand-in for the renamed WebSocket client library (not served by Maven Central): how a connection connects.
package socket;

public class SocketConfig {

    String url;
    long connectTimeout = 10_000;
    int maxRetries;
    int heartbeatInterval;
    SocketDispatcher eventListener = new SocketDispatcher();
    boolean autoReconnect;
    boolean logEnabled;

    public void setUrl(String url) {
        this.url = url;
    }

    /** Milliseconds. */
    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Reconnects tried after the connection is lost or fails, before giving up. */
    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /** Seconds between pings; 0 sends none. */
    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setEventListener(SocketDispatcher eventListener) {
        this.eventListener = eventListener;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
