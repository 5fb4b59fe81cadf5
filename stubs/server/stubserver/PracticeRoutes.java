// Stand-in server routes: practice, tests, review, results, reports, achievements and study history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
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
    /** Per student: each lesson's last test result (score, right and wrong question ids) and posted answers. */
    private final Map<Long, Map<String, JsonObject>> results = new HashMap<>();
    /** The files made for the practice lessons' packages, by checksum. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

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
        // this week's rank (the rank page's week tab)
        s.on("GET", "event/statistic/score/rank", true, r -> p.rankList(r.user, LocalDate.now().toEpochDay() - 6));
        s.on("GET", "user/semester/national/report", true, r -> p.nationalReport(r.user));
        // the home tab's progress of the textbook
        s.on("GET", "user/paper/lesson/statistic", true, r -> {
            List<List<JsonObject>> lessons = p.textbookLessons(r.user);
            return p.figures(lessons.get(0), lessons.get(1));
        });
        // the level ranking: the student's place in the stages (grade and term, plus the share of the textbook learnt),
        // and the ranking of the students of the student's class
        s.on("GET", "event/statistic/progress/info", true, r -> s.obj("currentProgress", p.level(r.user),
                "listeningTime", 60 * p.sumOf(p.done(r.user), "minutes"), "userMultiwordCount", p.sumOf(p.done(r.user), "words"),
                "userRecordScore", p.score(r.user, Long.MIN_VALUE), "readCount", p.sumOf(p.done(r.user), "words")));
        s.on("GET", "user/group", true, r -> r.user.has("school_class")
                ? new JsonObject[]{s.obj("id", p.classId(r.user), "name", StubServer.str(r.user.getAsJsonObject("school_class"), "groupName"))}
                : new JsonArray());
        s.on("GET", "user/level/group/{id}/top", true, r -> p.classLevels(r.user, Long.parseLong(r.vars[0])));
        // a unit's lessons (LearningRoutes), then its practice lessons (tests); practice lessons' package
        s.on("GET", "textbook/unit/{catalog}", true, r -> {
            JsonObject unit = LearningRoutes.unit(s, r.user, r.vars[0]), tests = p.unit(r.user, r.vars[0]);
            if (tests != null) {
                unit.getAsJsonArray("list").addAll(tests.getAsJsonArray("list"));
            }
            return unit;
        });
        // (CoursePresenter3 fetches a plain lesson's package through the plain path, a four-sessions one through the paper
        // path; both answer alike)
        for (String path : new String[]{"student/publication/{id}", "student/publication/paper/{id}"}) {
            s.on("GET", path, true, r -> p.isPractice(r.vars[0]) ? p.lessonPackage(r.vars[0]) : null);
        }
        // the files of the practice lessons' packages; other lessons' files are LearningRoutes'
        s.on("GET", "student/publication/{id}/data/{md5}", true, r -> p.files.get(r.vars[1]));
        // a practice lesson is free: taking it records it as bought
        s.on("POST", "buy", true, r -> {
            if (!p.isPractice(r.p("id"))) {
                return null;
            }
            if (!r.user.getAsJsonArray("bought").contains(new JsonPrimitive(r.p("id")))) {
                r.user.getAsJsonArray("bought").add(r.p("id"));
            }
            return s.obj("id", r.p("id"), "gold", r.user.get("gold").getAsLong(), "msg", "购买成功", "skipped_count", "0");
        });
        // the textbook page's progress (教材知识点)
        s.on("GET", "v2/user/knowledge/report", true, r -> {
            List<List<JsonObject>> lessons = p.textbookLessons(r.user, String.valueOf(r.p("catalog_id")));
            return p.figures(lessons.get(0), lessons.get(1));
        });
        // a lesson's test (考题实战) as the app stores it in lesson.bf; the answers come back to the same path
        s.on("GET", "bebase/lesson/{id}/challenge", true, r -> p.challenge(r.vars[0]) == null
                ? new StubServer.Res(404, s.obj("message", "no test for this lesson")) : p.challenge(r.vars[0]));
        s.on("POST", "bebase/lesson/{id}/challenge", true, r -> p.answers(r.user, r.vars[0], JsonParser.parseString(r.body).getAsJsonArray()));
        // a listening test's chosen options, kept as a test's answers are
        s.on("POST", "bebase/lesson/{id}/listening_report", true, r -> p.answers(r.user, r.vars[0], JsonParser.parseString(r.body).getAsJsonArray()));
        s.on("POST", "event/statistic/exam/progress", true, r -> p.examResult(r.user, JsonParser.parseString(r.body).getAsJsonObject()));
        s.on("GET", "v2/user/review-class", true, r -> p.review(r.user));
        // a week's paper practice (seed "practice.papers", by grading/section/level/type): its lessons, finished once the student finished them
        s.on("GET", "user/section/course/paper", true, r -> p.papers(r.user, r.p("grading") + "/" + r.p("section") + "/" + r.p("level") + "/" + r.p("type")));
        // a lesson's review: its package (LearningRoutes, as the self-study player reads it) with the wrong answers' review
        s.on("GET", "course/{id}/review", true, r -> {
            JsonObject review = p.reviewDetail(r.user, r.vars[0]), lesson = LearningRoutes.lessonPackage(s, r.vars[0]);
            if (lesson != null) {
                review.entrySet().forEach(e -> lesson.add(e.getKey(), e.getValue()));
            }
            return lesson != null ? lesson : review;
        });
        // a learning or practice module's statistics (a kindergarten lesson's too): the result page shows the points and
        // knowledge of the lesson; a lesson read aloud scores its recordings' mean (LearningRoutes)
        for (String path : new String[]{"event/statistic/article/progress", "kindergarten/statistic/article"}) {
            s.on("POST", path, true, r -> {
                JsonObject body = JsonParser.parseString(r.body).getAsJsonObject(), out = p.articleResult(r.user, body);
                if (body.has("record") && body.get("record").isJsonArray() && body.getAsJsonArray("record").size() > 0) {
                    LearningRoutes.recordScore(s, r.user, body).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                }
                return out;
            });
        }
        s.on("POST", "student/collect", true, r -> {
            JsonObject ex = p.result(r.user, r.p("courseId"));
            ex.addProperty("exercise_" + r.p("type"), r.p("score"));
            return s.obj("type", r.p("type"), "courseId", r.p("courseId"), "score", r.p("score"), "code", "true", "timestamp", Long.parseLong(r.p("timestamp")));
        });
        // the level assessment (学习评测): its questions with what the student answered so far, and the answers saved
        s.on("GET", "alvodex-wudaokou-recommend/assessment/qualification/query", true, r -> p.assessment(r.user));
        s.on("POST", "alvodex-wudaokou-recommend/assessment/result/save", true, r -> p.saveAssessment(r.user, JsonParser.parseString(r.body).getAsJsonObject()));
        // days learnt in a row, and what a lesson teaches
        s.on("GET", "user/task/day", true, r -> s.obj("flag", p.done(r.user).stream().anyMatch(d -> d.get("day").getAsLong() == LocalDate.now().toEpochDay()),
                "amount", s.streak(r.user)));
        s.on("GET", "course/statistic/info", true, r -> {
            JsonObject l = p.lesson(r.p("lesson") == null ? "" : r.p("lesson"));
            return s.obj("multiwords_count", l.get("words").getAsLong(), "phrases_count", l.get("phrases").getAsLong(),
                    "knowledge_count", p.points(StubServer.str(l, "id")).size());
        });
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

    /** A week's paper practice: its lessons with their names, each finished once the student finished it; none for another week. */
    JsonObject papers(JsonObject u, String week) {
        JsonObject w = seed.getAsJsonObject("papers").getAsJsonObject(week);
        if (w == null) {
            return null;
        }
        JsonArray courses = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("courses")) {
            boolean finished = done(u).stream().anyMatch(d -> StubServer.str(d, "lesson").equals(e.getAsString()));
            courses.add(s.obj("id", e.getAsString(), "name", StubServer.str(lesson(e.getAsString()), "name"), "cover", "", "finished", finished, "free", true));
        }
        JsonObject o = s.obj("about", StubServer.str(w, "about"), "pdf", StubServer.str(w, "pdf"));
        o.add("courses", courses);
        return o;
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

    /** Points a student earned on days from {@code fromDay} on: finished lessons and tests (the seed's score counts for all time). */
    long score(JsonObject u, long fromDay) {
        long score = fromDay == Long.MIN_VALUE ? u.get("score").getAsLong() : 0;
        for (JsonObject d : done(u)) {
            if (d.get("day").getAsLong() >= fromDay) {
                score += lesson(StubServer.str(d, "lesson")).get("points").getAsLong();
            }
        }
        for (JsonObject r : results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).values()) {
            if (r.has("day") && r.get("day").getAsLong() >= fromDay) {
                score += r.get("theScore").getAsLong();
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

    /** One lesson's knowledge points, of every kind. */
    JsonArray points(String lesson) {
        JsonArray out = new JsonArray();
        knowledge(java.util.Collections.singletonList(s.obj("lesson", lesson))).values().forEach(l -> l.forEach(out::add));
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
                JsonObject r = results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).get(StubServer.str(l, "id"));
                boolean review = r != null && r.has("score") && r.getAsJsonArray("wrong").size() > 0;
                out.add(s.obj("courseId", StubServer.str(l, "id"), "courseName", StubServer.str(l, "name"), "type", StubServer.str(l, "type"),
                        "finished", true, "cover", "", "difficulty", StubServer.str(l, "difficulty"), "price", 0, "review_class", review,
                        "user_review_class", review ? String.join("、", wrongKnowledge(r)) : "", "lastModified", 0, "level", StubServer.str(l, "difficulty")));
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

    /** The student's textbook's lessons (all) and those of them the student finished, each once. */
    List<List<JsonObject>> textbookLessons(JsonObject u) {
        return textbookLessons(u, StubServer.str(s.textbook(StubServer.str(u, "grade"), StubServer.str(u, "publication"), StubServer.str(u, "term")), "id"));
    }

    List<List<JsonObject>> textbookLessons(JsonObject u, String book) {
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
        return java.util.Arrays.asList(all, finished);
    }

    /** Words, phrases and knowledge points learnt of all the textbook has (the report's and the home tab's figures). */
    JsonObject figures(List<JsonObject> all, List<JsonObject> finished) {
        Map<String, List<String>> known = knowledge(finished);
        int count = count(known), total = count(knowledge(all));
        JsonObject knowledge = s.obj("count", count, "total", total, "type", known.keySet(),
                "grade", new JsonObject[]{s.obj("text", "master", "percent", total == 0 ? 0 : count * 100 / total)});
        known.forEach((kind, points) -> knowledge.add(kind, s.gson.toJsonTree(points)));
        JsonObject data = s.obj("word", s.obj("count", sumOf(finished, "words"), "total", sumOf(all, "words")),
                "phrase", s.obj("count", sumOf(finished, "phrases"), "total", sumOf(all, "phrases")));
        data.add("knowledge", knowledge);
        return data;
    }

    /** The report of the student's textbook: lessons finished (graded by their test), and the figures learnt. */
    JsonObject nationalReport(JsonObject u) {
        List<List<JsonObject>> lessons = textbookLessons(u);
        List<JsonObject> all = lessons.get(0), finished = lessons.get(1);
        JsonObject course = s.obj("finished", finished.size(), "total", all.size());
        Map<String, Integer> grades = new LinkedHashMap<>();
        for (JsonObject d : finished) {
            JsonObject r = results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).get(StubServer.str(d, "lesson"));
            grades.merge(r == null || !r.has("score") ? "B" : grade(r.get("score").getAsInt()), 1, Integer::sum);
        }
        JsonArray completion = new JsonArray();
        grades.forEach((text, n) -> completion.add(s.obj("text", text, "count", n)));
        course.add("completion_grade", completion);
        JsonObject o = s.obj("national_stage", s.obj("stage", String.valueOf(stage(u)), "progress", all.isEmpty() ? 0 : finished.size() * 100 / all.size(),
                "stage_text", StubServer.str(u, "grade") + StubServer.str(u, "term")));
        o.add("course", course);
        o.add("data", figures(all, finished));
        return o;
    }

    long sumOf(List<JsonObject> lessons, String key) {
        long n = 0;
        for (JsonObject d : lessons) {
            n += lesson(StubServer.str(d, "lesson")).get(key).getAsLong();
        }
        return n;
    }

    JsonArray challenge(String lesson) {
        JsonElement c = seed.getAsJsonObject("challenges").get(lesson);
        // an OCR paper's objective part is the test of the lesson it names (ClassworkRoutes)
        for (JsonElement e : c == null ? s.seed.getAsJsonArray("ocrPapers") : new JsonArray()) {
            if (StubServer.str(e.getAsJsonObject(), "paper_id").equals(lesson) && e.getAsJsonObject().has("objective")) {
                c = seed.getAsJsonObject("challenges").get(StubServer.str(e.getAsJsonObject(), "objective"));
            }
        }
        return c == null ? null : c.getAsJsonArray();
    }

    /** A practice lesson's package: the seed's "practice.packages" modules, their files made as LearningRoutes makes them. */
    JsonObject lessonPackage(String id) throws Exception {
        JsonObject out = s.obj("id", id), modules = seed.getAsJsonObject("packages").getAsJsonObject(id);
        JsonArray datas = new JsonArray();
        for (Map.Entry<String, JsonElement> e : modules == null ? new JsonObject().entrySet() : modules.entrySet()) {
            out.add(e.getKey(), LearningRoutes.files(e.getValue(), files, datas));
        }
        out.add("datas", datas);
        return out;
    }

    /** A lesson's questions: its test's, else those of its listening test's pages (each a multiple choice). */
    JsonArray items(String lesson) {
        if (challenge(lesson) != null) {
            return challenge(lesson);
        }
        JsonArray out = new JsonArray();
        JsonObject modules = seed.getAsJsonObject("packages").getAsJsonObject(lesson);
        for (JsonElement page : modules != null && modules.has("listening") ? modules.getAsJsonArray("listening") : new JsonArray()) {
            page.getAsJsonObject().getAsJsonArray("list").forEach(out::add);
        }
        return out;
    }

    /** The questions of a lesson's test by id (a cloze's blanks count one each), with their knowledge point. */
    Map<String, String> questions(String lesson) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonElement e : items(lesson)) {
            JsonObject q = e.getAsJsonObject();
            for (JsonElement b : q.has("questions") ? q.getAsJsonArray("questions") : new JsonArray()) {
                out.put(StubServer.str(b.getAsJsonObject(), "id"), StubServer.str(b.getAsJsonObject().has("knowledge") ? b.getAsJsonObject() : q, "knowledge"));
            }
            if (!q.has("questions")) {
                out.put(StubServer.str(q, "id"), StubServer.str(q, "knowledge"));
            }
        }
        return out;
    }

    JsonObject result(JsonObject u, String lesson) {
        return results.computeIfAbsent(u.get("id").getAsLong(), k -> new LinkedHashMap<>())
                .computeIfAbsent(lesson, k -> s.obj("lesson", lesson, "right", new JsonArray(), "wrong", new JsonArray()));
    }

    /** The test's statistics: questions answered right score, the rest stay for review; answers the result page reads. */
    JsonObject examResult(JsonObject u, JsonObject stats) {
        String lesson = StubServer.str(stats, "lessonId");
        Map<String, String> questions = questions(lesson);
        JsonArray right = new JsonArray(), wrong = new JsonArray();
        for (JsonElement q : stats.has("questions") ? stats.getAsJsonArray("questions") : new JsonArray()) {
            for (JsonElement id : q.getAsJsonObject().getAsJsonArray("right")) {
                if (questions.containsKey(id.getAsString()) && !right.contains(id)) {
                    right.add(id);
                }
            }
        }
        questions.keySet().stream().filter(id -> !right.contains(new JsonPrimitive(id))).forEach(wrong::add);
        int score = questions.isEmpty() ? 0 : right.size() * 100 / questions.size();
        JsonObject r = result(u, lesson);
        r.add("right", right);
        r.add("wrong", wrong);
        r.addProperty("score", score);
        r.addProperty("theScore", 3 * right.size());
        r.addProperty("day", LocalDate.now().toEpochDay());
        r.addProperty("at", java.time.Instant.now().toString());
        JsonObject completion = s.obj("grade", grade(score), "multiword", new JsonArray());
        completion.add("nationalKnowledge", points(lesson));
        JsonObject out = s.obj("score", score, "theScore", r.get("theScore").getAsLong(), "level", "L" + (1 + done(u).size() / 5),
                "reviewClass", wrong.size() > 0);
        out.add("completion", completion);
        if (wrong.size() > 0) {
            out.add("userReviewClass", s.obj("lesson", lesson, "knowledge", String.join("、", wrongKnowledge(r)),
                    "comment", "", "create_at", StubServer.str(r, "at"), "update_at", StubServer.str(r, "at")));
        }
        return out;
    }

    /** The knowledge points of a test's wrong answers, each once. */
    List<String> wrongKnowledge(JsonObject result) {
        Map<String, String> points = questions(StubServer.str(result, "lesson"));
        List<String> out = new ArrayList<>();
        for (JsonElement id : result.getAsJsonArray("wrong")) {
            if (!out.contains(points.get(id.getAsString()))) {
                out.add(points.get(id.getAsString()));
            }
        }
        return out;
    }

    static String grade(int score) {
        return score >= 90 ? "A_PLUS" : score >= 75 ? "A" : "B";
    }

    /** The chosen options the test posts afterwards (score > 0 is right): kept, and what the review lists as wrong. */
    JsonObject answers(JsonObject u, String lesson, JsonArray answers) {
        if (items(lesson).size() == 0) {
            return s.obj("status", "ERROR", "message", "no test for this lesson");
        }
        JsonObject r = result(u, lesson);
        r.add("answers", answers);
        JsonArray right = new JsonArray(), wrong = new JsonArray();
        for (JsonElement a : answers) {
            if (a.getAsJsonObject().get("score").getAsInt() > 0) {
                right.add(StubServer.str(a.getAsJsonObject(), "question"));
            }
        }
        questions(lesson).keySet().stream().filter(id -> !right.contains(new JsonPrimitive(id))).forEach(wrong::add);
        r.add("wrong", wrong);
        return s.obj("status", "SUCCESS");
    }

    /** Lessons whose test left wrong answers, with the knowledge points of those, as the practice list reads them. */
    JsonObject review(JsonObject u) {
        JsonArray textbook = new JsonArray();
        for (JsonObject r : results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).values()) {
            if (r.has("score") && r.getAsJsonArray("wrong").size() > 0) {
                String lesson = StubServer.str(r, "lesson");
                JsonObject item = s.obj("stage", false, "id", lesson, "paperId", "", "name", StubServer.str(lesson(lesson), "name"),
                        "cover", "", "completion_grade", grade(r.get("score").getAsInt()), "paperCorrectRate", r.get("score").getAsInt());
                item.add("nationalKnowledge", s.gson.toJsonTree(wrongKnowledge(r)));
                textbook.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("textbook", textbook);
        o.add("stage", new JsonArray());
        o.add("other", new JsonArray());
        return o;
    }

    /** A learning or practice module's result: the lesson's points and the knowledge points it teaches. */
    JsonObject articleResult(JsonObject u, JsonObject stats) {
        JsonObject l = lesson(StubServer.str(stats, "lessonId"));
        JsonObject completion = s.obj("grade", "A", "multiword", new JsonArray());
        completion.add("nationalKnowledge", points(StubServer.str(l, "id")));
        JsonObject out = s.obj("score", l.get("points").getAsLong(), "theScore", l.get("points").getAsLong(),
                "level", "L" + (1 + done(u).size() / 5), "reviewClass", false);
        out.add("learning", s.obj("wordCount", l.get("words").getAsLong(), "readWordCount", l.get("words").getAsLong(),
                "listeningDuration", 60 * l.get("minutes").getAsLong(), "todayScore", score(u, LocalDate.now().toEpochDay()),
                "multiwordNum", l.get("words").getAsLong()));
        out.add("completion", completion);
        return out;
    }

    /** A lesson's review: the knowledge points of the questions answered wrong, and those questions with their right answer. */
    JsonObject reviewDetail(JsonObject u, String lesson) {
        JsonObject r = results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).get(lesson);
        JsonArray knowledge = new JsonArray(), questions = new JsonArray();
        Map<String, String> points = questions(lesson);
        for (JsonElement id : r == null ? new JsonArray() : r.getAsJsonArray("wrong")) {
            if (!knowledge.contains(new JsonPrimitive(points.get(id.getAsString())))) {
                knowledge.add(points.get(id.getAsString()));
            }
            for (JsonElement e : items(lesson)) {
                JsonObject q = e.getAsJsonObject();
                for (JsonElement b : q.has("questions") ? q.getAsJsonArray("questions") : new JsonArray()) {
                    if (StubServer.str(b.getAsJsonObject(), "id").equals(id.getAsString())) {
                        questions.add(s.gson.toJsonTree(new String[]{StubServer.str(q, "text"), b.getAsJsonObject().getAsJsonArray("right").get(0).getAsString()}));
                    }
                }
                if (StubServer.str(q, "id").equals(id.getAsString())) {
                    questions.add(s.gson.toJsonTree(new String[]{StubServer.str(q, "question"), q.getAsJsonArray("right").get(0).getAsString()}));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("national_knowledge", knowledge);
        o.add("word_sentence", questions);
        return o;
    }

    /** Per student: the assessment's answers by question id, each {studentAnswer, correctRate}. */
    private final Map<Long, Map<String, JsonObject>> assessed = new HashMap<>();

    /**
     * The student's assessment (seed "practice.assessment"), each question marked finished with the answer saved for it;
     * its state: to start, begun, or (every question answered) its report being made.
     */
    JsonObject assessment(JsonObject u) {
        JsonObject a = seed.getAsJsonObject("assessment").deepCopy();
        Map<String, JsonObject> answers = assessed.getOrDefault(u.get("id").getAsLong(), new HashMap<>());
        int questions = 0;
        for (JsonElement part : a.getAsJsonArray("assessmentList")) {
            for (JsonElement e : part.getAsJsonObject().getAsJsonArray("questionList")) {
                JsonObject q = e.getAsJsonObject(), answer = answers.get(StubServer.str(q, "questionId"));
                questions++;
                q.addProperty("flagFinished", answer != null);
                if (answer != null) {
                    q.add("studentAnswer", answer.get("studentAnswer"));
                    q.add("correctRate", answer.get("correctRate"));
                }
            }
        }
        a.addProperty("userId", u.get("id").getAsString());
        a.addProperty("userName", StubServer.str(u, "realname"));
        a.addProperty("qualification", true);
        a.addProperty("flagFinished", answers.size() == questions);
        a.addProperty("assessStatus", answers.isEmpty() ? "ASSESSMENT_PREPARE" : answers.size() < questions ? "ASSESSMENT_UN_FINISHED" : "REPORT_PREPARE");
        return a;
    }

    /** Saves the answers given: a choice is right when it is the question's right option (correctRate 1), else 0. */
    Object saveAssessment(JsonObject u, JsonObject report) {
        Map<String, JsonObject> questions = new HashMap<>();
        for (JsonElement part : seed.getAsJsonObject("assessment").getAsJsonArray("assessmentList")) {
            part.getAsJsonObject().getAsJsonArray("questionList").forEach(q -> questions.put(StubServer.str(q.getAsJsonObject(), "questionId"), q.getAsJsonObject()));
        }
        JsonArray given = report.has("questionList") ? report.getAsJsonArray("questionList") : new JsonArray();
        if (given.size() == 0) {
            return new StubServer.Res(400, s.obj("message", "没有作答"));
        }
        Map<String, JsonObject> answers = assessed.computeIfAbsent(u.get("id").getAsLong(), k -> new LinkedHashMap<>());
        for (JsonElement e : given) {
            JsonObject q = questions.get(StubServer.str(e.getAsJsonObject(), "questionId"));
            if (q != null) {
                String answer = StubServer.str(e.getAsJsonObject(), "studentAnswer");
                answers.put(StubServer.str(q, "questionId"), s.obj("studentAnswer", answer,
                        "correctRate", q.getAsJsonArray("rightList").contains(new JsonPrimitive(answer)) ? 1 : 0));
            }
        }
        return s.obj("status", "SUCCESS", "answered", answers.size());
    }

    /** A lesson that is only a test (this part's unit lessons), not a lesson with a learning part. */
    boolean isPractice(String id) {
        for (Map.Entry<String, JsonElement> unit : seed.getAsJsonObject("units").entrySet()) {
            for (JsonElement g : unit.getValue().getAsJsonArray()) {
                if (g.getAsJsonObject().getAsJsonArray("courses").contains(new JsonPrimitive(String.valueOf(id)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A unit's practice lessons as the unit screen lists them, with the grade and review of the student's last test. */
    JsonObject unit(JsonObject u, String catalog) {
        JsonElement groups = seed.getAsJsonObject("units").get(catalog);
        if (groups == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement g : groups.getAsJsonArray()) {
            JsonArray courses = new JsonArray();
            for (JsonElement id : g.getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject l = lesson(id.getAsString());
                JsonObject r = results.getOrDefault(u.get("id").getAsLong(), new HashMap<>()).get(id.getAsString());
                boolean tested = r != null && r.has("score");
                JsonObject c = s.obj("id", id.getAsString(), "name", StubServer.str(l, "name"), "cover", "", "course_type", StubServer.str(l, "type"),
                        "course_type_v2", "TEXTBOOK_V1_KNOWLEDGE", "course_type_v3", "TEXTBOOK_V1_KNOWLEDGE", "basic_knowledge", true,
                        "knowledge", String.join("、", s.gson.fromJson(points(id.getAsString()), String[].class)),
                        "showFree", true, "free", true, "finished", done(u).stream().anyMatch(d -> StubServer.str(d, "lesson").equals(id.getAsString())),
                        "completion_grade", tested ? grade(r.get("score").getAsInt()) : "", "review_class", tested && r.getAsJsonArray("wrong").size() > 0);
                c.add("nationalKnowledge", points(id.getAsString()));
                if (tested && r.getAsJsonArray("wrong").size() > 0) {
                    c.add("user_review_class", s.obj("lesson", id.getAsString(), "knowledge", String.join("、", wrongKnowledge(r)), "comment", "",
                            "create_at", StubServer.str(r, "at"), "update_at", StubServer.str(r, "at")));
                }
                courses.add(c);
            }
            JsonObject group = s.obj("name", StubServer.str(g.getAsJsonObject(), "name"), "type", StubServer.str(g.getAsJsonObject(), "type"));
            group.add("courses", courses);
            list.add(group);
        }
        JsonObject out = s.obj("contains_paper", false);
        out.add("list", list);
        return out;
    }

    /** The student's stage as "stage.percent": 七年级上 is stage 13, and the percent is the share of the textbook finished. */
    String level(JsonObject u) {
        List<List<JsonObject>> lessons = textbookLessons(u);
        return String.format("%d.%02d", stage(u), lessons.get(0).isEmpty() ? 0 : Math.min(99, lessons.get(1).size() * 100 / lessons.get(0).size()));
    }

    /** The stage of the student's grade and term: 一年级上 is 1, 七年级上 is 13. */
    static int stage(JsonObject u) {
        int grade = java.util.Arrays.asList(GRADES).indexOf(StubServer.str(u, "grade"));
        return grade < 0 ? 1 : grade * 2 + (StubServer.str(u, "term").equals("下册") ? 2 : 1);
    }

    long classId(JsonObject u) {
        return u.has("school_class") ? Math.abs(StubServer.str(u.getAsJsonObject("school_class"), "groupName").hashCode() % 100000) + 1 : 0;
    }

    /** The class's students by stage, highest first, grouped by stage; top1 is the asking student. */
    Object classLevels(JsonObject me, long classId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (classId != 0 && classId(u) == classId) {
                members.add(u);
            }
        }
        if (!members.contains(me)) {
            return new StubServer.Res(404, s.obj("message", "不在该班级"));
        }
        members.sort(Comparator.comparing((JsonObject u) -> -Double.parseDouble(level(u))));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonObject top1 = null;
        for (int i = 0; i < members.size(); i++) {
            JsonObject u = members.get(i);
            String level = level(u);
            JsonObject d = s.obj("userId", u.get("id").getAsLong(), "type", "STUDENT", "showType", u == me ? "SELF" : "OTHER",
                    "username", StubServer.str(u, "username"), "nickname", StubServer.str(u, "nickname"), "realName", StubServer.str(u, "realname"),
                    "figureUrl", StubServer.str(u, "figure_url"), "level", (int) Double.parseDouble(level),
                    "percent", Float.parseFloat(level.substring(level.indexOf('.') + 1)), "rank", i + 1);
            groups.computeIfAbsent("L" + (int) Double.parseDouble(level), k -> new JsonArray()).add(d);
            if (u == me) {
                top1 = d;
            }
        }
        JsonObject out = s.obj("group_id", classId, "group_name", StubServer.str(me.getAsJsonObject("school_class"), "groupName"),
                "count", members.size(), "top_group", groups.keySet());
        out.add("top1", top1);
        JsonObject list = new JsonObject();
        groups.forEach(list::add);
        out.add("list", list);
        return out;
    }
}
