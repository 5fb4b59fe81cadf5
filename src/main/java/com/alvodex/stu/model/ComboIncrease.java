/*
 * Carries a level, two target/content string pairs marked C and F, three int increase counts and
 * two float progress values, each readable through its public field or getter. Every string getter
 * turns null into "", but toString prints the raw fields, so a null shows as "null" there and as
 * "" through a getter. toString emits JSON-shaped text with the five strings quoted and the five
 * numbers bare.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ComboIncrease implements Serializable {
    /**
     * targetC pairs with contentC, and targetF with contentF, by name only; nothing here ties the
     * pairs together or checks them.
     */
    public String level;
    public String targetC;
    public String contentC;
    public String targetF;
    public String contentF;
    /**
     * The three increases are int and the two progress values are float, and all start at 0 when
     * not set. An absent value therefore reads the same as a real zero.
     */
    public int multiWordIncrease;
    public int readingAmountIncrease;
    public int listenTimeIncrease;
    /**
     * No range is enforced on progressNow or progressFuture, and nothing here compares them. Any
     * float, including a negative value or NaN, is stored as given.
     */
    public float progressNow;
    public float progressFuture;

    public String getContentC() {
        return this.contentC == null ? "" : this.contentC;
    }

    public void setContentC(String contentC) {
        this.contentC = contentC;
    }

    public String getContentF() {
        return this.contentF == null ? "" : this.contentF;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public String getLevel() {
        return this.level == null ? "" : this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getListenTimeIncrease() {
        return this.listenTimeIncrease;
    }

    public void setListenTimeIncrease(int listenTimeIncrease) {
        this.listenTimeIncrease = listenTimeIncrease;
    }

    public int getMultiWordIncrease() {
        return this.multiWordIncrease;
    }

    public void setMultiWordIncrease(int multiWordIncrease) {
        this.multiWordIncrease = multiWordIncrease;
    }

    public float getProgressFuture() {
        return this.progressFuture;
    }

    public void setProgressFuture(float progressFuture) {
        this.progressFuture = progressFuture;
    }

    public float getProgressNow() {
        return this.progressNow;
    }

    public void setProgressNow(float progressNow) {
        this.progressNow = progressNow;
    }

    public int getReadingAmountIncrease() {
        return this.readingAmountIncrease;
    }

    public void setReadingAmountIncrease(int readingAmountIncrease) {
        this.readingAmountIncrease = readingAmountIncrease;
    }

    public String getTargetC() {
        return this.targetC == null ? "" : this.targetC;
    }

    public void setTargetC(String targetC) {
        this.targetC = targetC;
    }

    public String getTargetF() {
        return this.targetF == null ? "" : this.targetF;
    }

    public void setTargetF(String targetF) {
        this.targetF = targetF;
    }

    @Override
    public String toString() {
        return "{" +
                "\"level\":\"" + level + "\"" +
                ", \"targetC\":\"" + targetC + "\"" +
                ", \"contentC\":\"" + contentC + "\"" +
                ", \"targetF\":\"" + targetF + "\"" +
                ", \"contentF\":\"" + contentF + "\"" +
                ", \"multiWordIncrease\":" + multiWordIncrease +
                ", \"readingAmountIncrease\":" + readingAmountIncrease +
                ", \"listenTimeIncrease\":" + listenTimeIncrease +
                ", \"progressNow\":" + progressNow +
                ", \"progressFuture\":" + progressFuture +
                '}';
    }
}
