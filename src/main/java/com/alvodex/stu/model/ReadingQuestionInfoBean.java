/*
 * Describes one reading exercise for a student and the questions they got wrong. The outer object
 * carries the paper id and name, class and course type text, a key point, a title, the student id,
 * and two string lists of paragraphs and live reading items. Each wrong answer is a nested
 * WrongListBean holding the question's text, images, marks, the student's answer as text and as
 * images, the offered choices and the recommended answers. The nested type is static and
 * Serializable, so its instances can be built on their own and serialized along with the outer
 * object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ReadingQuestionInfoBean implements Serializable {

    public String clazzType;
    public String courseTypeV3;
    public String keyPoint;
    public String paperId;
    public String paperName;
    /**
     * Student id as a number that reads 0 until set, while the paper id beside it is text.
     */
    public long studentId;
    public String title;
    public List<String> liveReadingList;
    /**
     * Paragraph texts of the passage, one string each; null until set.
     */
    public List<String> paragraphList;
    /**
     * One WrongListBean per wrongly answered question; null until set, not an empty list.
     */
    public List<WrongListBean> wrongList;

    public String getClazzType() {
        return clazzType;
    }

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public String getKeyPoint() {
        return keyPoint;
    }

    public List<String> getLiveReadingList() {
        return liveReadingList;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public List<String> getParagraphList() {
        return paragraphList;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getTitle() {
        return title;
    }

    public List<WrongListBean> getWrongList() {
        return wrongList;
    }

    public void setClazzType(String clazzType) {
        this.clazzType = clazzType;
    }

    public void setCourseTypeV3(String courseTypeV3) {
        this.courseTypeV3 = courseTypeV3;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setLiveReadingList(List<String> liveReadingList) {
        this.liveReadingList = liveReadingList;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setParagraphList(List<String> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWrongList(List<WrongListBean> wrongList) {
        this.wrongList = wrongList;
    }

    /**
     * Static, so instances need no outer object and each list element can be created or
     * deserialized alone; it implements Serializable itself because Java serialization of the
     * outer object must also write every element of wrongList.
     */
    public static class WrongListBean implements Serializable{

        public String externalTitleImage;
        public String externalImage;
        public String externalTitleDesc;
        public String questionTitle;
        public String questionContent;
        public String externalMarks;
        public String studentAnswer;
        /**
         * The page id is held as text while questionId below is a long, so the two are not
         * interchangeable.
         */
        public String questionPageId;
        public long questionId;
        /**
         * The student's answer may come as images in addition to the studentAnswer text; either
         * can be set or left null independently.
         */
        public List<String> studentAnswerImage;
        /**
         * Choices offered for the question, one string each, kept in list order.
         */
        public List<String> externalChoose;
        /**
         * Recommended answers as a list, kept apart from the student's own answer fields.
         */
        public List<String> recommendAnswer;

        public String getExternalTitleImage() {
            return externalTitleImage;
        }

        public String getExternalImage() {
            return externalImage;
        }

        public String getExternalTitleDesc() {
            return externalTitleDesc;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getExternalMarks() {
            return externalMarks;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public String getQuestionPageId() {
            return questionPageId;
        }

        public long getQuestionId() {
            return questionId;
        }

        public List<String> getStudentAnswerImage() {
            return studentAnswerImage;
        }

        public List<String> getExternalChoose() {
            return externalChoose;
        }

        public List<String> getRecommendAnswer() {
            return recommendAnswer;
        }

        public void setExternalTitleImage(String externalTitleImage) {
            this.externalTitleImage = externalTitleImage;
        }

        public void setExternalImage(String externalImage) {
            this.externalImage = externalImage;
        }

        public void setExternalTitleDesc(String externalTitleDesc) {
            this.externalTitleDesc = externalTitleDesc;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setExternalMarks(String externalMarks) {
            this.externalMarks = externalMarks;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public void setQuestionPageId(String questionPageId) {
            this.questionPageId = questionPageId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setStudentAnswerImage(List<String> studentAnswerImage) {
            this.studentAnswerImage = studentAnswerImage;
        }

        public void setExternalChoose(List<String> externalChoose) {
            this.externalChoose = externalChoose;
        }

        public void setRecommendAnswer(List<String> recommendAnswer) {
            this.recommendAnswer = recommendAnswer;
        }
    }
}
