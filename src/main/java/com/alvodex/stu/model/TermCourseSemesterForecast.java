/*
 * Serializable record of a level, four text fields in C and F pairs, two int amounts and two float
 * progress values. Accessors read and assign the public fields with no checks, so realAmount may
 * exceed targetAmount and progress values are kept as given, with no range. toString lists every
 * field in declaration order.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TermCourseSemesterForecast implements Serializable {

    public String level;
    /**
     * targetC/contentC and targetF/contentF are stored independently, and no code here keeps the
     * pairs consistent.
     */
    public String targetC;
    public String contentC;
    public String targetF;
    public String contentF;
    /**
     * Both amounts default to 0 when not set.
     */
    public int targetAmount;
    public int realAmount;
    /**
     * The float fields print through Float.toString in toString, so 0.5f appears as
     * progressNow=0.5 and an unset field appears as 0.0.
     */
    public float progressNow;
    public float progressFuture;

    public String getContentC() {
        return contentC;
    }

    public String getContentF() {
        return contentF;
    }

    public String getLevel() {
        return level;
    }

    public float getProgressFuture() {
        return progressFuture;
    }

    public float getProgressNow() {
        return progressNow;
    }

    public int getRealAmount() {
        return realAmount;
    }

    public int getTargetAmount() {
        return targetAmount;
    }

    public String getTargetC() {
        return targetC;
    }

    public String getTargetF() {
        return targetF;
    }

    public void setContentC(String contentC) {
        this.contentC = contentC;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setProgressFuture(float progressFuture) {
        this.progressFuture = progressFuture;
    }

    public void setProgressNow(float progressNow) {
        this.progressNow = progressNow;
    }

    public void setRealAmount(int realAmount) {
        this.realAmount = realAmount;
    }

    public void setTargetAmount(int targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTargetC(String targetC) {
        this.targetC = targetC;
    }

    public void setTargetF(String targetF) {
        this.targetF = targetF;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' rather than a
        // bare null.
        return "TermCourseSemesterForecast{" +
                "level='" + level + '\'' +
                ", targetC='" + targetC + '\'' +
                ", contentC='" + contentC + '\'' +
                ", targetF='" + targetF + '\'' +
                ", contentF='" + contentF + '\'' +
                ", targetAmount=" + targetAmount +
                ", realAmount=" + realAmount +
                ", progressNow=" + progressNow +
                ", progressFuture=" + progressFuture +
                '}';
    }
}
