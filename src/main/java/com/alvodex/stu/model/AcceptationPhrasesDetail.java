/*
 * Holds one phrase with the number of times it occurred; both fields are exposed to Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AcceptationPhrasesDetail implements Serializable {
    /**
     * count : 1
     * phrase : it was
     */
    @Expose
    public int count;
    @Expose
    public String phrase;

    /**
     * Takes the phrase first and the count second, the reverse of the field order.
     */
    public AcceptationPhrasesDetail(String phrase, int count) {
        this.count = count;
        this.phrase = phrase;
    }

    public int getCount() {
        return count;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    @Override
    public String toString() {
        // Gives a debug form rather than JSON, e.g. AcceptationPhrasesDetail{count=1, phrase='it
        // was'}.
        return "AcceptationPhrasesDetail{" +
                "count=" + count +
                ", phrase='" + phrase + '\'' +
                '}';
    }
}
