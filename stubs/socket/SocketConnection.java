// Stand-in for the renamed WebSocket client library (not served by Maven Central): one WebSocket connection, through
// OkHttp 4. Its events reach the config's dispatcher and, through it, the listeners, on the main thread. When the
// connection fails or drops and auto-reconnect is on, it reconnects (1 s, 2 s, 4 s ... at most 30 s apart) up to
// maxRetries times in a row; close() and destroy() end it for good.
package socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketConnection {

    private static final String TAG = "SocketConnection";

    private final SocketConfig config;
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reconnect = this::connect;
    private final SocketListener delivery = new SocketListener() {
        @Override
        public void onConnected() {
            for (SocketListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onConnectFailed(Throwable cause) {
            for (SocketListener listener : listeners) {
                listener.onConnectFailed(cause);
            }
        }

        @Override
        public void onDisconnect() {
            for (SocketListener listener : listeners) {
                listener.onDisconnect();
            }
        }

        @Override
        public <T> void onEvent(String message, T data) {
            for (SocketListener listener : listeners) {
                listener.onEvent(message, data);
            }
        }
    };
    private OkHttpClient client;
    private WebSocket webSocket;
    private volatile boolean open;
    private boolean closed;
    private boolean destroyed;
    private int retries;

    SocketConnection(SocketConfig config) {
        this.config = config;
    }

    public void open() {
        if (destroyed || webSocket != null) {
            return;
        }
        closed = false;
        retries = 0;
        connect();
    }

    private void connect() {
        if (closed || destroyed) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(config.url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            log("bad url " + config.url);
            main.post(() -> config.eventListener.onConnectFailed(e, delivery));
            return;
        }
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .pingInterval(config.heartbeatInterval, TimeUnit.SECONDS)
                    .build();
        }
        log("connecting " + config.url);
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                main.post(() -> {
                    if (ws == webSocket) {
                        open = true;
                        retries = 0;
                        log("open");
                        config.eventListener.onConnected(delivery);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                main.post(() -> {
                    if (ws == webSocket) {
                        log("message " + text);
                        config.eventListener.onMessage(text, delivery);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                main.post(() -> lost(ws, null));
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                main.post(() -> lost(ws, t));
            }
        });
    }

    private void lost(WebSocket ws, Throwable cause) {
        if (ws != webSocket) {
            return;
        }
        boolean wasOpen = open;
        open = false;
        webSocket = null;
        log(wasOpen ? "disconnected" : "connect failed: " + cause);
        if (wasOpen) {
            config.eventListener.onDisconnect(delivery);
        } else {
            config.eventListener.onConnectFailed(cause, delivery);
        }
        if (!closed && !destroyed && config.autoReconnect && retries < config.maxRetries) {
            retries++;
            main.postDelayed(reconnect, Math.min(30_000L, 1000L << (retries - 1)));
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void close() {
        closed = true;
        main.removeCallbacks(reconnect);
        WebSocket ws = webSocket;
        if (ws != null) {
            ws.close(1000, "close");
        }
    }

    public void destroy() {
        close();
        destroyed = true;
        listeners.clear();
        if (client != null) {
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
        }
    }

    private void log(String message) {
        if (config.logEnabled) {
            Log.d(TAG, message);
        }
    }
}
