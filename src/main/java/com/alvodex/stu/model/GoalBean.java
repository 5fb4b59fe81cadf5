/*
 * Holds step-goal figures as longs: this step count, steps done, average steps, a dashed-line
 * value, day count and goal steps. It also holds a list of StepFootprintBean entries. Values are
 * only stored and returned; none is computed from another in this class.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class GoalBean implements Serializable {


    public long thisStep;   //这次的步数
    public long finishStep;     //已经走的步数
    public long avgStep;                   //平均步数
    /**
     * Stored exactly as given. Changing goalStep or avgStep later does not update it. With
     * goalStep 8000 and avgStep 5000, the caller must set 3000 itself to match the field comment's
     * rule.
     */
    public long dashedLine;              //虚线（目标步数减去平均步数）
    public long days;                       // 一共走了多少天
    public long goalStep;                      //目标步数
    /**
     * The list reference is kept and returned as is, so changes made through the returned list
     * show up in this bean. It stays null until set.
     */
    public List<StepFootprintBean> stepFootprint;

    public void setThisStep(long thisStep) {
        this.thisStep = thisStep;
    }

    public void setFinishStep(long finishStep) {
        this.finishStep = finishStep;
    }

    public void setAvgStep(long avgStep) {
        this.avgStep = avgStep;
    }

    public void setDashedLine(long dashedLine) {
        this.dashedLine = dashedLine;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public void setGoalStep(long goalStep) {
        this.goalStep = goalStep;
    }

    public void setStepFootprint(List<StepFootprintBean> stepFootprint) {
        this.stepFootprint = stepFootprint;
    }

    public long getThisStep() {
        return thisStep;
    }

    public long getFinishStep() {
        return finishStep;
    }

    public long getAvgStep() {
        return avgStep;
    }

    public long getDashedLine() {
        return dashedLine;
    }

    public long getDays() {
        return days;
    }

    public long getGoalStep() {
        return goalStep;
    }

    public List<StepFootprintBean> getStepFootprint() {
        return stepFootprint;
    }

    @Override
    public String toString() {
        return "GoalBean{" +
                "thisStep=" + thisStep +
                ", finishStep=" + finishStep +
                ", avgStep=" + avgStep +
                ", dashedLine=" + dashedLine +
                ", days=" + days +
                ", goalStep=" + goalStep +
                ", stepFootprint=" + stepFootprint +
                '}';
    }
}
