/*
 * One difficulty level: a code, a display name and a description. It has an is_choose flag for
 * whether it is picked, plus a list of BasePreferenceModel choices under it.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class GradingChooseBean implements Serializable {
    public String grading;
    public String grading_name;
    public String text;    //子项目难度描述
    /**
     * A primitive boolean, so it is false until set. Its getter is named isIs_choose after the
     * field.
     */
    public boolean is_choose;
    /**
     * Stored and returned by reference, and null when never set.
     */
    public List<BasePreferenceModel> chooses;

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public void setGrading_name(String grading_name) {
        this.grading_name = grading_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public void setChooses(List<BasePreferenceModel> chooses) {
        this.chooses = chooses;
    }



    public String getGrading() {
        return grading;
    }

    public String getGrading_name() {
        return grading_name;
    }

    public String getText() {
        return text;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public List<BasePreferenceModel> getChooses() {
        return chooses;
    }
}
