/*
 * Holds stage progress figures: a finished count, listening time, record score, a numeric stage
 * with a separate stage_level string, and a progress string. The fields are public and also
 * exposed through getters and setters, and toString lists all six for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Info:幼儿园等级
 */
public class KinderGardenStageInfo implements Serializable{

    public int finished;
    /**
     * listening_time and record_score are long while finished and stage are int; the unit of
     * listening_time is not fixed anywhere here.
     */
    public long listening_time;
    public long record_score;
    public String stage_level;
    public int stage;
    /**
     * Progress is kept as text rather than a number, so any ratio or percentage has to be parsed
     * by the caller.
     */
    public String progress;

    public int getFinished() {
        return finished;
    }

    public long getListening_time() {
        return listening_time;
    }

    public String getProgress() {
        return progress;
    }

    public long getRecord_score() {
        return record_score;
    }

    public int getStage() {
        return stage;
    }

    public String getStage_level() {
        return stage_level;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setListening_time(long listening_time) {
        this.listening_time = listening_time;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRecord_score(long record_score) {
        this.record_score = record_score;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStage_level(String stage_level) {
        this.stage_level = stage_level;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, so a null shows as 'null' and an empty string
        // as ''; numbers print bare, e.g. stage=2.
        return "KinderGardenStageInfo{" +
                "finished=" + finished +
                ", listening_time=" + listening_time +
                ", record_score=" + record_score +
                ", stage_level='" + stage_level + '\'' +
                ", stage=" + stage +
                ", progress='" + progress + '\'' +
                '}';
    }
}
