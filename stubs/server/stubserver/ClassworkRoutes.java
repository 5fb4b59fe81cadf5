// Stand-in server routes: oral tests, OCR homework correction, teacher homework and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ClassworkRoutes {
    private final StubServer s;
    /** Per student: what this part keeps of them (uploads, marked pages, unlocked tests, read and rated comments). */
    private final Map<Long, JsonObject> states = new HashMap<>();

    private ClassworkRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ClassworkRoutes c = new ClassworkRoutes(s);
        c.oral();
        c.homework();
        c.ocr();
        c.exerciseBooks();
        c.comments();
        c.medals();
    }

    // ---------------- oral tests: the tests of the student's area, their lessons, the exam counts they consume, their records

    void oral() {
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("oralExamGrants").entrySet()) {
            JsonObject u = s.users.get(Long.parseLong(e.getKey()));
            e.getValue().getAsJsonObject().entrySet().forEach(f -> u.getAsJsonObject("identity").add(f.getKey(), f.getValue()));
        }
        // the speech engine the app evaluates with: the Unisound evaluator, switched on by this config
        s.on("GET", "alvodex-wudaokou-user/ticket/UNISOUND_RECOGNITION_VOICE_ENCODED", true, r -> java.util.Base64.getEncoder()
                .encodeToString(s.seed.get("voiceEngineConfig").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        s.on("GET", "spoken-quiz/area/fetch", true, r -> s.obj("area", state(r.user, "oral").has("area")
                ? StubServer.str(state(r.user, "oral"), "area") : StubServer.str(s.seed, "oralDefaultArea")));
        s.on("POST", "spoken-quiz/quiz/fetch", true, r -> {
            state(r.user, "oral").addProperty("area", r.p("area"));
            JsonArray shelf = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("oralTests")) {
                JsonObject t = e.getAsJsonObject();
                if (StubServer.str(t, "area").equals(r.p("area"))) {
                    JsonObject o = s.obj("id", StubServer.str(t, "id"), "name", StubServer.str(t, "name"), "cover", "",
                            "type", "ORAL_TEST", "learned", finished(r.user, StubServer.str(t, "id")) != null,
                            "lock", t.get("lock").getAsBoolean() && !state(r.user, "oralUnlocked").has(StubServer.str(t, "id")));
                    shelf.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("bookShelf", shelf);
            return o;
        });
        // starting a locked test consumes one of the student's oral exams
        s.on("POST", "alvodex-online-card/member/info/subUserExamOral", true, r -> {
            JsonObject identity = r.user.getAsJsonObject("identity");
            int left = identity.get("amountExamOral").getAsInt();
            if (oralTest(r.p("classId")) == null || left <= 0) {
                return new StubServer.Res(400, s.obj("message", left <= 0 ? "口语考试次数不足" : "没有这个考试"));
            }
            if (!state(r.user, "oralUnlocked").has(r.p("classId"))) {
                identity.addProperty("amountExamOral", left - 1);
                state(r.user, "oralUnlocked").addProperty(r.p("classId"), true);
            }
            return s.obj("status", "SUCCESS", "amountExamOral", identity.get("amountExamOral").getAsInt());
        });
        // the lesson of an oral test (its questions); other lessons are left to the routes after this one
        for (String path : new String[]{"student/publication/{courseid}", "student/publication/paper/{courseid}"}) {
            s.on("GET", path, true, r -> {
                JsonObject t = oralTest(r.vars[0]);
                return t == null ? null : t.get("lesson");
            });
        }
        s.on("GET", "nlp/article", true, r -> oralTest(r.p("lessonId")) == null ? null : s.obj("articles", ""));
        // an oral test's records: the score is their sum, and the lesson counts as finished with it
        s.on("POST", "commit/record/batch", true, r -> {
            JsonObject q = JsonParser.parseString(r.body).getAsJsonObject();
            String lesson = StubServer.str(q, "lesson_id");
            JsonObject t = oralTest(lesson);
            if (t == null || !q.has("cr_list") || q.getAsJsonArray("cr_list").size() == 0) {
                return new StubServer.Res(400, s.obj("message", "没有考试记录"));
            }
            double score = 0, full = 0;
            for (JsonElement e : q.getAsJsonArray("cr_list")) {
                score += e.getAsJsonObject().get("fact_score").getAsDouble();
                full += e.getAsJsonObject().get("total_score").getAsDouble();
            }
            long gold = Math.round(score / 10);
            r.user.addProperty("gold", r.user.get("gold").getAsLong() + gold);
            s.finish(r, lesson);
            JsonObject f = finished(r.user, lesson);
            double rate = full == 0 ? 0 : score / full;
            f.addProperty("mark", rate >= 0.9 ? "A_PLUS" : rate >= 0.8 ? "A" : rate >= 0.7 ? "B" : rate >= 0.6 ? "C" : "D");
            f.addProperty("score", score);
            return s.obj("gold", gold, "record_score", Math.round(score));
        });
    }

    JsonObject oralTest(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("oralTests")) {
            if (StubServer.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------- teacher homework: the groups of the student's class, their days and courses

    void homework() {
        s.on("GET", "alvodex-wudaokou-homework/homework/student/get_group_details_v2", true, r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : groupsOf(r.user)) {
                JsonObject o = g.deepCopy();
                o.remove("days");
                o.addProperty("countCourse", courses(g).size());
                groups.add(o);
            }
            return groups.size() == 0 ? new StubServer.Res(404, s.obj("message", "未加入班级")) : s.obj("groups", groups);
        });
        s.on("POST", "alvodex-wudaokou-homework/homework/student/pageByChannel", true, r -> {
            JsonObject q = JsonParser.parseString(r.body).getAsJsonObject();
            int page = q.get("page").getAsInt(), size = q.get("size").getAsInt();
            JsonArray days = new JsonArray();
            for (JsonObject g : groupsOf(r.user)) {
                if (q.getAsJsonArray("groupIds").contains(g.get("groupId"))) {
                    for (JsonElement d : g.getAsJsonArray("days")) {
                        days.add(day(r.user, d.getAsJsonObject()));
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (int i = page * size; i < Math.min(days.size(), (page + 1) * size); i++) {
                out.add(days.get(i));
            }
            JsonObject o = s.obj("status", "SUCCESS", "totalPages", (days.size() + size - 1) / size);
            o.add("day", out);
            return o;
        });
        s.on("POST", "alvodex-wudaokou-homework/homework/student/listByChannel", true, r -> {
            JsonObject q = JsonParser.parseString(r.body).getAsJsonObject();
            for (JsonObject g : groupsOf(r.user)) {
                if (!g.get("groupId").equals(q.get("groupId"))) {
                    continue;
                }
                for (JsonElement d : g.getAsJsonArray("days")) {
                    if (sameDay(StubServer.str(d.getAsJsonObject(), "date"), StubServer.str(q, "date"))) {
                        JsonObject day = day(r.user, d.getAsJsonObject());
                        JsonObject o = s.obj("status", "SUCCESS", "onlineCourses", new JsonArray());
                        o.add("homeworkCourses", day.get("courses"));
                        return o;
                    }
                }
            }
            return s.obj("status", "NOT_FOUND", "message", "没有作业");
        });
    }

    List<JsonObject> groupsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        String clazz = user.has("school_class") ? StubServer.str(user.getAsJsonObject("school_class"), "groupName") : "";
        for (JsonElement e : s.seed.getAsJsonArray("homeworkGroups")) {
            if (StubServer.str(e.getAsJsonObject(), "groupName").equals(clazz)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> courses(JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : group.getAsJsonArray("days")) {
            d.getAsJsonObject().getAsJsonArray("courses").forEach(c -> out.add(c.getAsJsonObject()));
        }
        return out;
    }

    /** A homework day with each course's finished state and mark as the student's finished lessons have it. */
    JsonObject day(JsonObject user, JsonObject d) {
        JsonArray courses = new JsonArray();
        boolean all = true;
        for (JsonElement e : d.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject f = finished(user, StubServer.str(c, "id"));
            c.addProperty("finished", f != null);
            if (f != null && f.has("mark")) {
                c.add("mark", f.get("mark"));
            }
            all &= f != null;
            courses.add(c);
        }
        JsonObject o = s.obj("date", StubServer.str(d, "date"), "courseCount", courses.size(), "complete", all);
        o.add("courses", courses);
        return o;
    }

    JsonObject finished(JsonObject user, String lesson) {
        for (JsonObject f : s.finishedOf(user)) {
            if (StubServer.str(f, "lesson").equals(lesson) && f.get("finished").getAsBoolean()) {
                return f;
            }
        }
        return null;
    }

    /** The app sends the day as it shows it ("MM月dd日") or as the server gave it ("yyyy-MM-dd"). */
    static boolean sameDay(String seedDate, String asked) {
        LocalDate d = LocalDate.parse(seedDate);
        return asked.equals(seedDate) || asked.equals(d.format(DateTimeFormatter.ofPattern("MM月dd日")));
    }

    // ---------------- OCR homework: uploads read from the OSS stand-in's folder, pages recognised and corrected from their pixels

    void ocr() {
        s.on("POST", "paper/student/submitPaperTask", true, r -> {
            String key = StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "imageUrl");
            File file = stored(key);
            if (file == null) {
                return new StubServer.Res(404, s.obj("message", "图片不存在"));
            }
            state(r.user, "ocrUploads").add(key, analyse(file));
            return s.obj("status", "SUCCESS", "imageUrl", key);
        });
        s.on("POST", "paper/ai/schedule/checkSubmitPaper", true, r -> checkSubmit(r.user,
                JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("imageUrlList")));
        s.on("GET", "paper/student/homework/paper_list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("ocrPapers")) {
                list.add(history(r.user, e.getAsJsonObject()));
            }
            JsonObject o = s.obj("paperEmptyType", list.size() == 0 ? "GROUP_NO_PAPER" : "");
            o.add("paper_list", list);
            return o;
        });
        s.on("GET", "paper/student/paper_detail", true, r -> detail(r.user, r.p("paper_id")));
        s.on("GET", "paper/student/task/summary", true, r -> {
            JsonObject pages = state(r.user, "ocrPapers").getAsJsonObject(r.p("paper_id"));
            if (pages == null) {
                return new StubServer.Res(404, s.obj("message", "作业未提交"));
            }
            int wrong = 0, total = 0;
            for (String page : pages.keySet()) {
                wrong += pages.getAsJsonObject(page).get("wrong").getAsInt();
                total += pages.getAsJsonObject(page).get("total").getAsInt();
            }
            JsonObject objective = state(r.user, "ocrObjective").getAsJsonObject(r.p("paper_id"));
            int objectiveWrong = objective == null ? 0 : objective.get("wrong").getAsInt(), objectives = objective == null ? 0 : objective.get("total").getAsInt();
            return s.obj("objective_rate", objectives == 0 ? 0 : (objectives - objectiveWrong) / (double) objectives, "objective_wrong", objectiveWrong, "subjective_wrong", wrong,
                    "subjective_rate", total == 0 ? 0 : (total - wrong) / (double) total, "subjective_advise", wrong);
        });
        // a paper's objective part, answered in the app as a test: the course the test screen opens; a paper without one has none
        s.on("GET", "paper/student/paper_info", true, r -> {
            JsonObject p = paper(r.p("paper_id"));
            if (p == null) {
                return new StubServer.Res(404, s.obj("message", "没有这份试卷"));
            }
            return !p.has("objective") ? com.google.gson.JsonNull.INSTANCE : s.obj("courseID", StubServer.str(p, "paper_id"),
                    "paperId", StubServer.str(p, "paper_id"), "name", StubServer.str(p, "paper_name"),
                    "paperType", StubServer.str(p, "courseTypeV3"), "is_paper", true);
        });
        // the objective part's questions: the test (seed "practice.challenges") of the lesson the paper names; none without one
        s.on("GET", "paper/student/question_objective/query", true, r -> {
            JsonObject p = paper(r.p("paper_id"));
            if (p == null) {
                return new StubServer.Res(404, s.obj("message", "没有这份试卷"));
            }
            JsonObject o = new JsonObject();
            o.add("objective", objective(p));
            return o;
        });
        // the objective part's answers: each question's chosen option marked against its right options (one not answered is
        // wrong), kept with the paper as its objective part done
        s.on("POST", "paper/student/objective_score", true, r -> {
            JsonObject q = JsonParser.parseString(r.body).getAsJsonObject(), p = paper(StubServer.str(q, "paper_id"));
            if (p == null || objective(p).size() == 0) {
                return new StubServer.Res(404, s.obj("message", "这份试卷没有客观题"));
            }
            Map<String, JsonArray> rights = new HashMap<>();
            for (JsonElement e : objective(p)) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement b : item.has("questions") ? item.getAsJsonArray("questions") : new JsonArray()) {
                    rights.put(StubServer.str(b.getAsJsonObject(), "id"), b.getAsJsonObject().getAsJsonArray("right"));
                }
                if (!item.has("questions")) {
                    rights.put(StubServer.str(item, "id"), item.getAsJsonArray("right"));
                }
            }
            java.util.Set<String> right = new java.util.HashSet<>();
            for (JsonElement e : q.has("score_list") && q.get("score_list").isJsonArray() ? q.getAsJsonArray("score_list") : new JsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonArray options = a.has("options") && a.get("options").isJsonArray() ? a.getAsJsonArray("options") : new JsonArray();
                JsonArray ok = rights.get(StubServer.str(a, "question"));
                if (ok != null && options.size() > 0 && ok.contains(options.get(0))) {
                    right.add(StubServer.str(a, "question"));
                }
            }
            JsonObject marked = s.obj("total", rights.size(), "wrong", rights.size() - right.size());
            state(r.user, "ocrObjective").add(StubServer.str(p, "paper_id"), marked);
            return s.obj("status", "SUCCESS", "objective_wrong", rights.size() - right.size(), "objective_total", rights.size());
        });
        // a scanned course code: a seed lesson's id, or a paper's id for its lesson, opens that lesson; any other code is refused
        s.on("GET", "alvodex-wudaokou-paper/paper/ai/getQrCourseInfo", true, r -> {
            String code = r.p("qrCode") == null ? "" : r.p("qrCode");
            JsonObject p = paper(code);
            String course = p == null ? code : StubServer.str(p, "courseId");
            JsonObject lesson = LearningRoutes.lesson(s, course);
            if (lesson == null) {
                return s.obj("flagQrCourseAuth", false, "courseCode", code, "message", "这个二维码不是课程的二维码");
            }
            JsonObject tag = s.obj("courseId", course, "courseName", StubServer.str(lesson, "name"), "type", StubServer.str(lesson, "course_type"),
                    "typeV2", StubServer.str(lesson, "course_type_v2"), "cover", "", "finished", finished(r.user, course) != null);
            String name = p == null ? StubServer.str(lesson, "name") : StubServer.str(p, "paper_name");
            String type = p == null ? StubServer.str(lesson, "course_type") : StubServer.str(p, "courseTypeV3");
            JsonObject o = s.obj("flagQrCourseAuth", true, "courseId", course, "courseCode", code, "paperId", p == null ? "" : code,
                    "paperName", name, "courseTypeV3", type);
            o.add("courseTag", tag);
            return o;
        });
        // a scanned lesson opens as a paper course, which reads the lesson's package on the paper path
        s.on("GET", "student/publication/paper/{courseid}", true, r -> LearningRoutes.lessonPackage(s, r.vars[0]));
    }

    JsonObject paper(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("ocrPapers")) {
            if (StubServer.str(e.getAsJsonObject(), "paper_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A paper's objective part: the test (seed "practice.challenges") of the lesson it names; none without one. */
    JsonArray objective(JsonObject paper) {
        JsonElement test = paper.has("objective") ? s.seed.getAsJsonObject("practice").getAsJsonObject("challenges").get(StubServer.str(paper, "objective")) : null;
        return test == null ? new JsonArray() : test.getAsJsonArray();
    }

    // ---------------- the AI exercise books: books of the student's OCR papers with their marked state, and the paper privilege

    void exerciseBooks() {
        // the privilege to photograph a book's papers is bought; a student holds it only where the server recorded the purchase
        s.on("GET", "paper/open/book/list", true, r -> {
            JsonObject conf = s.seed.getAsJsonObject("ocrBooks");
            JsonArray books = new JsonArray();
            for (JsonElement e : conf.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                int done = 0;
                boolean fresh = false;
                JsonArray summary = new JsonArray();
                for (JsonObject p : papers(b)) {
                    done += paperStatus(r.user, p).equals("SUPERVISING_FINISHED") ? 1 : 0;
                    fresh |= !state(r.user, "ocrSeen").has(StubServer.str(p, "paper_id"));
                    summary.add(p.get("paper_name"));
                }
                JsonObject o = s.obj("bookId", StubServer.str(b, "bookId"), "bookName", StubServer.str(b, "bookName"),
                        "bookCover", StubServer.str(b, "bookCover"), "finishedPaperCount", done,
                        "totalPaperCount", String.valueOf(summary.size()), "bookHasFresh", fresh);
                o.add("bookSummary", summary);
                books.add(o);
            }
            JsonObject o = s.obj("userHasPaperPrivilege", r.user.has("paperPrivilege") && r.user.get("paperPrivilege").getAsBoolean(),
                    "introduceUrl", StubServer.str(conf, "introduceUrl"), "allowPhotoCountMax", conf.get("allowPhotoCountMax").getAsInt());
            o.add("bookInfoList", books);
            return o;
        });
        s.on("GET", "paper/open/paper/list", true, r -> {
            JsonObject b = book(r.p("bookId"));
            if (b == null) {
                return new StubServer.Res(404, s.obj("message", "没有这本练习册"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : papers(b)) {
                JsonObject h = history(r.user, p);
                JsonObject o = s.obj("paperId", StubServer.str(p, "paper_id"), "paperName", StubServer.str(p, "paper_name"),
                        "paperHasObjective", p.has("objective"), "paperHasSubjective", true, "objectiveHasFinished", h.get("object_has_finished").getAsBoolean(),
                        "paperIsFresh", !state(r.user, "ocrSeen").has(StubServer.str(p, "paper_id")), "subjectiveStatus", paperStatus(r.user, p));
                o.add("pageIdTotal", p.get("pages"));
                o.add("pageIdFinished", h.get("finished_page"));
                o.add("pageIdUnFinished", h.get("subJectiveNoFinish"));
                list.add(o);
            }
            JsonObject o = s.obj("userId", r.user.get("id").getAsString(), "bookId", StubServer.str(b, "bookId"), "bookName", StubServer.str(b, "bookName"));
            o.add("paperInfoList", list);
            return o;
        });
        // the home AI card's summary: the course types of the student's marked papers, each with its papers, the ones not
        // opened yet and the share marked; with none marked the student's grade has no AI course yet
        s.on("POST", "alvodex-wudaokou-paper/paper/ai/getPaperSummary", true, r -> {
            Map<String, JsonObject> types = new java.util.TreeMap<>();
            for (JsonElement e : s.seed.getAsJsonObject("ocrBooks").getAsJsonArray("books")) {
                for (JsonObject p : papers(e.getAsJsonObject())) {
                    JsonObject t = types.computeIfAbsent(StubServer.str(p, "courseTypeV3"), k -> s.obj("courseTypeV3", k,
                            "typeDesc", StubServer.str(e.getAsJsonObject(), "bookName"), "courseCover", StubServer.str(e.getAsJsonObject(), "bookCover"),
                            "amountCourse", 0, "amountFresh", 0, "marked", 0, "useHasPurchase", r.user.has("paperPrivilege") && r.user.get("paperPrivilege").getAsBoolean()));
                    t.addProperty("amountCourse", t.get("amountCourse").getAsInt() + 1);
                    t.addProperty("amountFresh", t.get("amountFresh").getAsInt() + (state(r.user, "ocrSeen").has(StubServer.str(p, "paper_id")) ? 0 : 1));
                    if (!paperStatus(r.user, p).equals("NO_SUBMIT")) {
                        t.addProperty("marked", t.get("marked").getAsInt() + 1);
                        t.addProperty("courseName", StubServer.str(p, "paper_name"));
                    }
                }
            }
            JsonArray sections = new JsonArray();
            for (JsonObject t : types.values()) {
                int marked = t.remove("marked").getAsInt();
                if (marked > 0) {
                    t.addProperty("finishedRate", marked * 100 / t.get("amountCourse").getAsInt() + "%");
                    sections.add(t);
                }
            }
            JsonObject o = s.obj("emptyType", sections.size() == 0 ? "GRADE_NO_COURSE" : "", "title", "", "paperGradeIsPublic", false);
            o.add("sectionList", sections);
            return o;
        });
        // a section of the AI card opens its books: the books holding papers of the section's course type, with those papers' names
        s.on("POST", "alvodex-online-card/member/info/getPaperV1BookInfo", true, r -> {
            String type = StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "paperType");
            JsonArray books = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonObject("ocrBooks").getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                JsonArray names = new JsonArray();
                for (JsonObject p : papers(b)) {
                    if (StubServer.str(p, "courseTypeV3").equals(type)) {
                        names.add(p.get("paper_name"));
                    }
                }
                if (names.size() > 0) {
                    JsonObject o = s.obj("bookId", StubServer.str(b, "bookId"), "bookName", StubServer.str(b, "bookName"),
                            "bookCover", StubServer.str(b, "bookCover"), "courseTotal", String.valueOf(names.size()));
                    o.add("paperNameList", names);
                    books.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("bookList", books);
            return o;
        });
        // a book's papers as the section's list shows them: each paper's lesson, its marked state and the share marked right
        s.on("POST", "alvodex-online-card/member/info/getPaperV1BookDetail", true, r -> {
            JsonObject b = book(StubServer.str(JsonParser.parseString(r.body).getAsJsonObject(), "bookId"));
            JsonArray single = new JsonArray();
            for (JsonObject p : b == null ? new ArrayList<JsonObject>() : papers(b)) {
                String id = StubServer.str(p, "paper_id"), status = paperStatus(r.user, p);
                Object marked = detail(r.user, id);
                JsonObject h = history(r.user, p);
                JsonObject o = s.obj("paperId", id, "paperName", StubServer.str(p, "paper_name"), "courseId", StubServer.str(p, "courseId"),
                        "paperType", StubServer.str(p, "courseTypeV3"), "course_type_v3", StubServer.str(p, "courseTypeV3"), "is_paper", true,
                        "finished", finished(r.user, StubServer.str(p, "courseId")) != null, "finishedPaper", !status.equals("NO_SUBMIT"),
                        "paperStatus", status, "finishedAllV2", status.equals("SUPERVISING_FINISHED"), "correctRate", marked instanceof JsonObject
                                ? ((JsonObject) marked).get("summaryQuestionRateCorrect").getAsDouble() : 0);
                o.add("pageIdTotal", p.get("pages"));
                o.add("pageIdUnFinished", h.get("subJectiveNoFinish"));
                single.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("single", single);
            return o;
        });
        // the books' introduction video, a tone the server makes, and its cover (none)
        String video = StubServer.str(s.seed.getAsJsonObject("ocrBooks"), "introduceVideo");
        s.on("GET", video, false, r -> LearningRoutes.wav(video));
        s.on("GET", "alvodex-wudaokou-user/ticket/ALVODEX_RESOURCE_VIDEO", true, r -> s.obj("paper_v1_word_introduce_video", s.url() + video,
                "paper_v1_word_introduce_video_cover_phone", ""));
        // a paper the student opened is no longer new
        s.on("POST", "paper/open/change/fresh/status", true, r -> {
            if (paper(r.p("paperId")) == null) {
                return new StubServer.Res(404, s.obj("message", "没有这份试卷"));
            }
            state(r.user, "ocrSeen").addProperty(r.p("paperId"), true);
            return s.obj("status", "SUCCESS");
        });
    }

    JsonObject book(String id) {
        for (JsonElement e : s.seed.getAsJsonObject("ocrBooks").getAsJsonArray("books")) {
            if (StubServer.str(e.getAsJsonObject(), "bookId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> papers(JsonObject book) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("ocrPapers")) {
            if (book.getAsJsonArray("papers").contains(e.getAsJsonObject().get("paper_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A paper's state as the book screens read it: no page marked, some, or all (the stand-in marks a page as it arrives). */
    String paperStatus(JsonObject user, JsonObject p) {
        JsonObject pages = state(user, "ocrPapers").getAsJsonObject(StubServer.str(p, "paper_id"));
        int done = pages == null ? 0 : pages.size();
        return done == 0 ? "NO_SUBMIT" : done < p.getAsJsonArray("pages").size() ? "PART_SUBMIT" : "SUPERVISING_FINISHED";
    }

    /** A marked paper: its rate, and per page the questions counted wrong. */
    Object detail(JsonObject user, String paperId) {
        JsonObject pages = state(user, "ocrPapers").getAsJsonObject(paperId);
        if (pages == null) {
            return new StubServer.Res(404, s.obj("message", "作业未提交"));
        }
        int wrong = 0, total = 0;
        JsonArray parts = new JsonArray();
        for (String page : pages.keySet()) {
            JsonObject m = pages.getAsJsonObject(page);
            JsonArray questions = new JsonArray();
            for (int q = 1; q <= m.get("wrong").getAsInt(); q++) {
                questions.add(s.obj("questionId", page + "-" + q, "questionType", "SUBJECTIVE", "questionContent", "第" + q + "题",
                        "answerType", "IMAGE", "answerRecognizedContent", "", "answerIsCorrect", "false",
                        "answerRecognizedImage", new JsonArray(), "answersRecommendContent", new JsonArray()));
            }
            parts.add(s.obj("title", page, "chinese_title", page, "questionList", questions));
            wrong += m.get("wrong").getAsInt();
            total += m.get("total").getAsInt();
        }
        JsonObject o = s.obj("paperHasWriting", false, "compositionTitle", "", "paperHasPart", true,
                "summaryQuestionAmountAll", String.valueOf(total), "summaryQuestionAmountWrong", String.valueOf(wrong),
                "summaryQuestionAmountCorrect", String.valueOf(total - wrong), "summaryCompositionAdviceAmount", "0",
                "summaryQuestionRateCorrect", total == 0 ? 0 : (total - wrong) / (double) total,
                "questions", new JsonArray(), "compositionAdviceList", new JsonArray());
        o.add("partList", parts);
        return o;
    }

    /** An upload as the OSS stand-in stored it: <oss.dir>/<bucket>/<key>. */
    static File stored(String key) {
        File root = new File(System.getProperty("oss.dir", System.getProperty("java.io.tmpdir") + "/oss"));
        File[] buckets = root.listFiles(File::isDirectory);
        if (key.isEmpty() || key.contains("..") || buckets == null) {
            return null;
        }
        for (File bucket : buckets) {
            File f = new File(bucket, key);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** Size and share of dark pixels of an uploaded picture; a file that is no picture has none. */
    static JsonObject analyse(File file) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("size", file.length());
        BufferedImage img = ImageIO.read(file);
        if (img != null && img.getWidth() > 0 && img.getHeight() > 0) {
            long dark = 0;
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int p = img.getRGB(x, y);
                    if (((p >> 16 & 255) * 299 + (p >> 8 & 255) * 587 + (p & 255) * 114) / 1000 < 128) {
                        dark++;
                    }
                }
            }
            a.addProperty("ink", dark / (double) (img.getWidth() * img.getHeight()));
        }
        return a;
    }

    /**
     * Each readable upload is the next unfinished page of the student's exercise papers; its answers are marked
     * from its pixels (of a page's questions, the share covered in ink is counted wrong).
     */
    Object checkSubmit(JsonObject user, JsonArray urls) {
        JsonObject uploads = state(user, "ocrUploads"), done = state(user, "ocrPapers");
        JsonObject paper = null;
        JsonArray success = new JsonArray();
        for (JsonElement u : urls) {
            String key = u.isJsonNull() ? "" : u.getAsString();
            JsonObject a = uploads.getAsJsonObject(key);
            if (a == null || !a.has("ink")) {
                continue;
            }
            JsonObject p = nextPaper(done);
            if (p == null || paper != null && !paper.equals(p)) {
                return s.obj("emptyType", p == null ? "PAPER_SUBMIT_ZERO" : "PAPER_SUBMIT_MULTI");
            }
            paper = p;
            String id = StubServer.str(p, "paper_id");
            if (!done.has(id)) {
                done.add(id, new JsonObject());
            }
            String page = null;
            for (JsonElement pg : p.getAsJsonArray("pages")) {
                if (page == null && !done.getAsJsonObject(id).has(pg.getAsString())) {
                    page = pg.getAsString();
                }
            }
            int total = p.get("questions").getAsInt();
            done.getAsJsonObject(id).add(page, s.obj("image", key, "total", total,
                    "wrong", (int) Math.round(total * a.get("ink").getAsDouble())));
            success.add(s.obj("imageUrl", key, "pageId", page));
        }
        if (paper == null) {
            return s.obj("emptyType", "PAPER_SUBMIT_ZERO");
        }
        JsonObject pages = done.getAsJsonObject(StubServer.str(paper, "paper_id"));
        JsonArray finished = new JsonArray(), unfinished = new JsonArray();
        for (JsonElement pg : paper.getAsJsonArray("pages")) {
            (pages.has(pg.getAsString()) ? finished : unfinished).add(pg);
        }
        JsonObject o = s.obj("paperId", StubServer.str(paper, "paper_id"), "paperName", StubServer.str(paper, "paper_name"),
                "courseId", StubServer.str(paper, "courseId"), "courseTypeV3", StubServer.str(paper, "courseTypeV3"),
                "submitIsComplete", unfinished.size() == 0, "continueSchedule", false, "flagNotes", false);
        o.add("successImageList", success);
        o.add("totalPageId", paper.get("pages"));
        o.add("finishedPageId", finished);
        o.add("unFinishedPageId", unfinished);
        return o;
    }

    JsonObject nextPaper(JsonObject done) {
        for (JsonElement e : s.seed.getAsJsonArray("ocrPapers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject pages = done.getAsJsonObject(StubServer.str(p, "paper_id"));
            if (pages == null || pages.size() < p.getAsJsonArray("pages").size()) {
                return p;
            }
        }
        return null;
    }

    JsonObject history(JsonObject user, JsonObject p) {
        JsonObject pages = state(user, "ocrPapers").getAsJsonObject(StubServer.str(p, "paper_id"));
        JsonArray finished = new JsonArray(), unfinished = new JsonArray();
        for (JsonElement pg : p.getAsJsonArray("pages")) {
            (pages != null && pages.has(pg.getAsString()) ? finished : unfinished).add(pg);
        }
        JsonObject h = new JsonObject();
        h.add("paper_id", p.get("paper_id"));
        h.add("paper_name", p.get("paper_name"));
        h.addProperty("has_objective", p.has("objective"));
        h.addProperty("has_subjective", true);
        h.addProperty("object_has_finished", state(user, "ocrObjective").has(StubServer.str(p, "paper_id")));
        h.addProperty("subjective_finished_status", unfinished.size() == 0 ? "total" : "zero");
        h.addProperty("has_all_finished", unfinished.size() == 0);
        h.add("total_page", p.get("pages"));
        h.add("finished_page", finished);
        h.add("subJectiveNoFinish", unfinished);
        return h;
    }

    /** What this part keeps of the student under the given name. */
    JsonObject state(JsonObject user, String name) {
        JsonObject all = states.computeIfAbsent(user.get("id").getAsLong(), k -> new JsonObject());
        if (!all.has(name)) {
            all.add(name, new JsonObject());
        }
        return all.getAsJsonObject(name);
    }

    // ---------------- teacher comments on the student's questions, and the student's rating of them

    void comments() {
        s.on("GET", "fishcard/comment_card/count", true, r -> {
            int quota = s.seed.get("commentQuota").getAsInt();
            return s.envelope(s.obj("originalAmount", quota, "amount", quota - cards(r.user).size()));
        });
        s.on("GET", "fishcard/comment_card/query_all", true, r -> {
            List<JsonObject> all = cards(r.user);
            int page = Integer.parseInt(r.p("page")), size = Integer.parseInt(r.p("size"));
            JsonArray content = new JsonArray();
            int unread = 0;
            for (int i = 0; i < all.size(); i++) {
                if (i >= page * size && i < (page + 1) * size) {
                    content.add(all.get(i));
                }
                unread += all.get(i).get("studentReadFlag").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject d = s.obj("number", page, "totalPages", (all.size() + size - 1) / size, "unreadTotalElements", unread);
            d.add("content", content);
            return s.envelope(d);
        });
        s.on("GET", "fishcard/comment_card/query_one", true, r -> {
            if (card(r.user, r.p("id")) == null) {
                return s.obj("returnCode", 404, "returnMsg", "没有这条点评");
            }
            state(r.user, "commentRead").addProperty(r.p("id"), true);
            return s.envelope(card(r.user, r.p("id")));
        });
        s.on("GET", "teacher/f_teacher_review/get_f_review_tags", true, r -> s.envelope(s.seed.get("commentTags")));
        // a comment's media on the host the code names (avatars.example, which reaches this server as a hosts entry would),
        // fetched without a token: the teacher's answer video and the student's question voice, tones made as a lesson's files
        for (JsonElement e : s.seed.getAsJsonArray("commentCards")) {
            for (String media : new String[]{"answerVideoPath", "askVoicePath"}) {
                String path = StubServer.str(e.getAsJsonObject(), media);
                if (!path.isEmpty()) {
                    s.on("GET", path, false, r -> LearningRoutes.wav(path));
                }
            }
        }
        // the student rates a teacher's answer once: good or bad review tags, shown on the comment from then on
        s.on("POST", "fishcard/comment/foreign/student_to_teacher", true, r -> {
            JsonObject q = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject c = card(r.user, StubServer.str(q, "commentCardId"));
            if (c == null || c.get("status").getAsInt() != 400) {
                return s.obj("returnCode", c == null ? 404 : 400, "returnMsg", c == null ? "没有这条点评" : "已经评价过了");
            }
            JsonObject rating = s.obj("studentCommentTeacherTime", java.time.Instant.now().toString());
            rating.add("studentCommentGoodTagCode", q.get("forGoodReviews"));
            rating.add("studentCommentBadTagCode", q.get("forBadReviews"));
            rating.add("tagCode", q.get("tagCode"));
            state(r.user, "commentRatings").add(StubServer.str(c, "id"), rating);
            return s.envelope(card(r.user, StubServer.str(c, "id")));
        });
    }

    JsonObject card(JsonObject user, String id) {
        for (JsonObject c : cards(user)) {
            if (StubServer.str(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The seed's comment cards of this student, with what the student read and rated. */
    List<JsonObject> cards(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject ratings = state(user, "commentRatings"), read = state(user, "commentRead");
        for (JsonElement e : s.seed.getAsJsonArray("commentCards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.get("studentId").getAsLong() != user.get("id").getAsLong()) {
                continue;
            }
            c.addProperty("studentReadFlag", read.has(StubServer.str(c, "id")) ? 1 : 0);
            c.addProperty("answerVideoSize", StubServer.str(c, "answerVideoPath").isEmpty() ? 0 : LearningRoutes.wav(StubServer.str(c, "answerVideoPath")).length);
            JsonObject rating = ratings.getAsJsonObject(StubServer.str(c, "id"));
            if (rating != null) {
                rating.entrySet().forEach(f -> c.add(f.getKey(), f.getValue()));
                c.addProperty("status", 600);
            }
            out.add(c);
        }
        return out;
    }

    // ---------------- live-class medals: the teacher's appraisal of a class the student finished, seen and liked

    void medals() {
        s.on("GET", "fishcard/appraise/{workOrderId}/getAppraiseInfo", true, r -> {
            JsonObject e = evaluation(s, liveClass(r.user, r.vars[0]));
            return e == null ? new StubServer.Res(404, s.obj("returnCode", 404, "returnMsg", "这节课还没有老师的评价")) : s.envelope(e);
        });
        // the student saw the medals; zan 1: liked the teacher's evaluation (a like stays)
        s.on("GET", "fishcard/appraise/{workOrderId}/reportConsumeMedal", true, r -> {
            JsonObject c = liveClass(r.user, r.vars[0]);
            if (evaluation(s, c) == null) {
                return new StubServer.Res(404, s.obj("returnCode", 404, "returnMsg", "这节课还没有老师的评价"));
            }
            c.addProperty("appraiseLooked", true);
            if ("1".equals(r.p("zan"))) {
                c.addProperty("appraiseZan", 1);
            }
            return s.obj("returnCode", 200, "returnMsg", "success");
        });
        // a comment video of an appraisal, downloaded by the player without a token: a short tone the server makes
        s.on("GET", "fishcard/appraise/{workOrderId}/video/{n}", false, r -> {
            JsonObject e = evaluation(s, liveClass(null, r.vars[0]));
            return e == null || !e.has("comment_video_" + r.vars[1]) ? new StubServer.Res(404, s.obj("message", "没有这个视频"))
                    : tone(330 * Integer.parseInt(r.vars[1]));
        });
        // a shared medal card: the link's page shows its title, course and medals
        List<JsonObject> shares = new ArrayList<>();
        s.on("POST", "share/lesson/medal", true, r -> {
            shares.add(JsonParser.parseString(r.body).getAsJsonObject());
            return s.obj("msg", "success", "url", s.url() + "share/lesson/medal/" + shares.size());
        });
        s.on("GET", "share/lesson/medal/{n}", false, r -> {
            int i = r.vars[0].matches("\\d{1,6}") ? Integer.parseInt(r.vars[0]) - 1 : -1;
            if (i < 0 || i >= shares.size()) {
                return new StubServer.Res(404, s.obj("message", "no such page"));
            }
            JsonObject share = shares.get(i);
            StringBuilder page = new StringBuilder("<html><body><h3>" + StubServer.str(share, "title") + "</h3><p>" + StubServer.str(share, "course_name") + "</p>");
            if (share.has("medals")) {
                share.getAsJsonArray("medals").forEach(m -> page.append("<p>").append(StubServer.str(m.getAsJsonObject(), "name")).append("</p>"));
            }
            return page.append("</body></html>").toString();
        });
    }

    /** A class of the student (any student's for null), by work order id. */
    JsonObject liveClass(JsonObject user, String id) {
        for (JsonObject c : s.liveClasses) {
            if (c.get("id").getAsString().equals(id) && (user == null || c.get("userId").getAsLong() == user.get("id").getAsLong())) {
                return c;
            }
        }
        return null;
    }

    /**
     * The teacher's appraisal of a class the teacher finished (status 40 on), as the medal screens read it: the seed's
     * medals for the student and course, the class's course and time, its comment videos, whether the student saw and liked it.
     */
    static JsonObject evaluation(StubServer s, JsonObject c) {
        if (c == null || c.get("status").getAsInt() < 40 || !c.has("courseInfo")) {
            return null;
        }
        JsonObject course = c.getAsJsonObject("courseInfo");
        for (JsonElement e : s.seed.getAsJsonArray("classAppraisals")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() != c.get("userId").getAsLong() || !StubServer.str(a, "courseId").equals(StubServer.str(course, "courseId"))) {
                continue;
            }
            List<String> knowledge = new ArrayList<>();
            course.getAsJsonArray("knowledge").forEach(k -> knowledge.add(k.getAsString()));
            JsonArray medals = new JsonArray();
            for (JsonElement m : a.getAsJsonArray("medals")) {
                for (JsonElement kind : s.seed.getAsJsonArray("liveClassMedals")) {
                    if (kind.getAsJsonObject().get("id").equals(m.getAsJsonObject().get("id"))) {
                        JsonObject medal = kind.getAsJsonObject().deepCopy();
                        medal.add("level", m.getAsJsonObject().get("level"));
                        medal.addProperty("mark", String.join(", ", knowledge));
                        medals.add(medal);
                    }
                }
            }
            String start = "";
            for (JsonElement t : s.seed.getAsJsonObject("onlineClassSlots").getAsJsonArray("times")) {
                if (t.getAsJsonObject().get("slotId").equals(c.get("slotId"))) {
                    start = StubServer.str(t.getAsJsonObject(), "startTime");
                }
            }
            JsonArray level = course.getAsJsonArray("difficulty");
            int videos = Math.min(3, a.get("videos").getAsInt());
            JsonObject o = s.obj("courseId", StubServer.str(course, "courseId"), "englishName", StubServer.str(course, "name"),
                    "level", level.size() > 0 ? level.get(0).getAsString() : "", "knowledge", String.join(", ", knowledge),
                    "cover", StubServer.str(course, "thumbnail"), "startTime", StubServer.str(c, "day") + " " + start,
                    "zan", c.has("appraiseZan") ? 1 : 0, "comment_flag", videos > 0 ? 1 : 0, "comment_deal_flag", c.has("appraiseLooked") ? 1 : 0);
            for (int n = 1; n <= videos; n++) {
                o.addProperty("comment_video_" + n, s.url() + "fishcard/appraise/" + c.get("id").getAsString() + "/video/" + n);
            }
            o.add("medalsRecord", medals);
            return o;
        }
        return null;
    }

    /** One second of a plain tone, 8 kHz 16-bit mono WAV. */
    static byte[] tone(int hz) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16000);
        for (int i = 0; i < 8000; i++) {
            b.putShort((short) (6000 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        }
        return b.array();
    }
}
