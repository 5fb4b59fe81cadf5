/*
 * Serializable result for a paper made of pages with images. It holds identifiers, a grade
 * description, progress and status flags, a message, three lists of page ids, and a list of
 * SuccessImageList entries that each pair an image URL with a page id. Every member is a plain
 * field with a getter and setter; nothing here derives one field from another or checks that the
 * lists agree.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class IntelligentImageBean implements Serializable {

    public String paperId;
    public String paperName;
    public String gradeDesc;
    /**
     * The five booleans default to false when never set, so an absent flag reads the same as an
     * explicit false.
     */
    public boolean continueSchedule;
    public boolean submitIsComplete;
    public String courseId;
    public String courseTypeV3;
    public boolean flagNotes;
    public String emptyType;
    public String message;
    public boolean svHasConsume;
    /**
     * Each SuccessImageList entry links one imageUrl to one pageId. Matching entries to the
     * page-id lists is left to callers, and nothing prevents the same pageId from appearing in
     * more than one entry.
     */
    public List<SuccessImageList> successImageList;
    /**
     * totalPageId, finishedPageId and unFinishedPageId are stored separately. Nothing keeps the
     * finished and unfinished lists disjoint or makes them add up to the total, so a caller that
     * relies on, say, 5 total = 3 finished + 2 unfinished must check this itself.
     */
    public List<String> totalPageId;
    public List<String> finishedPageId;
    public List<String> unFinishedPageId;
    public List<String> nationalKnowledge;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public String getEmptyType() {
        return emptyType;
    }

    public List<String> getFinishedPageId() {
        return finishedPageId;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public List<SuccessImageList> getSuccessImageList() {
        return successImageList;
    }

    public List<String> getTotalPageId() {
        return totalPageId;
    }

    public List<String> getUnFinishedPageId() {
        return unFinishedPageId;
    }

    public boolean isContinueSchedule() {
        return continueSchedule;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    public boolean isSubmitIsComplete() {
        return submitIsComplete;
    }

    public boolean isSvHasConsume() {
        return svHasConsume;
    }

    public void setContinueSchedule(boolean continueSchedule) {
        this.continueSchedule = continueSchedule;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseTypeV3(String courseTypeV3) {
        this.courseTypeV3 = courseTypeV3;
    }

    public void setEmptyType(String emptyType) {
        this.emptyType = emptyType;
    }

    public void setFinishedPageId(List<String> finishedPageId) {
        this.finishedPageId = finishedPageId;
    }

    public void setFlagNotes(boolean flagNotes) {
        this.flagNotes = flagNotes;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setSubmitIsComplete(boolean submitIsComplete) {
        this.submitIsComplete = submitIsComplete;
    }

    public void setSuccessImageList(List<SuccessImageList> successImageList) {
        this.successImageList = successImageList;
    }

    public void setSvHasConsume(boolean svHasConsume) {
        this.svHasConsume = svHasConsume;
    }

    public void setTotalPageId(List<String> totalPageId) {
        this.totalPageId = totalPageId;
    }

    public void setUnFinishedPageId(List<String> unFinishedPageId) {
        this.unFinishedPageId = unFinishedPageId;
    }

    /**
     * Element type for successImageList. It implements Serializable itself so that Java
     * serialization of the outer bean can write the list's elements.
     */
    public static class SuccessImageList implements Serializable {

        public String imageUrl;
        public String pageId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPageId() {
            return pageId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }
}
