// Stand-in server routes: textbooks, catalogs, lessons, their downloads and players.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Lessons come from the seed's "lessons" (modules as the app's lesson loader reads them); a module's file is
 * written in the seed as "png:name" or "wav:text" and replaced by the checksum of the file this server makes for
 * it (a plain PNG, a short tone WAV), which the app then downloads under that checksum. Any other kind of file
 * named in a lesson is one this server cannot make: its download fails.
 */
final class LearningRoutes {
    private LearningRoutes() {
    }

    /** The files this server made for the lessons' packages, by checksum. */
    private static final Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(StubServer s) {
        // the student's placement lesson, and its package as the four-sessions (self-study) player reads it
        s.on("GET", "user/systematic/preference/course", true, r -> {
            String id = StubServer.str(s.seed, "placementLesson");
            JsonObject c = course(s, r.user, id);
            return s.obj("id", id, "name", StubServer.str(c, "name"), "cover", "", "plan_id", "plan-" + r.user.get("id").getAsLong(),
                    "expression", StubServer.str(c, "knowledge"), "clazz_type", "STUDENT", "finished", c.get("finished").getAsBoolean());
        });
        // a self-study (four-sessions) lesson's statistics: its score from its recordings, the grade the app computed
        s.on("POST", "event/statistic/systematic/article/progress", true, r -> {
            JsonObject body = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
            if (lesson(s, StubServer.str(body, "lessonId")) == null) {
                return new StubServer.Res(400, s.obj("message", "no such lesson"));
            }
            if (!body.has("record") || !body.get("record").isJsonArray()) {
                body.add("record", new JsonArray());
            }
            JsonObject out = recordScore(s, r.user, body);
            out.add("completion", s.obj("grade", StubServer.str(body, "completionGrade")));
            return out;
        });
        // a take-interact lesson's package, and the student's sign-in to its class
        s.on("GET", "omnipotent/interaction/{id}", true, r -> lessonPackage(s, r.vars[0]));
        s.on("POST", "alvodex-online-card/classOpen/manager/submitClassStatus", true, r -> {
            JsonObject status = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
            if (StubServer.str(status, "classId").isEmpty() || lesson(s, StubServer.str(status, "courseId")) == null) {
                return new StubServer.Res(400, s.obj("message", "no such class"));
            }
            if (!r.user.has("classStatus")) {
                r.user.add("classStatus", new JsonArray());
            }
            r.user.getAsJsonArray("classStatus").add(status);
            return s.obj("status", "SUCCESS");
        });
        // a take-interact page's graded reading, kept with the class the student joined
        s.on("POST", "user/omnipotent/thinking/clazz/record", true, r -> {
            boolean joined = false;
            for (JsonElement e : r.user.has("classStatus") ? r.user.getAsJsonArray("classStatus") : new JsonArray()) {
                joined |= StubServer.str(e.getAsJsonObject(), "classId").equals(r.p("clazz_id"));
            }
            if (!joined) {
                return new StubServer.Res(400, s.obj("message", "not in this class"));
            }
            if (!r.user.has("classRecords")) {
                r.user.add("classRecords", new JsonArray());
            }
            r.user.getAsJsonArray("classRecords").add(s.obj("lesson", r.p("lesson"), "text", r.p("text"), "clazz_id", r.p("clazz_id"),
                    "page", r.p("page"), "completion_grade", r.p("completion_grade")));
            return s.obj("status", "SUCCESS");
        });
        // the class's completion ranking: the student's graded readings kept for the class named (the path's group id
        // is not read), counted by grade, with stars for the share graded A or better; none kept gives an empty list
        s.on("GET", "omnipotent/thinking/clazz/group/{id}/last/total/completion", true, r -> {
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonElement e : r.user.has("classRecords") ? r.user.getAsJsonArray("classRecords") : new JsonArray()) {
                if (StubServer.str(e.getAsJsonObject(), "clazz_id").equals(r.p("class_id"))) {
                    counts.merge(StubServer.str(e.getAsJsonObject(), "completion_grade"), 1, Integer::sum);
                }
            }
            JsonArray ranking = new JsonArray(), grades = new JsonArray();
            if (!counts.isEmpty()) {
                int all = counts.values().stream().mapToInt(Integer::intValue).sum();
                int top = counts.getOrDefault("A_PLUS", 0) + counts.getOrDefault("A", 0);
                counts.forEach((g, n) -> grades.add(s.obj("completion_grade", g, "count", n)));
                JsonObject me = s.obj("user_id", r.user.get("id").getAsString(), "figure_url", StubServer.str(r.user, "figure_url"),
                        "user_english_name", StubServer.str(r.user, "english_name"), "user_real_name", StubServer.str(r.user, "realname"),
                        "star", Math.round(10.0 * top / all) / 2.0);
                me.add("completion_grade_list", grades);
                ranking.add(me);
            }
            JsonObject out = new JsonObject();
            out.add("total_completion", ranking);
            return out;
        });
        // the kindergarten stage: the kindergarten lessons the student finished, their minutes and recorded scores, and
        // the share of the seed's kindergarten lessons done (no stage level is kept, so none is named)
        s.on("GET", "kindergarten/stage/info", true, r -> {
            int lessons = 0, finished = 0;
            long seconds = 0, score = 0;
            JsonObject practice = s.seed.getAsJsonObject("practice").getAsJsonObject("lessons");
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("lessons").entrySet()) {
                if (!e.getValue().getAsJsonObject().has("kindergarten")) {
                    continue;
                }
                lessons++;
                if (s.finishedOf(r.user).stream().anyMatch(f -> StubServer.str(f, "lesson").equals(e.getKey()) && f.get("finished").getAsBoolean())) {
                    finished++;
                    seconds += practice.has(e.getKey()) ? 60 * practice.getAsJsonObject(e.getKey()).get("minutes").getAsLong() : 0;
                    JsonObject scores = r.user.has("lessonScores") ? r.user.getAsJsonObject("lessonScores") : new JsonObject();
                    score += scores.has(e.getKey()) ? scores.get(e.getKey()).getAsLong() : 0;
                }
            }
            return s.obj("finished", finished, "listening_time", seconds, "record_score", score, "stage_level", "", "stage", 0,
                    "progress", String.format(java.util.Locale.ROOT, "%.2f", lessons == 0 ? 0.0 : (double) finished / lessons));
        });
        // a lesson's package
        s.on("GET", "student/publication/{id}", true, r -> lessonPackage(s, r.vars[0]));
        // a lesson bought with gold at its seed price (free lessons cost nothing); too little gold is refused
        s.on("POST", "buy", true, r -> {
            JsonObject lesson = lesson(s, r.p("id"));
            if (lesson == null) {
                return null;
            }
            long price = lesson.has("price") ? lesson.get("price").getAsLong() : 0, gold = r.user.get("gold").getAsLong();
            if (gold < price) {
                return new StubServer.Res(400, s.obj("msg", "金币不足"));
            }
            r.user.addProperty("gold", gold - price);
            if (!r.user.getAsJsonArray("bought").contains(new JsonPrimitive(r.p("id")))) {
                r.user.getAsJsonArray("bought").add(r.p("id"));
            }
            return s.obj("id", r.p("id"), "gold", gold - price, "msg", "购买成功", "skipped_count", "0");
        });
        // the app's own speech engine: its settings (Base64 JSON), then a score for a recording it stored in OSS
        s.on("GET", "alvodex-wudaokou-user/ticket/ALVODEX_RECOGNITION_VOICE_ENCODED", true, r -> java.util.Base64.getEncoder()
                .encodeToString(s.seed.get("voiceEngine").toString().getBytes(StandardCharsets.UTF_8)));
        s.on("POST", "bxf_sound_v1", false, r -> {
            java.io.File wav = new java.io.File(System.getProperty("oss.dir", System.getProperty("java.io.tmpdir") + "/oss"),
                    StubServer.str(s.seed.getAsJsonObject("voiceEngine"), "oss_bucket") + "/" + r.p("oss_name"));
            String text = r.p("text");
            if (text == null || !wav.isFile()) {
                return new StubServer.Res(400, s.obj("message", "no recording"));
            }
            return score(s, text, java.nio.file.Files.readAllBytes(wav.toPath()));
        });
        // one scored recording of a lesson, kept with the student's records
        s.on("POST", "user/grading/lesson/record", true, r -> {
            if (!r.user.has("lessonRecords")) {
                r.user.add("lessonRecords", new JsonArray());
            }
            r.user.getAsJsonArray("lessonRecords").add(s.obj("lesson", r.p("lesson"), "text", r.p("text"),
                    "completion_grade", r.p("completion_grade"), "record_url", r.p("record_url")));
            return s.obj("status", "SUCCESS");
        });
        // what a lesson teaches, from its package's words and sentences: the download screen's reading targets, the
        // take-interact player's note and summary, and each sentence's words as the app's text analysis (nlp/article)
        // gives them; a lesson this server does not have has none
        s.on("GET", "course/{id}/reading/summary", true, r -> {
            JsonObject t = teaches(s, r.vars[0]), out = new JsonObject();
            out.add("key_words", t.get("words"));
            out.add("phrases", t.get("phrases"));
            out.add("sentences", t.get("sentences"));
            return out;
        });
        s.on("GET", "course/{id}/note", true, r -> {
            JsonObject lesson = lesson(s, r.vars[0]) == null ? new JsonObject() : lesson(s, r.vars[0]);
            JsonObject out = s.obj("course_id", r.vars[0], "name", StubServer.str(lesson, "name"), "knowledge", StubServer.str(lesson, "knowledge"),
                    "course_type", StubServer.str(lesson, "course_type"), "course_type_v2", StubServer.str(lesson, "course_type_v2"), "open", true);
            out.add("notes", new JsonArray());
            return out;
        });
        s.on("GET", "course/{id}/summary", true, r -> {
            JsonObject t = teaches(s, r.vars[0]), out = new JsonObject();
            out.add("national_knowledge", t.get("knowledge"));
            out.add("words", t.get("words"));
            out.add("phrases", t.get("phrases"));
            return out;
        });
        // a lesson's detail screen: what the lesson teaches, and whether the student finished it with the grade they earned
        s.on("GET", "user/grading/lesson/{id}/learning", true, r -> {
            String id = r.vars[0];
            JsonObject t = teaches(s, id), out = new JsonObject();
            JsonArray course = new JsonArray(), words = new JsonArray(), phrases = new JsonArray();
            boolean finished = false;
            if (lesson(s, id) != null) {
                JsonObject c = course(s, r.user, id);
                JsonElement score = r.user.has("lessonScores") ? r.user.getAsJsonObject("lessonScores").get(id) : null;
                finished = c.get("finished").getAsBoolean();
                c.addProperty("key_knowledge", StubServer.str(c, "knowledge"));
                c.add("national_knowledge", t.get("knowledge"));
                c.addProperty("completion_grade_score", score == null ? 0 : score.getAsInt());
                c.addProperty("completion_grade", score == null ? "" : PracticeRoutes.grade(score.getAsInt()));
                course.add(c);
            }
            t.getAsJsonArray("words").forEach(w -> words.add(learnt(s, r.user, id, w.getAsString(), t.getAsJsonObject("definitions"))));
            t.getAsJsonArray("phrases").forEach(w -> phrases.add(learnt(s, r.user, id, w.getAsString(), t.getAsJsonObject("definitions"))));
            out.add("course", course);
            out.add("key_knowledge", t.get("knowledge"));
            out.add("learning_words", words);
            out.add("learning_phrases", phrases);
            out.add("words", t.get("words"));
            out.add("phrases", t.get("phrases"));
            out.addProperty("course_finished", finished);
            return out;
        });
        s.on("GET", "nlp/article", true, r -> {
            JsonObject t = teaches(s, r.p("lessonId") == null ? "" : r.p("lessonId"));
            JsonArray articles = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("sentences")) {
                String text = e.getAsString().trim();
                JsonObject multiwords = new JsonObject(), phrases = new JsonObject();
                String[] words = text.toLowerCase().replaceAll("[^a-z' ]", " ").trim().split("\\s+");
                for (String w : words) {
                    multiwords.addProperty(w, multiwords.has(w) ? multiwords.get(w).getAsInt() + 1 : 1);
                }
                for (JsonElement p : t.getAsJsonArray("phrases")) {
                    if (text.toLowerCase().contains(p.getAsString().toLowerCase())) {
                        phrases.addProperty(p.getAsString(), 1);
                    }
                }
                JsonObject a = s.obj("text", text, "md5", md5Quiet(text.getBytes(StandardCharsets.UTF_8)), "wordCount", words.length);
                a.add("multiwords", multiwords);
                a.add("phrases", phrases);
                articles.add(a);
            }
            JsonObject out = new JsonObject();
            out.add("articles", articles);
            return out;
        });
        s.on("GET", "student/publication/{id}/data/{md5}", true, r -> {
            byte[] data = FILES.get(r.vars[1]);
            return data == null ? new StubServer.Res(404, s.obj("message", "no such file")) : data;
        });
    }

    /** A unit's lessons, grouped as the unit screen lists them, each marked finished from the student's progress. */
    static JsonObject unit(StubServer s, JsonObject user, String catalog) {
        JsonElement groups = s.seed.getAsJsonObject("unitLessons").get(catalog);
        JsonArray list = new JsonArray();
        for (JsonElement g : groups == null ? new JsonArray() : groups.getAsJsonArray()) {
            JsonObject group = g.getAsJsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("courses")) {
                courses.add(course(s, user, id.getAsString()));
            }
            list.add(s.obj("name", StubServer.str(group, "name"), "type", StubServer.str(group, "type")));
            list.get(list.size() - 1).getAsJsonObject().add("courses", courses);
        }
        JsonObject out = s.obj("contains_paper", false);
        out.add("list", list);
        return out;
    }

    /**
     * What a seed lesson teaches: its words ("word", one word), phrases ("word", several) and sentences ("english",
     * "script"), each once in the lesson's order, and its knowledge; all empty for a lesson the seed does not have.
     */
    static JsonObject teaches(StubServer s, String id) {
        JsonObject lesson = lesson(s, id), out = new JsonObject();
        for (String k : new String[]{"words", "phrases", "sentences", "knowledge"}) {
            out.add(k, new JsonArray());
        }
        out.add("definitions", new JsonObject());
        if (lesson != null) {
            collect(lesson, null, out);
            if (!StubServer.str(lesson, "knowledge").isEmpty()) {
                out.getAsJsonArray("knowledge").add(StubServer.str(lesson, "knowledge"));
            }
        }
        return out;
    }

    private static void collect(JsonElement e, String key, JsonObject out) {
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has("word") && e.getAsJsonObject().has("definition")) {
                out.getAsJsonObject("definitions").addProperty(StubServer.str(e.getAsJsonObject(), "word").trim(), StubServer.str(e.getAsJsonObject(), "definition"));
            }
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getKey().equals("knowledge")) {
                    collect(x.getValue(), x.getKey(), out);
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, key, out));
        } else if (e.isJsonPrimitive() && key != null && key.matches("word|english|script")) {
            String v = e.getAsString().trim();
            JsonArray to = out.getAsJsonArray(!key.equals("word") ? "sentences" : v.contains(" ") ? "phrases" : "words");
            if (!v.isEmpty() && !to.contains(new JsonPrimitive(v))) {
                to.add(v);
            }
        }
    }

    /** A word or phrase of a lesson as the student read it: how many of their readings held it, and a star a grade step. */
    static JsonObject learnt(StubServer s, JsonObject user, String lesson, String value, JsonObject definitions) {
        int count = 0, star = 0;
        for (JsonElement e : user.has("lessonRecords") ? user.getAsJsonArray("lessonRecords") : new JsonArray()) {
            JsonObject record = e.getAsJsonObject();
            if (StubServer.str(record, "lesson").equals(lesson) && StubServer.str(record, "text").toLowerCase().contains(value.toLowerCase())) {
                count++;
                star = Math.max(star, Arrays.asList("B", "A", "A_PLUS").indexOf(StubServer.str(record, "completion_grade")) + 1);
            }
        }
        return s.obj("value", value, "definition", StubServer.str(definitions, value), "star", star, "count", count);
    }

    /** A learned lesson's statistics: its score is the mean of its recordings' scores, kept for the student. */
    static JsonObject recordScore(StubServer s, JsonObject user, JsonObject body) {
        JsonArray records = body.getAsJsonArray("record");
        double sum = 0;
        for (JsonElement e : records) {
            String equal = StubServer.str(e.getAsJsonObject(), "equal");
            sum += equal.isEmpty() ? 0 : Double.parseDouble(equal);
        }
        long score = Math.round(100 * sum / records.size());
        if (!user.has("lessonScores")) {
            user.add("lessonScores", new JsonObject());
        }
        user.getAsJsonObject("lessonScores").addProperty(StubServer.str(body, "lessonId"), score);
        return s.obj("score", score, "theScore", score, "level", StubServer.str(user, "courseLevel"), "levelUp", false);
    }

    /** A lesson's package: its modules (the seed lesson's keys but its catalog fields), every file replaced by its checksum. */
    static JsonObject lessonPackage(StubServer s, String id) throws Exception {
        JsonObject lesson = lesson(s, id);
        if (lesson == null) {
            return null;
        }
        JsonArray datas = new JsonArray();
        JsonObject out = s.obj("id", id);
        for (Map.Entry<String, JsonElement> e : lesson.entrySet()) {
            if (!e.getKey().matches("name|course_type|course_type_v2|knowledge|price")) {
                out.add(e.getKey(), files(e.getValue(), FILES, datas));
            }
        }
        out.add("datas", datas);
        return out;
    }

    static JsonObject lesson(StubServer s, String id) {
        JsonElement e = s.seed.getAsJsonObject("lessons").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    static JsonObject course(StubServer s, JsonObject user, String id) {
        JsonObject lesson = lesson(s, id);
        JsonObject c = s.obj("id", id, "name", StubServer.str(lesson, "name"), "cover", "",
                "course_type", StubServer.str(lesson, "course_type"), "course_type_v2", StubServer.str(lesson, "course_type_v2"),
                "knowledge", StubServer.str(lesson, "knowledge"), "finished", false);
        for (JsonObject f : s.finishedOf(user)) {
            if (StubServer.str(f, "lesson").equals(id) && f.get("finished").getAsBoolean()) {
                c.addProperty("finished", true);
            }
        }
        return c;
    }

    /** A copy of the module tree with each "png:"/"wav:" (or other kind) file replaced by its checksum. */
    static JsonElement files(JsonElement e, Map<String, byte[]> files, JsonArray datas) throws Exception {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(files(x, files, datas));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), files(x.getValue(), files, datas));
            }
            return out;
        }
        String v = e.isJsonPrimitive() ? e.getAsString() : "";
        int colon = v.indexOf(':');
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString() || colon < 0 || !v.substring(0, colon).matches("png|wav|mp4")) {
            return e;
        }
        String kind = v.substring(0, colon), name = v.substring(colon + 1);
        byte[] data = kind.equals("png") ? png(name) : kind.equals("wav") ? wav(name) : null;
        String md5 = md5(data != null ? data : v.getBytes(StandardCharsets.UTF_8));
        if (data != null) {
            files.put(md5, data);
        }
        if (!datas.contains(new JsonPrimitive(md5))) {
            datas.add(md5);
        }
        return new JsonPrimitive(md5);
    }

    /**
     * A recording scored against its text: the recording is cut into one piece a word, and a word scores the share of
     * its piece's 20 ms frames that carry voice (silence scores 0); the sentence scores the words' mean.
     */
    static JsonObject score(StubServer s, String text, byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int rate = wav.length >= 44 ? Math.max(1, b.getInt(24)) : 16000;
        int samples = Math.max(0, (wav.length - 44) / 2), frame = Math.max(1, rate / 50);
        String[] words = text.trim().split("\\s+");
        JsonArray scores = new JsonArray();
        int sum = 0;
        for (int w = 0; w < words.length; w++) {
            int from = samples * w / words.length, to = samples * (w + 1) / words.length, frames = 0, voiced = 0;
            for (int f = from; f + frame <= to; f += frame, frames++) {
                double energy = 0;
                for (int i = f; i < f + frame; i++) {
                    double v = b.getShort(44 + 2 * i);
                    energy += v * v;
                }
                if (Math.sqrt(energy / frame) > 500) {
                    voiced++;
                }
            }
            int score = frames == 0 ? 0 : 100 * voiced / frames;
            sum += score;
            scores.add(s.obj("word", words[w], "score_before_word", score, "score_after_word", score, "phone_num", words[w].length()));
        }
        int total = Math.round((float) sum / words.length);
        JsonObject out = s.obj("sentence", text, "wavid", md5Quiet(wav), "wave_len", samples / rate,
                "score_before_sentence", total, "score_after_sentence", total);
        out.add("word_scores", scores);
        return out;
    }

    static String md5Quiet(byte[] data) {
        try {
            return md5(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    /** A 64x48 picture in one colour taken from the name. */
    static byte[] png(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A tone of 0.1 s a word of the text (8 kHz, 16-bit mono), pitched from the text. */
    static byte[] wav(String text) {
        int rate = 8000, n = rate / 10 * Math.max(1, text.trim().split("\\s+").length);
        double hz = 300 + Math.abs(text.hashCode() % 500);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }
}
