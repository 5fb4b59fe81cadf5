/*
 * Parses streamed JSON download bodies into purchased courses, finished lessons, and word and
 * phrase templates. Each batch is stored through its manager or cache singleton, and the result is
 * wrapped as a tagged DataRefreshConfig in an Observable. Each loader reads the body with a Gson
 * JsonReader and catches any parse or storage exception. On failure it still emits the same tag,
 * with null in place of the ext or time value, instead of signalling an error.
 */
package app.ui.binding;

import cn.selvonia.commons.converter.DownResponseBody;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.DataRefreshConfig;
import com.google.gson.stream.JsonReader;

import app.util.Logger;
import app.log.CrashReporter;
import app.model.CourseBuy;
import app.model.CourseFinished;
import app.model.TextTemplate;
import app.model.WordTemplate;
import app.config.CourseBuyManager;
import app.config.CourseFinishedManager;
import app.config.WordCache;
import app.config.WordLevelCache;
import app.config.SentenceStore;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * <p> description :刷新加载器
 */
public class DataRefreshLoader {
    /**
     * 加载已购课程列表
     */
    public static Observable<DataRefreshConfig> loadCourses(DownResponseBody responseBody, String ext) {
        JsonReader reader = null;
        Reader isr = null;
        List<CourseBuy> courseBuys = new ArrayList<>();
        try {
            isr = responseBody.getResponseBody().charStream();
            reader = new JsonReader(isr);
            // The body must be a flat JSON array of strings, each taken as one course id; for
            // example ["c1","c2"] yields two CourseBuy rows.
            reader.beginArray();
            while (reader.hasNext()) {
                CourseBuy domain = new CourseBuy();
                domain.setCourseid(reader.nextString());
                courseBuys.add(domain);
            }
            reader.endArray();
            // Saving happens only after the whole array is read, so a malformed body stores
            // nothing; a save failure also lands in the catch.
            CourseBuyManager.getInstance().saveAllInTx(courseBuys);
        } catch (Exception e) {
            Logger.logInfo(e);
            // Failure is reported in-band: the Observable still emits, with null where ext goes,
            // so subscribers never see onError from here.
            return Observable.just(new DataRefreshConfig("buy", null));
        } finally {
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(isr);
        }
        return Observable.just(new DataRefreshConfig("buy", ext));
    }

    /**
     * 加载已完成课程列表
     */
    public static Observable<DataRefreshConfig> loadLessons(DownResponseBody responseBody, String ext) {
        JsonReader reader = null;
        List<CourseFinished> courseFinisheds = new ArrayList<>();
        Reader is = null;
        try {
            is = responseBody.getResponseBody().charStream();
            reader = new JsonReader(is);
            reader.beginArray();
            while (reader.hasNext()) {
                CourseFinished bean = new CourseFinished();
                // Fields are read by position and their names are ignored: the first value must be
                // a string kept as the lesson, followed by a boolean and two strings that are read
                // only to advance the reader.
                reader.beginObject();

                reader.nextName();
                bean.setLesson(reader.nextString());
                reader.nextName();
                reader.nextBoolean();
                reader.nextName();
                reader.nextString();
                reader.nextName();
                reader.nextString();
                reader.endObject();
                courseFinisheds.add(bean);
            }
            reader.endArray();
            CourseFinishedManager.getInstance().saveAllInTx(courseFinisheds);
        } catch (Exception e) {
            // Failures here go to CrashReporter rather than Logger, unlike the other loaders.
            CrashReporter.reportException(e);
            return Observable.just(new DataRefreshConfig("finished", null));
        } finally {
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(is);
        }
        return Observable.just(new DataRefreshConfig("finished", ext));
    }

    /**
     * 加载单词列表
     */
    public static Observable<DataRefreshConfig> loadWords(DownResponseBody responseBody, long updatetime) {
        JsonReader reader = null;
        List<WordTemplate> words = new ArrayList<>();
        List<TextTemplate> texts = new ArrayList<>();
        Reader is = null;
        try {
            is = responseBody.getResponseBody().charStream();
            reader = new JsonReader(is);
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Top-level keys are matched by name, so their order may vary; updateTime is only
                // logged, and the emitted value comes from the updatetime argument instead.
                if (StringUtils.equals(name, "updateTime")) {
                    long update = reader.nextLong();
                    Logger.logInfo(update);
                } else if (StringUtils.equals(name, "wordList")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WordTemplate wordTemplate = new WordTemplate();
                        // Word objects are positional, in the order text, time as an int, templet.
                        reader.beginObject();
                        reader.nextName();
                        wordTemplate.setText(reader.nextString());
                        reader.nextName();
                        wordTemplate.setTime(reader.nextInt());
                        reader.nextName();
                        wordTemplate.setTemplet(reader.nextString());
                        reader.endObject();
                        // The level is not in the payload; it is looked up in WordLevelCache by
                        // the word text.
                        wordTemplate.setLevel(WordLevelCache.getInstance()
                                .getLevelByWord(wordTemplate.getText()));
                        words.add(wordTemplate);
                    }
                    reader.endArray();
                } else if (StringUtils.equals(name, "phraseList")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TextTemplate bean = new TextTemplate();
                        // Phrase objects use a different order from words: text, templet, then
                        // time.
                        reader.beginObject();
                        reader.nextName();
                        bean.setText(reader.nextString());
                        reader.nextName();
                        bean.setTemplet(reader.nextString());
                        reader.nextName();
                        bean.setTime(reader.nextInt());
                        reader.endObject();
                        texts.add(bean);
                    }
                    reader.endArray();
                }
            }
            reader.endObject();
            // Words and phrases are written in two separate calls, so if the phrase write throws,
            // the words may already be stored while the failure result is still returned.
            WordCache.getInstance().insertOrReplaceAllInTx(words);
            SentenceStore.getInstance().insertOrReplaceAllInTx(texts);
        } catch (Exception e) {
            Logger.logInfo(e);
            return Observable.just(new DataRefreshConfig("word", null));
        } finally {
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(is);
        }
        // On success the tag carries the caller's updatetime as a decimal string, so 1500 becomes
        // "1500".
        return Observable.just(new DataRefreshConfig("word", String.valueOf(updatetime)));
    }

    /**
     * 直接返回给定的键
     */
    public static Observable<String> justString(DownResponseBody responseBody, String key) {
        // Ignores responseBody entirely, neither reading nor closing it, and emits key unchanged.
        return Observable.just(key);
    }
}
