/*
 * Pairs a stages string with a list of LearningStagesDetail entries. The accessors only read or
 * assign these fields, and nothing keeps the string consistent with the list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class LearningStages implements Serializable {
    public String stages;
    /**
     * Order and count are whatever the source supplied. No sorting or index check happens here.
     */
    public List<LearningStagesDetail> learningStages;

    public List<LearningStagesDetail> getLearningStages() {
        return learningStages;
    }

    public String getStages() {
        return stages;
    }

    public void setLearningStages(List<LearningStagesDetail> learningStages) {
        this.learningStages = learningStages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    @Override
    public String toString() {
        return "LearningStages{" +
                "stages='" + stages + '\'' +
                ", learningStages=" + learningStages +
                '}';
    }
}
