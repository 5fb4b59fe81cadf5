/*
 * Holds a grading summary split into objective and subjective parts, with a rate and a wrong count
 * for each plus a subjective advice count. There are getters and setters but no computation.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OCRCompletResult implements Serializable{

    /**
     * Rates are doubles stored as supplied. Nothing here derives them from the counts or bounds
     * them, so whether a value reads like 0.75 or 75 depends on what set it.
     */
    public double objective_rate;
    public int objective_wrong;
    public int subjective_advise;
    public double subjective_rate;
    public int subjective_wrong;

    public double getObjective_rate() {
        return objective_rate;
    }

    public void setObjective_rate(double objective_rate) {
        this.objective_rate = objective_rate;
    }

    public int getObjective_wrong() {
        return objective_wrong;
    }

    public void setObjective_wrong(int objective_wrong) {
        this.objective_wrong = objective_wrong;
    }

    public int getSubjective_advise() {
        return subjective_advise;
    }

    public void setSubjective_advise(int subjective_advise) {
        this.subjective_advise = subjective_advise;
    }

    public double getSubjective_rate() {
        return subjective_rate;
    }

    public void setSubjective_rate(double subjective_rate) {
        this.subjective_rate = subjective_rate;
    }

    public int getSubjective_wrong() {
        return subjective_wrong;
    }

    public void setSubjective_wrong(int subjective_wrong) {
        this.subjective_wrong = subjective_wrong;
    }
}
