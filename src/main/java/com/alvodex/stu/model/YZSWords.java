/*
 * Records one scored word with its text, begin and end times, a float score, an int type and a
 * float volume. All are stored as given, with defaults of 0 or null when unset.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class YZSWords implements Serializable {
    public float begin;
    public float end;
    public float score;
    public String text;
    /**
     * type is a bare int code; this class does not define what each value means.
     */
    public int type;
    public float volume;

    public float getBegin() {
        return begin;
    }

    public float getEnd() {
        return end;
    }

    public float getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public float getVolume() {
        return volume;
    }

    public void setBegin(float begin) {
        this.begin = begin;
    }

    public void setEnd(float end) {
        this.end = end;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // toString prints the fields in declaration order, quoting only text.
        return "YZSWords{" +
                "begin=" + begin +
                ", end=" + end +
                ", score=" + score +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", volume=" + volume +
                '}';
    }
}
