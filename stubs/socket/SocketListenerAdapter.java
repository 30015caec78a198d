// Stand-in for the renamed WebSocket client library (not served by Maven Central): a listener that ignores what it does
// not override.
package socket;

public abstract class SocketListenerAdapter implements SocketListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable cause) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public <T> void onEvent(String message, T data) {
    }
}
