/*
 * Serializable record of one item: a name, an open flag, a ThroughProblemsReview, several course
 * and level strings and a list of ThroughProblemsNotes. Accessors only read or assign the public
 * fields, with no validation. toString prints every field and calls the review's and the list's
 * own toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ThroughProblems implements Serializable{

    public String name;
    /**
     * Defaults to false and is exposed through isOpen, the boolean getter form.
     */
    public boolean open;
    public ThroughProblemsReview review;
    public String course_id;
    /**
     * knowledge and knowledge_english are kept as two separate strings, and nothing here derives
     * one from the other.
     */
    public String knowledge;
    public String knowledge_english;
    public String level;
    /**
     * course_type and course_type_v2 are independent fields, so setting one leaves the other
     * unchanged.
     */
    public String course_type;
    public String course_type_v2;
    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show through getNotes.
     */
    public List<ThroughProblemsNotes> notes;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getKnowledge_english() {
        return knowledge_english;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public List<ThroughProblemsNotes> getNotes() {
        return notes;
    }

    public ThroughProblemsReview getReview() {
        return review;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledge_english(String knowledge_english) {
        this.knowledge_english = knowledge_english;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(List<ThroughProblemsNotes> notes) {
        this.notes = notes;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setReview(ThroughProblemsReview review) {
        this.review = review;
    }

    @Override
    public String toString() {
        return "ThroughProblems{" +
                "name='" + name + '\'' +
                ", open=" + open +
                ", review=" + review +
                ", course_id='" + course_id + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", knowledge_english='" + knowledge_english + '\'' +
                ", level='" + level + '\'' +
                ", course_type='" + course_type + '\'' +
                ", course_type_v2='" + course_type_v2 + '\'' +
                ", notes=" + notes +
                '}';
    }
}
