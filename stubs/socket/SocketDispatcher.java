// Stand-in for the renamed WebSocket client library (not served by Maven Central): first to see a connection's events
// (on the main thread) and hands them on to the connection's listeners (the delivery). As it is, a text message goes on
// as onEvent(text, text); an app subclass turns messages into its own data.
package socket;

public class SocketDispatcher {

    public void onConnected(SocketListener delivery) {
        delivery.onConnected();
    }

    public void onConnectFailed(Throwable cause, SocketListener delivery) {
        delivery.onConnectFailed(cause);
    }

    public void onDisconnect(SocketListener delivery) {
        delivery.onDisconnect();
    }

    public void onMessage(String text, SocketListener delivery) {
        delivery.onEvent(text, text);
    }
}
