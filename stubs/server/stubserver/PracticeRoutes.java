// Stand-in server routes: practice, tests, review, results, reports, achievements and study history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Figures are computed from what each student finished: the signed-in student's lessons as the progress routes
 * store them (finishedOf), the other seed students' from the seed's "practice.progress", and what each lesson is
 * worth from "practice.lessons" (points, words, phrases, knowledge points, textbook).
 */
final class PracticeRoutes {
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级",
            "九年级", "高一", "高二", "高三"};

    private final StubServer s;
    private final JsonObject seed;

    private PracticeRoutes(StubServer s) {
        this.s = s;
        this.seed = s.seed.getAsJsonObject("practice");
    }

    static void register(StubServer s) {
        PracticeRoutes p = new PracticeRoutes(s);
        s.on("GET", "event/statistic/achievement/progress", true, r -> p.achievement(r.user));
        s.on("GET", "course_history/date", true, r -> p.historyDates(r.user));
        s.on("GET", "course_history/get_history", true, r -> p.history(r.user, r.p("date")));
        s.on("GET", "event/statistic/score/list", true, r -> p.rankList(r.user, Long.MIN_VALUE));
        s.on("GET", "event/statistic/score/rank", true, r -> p.rankList(r.user, LocalDate.now().toEpochDay()));
        s.on("GET", "user/semester/national/report", true, r -> p.nationalReport(r.user));
    }

    /** A lesson's figures from the seed, with its name and type from the lists that name it. */
    JsonObject lesson(String id) {
        JsonObject l = seed.getAsJsonObject("lessons").has(id) ? seed.getAsJsonObject("lessons").getAsJsonObject(id).deepCopy()
                : s.obj("points", 0, "words", 0, "phrases", 0, "minutes", 0, "knowledge", new JsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("todayCourses")) {
            if (StubServer.str(e.getAsJsonObject(), "courseId").equals(id)) {
                l.addProperty("name", StubServer.str(e.getAsJsonObject(), "courseName"));
                l.addProperty("type", StubServer.str(e.getAsJsonObject(), "type"));
                l.addProperty("difficulty", StubServer.str(e.getAsJsonObject(), "difficulty"));
            }
        }
        JsonObject lessons = s.seed.getAsJsonObject("lessons");
        if (!l.has("name") && lessons != null && lessons.has(id)) {
            l.addProperty("name", StubServer.str(lessons.getAsJsonObject(id), "name"));
            l.addProperty("type", StubServer.str(lessons.getAsJsonObject(id), "course_type"));
        }
        if (!l.has("name")) {
            l.addProperty("name", id);
        }
        l.addProperty("id", id);
        return l;
    }

    /** A student's finished lessons, oldest first, as {lesson, day, at}: seed progress, then what the student posted. */
    List<JsonObject> done(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement seeded = seed.getAsJsonObject("progress").get(u.get("id").getAsString());
        long today = LocalDate.now().toEpochDay();
        for (JsonElement e : seeded == null ? new JsonArray() : seeded.getAsJsonArray()) {
            long day = today - e.getAsJsonObject().get("daysAgo").getAsLong();
            out.add(s.obj("lesson", StubServer.str(e.getAsJsonObject(), "lesson"), "day", day, "at", LocalDate.ofEpochDay(day) + "T08:00:00Z"));
        }
        for (JsonObject f : s.finishedOf(u)) {
            if (f.get("finished").getAsBoolean()) {
                out.add(s.obj("lesson", StubServer.str(f, "lesson"), "day", f.get("day").getAsLong(), "at", StubServer.str(f, "finished_at")));
            }
        }
        return out;
    }

    /** Points a student earned on days from {@code fromDay} on (the seed's starting score counts for all time). */
    long score(JsonObject u, long fromDay) {
        long score = fromDay == Long.MIN_VALUE ? u.get("score").getAsLong() : 0;
        for (JsonObject d : done(u)) {
            if (d.get("day").getAsLong() >= fromDay) {
                score += lesson(StubServer.str(d, "lesson")).get("points").getAsLong();
            }
        }
        return score;
    }

    JsonObject achievement(JsonObject u) {
        long words = sumOf(done(u), "words"), completed = done(u).size();
        JsonObject a = s.obj("_id", u.get("id").getAsLong(), "user_id", u.get("id").getAsLong(), "gem", u.get("gem").getAsLong(),
                "gold", u.get("gold").getAsLong(), "word_count", words, "phrase_count", sumOf(done(u), "phrases"),
                "multiwordCount", count(knowledge(done(u))), "level", 1 + completed / 5, "score", score(u, Long.MIN_VALUE),
                "completed", completed, "real_name", StubServer.str(u, "realname"), "figure_url", StubServer.str(u, "figure_url"),
                "level_name", "L" + (1 + completed / 5), "read_word_count", String.valueOf(words),
                "listening_time", String.valueOf(sumOf(done(u), "minutes")), "record_time", String.valueOf(sumOf(done(u), "phrases")),
                "use_time", String.valueOf(sumOf(done(u), "minutes")));
        return a;
    }

    /** The knowledge points of these lessons by kind (语法, 句型, ...), each point once. */
    Map<String, List<String>> knowledge(List<JsonObject> lessons) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (JsonObject d : lessons) {
            for (Map.Entry<String, JsonElement> kind : lesson(StubServer.str(d, "lesson")).getAsJsonObject("knowledge").entrySet()) {
                for (JsonElement k : kind.getValue().getAsJsonArray()) {
                    List<String> points = out.computeIfAbsent(kind.getKey(), x -> new ArrayList<>());
                    if (!points.contains(k.getAsString())) {
                        points.add(k.getAsString());
                    }
                }
            }
        }
        return out;
    }

    static int count(Map<String, List<String>> knowledge) {
        return knowledge.values().stream().mapToInt(List::size).sum();
    }

    JsonObject historyDates(JsonObject u) {
        Map<String, Integer> days = new LinkedHashMap<>();
        List<JsonObject> done = done(u);
        done.sort(Comparator.comparing((JsonObject d) -> d.get("day").getAsLong()).reversed());
        for (JsonObject d : done) {
            days.merge(LocalDate.ofEpochDay(d.get("day").getAsLong()).toString(), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        days.forEach((date, n) -> out.add(s.obj("date", date, "count", String.valueOf(n))));
        JsonObject o = new JsonObject();
        o.add("course_date", out);
        return o;
    }

    JsonObject history(JsonObject u, String date) {
        JsonArray out = new JsonArray();
        for (JsonObject d : done(u)) {
            if (LocalDate.ofEpochDay(d.get("day").getAsLong()).toString().equals(date)) {
                JsonObject l = lesson(StubServer.str(d, "lesson"));
                out.add(s.obj("courseId", StubServer.str(l, "id"), "courseName", StubServer.str(l, "name"), "type", StubServer.str(l, "type"),
                        "finished", true, "cover", "", "difficulty", StubServer.str(l, "difficulty"), "price", 0, "review_class", false,
                        "user_review_class", "", "lastModified", 0, "level", StubServer.str(l, "difficulty")));
            }
        }
        JsonObject o = new JsonObject();
        o.add("course_history", out);
        return o;
    }

    /** Every student ranked by points since {@code fromDay} (all time for MIN_VALUE), ties by id. */
    JsonObject rankList(JsonObject me, long fromDay) {
        List<JsonObject> users = new ArrayList<>(s.users.values());
        users.sort(Comparator.comparing((JsonObject u) -> -score(u, fromDay)).thenComparing(u -> u.get("id").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i);
            list.add(s.obj("nickname", StubServer.str(u, "nickname"), "figureUrl", StubServer.str(u, "figure_url"),
                    "userId", u.get("id").getAsLong(), "number", i + 1, "score", score(u, fromDay),
                    "showType", u == me ? "SELF" : "OTHER", "realName", StubServer.str(u, "realname")));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The report of the student's textbook: lessons, words, phrases and knowledge points finished of all it has. */
    JsonObject nationalReport(JsonObject u) {
        String book = StubServer.str(s.textbook(StubServer.str(u, "grade"), StubServer.str(u, "publication"), StubServer.str(u, "term")), "id");
        List<JsonObject> all = new ArrayList<>(), finished = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lessons").entrySet()) {
            if (StubServer.str(e.getValue().getAsJsonObject(), "textbook").equals(book)) {
                all.add(s.obj("lesson", e.getKey()));
            }
        }
        for (JsonObject d : done(u)) {
            if (all.stream().anyMatch(a -> StubServer.str(a, "lesson").equals(StubServer.str(d, "lesson")))
                    && finished.stream().noneMatch(f -> StubServer.str(f, "lesson").equals(StubServer.str(d, "lesson")))) {
                finished.add(d);
            }
        }
        int grade = java.util.Arrays.asList(GRADES).indexOf(StubServer.str(u, "grade"));
        int stage = grade < 0 ? 1 : grade * 2 + (StubServer.str(u, "term").equals("下册") ? 2 : 1);
        JsonObject course = s.obj("finished", finished.size(), "total", all.size());
        JsonArray grades = new JsonArray();
        grades.add(s.obj("text", "B", "count", finished.size()));
        course.add("completion_grade", grades);
        Map<String, List<String>> known = knowledge(finished);
        JsonObject knowledge = s.obj("count", count(known), "total", count(knowledge(all)), "type", known.keySet());
        known.forEach((kind, points) -> knowledge.add(kind, s.gson.toJsonTree(points)));
        JsonObject data = s.obj("word", s.obj("count", sumOf(finished, "words"), "total", sumOf(all, "words")),
                "phrase", s.obj("count", sumOf(finished, "phrases"), "total", sumOf(all, "phrases")));
        data.add("knowledge", knowledge);
        JsonObject o = s.obj("national_stage", s.obj("stage", String.valueOf(stage), "progress", all.isEmpty() ? 0 : finished.size() * 100 / all.size(),
                "stage_text", StubServer.str(u, "grade") + StubServer.str(u, "term")));
        o.add("course", course);
        o.add("data", data);
        return o;
    }

    long sumOf(List<JsonObject> lessons, String key) {
        long n = 0;
        for (JsonObject d : lessons) {
            n += lesson(StubServer.str(d, "lesson")).get(key).getAsLong();
        }
        return n;
    }
}
