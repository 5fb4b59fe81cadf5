/*
 * Holds five long learning figures, namely word count, read word count, record score, listening
 * duration and today's score, with getters, setters and a toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class KindergartenResultLearning implements Serializable {

    /**
     * All five start at 0; nothing here checks that readWordCount stays at or below wordCount or
     * that any figure is non-negative.
     */
    public long wordCount;
    public long readWordCount;
    public long recordScore;
    public long listeningDuration;
    public long todayScore;

    public long getListeningDuration() {
        return listeningDuration;
    }

    public long getReadWordCount() {
        return readWordCount;
    }

    public long getRecordScore() {
        return recordScore;
    }

    public long getTodayScore() {
        return todayScore;
    }

    public long getWordCount() {
        return wordCount;
    }

    public void setListeningDuration(long listeningDuration) {
        this.listeningDuration = listeningDuration;
    }

    public void setReadWordCount(long readWordCount) {
        this.readWordCount = readWordCount;
    }

    public void setRecordScore(long recordScore) {
        this.recordScore = recordScore;
    }

    public void setTodayScore(long todayScore) {
        this.todayScore = todayScore;
    }

    public void setWordCount(long wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        // Labels the output LearningBean instead of the class name, so a search of logs for the
        // class name will not match; e.g. wordCount 10 and readWordCount 4 print as
        // LearningBean{wordCount=10, readWordCount=4, ...}.
        return "LearningBean{" +
                "wordCount=" + wordCount +
                ", readWordCount=" + readWordCount +
                ", recordScore=" + recordScore +
                ", listeningDuration=" + listeningDuration +
                ", todayScore=" + todayScore +
                '}';
    }
}
