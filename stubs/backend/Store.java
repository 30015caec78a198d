// Stand-in for the app's backend (not to be had): its in-memory state. Named tables of Gson JsonObjects, seeded from
// seed.json at start; the route classes read and change them. Also users, sign-in tokens, SMS codes, notifications.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> singles = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, LinkedList<String>> histories = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long ids = 10000;
    BiConsumer<String, JsonObject> pusher = (u, m) -> { };

    // ---- seed ----

    static Store seeded() {
        Store store = new Store();
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = store.t(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> list.add(placeholders(x.getAsJsonObject())));
            } else if (e.getValue().isJsonObject()) {
                store.singles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    /** "@today" becomes today's date, "@now" / "@now-N" epoch seconds; a row without createTime gets one. */
    private static JsonObject placeholders(JsonObject row) {
        fill(row);
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        return row;
    }

    /** Replaces the placeholders of a row and of the rows nested in it (an operation's items). */
    private static void fill(JsonObject row) {
        for (Map.Entry<String, JsonElement> f : row.entrySet()) {
            String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
            if (v.equals("@today")) {
                row.addProperty(f.getKey(), day(now()));
            } else if (v.startsWith("@now")) {
                row.addProperty(f.getKey(), now() - (v.length() > 5 ? Long.parseLong(v.substring(5)) : 0));
            } else if (f.getValue().isJsonArray()) {
                f.getValue().getAsJsonArray().forEach(x -> {
                    if (x.isJsonObject()) {
                        fill(x.getAsJsonObject());
                    }
                });
            }
        }
    }

    private static String readSeed() {
        try {
            String given = System.getProperty("jxr.seed");
            if (given != null) {
                return Files.readString(Paths.get(given));
            }
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            java.security.CodeSource source = Store.class.getProtectionDomain().getCodeSource(); // none under Robolectric
            Path classes = source == null || source.getLocation() == null ? null : Paths.get(source.getLocation().toURI());
            for (Path start : new Path[]{Paths.get(System.getProperty("user.dir")).toAbsolutePath(), classes}) {
                for (Path dir = start; dir != null; dir = dir.getParent()) {
                    Path seed = dir.resolve("stubs/backend/seed.json");
                    if (Files.exists(seed)) {
                        return Files.readString(seed);
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        throw new IllegalStateException("stubs/backend/seed.json not found (or set -Djxr.seed=PATH)");
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : t(table)) {
            if (value.equals(s(o, field))) {
                return o;
            }
        }
        return null;
    }

    JsonObject need(String table, String id, String what) {
        JsonObject o = byId(table, id);
        if (o == null) {
            throw new BackendServer.ApiError("A404", what + "不存在");
        }
        return o;
    }

    /** Adds a row under a new id (and createTime), returns it. */
    JsonObject insert(String table, JsonObject row) {
        if (s(row, "id") == null) {
            row.addProperty("id", nextId());
        }
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        t(table).add(row);
        return row;
    }

    String nextId() {
        return String.valueOf(++ids);
    }

    // ---- users and sign-in ----

    JsonObject user(String id) {
        return byId("users", id);
    }

    JsonObject userByPhone(String phone) {
        return find("users", "cellPhone", phone);
    }

    JsonObject userByToken(String token) {
        JsonObject session = token == null ? null : sessions.get(token);
        return session == null || session.get("kicked").getAsBoolean() ? null : user(s(session, "userId"));
    }

    String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new BackendServer.ApiError("A400", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Signs the user in on a device: a new token and login id; a session of another device is forced offline. */
    JsonObject signIn(JsonObject user, String model) {
        String device = model == null ? "" : model;
        for (JsonObject old : sessions.values()) {
            if (s(old, "userId").equals(s(user, "id")) && !device.equals(s(old, "model"))) {
                old.addProperty("kicked", true);
                old.addProperty("content", "您的账号于" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new java.util.Date()) + "在其他设备" + (device.isEmpty() ? "" : "(" + device + ")") + "登录，请重新登录");
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = obj("token", token, "userId", s(user, "id"), "loginId", nextId(), "model", device, "kicked", false);
        sessions.put(token, session);
        JsonObject view = userView(user, user);
        view.addProperty("authorization", token);
        view.addProperty("loginId", s(session, "loginId"));
        view.addProperty("userImSig", imSig(s(user, "id")));
        view.addProperty("imUserSig", s(view, "userImSig"));
        view.addProperty("imUserId", s(user, "id"));
        return view;
    }

    JsonObject sessionByLoginId(String loginId) {
        for (JsonObject session : sessions.values()) {
            if (s(session, "loginId").equals(loginId)) {
                return session;
            }
        }
        return null;
    }

    void signOut(String userId) {
        sessions.values().removeIf(session -> s(session, "userId").equals(userId));
    }

    private String imSig(String userId) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return "sig." + userId + "." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A user as another user sees it (friend flag, remark), without the password. */
    JsonObject userView(JsonObject user, JsonObject viewer) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.addProperty("hasPassword", s(user, "password") == null ? 0 : 1);
        v.addProperty("imUserId", s(user, "id"));
        JsonObject hospital = byId("hospitals", s(user, "hospitalId"));
        if (hospital != null) {
            for (String f : new String[]{"hospitalName", "hospitalIconUrl", "hospitalUrl"}) {
                v.addProperty(f, s(hospital, f));
            }
        }
        if (viewer != null && viewer != user) {
            JsonObject link = friendLink(s(viewer, "id"), s(user, "id"));
            v.addProperty("friend", link == null ? 0 : 1);
            v.addProperty("userRemark", link == null ? null : s(link, "remark"));
        }
        return v;
    }

    JsonObject friendLink(String userId, String friendId) {
        for (JsonObject f : t("friends")) {
            if (s(f, "userId").equals(userId) && s(f, "friendId").equals(friendId)) {
                return f;
            }
        }
        return null;
    }

    List<JsonObject> friendsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : t("friends")) {
            JsonObject u = s(f, "userId").equals(userId) ? user(s(f, "friendId")) : null;
            if (u != null) {
                list.add(u);
            }
        }
        return list;
    }

    void befriend(String a, String b) {
        if (friendLink(a, b) == null) {
            insert("friends", obj("userId", a, "friendId", b));
        }
        if (friendLink(b, a) == null) {
            insert("friends", obj("userId", b, "friendId", a));
        }
    }

    static boolean isDoctor(JsonObject user) {
        return user != null && i(user, "whetherDoctor", 0) == 1;
    }

    // ---- notifications (the message rows; each is also pushed on the websocket) ----

    JsonObject notify(String userId, int type, JsonObject from, String title, String message, JsonObject extra) {
        JsonObject n = obj("messageType", type, "status", 0, "userId", userId, "title", title, "message", message,
                "content", message, "sendUserId", from == null ? null : s(from, "id"),
                "sendUserName", from == null ? null : s(from, "nickName"),
                "sendUserIcon", from == null ? null : s(from, "avatarUrl"));
        if (extra != null) {
            extra.entrySet().forEach(e -> n.add(e.getKey(), e.getValue()));
        }
        insert("notifications", n);
        n.addProperty("businessId", s(n, "id"));
        pusher.accept(userId, n);
        return n;
    }

    // ---- search histories ----

    void remember(String userId, String kind, String text) {
        if (text == null || text.isBlank()) {
            return;
        }
        LinkedList<String> list = histories.computeIfAbsent(userId + "|" + kind, k -> new LinkedList<>());
        list.remove(text);
        list.addFirst(text);
    }

    List<String> history(String userId, String kind) {
        return new ArrayList<>(histories.getOrDefault(userId + "|" + kind, new LinkedList<>()));
    }

    void forget(String userId, String kind) {
        histories.remove(userId + "|" + kind);
    }

    // ---- helpers ----

    /** A page in the app's PageBean shape: records/total/size/current/pages. */
    static JsonObject page(Collection<? extends JsonElement> all, int pageNo, int pageSize) {
        int size = pageSize <= 0 ? 20 : pageSize;
        int current = Math.max(pageNo, 1);
        List<JsonElement> list = new ArrayList<>(all);
        JsonArray records = new JsonArray();
        for (int k = (current - 1) * size; k < Math.min(list.size(), current * size); k++) {
            records.add(list.get(k));
        }
        return obj("records", records, "total", list.size(), "size", size, "current", current,
                "pages", (list.size() + size - 1) / size, "searchCount", true);
    }

    static boolean matches(JsonObject o, String text, String... fields) {
        if (text == null || text.isBlank()) {
            return true;
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = s(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], BackendServer.GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(BackendServer.GSON.toJsonTree(x)));
        return a;
    }

    /** First present, non-empty field among the names, as text. */
    static String s(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o == null ? null : o.get(n);
            if (e != null && !e.isJsonNull()) {
                String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (!v.isEmpty()) {
                    return v;
                }
            }
        }
        return null;
    }

    static int i(JsonObject o, String name, int def) {
        return toInt(s(o, name), def);
    }

    static int toInt(String v, int def) {
        try {
            return v == null ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonArray a(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o == null ? null : o.get(n);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        });
        return list;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
        return list;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds of "yyyy-MM-dd[ HH:mm[:ss]]" or of a number (seconds or millis). */
    static long seconds(String text) {
        if (text == null || text.isBlank()) {
            return now();
        }
        String t = text.trim();
        if (t.matches("\\d+")) {
            long n = Long.parseLong(t);
            return n > 100_000_000_000L ? n / 1000 : n;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(f, Locale.CHINA);
                format.setLenient(false);
                return format.parse(t).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        throw new BackendServer.ApiError("A400", "日期格式错误: " + text);
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    static void need(boolean ok, String message) {
        if (!ok) {
            throw new BackendServer.ApiError("A400", message);
        }
    }
}
