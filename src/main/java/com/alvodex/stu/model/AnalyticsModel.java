/*
 * Holds per-class figures: words read and four durations, each a primitive long exposed to Gson.
 * Achievement carries one in its analytics field. Values absent from the JSON read as 0 rather
 * than null, so a zero cannot be told apart from a missing value.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 提交课堂表现分析
 */
public class AnalyticsModel implements Serializable {
    /**
     * read_words : 31
     * reading_time : 19
     * speaking_time : 13
     * learning_time : 8
     * listening_time : 4
     */
    @Expose
    public long read_words;
    /**
     * Like the other durations, this is a long with no range check, so negative values pass
     * through unchanged.
     */
    @Expose
    public long reading_time;
    @Expose
    public long speaking_time;
    @Expose
    public long learning_time;
    @Expose
    public long listening_time;

    public long getLearning_time() {
        return learning_time;
    }

    public long getListening_time() {
        return listening_time;
    }

    public long getRead_words() {
        return read_words;
    }

    public long getReading_time() {
        return reading_time;
    }

    public long getSpeaking_time() {
        return speaking_time;
    }

    public void setLearning_time(long learning_time) {
        this.learning_time = learning_time;
    }

    public void setListening_time(long listening_time) {
        this.listening_time = listening_time;
    }

    public void setRead_words(long read_words) {
        this.read_words = read_words;
    }

    public void setReading_time(long reading_time) {
        this.reading_time = reading_time;
    }

    public void setSpeaking_time(long speaking_time) {
        this.speaking_time = speaking_time;
    }

    @Override
    public String toString() {
        // Lists the five fields in declaration order, e.g. AnalyticsModel{read_words=31,
        // reading_time=19, speaking_time=13, learning_time=8, listening_time=4}.
        return "AnalyticsModel{" +
                "read_words=" + read_words +
                ", reading_time=" + reading_time +
                ", speaking_time=" + speaking_time +
                ", learning_time=" + learning_time +
                ", listening_time=" + listening_time +
                '}';
    }
}
