/*
 * Holds one class's details for a post-class review: teacher, course, class type and date, slot,
 * student, work order and small class ids, and integer flags for evaluation. topicOptions nests
 * topics, each pairing a topic number with a list of option numbers. All fields are public with
 * plain getters and setters that do no checking.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课后点评信息，点评标签通过该bean获得
 */
public class ReviewTag implements Serializable {
    //老师Id
    public String teacherId;
    //科目
    public String courseType;
    /**
     * courseId and coursePaperId are separate strings; neither setter derives one from the other.
     */
    public String courseId;
    //课程主题
    public String courseName;
    //是否需要评价
    public int isNeedEvaluate;
    //老师类型
    public int teacherType;
    //是否有过优秀评价
    public int goodReview;
    //课程Id
    public String coursePaperId;
    //课程类型
    public String   classType;
    //老师名字
    public String teacherName;
    //上课日期
    public long classDate;
    //上课slotId
    public long slotId;
    /**
     * Ids here mix types: teacherId, studentId and workOrderId are strings while slotId is a long,
     * so a numeric work order id must be converted before setWorkOrderId.
     */
    public String studentId;
    //工单Id
    public String workOrderId;
    /**
     * Has no default and stays null until set.
     */
    public String smallClassId;
    /**
     * Stored by reference, so the list given to setTopicOptions is the one getTopicOptions
     * returns.
     */
    public List<TopicOptionsBean> topicOptions;

    public long getClassDate() {
        return classDate;
    }

    public String getClassType() {
        return classType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePaperId() {
        return coursePaperId;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getGoodReview() {
        return goodReview;
    }

    /**
     * Returns the raw int; unset it reads 0, the same as goodReview and teacherType.
     */
    public int getIsNeedEvaluate() {
        return isNeedEvaluate;
    }

    public long getSlotId() {
        return slotId;
    }

    public String getSmallClassId() {
        return smallClassId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public List<TopicOptionsBean> getTopicOptions() {
        return topicOptions;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setClassDate(long classDate) {
        this.classDate = classDate;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePaperId(String coursePaperId) {
        this.coursePaperId = coursePaperId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setGoodReview(int goodReview) {
        this.goodReview = goodReview;
    }

    public void setIsNeedEvaluate(int isNeedEvaluate) {
        this.isNeedEvaluate = isNeedEvaluate;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public void setSmallClassId(String smallClassId) {
        this.smallClassId = smallClassId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public void setTopicOptions(List<TopicOptionsBean> topicOptions) {
        this.topicOptions = topicOptions;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Static nested and Serializable, so each topic entry serializes along with the enclosing
     * ReviewTag.
     */
    public static class TopicOptionsBean implements Serializable {

        public long topicNum;
        /**
         * Boxed Long elements, so the list may hold nulls, and unboxing one into a long throws
         * NullPointerException.
         */
        public List<Long> optionNums;

        public List<Long> getOptionNums() {
            return optionNums;
        }

        public long getTopicNum() {
            return topicNum;
        }

        /**
         * The parameter is named options but fills optionNums.
         */
        public void setOptionNums(List<Long> options) {
            this.optionNums = options;
        }

        public void setTopicNum(long topicNum) {
            this.topicNum = topicNum;
        }
    }
}
