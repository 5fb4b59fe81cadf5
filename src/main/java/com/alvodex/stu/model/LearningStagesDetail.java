/*
 * Describes one stage: an index, a start string, an end string and a mode string. The accessors
 * only read or assign these fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class LearningStagesDetail implements Serializable {
    /**
     * Primitive int, so a stage missing this value reads as 0 and cannot be told apart from a real
     * stage 0.
     */
    public int stageIndex; //阶段编号
    /**
     * The start and end values are kept as raw strings. They are not parsed, and nothing checks
     * that the start comes before deadLine.
     */
    public String startLine;
    public String deadLine;
    public String stagesType; //阶段模式

    public String getDeadLine() {
        return deadLine;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public String getStagesType() {
        return stagesType;
    }

    public String getStartLine() {
        return startLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public void setStagesType(String stagesType) {
        this.stagesType = stagesType;
    }

    public void setStartLine(String startLine) {
        this.startLine = startLine;
    }

    @Override
    public String toString() {
        return "LearningStagesDetail{" +
                "stageIndex=" + stageIndex +
                ", startLine='" + startLine + '\'' +
                ", deadLine='" + deadLine + '\'' +
                ", stagesType='" + stagesType + '\'' +
                '}';
    }
}
