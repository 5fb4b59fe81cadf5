/*
 * Holds one learning session's statistics as a Serializable object: lists of per-activity records,
 * running counters such as stars, gold and phrase listening time, and flags and results for the
 * session. Callers feed it through the setCount… and set… methods, and several of these append to
 * a list or add to a running total instead of replacing a value. Derived figures are then read
 * back, such as total listening time, words read and test percentages computed from those lists.
 * The starting word count is read from WordCache when the object is constructed.
 */
package app.core.speech;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.CountClazzExerciseBean;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.OpenQuestionSubjectBean;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.SubmitTestDataBean;

import app.config.WordCache;
import app.util.Logger;
import app.util.ReadingOfflineCache;
import app.util.ScoreCalculator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearningStatistics implements Serializable {
    public List<CountPhraseListeningBean> phraseListeningBeans;
    public List<CountListenBean> listenBeans;
    public List<CountReadBean> readBeans;
    public List<CountQuestionBean> questionBeans;
    public List<CountRecordBean> recordBeans;
    public List<SubmitTestDataBean> submitTestDataBeans;
    public List<AcceptationMultiDetail> mAcceptationMultiDetails;
    public List<AcceptationPhrasesDetail> mAcceptationPhrasesDetails;
    public List<OralTestRecordBean> oralTestRecordBeen;
    /**
     * This is a running total, because setGoldIncrement adds to it instead of assigning it.
     */
    public int goldIncrement = 0;
    public int testScore = 0;
    public int exerciseScore = 0;
    /**
     * Accumulated by setPhraseListen. getPhraseListen reports it divided by 1000 with truncation,
     * so 2500 is reported as 2.
     */
    public long phraseListen = 0;
    /**
     * Seeded from WordCache at construction; setWordCount can overwrite it.
     */
    public long wordCount;
    /**
     * Running total increased by addStar.
     */
    public long star = 0;
    public boolean onlyReviewClass;
    public ReviewClass reviewClass;
    public boolean firstFastMode;
    public long examScore;
    public String completionGrade;
    public boolean chineseComment;
    public boolean foreignComment;
    public String channelFrom;
    public OpenQuestionSubjectBean questionBean;

    /**
     * Every list starts empty instead of null, so the summing and scoring methods can iterate them
     * at once.
     */
    public LearningStatistics() {
        phraseListeningBeans = new ArrayList<>();
        listenBeans = new ArrayList<>();
        readBeans = new ArrayList<>();
        questionBeans = new ArrayList<>();
        recordBeans = new ArrayList<>();
        submitTestDataBeans = new ArrayList<>();
        mAcceptationMultiDetails = new ArrayList<>();
        mAcceptationPhrasesDetails = new ArrayList<>();
        oralTestRecordBeen = new ArrayList<>();
        wordCount = WordCache.getInstance().getWordCount();
    }

    public void addStar(int count) {
        star += count;
    }

    public List<AcceptationMultiDetail> getAcceptationMultiDetails() {
        return mAcceptationMultiDetails;
    }

    public List<AcceptationPhrasesDetail> getAcceptationPhrasesDetails() {
        return mAcceptationPhrasesDetails;
    }

    public String getChannelFrom() {
        return channelFrom;
    }

    public String getCompletionGrade() {
        return completionGrade;
    }

    public long getExamScore() {
        return examScore;
    }

    public int getExerciseScore() {
        return exerciseScore;
    }

    public int getGoldIncrement() {
        return goldIncrement;
    }

    /**
     * Counts the answers in the offline reading cache that have a positive score, divides that
     * count by the cache's total, passes the result through ScoreCalculator.roundToTwoDecimals,
     * and scales it by 100 into an int. For example, 3 positive answers with a total of 4 gives
     * 0.75 before rounding and then 75. The method returns 0 when the cache bean is null, its
     * answer list is empty, or its total is 0. The divisor comes from getTotal, not from the size
     * of the answer list.
     */
    public int getGrammarReadingScoreOffline() {
        int realAnswr = 0;
        CountClazzExerciseBean countClazzExerciseBean = ReadingOfflineCache.getInstance().getBean();
        if (countClazzExerciseBean != null && ListU.notEmpty(countClazzExerciseBean.getReal_exercise_answers())) {
            for (CountClazzExerciseBean.ClazzExerciseAnswersBean bean : countClazzExerciseBean.getReal_exercise_answers()) {
                Logger.logInfo(bean);
                if (bean.getScore() > 0) {
                    realAnswr++;
                }
            }

            // Guards the division; a zero total falls through to return 0.
            if (countClazzExerciseBean.getTotal() != 0)
                return (int) (ScoreCalculator.roundToTwoDecimals((float) realAnswr / ((float) countClazzExerciseBean.getTotal())) * 100.0);
        }


        return 0;
    }

    /**
     * Gives the percentage of submitted test items with a positive score, using integer division:
     * 2 of 3 gives 200 / 3 = 66. An empty list returns 0 instead of dividing by zero.
     */
    public long getLearningTestScore() {
        int ans = 0;
        for (SubmitTestDataBean bean : submitTestDataBeans) {
            Logger.logInfo(bean);
            if (bean.getScore() > 0) {
                ans++;
            }
        }

        return ListU.isEmpty(submitTestDataBeans) ? 0 : ans * 100 / submitTestDataBeans.size();
    }

    public List<CountListenBean> getListenBeans() {
        return listenBeans;
    }

    /**
     * Adds the duration of each listen record, the article duration of each question record, and
     * the phrase listening total already divided by 1000 by getPhraseListen. Every question record
     * must have a non-null article.
     */
    public long getListenDuring() {
        long during = 0;
        for (CountListenBean c : listenBeans) {
            during += c.getDuration();
        }
        for (CountQuestionBean c : questionBeans) {
            during += c.getArticle().getDuration();
        }
        during += getPhraseListen();
        return during;
    }

    public List<OralTestRecordBean> getOralTestRecordBeen() {
        return oralTestRecordBeen;
    }

    /**
     * Integer division truncates, so 1999 becomes 1.
     */
    public long getPhraseListen() {
        return phraseListen/1000;
    }

    public List<CountPhraseListeningBean> getPhraseListeningBeans() {
        return phraseListeningBeans;
    }

    public OpenQuestionSubjectBean getQuestionBean() {
        return questionBean;
    }

    public List<CountQuestionBean> getQuestionBeans() {
        return questionBeans;
    }

    /**
     * Totals the words read across read records, listen records and question articles. Listen
     * records count toward both this total and getListenDuring.
     */
    public long getRead() {
        long read = 0;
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

    public List<CountReadBean> getReadBeans() {
        return readBeans;
    }

    public List<CountRecordBean> getRecordBeans() {
        return recordBeans;
    }

    public ReviewClass getReviewClass() {
        return reviewClass;
    }

    public long getStar() {
        return star;
    }

    public List<SubmitTestDataBean> getSubmitTestDataBeans() {
        return submitTestDataBeans;
    }

    public int getTestScore() {
        return testScore;
    }

    public long getWordCount() {
        return wordCount;
    }

    public boolean isChineseComment() {
        return chineseComment;
    }

    public boolean isFirstFastMode() {
        return firstFastMode;
    }

    public boolean isForeignComment() {
        return foreignComment;
    }

    public boolean isOnlyReviewClass() {
        return onlyReviewClass;
    }

    /**
     * Replaces the whole list reference, so later reads return the caller's list itself.
     */
    public void setAcceptationMultiDetails(List<AcceptationMultiDetail> acceptationMultiDetails) {
        mAcceptationMultiDetails = acceptationMultiDetails;
    }

    public void setAcceptationPhrasesDetails(List<AcceptationPhrasesDetail> acceptationPhrasesDetails) {
        mAcceptationPhrasesDetails = acceptationPhrasesDetails;
    }

    public void setChannelFrom(String channelFrom) {
        this.channelFrom = channelFrom;
    }

    public void setChineseComment(boolean chineseComment) {
        this.chineseComment = chineseComment;
    }

    public void setCompletionGrade(String completionGrade) {
        this.completionGrade = completionGrade;
    }

    /**
     * Appends one record to listenBeans. Like the other setCount… methods, it keeps duplicates and
     * never replaces the list.
     */
    public void setCountListenBean(CountListenBean countListenBean) {
        listenBeans.add(countListenBean);
    }

    public void setCountPhraseListeningBean(CountPhraseListeningBean countPhraseListeningBean) {
        phraseListeningBeans.add(countPhraseListeningBean);
    }

    public void setCountQuestionBean(CountQuestionBean countQuestionBean) {
        questionBeans.add(countQuestionBean);
    }

    public void setCountReadBean(CountReadBean countReadBean) {
        readBeans.add(countReadBean);
    }

    public void setCountRecordBean(CountRecordBean countRecordBean) {
        recordBeans.add(countRecordBean);
    }

    public void setExamScore(long examScore) {
        this.examScore = examScore;
    }

    public void setExerciseScore(int exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public void setFirstFastMode(boolean firstFastMode) {
        this.firstFastMode = firstFastMode;
    }

    public void setForeignComment(boolean foreignComment) {
        this.foreignComment = foreignComment;
    }

    /**
     * Adds to the current total instead of assigning it: calls with 5 and then 3 leave 8.
     */
    public void setGoldIncrement(int goldIncrement) {
        this.goldIncrement += goldIncrement;
    }

    public void setOnlyReviewClass(boolean onlyReviewClass) {
        this.onlyReviewClass = onlyReviewClass;
    }

    /**
     * Appends to oralTestRecordBeen instead of replacing it.
     */
    public void setOralTestRecordBeen(OralTestRecordBean oralTestRecordBean) {
        oralTestRecordBeen.add(oralTestRecordBean);
    }

    /**
     * Accumulates across calls: 1500 and then 700 leave 2200, which getPhraseListen reports as 2.
     */
    public void setPhraseListen(long phraseListen) {
        this.phraseListen += phraseListen;
    }

    public void setQuestionBean(OpenQuestionSubjectBean questionBean) {
        this.questionBean = questionBean;
    }

    public void setReviewClass(ReviewClass reviewClass) {
        this.reviewClass = reviewClass;
    }

    /**
     * Appends one test item; getLearningTestScore scores over every item appended so far.
     */
    public void setSubmitTestDataBean(SubmitTestDataBean submitTestDataBean) {
        submitTestDataBeans.add(submitTestDataBean);
    }

    public void setTestScore(int testScore) {
        this.testScore = testScore;
    }

    public void setWordCount(long wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * The text covers the lists and numeric counters only. mAcceptationPhrasesDetails, the flags,
     * reviewClass, examScore, completionGrade, channelFrom and questionBean do not appear in it.
     */
    @Override
    public String toString() {
        return "LearningStatistics{" +
                "phraseListeningBeans=" + phraseListeningBeans +
                ", listenBeans=" + listenBeans +
                ", readBeans=" + readBeans +
                ", questionBeans=" + questionBeans +
                ", recordBeans=" + recordBeans +
                ", submitTestDataBeans=" + submitTestDataBeans +
                ", mAcceptationMultiDetails=" + mAcceptationMultiDetails +
                ", oralTestRecordBeen=" + oralTestRecordBeen +
                ", goldIncrement=" + goldIncrement +
                ", testScore=" + testScore +
                ", exerciseScore=" + exerciseScore +
                ", phraseListen=" + phraseListen +
                ", wordCount=" + wordCount +
                ", star=" + star +
                '}';
    }
}
