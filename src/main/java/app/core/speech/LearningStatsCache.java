/*
 * Keeps a process-wide set of learning counters in static fields. It uses the same listening,
 * reading and test-score calculations as LearningStatistics, but returns int sums. reset clears
 * the record lists and zeroes the phrase and score counters, and it leaves goldIncrement
 * unchanged.
 */
package app.core.speech;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.SubmitTestDataBean;

import java.util.ArrayList;
import java.util.List;

public class LearningStatsCache {

    public static List<CountPhraseListeningBean> phraseListeningBeans = new ArrayList<>();
    public static List<CountListenBean> listenBeans = new ArrayList<>();
    public static List<CountReadBean> readBeans = new ArrayList<>();
    public static List<CountQuestionBean> questionBeans = new ArrayList<>();
    public static List<CountRecordBean> recordBeans = new ArrayList<>();
    public static List<SubmitTestDataBean> submitTestDataBeans = new ArrayList<>();
    public static int goldIncrement = 0;

    public static long phraseListenMillis = 0;
    public static int phraseListenSeconds = 0;
    public static int testScore = 0;
    public static int exerciseScore = 0;

    /**
     * Each clear is guarded by notEmpty, so an empty list is left untouched. Both
     * phraseListenMillis and phraseListenSeconds are zeroed.
     */
    public static void reset() {
        if (ListU.notEmpty(phraseListeningBeans)) {
            phraseListeningBeans.clear();
        }

        if (ListU.notEmpty(listenBeans)) {
            listenBeans.clear();
        }

        if (ListU.notEmpty(readBeans)) {
            readBeans.clear();
        }

        if (ListU.notEmpty(questionBeans)) {
            questionBeans.clear();
        }

        if (ListU.notEmpty(recordBeans)) {
            recordBeans.clear();
        }

        if (ListU.notEmpty(submitTestDataBeans)) {
            submitTestDataBeans.clear();
        }

        phraseListenMillis = 0;
        testScore = 0;
        exerciseScore = 0;
        phraseListenSeconds = 0;
    }

    /**
     * Adds listen durations and question-article durations, then adds phraseListenSeconds divided
     * by 1000 with truncation. phraseListenMillis is not read here. Each question record must have
     * a non-null article.
     */
    public static int getListenDuring() {
        int during = 0;
        // Divides a local copy of the stored field, so the field keeps its value across calls.
        int phraseSeconds = phraseListenSeconds / 1000;
        for (CountListenBean c : listenBeans) {
            during += c.getDuration();
        }
        for (CountQuestionBean c : questionBeans) {
            during += c.getArticle().getDuration();
        }
        return during + phraseSeconds;
    }

    /**
     * Int sum of word counts from read records, listen records and question articles, counted the
     * same way as LearningStatistics.getRead.
     */
    public static int getRead() {
        int read = 0;
        for (CountReadBean c : readBeans) {
            read += c.getWordCount();
        }
        for (CountListenBean c : listenBeans) {
            read += c.getWordCount();
        }
        for (CountQuestionBean c : questionBeans) {
            read += c.getArticle().getWordCount();
        }
        return read;
    }

    /**
     * Positive-score items times 100, divided by the item count, for example 1 of 4 gives 25. An
     * empty list returns 0.
     */
    public static long getLearningTestScore() {
        int ans = 0;
        for (SubmitTestDataBean bean : submitTestDataBeans) {
            if (bean.getScore() > 0) {
                ans++;
            }
        }

        return ListU.isEmpty(submitTestDataBeans) ? 0 : ans * 100 / submitTestDataBeans.size();
    }
}
