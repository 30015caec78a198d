// Stand-in for the app's own backend (its server can't be had): a small HTTP + websocket server on 127.0.0.1 built on
// OkHttp's MockWebServer. It answers the endpoints of com.network.service.* in the app's ApiResult shape
// ({"code":"A200","message":..,"data":..}) from in-memory state (Store, seeded from seed.json), and pushes
// SocketResponseBean JSON on ws://127.0.0.1:PORT/ms-websocket/webSocket<userId>. It sets the system property
// "jxr.server" to its base URL, which app.api.ApiUrls reads. It is its own program: no app class is used.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    public static final String PROPERTY = "jxr.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A failed call: the app shows {@code message}; "A401" makes it log out. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Ctx c) throws IOException;
    }

    private record Route(String verb, String[] parts, boolean auth, Handler handler) {
    }

    /** One uploaded part of a multipart request. */
    record Part(String name, String filename, String contentType, byte[] bytes) {
    }

    /** The request as a handler sees it. */
    final class Ctx {
        final RecordedRequest request;
        final HttpUrl url;
        final Map<String, String> path;
        final JsonObject user;
        private JsonElement body;
        private List<Part> parts;

        Ctx(RecordedRequest request, Map<String, String> path, JsonObject user) {
            this.request = request;
            this.url = request.getRequestUrl();
            this.path = path;
            this.user = user;
        }

        String p(String name) {
            return path.get(name);
        }

        /** A request parameter: from the query, or from the fields of a form body. */
        String q(String name) {
            String type = request.getHeader("Content-Type");
            if (url.queryParameter(name) == null && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                return url.newBuilder().encodedQuery(request.getBody().clone().readUtf8()).build().queryParameter(name);
            }
            return url.queryParameter(name);
        }

        int qi(String name, int def) {
            return Store.toInt(q(name), def);
        }

        String uid() {
            return user == null ? null : Store.s(user, "id");
        }

        JsonElement body() {
            if (body == null) {
                String text = request.getBody().clone().readUtf8();
                String type = request.getHeader("Content-Type");
                body = text.isBlank() || (type != null && type.startsWith("multipart/"))
                        ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
            return body;
        }

        JsonObject bo() {
            return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
        }

        /** First non-empty body field among the names (callers name some fields in more than one way). */
        String b(String... names) {
            return Store.s(bo(), names);
        }

        int bi(int def, String... names) {
            return Store.toInt(b(names), def);
        }

        List<Part> parts() throws IOException {
            if (parts == null) {
                parts = new ArrayList<>();
                String type = request.getHeader("Content-Type");
                int at = type == null ? -1 : type.indexOf("boundary=");
                if (at >= 0) {
                    String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
                    try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
                        MultipartReader.Part part;
                        while ((part = reader.nextPart()) != null) {
                            Headers h = part.headers();
                            String cd = String.valueOf(h.get("Content-Disposition"));
                            parts.add(new Part(attr(cd, "name"), attr(cd, "filename"), h.get("Content-Type"),
                                    part.body().readByteArray()));
                        }
                    }
                }
            }
            return parts;
        }

        String part(String name) throws IOException {
            for (Part p : parts()) {
                if (name.equals(p.name()) && p.filename() == null) {
                    return new String(p.bytes(), StandardCharsets.UTF_8).replaceAll("^\"|\"$", "");
                }
            }
            return null;
        }

        JsonObject me() {
            if (user == null) {
                throw new ApiError("A401", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private final MockWebServer web = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    final Store store;
    private String baseUrl;

    private BackendServer(Store store) {
        this.store = store;
        store.pusher = this::push;
        UserRoutes.register(this);
        MedicalRoutes.register(this);
        MessageRoutes.register(this);
        ForumRoutes.register(this);
        // a fixed path wins over a pattern ("message/doctorMassTexting" before "message/{path}")
        routes.sort(java.util.Comparator.comparingLong(r -> java.util.Arrays.stream(r.parts()).filter(x -> x.startsWith("{")).count()));
    }

    /** Starts a server seeded from seed.json on a free port of 127.0.0.1 and sets "jxr.server". */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer(Store.seeded());
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        try {
            server.web.setDispatcher(server.dispatcher());
            server.web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        server.baseUrl = "http://127.0.0.1:" + server.web.getPort();
        System.setProperty(PROPERTY, server.baseUrl);
        return server;
    }

    /** {@code http://127.0.0.1:PORT} */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return web.getPort();
    }

    /** The last SMS code issued for a phone (the send-sms reply carries it too). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** A copy of the rows of one table of the state (for tests: what the app's calls changed). */
    public List<JsonObject> rows(String table) {
        synchronized (store) {
            List<JsonObject> copy = new ArrayList<>();
            store.t(table).forEach(r -> copy.add(r.deepCopy()));
            return copy;
        }
    }

    public void shutdown() {
        sockets.values().forEach(list -> list.forEach(ws -> ws.close(1001, "shutdown")));
        // the app answers the close; until then its connection holds the port the next start binds again
        long end = System.currentTimeMillis() + 3000;
        while (sockets.values().stream().anyMatch(list -> !list.isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        sockets.clear();
        try {
            web.shutdown();
        } catch (IOException ignored) {
        }
        if (baseUrl != null && baseUrl.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in: " + server.baseUrl() + "  (websocket "
                + server.baseUrl().replace("http", "ws") + "/ms-websocket/webSocket<userId>)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        Thread.currentThread().join();
    }

    // ---- routes ----

    /** A route that needs a signed-in user (the "authorization" header). */
    void get(String pattern, Handler h) {
        add("GET", pattern, true, h);
    }

    void post(String pattern, Handler h) {
        add("POST", pattern, true, h);
    }

    /** A route open without a user (sign-in). */
    void open(String verb, String pattern, Handler h) {
        add(verb, pattern, false, h);
    }

    private void add(String verb, String pattern, boolean auth, Handler h) {
        routes.add(new Route(verb, split(pattern), auth, h));
    }

    private static String[] split(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    private Dispatcher dispatcher() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                web.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS); // nothing reads the recorded requests: drop them
                String path = request.getRequestUrl() == null ? "/" : request.getRequestUrl().encodedPath();
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return socket(path);
                }
                if (path.startsWith("/files/") && "PUT".equals(request.getMethod())) {
                    return putFile(request, path);
                }
                if (path.startsWith("/files/")) {
                    return file(path);
                }
                if ("GET".equals(request.getMethod()) && (path.equals("/") || path.endsWith(".html"))) {
                    return page(path);
                }
                synchronized (store) {
                    return json(handle(request, path));
                }
            }
        };
    }

    private JsonObject handle(RecordedRequest request, String path) {
        String[] parts = split(path);
        for (Route route : routes) {
            Map<String, String> vars = match(route, request.getMethod(), parts);
            if (vars == null) {
                continue;
            }
            try {
                JsonObject user = store.userByToken(request.getHeader("authorization"));
                if (route.auth() && user == null) {
                    return reply("A401", "登录已失效，请重新登录", null);
                }
                Object data = route.handler().handle(new Ctx(request, vars, user));
                return reply("A200", "成功", data == null ? new JsonObject() : GSON.toJsonTree(data));
            } catch (ApiError e) {
                return reply(e.code, e.getMessage(), null);
            } catch (RuntimeException | IOException e) {
                return reply("A400", "请求参数错误: " + e.getMessage(), null);
            }
        }
        return reply("A404", "接口不存在: " + request.getMethod() + " " + path, null);
    }

    private static Map<String, String> match(Route route, String verb, String[] parts) {
        if (!route.verb().equals(verb) || route.parts().length != parts.length) {
            return null;
        }
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String want = route.parts()[i];
            if (want.startsWith("{")) {
                vars.put(want.substring(1, want.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!want.equals(parts[i])) {
                return null;
            }
        }
        return vars;
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static MockResponse json(JsonObject body) {
        // no keep-alive: a connection the app's pool keeps would hold the port the next start binds again
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setHeader("Connection", "close")
                .setBody(GSON.toJson(body));
    }

    // ---- files (uploads) and pages ----

    String saveFile(Part part) {
        String id = store.nextId();
        String name = part.filename() == null || part.filename().isBlank() ? "file" : part.filename();
        files.put(id, new Object[]{part.bytes(), part.contentType() == null ? "application/octet-stream" : part.contentType()});
        return baseUrl + "/files/" + id + "/" + name;
    }

    /** A stored picture of the QR code of a user (the card, the health code): the text that the app's scan reads. */
    String qrCode(String name, String userId) {
        try {
            BitMatrix bits = new QRCodeWriter().encode("data={\"id\":\"" + userId + "\"}", BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) {
                    image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return saveFile(new Part("file", name + ".png", "image/png", png.toByteArray()));
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An object stored by PUT /files/<id>/<name> (MediaUploader, the OSS stand-in); GET serves it back. */
    private MockResponse putFile(RecordedRequest request, String path) {
        String[] parts = split(path);
        if (parts.length < 2) {
            return new MockResponse().setResponseCode(400);
        }
        String type = request.getHeader("Content-Type");
        files.put(parts[1], new Object[]{request.getBody().readByteArray(), type == null ? "application/octet-stream" : type});
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse file(String path) {
        String[] parts = split(path);
        Object[] f = parts.length > 1 ? files.get(parts[1]) : null;
        if (f == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", f[1]).setHeader("Connection", "close").setBody(new Buffer().write((byte[]) f[0]));
    }

    /** The H5 service host (agreements, web pages) is served as plain pages. */
    private MockResponse page(String path) {
        String title = path.equals("/") ? "index" : path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setHeader("Connection", "close")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3></body></html>");
    }

    // ---- websocket ----

    private MockResponse socket(String path) {
        String prefix = "/ms-websocket/webSocket";
        if (!path.startsWith(prefix) || path.length() == prefix.length()) {
            return new MockResponse().setResponseCode(404);
        }
        String userId = path.substring(prefix.length()).replaceAll("^/+", "");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
                drop(webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                drop(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                drop(webSocket);
            }

            private void drop(WebSocket webSocket) {
                List<WebSocket> list = sockets.get(userId);
                if (list != null) {
                    list.remove(webSocket);
                }
            }
        });
    }

    /** Sends a SocketResponseBean to every open socket of the user. */
    void push(String userId, JsonObject message) {
        List<WebSocket> list = userId == null ? null : sockets.get(userId);
        if (list != null) {
            String text = GSON.toJson(message);
            list.forEach(ws -> ws.send(text));
        }
    }
}
