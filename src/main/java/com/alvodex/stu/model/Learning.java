/*
 * Holds counters for learning activity: listening duration, read word count, record and today
 * scores, word count and multiword count. It also holds two progress strings, one for the start of
 * today and one for now. All fields are @Expose, with long used for the counters and String for
 * the progress markers. The accessors store values as given and compute nothing.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 学习统计
 */
public class Learning implements Serializable{
    /**
     * Each counter is a long, so values far above int range fit, and an unset counter reads as 0.
     */
    @Expose
    public long listeningDuration;
    @Expose
    public long readWordCount;
    @Expose
    public long recordScore;
    @Expose
    public long todayScore;
    @Expose
    public long wordCount;
    /**
     * These are kept as strings, so this class does no arithmetic between the start and now
     * values.
     */
    @Expose
    public String progressTodayStart;
    @Expose
    public String progressTodayNow;
    @Expose
    public long multiwordNum;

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

    public String getProgressTodayStart() {
        return progressTodayStart;
    }

    public String getProgressTodayNow() {
        return progressTodayNow;
    }

    public long getMultiwordNum() {
        return multiwordNum;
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

    public void setProgressTodayStart(String progressTodayStart) {
        this.progressTodayStart = progressTodayStart;
    }

    public void setProgressTodayNow(String progressTodayNow) {
        this.progressTodayNow = progressTodayNow;
    }

    public void setMultiwordNum(long multiwordNum) {
        this.multiwordNum = multiwordNum;
    }

    @Override
    public String toString() {
        // The progress strings print without quotes, just like the numbers, so an unset value
        // shows as progressTodayStart=null.
        return "Learning{" +
                "listeningDuration=" + listeningDuration +
                ", readWordCount=" + readWordCount +
                ", recordScore=" + recordScore +
                ", todayScore=" + todayScore +
                ", wordCount=" + wordCount +
                ", progressTodayStart=" + progressTodayStart +
                ", progressTodayNow=" + progressTodayNow +
                ", multiwordNum=" + multiwordNum +
                '}';
    }
}
