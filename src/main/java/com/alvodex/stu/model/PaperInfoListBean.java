/*
 * Describes one paper's progress: its id and name, whether it has objective and subjective parts,
 * whether the objective part is finished, a subjective status string, and three lists of page ids.
 * Boolean fields use is-prefixed getters. Nothing here keeps the lists in step, so pageIdFinished
 * and pageIdUnFinished are not checked against pageIdTotal.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class PaperInfoListBean implements Serializable{

    /**
     * The primitive booleans default to false when never set.
     */
    public boolean objectiveHasFinished;
    /**
     * The three page-id lists are separate references, so setting one does not change the others.
     */
    public List<String> pageIdFinished;
    public List<String> pageIdTotal;
    public List<String> pageIdUnFinished;
    public boolean paperHasObjective;
    public boolean paperHasSubjective;
    public String paperId;
    public boolean paperIsFresh;
    public String paperName;
    /**
     * A free-form string; this class defines no set of allowed values.
     */
    public String subjectiveStatus;

    public List<String> getPageIdFinished() {
        return pageIdFinished;
    }

    public List<String> getPageIdTotal() {
        return pageIdTotal;
    }

    public List<String> getPageIdUnFinished() {
        return pageIdUnFinished;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getSubjectiveStatus() {
        return subjectiveStatus;
    }

    public boolean isObjectiveHasFinished() {
        return objectiveHasFinished;
    }

    public boolean isPaperHasObjective() {
        return paperHasObjective;
    }

    public boolean isPaperHasSubjective() {
        return paperHasSubjective;
    }

    public boolean isPaperIsFresh() {
        return paperIsFresh;
    }

    public void setObjectiveHasFinished(boolean objectiveHasFinished) {
        this.objectiveHasFinished = objectiveHasFinished;
    }

    public void setPageIdFinished(List<String> pageIdFinished) {
        this.pageIdFinished = pageIdFinished;
    }

    public void setPageIdTotal(List<String> pageIdTotal) {
        this.pageIdTotal = pageIdTotal;
    }

    public void setPageIdUnFinished(List<String> pageIdUnFinished) {
        this.pageIdUnFinished = pageIdUnFinished;
    }

    public void setPaperHasObjective(boolean paperHasObjective) {
        this.paperHasObjective = paperHasObjective;
    }

    public void setPaperHasSubjective(boolean paperHasSubjective) {
        this.paperHasSubjective = paperHasSubjective;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperIsFresh(boolean paperIsFresh) {
        this.paperIsFresh = paperIsFresh;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setSubjectiveStatus(String subjectiveStatus) {
        this.subjectiveStatus = subjectiveStatus;
    }
}
