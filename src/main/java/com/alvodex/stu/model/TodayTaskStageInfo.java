/*
 * Holds one course stage record as plain values with no logic, where each field is kept apart from
 * the others.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 课程阶段信息 + 记忆值
 */

public class TodayTaskStageInfo implements Serializable {

    /**
     * stage_level and stage are separate ints; nothing here orders them or keeps either in a
     * range.
     */
    public int stage_level; // 等级
    public int stage; // 阶段
    /**
     * Kept as a String rather than a number, so callers must parse it before doing math on it.
     */
    public String progress; // 进度
    /**
     * These ints all start at 0 when unset, which cannot be told apart from a real zero.
     */
    public int record_score; // 电脑练习分数
    public int listening_duration; // 听力总数
    public int multiword_count; // 多词识别总数


    public int getListening_duration() {
        return listening_duration;
    }

    public int getMultiword_count() {
        return multiword_count;
    }

    public String getProgress() {
        return progress;
    }

    public int getRecord_score() {
        return record_score;
    }

    public int getStage() {
        return stage;
    }

    public int getStage_level() {
        return stage_level;
    }

    public void setListening_duration(int listening_duration) {
        this.listening_duration = listening_duration;
    }

    public void setMultiword_count(int multiword_count) {
        this.multiword_count = multiword_count;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRecord_score(int record_score) {
        this.record_score = record_score;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStage_level(int stage_level) {
        this.stage_level = stage_level;
    }

    @Override
    public String toString() {
        // Prints all six fields, with only progress wrapped in quotes.
        return "TodayTaskStageInfo{" +
                "stage_level=" + stage_level +
                ", stage=" + stage +
                ", progress='" + progress + '\'' +
                ", record_score=" + record_score +
                ", listening_duration=" + listening_duration +
                ", multiword_count=" + multiword_count +
                '}';
    }
}
