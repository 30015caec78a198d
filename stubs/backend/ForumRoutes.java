// Stand-in for the app's backend (not to be had): the ms-forum and ms-talk services. Diary books and posts, topics,
// moods, circles, image uploads, hospitals/cities/places near a location (computed from seed coordinates), and the
// comments, replies and likes on videos.
package backend;

import static backend.Store.a;
import static backend.Store.i;
import static backend.Store.matches;
import static backend.Store.need;
import static backend.Store.obj;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ForumRoutes {

    private ForumRoutes() {
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- posts and diary books ----
        srv.get("ms-forum/forum/emoticons/getMoodEmoticonsList", c -> st.t("moods"));
        srv.post("ms-forum/forum/article/uploadImgList", c -> {
            List<JsonObject> saved = new ArrayList<>();
            for (BackendServer.Part p : c.parts()) {
                if (p.filename() != null) {
                    saved.add(obj("imgUrl", srv.saveFile(p)));
                }
            }
            need(!saved.isEmpty(), "没有上传的图片");
            return saved;
        });
        srv.post("ms-forum/forum/article/write", c -> {
            need(c.b("content", "title") != null, "内容不能为空");
            JsonObject article = c.bo().deepCopy();
            article.remove("id");
            article.addProperty("createUserId", c.uid());
            article.addProperty("userNickname", s(c.me(), "nickName"));
            String bookId = c.b("diaryNotebookId");
            if (bookId != null) {
                JsonObject book = st.need("notebooks", bookId, "日记本");
                need(c.uid().equals(s(book, "userId")), "日记本不存在");
                book.addProperty("diaryNumber", i(book, "diaryNumber", 0) + 1);
                String text = c.b("content", "title");
                book.addProperty("synopsis", text.length() > 40 ? text.substring(0, 40) : text);
            }
            for (JsonObject topic : objects(a(c.bo(), "topics"))) {
                JsonObject known = st.byId("topics", s(topic, "id"));
                if (known != null) {
                    known.addProperty("relevantCount", String.valueOf(i(known, "relevantCount", 0) + 1));
                }
            }
            return s(st.insert("articles", article), "id");
        });
        srv.post("ms-forum/article/diary/notebook/insert", c -> {
            need(c.b("diaryName") != null, "请填写日记本名称");
            JsonObject hospital = st.byId("hospitals", c.b("hospitalId"));
            st.insert("notebooks", obj("userId", c.uid(), "diaryName", c.b("diaryName"), "diaryCoverUrl", c.b("diaryCoverUrl"),
                    "diagnoseDate", c.b("diagnoseDate"), "hospitalId", c.b("hospitalId"),
                    "hospitalName", s(hospital, "hospitalName"), "diaryNumber", 0, "whetherElite", 0, "whetherGraduate", 0));
            return null;
        });
        srv.post("ms-forum/article/diary/notebook/getArticleDiaryNotebookListPage", c -> {
            List<JsonObject> list = st.where("notebooks", b -> c.uid().equals(s(b, "userId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed())
                    .map(b -> {
                        JsonObject v = b.deepCopy();
                        v.addProperty("creationDate", Store.day(b.get("createTime").getAsLong()));
                        long since = s(b, "diagnoseDate") == null ? b.get("createTime").getAsLong() : Store.seconds(s(b, "diagnoseDate"));
                        v.addProperty("hospitalizeDays", Math.max(0, (Store.now() - since) / 86400));
                        return v;
                    }).collect(Collectors.toList());
            return page(list, c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });
        srv.post("ms-forum/forum/topics/getTopicsSearchPage", c -> page(st.where("topics",
                t -> matches(t, c.b("keyword"), "topicName", "name")), c.bi(1, "pageNo"), c.bi(20, "pageSize")));
        srv.post("ms-forum/forum/topics/write", c -> {
            String name = c.b("topicName");
            need(name != null && !name.isBlank(), "话题不能为空");
            JsonObject known = st.find("topics", "topicName", name);
            // the app takes the reply as the new topic's id (WriteDiaryActivity.createTalkAbout)
            return s(known != null ? known : st.insert("topics", obj("topicName", name, "name", name, "relevantCount", "0",
                    "createUserId", c.uid())), "id");
        });
        srv.post("ms-forum/forum/circle/getArticleCircleList", c -> {
            String cityId = c.b("cityId");
            return st.where("circles", x -> cityId == null || a(x, "cityVos").size() == 0
                    || objects(a(x, "cityVos")).stream().anyMatch(v -> cityId.equals(s(v, "id"))));
        });

        // ---- places ----
        srv.get("ms-forum/forum/hospital/getProvinceHospitalList", c -> {
            Map<String, JsonArray> byProvince = new LinkedHashMap<>();
            for (JsonObject h : st.t("hospitals")) {
                byProvince.computeIfAbsent(s(h, "provinceName"), k -> new JsonArray()).add(hospital(h, null));
            }
            return byProvince.entrySet().stream().map(e -> obj("provinceName", e.getKey(), "hospitalListVos", e.getValue()))
                    .collect(Collectors.toList());
        });
        srv.post("ms-forum/forum/hospital/getShortestDistanceHospital", c -> {
            double[] at = {Double.parseDouble(c.b("longitude")), Double.parseDouble(c.b("latitude"))};
            JsonObject h = nearest(st.t("hospitals"), at);
            need(h != null, "附近没有医院");
            return hospital(h, at);
        });
        srv.get("ms-forum/forum/city/getCityByLocation", c -> {
            double[] at = lngLat(c.q("location"));
            JsonObject city = nearest(st.t("cities"), at);
            need(city != null, "无法定位城市");
            JsonObject v = city.deepCopy();
            JsonArray hospitals = new JsonArray();
            st.where("hospitals", h -> s(city, "id").equals(s(h, "cityId"))).forEach(h -> hospitals.add(hospital(h, at)));
            v.add("hospitalListVos", hospitals);
            return v;
        });
        srv.get("ms-forum/forum/city/getAutonaviGeocodeRegeo", c -> {
            JsonObject city = nearest(st.t("cities"), lngLat(c.q("location")));
            need(city != null, "无法定位城市");
            return obj("regeocode", obj("addressComponent", obj("city", s(city, "name"), "province", s(city, "province"))),
                    "lives", List.of(obj("province", s(city, "province"), "city", s(city, "name"), "weather", s(city, "weather"),
                            "temperature", s(city, "temperature"))), "city", s(city, "name"));
        });
        srv.post("ms-forum/forum/city/getPlaceAround", c -> {
            double[] at = lngLat(c.b("location"));
            List<JsonObject> pois = st.t("places").stream().sorted(Comparator.comparingDouble(p -> distance(p, at)))
                    .map(p -> obj("name", s(p, "name"), "address", s(p, "address"), "location", s(p, "location"),
                            "distance", Math.round(distance(p, at))))
                    .collect(Collectors.toList());
            return obj("pois", pois, "count", pois.size());
        });

        // ---- video comments ----
        srv.get("ms-talk/interactive/video/comment/list", c -> {
            JsonObject video = st.need("videos", c.q("videoId"), "视频");
            List<JsonObject> list = st.where("comments", x -> s(video, "id").equals(s(x, "videoId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject x) -> x.get("createTime").getAsLong()).reversed())
                    .map(x -> comment(st, x, c.me())).collect(Collectors.toList());
            return page(list, c.qi("pageNo", 1), c.qi("pageSize", 100));
        });
        srv.get("ms-talk/interactive/video/comment/reply/list", c -> {
            JsonObject comment = st.need("comments", c.q("commentId"), "评论");
            return replies(st, comment).stream().map(r -> reply(st, r, c.me())).collect(Collectors.toList());
        });
        srv.post("ms-talk/interactive/video/comment", c -> {
            JsonObject video = st.need("videos", c.b("videoId"), "视频");
            need(c.b("content") != null && !c.b("content").isBlank(), "评论不能为空");
            st.insert("comments", obj("videoId", s(video, "id"), "commentatorId", c.uid(), "content", c.b("content")));
            tell(st, s(video, "doctorId"), 0, c.me(), "评论了您的视频: " + c.b("content"), s(video, "id"));
            return null;
        });
        srv.post("ms-talk/interactive/video/comment/reply", c -> {
            JsonObject comment = st.need("comments", c.b("commentId"), "评论");
            need(c.b("replyContent") != null && !c.b("replyContent").isBlank(), "回复不能为空");
            String target = c.b("targetUserId") == null ? s(comment, "commentatorId") : c.b("targetUserId");
            st.insert("replies", obj("commentId", s(comment, "id"), "replierId", c.uid(), "targetUserId", target,
                    "replyContent", c.b("replyContent")));
            tell(st, target, 0, c.me(), "回复了您: " + c.b("replyContent"), s(comment, "videoId"));
            return null;
        });
        srv.post("ms-talk/interactive/comment/loving/{commentId}", c -> {
            JsonObject comment = st.need("comments", c.p("commentId"), "评论");
            like(st, "comment", s(comment, "id"), c.uid(), true);
            tell(st, s(comment, "commentatorId"), 1, c.me(), "赞了您的评论", s(comment, "videoId"));
            return null;
        });
        srv.post("ms-talk/interactive/comment/cancel-loving/{commentId}", c -> {
            like(st, "comment", st.need("comments", c.p("commentId"), "评论").get("id").getAsString(), c.uid(), false);
            return null;
        });
        srv.post("ms-talk/interactive/comment-reply/loving/{replyId}", c -> {
            JsonObject reply = st.need("replies", c.p("replyId"), "回复");
            like(st, "reply", s(reply, "id"), c.uid(), true);
            tell(st, s(reply, "replierId"), 1, c.me(), "赞了您的回复", null);
            return null;
        });
        srv.post("ms-talk/interactive/comment-reply/cancel-loving/{replyId}", c -> {
            like(st, "reply", st.need("replies", c.p("replyId"), "回复").get("id").getAsString(), c.uid(), false);
            return null;
        });
        srv.post("ms-talk/interactive/comment/del/{id}", c -> {
            JsonObject comment = st.need("comments", c.p("id"), "评论");
            need(c.uid().equals(s(comment, "commentatorId")), "只能删除自己的评论");
            st.t("comments").remove(comment);
            st.t("replies").removeIf(r -> s(comment, "id").equals(s(r, "commentId")));
            return null;
        });
        srv.post("ms-talk/interactive/comment-reply/del/{id}", c -> {
            JsonObject reply = st.need("replies", c.p("id"), "回复");
            need(c.uid().equals(s(reply, "replierId")), "只能删除自己的回复");
            st.t("replies").remove(reply);
            return null;
        });

        // ---- videos: lists, likes, reports ----
        srv.get("ms-talk/video/list", c -> videos(st, c, v -> c.q("hospitalId") == null
                || c.q("hospitalId").equals(s(st.user(s(v, "doctorId")), "hospitalId"))));
        srv.get("ms-talk/video/doctor/video/list", c -> videos(st, c, v -> String.valueOf(c.q("doctorId")).equals(s(v, "doctorId"))));
        srv.get("ms-talk/video/me/favorite/list", c -> videos(st, c, v -> !st.where("likes", l -> "favorite".equals(s(l, "kind"))
                && s(v, "id").equals(s(l, "refId")) && c.uid().equals(s(l, "userId"))).isEmpty()));
        srv.post("ms-talk/video/first-watch/record", c -> null);
        srv.post("ms-talk/video/loving/{videoId}", c -> {
            like(st, "video", s(st.need("videos", c.p("videoId"), "视频"), "id"), c.uid(), true);
            return null;
        });
        srv.post("ms-talk/video/cancel-loving/{videoId}", c -> {
            like(st, "video", s(st.need("videos", c.p("videoId"), "视频"), "id"), c.uid(), false);
            return null;
        });
        srv.get("ms-forum/forum/reportReasons/getReportReasonsList", c -> List.of(obj("reportType", "内容问题",
                "reportReasonsVos", List.of(obj("id", "r1", "reportReasons", "内容不实"), obj("id", "r2", "reportReasons", "广告营销")))));
        srv.post("ms-forum/forum/usersReport/insert", c -> {
            need(c.b("reportReasonsId", "contentReport") != null, "请选择举报原因");
            st.insert("reports", c.bo().deepCopy());
            return null;
        });
    }

    private static JsonObject videos(Store st, BackendServer.Ctx c, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> list = st.where("videos", which).stream().map(v -> {
            JsonObject out = v.deepCopy();
            List<JsonObject> likes = likes(st, "video", s(v, "id"));
            out.addProperty("lovingCount", likes.size());
            out.addProperty("hasMyLoving", likes.stream().anyMatch(l -> c.uid().equals(s(l, "userId"))) ? 1 : 0);
            out.addProperty("commentCount", st.where("comments", x -> s(v, "id").equals(s(x, "videoId"))).size());
            return out;
        }).collect(Collectors.toList());
        return page(list, c.qi("pageNo", 1), c.qi("pageSize", 20));
    }

    // ---- places ----

    private static double[] lngLat(String location) {
        need(location != null && location.contains(","), "位置格式错误");
        String[] p = location.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Metres between a seed row's "location" ("lng,lat") and a point. */
    private static double distance(JsonObject row, double[] at) {
        double[] p = lngLat(s(row, "location"));
        double r = Math.toRadians(1);
        double x = (p[0] - at[0]) * r * Math.cos((p[1] + at[1]) / 2 * r);
        double y = (p[1] - at[1]) * r;
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }

    private static JsonObject nearest(List<JsonObject> rows, double[] at) {
        return rows.stream().filter(x -> s(x, "location") != null).min(Comparator.comparingDouble(x -> distance(x, at))).orElse(null);
    }

    private static JsonObject hospital(JsonObject h, double[] at) {
        JsonObject v = obj("id", s(h, "id"), "hospitalName", s(h, "hospitalName"), "hospitalIconUrl", s(h, "hospitalIconUrl"),
                "hospitalUrl", s(h, "hospitalUrl"), "location", s(h, "location"));
        if (at != null) {
            v.addProperty("distance", Math.round(distance(h, at)));
        }
        return v;
    }

    // ---- comments ----

    private static void tell(Store st, String userId, int type, JsonObject from, String message, String contentId) {
        if (userId != null && !userId.equals(s(from, "id")) && st.user(userId) != null) {
            st.notify(userId, type, from, s(from, "nickName"), message, obj("contentId", contentId));
        }
    }

    private static void like(Store st, String kind, String id, String userId, boolean on) {
        st.t("likes").removeIf(l -> kind.equals(s(l, "kind")) && id.equals(s(l, "refId")) && userId.equals(s(l, "userId")));
        if (on) {
            st.insert("likes", obj("kind", kind, "refId", id, "userId", userId));
        }
    }

    private static List<JsonObject> likes(Store st, String kind, String id) {
        return st.where("likes", l -> kind.equals(s(l, "kind")) && id.equals(s(l, "refId")));
    }

    private static List<JsonObject> replies(Store st, JsonObject comment) {
        return st.where("replies", r -> s(comment, "id").equals(s(r, "commentId"))).stream()
                .sorted(Comparator.comparingLong(r -> r.get("createTime").getAsLong())).collect(Collectors.toList());
    }

    private static JsonObject comment(Store st, JsonObject x, JsonObject me) {
        JsonObject author = st.user(s(x, "commentatorId"));
        List<JsonObject> likes = likes(st, "comment", s(x, "id"));
        boolean loving = likes.stream().anyMatch(l -> s(me, "id").equals(s(l, "userId")));
        JsonArray replyList = new JsonArray();
        List<JsonObject> replies = replies(st, x);
        replies.stream().limit(2).forEach(r -> replyList.add(reply(st, r, me)));
        return obj("commentId", s(x, "id"), "commentatorId", s(author, "id"), "commentatorName", s(author, "nickName"),
                "avatarUrl", s(author, "avatarUrl"), "sex", i(author, "sex", 0), "tubeStageName", s(author, "tubeStageName"),
                "whetherDoctor", i(author, "whetherDoctor", 0), "userStatus", i(author, "status", 0),
                "content", s(x, "content"), "createTime", x.get("createTime").getAsLong(), "likeCount", likes.size(),
                "whetherLoving", loving ? 1 : 0, "isLoving", loving, "replyNumber", replies.size(),
                "hasAttention", followed(st, s(me, "id"), s(author, "id")) ? 1 : 0,
                "isSelfComment", s(me, "id").equals(s(author, "id")) ? 1 : 0, "commentReplyList", replyList);
    }

    private static JsonObject reply(Store st, JsonObject r, JsonObject me) {
        JsonObject replier = st.user(s(r, "replierId"));
        JsonObject target = st.user(s(r, "targetUserId"));
        JsonObject comment = st.byId("comments", s(r, "commentId"));
        JsonObject video = comment == null ? null : st.byId("videos", s(comment, "videoId"));
        List<JsonObject> likes = likes(st, "reply", s(r, "id"));
        return obj("id", s(r, "id"), "replierId", s(replier, "id"), "replierName", s(replier, "nickName"),
                "replierAvatar", s(replier, "avatarUrl"), "replierTubeStageName", s(replier, "tubeStageName"),
                "replyContent", s(r, "replyContent"), "content", s(r, "replyContent"), "replyTime", r.get("createTime").getAsLong(),
                "targetUserId", s(target, "id"), "targetUserName", s(target, "nickName"), "likeCount", likes.size(),
                "whetherLoving", likes.stream().anyMatch(l -> s(me, "id").equals(s(l, "userId"))) ? 1 : 0,
                "isSelfReply", s(me, "id").equals(s(replier, "id")) ? 1 : 0,
                "isAuthor", video != null && s(replier, "id").equals(s(video, "doctorId")) ? 1 : 0,
                "isTargetUserAuthor", video != null && target != null && s(target, "id").equals(s(video, "doctorId")) ? 1 : 0);
    }

    static boolean followed(Store st, String userId, String other) {
        return st.t("focuses").stream().anyMatch(f -> userId.equals(s(f, "userId")) && String.valueOf(other).equals(s(f, "focusUserId")));
    }
}
