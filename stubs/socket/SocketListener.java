// Stand-in for the WebSocket client library the app renamed into `socket` (not served by Maven Central): what a
// connection tells its listeners. onEvent carries a server message and the data the dispatcher made of it.
package socket;

public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable cause);

    void onDisconnect();

    <T> void onEvent(String message, T data);
}
