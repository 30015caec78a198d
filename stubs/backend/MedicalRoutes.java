// Stand-in for the app's backend (not to be had): the ms-medical and ms-knowledge services. Drugs and their default
// use, medication reminders (taken marks, next reminder, calendar dots), reminder templates, examination plans, the
// doctor's operation history, patient archives, the journey's saved points, drug search with its history.
package backend;

import static backend.Store.a;
import static backend.Store.arr;
import static backend.Store.day;
import static backend.Store.i;
import static backend.Store.isDoctor;
import static backend.Store.matches;
import static backend.Store.need;
import static backend.Store.obj;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.seconds;
import static backend.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class MedicalRoutes {

    private MedicalRoutes() {
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- drugs ----
        srv.get("ms-knowledge/wiki/drug/info/selectDrugListByAbc", c -> st.t("drugs").stream()
                .sorted(Comparator.comparing((JsonObject d) -> String.valueOf(s(d, "abc")))).map(d -> drug(st, d))
                .collect(Collectors.toList()));
        srv.get("ms-knowledge/wiki/drug/info/selectDrugInfo", c -> drug(st, st.need("drugs", c.q("id"), "药品")));
        srv.post("ms-knowledge/wiki/drug/info/selectDrugInfoPage", c -> {
            String name = c.b("drugName", "productName", "homePageContent");
            st.remember(c.uid(), "drug", name);
            List<JsonObject> found = st.where("drugs", d -> matches(d, name, "drugName", "productName", "tradeName", "drugAlias", "abc")
                    && (c.b("drugType") == null || c.b("drugType").equals(s(d, "drugType"))));
            return page(found.stream().map(d -> drug(st, d)).collect(Collectors.toList()), c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });
        srv.get("ms-knowledge/home/old/search/selectUserSearchList", c -> st.history(c.uid(), "drug"));
        srv.get("ms-medical/medDefaultUseDrugEntity/getMedDefaultUseDrug", c -> {
            JsonObject d = st.find("drugDefaults", "wikiDrugInfoId", c.q("wikiDrugInfoId"));
            need(d != null, "该药品没有默认用法");
            return d;
        });
        srv.get("ms-medical/medUseDrugFrequency/findMedUseDrugFrequencyList", c -> scoped(st, "frequencies", c.q("medDefaultUseDrugId")));
        srv.get("ms-medical/medUseDrugFrequency/findMedUseDrugWayList", c -> scoped(st, "ways", c.q("medDefaultUseDrugId")));
        srv.get("ms-medical/medUseDrugFrequency/findMedUseDrugDosageList", c -> scoped(st, "dosages", c.q("medDefaultUseDrugId")));
        srv.get("ms-medical/medUserUseDrugRemind/getDicItemsByCategory", c -> st.where("dicts",
                d -> s(d, "categoryCode").equals(c.q("categoryCode"))));
        srv.post("ms-medical/medUseDrugFrequency/getNextRemind", c -> {
            JsonObject f = st.need("frequencies", c.b("useDrugFrequencyId"), "用药频次");
            return nextRemind(s(f, "remindTime"));
        });

        // ---- medication reminders ----
        srv.post("ms-medical/medUserUseDrugRemind/insert", c -> {
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject p : objects(c.body().getAsJsonArray())) {
                added.add(saveReminder(st, c.me(), new JsonObject(), p));
            }
            need(!added.isEmpty(), "没有用药提醒");
            record(st, c.me(), added, "新增");
            return null;
        });
        srv.post("ms-medical/medUserUseDrugRemind/update", c -> {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject p : objects(a(c.bo(), "upUserUseDrugRemindBos", "list"))) {
                JsonObject old = st.byId("pharmacies", s(p, "id"));
                if (s(p, "userId") == null && c.b("userId") != null) {
                    p.addProperty("userId", c.b("userId"));
                }
                changed.add(saveReminder(st, c.me(), old == null ? new JsonObject() : old, p));
            }
            need(!changed.isEmpty(), "没有用药提醒");
            record(st, c.me(), changed, "修改");
            return null;
        });
        srv.post("ms-medical/medUserUseDrugRemind/del", c -> {
            JsonElement body = c.body();
            String id = body.isJsonPrimitive() ? body.getAsString() : c.b("id");
            JsonObject p = st.need("pharmacies", id, "用药提醒");
            st.t("pharmacies").remove(p);
            record(st, c.me(), List.of(p), "删除");
            return null;
        });
        srv.post("ms-medical/medUserUseDrugRemind/findUserUseDrugRemindPageList", c -> {
            String userId = c.b("userId", "targetUserId") == null ? c.uid() : c.b("userId", "targetUserId");
            String date = c.b("useDrugDate", "date");
            String remind = c.b("useDrugRemind", "remind");
            int phases = c.bi(0, "phases");
            return st.where("pharmacies", p -> userId.equals(s(p, "userId"))).stream()
                    .filter(p -> date == null || activeOn(p, date))
                    .filter(p -> phases <= 0 || i(p, "phases", 0) == phases)
                    .filter(p -> remind == null || times(p).stream().anyMatch(t -> remind.equals(String.valueOf(point(t))) || remind.equals(t)))
                    .map(p -> reminderView(st, p, date == null ? day(Store.now()) : date)).collect(Collectors.toList());
        });
        srv.post("ms-medical/medUserUseDrugRemind/updateWhetherUsed", c -> {
            JsonObject p = st.need("pharmacies", c.b("id"), "用药提醒");
            String date = c.b("useDrugRemindDate") == null ? day(Store.now()) : day(seconds(c.b("useDrugRemindDate")));
            st.t("drugUsed").removeIf(u -> s(u, "reminderId").equals(s(p, "id")) && s(u, "date").equals(date));
            st.insert("drugUsed", obj("reminderId", s(p, "id"), "date", date, "whetherUsed", c.bi(1, "whetherUsed")));
            return nextRemind(s(p, "useDrugRemind"));
        });
        srv.post("ms-medical/medUserUseDrugRemind/getHaveRemindDate", c -> {
            String userId = c.b("userId") == null ? c.uid() : c.b("userId");
            LocalDate from = LocalDate.parse(day(seconds(c.b("startDate"))));
            LocalDate to = LocalDate.parse(day(seconds(c.b("endDate"))));
            Set<String> remind = new LinkedHashSet<>();
            Set<String> procedure = new LinkedHashSet<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String ds = d.toString();
                if (st.t("pharmacies").stream().anyMatch(p -> userId.equals(s(p, "userId")) && activeOn(p, ds))) {
                    remind.add(ds);
                }
                if (st.t("medicals").stream().anyMatch(m -> userId.equals(s(m, "userId"))
                        && ds.equals(day(m.get("healthExaminationDate").getAsLong())))) {
                    procedure.add(ds);
                }
            }
            return obj("haveRemindDate", remind, "haveProcedureDate", procedure);
        });

        // ---- reminder templates ----
        srv.post("ms-medical/medUserUseDrugTemplate/findUserUseDrugTemplateList", c -> {
            String doctorId = c.b("doctorUserId") == null ? c.uid() : c.b("doctorUserId");
            List<JsonObject> list = st.where("templates", t -> doctorId.equals(s(t, "doctorUserId"))).stream()
                    .sorted(Comparator.comparingInt((JsonObject t) -> -i(t, "whetherDefault", 0))
                            .thenComparingInt(t -> i(t, "orderIndex", 0))).collect(Collectors.toList());
            return Store.objects(page(list, c.bi(1, "pageNo"), c.bi(100, "pageSize")).getAsJsonArray("records"));
        });
        srv.post("ms-medical/medUserUseDrugTemplate/insert", c -> {
            need(c.b("userTemplateName") != null, "模板名称为空");
            JsonObject t = template(c.bo(), new JsonObject());
            t.addProperty("doctorUserId", c.uid());
            t.addProperty("hospitalId", s(c.me(), "hospitalId"));
            t.addProperty("orderIndex", st.where("templates", x -> c.uid().equals(s(x, "doctorUserId"))).size());
            st.insert("templates", t);
            return null;
        });
        srv.post("ms-medical/medUserUseDrugTemplate/update", c -> {
            JsonObject t = ownTemplate(st, c.uid(), c.b("id"));
            template(c.bo(), t);
            return null;
        });
        srv.post("ms-medical/medUserUseDrugTemplate/del", c -> {
            st.t("templates").remove(ownTemplate(st, c.uid(), c.b("id")));
            return null;
        });
        srv.post("ms-medical/medUserUseDrugTemplate/upOrderIndex", c -> {
            List<JsonObject> order = objects(a(c.bo(), "templateOrderIndexBos"));
            for (int k = 0; k < order.size(); k++) {
                JsonObject t = ownTemplate(st, c.uid(), s(order.get(k), "id"));
                t.addProperty("orderIndex", k);
                t.addProperty("whetherDefault", i(order.get(k), "whetherDefault", 0));
            }
            return null;
        });

        // ---- operation history and what was done ----
        srv.post("ms-medical/MedicOperationHistory/listOperateHistory", c -> {
            int type = c.bi(-1, "actionType");
            String text = c.b("userName", "text");
            st.remember(c.uid(), "medical", text);
            List<JsonObject> list = st.where("operations", o -> c.uid().equals(s(o, "doctorId"))
                            && (type < 0 || i(o, "actionType", 0) == type) && matches(o, text, "userName", "title"))
                    .stream().sorted(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed())
                    .map(o -> {
                        JsonObject v = o.deepCopy();
                        v.remove("items");
                        return v;
                    }).collect(Collectors.toList());
            return page(list, c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });
        srv.get("ms-medical/MedicOperationHistory/getUserHistorySearchList", c -> st.history(c.uid(), "medical"));
        srv.post("ms-medical/MedicOperationHistory/delUserHistorySearch", c -> {
            st.forget(c.uid(), "medical");
            return new JsonArray();
        });
        srv.post("ms-medical/MedicOperationHistory/getOperateDrugDetail", c -> {
            JsonObject op = st.byId("operations", c.b("doctorMedicOperationHistoryId"));
            String target = op != null ? s(op, "userId") : c.b("targetUserId");
            if (op == null) {
                op = drugOps(st, target).stream().findFirst().orElse(null);
            }
            return drugDetails(st, c.me(), target, op == null ? List.of() : List.of(op));
        });
        srv.post("ms-medical/MedicOperationHistory/getOperateDrugDetailList", c -> {
            String target = c.b("targetUserId");
            need(target != null, "缺少用户");
            return drugDetails(st, c.me(), target, drugOps(st, target));
        });
        srv.post("ms-medical/MedicOperationHistory/doctorMassTexting", c -> {
            String userId = c.b("userId");
            need(st.user(userId) != null, "用户不存在");
            JsonObject custom = obj("userId", userId, "userName", c.b("userName"), "doctorId", c.uid(),
                    "doctorName", s(c.me(), "nickName"), "id", c.b("refId"), "title", c.b("title"),
                    "content", c.b("content"), "healthExaminationDate", c.b("healthExaminationDate"),
                    "adviceType", c.b("sendType"));
            MessageRoutes.addChat(st, c.me(), userId, "TIMCustomElem", c.b("title"), custom);
            return null;
        });
        srv.post("ms-medical/MedicOperationHistory/getUserImg", c -> {
            JsonObject user = c.b("userId") == null ? c.me() : st.need("users", c.b("userId"), "用户");
            String today = day(Store.now());
            boolean first = st.where("enterDays", e -> c.uid().equals(s(e, "viewerId"))
                    && s(user, "id").equals(s(e, "userId")) && today.equals(s(e, "day"))).isEmpty();
            if (first) {
                st.insert("enterDays", obj("viewerId", c.uid(), "userId", s(user, "id"), "day", today));
            }
            JsonObject hospital = st.byId("hospitals", s(user, "hospitalId"));
            boolean doctorFriend = st.friendsOf(s(user, "id")).stream().anyMatch(Store::isDoctor);
            return obj("firstInPage", first ? 1 : 0, "userBackImg", s(hospital, "userBackImg"),
                    "userIconImg", s(hospital, "hospitalIconUrl"), "friendWhetherDoctor", doctorFriend,
                    "whetherTemporary", false, "hospitalName", s(hospital, "hospitalName"), "hospitalId", s(hospital, "id"));
        });
        srv.post("ms-medical/healthMedUserInfo/getUserQrCode", c -> {
            String userId = c.b("userId") == null ? c.uid() : c.b("userId");
            String id = st.need("users", userId, "用户").get("id").getAsString();
            return srv.qrCode("health-" + id + "-" + c.bi(0, "qrCodeType"), id);
        });

        // ---- examination plans ----
        srv.get("ms-medical/healthExaminationProjectType/getHealthExaminationProjectTypeList", c -> {
            int sex = c.qi("sex", 0);
            return st.where("examinationTypes", t -> i(t, "sex", 0) == sex);
        });
        srv.post("ms-medical/healthExaminationProjectType/getMyExaminationProjectTypeList", c -> {
            String userId = c.b("userId") == null ? c.uid() : c.b("userId");
            int phases = c.bi(0, "phases");
            Set<String> typeIds = new LinkedHashSet<>();
            st.where("medicals", m -> userId.equals(s(m, "userId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject m) -> m.get("healthExaminationDate").getAsLong()).reversed())
                    .forEach(m -> objects(a(m, "types")).forEach(t -> typeIds.add(s(t, "healthExaminationProjectTypeId"))));
            List<JsonObject> list = typeIds.stream().map(id -> st.byId("examinationTypes", id)).filter(t -> t != null
                            && (phases <= 0 || i(t, "phases", 0) == 0 || i(t, "phases", 0) == phases))
                    .map(t -> obj("id", s(t, "id"), "healthExaminationProcedureName", s(t, "healthExaminationProcedureName"),
                            "remark", s(t, "remark"), "healthExaminationProjectGuideListVos", a(t, "healthExaminationProjectGuideListVos")))
                    .collect(Collectors.toList());
            return page(list, c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });
        srv.post("ms-medical/healthUserExaminationProcedure/insert", c -> {
            JsonObject user = st.need("users", c.b("userId"), "用户");
            JsonObject m = obj("userId", s(user, "id"), "doctorId", c.uid(), "hospitalId", c.b("hospitalId") == null
                    ? s(c.me(), "hospitalId") : c.b("hospitalId"), "sex", c.bi(i(user, "sex", 0), "sex"));
            saveMedical(st, m, c.bo(), a(c.bo(), "examinationProjectTypeBos"));
            st.insert("medicals", m);
            recordMedical(st, c.me(), m);
            return null;
        });
        srv.post("ms-medical/healthUserExaminationProcedure/update", c -> {
            JsonObject m = st.need("medicals", c.b("id"), "检查记录");
            saveMedical(st, m, c.bo(), a(c.bo(), "upExaminationProjectTypeBos", "examinationProjectTypeBos"));
            recordMedical(st, c.me(), m);
            return null;
        });
        srv.post("ms-medical/healthUserExaminationProcedure/findUserProcedurePageList", c -> {
            String userId = c.b("userId") == null ? c.uid() : c.b("userId");
            String date = c.b("healthExaminationDate", "date");
            String id = c.b("id", "refId");
            List<JsonObject> list = st.where("medicals", m -> userId.equals(s(m, "userId")) && (id == null || id.equals(s(m, "id")))
                            && (date == null || day(seconds(date)).equals(day(m.get("healthExaminationDate").getAsLong()))))
                    .stream().sorted(Comparator.comparingLong((JsonObject m) -> m.get("healthExaminationDate").getAsLong()).reversed())
                    .map(m -> medicalRecord(st, m, c.me())).collect(Collectors.toList());
            return page(list, c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });
        srv.get("ms-medical/healthUserExaminationProcedure/getUpUserExaminationProcedure", c -> {
            JsonObject m = st.need("medicals", c.q("userExaminationProcedureId"), "检查记录");
            JsonObject user = st.user(s(m, "userId"));
            JsonArray types = new JsonArray();
            for (JsonObject t : objects(a(m, "types"))) {
                JsonObject v = typeView(st, t, "examinationProjectVos");
                v.addProperty("healthExaminationProjectTypeId", s(t, "healthExaminationProjectTypeId"));
                types.add(v);
            }
            return obj("id", s(m, "id"), "healthExaminationDate", m.get("healthExaminationDate").getAsLong(),
                    "userId", s(user, "id"), "userName", s(user, "nickName"), "sex", i(m, "sex", 0),
                    "examinationProjectTypeVos", types);
        });

        // ---- patient archives ----
        srv.get("ms-medical/userArchives/getArchivesItems", c -> st.singles.get("archiveItems"));
        srv.get("ms-medical/userArchives/getArchives", c -> {
            JsonObject user = st.need("users", c.q("userId"), "用户");
            JsonObject ar = st.find("archives", "userId", s(user, "id"));
            JsonObject items = st.singles.get("archiveItems");
            if (ar == null) {
                return obj("userId", s(user, "id"), "whetherThereIsArchives", 0, "archivesImgs", new JsonArray(),
                        "illnessClassifys", new JsonArray(), "userStatus", i(user, "status", 0));
            }
            JsonArray illness = new JsonArray();
            for (String code : strings(a(ar, "illnessClassifys"))) {
                objects(a(items, "illnessClassifys")).stream().filter(x -> code.equals(s(x, "illnessCode"))).forEach(illness::add);
            }
            JsonArray imgs = arr(st.where("archiveImages", x -> s(ar, "id").equals(s(x, "archivesId")))
                    .stream().map(x -> s(x, "imgUrl")).collect(Collectors.toList()));
            return obj("id", s(ar, "id"), "userId", s(user, "id"), "whetherThereIsArchives", 1, "archivesImgs", imgs,
                    "attendingDoctoattendingDoctor", item(items, "attendingDoctoattendingDoctors", s(ar, "attendingDoctoattendingDoctor")),
                    "setMeal", item(items, "setMeals", s(ar, "setMeal")),
                    "treatmentOption", item(items, "treatmentOptions", s(ar, "treatmentOptions")),
                    "treatmentStages", item(items, "treatmentStages", s(ar, "treatmentStage")),
                    "illnessClassifys", illness, "remark", s(ar, "remark"), "userRemark", s(ar, "userRemark"),
                    "userStatus", i(user, "status", 0));
        });
        srv.post("ms-medical/userArchives/insert", c -> {
            JsonObject user = st.need("users", c.b("userId"), "用户");
            need(st.find("archives", "userId", s(user, "id")) == null, "该用户已有档案");
            JsonObject ar = st.insert("archives", obj("userId", s(user, "id"), "doctorId", c.uid()));
            saveArchive(srv, st, ar, c.bo());
            return null;
        });
        srv.post("ms-medical/userArchives/update", c -> {
            JsonObject ar = c.b("id") != null ? st.byId("archives", c.b("id")) : st.find("archives", "userId", c.b("userId"));
            need(ar != null, "档案不存在");
            List<String> gone = strings(a(c.bo(), "deleteImgs"));
            st.t("archiveImages").removeIf(x -> s(ar, "id").equals(s(x, "archivesId"))
                    && (gone.contains(s(x, "imgUrl")) || gone.contains(s(x, "id"))));
            saveArchive(srv, st, ar, c.bo());
            return null;
        });
        srv.post("ms-medical/userArchives/getArchivesImgPage", c -> {
            String archivesId = c.b("archivesId");
            String userId = c.b("userId");
            List<JsonObject> list = st.where("archiveImages", x -> (archivesId == null || archivesId.equals(s(x, "archivesId")))
                            && (userId == null || userId.equals(s(x, "userId"))))
                    .stream().map(x -> obj("id", s(x, "id"), "imgUrl", s(x, "imgUrl"))).collect(Collectors.toList());
            return page(list, c.bi(1, "pageNo"), c.bi(20, "pageSize"));
        });

        // ---- journey ----
        srv.post("ms-medical/trip/initTripCoordinate", c -> {
            JsonObject j = journey(st, c.uid());
            j.addProperty("initCoordinateX", c.bi(0, "coordinateX"));
            j.addProperty("initCoordinateY", c.bi(0, "coordinateY"));
            j.addProperty("nowCoordinateX", c.bi(0, "coordinateX"));
            j.addProperty("nowCoordinateY", c.bi(0, "coordinateY"));
            j.addProperty("initNodeTime", Store.now());
            return null;
        });
        srv.post("ms-medical/trip/savePoint", c -> {
            JsonObject j = journey(st, c.uid());
            j.addProperty("nowCoordinateX", c.bi(0, "coordinateX"));
            j.addProperty("nowCoordinateY", c.bi(0, "coordinateY"));
            return null;
        });
        srv.post("ms-medical/trip/saveTripBranch", c -> {
            journey(st, c.uid()).add("branchs", c.body().getAsJsonArray());
            return null;
        });
        srv.post("ms-medical/trip/saveNodeData", c -> {
            need(c.b("currentPageNum") != null, "缺少节点");
            JsonObject j = journey(st, c.uid());
            JsonArray nodes = a(j, "nodes");
            nodes.add(c.bo());
            j.add("nodes", nodes);
            return null;
        });
    }

    // ---- drugs and reminders ----

    /** Every text field of a DrugBean (the app's bean has no defaults), with the drug's default use. */
    private static final String[] DRUG_FIELDS = ("adaptationDisease adverseReaction agednessDrug approvarCertificate chemicalName "
            + "childrenDrug dosage drugAlias drugAliasSpell drugImg drugUseFrequency drugUseFrequencyId drugUseDosage drugUseWay "
            + "useDrugRemind highlight remark drugInteractions drugName drugNameEn drugSystemDesc drugToxicology drugType "
            + "drugTypeName executiveStandard favoriteId fdaGestationSafeMedication formulaWeight id ingredient ingredients "
            + "lactationSafeMedicationDesc mattersNeedAttention medicalInsuranceDrugTypeDesc molecularFormula overdose pack "
            + "packFullName packSynopsis periodOfValidity pharmacokinetics pregnantWomanSucklingPeriodDrug prescriptionDesc "
            + "productName referencePrice registrationNumber storeUp structuralFormulaImg taboo tradeName usageAndDosage abc").split(" ");

    private static JsonObject drug(Store st, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject use = st.find("drugDefaults", "wikiDrugInfoId", s(d, "id"));
        for (String f : new String[]{"drugUseFrequency", "drugUseFrequencyId", "drugUseDosage", "drugUseWay", "useDrugRemind", "remark"}) {
            if (s(v, f) == null && s(use, f) != null) {
                v.addProperty(f, s(use, f));
            }
        }
        for (String f : DRUG_FIELDS) {
            if (s(v, f) == null) {
                v.addProperty(f, "");
            }
        }
        v.addProperty("drugUseDays", i(use, "drugUseDays", 0));
        v.addProperty("pageViews", i(d, "pageViews", 0));
        return v;
    }

    private static List<JsonObject> scoped(Store st, String table, String defaultUseId) {
        return st.where(table, x -> s(x, "medDefaultUseDrugId") == null || s(x, "medDefaultUseDrugId").equals(defaultUseId));
    }

    private static final String[] REMINDER_FIELDS = {"drugId", "wikiDrugInfoId", "drugName", "drugImg", "drugContent",
            "drugUseDays", "drugUseDosage", "drugUseWay", "drugUseFrequencyId", "drugUseFrequency", "drugFrequency",
            "startUseDrugDateTime", "useDrugRemind", "phases", "remark", "highlight", "userId", "whetherDefault"};

    private static JsonObject saveReminder(Store st, JsonObject me, JsonObject row, JsonObject in) {
        for (String f : REMINDER_FIELDS) {
            if (in.has(f) && !in.get(f).isJsonNull()) {
                row.add(f, in.get(f));
            }
        }
        JsonObject user = st.user(s(row, "userId") == null ? s(me, "id") : s(row, "userId"));
        need(user != null, "用户不存在");
        JsonObject drug = st.byId("drugs", s(row, "drugId", "wikiDrugInfoId"));
        need(drug != null || s(row, "drugName") != null, "药品不存在");
        if (drug != null) {
            row.addProperty("drugId", s(drug, "id"));
            row.addProperty("wikiDrugInfoId", s(drug, "id"));
            row.addProperty("drugName", s(row, "drugName") == null ? s(drug, "drugName") : s(row, "drugName"));
            row.addProperty("drugImg", s(drug, "drugImg"));
        }
        JsonObject f = st.byId("frequencies", s(row, "drugUseFrequencyId"));
        if (f != null) {
            row.addProperty("drugUseFrequency", s(f, "head"));
            if (s(row, "useDrugRemind") == null) {
                row.addProperty("useDrugRemind", s(f, "remindTime"));
            }
        }
        row.addProperty("startUseDrugDateTime", day(seconds(s(row, "startUseDrugDateTime"))));
        row.addProperty("userId", s(user, "id"));
        row.addProperty("userName", s(user, "nickName"));
        row.addProperty("doctorId", s(me, "id"));
        row.addProperty("doctorName", s(me, "nickName"));
        row.addProperty("lastUpdateTime", Store.now());
        if (s(row, "id") == null || st.byId("pharmacies", s(row, "id")) == null) {
            row.remove("id");
            st.insert("pharmacies", row);
        }
        return row;
    }

    private static boolean activeOn(JsonObject p, String date) {
        LocalDate d = LocalDate.parse(day(seconds(date)));
        LocalDate start = LocalDate.parse(s(p, "startUseDrugDateTime"));
        return !d.isBefore(start) && d.isBefore(start.plusDays(Math.max(1, i(p, "drugUseDays", 1))));
    }

    private static List<String> times(JsonObject p) {
        String t = s(p, "useDrugRemind");
        return t == null ? List.of() : List.of(t.split("[,，;\\s]+"));
    }

    static int point(String time) {
        int hour = clock(time).getHour();
        return hour < 11 ? 1 : hour < 14 ? 2 : hour < 18 ? 3 : 4;
    }

    /** A reminder time: "HH:mm", or (as the app keeps it after the next-remind picker) a part of the day 1..4. */
    private static LocalTime clock(String time) {
        if (time.matches("[1-4]")) {
            return LocalTime.of(new int[]{8, 12, 15, 20}[Integer.parseInt(time) - 1], 0);
        }
        return LocalTime.parse(time.length() == 4 ? "0" + time : time);
    }

    /** The next of the "HH:mm" times from now: its part of the day, 0 = today / 1 = tomorrow. */
    static JsonObject nextRemind(String remindTimes) {
        List<String> list = remindTimes == null ? List.of() : List.of(remindTimes.split("[,，;\\s]+"));
        need(!list.isEmpty(), "没有提醒时间");
        LocalTime now = LocalTime.now();
        String next = list.stream().filter(t -> clock(t).isAfter(now)).findFirst().orElse(null);
        String time = next == null ? list.get(0) : next;
        // the app reads the parts of the day of all the times, and the start day in epoch seconds
        long startDay = LocalDate.now().plusDays(next == null ? 1 : 0).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return obj("remindPoint", point(time), "startDate", startDay,
                "useDrugRemind", list.stream().map(t -> String.valueOf(point(t))).distinct().collect(Collectors.joining(",")));
    }

    private static JsonObject reminderView(Store st, JsonObject p, String date) {
        JsonObject v = p.deepCopy();
        String d = day(seconds(date));
        JsonObject used = st.t("drugUsed").stream().filter(u -> s(u, "reminderId").equals(s(p, "id")) && s(u, "date").equals(d))
                .findFirst().orElse(null);
        v.addProperty("whetherUsed", used == null ? 0 : i(used, "whetherUsed", 0));
        if (!times(p).isEmpty()) {
            v.addProperty("nextRemind", point(times(p).get(0)));
        }
        return v;
    }

    /** An operation-history entry for reminders a doctor added, changed or deleted for a user. */
    private static void record(Store st, JsonObject me, List<JsonObject> reminders, String operate) {
        JsonObject user = st.user(s(reminders.get(0), "userId"));
        JsonArray items = new JsonArray();
        for (JsonObject p : reminders) {
            items.add(obj("drugIcon", s(p, "drugImg"), "drugId", s(p, "drugId"), "drugName", s(p, "drugName"),
                    "explain", s(p, "remark") == null ? "" : s(p, "remark"), "frequencyRemark", s(p, "drugUseFrequency"),
                    "drugUseDosage", s(p, "drugUseDosage"), "drugUseDays", s(p, "drugUseDays"), "drugUseWay", s(p, "drugUseWay"),
                    "operateType", operate, "startTime", s(p, "startUseDrugDateTime")));
        }
        st.insert("operations", obj("doctorId", s(me, "id"), "userId", s(user, "id"), "userName", s(user, "nickName"),
                "actionType", 0, "title", operate + "用药提醒: " + reminders.stream().map(p -> s(p, "drugName"))
                        .collect(Collectors.joining("、")), "refId", s(reminders.get(0), "id"), "items", items));
    }

    private static List<JsonObject> drugOps(Store st, String userId) {
        return st.where("operations", o -> i(o, "actionType", 0) == 0 && s(o, "userId").equals(userId)).stream()
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private static JsonObject drugDetails(Store st, JsonObject me, String userId, List<JsonObject> ops) {
        JsonObject user = st.need("users", userId, "用户");
        JsonArray items = new JsonArray();
        ops.forEach(o -> a(o, "items").forEach(items::add));
        JsonObject doctor = ops.isEmpty() ? me : st.user(s(ops.get(0), "doctorId"));
        JsonObject link = st.friendLink(s(me, "id"), userId);
        return obj("userId", userId, "userName", s(user, "nickName"), "avatarUrl", s(user, "avatarUrl"),
                "doctorName", s(doctor, "nickName"), "doctorAvatarUrl", s(doctor, "avatarUrl"),
                "whetherFriend", link == null ? 0 : 1, "relevanceDate", link == null ? 0 : link.get("createTime").getAsLong() * 1000,
                "medicineContentEntities", items);
    }

    private static JsonObject template(JsonObject in, JsonObject t) {
        for (String f : new String[]{"userTemplateName", "templateImg", "whetherDefault"}) {
            if (in.has(f) && !in.get(f).isJsonNull()) {
                t.add(f, in.get(f));
            }
        }
        JsonArray drugs = a(in, "insertUserUseDrugInfoBos", "userUseDrugInfoBos", "medDefaultUseDrugListVos");
        if (drugs.size() > 0 || !t.has("medDefaultUseDrugListVos")) {
            t.add("medDefaultUseDrugListVos", drugs);
            t.add("userUseDrugInfoBos", drugs);
        }
        return t;
    }

    private static JsonObject ownTemplate(Store st, String userId, String id) {
        JsonObject t = st.byId("templates", id);
        need(t != null && userId.equals(s(t, "doctorUserId")), "模板不存在");
        return t;
    }

    // ---- examination plans ----

    private static void saveMedical(Store st, JsonObject m, JsonObject in, JsonArray types) {
        need(in.has("healthExaminationDate") || m.has("healthExaminationDate"), "请选择检查日期");
        if (in.has("healthExaminationDate")) {
            m.addProperty("healthExaminationDate", seconds(s(in, "healthExaminationDate")));
        }
        if (types.size() > 0 || !m.has("types")) {
            JsonArray saved = new JsonArray();
            for (JsonObject t : objects(types)) {
                need(st.byId("examinationTypes", s(t, "healthExaminationProjectTypeId")) != null, "检查项目不存在");
                JsonObject copy = t.deepCopy();
                copy.addProperty("id", s(t, "id") == null ? st.nextId() : s(t, "id"));
                saved.add(copy);
            }
            need(saved.size() > 0, "请选择检查项目");
            m.add("types", saved);
        }
        m.addProperty("lastUpdateTime", Store.now());
    }

    private static void recordMedical(Store st, JsonObject me, JsonObject m) {
        JsonObject user = st.user(s(m, "userId"));
        String names = objects(a(m, "types")).stream().map(t -> s(st.byId("examinationTypes", s(t, "healthExaminationProjectTypeId")),
                "healthExaminationProcedureName")).collect(Collectors.joining("、"));
        st.insert("operations", obj("doctorId", s(me, "id"), "userId", s(user, "id"), "userName", s(user, "nickName"),
                "actionType", 1, "title", names, "refId", s(m, "id")));
    }

    /** A chosen examination type with its projects, each marked whetherHave. */
    private static JsonObject typeView(Store st, JsonObject chosen, String listName) {
        JsonObject type = st.byId("examinationTypes", s(chosen, "healthExaminationProjectTypeId"));
        List<String> picked = strings(a(chosen, "healthExaminationProjectId"));
        JsonArray projects = new JsonArray();
        for (JsonObject p : objects(a(type, "examinationProjectListVos"))) {
            JsonObject v = p.deepCopy();
            v.addProperty("whetherHave", picked.contains(s(p, "id")) ? 1 : 0);
            projects.add(v);
        }
        return obj("id", s(type, "id"), "healthExaminationProcedureName", s(type, "healthExaminationProcedureName"),
                "healthExaminationProcedureImg", s(type, "healthExaminationProcedureImg"),
                "remark", s(chosen, "remark") == null ? s(type, "remark") : s(chosen, "remark"),
                "healthExaminationProjectGuideListVos", a(type, "healthExaminationProjectGuideListVos"), listName, projects);
    }

    private static JsonObject medicalRecord(Store st, JsonObject m, JsonObject viewer) {
        JsonObject user = st.user(s(m, "userId"));
        JsonObject doctor = st.user(s(m, "doctorId"));
        JsonArray types = new JsonArray();
        objects(a(m, "types")).stream().sorted(Comparator.comparingInt(t -> i(t, "orderIndex", 0)))
                .forEach(t -> types.add(typeView(st, t, "examinationProjectList")));
        return obj("id", s(m, "id"), "healthExaminationDate", m.get("healthExaminationDate").getAsLong(),
                "doctorId", s(doctor, "id"), "doctorName", s(doctor, "nickName"), "sex", i(m, "sex", 0),
                "userId", s(user, "id"), "userName", s(user, "nickName"), "avatarUrl", s(user, "avatarUrl"),
                "lastUpdateTime", m.get("lastUpdateTime").getAsLong(), "createTime", m.get("createTime").getAsLong(),
                "whetherFriend", st.friendLink(s(viewer, "id"), s(user, "id")) == null ? 0 : 1,
                "whetherTemporary", isDoctor(viewer) || st.friendsOf(s(user, "id")).stream().anyMatch(Store::isDoctor) ? 0 : 1,
                "examinationProjectTypeListVos", types);
    }

    // ---- archives and journey ----

    private static JsonObject item(JsonObject items, String list, String code) {
        return code == null ? null : objects(a(items, list)).stream()
                .filter(x -> code.equals(s(x, "code")) || code.equals(s(x, "id"))).findFirst().orElse(null);
    }

    private static void saveArchive(BackendServer srv, Store st, JsonObject ar, JsonObject in) {
        for (String f : new String[]{"attendingDoctoattendingDoctor", "illnessClassifys", "remark", "setMeal",
                "treatmentOptions", "treatmentStage", "userRemark"}) {
            if (in.has(f) && !in.get(f).isJsonNull()) {
                ar.add(f, in.get(f));
            }
        }
        for (String url : strings(a(in, "archivesImgs"))) {
            // MediaUploader hands over the object name ("files/<id>/<name>"); the picture is served from this host
            String full = url.startsWith("http") ? url : srv.baseUrl() + "/" + url.replaceAll("^/+", "");
            st.insert("archiveImages", obj("archivesId", s(ar, "id"), "userId", s(ar, "userId"), "imgUrl", full));
        }
    }

    private static JsonObject journey(Store st, String userId) {
        JsonObject j = st.find("journeys", "userId", userId);
        return j != null ? j : st.insert("journeys", obj("userId", userId, "branchs", new JsonArray(), "nodes", new JsonArray()));
    }
}
