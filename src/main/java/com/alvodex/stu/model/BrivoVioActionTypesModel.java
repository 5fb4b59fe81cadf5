/*
 * Pairs an action string with a list of integer paragraph values. setParagraph keeps the caller's
 * list reference itself, so later edits to that list show through getParagraph and toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class BrivoVioActionTypesModel implements Serializable {

    public String action;
    public List<Integer> paragraph;

    public String getAction() {
        return action;
    }

    public List<Integer> getParagraph() {
        return paragraph;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParagraph(List<Integer> paragraph) {
        this.paragraph = paragraph;
    }

    @Override
    public String toString() {
        return "BrivoVioActionTypesModel{" +
                "action='" + action + '\'' +
                ", paragraph=" + paragraph +
                '}';
    }
}
