// Stand-in for the app's backend (not to be had): the ms-user service. Sign-in (SMS code, password, face), the role
// check, the user's own data and uploads, linked accounts and their requests, tags and custom tags, friends and friend
// applications, common words, searches with their histories, follows.
package backend;

import static backend.Store.i;
import static backend.Store.isDoctor;
import static backend.Store.matches;
import static backend.Store.need;
import static backend.Store.obj;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- sign-in ----
        srv.open("GET", "ms-user/user-login/send-sms", c -> {
            String phone = c.q("phone");
            need(phone != null && phone.matches("1\\d{10}"), "手机号格式错误");
            return obj("code", st.issueSms(phone));
        });
        srv.open("POST", "ms-user/user-login/doctor-login", c -> {
            JsonObject user = st.userByPhone(c.b("phone"));
            need(user != null, "账号不存在");
            need(isDoctor(user), "该账号不是医生账号，请使用患者端登录");
            if (c.b("password") != null) {
                need(c.b("password").equals(s(user, "password")), "账号或密码错误");
            } else {
                st.checkSms(c.b("phone"), c.b("smsCode"));
            }
            return st.signIn(user, c.b("model"));
        });
        srv.open("POST", "ms-user/user-login/login", c -> {
            String phone = c.b("phone");
            st.checkSms(phone, c.b("smsCode"));
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                user = st.insert("users", obj("cellPhone", phone, "nickName", "用户" + phone.substring(7),
                        "whetherDoctor", 0, "loginType", 1, "sex", 2, "status", 0, "firstLogin", 1,
                        "completeQuestionnaire", 0, "hasInHospital", 0));
            }
            need(!isDoctor(user), "医生账号请使用医生端登录");
            return st.signIn(user, c.b("model"));
        });
        srv.open("POST", "ms-user/user-login/doctor-login-face2", c -> {
            JsonObject user = st.userByPhone(c.q("phone"));
            user = user == null ? st.user(c.q("phone")) : user;
            need(user != null && isDoctor(user), "账号不存在");
            need(c.parts().stream().anyMatch(p -> p.filename() != null && p.bytes().length > 0), "未采集到人脸图像");
            if (i(user, "status", 0) == 24) {
                return obj("status", 24); // locked by 5 failed tries
            }
            if (i(user, "hasFace", 0) == 0) { // no face on file for the account: the frame matches nobody
                int failed = i(user, "failedTime", 0) + 1;
                user.addProperty("failedTime", failed);
                if (failed >= 5) {
                    user.addProperty("status", 24);
                }
                return obj("failedTime", failed);
            }
            return st.signIn(user, c.q("model"));
        });
        srv.open("GET", "ms-user/user-login/get-bs-user", c -> {
            String phone = c.q("phone");
            need(phone != null && phone.matches("1\\d{10}"), "手机号格式错误");
            JsonObject user = st.userByPhone(phone);
            return user == null ? obj("cellPhone", phone, "whetherDoctor", 0, "loginType", 1, "firstLogin", 1)
                    : obj("id", s(user, "id"), "cellPhone", phone, "whetherDoctor", i(user, "whetherDoctor", 0),
                    "loginType", i(user, "loginType", 1), "hasPassword", s(user, "password") == null ? 0 : 1);
        });
        srv.open("GET", "ms-user/user-login/get-app-info", c -> st.singles.get("appConfig"));
        srv.open("GET", "ms-user/user-login/get-Login-info", c -> {
            JsonObject session = st.sessionByLoginId(c.q("id"));
            if (session == null || !session.get("kicked").getAsBoolean()) {
                throw new BackendServer.ApiError("A404", "当前登录有效");
            }
            return obj("content", s(session, "content"));
        });

        // ---- the user's own data ----
        srv.post("ms-user/user-mange/logout", c -> {
            st.sessions.remove(c.request.getHeader("authorization"));
            return null;
        });
        srv.post("ms-user/user-mange/init-pwd", c -> {
            String pwd = c.q("pwd");
            need(pwd != null && pwd.matches("^(?=.*\\d)[a-zA-Z0-9]{6,20}$"), "密码须为6-20位字母和数字");
            c.me().addProperty("password", pwd);
            return null;
        });
        srv.post("ms-user/user-mange/revocation-confirm", c -> {
            c.me().addProperty("status", 20);
            return null;
        });
        srv.get("ms-user/user-mange/get-current-user", c -> st.userView(c.me(), c.me()));
        srv.get("ms-user/user-mange/get-base-user/{userId}", c -> st.userView(st.need("users", c.p("userId"), "用户"), c.me()));
        srv.get("ms-user/user-center/get-users/{id}", c -> st.userView(st.need("users", c.p("id"), "用户"), c.me()));
        srv.get("ms-user/user-mange/get-doctor/{userId}", c -> {
            JsonObject user = st.need("users", c.p("userId"), "医生");
            need(isDoctor(user), "该用户不是医生");
            return st.userView(user, c.me());
        });
        srv.post("ms-user/user-mange/getQRCode/{userId}", c -> {
            String userId = st.need("users", c.p("userId"), "用户").get("id").getAsString();
            return srv.qrCode("qrcode-" + userId, userId);
        });
        srv.post("ms-user/user-mange/avatar-upload2", c -> {
            need(c.q("avatarUrl") != null, "头像地址为空");
            c.me().addProperty("avatarUrl", c.q("avatarUrl"));
            return obj("fileUrl", c.q("avatarUrl"));
        });
        srv.post("ms-user/user-mange/cover-upload2", c -> {
            need(c.q("imgUrl") != null, "图片地址为空");
            c.me().addProperty("userBackImg", c.q("imgUrl"));
            return obj("fileUrl", c.q("imgUrl"));
        });
        srv.post("ms-user/user-mange/feedback-uploads2", c -> {
            List<JsonObject> saved = new ArrayList<>();
            for (BackendServer.Part p : c.parts()) {
                if (p.filename() != null) {
                    saved.add(obj("fileName", p.filename(), "fileUrl", srv.saveFile(p)));
                }
            }
            need(!saved.isEmpty(), "没有上传的文件");
            st.insert("feedbackFiles", obj("userId", c.uid(), "files", saved));
            return saved;
        });

        // ---- linked accounts ----
        srv.get("ms-user/user-account/list", c -> linked(st, c.uid()).stream()
                .map(u -> st.userView(u, c.me())).collect(Collectors.toList()));
        srv.post("ms-user/user-account/relevance", c -> {
            JsonObject target = st.userByPhone(c.q("phone"));
            need(target != null && isDoctor(target), "账号不存在");
            need(c.q("password") != null && c.q("password").equals(s(target, "password")), "账号或密码错误");
            return link(st, c.me(), target);
        });
        srv.post("ms-user/user-account/relevance/{targetUserId}", c -> {
            JsonObject target = st.need("users", c.p("targetUserId"), "用户");
            need(isDoctor(target), "只能关联医生账号");
            return link(st, c.me(), target);
        });
        srv.post("ms-user/user-account/apply-relevance/{targetUserId}", c -> {
            JsonObject target = st.need("users", c.p("targetUserId"), "用户");
            need(isDoctor(target) && isDoctor(c.me()), "只能关联医生账号");
            need(!target.equals(c.me()), "不能关联自己");
            need(relation(st, c.uid(), s(target, "id")) == null, "已关联或已申请");
            JsonObject r = st.insert("relations", obj("fromId", c.uid(), "toId", s(target, "id"), "status", 0));
            st.notify(s(target, "id"), 10, c.me(), "账号关联申请", s(c.me(), "nickName") + "申请与您关联账号",
                    obj("businessId", s(r, "id")));
            return st.userView(target, c.me());
        });
        srv.post("ms-user/user-account/switch/login", c -> {
            JsonObject target = st.need("users", c.b("userId"), "账号");
            need(target.equals(c.me()) || linked(st, c.uid()).contains(target), "该账号未关联");
            return st.signIn(target, c.b("model"));
        });
        srv.get("ms-user/user-account/list-relevance-to-me", c -> st.where("relations", r -> c.uid().equals(s(r, "toId")))
                .stream().map(r -> {
                    JsonObject v = st.userView(st.user(s(r, "fromId")), c.me());
                    v.addProperty("applyId", s(r, "id"));
                    v.addProperty("applyStatus", i(r, "status", 0));
                    return v;
                }).collect(Collectors.toList()));
        srv.post("ms-user/user-account/deal-relevance/{applyId}/{status}", c -> {
            JsonObject r = st.need("relations", c.p("applyId"), "申请");
            need(c.uid().equals(s(r, "toId")), "无权处理该申请");
            need(i(r, "status", 0) == 0, "该申请已处理");
            int status = Store.toInt(c.p("status"), 9);
            r.addProperty("status", status);
            JsonObject from = st.user(s(r, "fromId"));
            if (status == 1) {
                pushHeads(st, s(from, "id"));
                pushHeads(st, c.uid());
            }
            return st.userView(from, c.me());
        });
        srv.post("ms-user/user-account/sort", c -> {
            List<String> order = strings(c.body().getAsJsonArray());
            for (JsonObject r : st.t("relations")) {
                String other = c.uid().equals(s(r, "fromId")) ? s(r, "toId") : c.uid().equals(s(r, "toId")) ? s(r, "fromId") : null;
                if (other != null && order.contains(other)) {
                    r.addProperty("sort" + c.uid(), order.indexOf(other));
                }
            }
            return st.userView(c.me(), c.me());
        });
        srv.post("ms-user/user-account/dissociated/{id}", c -> {
            String id = c.p("id");
            boolean gone = st.t("relations").removeIf(r -> id.equals(s(r, "id")) ? involves(r, c.uid())
                    : involves(r, c.uid()) && involves(r, id));
            need(gone, "关联关系不存在");
            pushHeads(st, c.uid());
            return null;
        });
        srv.get("ms-user/user-account/search", c -> {
            JsonObject user = st.userByPhone(c.q("phone"));
            return user == null || !isDoctor(user) ? new JsonObject() : st.userView(user, c.me());
        });

        // ---- tags ----
        srv.get("ms-user/user-tag/get-root-tags", c -> st.t("rootTags"));
        srv.get("ms-user/user-tag/get-dic-tags", c -> {
            String category = c.q("category");
            JsonObject root = st.find("rootTags", "code", category);
            // a category's tags come in titled groups ({name, children}); the custom tags are the group "我的标签"
            String title = "custom".equals(category) ? "我的标签" : root == null ? null : s(root, "name");
            JsonArray children = new JsonArray();
            dicTags(st, c.uid(), category).forEach(children::add);
            JsonArray groups = new JsonArray();
            groups.add(obj("code", category, "name", title, "children", children));
            return obj("code", category, "name", root == null ? null : s(root, "name"), "children", groups);
        });
        srv.get("ms-user/user-tag/search-dic-tags", c -> {
            String text = c.q("text");
            st.remember(c.uid(), "tag", text);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject root : st.t("rootTags")) {
                dicTags(st, c.uid(), s(root, "code")).stream().filter(t -> matches(t, text, "name")).forEach(found::add);
            }
            return found;
        });
        srv.get("ms-user/user-tag/tag-search-history", c -> st.history(c.uid(), "tag"));
        srv.get("ms-user/user-tag/del-search-history", c -> {
            st.forget(c.uid(), "tag");
            return null;
        });
        srv.get("ms-user/user-tag/get-tags/{userId}", c -> userTags(st, c.uid(), c.p("userId")));
        srv.post("ms-user/user-tag/add-tags/{userId}", c -> {
            List<JsonObject> mine = userTags(st, c.uid(), c.p("userId"));
            int sort = mine.size();
            for (JsonObject t : objects(c.body().getAsJsonArray())) {
                need(s(t, "code") != null, "标签编码为空");
                if (mine.stream().noneMatch(m -> s(m, "code").equals(s(t, "code")))) {
                    st.insert("userTags", obj("ownerId", c.uid(), "userId", c.p("userId"), "code", s(t, "code"),
                            "name", s(t, "name"), "sort", sort++));
                }
            }
            return null;
        });
        srv.post("ms-user/user-tag/sort-tags/{userId}", c -> {
            List<JsonObject> order = objects(c.body().getAsJsonArray());
            for (JsonObject t : userTags(st, c.uid(), c.p("userId"))) {
                for (int k = 0; k < order.size(); k++) {
                    if (s(t, "code").equals(s(order.get(k), "code"))) {
                        t.addProperty("sort", k);
                    }
                }
            }
            return null;
        });
        srv.post("ms-user/user-tag/modify-my-tags", c -> {
            JsonObject tag = customTag(st, c.uid(), c.b("code"));
            need(tag != null, "标签不存在");
            need(c.b("name") != null, "标签名称为空");
            tag.addProperty("name", c.b("name"));
            st.where("userTags", t -> c.uid().equals(s(t, "ownerId")) && s(tag, "code").equals(s(t, "code")))
                    .forEach(t -> t.addProperty("name", c.b("name")));
            return null;
        });
        srv.post("ms-user/user-tag/create-my-tags", c -> {
            String name = c.q("tagName");
            need(name != null && !name.isBlank(), "标签名称为空");
            need(st.where("customTags", t -> c.uid().equals(s(t, "ownerId")) && name.equals(s(t, "name"))).isEmpty(), "标签已存在");
            st.insert("customTags", obj("ownerId", c.uid(), "code", "c" + st.nextId(), "name", name,
                    "sort", c.qi("sort", 0), "checkGroup", "custom"));
            return null;
        });
        srv.post("ms-user/user-tag/delete-my-tags", c -> {
            List<String> codes = strings(c.body().getAsJsonArray());
            st.t("customTags").removeIf(t -> c.uid().equals(s(t, "ownerId")) && codes.contains(s(t, "code")));
            st.t("userTags").removeIf(t -> c.uid().equals(s(t, "ownerId")) && codes.contains(s(t, "code")));
            return null;
        });
        srv.post("ms-user/user-tag/delete-tags/{userId}", c -> {
            List<String> codes = strings(c.body().getAsJsonArray());
            st.t("userTags").removeIf(t -> c.uid().equals(s(t, "ownerId")) && c.p("userId").equals(s(t, "userId"))
                    && codes.contains(s(t, "code")));
            return null;
        });

        // ---- friends and friend applications ----
        srv.get("ms-user/user-im/list-friend-apply", c -> st.where("friendApplies",
                        f -> c.uid().equals(s(f, "toId")) && i(f, "type", 0) == c.qi("type", 0))
                .stream().sorted(Comparator.comparing((JsonObject f) -> f.get("createTime").getAsLong()).reversed())
                .map(f -> {
                    JsonObject v = st.userView(st.user(s(f, "fromId")), c.me());
                    v.addProperty("applyId", s(f, "id"));
                    v.addProperty("appStatus", i(f, "status", 0));
                    v.addProperty("firstInHospital", i(f, "type", 0));
                    return v;
                }).collect(Collectors.toList()));
        srv.post("ms-user/user-im/deal-friend-apply/{friendId}", c -> {
            JsonObject apply = st.t("friendApplies").stream().filter(f -> c.uid().equals(s(f, "toId"))
                    && c.p("friendId").equals(s(f, "fromId")) && i(f, "status", 0) == 0).findFirst().orElse(null);
            need(apply != null, "没有待处理的申请");
            boolean agree = c.qi("agree", 0) == 1;
            apply.addProperty("status", agree ? 1 : 2);
            JsonObject from = st.user(s(apply, "fromId"));
            if (agree) {
                st.befriend(c.uid(), s(from, "id"));
                if (i(apply, "type", 0) == 1 && s(from, "hospitalId") != null) {
                    JsonObject hospital = st.byId("hospitals", s(from, "hospitalId"));
                    c.me().addProperty("hospitalId", s(hospital, "id"));
                    c.me().addProperty("hasInHospital", 1);
                    st.notify(c.uid(), 11, from, "加入医院", "您已加入" + s(hospital, "hospitalName"),
                            obj("articleImg", s(hospital, "userBackImg"), "articleText", s(hospital, "hospitalName"),
                                    "contentId", s(hospital, "id")));
                }
            }
            st.notify(s(from, "id"), 4, c.me(), "好友申请", s(c.me(), "nickName") + (agree ? "已同意" : "已拒绝") + "您的好友申请", null);
            return null;
        });
        srv.post("ms-user/user-im/add/{targetUserId}", c -> {
            JsonObject target = st.need("users", c.p("targetUserId"), "用户");
            need(!target.equals(c.me()), "不能添加自己");
            st.befriend(c.uid(), s(target, "id"));
            return null;
        });
        srv.post("ms-user/user-im/add-friend-apply/{friendId}", c -> {
            JsonObject target = st.need("users", c.p("friendId"), "用户");
            need(!target.equals(c.me()), "不能添加自己");
            need(st.friendLink(c.uid(), s(target, "id")) == null, "对方已经是您的好友");
            need(st.where("friendApplies", f -> c.uid().equals(s(f, "fromId")) && s(target, "id").equals(s(f, "toId"))
                    && i(f, "status", 0) == 0).isEmpty(), "已发送过申请，请等待对方处理");
            boolean invite = isDoctor(c.me()) && !isDoctor(target) && s(target, "hospitalId") == null && s(c.me(), "hospitalId") != null;
            JsonObject apply = st.insert("friendApplies", obj("fromId", c.uid(), "toId", s(target, "id"),
                    "type", invite ? 1 : 0, "status", 0));
            st.notify(s(target, "id"), 6, c.me(), invite ? "加入医院邀请" : "新的好友申请",
                    s(c.me(), "nickName") + (invite ? "邀请您加入" + s(st.byId("hospitals", s(c.me(), "hospitalId")), "hospitalName")
                            : "申请添加您为好友"), obj("contentId", s(apply, "id")));
            return null;
        });
        srv.post("ms-user/user-im/set-remark/{targetUserId}", c -> {
            JsonObject link = st.friendLink(c.uid(), c.p("targetUserId"));
            need(link != null, "对方不是您的好友");
            link.addProperty("remark", c.q("remark"));
            return null;
        });
        srv.post("ms-user/user-im/delete/{targetUserId}", c -> {
            String other = c.p("targetUserId");
            need(st.friendLink(c.uid(), other) != null, "对方不是您的好友");
            st.t("friends").removeIf(f -> s(f, "userId").equals(c.uid()) && s(f, "friendId").equals(other)
                    || s(f, "userId").equals(other) && s(f, "friendId").equals(c.uid()));
            return null;
        });
        srv.get("ms-user/user-im/friends", c -> {
            st.remember(c.uid(), "users", c.q("keywords"));
            return page(friendViews(st, c.me(), c.q("keywords")), c.qi("pageNo", 1), c.qi("pageSize", 20));
        });
        srv.get("ms-user/user-im/search-users", c -> {
            st.remember(c.uid(), "users", c.q("text"));
            String text = c.q("text");
            List<JsonObject> found = st.where("users", u -> u != c.me() && text != null && !text.isBlank()
                            && matches(u, text, "nickName", "realUserName", "cellPhone"))
                    .stream().map(u -> st.userView(u, c.me())).collect(Collectors.toList());
            return page(found, c.qi("pageNo", 1), c.qi("pageSize", 20));
        });
        srv.get("ms-user/user-im/search-friends-index", c -> {
            st.remember(c.uid(), "friends", c.q("keywords"));
            return friendViews(st, c.me(), c.q("keywords"));
        });
        srv.get("ms-user/user-im/search-friends-by-type", c -> {
            st.remember(c.uid(), "friends", c.q("keywords"));
            int type = c.qi("searchType", -1);
            return page(friendViews(st, c.me(), c.q("keywords")).stream()
                    .filter(v -> type < 0 || i(v, "resultType", 0) == type).collect(Collectors.toList()),
                    c.qi("pageNo", 1), c.qi("pageSize", 100));
        });
        srv.get("ms-user/user-im/search-friends-by-tags", c -> {
            List<String> codes = List.of(String.valueOf(c.q("tags")).split("[,，;|]"));
            return friendViews(st, c.me(), null).stream().filter(v -> st.t("userTags").stream().anyMatch(t ->
                    c.uid().equals(s(t, "ownerId")) && s(v, "id").equals(s(t, "userId")) && codes.contains(s(t, "code"))))
                    .collect(Collectors.toList());
        });
        srv.get("ms-user/user-im/search-users-history", c -> st.history(c.uid(), "users"));
        srv.post("ms-user/user-im/del-search-users-history", c -> {
            st.forget(c.uid(), "users");
            return obj("records", new JsonArray());
        });
        srv.get("ms-user/user-im/search-friends-history", c -> st.history(c.uid(), "friends"));
        srv.post("ms-user/user-im/del-search-friends-history", c -> {
            st.forget(c.uid(), "friends");
            return obj("records", new JsonArray());
        });

        // ---- common words ----
        srv.get("ms-user/user-im/list-useful-words", c -> st.where("commonWords", w -> c.uid().equals(s(w, "userId")))
                .stream().sorted(Comparator.comparingInt(w -> i(w, "sort", 0))).collect(Collectors.toList()));
        srv.post("ms-user/user-im/add-useful-words-new", c -> {
            need(c.b("text", "generalWords") != null, "常用语为空");
            int sort = st.where("commonWords", w -> c.uid().equals(s(w, "userId"))).size();
            st.insert("commonWords", obj("userId", c.uid(), "generalWords", c.b("text", "generalWords"), "sort", sort, "status", false));
            return null;
        });
        srv.post("ms-user/user-im/edit-useful-words-new", c -> {
            JsonObject w = word(st, c.uid(), c.b("id"));
            need(c.b("text", "generalWords") != null, "常用语为空");
            w.addProperty("generalWords", c.b("text", "generalWords"));
            return null;
        });
        srv.post("ms-user/user-im/delete-useful-words/{id}", c -> {
            st.t("commonWords").remove(word(st, c.uid(), c.p("id")));
            return null;
        });
        srv.post("ms-user/user-im/sort-useful-words", c -> {
            // the list comes in its new order (an item's "sort" is its pin flag, not its place)
            List<JsonObject> order = objects(c.body().getAsJsonArray());
            for (int k = 0; k < order.size(); k++) {
                JsonObject w = word(st, c.uid(), s(order.get(k), "id"));
                w.addProperty("sort", k);
            }
            return null;
        });

        // ---- follows (video comments) ----
        srv.post("ms-user/user-center/set-focus/{focusUserId}", c -> {
            need(!c.uid().equals(st.need("users", c.p("focusUserId"), "用户").get("id").getAsString()), "不能关注自己");
            if (st.where("focuses", f -> c.uid().equals(s(f, "userId")) && c.p("focusUserId").equals(s(f, "focusUserId"))).isEmpty()) {
                st.insert("focuses", obj("userId", c.uid(), "focusUserId", c.p("focusUserId")));
                st.notify(c.p("focusUserId"), 2, c.me(), s(c.me(), "nickName"), s(c.me(), "nickName") + "关注了您", null);
            }
            return null;
        });
        srv.post("ms-user/user-center/cancel-set-focus/{focusUserId}", c -> {
            need(st.t("focuses").removeIf(f -> c.uid().equals(s(f, "userId")) && c.p("focusUserId").equals(s(f, "focusUserId"))), "未关注该用户");
            return null;
        });
    }

    // ---- linked accounts ----

    static boolean involves(JsonObject relation, String userId) {
        return userId.equals(s(relation, "fromId")) || userId.equals(s(relation, "toId"));
    }

    static JsonObject relation(Store st, String a, String b) {
        return st.t("relations").stream().filter(r -> involves(r, a) && involves(r, b) && i(r, "status", 0) <= 1)
                .findFirst().orElse(null);
    }

    /** The accounts linked to the user (agreed relations), in the user's order. */
    static List<JsonObject> linked(Store st, String userId) {
        return st.where("relations", r -> involves(r, userId) && i(r, "status", 0) == 1).stream()
                .sorted(Comparator.comparingInt(r -> i(r, "sort" + userId, Integer.MAX_VALUE)))
                .map(r -> st.user(userId.equals(s(r, "fromId")) ? s(r, "toId") : s(r, "fromId")))
                .collect(Collectors.toList());
    }

    private static JsonObject link(Store st, JsonObject me, JsonObject target) {
        need(!target.equals(me), "不能关联自己");
        JsonObject r = relation(st, s(me, "id"), s(target, "id"));
        if (r == null) {
            r = st.insert("relations", obj("fromId", s(me, "id"), "toId", s(target, "id")));
        }
        r.addProperty("status", 1);
        pushHeads(st, s(me, "id"));
        pushHeads(st, s(target, "id"));
        return st.userView(target, me);
    }

    /** Message type 7: the heads of the user's linked accounts changed. */
    static void pushHeads(Store st, String userId) {
        JsonObject m = obj("messageType", 7, "status", 0, "userId", userId, "createTime", Store.now(),
                "relationAccountMsg", MessageRoutes.accountHeads(st, userId));
        st.pusher.accept(userId, m);
    }

    // ---- tags ----

    private static List<JsonObject> dicTags(Store st, String userId, String category) {
        if ("custom".equals(category)) {
            return st.where("customTags", t -> userId.equals(s(t, "ownerId"))).stream()
                    .sorted(Comparator.comparingInt(t -> i(t, "sort", 0)))
                    .map(t -> obj("code", s(t, "code"), "name", s(t, "name"), "sort", i(t, "sort", 0), "checkGroup", "custom"))
                    .collect(Collectors.toList());
        }
        return st.where("dicTags", t -> category != null && category.equals(s(t, "category")));
    }

    private static JsonObject customTag(Store st, String userId, String code) {
        return st.t("customTags").stream().filter(t -> userId.equals(s(t, "ownerId")) && s(t, "code").equals(code))
                .findFirst().orElse(null);
    }

    private static List<JsonObject> userTags(Store st, String ownerId, String userId) {
        return st.where("userTags", t -> ownerId.equals(s(t, "ownerId")) && s(t, "userId").equals(userId)).stream()
                .sorted(Comparator.comparingInt(t -> i(t, "sort", 0))).collect(Collectors.toList());
    }

    // ---- friends ----

    /** The user's friends matching the text, as views with resultType: the field that matched, as the app groups and highlights it. */
    static List<JsonObject> friendViews(Store st, JsonObject me, String text) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject friend : st.friendsOf(s(me, "id"))) {
            JsonObject v = st.userView(friend, me);
            if (matches(v, text, "nickName", "userRemark", "realUserName", "cellPhone")) {
                String[] fields = {"nickName", "userRemark", "hospitalName", "departmentName", "doctorPostName"}; // 0 to 4
                v.addProperty("resultType", IntStream.range(0, fields.length).filter(k -> matches(v, text, fields[k]))
                        .findFirst().orElse(0));
                list.add(v);
            }
        }
        return list;
    }

    private static JsonObject word(Store st, String userId, String id) {
        JsonObject w = st.byId("commonWords", id);
        need(w != null && userId.equals(s(w, "userId")), "常用语不存在");
        return w;
    }
}
