/*
 * Holds learning statistics: a numeric completed count and four values kept as strings, for words
 * read and for listening, use and recording time. Nothing converts or validates them.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class StatisticLearningBean implements Serializable{
    @Override
    public String toString() {
        // completed prints bare, while the string values print in quotes, with unset ones shown as
        // 'null'.
        return "StatisticLearningBean{" +
                "completed=" + completed +
                ", readWordCount='" + readWordCount + '\'' +
                ", listeningTime='" + listeningTime + '\'' +
                ", useTime='" + useTime + '\'' +
                ", recordTime='" + recordTime + '\'' +
            '}';
    }

    public long completed;
    /**
     * These four arrive and leave as strings, so any arithmetic or comparison needs parsing by the
     * caller, and this class does not fix their units.
     */
    public String readWordCount;
    public String listeningTime;
    public String useTime;
    public String recordTime;

    public long getCompleted() {
        return completed;
    }

    public String getListeningTime() {
        return listeningTime;
    }

    public String getReadWordCount() {
        return readWordCount;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setCompleted(long completed) {
        this.completed = completed;
    }

    public void setListeningTime(String listeningTime) {
        this.listeningTime = listeningTime;
    }

    public void setReadWordCount(String readWordCount) {
        this.readWordCount = readWordCount;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
