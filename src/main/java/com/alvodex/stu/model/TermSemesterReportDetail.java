/*
 * Serializable record of a level, target and content text, a target amount and a finished amount,
 * exposed as public fields and plain accessors. No validation runs, so finishedAmount can exceed
 * targetAmount or be negative. toString lists the five fields in declaration order.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TermSemesterReportDetail implements Serializable {

    public String level;
    public String targetF;
    public String contentF;
    /**
     * Both amounts are primitive ints, so a missing value reads as 0 rather than null, and an int
     * division by a targetAmount of 0 would throw ArithmeticException.
     */
    public int targetAmount;
    public int finishedAmount;

    public String getContentF() {
        return contentF;
    }

    public int getFinishedAmount() {
        return finishedAmount;
    }

    public String getLevel() {
        return level;
    }

    public int getTargetAmount() {
        return targetAmount;
    }

    public String getTargetF() {
        return targetF;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public void setFinishedAmount(int finishedAmount) {
        this.finishedAmount = finishedAmount;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTargetAmount(int targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTargetF(String targetF) {
        this.targetF = targetF;
    }

    @Override
    public String toString() {
        return "TermSemesterReportDetail{" +
                "level='" + level + '\'' +
                ", targetF='" + targetF + '\'' +
                ", contentF='" + contentF + '\'' +
                ", targetAmount=" + targetAmount +
                ", finishedAmount=" + finishedAmount +
                '}';
    }
}
