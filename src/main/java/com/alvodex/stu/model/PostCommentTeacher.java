/*
 * Holds a student's review of a teacher as public fields with matching getters and setters:
 * separate lists of bad and good review entries, a list of tag codes, and the student and comment
 * card ids. Setters store the given list reference itself, so later changes the caller makes to
 * that list show through the getters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PostCommentTeacher implements Serializable {

    /**
     * Each of the three lists stays null until it is set.
     */
    public ArrayList<String> forBadReviews;
    public ArrayList<String> forGoodReviews;
    public ArrayList<String> tagCode;
    public String studentId;
    public String commentCardId;

    public String getCommentCardId() {
        return commentCardId;
    }

    public ArrayList<String> getForBadReviews() {
        return forBadReviews;
    }

    public ArrayList<String> getForGoodReviews() {
        return forGoodReviews;
    }

    public String getStudentId() {
        return studentId;
    }

    public ArrayList<String> getTagCode() {
        return tagCode;
    }

    public void setCommentCardId(String commentCardId) {
        this.commentCardId = commentCardId;
    }

    public void setForBadReviews(ArrayList<String> forBadReviews) {
        this.forBadReviews = forBadReviews;
    }

    public void setForGoodReviews(ArrayList<String> forGoodReviews) {
        this.forGoodReviews = forGoodReviews;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTagCode(ArrayList<String> tagCode) {
        this.tagCode = tagCode;
    }
}
