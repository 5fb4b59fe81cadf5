/*
 * Six long counters of increases, each marked with Gson's @Expose so that a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes them. Getters, setters and toString
 * only pass the values through.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IncrementBean implements Serializable {

    @Expose
    public long multi_word_increase;
    @Expose
    public long word_increase;
    @Expose
    public long reading_amount_increase;
    @Expose
    public long listening_time_increase;
    @Expose
    public long record_time_increase;
    @Expose
    public long phrase_increase;

    public long getListening_time_increase() {
        return listening_time_increase;
    }

    public long getMulti_word_increase() {
        return multi_word_increase;
    }

    public long getPhrase_increase() {
        return phrase_increase;
    }

    public long getReading_amount_increase() {
        return reading_amount_increase;
    }

    public long getRecord_time_increase() {
        return record_time_increase;
    }

    public long getWord_increase() {
        return word_increase;
    }

    public void setListening_time_increase(long listening_time_increase) {
        this.listening_time_increase = listening_time_increase;
    }

    public void setMulti_word_increase(long multi_word_increase) {
        this.multi_word_increase = multi_word_increase;
    }

    public void setPhrase_increase(long phrase_increase) {
        this.phrase_increase = phrase_increase;
    }

    public void setReading_amount_increase(long reading_amount_increase) {
        this.reading_amount_increase = reading_amount_increase;
    }

    public void setRecord_time_increase(long record_time_increase) {
        this.record_time_increase = record_time_increase;
    }

    public void setWord_increase(long word_increase) {
        this.word_increase = word_increase;
    }

    /**
     * Prints all six counters in declaration order. A counter absent from the input stays at the
     * long default 0, so a 0 here can mean either a missing value or a real zero.
     */
    @Override
    public String toString() {
        return "IncrementBean{" +
                "multi_word_increase=" + multi_word_increase +
                ", word_increase=" + word_increase +
                ", reading_amount_increase=" + reading_amount_increase +
                ", listening_time_increase=" + listening_time_increase +
                ", record_time_increase=" + record_time_increase +
                ", phrase_increase=" + phrase_increase +
                '}';
    }
}
