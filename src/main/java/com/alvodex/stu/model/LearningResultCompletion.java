/*
 * Holds a completion result as a grade string and three string lists. The fields have no @Expose
 * annotation, so a Gson instance set to exclude fields without @Expose would read and write none
 * of them. A default Gson instance handles all four fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class LearningResultCompletion implements Serializable {
    /**
     * Each list stays null, not empty, when absent from the input. Every getter returns the stored
     * list itself.
     */
    public List<String> multiword;
    public String grade;
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;

    public String getGrade() {
        return grade;
    }

    public List<String> getInternationalKnowledge() {
        return internationalKnowledge;
    }

    public List<String> getMultiword() {
        return multiword;
    }

    public List<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public void setMultiword(List<String> multiword) {
        this.multiword = multiword;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    /**
     * List fields print through List.toString, for example [a, b], and null prints as null.
     */
    @Override
    public String toString() {
        return "LearningResultCompletion{" +
                "multiword=" + multiword +
                ", grade='" + grade + '\'' +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                '}';
    }
}
