// Stand-in for the app's backend (not to be had): the ms-message service. The message rows (notifications by type,
// unread counts, read marks), the linked accounts' messages, the server-side chat record (history pages, search),
// a doctor's mass messages.
package backend;

import static backend.Store.a;
import static backend.Store.day;
import static backend.Store.i;
import static backend.Store.isDoctor;
import static backend.Store.matches;
import static backend.Store.need;
import static backend.Store.obj;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.seconds;
import static backend.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- message rows ----
        srv.get("ms-message/ct/message/selectDoctorMessageNumber", c -> {
            JsonObject bean = new JsonObject();
            row(st, bean, c.uid(), "community", "communityNumber", Set.of(0, 1, 2));
            row(st, bean, c.uid(), "announcement", "announcementNumber", Set.of(3));
            row(st, bean, c.uid(), "systemMsg", "systemMsgNumber", Set.of(4));
            row(st, bean, c.uid(), "friendApplyMsg", "friendApplyNumber", Set.of(6));
            row(st, bean, c.uid(), "userAccountRelationMsg", "userAccountRelationNumber", Set.of(10));
            row(st, bean, c.uid(), "hospitalMsg", "hospitalNumber", Set.of(11, 12));
            List<String> linked = UserRoutes.linked(st, c.uid()).stream().map(u -> s(u, "id")).collect(Collectors.toList());
            List<JsonObject> accountMsgs = st.where("notifications", n -> linked.contains(s(n, "userId")));
            if (!accountMsgs.isEmpty()) {
                bean.add("accountMsg", accountMsgs.get(accountMsgs.size() - 1));
                bean.addProperty("accountMsgNumber", accountMsgs.stream().filter(n -> i(n, "status", 0) == 0).count());
            }
            return bean;
        });
        srv.post("ms-message/ct/message/openMessageByType", c -> {
            int type = c.qi("messageType", -1);
            st.where("notifications", n -> c.uid().equals(s(n, "userId")) && i(n, "messageType", -2) == type)
                    .forEach(n -> n.addProperty("status", 1));
            return null;
        });
        srv.get("ms-message/ct/message/selectRelationAccountInfo", c -> accountHeads(st, c.uid()));
        // the switcher's list: the signed-in account first (its allowChangeAccount 1 would forbid switching), then the linked ones
        srv.get("ms-message/ct/user/message/doctorAccountMsg", c -> java.util.stream.Stream.concat(java.util.stream.Stream.of(c.me()),
                UserRoutes.linked(st, c.uid()).stream()).map(u -> obj(
                "userId", s(u, "id"), "name", s(u, "nickName"), "positionName", s(u, "positionName"),
                "avatarUrl", s(u, "avatarUrl"), "phone", s(u, "cellPhone"), "role", isDoctor(u) ? 0 : 1,
                "status", i(u, "status", 0), "applyStatus", 1, "hasMainAccount", 0, "allowChangeAccount", 0,
                "onLine", st.sessions.values().stream().anyMatch(x -> s(u, "id").equals(s(x, "userId"))) ? 1 : 0,
                "messageCount", unread(st, s(u, "id")), "createTime", Store.now())).collect(Collectors.toList()));
        srv.post("ms-message/ct/message/openRelationAccountMsg", c -> {
            read(st, c.uid(), List.of(String.valueOf(c.q("relationUserId"))));
            return null;
        });
        srv.post("ms-message/ct/user/message/readDoctorAccountMsg", c -> {
            read(st, c.uid(), strings(c.body().getAsJsonArray()));
            return null;
        });

        // ---- chat record ----
        srv.get("ms-message/ct/user/message/getFirstMsgDateTime", c -> chat(st, c.uid(), c.q("friendId")).stream()
                .mapToLong(m -> m.get("msgTime").getAsLong() * 1000).min().orElse(0));
        srv.post("ms-message/ct/user/message/{path}", c -> {
            String friendId = c.b("friendId");
            need(friendId != null, "缺少好友");
            List<JsonObject> all = chat(st, c.uid(), friendId);
            if ("getSystemMsg".equals(c.p("path"))) {
                String date = c.b("dateTime");
                String text = c.b("content");
                List<JsonObject> found = all.stream().filter(m -> (date == null
                                || day(seconds(date)).equals(day(m.get("msgTime").getAsLong()))) && matches(m, text, "text"))
                        .collect(Collectors.toList());
                return page(found, c.bi(1, "pageNo"), c.bi(50, "pageSize"));
            }
            need("getFriendMsg".equals(c.p("path")), "接口不存在");
            int size = c.bi(50, "pageSize");
            int at = indexOf(all, c.b("_id"));
            if (at < 0) {
                return all.subList(Math.max(0, all.size() - size), all.size());
            }
            // sort 2: from the message on; 1: the ones before it; 0: the ones after it (paging leaves the message out)
            int sort = c.bi(2, "sort");
            return sort == 1 ? all.subList(Math.max(0, at - size), at)
                    : all.subList(sort == 0 ? at + 1 : at, Math.min(all.size(), at + (sort == 0 ? 1 : 0) + size));
        });
        srv.get("ms-message/ct/user/im/getUserMsgPage", c -> {
            List<JsonObject> all = chat(st, c.uid(), c.q("friendId"));
            int at = indexOf(all, c.q("id"));
            int end = at < 0 ? all.size() : at;
            return new ArrayList<>(all.subList(Math.max(0, end - 20), end));
        });

        // ---- mass messages ----
        srv.post("ms-message/ct/user/message/doctorMassTexting", c -> {
            List<String> to = strings(a(c.bo(), "toAccounts"));
            if (to.isEmpty() && c.b("toAccount") != null) {
                to = List.of(c.b("toAccount"));
            }
            need(!to.isEmpty(), "请选择接收人");
            String type = c.b("msgType") == null ? "TIMTextElem" : c.b("msgType");
            if (!c.bo().has("url") && c.b("androidImgUrl") != null) { // the archive window sends the picture URL-encoded
                c.bo().addProperty("url", java.net.URLDecoder.decode(c.b("androidImgUrl"), java.nio.charset.StandardCharsets.UTF_8));
            }
            List<String> names = new ArrayList<>();
            for (String id : to) {
                JsonObject user = st.need("users", id, "接收人");
                JsonObject link = st.friendLink(c.uid(), id);
                names.add(link != null && s(link, "remark") != null ? s(link, "remark") : s(user, "nickName"));
                JsonObject m = addChat(st, c.me(), id, type, c.b("text"), null);
                for (String f : new String[]{"url", "thumbUrl", "second", "width", "height"}) {
                    if (c.bo().has(f)) {
                        m.add(f, c.bo().get(f));
                    }
                }
                if (isDoctor(c.me())) {
                    st.notify(id, 12, c.me(), s(c.me(), "nickName"), c.b("text") == null ? "[" + type + "]" : c.b("text"), null);
                }
            }
            JsonObject mass = st.insert("massTexts", obj("fromAccount", c.uid(), "toAccounts", to,
                    "friendName", String.join("、", names), "text", c.b("text"), "labels", c.b("labels"),
                    "url", c.b("url"), "msgType", type, "second", c.bi(0, "second"), "msgTime", (int) Store.now()));
            mass.addProperty("_id", s(mass, "id"));
            if (c.b("thumbUrl") != null) { // a video's cover, where the mass list reads it
                JsonArray msgBody = new JsonArray();
                msgBody.add(obj("MsgType", type, "MsgContent", obj("ThumbUrl", c.b("thumbUrl"))));
                mass.add("messageBody", obj("msgBody", msgBody));
            }
            return null;
        });
        srv.post("ms-message/ct/user/message/getDoctorMassTexting", c -> page(st.where("massTexts",
                        m -> c.uid().equals(s(m, "fromAccount"))).stream()
                        .sorted(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong())
                                .thenComparingLong(m -> Long.parseLong(s(m, "id"))).reversed()) // newest first, also within a second
                        .collect(Collectors.toList()),
                c.bi(1, "pageNo"), c.bi(20, "pageSize")));
        srv.post("ms-message/ct/user/message/emptyDoctorMassTexting", c -> {
            st.t("massTexts").removeIf(m -> c.uid().equals(s(m, "fromAccount")));
            return null;
        });
    }

    /** Latest notification of the types plus the unread count, as MessageNotifyBean's xxx / xxxNumber. */
    private static void row(Store st, JsonObject bean, String userId, String name, String number, Set<Integer> types) {
        List<JsonObject> list = st.where("notifications", n -> userId.equals(s(n, "userId")) && types.contains(i(n, "messageType", -1)));
        if (!list.isEmpty()) {
            bean.add(name, list.get(list.size() - 1));
        }
        bean.addProperty(number, list.stream().filter(n -> i(n, "status", 0) == 0).count());
    }

    private static long unread(Store st, String userId) {
        return st.where("notifications", n -> userId.equals(s(n, "userId")) && i(n, "status", 0) == 0).size();
    }

    /** Marks the messages of the user's linked accounts read. */
    private static void read(Store st, String me, List<String> accounts) {
        List<String> linked = UserRoutes.linked(st, me).stream().map(u -> s(u, "id")).collect(Collectors.toList());
        for (String id : accounts) {
            need(linked.contains(id) || id.equals(me), "账号未关联"); // the list the app clears starts with the user
            st.where("notifications", n -> id.equals(s(n, "userId"))).forEach(n -> n.addProperty("status", 1));
        }
    }

    /** The heads of the user's linked accounts with the time of their last message. */
    static JsonArray accountHeads(Store st, String userId) {
        JsonArray heads = new JsonArray();
        for (JsonObject u : UserRoutes.linked(st, userId)) {
            long last = st.where("notifications", n -> s(u, "id").equals(s(n, "userId"))).stream()
                    .mapToLong(n -> n.get("createTime").getAsLong()).max().orElse(0);
            JsonObject r = UserRoutes.relation(st, userId, s(u, "id"));
            heads.add(obj("userId", s(u, "id"), "userNickName", s(u, "nickName"), "avatarUrl", s(u, "avatarUrl"),
                    "relationId", r == null ? null : s(r, "id"), "messageTime", last));
        }
        return heads;
    }

    // ---- chat record ----

    static JsonObject addChat(Store st, JsonObject from, String toId, String msgType, String text, JsonObject custom) {
        JsonObject m = obj("fromAccount", s(from, "id"), "toAccount", toId, "msgType", msgType, "text", text,
                "timCustom", custom, "friendName", s(from, "nickName"), "avatarUrl", s(from, "avatarUrl"),
                "msgTime", Store.now(), "msgRandom", String.valueOf((int) (Math.random() * 1e9)),
                "callbackCommand", "C2C.CallbackAfterSendMsg");
        st.insert("chat", m);
        m.addProperty("_id", s(m, "id"));
        m.addProperty("msgSeq", s(m, "id"));
        m.addProperty("msgKey", s(m, "id") + "_" + s(m, "msgRandom"));
        return m;
    }

    /** The messages between two users, oldest first. */
    private static List<JsonObject> chat(Store st, String a, String b) {
        return st.where("chat", m -> s(m, "fromAccount").equals(a) && s(m, "toAccount").equals(b)
                        || s(m, "fromAccount").equals(b) && s(m, "toAccount").equals(a)).stream()
                .sorted(Comparator.comparingLong((JsonObject m) -> m.get("msgTime").getAsLong())
                        .thenComparingLong(m -> Long.parseLong(s(m, "id"))))
                .collect(Collectors.toList());
    }

    private static int indexOf(List<JsonObject> list, String id) {
        for (int k = 0; id != null && k < list.size(); k++) {
            if (id.equals(s(list.get(k), "_id"))) {
                return k;
            }
        }
        return -1;
    }
}
