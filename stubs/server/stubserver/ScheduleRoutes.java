// Stand-in server routes: live classes, schedule, booking, exchange and refund, learning plan.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ScheduleRoutes {
    private final StubServer s;
    /** Every student's classes (work orders): day, time slot, status, course and teacher. A booked slot is taken for all. */
    private final List<JsonObject> classes;
    /** Orders made by exchanging a code (or gold, in ShopRoutes), by id: owner, class count, classes booked. */
    private final Map<Long, JsonObject> orders;
    /** A used code's state: EXCHANGED, or REFUNDING with its stored refund request. */
    private final Map<String, JsonObject> usedCodes;
    /** The free course packages each student received, by student id. */
    private final Map<Long, java.util.Set<String>> packages = new HashMap<>();
    private long nextId = 7001;

    private ScheduleRoutes(StubServer s) {
        this.s = s;
        classes = s.liveClasses;
        orders = s.classOrders;
        usedCodes = s.usedCodes;
        for (JsonElement e : s.seed.getAsJsonArray("onlineClasses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("day", LocalDate.now().plusDays(c.get("dayOffset").getAsLong()).toString());
            c.addProperty("id", nextId++);
            classes.add(c);
        }
    }

    static void register(StubServer s) {
        new ScheduleRoutes(s).routes();
    }

    private void routes() {
        // the schedule: the student's classes by day, a class's card
        // the hours the micro-class teachers take questions today: the seed's weekend or workday hours
        s.on("GET", "ray/schedule/config/today", true, r -> {
            JsonArray hours = s.seed.getAsJsonObject("microClassHours").getAsJsonArray(
                    LocalDate.now().getDayOfWeek().getValue() >= DayOfWeek.SATURDAY.getValue() ? "weekend" : "workday");
            return s.envelope(s.obj("on", hours.size() > 0, "list", hours));
        });
        s.on("GET", "fishcard/service/student/{sid}/schedule/page/notice", true, r -> s.obj("returnCode", 200, "data", "ok"));
        s.on("GET", "fishcard/service/student/{sid}/schedule/page", true, r -> timetable(r, false));
        s.on("GET", "fishcard/service/student/{sid}/complete/schedule/page", true, r -> timetable(r, true));
        s.on("GET", "fishcard/service/student/{workOrderId}/beginclass/assign", true, r -> {
            JsonObject c = classOf(r, r.vars[0]);
            if (c == null) {
                return fail(404, "课程不存在");
            }
            JsonObject t = c.has("teacher") ? c.getAsJsonObject("teacher") : new JsonObject();
            JsonObject course = c.has("courseInfo") ? c.getAsJsonObject("courseInfo") : new JsonObject();
            long minutes = java.time.Duration.between(LocalDateTime.now(), start(c)).toMinutes();
            return s.envelope(s.obj("courseId", StubServer.str(course, "courseId"), "courseInstruction", StubServer.str(c, "instruction"),
                    "teacherId", t.has("teacherId") ? t.get("teacherId").getAsLong() : 0, "teacherName", StubServer.str(t, "teacherName"),
                    "teacherImg", StubServer.str(t, "teacherImg"), "readNum", 0, "wordNum", 0, "scoreNum", 0,
                    "assignFlag", t.has("teacherName"), "showBeginClass", t.has("teacherName") && minutes <= 5));
        });

        // the schedule screen's customer service line, and whether the student has an exchanged order with classes left to book
        s.on("GET", "alvodex-wudaokou-user/ticket/ALVODEX_CUSTOMER_TELEPHONE", true, r -> s.seed.get("customerService"));
        s.on("GET", "home/isExistChoseOrder", true, r -> s.envelope(new com.google.gson.JsonPrimitive(orders.values().stream().anyMatch(o ->
                o.get("userId").getAsLong() == r.user.get("id").getAsLong() && o.get("booked").getAsInt() < o.get("total").getAsInt()))));

        // the member schedule: the same classes, coming ones by date, finished ones newest first
        s.on("GET", "alvodex-online-card/member/schedule/getFutureSchedule", true, r -> {
            Map<String, JsonArray> byDay = new TreeMap<>();
            for (JsonObject c : classesOf(r.user, false)) {
                byDay.computeIfAbsent(StubServer.str(c, "day"), k -> new JsonArray()).add(scheduleItem(c));
            }
            JsonObject o = s.obj("systemTime", System.currentTimeMillis());
            o.add("classScheduleMap", s.gson.toJsonTree(byDay));
            return o;
        });
        s.on("GET", "alvodex-online-card/member/schedule/getHistorySchedule", true, r -> {
            JsonArray list = new JsonArray();
            classesOf(r.user, true).forEach(c -> list.add(scheduleItem(c)));
            JsonObject o = s.obj("systemTime", System.currentTimeMillis());
            o.add("classScheduleHistory", s.obj("list", list));
            return o;
        });
        // today's open classes with foreign teachers
        s.on("GET", "alvodex-online-card/classOpen/student/getScheduleClassOpenUsToday", true, r -> s.obj("list", openClasses(0, 0)));
        // the home live-class card: the coming open classes by kind (foreign, Chinese)
        s.on("GET", "alvodex-online-card/classOpen/student/getAdvertisementSchedule", true, r -> {
            JsonObject o = s.obj("systemTime", System.currentTimeMillis());
            for (String kind : new String[]{"US", "CN"}) {
                JsonArray list = new JsonArray();
                openClasses(0, Long.MAX_VALUE).forEach(c -> {
                    if (StubServer.str(c.getAsJsonObject(), "classType").equals("CLASS_OPEN_" + kind)) {
                        list.add(c);
                    }
                });
                o.add("classSchedule_" + kind, s.obj("list", list));
                o.addProperty("flagEnable_" + kind, list.size() > 0);
                o.addProperty("flagVisible_" + kind, list.size() > 0);
            }
            return o;
        });
        // a free course package (seed "coursePackages") received once; joining an open class checks it in by the clock
        s.on("POST", "alvodex-online-card/order/outer/submit", true, r -> {
            String code = StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "packageCode");
            JsonObject p = s.seed.getAsJsonObject("coursePackages").getAsJsonObject(code);
            if (p == null || !packages.computeIfAbsent(r.user.get("id").getAsLong(), k -> new java.util.HashSet<>()).add(code)) {
                return s.obj("status", p == null ? "NOT_FOUND" : "RECEIVED");
            }
            JsonObject o = s.obj("status", "SUCCESS");
            o.add("description", p);
            return o;
        });
        s.on("POST", "alvodex-online-card/classOpen/student/confirmClassInfo", true, r -> {
            String id = StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "classId");
            long now = System.currentTimeMillis();
            for (JsonElement e : openClasses(Long.MIN_VALUE, Long.MAX_VALUE)) {
                JsonObject c = e.getAsJsonObject();
                if (StubServer.str(c, "classId").equals(id)) {
                    String status = StubServer.str(c, "classStatus");
                    return s.obj("status", status, "systemTime", now, "minutesForceOffline", 0,
                            "millisecondToDeadTime", Math.max(0, c.get("endTime").getAsLong() - now),
                            "title", status.equals("CLASS_NOT_START") ? "课程未开始" : status.equals("CLASS_STARTED") ? "课程进行中" : "课程已结束",
                            "message", status.equals("CLASS_NOT_START") ? "上课时间 " + java.time.Instant.ofEpochMilli(c.get("startTime").getAsLong())
                                    .atZone(ZoneId.systemDefault()).toLocalTime() : "");
                }
            }
            return s.obj("status", "CLASS_NOT_FOUND", "title", "课程不存在", "message", "没有找到这节课", "systemTime", now);
        });

        // the teacher of booked classes: the student's last teacher of a kind (1 Chinese, 2 foreign) offered again,
        // kept for the classes that have none, or another teacher of that kind for an order's classes
        s.on("GET", "fishcard/service/student/{sid}/show/assign/first/{skuId}", true, r -> {
            JsonObject last = null;
            for (JsonObject c : classes) {
                if (mine(r, c) && c.has("teacher") && sku(c) == parseInt(r.vars[1], 0) && (last == null || start(c).isAfter(start(last)))) {
                    last = c;
                }
            }
            if (last == null) {
                return s.envelope(s.obj("hasAssignTeacher", false));
            }
            JsonObject t = last.getAsJsonObject("teacher");
            return s.envelope(s.obj("hasAssignTeacher", true, "teacherId", t.get("teacherId").getAsLong(), "teacherName",
                    StubServer.str(t, "teacherName"), "teacherImg", StubServer.str(t, "teacherImg"), "sku_id", sku(last)));
        });
        s.on("GET", "fishcard/service/student/assign/teacher/act", true, r -> {
            boolean keep = r.p("sku_id") != null;
            JsonObject teacher = teacher(parseLong(r.p("teacherId")));
            if (teacher != null && !keep) {
                JsonObject other = null;
                for (JsonElement e : s.seed.getAsJsonArray("onlineTeachers")) {
                    JsonObject t = e.getAsJsonObject();
                    if (other == null && t != teacher && t.get("sku").getAsInt() == teacher.get("sku").getAsInt()) {
                        other = t;
                    }
                }
                teacher = other;
            }
            if (teacher == null) {
                return fail(400, keep ? "老师不存在" : "暂无其他老师");
            }
            long of = parseLong(keep ? r.p("sku_id") : r.p("oldWorkOrderId"));
            for (JsonObject c : classes) {
                if (mine(r, c) && !c.has("teacher") && !finished(c) && (keep ? sku(c) == of : c.get("id").getAsLong() == of
                        || c.has("orderId") && c.get("orderId").getAsLong() == of)) {
                    c.add("teacher", teacher);
                }
            }
            return s.obj("returnCode", 200, "returnMsg", "success");
        });
        s.on("GET", "fishcard/service/student/assign/teacher/newpage", true, r -> {
            JsonObject order = orders.get(parseLong(r.p("orderId")));
            if (order == null || order.get("userId").getAsLong() != r.user.get("id").getAsLong()) {
                return fail(400, "订单不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : classes) {
                if (c.has("orderId") && c.get("orderId").getAsLong() == parseLong(r.p("orderId"))) {
                    list.add(c);
                }
            }
            list.sort((a, b) -> start(a).compareTo(start(b)));
            int size = Math.max(1, parseInt(r.p("size"), 20));
            int page = parseInt(r.p("page"), 0);
            JsonArray content = new JsonArray();
            for (JsonObject c : list.subList(Math.min(list.size(), page * size), Math.min(list.size(), (page + 1) * size))) {
                long teacher = c.has("teacher") ? c.getAsJsonObject("teacher").get("teacherId").getAsLong() : 0;
                content.add(s.obj("id", c.get("id").getAsLong(), "workorderId", c.get("id").getAsLong(), "studentId", c.get("userId").getAsLong(),
                        "classDate", StubServer.str(c, "day"), "startTime", StubServer.str(c, "day") + " " + StubServer.str(slot(c.get("slotId").getAsInt()), "startTime"),
                        "timeSlotId", c.get("slotId").getAsInt(), "status", c.get("status").getAsInt(), "classType", StubServer.str(c, "classType"),
                        "courseType", StubServer.str(c, "courseType"), "teacherId", teacher, "matchStatus", teacher != 0 && teacher == parseLong(r.p("teacherId")) ? 1 : 0));
            }
            int pages = (list.size() + size - 1) / size;
            JsonObject data = s.obj("totalElements", list.size(), "totalPages", pages, "numberOfElements", content.size(), "last", page >= pages - 1);
            data.add("content", content);
            return s.envelope(data);
        });

        // exchange codes: what a code offers, its exchange for an order, a refund request instead
        s.on("GET", "reward-api/reward/isQrCodeUsed", true, r -> {
            JsonObject code = code(r.p("qrCode"));
            Object used = codeUsed(r.p("qrCode"), code);
            return used != null ? used : s.envelope(code.getAsJsonObject("offer"));
        });
        s.on("POST", "reward-api/reward/course", true, r -> {
            String qr = StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "qrCode");
            JsonObject code = code(qr);
            Object used = codeUsed(qr, code);
            if (used != null) {
                return used;
            }
            JsonObject product = code.getAsJsonObject("product");
            long id = nextId++;
            JsonObject order = s.obj("id", id, "orderCode", "EX" + id, "totalAmount", product.get("totalAmount").getAsInt(),
                    "orderChannel", "REWARD", "orderStatus", "PAID", "productName", StubServer.str(code.getAsJsonObject("offer"), "title"));
            order.add("productSnapshot", product);
            orders.put(id, s.obj("userId", r.user.get("id").getAsLong(), "total", product.get("totalAmount").getAsInt(), "booked", 0,
                    "comboType", StubServer.str(product, "comboType")));
            usedCodes.put(qr, s.obj("state", "EXCHANGED", "userId", r.user.get("id").getAsLong()));
            return s.envelope(order);
        });
        s.on("POST", "reward-api/reward/cash", true, r -> {
            JsonObject cash = JsonParser.parseString(r.body).getAsJsonObject();
            String qr = StubServer.str(cash, "qrCode");
            Object used = codeUsed(qr, code(qr));
            if (used != null) {
                return used;
            }
            cash.addProperty("userId", r.user.get("id").getAsLong());
            cash.addProperty("state", "REFUNDING");
            usedCodes.put(qr, cash);
            return s.obj("returnCode", 200, "returnMsg", "success");
        });
        s.on("GET", "teacher/bank/bankInfo", true, r -> s.envelope(s.seed.get("refundBanks")));
        s.on("GET", "teacher/common/areaList", true, r -> s.envelope(s.seed.get("refundAreas")));

        // booking: the weeks a course may start in, free slots, a booking that takes them, moving a class to another free slot
        StubServer.Handler weeks = r -> {
            JsonArray out = new JsonArray();
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
            for (int i = 0; i < 4; i++) {
                out.add(s.obj("id", i + 1, "date", monday.plusWeeks(i).toString(), "text", monday.plusWeeks(i) + " 那周开始", "valid", true));
            }
            return s.envelope(out);
        };
        s.on("GET", "fishcard/service/student/v1/delay/week/class", true, weeks);
        s.on("GET", "fishcard/service/student/v1/delay/week/smallclass/{orderId}", true, weeks);
        s.on("GET", "fishcard/service/student/v1/time/available", true, r -> {
            JsonObject order = orders.get(parseLong(r.p("orderId")));
            if (order == null || order.get("userId").getAsLong() != r.user.get("id").getAsLong()) {
                return fail(400, "订单不存在");
            }
            return freeSlots(r.p("rangeStartTime"));
        });
        s.on("POST", "fishcard/service/student/v11/workorders", true, r -> {
            JsonObject pick = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject order = orders.get(pick.has("orderId") ? pick.get("orderId").getAsLong() : 0L);
            if (order == null || order.get("userId").getAsLong() != r.user.get("id").getAsLong()) {
                return fail(400, "订单不存在");
            }
            JsonArray times = pick.getAsJsonArray("selectedTimes");
            if (order.get("booked").getAsInt() + times.size() > order.get("total").getAsInt()) {
                return fail(400, "该订单的课时已约满");
            }
            List<String> picked = new ArrayList<>();
            for (JsonElement e : times) {
                String key = StubServer.str(e.getAsJsonObject(), "selectedDate") + "/" + StubServer.str(e.getAsJsonObject(), "timeSlotId");
                if (slot(e.getAsJsonObject().get("timeSlotId").getAsInt()) == null || picked.contains(key)
                        || taken(StubServer.str(e.getAsJsonObject(), "selectedDate"), e.getAsJsonObject().get("timeSlotId").getAsInt(), null)) {
                    return fail(400, "该时间段已被预约，请重新选择");
                }
                picked.add(key);
            }
            JsonArray ids = new JsonArray();
            for (JsonElement e : times) {
                JsonObject c = s.obj("id", nextId++, "userId", r.user.get("id").getAsLong(), "orderId", pick.get("orderId").getAsLong(),
                        "day", StubServer.str(e.getAsJsonObject(), "selectedDate"), "slotId", e.getAsJsonObject().get("timeSlotId").getAsInt(),
                        "status", 0, "classType", "CLASS_ONLINE_US_0101", "courseType", StubServer.str(order, "comboType"));
                classes.add(c);
                ids.add(c.get("id"));
            }
            order.addProperty("booked", order.get("booked").getAsInt() + times.size());
            return s.envelope(s.obj("workOrderIds", ids));
        });
        s.on("GET", "fishcard/service/student/changeTime/v2/time/available", true, r -> {
            JsonObject c = classOf(r, r.p("workOrderId"));
            return c == null || !movable(c) ? fail(400, "该课程不能调整时间") : freeSlots(null);
        });
        s.on("POST", "fishcard/service/student/changeTime/changeTime", true, r -> {
            JsonObject change = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject c = classOf(r, StubServer.str(change, "workOrderId"));
            String day = StubServer.str(change, "beginDate").length() >= 10 ? StubServer.str(change, "beginDate").substring(0, 10) : "";
            int slotId = change.has("timeslotId") ? change.get("timeslotId").getAsInt() : 0;
            if (c == null || !movable(c)) {
                return fail(400, "该课程不能调整时间");
            }
            if (slot(slotId) == null || taken(day, slotId, c)) {
                return fail(400, "该时间段已被预约，请重新选择");
            }
            c.addProperty("day", day);
            c.addProperty("slotId", slotId);
            return s.obj("returnCode", 200, "returnMsg", "success");
        });

        // the learning plan, computed from the student's grade, term and level
        s.on("GET", "user/semester/plan/v2", true, r -> plan(r.user));
    }

    /** The seed's open classes from day `from` to day `to` (0 today), each with its start and end and its state by the clock. */
    private JsonArray openClasses(long from, long to) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.seed.getAsJsonArray("openClasses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            long day = c.remove("dayOffset").getAsLong();
            if (day >= from && day <= to) {
                LocalDateTime at = LocalDate.now().plusDays(day).atTime(java.time.LocalTime.parse(c.remove("time").getAsString()));
                long start = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                long end = start + s.seed.get("openClassMinutes").getAsLong() * 60000;
                c.addProperty("startTime", start);
                c.addProperty("endTime", end);
                c.addProperty("classStatus", now < start ? "CLASS_NOT_START" : now < end ? "CLASS_STARTED" : "CLASS_FINISHED");
                list.add(c);
            }
        }
        return list;
    }

    private Object timetable(StubServer.Req r, boolean finished) {
        List<JsonObject> list = classesOf(r.user, finished);
        int size = Math.max(1, parseInt(r.p("size"), 10));
        int from = Math.min(list.size(), parseInt(r.p("page"), 0) * size);
        Map<String, JsonArray> byDay = new TreeMap<>();
        for (JsonObject c : list.subList(from, Math.min(list.size(), from + size))) {
            JsonObject slot = slot(c.get("slotId").getAsInt());
            JsonObject item = s.obj("id", c.get("id").getAsLong(), "workOrderId", c.get("id").getAsLong(), "time", StubServer.str(slot, "startTime"),
                    "courseType", StubServer.str(c, "courseType"), "courseTypeV2", StubServer.str(c, "courseType"),
                    "classType", StubServer.str(c, "classType"), "status", c.get("status").getAsInt(), "allowChangeTime", movable(c));
            if (c.has("courseInfo")) {
                item.add("courseInfo", c.get("courseInfo"));
            }
            JsonObject evaluation = ClassworkRoutes.evaluation(s, c);
            if (evaluation != null) {
                item.add("evaluation", evaluation);
            }
            byDay.computeIfAbsent(StubServer.str(c, "day"), k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        byDay.forEach((day, items) -> {
            JsonObject d = s.obj("day", day);
            d.add("dailyScheduleTime", items);
            data.add(d);
        });
        JsonObject o = s.obj("returnCode", 200, "returnMsg", "success", "totalElements", list.size());
        o.add("data", data);
        return o;
    }

    /** The free slots of the coming days (from the chosen start week on, if one was chosen): every slot no class holds. */
    private JsonObject freeSlots(String from) {
        JsonObject conf = s.seed.getAsJsonObject("onlineClassSlots");
        LocalDate first = LocalDate.now().plusDays(conf.get("firstDay").getAsInt());
        if (from != null && from.matches("\\d{4}-\\d{2}-\\d{2}") && LocalDate.parse(from).isAfter(first)) {
            first = LocalDate.parse(from);
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < conf.get("days").getAsInt(); i++) {
            LocalDate date = first.plusDays(i);
            JsonArray times = new JsonArray();
            for (JsonElement e : conf.getAsJsonArray("times")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!taken(date.toString(), t.get("slotId").getAsInt(), null)) {
                    t.addProperty("selected", false);
                    times.add(t);
                }
            }
            if (times.size() > 0) {
                JsonObject day = s.obj("day", date.toString(), "todoCount", times.size(),
                        "dayStamp", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                day.add("dailyScheduleTime", times);
                data.add(day);
            }
        }
        JsonObject o = s.obj("returnCode", 200, "returnMsg", "success", "selectMessage", "", "hasMoreHistory", false);
        o.add("data", data);
        return o;
    }

    private boolean taken(String day, int slotId, JsonObject except) {
        for (JsonObject c : classes) {
            if (c != except && StubServer.str(c, "day").equals(day) && c.get("slotId").getAsInt() == slotId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject slot(int slotId) {
        for (JsonElement e : s.seed.getAsJsonObject("onlineClassSlots").getAsJsonArray("times")) {
            if (e.getAsJsonObject().get("slotId").getAsInt() == slotId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private LocalDateTime start(JsonObject c) {
        return LocalDateTime.parse(StubServer.str(c, "day") + "T" + StubServer.str(slot(c.get("slotId").getAsInt()), "startTime"));
    }

    private boolean finished(JsonObject c) {
        return c.get("status").getAsInt() >= 40 || start(c).isBefore(LocalDateTime.now());
    }

    /** A class moves while it is booked and more than a day away. */
    private boolean movable(JsonObject c) {
        return c.get("status").getAsInt() == 0 && start(c).isAfter(LocalDateTime.now().plusDays(1));
    }

    private List<JsonObject> classesOf(JsonObject user, boolean finished) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : classes) {
            if (c.get("userId").getAsLong() == user.get("id").getAsLong() && finished(c) == finished) {
                out.add(c);
            }
        }
        out.sort((a, b) -> finished ? start(b).compareTo(start(a)) : start(a).compareTo(start(b)));
        return out;
    }

    private boolean mine(StubServer.Req r, JsonObject c) {
        return c.get("userId").getAsLong() == r.user.get("id").getAsLong();
    }

    /** A class's kind of teacher as the app counts it: 1 Chinese, 2 foreign. */
    private static int sku(JsonObject c) {
        return StubServer.str(c, "classType").contains("_CN") ? 1 : 2;
    }

    private JsonObject teacher(long teacherId) {
        for (JsonElement e : s.seed.getAsJsonArray("onlineTeachers")) {
            if (e.getAsJsonObject().get("teacherId").getAsLong() == teacherId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A class as the member schedule reads it (a schedule item: start time, course and teacher info). */
    private JsonObject scheduleItem(JsonObject c) {
        JsonObject item = s.obj("classId", String.valueOf(c.get("id").getAsLong()), "classType", StubServer.str(c, "classType"),
                "startTime", start(c).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        if (c.has("courseInfo")) {
            JsonObject course = c.getAsJsonObject("courseInfo");
            JsonObject info = s.obj("courseId", StubServer.str(course, "courseId"), "courseName", StubServer.str(course, "name"));
            info.add("nationalKnowledge", course.get("knowledge"));
            item.add("courseInfo", info);
        }
        if (c.has("teacher")) {
            JsonObject t = c.getAsJsonObject("teacher");
            item.add("teacherInfo", s.obj("userId", t.get("teacherId").getAsLong(), "realName", StubServer.str(t, "teacherName"),
                    "avatars", StubServer.str(t, "teacherImg")));
        }
        return item;
    }

    private JsonObject classOf(StubServer.Req r, String id) {
        for (JsonObject c : classes) {
            if (String.valueOf(c.get("id").getAsLong()).equals(id) && c.get("userId").getAsLong() == r.user.get("id").getAsLong()) {
                return c;
            }
        }
        return null;
    }

    private JsonObject code(String qr) {
        for (JsonElement e : s.seed.getAsJsonArray("rewardCodes")) {
            if (StubServer.str(e.getAsJsonObject(), "code").equals(qr)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Why a code can't be exchanged or refunded any more, or null while it can. */
    private Object codeUsed(String qr, JsonObject code) {
        if (code == null) {
            return fail(400, "无效的兑换码");
        }
        JsonObject used = usedCodes.get(qr);
        if (used == null) {
            return null;
        }
        return fail(400, StubServer.str(used, "state").equals("REFUNDING") ? "该兑换码已申请退款，正在处理中" : "该兑换码已兑换过课程");
    }

    /** Grades count half-years from 一年级上 (1) to 高三下 (24); the level moves the actual grade up from the chosen one. */
    private JsonObject plan(JsonObject u) {
        JsonObject conf = s.seed.getAsJsonObject("semesterPlan");
        List<String> grades = new ArrayList<>();
        conf.getAsJsonArray("grades").forEach(e -> grades.add(e.getAsString()));
        int index = grades.indexOf(StubServer.str(u, "grade"));
        if (index < 0) {
            return new JsonObject();
        }
        boolean second = Arrays.asList("SECOND", "下册", "下学期").contains(StubServer.str(u, "term"));
        int select = index * 2 + (second ? 2 : 1);
        String level = StubServer.str(u, "courseLevel").replaceAll("\\D", "");
        int actual = Math.min(26, select + 2 * Math.max(0, parseInt(level, 1) - 1));
        int words = conf.get("wordsPerHalfYear").getAsInt();
        JsonArray roadmap = new JsonArray();
        for (JsonElement e : conf.getAsJsonArray("roadmap")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int left = Math.max(0, m.get("atGrade").getAsInt() - actual);
            m.addProperty("amount", String.valueOf(left * words));
            m.addProperty("time", left);
            m.addProperty("scheduled_time", LocalDate.now().plusMonths(6L * left).getYear() + "年");
            m.remove("atGrade");
            roadmap.add(m);
        }
        JsonObject p = s.obj("user_id", u.get("id").getAsLong(), "select_grade", String.valueOf(select), "actual_grade", String.valueOf(actual),
                "national_goal", String.format(StubServer.str(conf, "nationalGoal"), actual * words),
                "international_goal", String.format(StubServer.str(conf, "internationalGoal"), (actual + 1) / 2));
        p.add("roadmap", roadmap);
        return p;
    }

    private StubServer.Res fail(int code, String message) {
        return new StubServer.Res(code, s.obj("returnCode", code, "returnMsg", message));
    }

    private static int parseInt(String v, int fallback) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
